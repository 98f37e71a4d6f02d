/*
 * Title-cases a space-separated string. Each word not in except_word gets the first letter of
 * every run of letters upper-cased, and the words are joined again with spaces. For example,
 * "history of the-world" becomes "History of The-World".
 */
package com.daltario.Utility;

import com.smart.util.Logout;

public class getUppercase {

        private static final String TAG = "getUppercase";
        public static String get(String strOld) {
                String[] spl = strOld.split(" ");
                String str = "";
                for (int i= 0;i<spl.length;i++) {
                        // Stays 1 unless the word exactly equals an entry of except_word. The
                        // match is case-sensitive, so "Of" is not excepted.
                        int bExcept = 1;
                        for (int j=0; j<except_word.length; j++) {
                                if (spl[i].equals(except_word[j])) {
                                        bExcept=0;
                        }
                }
                if (bExcept == 1) {
                        char c[] = spl[i].toCharArray();
                        boolean isSpace=true;
                        for(int t=0; t<c.length; t++){
                                if(Character.isLetter(c[t])) {
                                        if (isSpace) {
                                                c[t]=Character.toUpperCase(c[t]);
                                                isSpace=false;
                                        }
                                    }
                                else {
                                        // Any non-letter, such as '-' or an apostrophe, starts a
                                        // new run, so "o'neil" gives "O'Neil".
                                        isSpace=true;
                                }
                            }
                        Logout.w(TAG, String.valueOf(c));
                        str = str + " " + String.valueOf(c);
                    }
                    else {
                        str = str + " " + spl[i] ;
                }
            }
            // Each word is appended after a space, so trim drops only the leading one.
            return str.trim();
    }

    static final String except_word[] = {
             "for"
            ,"of"
            ,"the"
            ,"to"
    };
}
