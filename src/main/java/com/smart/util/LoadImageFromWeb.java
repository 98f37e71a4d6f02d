/*
 * Downloads an image from the web once, caches it as a PNG file, and serves the Drawable from that
 * cached file. get derives the cache name from the request URL and saves through
 * SaveBitmapToFileCache only when no file exists yet at that path. In every case it then reads the
 * Drawable back from the file.
 */
package com.smart.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public class LoadImageFromWeb {
    static Activity mActivity;
    public static Drawable get(Activity activity, String orgURL, String getURL) {
        Drawable d = null;
        mActivity = activity;
        try {
            String path = "";
            String fname = "";
            // Only the first two dot-separated pieces of the last path segment are kept: "a.png"
            // stays "a.png" and "a.b.png" becomes "a.b". A name with no dot throws here, and get
            // then returns null.
            String[] array0 = getURL.split("[/]");
            fname = array0[array0.length -1];
            String[] array1 = fname.split("[.]");
            fname = array1[0] + "." + array1[1];
            path = orgURL + "/"+ fname;
            File file = new File(path);
            // An existing file is reused as it is, with no check of its age or content.
            if (!file.isFile()) {
                InputStream is = null;
                Bitmap bitmap = null;
                try {
                    is = (InputStream) new URL(getURL).getContent();
                    bitmap = BitmapFactory.decodeStream(is);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // If the download failed, bitmap is null and nothing is saved. is.close() may then
                // throw and send control to the outer catch.
                if (bitmap != null) {
                    SaveBitmapToFileCache(bitmap, path);
                }
                is.close();
            }

            InputStream is1 = new FileInputStream(path);
            d = Drawable.createFromStream(is1, "src name");
            is1.close();
        } catch (Exception e) {
            System.out.println(e);
        }
        return d;
    }

    public static void SaveBitmapToFileCache(Bitmap bitmap, String strFilePath) {
        File fileCacheItem = new File(strFilePath);
        OutputStream out = null;
        try {
            fileCacheItem.createNewFile();
            out = new FileOutputStream(fileCacheItem);
            // PNG is lossless, so the encoder ignores the quality value 95.
            bitmap.compress(Bitmap.CompressFormat.PNG, 95, out);
        }
        catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Errors, including those raised while closing, are only printed, and the caller is
            // never told that the save failed.
            try {
                out.close();
            }catch(Exception e) {
                e.printStackTrace();
            }
        }
    }

}
