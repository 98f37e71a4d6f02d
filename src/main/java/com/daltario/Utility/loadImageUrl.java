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
import java.net.URL;
import java.net.URLConnection;

/**
 * All state is static and shared across calls. The Picasso targets read imgFile and iv when the
 * download finishes, so a later set call made before then changes which file and view they use.
 */
public class loadImageUrl {

    private static final String TAG = "loadImageUrl";
    static Activity mActivity;
    static ImageView iv;
    static String[][] paperArray;
    static String saveDir;
    static String imgFile;

    /**
     * imgUrl[0] is the base URL and imgUrl[1] the file name; the name is also the cache file name
     * under dirName.
     */
    public static void set(Activity activity, ImageView imageView, String dirName, String[] imgUrl){
        mActivity = activity;
        iv = imageView;
        saveDir = Utility.getImageStorage(mActivity)+"/"+dirName;
        Utility.checkDir(saveDir);
        imgFile = saveDir+"/"+imgUrl[1];
        // A cached file is shown straight from disk, and no network request is made.
        if(new File(imgFile).exists()) {
            Logout.w(TAG, "imgFile", imgFile+"| TRUE");
            Drawable drawable = Drawable.createFromPath(imgFile);
            iv.setBackground(drawable);
        }
        else {
            try {
                Logout.w(TAG, "imgFile", imgFile+"| FALSE");
                Picasso.get().load(imgUrl[0]+imgUrl[1]).into(target);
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
                        .into(target);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns a decoded bitmap, from the cache under dirName if present, otherwise from a blocking
     * network read. Not for the main thread. Returns null when decoding or the connection fails.
     */
    public static Bitmap load(String dirName, String imgName, String imgUrl){
        Bitmap bitmap = null;
        File file =new File(imgUrl);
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
                    bitmap = BitmapFactory.decodeStream(bis);
                }catch(Exception e){
                    e.printStackTrace();
                }
                // The bitmap is fetched again through Picasso only to write the cache. targetSave
                // writes to the static imgFile, not the local imgFile built here.
                Picasso.get()
                        .load(imgUrl)
                        .into(targetSave);
            } catch (Exception e) {
                e.printStackTrace();
                bitmap = null;
            }
        }
        return bitmap;
    }

    /**
     * Saves the downloaded bitmap as JPEG at quality 100, then shows it. Any file extension in
     * imgFile is kept even when it is not ".jpg".
     */
    static  Target target = new Target() {
        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            File file =new File(imgFile);
            try {
                file.createNewFile();
                FileOutputStream ostream = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, ostream);
                ostream.close();
                Drawable drawable = Drawable.createFromPath(imgFile);
                iv.setBackground(drawable);
                Logout.w(TAG, "imgFile", imgFile+"| LOAD");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onBitmapFailed(Exception e, Drawable errorDrawable) {
            e.printStackTrace();
        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {
        }
    };

    /**
     * Same as target but only writes the cache file and does not touch any view.
     */
    static  Target targetSave = new Target() {
        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            File file =new File(imgFile);
            try {
                file.createNewFile();
                FileOutputStream ostream = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, ostream);
                ostream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onBitmapFailed(Exception e, Drawable errorDrawable) {
            e.printStackTrace();
        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {
        }
    };

    /**
     * Walks the paper rows: column 4 is the file name and column 5 its base URL, stored under
     * "PAPER".
     */
    public static void get(Activity activity){
        mActivity = activity;
        paperArray = dbPaperArray.get(mActivity);

        for(int i=0; i<paperArray.length; i++) {
            saveDir = Utility.getImageStorage(mActivity)+"/PAPER";
            Utility.checkDir(saveDir);
            imgFile = saveDir+"/"+paperArray[i][4];
            if(!new File(imgFile).exists()) {
                try {
                    Logout.w(TAG, "imgFile", imgFile+"| FALSE");
                            // The request has no into or fetch call, so Picasso starts no load
                            // here.
                            Picasso.get()
                                    .load(paperArray[i][5]+paperArray[i][4]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
