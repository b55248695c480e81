/*
 * Builds a list adapter for a context and item list. Every overload funnels into the four-argument
 * one, which creates a new adapter with an optional category name and then sets its edit mode, so
 * each call returns a fresh instance.
 */
package com.telvilia.mobile.commonui.widget.list.adapter;

import android.content.Context;

import com.telvilia.mobile.common.dto.ListItemEntity;

import java.util.List;

public class AdapterFactory {
	private AdapterFactory() {
	}

	public static BaseItemAdapter createAdapter(final Context context, final List<ListItemEntity> items) {
		return createAdapter(context, items, null, false);
	}

	public static BaseItemAdapter createAdapter(final Context context, final List<ListItemEntity> items, final String categoryName, final boolean editMode) {
	    CoupangListAdapter adapter = new CoupangListAdapter(context, items, categoryName);
	    adapter.setEditMode(editMode);
		return adapter;
	}

	public static BaseItemAdapter createAdapter(final Context context, final List<ListItemEntity> items, final boolean editMode) {
		return createAdapter(context, items, null, editMode);
	}
}
