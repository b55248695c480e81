/*
 * Bar with a menu button, a centered flat logo and a cart button; reset runs the base reset first,
 * then hides the delimiter line.
 */
package com.telvilia.mobile.commonui.gnb.titlebar.view;

import android.content.Context;
import android.view.View;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;

public class MenuLogoSearchCartBarType extends BaseTitleBar {

	public MenuLogoSearchCartBarType(Context context) {
		super(context, TitleBarStyle.MENU_LOGO_SEARCH_CART_BAR_TYPE);
	}
	
	@Override
	protected void resetTitleStyle() {
		super.resetTitleStyle();
		// Runs after super, so the line stays hidden even if the base reset shows it.
		getDelimiterLine().setVisibility(View.GONE);
	}

	@Override
	public void initSubclassViews() {
        inflateStub(R.id.layout_left, R.layout.titlebar_left_menu_flat);
        inflateStub(R.id.layout_center, R.layout.titlebar_center_logo_flat);
        inflateStub(R.id.layout_right, R.layout.titlebar_right_cart_flat);
	}

}
