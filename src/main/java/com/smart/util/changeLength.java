/*
 * Scales a design length by screen size relative to Define.baseWidth or Define.baseHeight,
 * multiplying before dividing so the integer division truncates only once.
 */
package com.smart.util;

import android.app.Activity;

import com.daltario.hashbrown.Define;

public class changeLength {
	static Activity mActivity;

	public static int setWidth(int screenWidth, int length) {
		int len = (length * screenWidth) / Define.baseWidth;
		return len;
	}

	public static int setHeight(int screenHeight, int length) {
		int len = (length * screenHeight) / Define.baseHeight;
		return len;
	}
}
