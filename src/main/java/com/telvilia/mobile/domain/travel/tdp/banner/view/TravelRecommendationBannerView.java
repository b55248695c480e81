/*
 * Slide-in banner view. updateAndShow fills the message and button from a
 * TravelRecommendationBannerVO, then show makes the root visible and animates translationY from a
 * dimension offset back to 0 over 300 ms. A touch-down on the layout, or a call to hide, animates
 * the root out to that offset and sets it GONE when the animation ends. The visible flag changes
 * at the start of show and hide, not when the animations finish. The button passes its scheme to
 * the scheme handler obtained through a Hilt entry point.
 */
package com.telvilia.mobile.domain.travel.tdp.banner.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher;
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.databinding.TravelViewRecommndationBannerBinding;
import com.telvilia.mobile.domain.travel.tdp.banner.data.TravelRecommendationBannerVO;
import com.telvilia.mobile.foundation.util.StringUtil;

import dagger.hilt.android.EntryPointAccessors;

public class TravelRecommendationBannerView extends FrameLayout {
    private TravelViewRecommndationBannerBinding binding;
    private View root;

    /**
     * Records the last requested state. It is set before any animation runs, so it can read false
     * while the banner is still sliding out.
     */
    private boolean visible = false;
    /**
     * Both animators are built on first use and then reused on later calls.
     */
    private ObjectAnimator showAnimator;
    private ObjectAnimator hideAnimator;


    public TravelRecommendationBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TravelRecommendationBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * The listener captures the scheme, so each updateAndShow registers a listener for the latest
     * scheme.
     */
    private void bindButtonClick(final String scheme) {
        ClickHookDispatcher.setOnClickListener(binding.linkButton, new OnClickListener() {
            @Override
            public void onClick(View v) {
                openScheme(scheme);
            }
        });
    }


    private void initView(Context context) {
        // Inflates with attachToParent true, so the layout is added into this FrameLayout. This
        // must happen before bindTouchHide, which reads binding.layout.
        binding = TravelViewRecommndationBannerBinding.inflate(LayoutInflater.from(context), this, true);
        root = binding.getRoot();
        bindTouchHide();
    }

    private void bindTouchHide() {
        TouchHookDispatcher.setViewOnTouchListener(binding.layout, new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Consumes only ACTION_DOWN, so the first touch hides the banner. Other events
                // return false and are not consumed here.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    hide();
                    return true;
                }
                return false;
            }
        });
    }

    private void openScheme(String scheme) {
        // Looks up the entry point from the application on every click instead of caching it.
        CommonModuleEntryPoint commonModuleEntryPoint = EntryPointAccessors.fromApplication(getContext(), CommonModuleEntryPoint.class);
        commonModuleEntryPoint.getSchemeHandler().handleUrl(getContext(), scheme);
    }

    private boolean isValid(TravelRecommendationBannerVO travelRecommendationBannerVO) {
        if (travelRecommendationBannerVO == null) {
            return false;
        }

        // If content, scheme or title is empty by StringUtil.isAnyEmpty, the whole VO is rejected.
        if (StringUtil.isAnyEmpty(travelRecommendationBannerVO.getContent(),
                travelRecommendationBannerVO.getButtonScheme(), travelRecommendationBannerVO.getButtonTitle())) {
            return false;
        }
        return true;
    }

    private void setButton(TravelRecommendationBannerVO bannerVO) {
        binding.linkButton.setText(bannerVO.getButtonTitle());
        bindButtonClick(bannerVO.getButtonScheme());
    }

    private void setContent(TravelRecommendationBannerVO bannerVO) {
        binding.contentText.setText(bannerVO.getContent());
    }

    public void hide() {
        // Without an inflated root there is nothing to animate.
        if (root == null) {
            return;
        }

        visible = false;
        if (hideAnimator == null) {
            // Slides from 0 out to the dimension offset with deceleration. The dimension is read
            // only once, when the animator is first built.
            hideAnimator = ObjectAnimator.ofFloat(root, "translationY", 0, getContext().getResources().getDimension(R.dimen.travel_recommendation_banner_animator)).setDuration(300);
            hideAnimator.setInterpolator(new DecelerateInterpolator());
            hideAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Set GONE only after the slide-out, so the banner stays visible while it
                    // moves.
                    root.setVisibility(GONE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
        }
        hideAnimator.start();
    }

    public boolean isVisible() {
        return visible;
    }

    /**
     * Content and button are set before show, so the banner appears with the new values. Invalid
     * input returns early and leaves the current state unchanged.
     */
    public void updateAndShow(TravelRecommendationBannerVO travelRecommendationBannerVO) {
        if (!isValid(travelRecommendationBannerVO)) {
            return;
        }
        setContent(travelRecommendationBannerVO);
        setButton(travelRecommendationBannerVO);
        show();
    }

    public void show() {
        if (root == null) {
            return;
        }

        // Made visible before the animator starts so the slide-in can be seen. This animator has
        // no interpolator set.
        root.setVisibility(VISIBLE);
        visible = true;

        if (showAnimator == null) {
            showAnimator = ObjectAnimator.ofFloat(root, "translationY", getContext().getResources().getDimension(R.dimen.travel_recommendation_banner_animator), 0).setDuration(300);
        }
        showAnimator.start();
    }
}
