/*
 * Title bar with a back arrow on the left, a title in the center and a flat confirm button on the
 * right, built by filling the three slots in initSubclassViews.
 */
package com.telvilia.mobile.commonui.gnb.titlebar.view;

import android.content.Context;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;

/**
 * 타이틀바에 끌꺽임 화살표와 중앙에 타이틀과 오른쪽에 확인버튼이있는 경우
 */
public class BackCenterTitleConfirmType extends BaseTitleBar {

    public BackCenterTitleConfirmType(Context context) {
        super(context, TitleBarStyle.BACK_BUTTON_CENTER_TITLE_CONFIRM);
    }

    /**
     * Only delegates, so reset styling is the base reset unchanged.
     */
    @Override
    protected void resetTitleStyle() {
        super.resetTitleStyle();
    }

    @Override
    public void initSubclassViews() {
        inflateStub(R.id.layout_left, R.layout.titlebar_left_back_flat);
        inflateStub(R.id.layout_center, R.layout.titlebar_center_title);
        inflateStub(R.id.layout_right, R.layout.titlebar_right_confirm_flat);
    }
}
