/*
 * Title bar for the back-GNB fresh-logo style: it uses the common white title bar layout and
 * inflates the fresh logo layout into the center slot. Background color changes also reach the
 * logo container.
 */
package com.telvilia.mobile.domain.plp.widget;

import android.content.Context;
import android.view.View;

import androidx.annotation.ColorInt;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar;

public class BackGnbFreshLogoType extends BaseTitleBar {

	public BackGnbFreshLogoType(Context context) {
		super(context, TitleBarStyle.BACK_GNB_FRESH_LOGO);
	}

	@Override
	public void inflateTitleBarViews() {
		inflateInto(R.id.layout_center, com.telvilia.mobile.domain.plp.R.layout.titlebar_left_fresh_logo);
	}

	@Override
	protected void initLayoutResource() {
		layoutResId = R.layout.common_view_titlebar_white;
	}

	/**
	 * The logo container is painted as well so it matches the bar; it is skipped while the view is
	 * not found.
	 */
	@Override
	public void setBackgroundColor(@ColorInt int backgroundColor) {
		super.setBackgroundColor(backgroundColor);

		View logoContainer = findViewById(R.id.logo_container);
		if (logoContainer != null) {
			logoContainer.setBackgroundColor(backgroundColor);
		}
	}
}
