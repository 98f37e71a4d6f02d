/*
 * Shows a toast whose duration is chosen by name.
 */
package com.smart.util;

import android.app.Activity;
import android.widget.Toast;

public class ShowToast {
	Activity mActivity;

	public static void show(Activity activity, String msg, String len) {
		// Only "LONG" and "SHORT" show anything; any other value shows no toast, and a null len
		// throws.
		if (len.equals("LONG"))
			Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
		else if (len.equals("SHORT"))
			Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
	}

	public static void show(Activity activity, String msg) {
		show(activity, msg, "LONG");
	}

	public static void showLong(Activity activity, String msg) {
		show(activity, msg, "LONG");
	}

	public static void showShort(Activity activity, String msg) {
		show(activity, msg, "SHORT");
	}
}
