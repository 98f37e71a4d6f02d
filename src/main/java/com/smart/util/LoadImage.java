/*
 * Loads images from device storage as Drawable or Bitmap, either from a full path or from a file
 * name under the directory stored as "mainDir" in sPreference. Most lookups reduce a URL to its
 * last path segment, so an image named after a remote address is found by its file name alone. The
 * thumbnail methods shrink decoded files to fixed sizes, and getBitmapOfScale reads only the image
 * bounds to pick the sampling factor that getThumbScaledBitmap uses. The loaders catch every
 * exception, print it and return null.
 */
package com.smart.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;

import java.io.FileInputStream;
import java.io.InputStream;

public class LoadImage {
    /**
     * These static fields are rewritten by each call and hold only the most recent caller's
     * values.
     */
    static Activity mActivity;
    static String mainDir;
    static sPreference spreference;

    /**
     * url is opened as a local file path exactly as given, with no directory prepended.
     */
    public static Drawable getDrawable(Activity activity, String url) {
        mActivity = activity;
        Drawable d = null;
        try {
            InputStream is = new FileInputStream(url);
            d = Drawable.createFromStream(is, "src name");
            is.close();
        } catch (Exception e) {
            System.out.println(e);
        }
        return d;
    }

    public static Drawable getDrawableResource(Activity activity, String fname) {
        mActivity = activity;
        spreference = new sPreference(mActivity);
        mainDir = spreference.getValue("mainDir","");
        Drawable d = null;
        try {
            InputStream is = new FileInputStream( mainDir + "/"+ fname);
            d = Drawable.createFromStream(is, "src name");
            is.close();
        } catch (Exception e) {
            System.out.println(e);
        }
        return d;
    }

    public static Drawable getDrawableResourceUrl(Activity activity, String url) {
        mActivity = activity;
        spreference = new sPreference(mActivity);
        mainDir = spreference.getValue("mainDir","");
        Drawable d = null;
        try {
            String fname = "";
            // Taking the last element after splitting on '/' keeps only the file name: "img/a.png"
            // gives "a.png", and because split drops trailing empty strings, "img/a/" gives "a".
            String[] array0 = url.split("[/]");
            fname = array0[array0.length -1];
            InputStream is = new FileInputStream( mainDir + "/"+ fname);
            d = Drawable.createFromStream(is, "src name");
            is.close();
        } catch (Exception e) {
            System.out.println(e);
        }
        return d;
    }

    public static Bitmap getBitmapResourceUrl(Activity activity, String url) {
        mActivity = activity;
        spreference = new sPreference(mActivity);
        mainDir = spreference.getValue("mainDir","");
        Bitmap d = null;
        try {
            String fname = "";
            String[] array0 = url.split("[/]");
            fname = array0[array0.length -1];
            String url0 = mainDir + "/" + fname;
            Logout.w("ResourceUrl","Request : ",""+url0);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            // decodeFile returns null instead of throwing for a missing or undecodable file, so a
            // null result can come from here as well as from the catch.
            d = BitmapFactory.decodeFile(url0, options);
        } catch (Exception e) {
            System.out.println(e);
        }
        return d;
    }

    public static Bitmap getBitmapResourceUrl(Activity activity, String url, String dir) {
        mActivity = activity;
        spreference = new sPreference(mActivity);
        mainDir = spreference.getValue("mainDir","");
        Bitmap d = null;
        try {
            String fname = "";
            String[] array0 = url.split("[/]");
            fname = array0[array0.length -1];
            String url0 = mainDir + "/" + fname;
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            d = BitmapFactory.decodeFile(url0, options);
        } catch (Exception e) {
            System.out.println(e);
        }
        return d;
    }

    public static Drawable getDrawable(Activity activity, String path, String url) {
        mActivity = activity;
        spreference = new sPreference(mActivity);
        mainDir = spreference.getValue("mainDir","");
        Drawable d = null;
        try {
            // path and url are joined with no separator between them, so path "img/" with url
            // "a.png" opens mainDir/img/a.png.
            InputStream is = new FileInputStream(mainDir+"/"+path+url);
            d = Drawable.createFromStream(is, "src name");
            is.close();
        } catch (Exception e) {
            System.out.println(e);
        }
        return d;
    }


    public static Bitmap getThumbBitmap(Activity activity, String url) {
        Bitmap thumbnail = null;
        mActivity = activity;
        spreference = new sPreference(mActivity);
        mainDir = spreference.getValue("mainDir","");
        try {
            Bitmap bitmap = BitmapFactory.decodeFile(url);
            // extractThumbnail scales and center-crops to exactly 200 by 200, cutting off the
            // excess of the longer side.
            thumbnail = ThumbnailUtils.extractThumbnail(bitmap, 200, 200);
        } catch (Exception e) {
            System.out.println(e);
        }
        return thumbnail;
    }

    public static Drawable getThumbDrawable(Activity activity, String url) {
        Drawable d = null;
        mActivity = activity;
        spreference = new sPreference(mActivity);
        mainDir = spreference.getValue("mainDir","");
        try {

            Bitmap bitmap = BitmapFactory.decodeFile(url);
            Bitmap thumbnail = null;
            // Same center crop as getThumbBitmap, but to a box 158 wide by 202 high.
            thumbnail = ThumbnailUtils.extractThumbnail(bitmap, 158, 202);
            d = new BitmapDrawable(thumbnail);
        } catch (Exception e) {
            System.out.println(e);
        }
        return d;
    }

    public static Bitmap getThumbScaledBitmap(Activity activity, String url) {
        Drawable d = null;
        Bitmap dd = null;
        mActivity = activity;
        spreference = new sPreference(mActivity);
        mainDir = spreference.getValue("mainDir","");
        try {

            // Sampling keeps the decoded bitmap small, and the scale step then stretches it to
            // exactly 158 by 202 without keeping the aspect ratio.
            int scaleQty = getBitmapOfScale(url);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A 0 returned from a failed bounds read is treated by the decoder the same as 1.
            options.inSampleSize = scaleQty;
            Bitmap bitmap = BitmapFactory.decodeFile(url, options);
            dd = Bitmap.createScaledBitmap(bitmap, 158, 202, true);
            d = new BitmapDrawable(dd);
        } catch (Exception e) {
            System.out.println(e);
        }
        return dd;
    }


    public static int getBitmapOfWidth(String fileName) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Only the bounds are decoded, so no pixels are allocated; outWidth is -1 when the
            // file cannot be decoded, and 0 is returned only when an exception is thrown.
            options.inJustDecodeBounds = true;
            Bitmap bitmap = BitmapFactory.decodeFile(fileName, options);
            return options.outWidth;
        } catch (Exception e) {
            return 0;
        }
    }

    public static int getBitmapOfHeight(String fileName) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            Bitmap bitmap = BitmapFactory.decodeFile(fileName, options);
            return options.outHeight;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Returns the shorter side divided by 200, rounded down, when that exceeds 1, otherwise 1, and
     * 0 on an exception. For 1000 by 600 the shorter side is 600, which gives 3; for 399 by 800
     * the result is 1. The decoder rounds a sample size down to a power of two, so 3 decodes at
     * half size.
     */
    public static int getBitmapOfScale(String fileName) {
        try {
            int imageScale = 1;
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            Bitmap bitmap = BitmapFactory.decodeFile(fileName, options);
            // An undecodable file leaves both dimensions at -1, so the scale stays at 1.
            if ((options.outWidth > 0) && (options.outHeight > 0)) {
                int witdhHeight;
                if (options.outWidth < options.outHeight) {
                    witdhHeight = options.outWidth;
                } else {
                    witdhHeight = options.outHeight;
                }
                if ((witdhHeight / 200) > 1) {
                    imageScale = (witdhHeight / 200);
                }
            }
            return imageScale;
        } catch (Exception e) {
            return 0;
        }
    }
}
