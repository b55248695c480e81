/*
 * Deprecated dark close-title cart bar with close on the left, a title in the center and cart on
 * the right; search is shown on each reset before the base reset.
 */
package com.telvilia.mobile.commonui.gnb.titlebar.view;

import android.content.Context;
import android.view.View;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;

@Deprecated
public class CloseTitleCartDarkBarType extends BaseTitleBar {

	public CloseTitleCartDarkBarType(Context context) {
		super(context, TitleBarStyle.CLOSE_TITLE_CART_DARK_BAR_TYPE);
	}

	@Override
	protected void resetTitleStyle() {
		buttonSearch.setVisibility(View.VISIBLE);
        super.resetTitleStyle();
	}

	@Override
	public void initSubclassViews() {
		// Uses the same flat layouts as CloseTitleCartBarType; only the style passed to the base
		// differs.
		inflateStub(R.id.layout_left, R.layout.titlebar_left_close_flat);
		inflateStub(R.id.layout_center, R.layout.titlebar_center_title);
		inflateStub(R.id.layout_right, R.layout.titlebar_right_cart_flat);

	}
}
