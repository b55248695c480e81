/*
 * Back-title cart bar whose reset shows both the search and home buttons before running the base
 * reset.
 */
package com.telvilia.mobile.commonui.gnb.titlebar.view;

import android.content.Context;
import android.view.View;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;

public class BackTitleHomeCartBarType extends BaseTitleBar {

	public BackTitleHomeCartBarType(Context context) {
		super(context, TitleBarStyle.BACK_TITLE_HOME_CART_BAR_TYPE);
	}

	@Override
	protected void resetTitleStyle() {
		// Neither button is null-checked here, unlike BackLeftTitleHomeCartBarType, so both must
		// exist whenever reset runs.
		buttonSearch.setVisibility(View.VISIBLE);
		buttonHome.setVisibility(View.VISIBLE);
        super.resetTitleStyle();
	}

	@Override
	public void initSubclassViews() {
        inflateStub(R.id.layout_left, R.layout.titlebar_left_back_flat);
        inflateStub(R.id.layout_center, R.layout.titlebar_center_title);
        inflateStub(R.id.layout_right, R.layout.titlebar_right_cart_flat);
	}

}
