/*
 * Sends HTTP GET and form-encoded POST requests and returns the response body as a single string.
 * Both methods read the body from the input stream for status 200 or 201 and from the error stream
 * for any other code, so callers get the server's error text instead of an exception. Connect and
 * read timeouts are 3 seconds each, and failures are printed and turned into a null return.
 */
package com.smart.util;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;

public class ServerConnect {
	static String returnString;
	static String urlString;
	private final static String TAG = "ServerConnect";
	
	public static final String httpGet(Context context, String url) throws IOException {
		StringBuffer response = null;
		try {
			Logout.w(TAG,"URL", url);
			URL mUrl = new URL(url);
			HttpURLConnection urlConn = (HttpURLConnection) mUrl
					.openConnection();
			urlConn.setRequestProperty("content-type", "application/json");
			urlConn.setRequestMethod("GET");
			urlConn.setDoInput(true);
			urlConn.setUseCaches(false);
			urlConn.setConnectTimeout(3000);
			urlConn.setReadTimeout(3000);

			BufferedReader br;
			int responseCode = urlConn.getResponseCode();
			if ((responseCode == HttpURLConnection.HTTP_OK)|(responseCode == HttpURLConnection.HTTP_CREATED)) {
				br = new BufferedReader(new InputStreamReader(urlConn.getInputStream()));
			}else{
				br = new BufferedReader(new InputStreamReader(urlConn.getErrorStream()));
			}
			
			response = new StringBuffer();
			String inputLine;
			// readLine strips the line breaks, so a multi-line body comes back joined into one
			// line.
			while ((inputLine = br.readLine()) != null) { 
				response.append(inputLine);
			}
			br.close();
		} catch (ConnectException e) {
			Log.e(TAG, "ConnectException");
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} 	
		// response stays null only when an exception occurs before it is created; after that, a
		// later failure still returns the text read so far.
		return response == null ? null : response.toString();
	}
	
	public static final String httpPost(Context context, String url, String[][] param) throws IOException {
		try {
			Logout.w(TAG,"URL", url);
			URL mUrl = new URL(url);
			HttpURLConnection urlConn = (HttpURLConnection) mUrl.openConnection();
			urlConn.setRequestProperty("content-type", "application/x-www-form-urlencoded;charset=UTF-8");
			urlConn.setRequestMethod("POST");
			urlConn.setDoInput(true);
			urlConn.setDoOutput(true);
			urlConn.setUseCaches(false);
			urlConn.setConnectTimeout(3000);
			urlConn.setReadTimeout(3000);

			OutputStreamWriter outputStream = new OutputStreamWriter(urlConn.getOutputStream());
			// POST onto Server
			
			HashMap hashMap = new HashMap();
			for (int i = 0; i < param.length; i++) {
				hashMap.put(param[i][0], param[i][1]);
				Logout.w(TAG,"PARAM", param[i][0]+"|"+param[i][1]);
			}
			
			StringBuffer sbParams = new StringBuffer();
			boolean isAnd = false;
			Iterator iterator = hashMap.keySet().iterator();
			while (iterator.hasNext()) {
				String key = (String)iterator.next();
				if (isAnd)  sbParams.append("&");
				// Key and value are URL-encoded as UTF-8 and joined as key=value; String.valueOf
				// turns a null value into the text "null".
				sbParams.append(URLEncoder.encode(String.valueOf(key), "UTF-8")).append("=");
				sbParams.append(URLEncoder.encode(String.valueOf(hashMap.get(key)), "UTF-8"));
				// The flag turns on after the first pair only when there are two or more pairs, so
				// two params give "a=1&b=2" and a single one gives just "a=1".
				if (isAnd == false)
					if (hashMap.size() >= 2)  isAnd = true;
			}
			Logout.w(TAG,"sbParams", sbParams.toString());
			outputStream.write(sbParams.toString());
			outputStream.flush();
			outputStream.close();
			
			// RESPONSE from Server
			BufferedReader br;
			int responseCode = urlConn.getResponseCode();
			if ((responseCode == HttpURLConnection.HTTP_OK)|(responseCode == HttpURLConnection.HTTP_CREATED)) {
				br = new BufferedReader(new InputStreamReader(urlConn.getInputStream()));
				StringBuffer response = new StringBuffer();
				String inputLine;
				while ((inputLine = br.readLine()) != null) { 
					response.append(inputLine);
				}
				br.close();
				return response.toString();
			}else{
				br = new BufferedReader(new InputStreamReader(urlConn.getErrorStream()));
				StringBuffer response = new StringBuffer();
				String inputLine;
				while ((inputLine = br.readLine()) != null) { 
					response.append(inputLine);
				}
				br.close();
				return response.toString();
			}
			
		} catch (ConnectException e) {
			Log.e(TAG, "ConnectException");
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} 	
		// Reached only through a caught exception, because both response branches return.
		return null;
	}
	
	public static final String httpXml(Context context, String url, String param) throws IOException {
		// Not implemented; always returns null.
		return null;
	}
}
