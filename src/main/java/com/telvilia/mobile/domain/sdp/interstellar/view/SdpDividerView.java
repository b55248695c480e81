/*
 * Draws a section divider as a vertical stack of two full-width bars, a 1 dp line above a 9 dp
 * band, and lets its presenter remove it from the layout through hide.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.sdp.interstellar.presenter.SdpDividerPresenter;
import com.telvilia.mobile.foundation.mvp.MvpLinearLayout;

public class SdpDividerView extends MvpLinearLayout<SdpDividerViewInterface, SdpDividerPresenter> implements SdpDividerViewInterface {

    public SdpDividerView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    private void initView(@NonNull Context context) {
        setOrientation(LinearLayout.VERTICAL);

        // 상단의 구분선
        LinearLayout.LayoutParams upperLineParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, WidgetUtil.dpToPx(1));
        View upperLine = new View(context);
        upperLine.setBackgroundColor(WidgetUtil.parseColor("#dddddd"));
        addView(upperLine, upperLineParams);

        // 하단의 구분선
        LinearLayout.LayoutParams lowerLineParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, WidgetUtil.dpToPx(9));
        View lowerLine = new View(context);
        lowerLine.setBackgroundColor(WidgetUtil.parseColor("#eeeeee"));
        addView(lowerLine, lowerLineParams);
    }

    @Override
    @NonNull
    public SdpDividerPresenter createPresenter() {
        // The presenter is keyed by the context's hash code.
        return new SdpDividerPresenter(getContext().hashCode());
    }

    @Override
    public void hide() {
        // GONE, unlike INVISIBLE, also gives up the divider's 10 dp of height.
        setVisibility(GONE);
    }
}
