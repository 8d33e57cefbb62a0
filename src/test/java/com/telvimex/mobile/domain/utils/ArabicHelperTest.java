/*
 * Checks that changeArabicFonts removes the # markers around each marked word and puts one
 * CustomTypefaceSpan on each word, at the place the word holds once the markers are gone.
 */
package com.telvimex.mobile.domain.utils;

import static org.junit.Assert.assertEquals;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ArabicHelperTest {

    @Test
    public void eachMarkedPairGetsTheArabicFontInItsOwnPlace() {
        SpannableString text = ArabicHelper.changeArabicFonts(
                new SpannableStringBuilder("Allah #Allah# dan #Rasul#"), RuntimeEnvironment.getApplication());

        // Both pairs of markers are removed, four characters in all.
        assertEquals("Allah Allah dan Rasul", text.toString());
        CustomTypefaceSpan[] spans = text.getSpans(0, text.length(), CustomTypefaceSpan.class);
        assertEquals(2, spans.length);
        assertEquals("Allah", text.subSequence(text.getSpanStart(spans[0]), text.getSpanEnd(spans[0])).toString());
        // Offset 6 comes right after the unmarked "Allah " at the start, so the span sits on the
        // marked word and not on the first match of the same text.
        assertEquals(6, text.getSpanStart(spans[0]));
        assertEquals("Rasul", text.subSequence(text.getSpanStart(spans[1]), text.getSpanEnd(spans[1])).toString());
    }
}
