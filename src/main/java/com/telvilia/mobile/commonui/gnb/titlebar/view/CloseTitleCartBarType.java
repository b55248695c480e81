/*
 * Title bar with a close button on the left, a title and a cart button, registered under the
 * back-title cart style, whose reset shows search before the base reset.
 */
package com.telvilia.mobile.commonui.gnb.titlebar.view;

import android.content.Context;
import android.view.View;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;

/**
 * 좌측에 Close 버튼이 있고 우측에 Cart 버튼이 있음
 * 
 */
public class CloseTitleCartBarType extends BaseTitleBar {

	public CloseTitleCartBarType(Context context) {
		super(context, TitleBarStyle.BACK_TITLE_CART_BAR_TYPE);
	}

	@Override
	protected void resetTitleStyle() {
		// Not null-checked, so the search button must exist whenever reset runs.
		buttonSearch.setVisibility(View.VISIBLE);
        super.resetTitleStyle();
	}

	@Override
	public void initSubclassViews() {
        inflateStub(R.id.layout_left, R.layout.titlebar_left_close_flat);
        inflateStub(R.id.layout_center, R.layout.titlebar_center_title);
        inflateStub(R.id.layout_right, R.layout.titlebar_right_cart_flat);
	}
}
