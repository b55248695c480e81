/*
 * Title bar with a back arrow, a title and a cart button; each reset makes the search button
 * visible, then runs the base reset.
 */
package com.telvilia.mobile.commonui.gnb.titlebar.view;

import android.content.Context;
import android.view.View;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;

public class BackTitleCartBarType extends BaseTitleBar {

	public BackTitleCartBarType(Context context) {
		super(context, TitleBarStyle.BACK_TITLE_CART_BAR_TYPE);
	}

	@Override
	protected void resetTitleStyle() {
		// Set before super, so the base reset can still change this visibility.
		buttonSearch.setVisibility(View.VISIBLE);
        super.resetTitleStyle();
	}

	@Override
	public void initSubclassViews() {
        inflateStub(R.id.layout_left, R.layout.titlebar_left_back_flat);
        inflateStub(R.id.layout_center, R.layout.titlebar_center_title);
        inflateStub(R.id.layout_right, R.layout.titlebar_right_cart_flat);
	}
}
