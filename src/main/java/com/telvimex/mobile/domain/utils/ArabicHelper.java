/*
 * Turns text wrapped in # marks into runs drawn with the bundled Arabic font and removes the
 * marks.
 */
package com.telvimex.mobile.domain.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ArabicHelper {

    /**
     * The argument must be a SpannableStringBuilder or the cast throws; it is edited in place,
     * then copied into the result. A lone unmatched # stays as text.
     */
    public static SpannableString changeArabicFonts(Spanned spanned, Context context) {
        SpannableStringBuilder spannableStringBuilder = (SpannableStringBuilder) spanned;
        Pattern pattern = Pattern.compile("#(.|\\n)*?#");
        Matcher matcher = pattern.matcher(spanned.toString());
        // Each pair deleted so far has shifted the builder two places left of the matched text.
        int removed = 0;
        while (matcher.find()) {
            Typeface type = Typeface.createFromAsset(context.getAssets(), "fonts/arabic_font.otf");
            CustomTypefaceSpan span = new CustomTypefaceSpan("", type);
            String word = matcher.group();
            word = word.replaceAll("#", "");
            // For "ab#xy#c", start is 3 and end is 5, so the span covers xy. Deleting index 2
            // shifts it left, and deleting 4..5 leaves "abxyc".
            int start = matcher.start() + 1 - removed;
            int end = start + word.length();
            spannableStringBuilder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.delete(start - 1, start);
            spannableStringBuilder.delete(end - 1, end);
            removed += 2;
        }

        return new SpannableString(spannableStringBuilder);
    }
}
