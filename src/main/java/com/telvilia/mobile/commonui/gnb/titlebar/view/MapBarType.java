/*
 * Map title bar with a back button and a title and no right slot, using its own root layout chosen
 * in onPreInit.
 */
package com.telvilia.mobile.commonui.gnb.titlebar.view;

import android.content.Context;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;

public class MapBarType extends BaseTitleBar {
	public MapBarType(Context context) {
		super(context, TitleBarStyle.MAP_BAR_TYPE);
	}

	@Override
	public void initSubclassViews() {
		inflateStub(R.id.layout_left, R.layout.titlebar_map_left_back);
		inflateStub(R.id.layout_center, R.layout.titlebar_map_center_title);
	}

	@Override
	protected void onPreInit() {
		// Replaces the inherited root layout id with the map title-bar layout.
		layoutResId = R.layout.common_view_titlebar_map;
	}
}
