/*
 * Title bar with a title and a close button and no left slot; it pads the title after each base
 * reset and lets callers relabel the close button.
 */
package com.telvilia.mobile.commonui.gnb.titlebar.view;

import android.content.Context;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.foundation.util.view.Dp;

/**
 * 클릭시 종료 되는 아이콘 및 중앙 타이틀이 있는 타이틀 바
 */
public class TitleWithCloseBarType extends BaseTitleBar {

	public TitleWithCloseBarType(Context context) {
		super(context, TitleBarStyle.TITLE_WITH_CLOSE_BAR_TYPE);
	}

	@Override
	protected void resetTitleStyle() {
		super.resetTitleStyle();
		if (getTextMainTitle() != null) {
			getTextMainTitle().setPadding(Dp.convertToPixels(getContext(), 16), 0, 0, 0);
		}
	}

	@Override
	public void initSubclassViews() {
		inflateStub(R.id.layout_center, R.layout.titlebar_center_title);
		inflateStub(R.id.layout_right, R.layout.titlebar_right_close);
    }

	/**
	 * DONE and CANCEL get their own strings; CLOSE, null and any other value fall through to the
	 * close string, and the == checks never dereference type, so null does not throw.
	 */
	public void setCloseButtonType(CloseButtonType type) {
		if (type == CloseButtonType.DONE) {
			getButtonCloseText().setText(R.string.description_done);
		} else if (type == CloseButtonType.CANCEL) {
			getButtonCloseText().setText(R.string.str_cancel);
		} else {
			getButtonCloseText().setText(R.string.str_close);
		}
	}

	/**
	 * Labels that can be chosen for the close button through setCloseButtonType.
	 */
	public enum CloseButtonType {
		CLOSE, DONE, CANCEL
	}
}
