/*
 * Draws a row of password indicator boxes. The constructor stores the requested count and
 * immediately builds that many image children, each showing the same selector drawable with 8 dp
 * of space on both sides. getViewList returns them in the same left-to-right order they appear on
 * screen.
 */
package com.telvilia.mobile.domain.rocketpay.securitykeypad.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.rocketpay.R;

import java.util.ArrayList;
import java.util.List;

public class PasswordInputDisplayLayout extends LinearLayout {

    private List<View> viewList;
    private int totalViewSize;

    /**
     * totalViewSize must be stored before initView runs because its loop reads it. A count of zero
     * or less leaves both the layout and the list empty.
     */
    public PasswordInputDisplayLayout(Context context, int totalViewSize) {
        super(context);
        this.totalViewSize = totalViewSize;
        initView();
    }

    private View createChildView() {
        ImageView view = new ImageView(getContext());
        int size = WidgetUtil.dpToPx(20);
        view.setMinimumHeight(size);
        view.setMinimumWidth(size);
        view.setImageResource(R.drawable.selector_rocketpay_password_box);
        return view;
    }

    private void initView() {
        viewList = new ArrayList<>();
        for (int i = 0; i < totalViewSize; i++) {
            View view = createChildView();
            viewList.add(view);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

            params.setMargins(WidgetUtil.dpToPx(8), 0, WidgetUtil.dpToPx(8), 0);
            addView(view, params);
        }
    }

    public List<View> getViewList() {
        return viewList;
    }

}
