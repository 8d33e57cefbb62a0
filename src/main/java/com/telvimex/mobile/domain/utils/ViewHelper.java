/*
 * Two static shortcuts for view code. One converts dp to pixels by handing the work to
 * ObjectHelper. The other loads a drawable through the view's own context, so the resource
 * resolves against that context's resources and theme.
 */
package com.telvimex.mobile.domain.utils;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.garrofen.wizzyutils.ObjectHelper;

public class ViewHelper {

    /**
     * Converts density-independent pixels to pixels for the given resources' display.
     */
    public static float getPx(float dp, Resources resources) {
        return ObjectHelper.dipToPixel(dp, resources);
    }

    /**
     * Loads a drawable with the theme of the view's context.
     */
    public static Drawable getDrawableWithView(View view, @DrawableRes int drawableRes) {
        return ContextCompat.getDrawable(view.getContext(), drawableRes);
    }
}
