/*
 * Shows point history with the purchase-history list by cutting each point row down to the three
 * columns that list draws.
 */
package com.daltario.adapter;

import android.app.Activity;

/**
 * Point history list over appPoint.List rows: date, item name and points per row, on the purchase
 * history's three columns.
 */
public class StorePointAdapter extends StoreHistoryAdapter {

	public StorePointAdapter(Activity a, String[][] list) {
		super(a, columns(list));
	}

	/** Row columns 7 CRE_DATE, 3 ITEM_NM and 4 POINT, in that order; null stays null. */
	static String[][] columns(String[][] list) {
		if (list == null) return null;
		String[][] rows = new String[list.length][];
		for (int i = 0; i < list.length; i++) {
			// Each input row needs at least eight columns; the new rows are fresh arrays, so the
			// input rows are left unchanged.
			rows[i] = new String[] {list[i][7], list[i][3], list[i][4]};
		}
		return rows;
	}
}
