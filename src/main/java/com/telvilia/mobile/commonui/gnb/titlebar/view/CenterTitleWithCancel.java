/*
 * Title bar with a centered title and a cancel button and no left slot, whose reset adds left
 * padding to the title.
 */
package com.telvilia.mobile.commonui.gnb.titlebar.view;

import android.content.Context;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.foundation.util.view.Dp;

/**
 * 중앙에 타이틀을 가지고 좌측에 Back 버튼이 없음
 * 우측에 취소 버튼이 있는 형태.
 */
public class CenterTitleWithCancel extends BaseTitleBar {
    public CenterTitleWithCancel(Context context) {
        super(context, TitleBarStyle.CENTER_TITLE_WITH_CANCEL);
    }

	@Override
	protected void resetTitleStyle() {
		super.resetTitleStyle();
		// Runs after super, so the padding is applied on top of what the base reset set; skipped
		// when the title view is absent.
		if (getTextMainTitle() != null) {
			// setPadding also sets top, right and bottom padding to zero.
			getTextMainTitle().setPadding(Dp.convertToPixels(getContext(), 16), 0, 0, 0);
		}
	}

	@Override
	protected void initSubclassViews() {
		inflateStub(R.id.layout_center, R.layout.titlebar_center_title);
		inflateStub(R.id.layout_right, R.layout.titlebar_right_cancel_flat);
	}
}
