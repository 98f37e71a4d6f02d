package com.daltario.adapter;

import android.graphics.drawable.Drawable;

/**
 * Holds an icon, title and description for one item, with plain getters and setters.
 */
public class RecyclerItem {
	private Drawable iconDrawable;
	private String titleStr;
	private String descStr;

	public void setIcon(Drawable icon) {
		iconDrawable = icon;
	}

	public void setTitle(String title) {
		titleStr = title;
	}

	public void setDesc(String desc) {
		descStr = desc;
	}

	public Drawable getIcon() {
		return this.iconDrawable;
	}

	public String getTitle() {
		return this.titleStr;
	}

	public String getDesc() {
		return this.descStr;
	}
}
