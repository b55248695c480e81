/*
 * Title bar pairing a back arrow and a centered title with a directory control on the right.
 */
package com.telvilia.mobile.commonui.gnb.titlebar.view;

import android.content.Context;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;

public class BackCenterTitleDirectoryType extends BaseTitleBar {

	public BackCenterTitleDirectoryType(Context context) {
		super(context, TitleBarStyle.BACK_BUTTON_CENTER_TITLE_DIRECTORY);
	}

	/**
	 * This override adds nothing beyond the base reset, so this style looks the same as the base
	 * after a reset.
	 */
	@Override
	protected void resetTitleStyle() {
        super.resetTitleStyle();
	}

	@Override
	public void initSubclassViews() {
		inflateStub(R.id.layout_left, R.layout.titlebar_left_back_flat);
		inflateStub(R.id.layout_center, R.layout.titlebar_center_title);
		inflateStub(R.id.layout_right, R.layout.titlebar_right_directory);
	}

}
