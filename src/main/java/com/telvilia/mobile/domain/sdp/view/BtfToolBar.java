/*
 * A vertical toolbar with two image buttons, zoom and go-to-top, that forwards taps to a
 * BtfToolBarPresenter. Each of the three constructors runs initView, which inflates the layout
 * into this view and binds both buttons. The presenter calls setStyle to choose between two looks.
 */
package com.telvilia.mobile.domain.sdp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.R2;
import com.telvilia.mobile.domain.sdp.presenter.BtfToolBarPresenter;
import com.telvilia.mobile.foundation.mvp.MvpLinearLayout;

public class BtfToolBar extends MvpLinearLayout<BtfToolBarPresenter> implements BtfToolBarView {

    @BindView(R2.id.top_img)
    ImageView gotoTopView;

    @BindView(R2.id.zoom_img)
    ImageView zoomView;

    @Override
    public BtfToolBarPresenter createPresenter() {
        return buildPresenter();
    }

    public BtfToolBar(final Context context) {
        super(context);
        initView();
    }

    public BtfToolBar(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BtfToolBar(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public BtfToolBarPresenter buildPresenter() {
        // The presenter gets the hosting Context's hash code as its only argument.
        return new BtfToolBarPresenter(getContext().hashCode());
    }

    private void initView() {
        // Inflation comes before binding so that the button fields get filled.
        ButterKnife.bind(this, inflate(getContext(), R.layout.flexiblepdp_zoom, this));
        setOrientation(VERTICAL);
    }

    @OnClick(R2.id.zoom_img)
    void OnZoomClick(View view) {
        // Both click handlers ignore the clicked view and only notify the presenter.
        presenter.onZoomClick();
    }

    @OnClick(R2.id.top_img)
    void OnTopClick(View view) {
        presenter.onGotoTopClick();
    }

    @Override
    public void setStyle(final int style) {
        // style 1 hides the zoom button and uses the list-page top button
        if (style == 1) {
            zoomView.setVisibility(GONE);
            gotoTopView.setBackgroundResource(com.telvilia.mobile.commonui.R.drawable.plp_btn_top);
        } else {
            // Any style other than 1, for example 0 or 2, shows the zoom button and the
            // detail-page top button.
            zoomView.setVisibility(VISIBLE);
            gotoTopView.setBackgroundResource(com.telvilia.mobile.commonui.R.drawable.detail_btn_top);
        }
    }
}
