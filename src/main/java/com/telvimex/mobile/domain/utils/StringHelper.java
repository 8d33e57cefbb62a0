/*
 * Joins non-empty words into one string with a separator between adjacent parts.
 */
package com.telvimex.mobile.domain.utils;

import android.text.TextUtils;

public class StringHelper {

    /**
     * Joins initial and the words with separator, skipping empty parts; ("", "", "a", "b") with
     * separator ", " gives "a, b", and initial "General" gives "General, a, b".
     */
    public static String connectWords(String separator, String initial, String... words) {
        StringBuilder builder = new StringBuilder(initial == null ? "" : initial);
        for (String word : words) {
            if (TextUtils.isEmpty(word)) {
                continue;
            }
            // The separator goes in only once something precedes the word, so an empty or null
            // initial gives no leading separator and skipped words leave no doubled ones.
            if (builder.length() > 0) {
                builder.append(separator);
            }
            builder.append(word);
        }
        return builder.toString();
    }
}
