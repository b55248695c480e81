/*
 * Title bar with a back arrow, a title and a text confirm button; it passes the same style
 * constant as BackCenterTitleConfirmType but puts a text layout on the right, and keeps the base
 * reset.
 */
package com.telvilia.mobile.commonui.gnb.titlebar.view;

import android.content.Context;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;

public class BackLeftTitleConfirmTextType extends BaseTitleBar {
	public BackLeftTitleConfirmTextType(Context context) {
		super(context, TitleBarStyle.BACK_BUTTON_CENTER_TITLE_CONFIRM);
	}

	@Override
	public void initSubclassViews() {
        inflateStub(R.id.layout_left, R.layout.titlebar_left_back_flat);
        inflateStub(R.id.layout_center, R.layout.titlebar_center_title);
        inflateStub(R.id.layout_right, R.layout.titlebar_right_confirm_text);		
	}

}
