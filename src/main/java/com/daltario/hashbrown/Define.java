/*
 * Holds app-wide values as public static fields: the log switch, the design size, date formats,
 * font tables, letter column names and notification keys. None of them are final, so any code can
 * change them at run time.
 */
package com.daltario.hashbrown;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Constants shared by the whole app.
 */
public class Define {
    /** Logout writes to the log only when this is "Y". */
    public static String appReport = "N";

    /** Design size the layout rows are given in. */
    public static int baseWidth = 720;
    public static int baseHeight = 1280;
    /**
     * Starts at 0.
     */
    public static int statusHeight = 0;

    /** Extra text scaling for long scripts. */
    public static float ru_textscale = 1.0f;
    public static float ru_textscaleX = 1.0f;

    /**
     * Both formats use Locale.US, so dates are written with ASCII digits whatever the device's
     * locale.
     */
    public static DateFormat dayformat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    public static SimpleDateFormat daytime = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    /** Letter fonts; fontname holds the names stored in a letter's FONT column. Index 4 is the default. */
    public static int[] fontList = {R.font.myeongjo, R.font.gothic, R.font.mono, R.font.condensed, R.font.chosun};
    /**
     * fontname[i] names fontList[i], so both arrays must keep the same length and order; the
     * default index 4 pairs R.font.chosun with "chosun".
     */
    public static String[] fontname = {"myeongjo", "gothic", "mono", "condensed", "chosun"};

    /** Placeholders shown while paper images load. */
    public static int[] loadPaper = {R.drawable.box_radius_01};

    /** Column names of a letterList row, in order. */
    public static String[] letterDetailList = {"SEQ", "TYPE", "NUM", "HASH_NO", "THEME_CD", "LETTER_NO", "TITLE",
            "LETTER", "PAPER_NO", "FONT", "SIZE", "USER_NO", "RECEIVER", "MATCH_INFO", "SENDER", "SENDER_INFO",
            "DATE", "READ", "KEEP", "RECOM", "NOTTOME", "REPLY_YN", "PUTUP_YN", "LANGUAGE", "REPORT"};

    /** [0] the app-wide switch; [1..4] notification channels, which are also the push topics. */
    public static String[] notiItem = {"PUSH", "RECEIVE", "REPLY", "EXCHANGE", "NOTICE"};
}
