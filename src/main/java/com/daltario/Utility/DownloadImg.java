/*
 * Resolves remote image URLs to local file paths, downloading each image once into a cache
 * directory. Every overload takes the last URL path segment as the file name and returns the
 * cached path if that file exists. Otherwise it fetches and decodes the image, writes it as PNG to
 * a temporary imsi file through SaveBitmapToFileCache, and renames that file into place. The array
 * overloads fill paths into the caller's array in place, while the list and JSON overloads return
 * a new array. All network I/O blocks the calling thread, so these methods belong off the main
 * thread.
 */
package com.daltario.Utility;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.smart.util.Logout;
import com.smart.util.sPreference;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;

public class DownloadImg extends Activity {
	/**
	 * Cache root, read from sPreference under the key mainDir when the object is built; every
	 * target and temporary path starts with it.
	 */
	String mainDir;
	Activity mActivity;
	sPreference spreference;
	public DownloadImg(Activity mActivity) {
		this.mActivity = mActivity;
		this.spreference = new sPreference(this.mActivity);
		mainDir = this.spreference.getValue("mainDir", "");
	}

	/**
	 * Each row holds the URL at index 0 and receives the local path at index 1, so every row needs
	 * at least two elements. A row is left unchanged when its file name has no dot after the first
	 * character.
	 */
	public String[][] getImageList(String[][] image) {

		for (int i = 0; i < image.length; i++) {
			// Takes the text after the last slash: a URL ending in /img/cat.png gives cat.png,
			// stored as mainDir/cat.png with the temporary file mainDir/imsi.png. Only the first
			// two dot-separated parts are kept, so cat.thumb.png becomes cat.thumb.
			String[] _temp = image[i][0].split("[/]");
			String imgfle = _temp[_temp.length - 1];
			if (imgfle.indexOf(".") > 0) {
				_temp = imgfle.split("[.]");
				imgfle = _temp[0] + "." + _temp[1];

				String strFn = mainDir + "/" + imgfle;
				String strFnTmp = mainDir + "/imsi." + _temp[1];
				// An existing file counts as a cache hit and skips the network whatever its age.
				if (new File(strFn).isFile()) {
					image[i][1] = strFn;
				} else {
					try {
						URL url = new URL(image[i][0]);
						InputStream content = (InputStream) url.getContent();
						Bitmap bitmap = BitmapFactory.decodeStream(content);
						// Writing under the shared imsi name and renaming afterwards means the
						// final name appears only after writing has ended.
						SaveBitmapToFileCache(bitmap, strFnTmp);
						content.close();

					} catch (Exception e) {
					} finally {
						// The finally block runs whether or not the download succeeded, so the row
						// always receives strFn.
						new File(strFnTmp).renameTo(new File(strFn));
						image[i][1] = strFn;
					}
				}
			}
		}
		return image;
	}

	/**
	 * Single-image form of the method above: image[0] is the URL and image[1] receives the path.
	 */
	public String[] getImageList(String[] image) {

		String[] _temp = image[0].split("[/]");
		String imgfle = _temp[_temp.length - 1];
		if (imgfle.indexOf(".") > 0) {
			_temp = imgfle.split("[.]");
			imgfle = _temp[0] + "." + _temp[1];

			String strFn = mainDir + "/" + imgfle;
			String strFnTmp = mainDir + "/imsi." + _temp[1];
			if (new File(strFn).isFile()) {
				image[1] = strFn;
			} else {
				try {
					URL url = new URL(image[0]);
					InputStream content = (InputStream) url.getContent();
					Bitmap bitmap = BitmapFactory.decodeStream(content);
					SaveBitmapToFileCache(bitmap, strFnTmp);
					content.close();

				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					new File(strFnTmp).renameTo(new File(strFn));
					image[1] = strFn;
				}
			}
		}
		return image;
	}
	/**
	 * Works like the first overload, but the image goes into the subfolder path beneath mainDir,
	 * which is passed to Utility.checkDir first; the temporary file still sits directly in
	 * mainDir.
	 */
	public String[][] getImageList(String[][] image, String path) {
		Utility.checkDir(mainDir + "/" + path);

		for (int i = 0; i < image.length; i++) {
			String[] _temp = image[i][0].split("[/]");
			String imgfle = _temp[_temp.length - 1];
			if (imgfle.indexOf(".") > 0) {
				_temp = imgfle.split("[.]");
				imgfle = _temp[0] + "." + _temp[1];

				String strFn = mainDir + "/" + path + "/" + imgfle;
				String strFnTmp = mainDir + "/imsi." + _temp[1];
				if (new File(strFn).isFile()) {
					image[i][1] = strFn;
				} else {
					try {
						URL url = new URL(image[i][0]);
						InputStream content = (InputStream) url.getContent();
						Bitmap bitmap = BitmapFactory.decodeStream(content);
						SaveBitmapToFileCache(bitmap, strFnTmp);
						content.close();

					} catch (Exception e) {
					} finally {
						new File(strFnTmp).renameTo(new File(strFn));
						image[i][1] = strFn;
					}
				}
			}
		}
		return image;
	}

	/**
	 * Single-image form of the subfolder overload, reading image[0] and writing image[1].
	 */
	public String[] getImageList(String[] image, String path) {
		Utility.checkDir(mainDir + "/" + path);

		String[] _temp = image[0].split("[/]");
		String imgfle = _temp[_temp.length - 1];
		if (imgfle.indexOf(".") > 0) {
			_temp = imgfle.split("[.]");
			imgfle = _temp[0] + "." + _temp[1];

			String strFn = mainDir + "/" + path + "/" + imgfle;
			String strFnTmp = mainDir + "/imsi." + _temp[1];
			if (new File(strFn).isFile()) {
				image[1] = strFn;
			} else {
				try {
					URL url = new URL(image[0]);
					InputStream content = (InputStream) url.getContent();
					Bitmap bitmap = BitmapFactory.decodeStream(content);
					SaveBitmapToFileCache(bitmap, strFnTmp);
					content.close();

				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					new File(strFnTmp).renameTo(new File(strFn));
					image[1] = strFn;
				}
			}
		}
		return image;
	}

	/**
	 * Returns a new array aligned with the list; entries whose file name lacks a dot stay null.
	 */
	public String[] getImageList(ArrayList<String> imglink) {
		String[] images = new String[imglink.size()];
		for (int i = 0; i < imglink.size(); i++) {
			String imageads = imglink.get(i);
			String[] _temp = imageads.split("[/]");
			String imgfle = _temp[_temp.length - 1];
			if (imgfle.indexOf(".") > 0) {
				_temp = imgfle.split("[.]");
				imgfle = _temp[0] + "." + _temp[1];

				String strFn = mainDir + "/" + imgfle;
				String strFnTmp = mainDir + "/imsi." + _temp[1];
				if (new File(strFn).isFile()) {
					images[i] = strFn;
				} else {
					try {
						URL url = new URL(imageads);
						InputStream content = (InputStream) url.getContent();
						Bitmap bitmap = BitmapFactory.decodeStream(content);
						SaveBitmapToFileCache(bitmap, strFnTmp);
						content.close();

						Logout.w("Thumb", images[i] + "|" + strFn);
					} catch (Exception e) {
						e.printStackTrace();
					} finally {
						new File(strFnTmp).renameTo(new File(strFn));
						images[i] = strFn;
					}
				}

			}
		}
		return images;
	}

	public String[] getImageList(ArrayList<String> imglink, ArrayList<String> fileSaveName) {
		String[] images = new String[imglink.size()];
		for (int i = 0; i < imglink.size(); i++) {
			String imageads = imglink.get(i);
			String[] _temp = imageads.split("[/]");
			String imgfle = _temp[_temp.length - 1];
			if (imgfle.indexOf(".") > 0) {
				_temp = imgfle.split("[.]");
				imgfle = _temp[0] + "." + _temp[1];

				String strFn = mainDir + "/" + imgfle;
				String strFnTmp = mainDir + "/imsi." + _temp[1];
				if (new File(strFn).isFile()) {
					images[i] = strFn;
				} else {
					try {
						URL url = new URL(imageads);
						InputStream content = (InputStream) url.getContent();
						Bitmap bitmap = BitmapFactory.decodeStream(content);
						SaveBitmapToFileCache(bitmap, strFnTmp);
						content.close();

						Logout.w("Thumb", images[i] + "|" + strFn);
					} catch (Exception e) {
						e.printStackTrace();
					} finally {
						new File(strFnTmp).renameTo(new File(strFn));
						images[i] = strFn;
					}
				}

			}
		}
		return images;
	}

	/**
	 * Each element must be a JSON object whose IMAGE member holds the URL. If IMAGE is absent, get
	 * returns null and getAsString throws outside the try, ending the whole call.
	 */
	public String[] getImageList(JsonArray imglink) {
		String[] images = new String[imglink.size()];
		for (int i = 0; i < imglink.size(); i++) {
			JsonObject imagejsonobj = imglink.get(i).getAsJsonObject();
			String imageads = imagejsonobj.get("IMAGE").getAsString();
			String[] _temp = imageads.split("[/]");
			String imgfle = _temp[_temp.length - 1];
			if (imgfle.indexOf(".") > 0) {
				_temp = imgfle.split("[.]");
				imgfle = _temp[0] + "." + _temp[1];

				String strFn = mainDir + "/" + imgfle;
				String strFnTmp = mainDir + "/imsi." + _temp[1];
				if (new File(strFn).isFile()) {
					images[i] = strFn;
				} else {
					try {
						URL url = new URL(imageads);
						InputStream content = (InputStream) url.getContent();
						Bitmap bitmap = BitmapFactory.decodeStream(content);
						SaveBitmapToFileCache(bitmap, strFnTmp);
						content.close();

						Logout.w("Thumb", images[i] + "|" + strFn);
					} catch (Exception e) {
						e.printStackTrace();
					} finally {
						new File(strFnTmp).renameTo(new File(strFn));
						images[i] = strFn;
					}
				}

			}
		}
		return images;
	}

	/**
	 * Stores the image in the directory from Utility.getPhotoStorage instead of mainDir, while the
	 * temporary imsi file is still written in mainDir and then renamed across.
	 */
	public String[] getImageDcim(String[] image) {
		String strMainDir = Utility.getPhotoStorage(mActivity);
		Utility.checkDir(strMainDir);

		String[] _temp = image[0].split("[/]");
		String imgfle = _temp[_temp.length - 1];
		if (imgfle.indexOf(".") > 0) {
			_temp = imgfle.split("[.]");
			imgfle = _temp[0] + "." + _temp[1];

			String strFn = strMainDir + "/" + imgfle;
			String strFnTmp = mainDir + "/imsi." + _temp[1];
			if (new File(strFn).isFile()) {
				image[1] = strFn;
			} else {
				try {
					URL url = new URL(image[0]);
					InputStream content = (InputStream) url.getContent();
					Bitmap bitmap = BitmapFactory.decodeStream(content);
					SaveBitmapToFileCache(bitmap, strFnTmp);
					content.close();

				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					new File(strFnTmp).renameTo(new File(strFn));
					image[1] = strFn;
				}
			}
		}
		return image;
	}
	/**
	 * Writes the bitmap as PNG, a lossless format that ignores the quality value 95. On any
	 * failure, including a null bitmap when decoding produced nothing, the partial file is
	 * deleted, so the caller's rename then finds no temporary file.
	 */
	public void SaveBitmapToFileCache(Bitmap bitmap, String strFilePath) {
		File fileCacheItem = new File(strFilePath);
		OutputStream out = null;

		try {
			fileCacheItem.createNewFile();
			out = new FileOutputStream(fileCacheItem);
			bitmap.compress(Bitmap.CompressFormat.PNG, 95, out);
		} catch (Exception e) {
			e.printStackTrace();
			fileCacheItem.delete();
		} finally {
			// This inner try also absorbs the NullPointerException raised when createNewFile or
			// the stream constructor failed and out is still null.
			try {
				out.close();
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

}
