/*
 * Strips dots and dashes from a date string; set1 then splits the first eight digits 4/2/2 and
 * adds year, month and day suffixes.
 */
package com.smart.util;

public class dataForm {

    public static String set1(String date) {
        String newDate = date.replace(".","").replace("-","");
        String y = newDate.substring(0,4);
        String m = newDate.substring(4,6);
        String d = newDate.substring(6,8);
        return y+"년 "+m+"월 "+d+"일";
    }

    public static String set2(String date) {
        String newDate = date.replace(".","").replace("-","");
        return newDate;
    }
}
