/*
 * Holds a one-button message dialog.
 */
package com.smart.util;

import android.app.Activity;
import android.app.AlertDialog;

import com.daltario.hashbrown.R;

public class Alert {
	/**
	 * Shows the string in a dialog that the user closes with OK.
	 */
	public static void Message(Activity activity, int message) {
		new AlertDialog.Builder(activity)
				.setMessage(message)
				.setPositiveButton(R.string.ok, null)
				.show();
	}
}
