/*
 * Loads image files from storage as Drawables or Bitmaps and makes thumbnails from them. Some
 * loaders resolve paths against a base directory stored under "mainDir" in the "PreferencesEx"
 * shared preferences. Every loader catches any exception, prints it and returns null. The static
 * fields are overwritten on each call and shared by all callers. getThumbScaledBitmap calls
 * getBitmapOfScale to choose a sampling factor before it decodes the file.
 */
package com.smart.util;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;

import java.io.FileInputStream;
import java.io.InputStream;

public class ImageRotate 
{
    /**
     * Base directory from the most recent preferences read; each loader that reads it replaces it.
     */
    static String mainDir;
    static SharedPreferences pref;
    
	/**
	 * Activity passed to the most recent call; it is used only to open the preferences.
	 */
	static Activity mActivity;		
		
	/**
	 * 파일 경로로 이미지를 drawable로 변환
	 * @param filePath  파일경로
	 * @return drawable
	 */
	public static Drawable getDrawable(Activity object, String filePath)
	{ 	
		mActivity=object;
		Drawable drawable = null;
        try 
        {
            // The path is used as given, and any failure to open or decode it is caught below,
            // leaving drawable null.
            InputStream is = new FileInputStream(filePath);
            drawable = Drawable.createFromStream(is, "src name");
            is.close();
        } 
        catch (Exception ex) 
        {
        	System.out.println(ex);
        }    
        
        return drawable;
	}
		
	/**
	 * 파일 경로로 이미지를 drawable로 변환
	 * @param filePath  파일경로
	 * @return drawable
	 */
	public static Drawable getDrawableResource(Activity object, String filePath)
	{
    	mActivity=object;
    	// Mode 0 opens the preferences file private to the app.
    	pref = mActivity.getSharedPreferences("PreferencesEx", 0);
		Drawable drawable = null;
    	mainDir = pref.getString("mainDir", null); 
    	// filePath is relative, so "img/a.png" becomes mainDir + "/img/a.png"; if no mainDir is
    	// stored, the path starts with the text "null" and the open fails into the catch.
    	filePath = mainDir + "/" + filePath;
        try 
        {
            InputStream is = new FileInputStream(filePath);
            drawable = Drawable.createFromStream(is, "src name");
            is.close();
        } 
        catch (Exception ex) 
        {
        	System.out.println(ex);
        }    		

        return drawable;
	}
	
	/**
	 * 파일 경로로 이미지를 drawable로 변환
	 * @param dir  디렉터리
	 * @param image  파일명
	 * @return drawable
	 */
	public static Drawable getDrawable(Activity object, String dir, String image)
	{    	
    	mActivity=object;
    	pref = mActivity.getSharedPreferences("PreferencesEx", 0);
    	mainDir = pref.getString("mainDir", null); 
        try 
        {
            // dir and image are joined with no separator, so dir must end in a slash: dir "icons/"
            // and image "a.png" give mainDir/icons/a.png.
            InputStream is = new FileInputStream(mainDir + "/" + dir + image);
            Drawable drawable = Drawable.createFromStream(is, "src name");
            is.close();
            return drawable;
        } 
        catch (Exception ex) 
        {
        	System.out.println(ex);
        }    

        return null;
	}

	/**
	 * 썸네일 bitmap을 얻는다
	 * @return bitmap
	 */
	public static Bitmap getThumbBitmap(Activity object, String dir)
	{ 
		mActivity=object;
		pref = mActivity.getSharedPreferences("PreferencesEx", 0);
    	mainDir = pref.getString("mainDir", null); 
        try 
        {
        	// dir here is a full file path and is not joined with mainDir.
        	Bitmap bitmap = BitmapFactory.decodeFile(dir);     //파일을 비트맵으로 디코드한다.
        	// ThumbnailUtils scales the bitmap and center-crops it to 200 by 200 pixels.
        	Bitmap thumbbitmap = ThumbnailUtils.extractThumbnail(bitmap,200,200);
        	return thumbbitmap;
        } 
        catch (Exception ex) 
        {
        	System.out.println(ex);
        }    		

        return null;
	}

	/**
	 * 썸네일 drawable을 얻는다
	 * @return drawable
	 */
	public static Drawable getThumbDrawable(Activity object, String dir)
	{ 
		mActivity=object;
		pref = mActivity.getSharedPreferences("PreferencesEx", 0);
    	mainDir = pref.getString("mainDir", null); 
        try 
        {
        	Bitmap bitmap = BitmapFactory.decodeFile(dir);     //파일을 비트맵으로 디코드한다.
        	Bitmap thumbbitmap = ThumbnailUtils.extractThumbnail(bitmap,200,200);
        	// Wraps the 200 by 200 thumbnail from the same steps as getThumbBitmap.
        	Drawable drawable = new BitmapDrawable(thumbbitmap);
        	return drawable;
        } 
        catch (Exception ex) 
        {
        	System.out.println(ex);
        }    		

        return null;
	}
			
	/**
	 * 파일 경로로 썸네일 이미지를 얻어 Bitmap로 변환
	 * @param dir  파일경로
	 * @return bitmap
	 */
	public static Bitmap getThumbScaledBitmap(Activity object, String dir)
	{ 
		mActivity=object;
		pref = mActivity.getSharedPreferences("PreferencesEx", 0);
    	mainDir = pref.getString("mainDir", null); 
        try 
        {
        	// Reads only the image bounds first to pick a sampling factor, so a large file is
        	// downsampled while it is decoded.
        	int bitmapscale = getBitmapOfScale(dir);
        	BitmapFactory.Options options=new BitmapFactory.Options();
        	options.inSampleSize = bitmapscale;
        	// The result is stretched to exactly 120 by 105 with filtering, whatever the source
        	// aspect ratio.
        	Bitmap thumbbitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeFile(dir, options), 120, 105, true);
        	Drawable drawable = new BitmapDrawable(thumbbitmap);
        	return thumbbitmap;
        } 
        catch (Exception ex) 
        {
        	System.out.println(ex);
        }    		

        return null;
	}
                    
	/**
	 * 파일 경로로 이미지의 너비를 얻는다
	 * @param fileName  파일경로
	 * @return 너비
	 */
	public static int getBitmapOfWidth(String fileName)
	{ 
        try 
        {
            BitmapFactory.Options options = new BitmapFactory.Options();
        	// Makes decodeFile fill in only the size fields without allocating pixels, so this
        	// stays cheap for large files.
        	options.inJustDecodeBounds =true;
            BitmapFactory.decodeFile(fileName, options);
            return options.outWidth;        
        } 
        catch (Exception ex) 
        {
        	return 0;
        }    		
	}

	/**
	 * 파일 경로로 이미지의 높이을 얻는다
	 * @param fileName  파일경로
	 * @return 높이
	 */
	public static int getBitmapOfHeight(String fileName)
	{    	
        try 
        {
            BitmapFactory.Options options = new BitmapFactory.Options();
        	options.inJustDecodeBounds =true;
            BitmapFactory.decodeFile(fileName, options);
            // Same bounds-only read as getBitmapOfWidth, returning the height instead.
            return options.outHeight;        
        } 
        catch (Exception ex) 
        {
        	return 0;
        }    		
	}

	/**
	 * 파일 경로로 이미지의 축소 배율을 얻는다 (짧은 변 / 200, 최소 1)
	 * @param fileName  파일경로
	 * @return 배율
	 */
	public static int getBitmapOfScale(String fileName)
	{    	
        try 
        {
            BitmapFactory.Options options = new BitmapFactory.Options();
        	options.inJustDecodeBounds =true;
            BitmapFactory.decodeFile(fileName, options);
            
            int bitmapsize=0;
            // A non-positive width or height skips the calculation and returns 1.
            if(options.outWidth > 0 && options.outHeight > 0)
            {
                if(options.outWidth < options.outHeight)
                	bitmapsize = options.outWidth;
                else
               		bitmapsize= options.outHeight;
                
                // The shorter side divided by 200: a 1000 by 600 image gives 600/200 = 3, while
                // 300 by 500 gives 1, so any shorter side under 400 yields 1.
                int scale=bitmapsize/200;
                
                if(scale > 1)
                	return scale;
                else
                    return 1;
            }
            return 1;
        } 
        catch (Exception ex) 
        {
        	// An exception returns 0, unlike the fallback of 1 above.
        	return 0;
        }    		
	}
}
