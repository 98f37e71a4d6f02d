/*
 * Counts the regions whose third comma-separated field equals LayerNo; a region with fewer than
 * three fields throws.
 */
package com.smart.util;

public class checklayer {
	public static int get(String LayerNo, String[] regions) {
		int getNo = 0;
		for (int i = 0; i < regions.length; i++) {
			String[] array = regions[i].split("[,]");
			if (array[2].equals(LayerNo)) {
				getNo = getNo + 1;
			}
		}
		return getNo;
	}
}
