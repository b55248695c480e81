/*
 * White title bar with a back button and a title whose right slot depends on the hosting activity:
 * a purchase-cancel layout for PurchaseActivityMarker activities, otherwise a close layout.
 */
package com.telvilia.mobile.commonui.gnb.titlebar.view;

import android.content.Context;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.architecture.activity.marker.PurchaseActivityMarker;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.foundation.util.view.ActivityUtil;

public class WhiteGnbBackButtonWithCloseBarType extends BaseTitleBar {
	public WhiteGnbBackButtonWithCloseBarType(Context context) {
		super(context, TitleBarStyle.WHITE_GNB_BACK_BUTTON_WITH_CLOSE_BAR_TYPE);
	}

	@Override
	public void initSubclassViews() {
		inflateStub(R.id.layout_left, R.layout.white_titlebar_left_back);
		inflateStub(R.id.layout_center, R.layout.white_titlebar_title);

		// If findActivity yields null, instanceof is false and the close layout is used.
		if (ActivityUtil.findActivity(context) instanceof PurchaseActivityMarker) {
			inflateStub(R.id.layout_right, R.layout.titlebar_right_purchase_cancel);
		} else {
			inflateStub(R.id.layout_right, R.layout.titlebar_right_close);
		}
	}

	@Override
	protected void onPreInit() {
		// Swaps in the white title-bar root layout.
		layoutResId = R.layout.common_view_titlebar_white;
	}
}
