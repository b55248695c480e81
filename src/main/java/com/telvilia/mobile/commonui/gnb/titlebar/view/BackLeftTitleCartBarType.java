/*
 * Title bar with a back arrow, a title and a flat cart button, under the left-title cart style;
 * its reset is the base reset unchanged.
 */
package com.telvilia.mobile.commonui.gnb.titlebar.view;

import android.content.Context;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;

/**
 * 좌측에 뒤로가기 화살표와 좌측에 타이틀과 우측에 CART 버튼 있는 경우
 */
public class BackLeftTitleCartBarType extends BaseTitleBar {

	public BackLeftTitleCartBarType(Context context) {
		super(context, TitleBarStyle.BACK_LEFT_TITLE_CART_BAR_TYPE);
	}

	@Override
	protected void resetTitleStyle() {
		super.resetTitleStyle();
	}

	/**
	 * Uses the same three layouts as the other back-title cart bars here; only the style passed to
	 * the base differs.
	 */
	@Override
	public void initSubclassViews() {
        inflateStub(R.id.layout_left, R.layout.titlebar_left_back_flat);
        inflateStub(R.id.layout_center, R.layout.titlebar_center_title);
        inflateStub(R.id.layout_right, R.layout.titlebar_right_cart_flat);	
	}
}
