/*
 * Opens url with an ACTION_VIEW intent and lets the system pick an app, such as a browser, to show
 * it.
 */
package com.smart.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class openURL {
	static Activity mActivity;
	public static void go(Activity activity, String url) {
		mActivity =activity;
		Intent i = new Intent("android.intent.action.VIEW");
		i.setData(Uri.parse(url));
		mActivity.startActivity(i);
	}
}
