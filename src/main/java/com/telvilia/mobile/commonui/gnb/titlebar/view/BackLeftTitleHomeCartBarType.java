/*
 * Title bar with a back arrow, a title and a cart button, whose reset hides search and shows home
 * before the base reset runs.
 */
package com.telvilia.mobile.commonui.gnb.titlebar.view;

import android.content.Context;
import android.view.View;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;

/**
 * 좌측에 화살표 좌측에 타이틀과 우측에 Cart 버튼있음
 */
public class BackLeftTitleHomeCartBarType extends BaseTitleBar {

	public BackLeftTitleHomeCartBarType(Context context) {
		super(context, TitleBarStyle.BACK_LEFT_HOME_TITLE_CART_BAR_TYPE);
	}

	/**
	 * Both buttons are null-checked, so a reset before they are assigned skips them instead of
	 * throwing.
	 */
	@Override
	protected void resetTitleStyle() {
        if (buttonSearch != null) {
            buttonSearch.setVisibility(View.GONE);
        }
		if (buttonHome != null) {
			buttonHome.setVisibility(View.VISIBLE);
		}
        // Called last, so any visibility the base reset sets for these buttons wins over the lines
        // above.
        super.resetTitleStyle();
	}

	@Override
	public void initSubclassViews() {
        inflateStub(R.id.layout_left, R.layout.titlebar_left_back_flat);
        inflateStub(R.id.layout_center, R.layout.titlebar_center_title);
        inflateStub(R.id.layout_right, R.layout.titlebar_right_cart_flat);
	}
}
