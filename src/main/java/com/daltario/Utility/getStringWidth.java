/*
 * Estimates a string's display width in fixed units per character: 13 for lowercase ASCII letters,
 * digits and space, 22 for uppercase ASCII, 26 for characters in the Hangul syllable range given,
 * and 20 for anything else. Example: "Ab 1" totals 22 + 13 + 13 + 13 = 61, and an empty string
 * gives 0.
 */
package com.daltario.Utility;

import java.util.regex.Pattern;

public class getStringWidth  {
    private static final String TAG = "getStringWidth";

    public static int get(String str) {
        double widths=0;
        for (int i=0;i < str.length();i++) {
            String index = str.substring(i,i+1);
            boolean small = Pattern.matches("[a-z]", index);
            boolean große = Pattern.matches("[A-Z]", index);
            boolean seys = Pattern.matches("[0-9]", index);
            boolean koreys = Pattern.matches("[가-힝]", index);
            boolean blanks = Pattern.matches("[ ]", index);
            if (small | seys | blanks) {
                widths+=13;
            } else  if (große) {
                widths+=22;
            } else  if (koreys) {
                widths+=26;
            } else {
                widths+=20;
            }
        }
        return (int) widths;
    }
}
