/*
 * Title bar with a back arrow, a centered title and a share button on the right, registered under
 * the right-side share bar style.
 */
package com.telvilia.mobile.commonui.gnb.titlebar.view;

import android.content.Context;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;

public class BackCenterTitleShareBarType extends BaseTitleBar {

	public BackCenterTitleShareBarType(Context context) {
		super(context, TitleBarStyle.BACK_BUTTON_WITH_RIGHT_SHARE_BAR_TYPE);
	}

	@Override
	protected void resetTitleStyle() {
        super.resetTitleStyle();
	}

	/**
	 * Only the right-slot layout differs from the back-and-title bars around it.
	 */
	@Override
	public void initSubclassViews() {
        inflateStub(R.id.layout_left, R.layout.titlebar_left_back_flat);
        inflateStub(R.id.layout_center, R.layout.titlebar_center_title);
        inflateStub(R.id.layout_right, R.layout.titlebar_right_share);
	}
}
