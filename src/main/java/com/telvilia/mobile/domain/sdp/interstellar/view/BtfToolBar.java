/*
 * Shows a small vertical toolbar with a zoom button and a go-to-top button, whose clicks go to a
 * BtfToolBarPresenter. The presenter picks the style through setStyle and shows or hides the bar
 * through showToolBar and hideToolBar. Hiding sets a 42 dp bottom padding; showing clears it,
 * either at once or by animating it from 42 dp down to 0 when slide animation has been enabled
 * with setShouldSlideAnimation.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.interstellar.presenter.BtfToolBarPresenter;
import com.telvilia.mobile.domain.sdp.view.BtfToolBarView;
import com.telvilia.mobile.foundation.mvp.MvpLinearLayout;
import com.telvilia.mobile.foundation.util.view.Dp;

public class BtfToolBar extends MvpLinearLayout<BtfToolBarView, BtfToolBarPresenter> implements BtfToolBarView {
    @BindView(R.id.zoom_img)
    ImageView zoomView;
    @BindView(R.id.top_img)
    ImageView gotoTopView;
    private boolean shouldSlideAnimation = false;

    public BtfToolBar(@NonNull Context context) {
        super(context);
        initView();
    }

    public BtfToolBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BtfToolBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void updatePaddingFromAnimator(ValueAnimator animator) {
        // Applies the animator's current integer value as bottom padding, so each frame moves the
        // content a step.
        this.setPadding(0, 0, 0, (int) animator.getAnimatedValue());
    }

    private void initView() {
        ButterKnife.bind(this, LinearLayout.inflate(getContext(), R.layout.sdp_view_flexiblepdp_zoom, this));
        setOrientation(LinearLayout.VERTICAL);
    }

    @Override
    public void setStyle(int sdpCategory) {
        // Category 1 hides the zoom button and uses the alternative top button background; every
        // other value shows zoom with the detail background.
        if(sdpCategory == 1) {
            zoomView.setVisibility(GONE);
            gotoTopView.setBackgroundResource(com.telvilia.mobile.commonui.R.drawable.plp_btn_top_hc);
        }else {
            zoomView.setVisibility(VISIBLE);
            gotoTopView.setBackgroundResource(com.telvilia.mobile.commonui.R.drawable.detail_btn_top_hc);
        }
    }

    @Override
    public void showToolBar() {
        if(shouldSlideAnimation) {
            // The animation always starts from 42 dp, whatever the current padding, and runs 500
            // ms to reach 0, for example about 84 px to 0 on a 2x density screen.
            ValueAnimator slideAnimator = ValueAnimator.ofInt(Dp.toPxByView(this, 42), 0);
            slideAnimator.setDuration(500);
            slideAnimator.addUpdateListener(animation -> updatePaddingFromAnimator(animation));
            slideAnimator.start();
        }else{
            setPadding(0, 0, 0, 0);
        }
    }
    @Override
    public void hideToolBar() {
        // Hiding is immediate, with no animation, even when slide animation is enabled.
        setPadding(0, 0, 0, Dp.toPxByView(this, 42));
    }

    @OnClick(R.id.zoom_img)
    void OnZoomClick(@NonNull View v) {
        presenter.onZoomClick();
    }

    @OnClick(R.id.top_img)
    void OnTopClick(@NonNull View v) {
        presenter.onGoToTopClick();
    }

    @NonNull
    @Override
    public BtfToolBarPresenter createPresenter() {
        // The presenter is built with the hosting Context's hash code.
        return new BtfToolBarPresenter(getContext().hashCode());
    }

    /**
     * Only read by showToolBar, so it must be set before the next show for the animation to apply.
     */
    public void setShouldSlideAnimation(boolean shouldSlideAnimation) {
        this.shouldSlideAnimation = shouldSlideAnimation;
    }
}
