/*
 * Formats prices in Indonesian rupiah style and capitalizes each word of a phrase.
 */
package com.garrofen.wizzyutils;

import java.text.NumberFormat;
import java.util.Locale;

public class FormatHelper {

    public static String moneyFormat(double price){
        String format = "Rp %s";

        // Indonesian grouping uses dots, so 1500000 becomes "Rp 1.500.000".
        NumberFormat numberFormat = NumberFormat.getNumberInstance(new Locale("id"));

        String result = numberFormat.format(price);

        return String.format(format, result);
    }

    public static String toSentenceCase(String str){
        String toSentence = "";

        String[] split_each_word = str.split(" ");

        // Each space-separated word must be non-empty or substring throws, and the result ends
        // with a space.
        for (String s : split_each_word)
            toSentence += s.substring(0, 1).toUpperCase() +
                    s.substring(1).toLowerCase() + " ";

        return toSentence;
    }
}
