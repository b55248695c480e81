/*
 * Title bar with a back arrow, a title and a clear-all text button, and it exposes that button
 * through getClearBt.
 */
package com.telvilia.mobile.commonui.gnb.titlebar.view;

import android.content.Context;
import android.widget.TextView;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;

/**
 * 좌측에 끌꺽임 화살표와 좌측에 타이틀과 우측에 전체삭제 버튼이있는 경우
 */
public class BackLeftTitleClearAllBarType extends BaseTitleBar {
    /**
     * Null until initSubclassViews runs, and also null if no view with the clear-all id is found.
     */
    protected TextView clearBt;

    public BackLeftTitleClearAllBarType(Context context) {
        super(context, TitleBarStyle.BACK_TITLE_CLEAR_ALL_BAR_TYPE);
    }

    public TextView getClearBt() {
        return clearBt;
    }

    @Override
    public void initSubclassViews() {
        inflateStub(R.id.layout_left, R.layout.titlebar_left_back_flat);
        inflateStub(R.id.layout_center, R.layout.titlebar_center_title);
        inflateStub(R.id.layout_right, R.layout.titlebar_right_clear_all);
        // Looked up only after the right slot is filled, so the clear-all layout is already in the
        // tree.
        clearBt = (TextView) findViewById(R.id.button_clear_all);
    }
}
