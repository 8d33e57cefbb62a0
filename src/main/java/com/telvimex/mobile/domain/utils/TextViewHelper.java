/*
 * A lazily created single instance stores the font scale read by setFontScale, while
 * isFontScaleLarger always reads the live configuration instead of that stored value.
 */
package com.telvimex.mobile.domain.utils;

import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * Keeps the system font scale seen at start so that screens can shrink texts that would not fit.
 */
public class TextViewHelper {
    private static volatile TextViewHelper mInstance;
    /**
     * Stays 1 until setFontScale has run.
     */
    private float androidFontScale = 1f;

    private TextViewHelper() {
    }

    public static TextViewHelper getInstance() {
        if (mInstance == null) {
            synchronized (TextViewHelper.class) {
                if (mInstance == null) {
                    mInstance = new TextViewHelper();
                }
            }
        }
        return mInstance;
    }

    public void setFontScale(Context context) {
        androidFontScale = context.getResources().getConfiguration().fontScale;
    }

    public float getAndroidFontScale() {
        return androidFontScale;
    }

    public boolean isFontScaleLarger(Context context) {
        // A null context gives false, and a scale of exactly 1 also gives false.
        return context != null && context.getResources().getConfiguration().fontScale > 1f;
    }

    public void setTextViewSize(TextView[] textViews, float sizeSp) {
        for (TextView textView : textViews) {
            // Sizes are in sp, so the system font scale still multiplies them: 14 sp at scale 1.3
            // draws like 18.2 dp.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        }
    }
}
