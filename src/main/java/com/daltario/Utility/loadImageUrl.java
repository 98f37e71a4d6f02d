/*
 * Caches remote images as files under a local directory and loads them from there when present.
 * The two set overloads show a cached file as an ImageView background at once, or else start an
 * asynchronous Picasso download whose target saves the bitmap and then shows it. load fetches
 * synchronously over a URLConnection and returns the Bitmap. get prefetches each missing paper
 * image listed by dbPaperArray. The cache file name comes only from the name part of the image
 * address, not from the rest of it.
 */
package com.daltario.Utility;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.daltario.Db.dbPaperArray;
import com.smart.util.Logout;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashSet;
import java.util.Set;

/**
 * All state is static and shared across calls. Each download gets its own target holding the
 * file and view of its call.
 */
public class loadImageUrl {

    private static final String TAG = "loadImageUrl";
    static Activity mActivity;
    static ImageView iv;
    static String[][] paperArray;
    static String saveDir;
    static String imgFile;
    private static final Set<Target> pending = new HashSet<>();

    public static void set(Activity activity, ImageView imageView, String dirName, String[] imgUrl){
        mActivity = activity;
        iv = imageView;
        saveDir = Utility.getImageStorage(mActivity)+"/"+dirName;
        Utility.checkDir(saveDir);
        // imgUrl[0] is a base and imgUrl[1] a file name. The download URL is their concatenation,
        // while the cache file is keyed by imgUrl[1] alone, so base "B/" with "a.jpg" fetches
        // "B/a.jpg" into saveDir/a.jpg.
        imgFile = saveDir+"/"+imgUrl[1];
        if(new File(imgFile).exists()) {
            Logout.w(TAG, "imgFile", imgFile+"| TRUE");
            Drawable drawable = Drawable.createFromPath(imgFile);
            iv.setBackground(drawable);
        }
        else {
            try {
                Logout.w(TAG, "imgFile", imgFile+"| FALSE");
                Picasso.get().load(imgUrl[0]+imgUrl[1]).into(saveTarget(imgFile, iv));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void set(Activity activity, ImageView imageView, String dirName, String imgUrl){
        mActivity = activity;
        iv = imageView;
        saveDir = Utility.getImageStorage(mActivity)+"/"+dirName;
        Utility.checkDir(saveDir);
        // File.getName keeps the text after the last '/', so an address ending in "/img/b.png" is
        // cached as saveDir/b.png.
        String fileName=new File(imgUrl).getName();
        imgFile = saveDir+"/"+fileName;
        if(new File(imgFile).exists()) {
            Logout.w(TAG, "imgFile", imgFile+"| TRUE");
            try {
                Drawable drawable = Drawable.createFromPath(imgFile);
                iv.setBackground(drawable);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        else {
            Logout.w(TAG, "imgFile", imgFile+"| FALSE");
            try {
                Picasso.get()
                        .load(imgUrl)
                        .into(saveTarget(imgFile, iv));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static Bitmap load(String dirName, String imgName, String imgUrl){
        Bitmap bitmap = null;
        File file =new File(imgUrl);
        // Unlike set, this uses dirName as the full directory path, not as a subdirectory of image
        // storage.
        String path = dirName;
        Utility.checkDir(path);
        String fileName=file.getName();
        String imgFile = path+"/"+fileName;
        if(new File(imgFile).exists()) {
            bitmap = BitmapFactory.decodeFile(imgFile);
        }
        else {
            try {
                URL url = new URL(imgUrl);
                try{
                    URLConnection conn = url.openConnection();
                    conn.connect();
                    BufferedInputStream bis = new BufferedInputStream(conn.getInputStream());
                    // If connecting or decoding fails, bitmap stays null, so nothing is cached and
                    // null is returned.
                    bitmap = BitmapFactory.decodeStream(bis);
                }catch(Exception e){
                    e.printStackTrace();
                }
                // The bitmap read above is written to the cache, to the local imgFile built here.
                if (bitmap != null) save(imgFile, bitmap);
            } catch (Exception e) {
                // Reached on a malformed URL or when writing the cache file fails. bitmap is reset
                // here, so a failed write returns null even after a successful decode.
                e.printStackTrace();
                bitmap = null;
            }
        }
        return bitmap;
    }

    /**
     * Saves the downloaded bitmap to file and, when view is not null, shows it there. The target
     * is held until it finishes, since Picasso keeps only a weak reference.
     */
    private static Target saveTarget(final String file, final ImageView view) {
        Target t = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                // The target is removed before saving, so it is released even if writing or
                // showing the file throws.
                pending.remove(this);
                try {
                    save(file, bitmap);
                    if (view != null) {
                        // The view is filled from the saved file rather than the bitmap in hand,
                        // so what shows is the JPEG written just above.
                        view.setBackground(Drawable.createFromPath(file));
                    }
                    Logout.w(TAG, "imgFile", file+"| LOAD");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                // The target is dropped on failure too, so pending holds only downloads still
                // under way.
                pending.remove(this);
                e.printStackTrace();
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }
        };
        pending.add(t);
        return t;
    }

    /** Writes the bitmap to file as JPEG at quality 100, whatever the file's extension. */
    private static void save(String file, Bitmap bitmap) throws IOException {
        FileOutputStream ostream = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, ostream);
        ostream.close();
    }

    public static void get(Activity activity){
        mActivity = activity;
        paperArray = dbPaperArray.get(mActivity);

        // Column 4 of each row is the file name and column 5 the base URL. Rows whose file already
        // exists are skipped, so a rerun fetches only what is missing.
        for(int i=0; i<paperArray.length; i++) {
            saveDir = Utility.getImageStorage(mActivity)+"/PAPER";
            Utility.checkDir(saveDir);
            imgFile = saveDir+"/"+paperArray[i][4];
            if(!new File(imgFile).exists()) {
                try {
                    Logout.w(TAG, "imgFile", imgFile+"| FALSE");
                            // Main calls this on a background thread, so the image is
                            // downloaded there and saved to its cache file.
                            save(imgFile, Picasso.get()
                                    .load(paperArray[i][5]+paperArray[i][4])
                                    .get());
                } catch (Exception e) {
                    // A failed row is logged, and the loop goes on to the next one.
                    e.printStackTrace();
                }
            }
        }
    }

}
