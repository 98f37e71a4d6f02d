/*
 * Returns a Drawable for an image cached under mainDir/path while refreshing that cache from a URL
 * on a background thread. get starts a download on every call, and getProfile starts one only when
 * the file is missing. In both, the file is read on the calling thread without waiting for the
 * download thread. The result is therefore the copy left by an earlier download, or null when none
 * exists yet.
 */
package com.daltario.Utility;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import com.smart.util.Logout;
import com.smart.util.sPreference;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class LoadImageWeb {
	private static final String TAG 	= "LoadImageWeb";
	/**
	 * Static fields overwritten on each call, so they always refer to the most recent caller.
	 */
	static Activity mActivity;
	static sPreference spreference;
	
	public static Drawable get(Activity context, String path, String src) 
	{
		mActivity = context;
		spreference = new sPreference(mActivity);
		final String strFilePath = spreference.getValue("mainDir", "") + "/" + path;
		Logout.w(TAG, strFilePath);

		new Thread(new Runnable()	{
			@Override
			public void run() 	{
				File fileCacheItem;
				try
				{
					fileCacheItem = new File(strFilePath);
					Logout.w(TAG, "  URL " + src);
						Bitmap bitmap = null;
						InputStream is = null;
						try {
							is = new URL(src).openStream();
							bitmap = BitmapFactory.decodeStream(is);
						} catch (Exception e1) {
							e1.printStackTrace();
						}
						// SaveBitmapToFileCache returns early on a null bitmap, so a failed
						// download leaves an existing cached file untouched.
						SaveBitmapToFileCache(bitmap, strFilePath);
						is.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();

		Drawable d = null;
		InputStream is;
		try {
			is = new FileInputStream(strFilePath);
			// Any failure to open or decode the file is printed and leaves d null, which the
			// caller then receives.
			d = Drawable.createFromStream(is, "src name");
			is.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return d;
	}

	public static Drawable getProfile(Activity context, String path, String src) {
		mActivity = context;
		spreference = new sPreference(mActivity);
		final String strFilePath = spreference.getValue("mainDir", "") + "/" + path;
		final String fileUrl = src;

		Logout.w(TAG, strFilePath);
		// 파일이 없을 경우에만 다운로드 한다.
		if (new File(strFilePath).isFile() != true) {
			new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						File fileCacheItem = new File(strFilePath);
						URL imageUrl = new URL(fileUrl);
						Logout.w(TAG, "  URL :" + imageUrl);
						URLConnection conn = null;
						Bitmap bitmap = null;
						try {
							conn = imageUrl.openConnection();
							conn.connect();
							bitmap = BitmapFactory.decodeStream(new BufferedInputStream(conn.getInputStream()));
						} catch (Exception e1) {
							e1.printStackTrace();
						}
						SaveBitmapToFileCache(bitmap, strFilePath);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}).start();
		}


		Drawable d = null;
		InputStream is;
		try {
			is = new FileInputStream(strFilePath);
			d = Drawable.createFromStream(is, "src name");
			is.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return d;
	}

	public static void SaveBitmapToFileCache(Bitmap bitmap, String strFilePath) 
	{
		File fileCacheItem = new File(strFilePath);
		OutputStream out = null;
		// Returning before createNewFile means no empty file is created when decoding failed.
		if (bitmap == null) {
			return;
		}

		try 	
		{
			fileCacheItem.createNewFile();
			out = new FileOutputStream(fileCacheItem);
			// PNG is lossless, so the quality value 95 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 95, out);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				// This is also reached when createNewFile or the stream constructor throws and out
				// is still null; the catch absorbs that exception.
				out.close();
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}
}
