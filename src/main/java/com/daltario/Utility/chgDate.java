/*
 * Reshapes compact date strings for display.
 */
package com.daltario.Utility;

public class chgDate {
    /**
     * Turns a "yyyyMMdd" date into "yyyy. MM. dd", the form the letter lists show. Any other text
     * is returned as it is.
     */
    public static String viewdate(String date) {
        // null gives ""; "12345678" gives "1234. 56. 78", while seven digits or any non-digit text
        // comes back unchanged.
        if (date == null || !date.matches("\\d{8}")) return date == null ? "" : date;
        return date.substring(0, 4) + ". " + date.substring(4, 6) + ". " + date.substring(6, 8);
    }
}
