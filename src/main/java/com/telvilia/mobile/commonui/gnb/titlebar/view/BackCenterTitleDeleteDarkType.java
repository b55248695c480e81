/*
 * Dark-theme title bar with a back arrow, a centered title and a delete button, each slot given
 * its layout through inflateStub.
 */
package com.telvilia.mobile.commonui.gnb.titlebar.view;

import android.content.Context;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;

public class BackCenterTitleDeleteDarkType extends BaseTitleBar {

	public BackCenterTitleDeleteDarkType(Context context) {
		super(context, TitleBarStyle.BACK_BUTTON_CENTER_TITLE_DELETE_DARK_THEME_TYPE);
	}

	@Override
	protected void resetTitleStyle() {
	    super.resetTitleStyle();
	}

	/**
	 * Slots are filled left, center, right, and each call pairs one slot id with one layout.
	 */
	@Override
	public void initSubclassViews() {
        inflateStub(R.id.layout_left, R.layout.titlebar_left_back_flat);
        inflateStub(R.id.layout_center, R.layout.titlebar_center_title);
        inflateStub(R.id.layout_right, R.layout.titlebar_right_delete);
	}

}
