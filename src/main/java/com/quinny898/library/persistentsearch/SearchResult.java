package com.quinny898.library.persistentsearch;

import android.graphics.drawable.Drawable;

/**
 * One row of a {@link SearchBox}'s results: a title, an optional second line and icon, and the
 * caller's extra object, which {@link SearchBox.SearchListener#onSearch(String, Object)} hands
 * back when the row is picked.
 */
public class SearchResult {
	public final String title;
	public final String subtitle;
	public final Drawable icon;
	public final Object extra;

	public SearchResult(String title, String subtitle, Drawable icon, Object extra) {
		this.title = title;
		this.subtitle = subtitle;
		this.icon = icon;
		this.extra = extra;
	}

	@Override
	public String toString() {
		return title;
	}
}
