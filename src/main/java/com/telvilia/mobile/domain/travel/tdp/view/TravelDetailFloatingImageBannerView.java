/*
 * A frame layout holding a floating image banner that slides down into view once and later slides
 * back up. loadFloatingBanner loads the image from the source's floating banner URL. showBanner
 * plays the slide-in, sets up a delayed call to hideBanner and records in TravelSharedPref that
 * the banner was shown, so later calls return early. Lifting a finger on the banner, or the delay
 * running out, calls hideBanner. That plays the slide-out and hides the view when it ends.
 */
package com.telvilia.mobile.domain.travel.tdp.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import com.telvilia.mobile.common.clickhook.TouchHookDispatcher;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.databinding.TravelFragmentDetailFloatingImageBannerBinding;
import com.telvilia.mobile.domain.travel.model.preference.TravelSharedPref;
import com.telvilia.mobile.domain.travel.tdp.model.source.TravelDetailPageContentsAccommodationSource;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.image.loader.ImageLoader;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import java.util.concurrent.TimeUnit;

public class TravelDetailFloatingImageBannerView extends FrameLayout {

    private TravelFragmentDetailFloatingImageBannerBinding binding;

    /**
     * Set true by showBanner and false as soon as hideBanner starts, before the slide-out
     * finishes.
     */
    private boolean bannerVisible = false;
    /**
     * Both animators are created on first use and kept, so later shows and hides replay the same
     * animator objects.
     */
    private ObjectAnimator slideInAnimator;
    private ObjectAnimator slideOutAnimator;

    public TravelDetailFloatingImageBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }

    private void setupTouchListener() {
        TouchHookDispatcher.setViewOnTouchListener(binding.floatingImageBanner, new OnTouchListener () {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_UP hides the banner and returns true. Other actions return false and
                // are left to the view's own handling.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    hideBanner();
                    return true;
                }
                return false;
            }
        });
    }

    private void initLayout() {
        // Inflated with attach set to true, so the layout's root becomes a child of this frame.
        binding = TravelFragmentDetailFloatingImageBannerBinding.inflate(LayoutInflater.from(getContext()), this, true);
        setupTouchListener();
    }

    /**
     * Callback for the delayed emission; the emitted value is ignored.
     */
    private void onDelayElapsed(Integer ignored) {
        hideBanner();
    }

    /**
     * Each call restarts the slide-out, which moves from translationY 0 to minus pxToDp(130) over
     * 300 ms and ends with the banner GONE.
     */
    public void hideBanner() {
        if (binding.floatingImageBanner == null) { return; }

        bannerVisible = false;

        if (slideOutAnimator == null) {
            float originY = 0.F;
            // The negative offset moves the banner up by pxToDp(130), so it ends above its resting
            // place.
            float targetY = -WidgetUtil.pxToDp(130);
            slideOutAnimator = ObjectAnimator.ofFloat(
                binding.floatingImageBanner,
                "translationY",
                originY,
                targetY
            ).setDuration(300);

            slideOutAnimator.setInterpolator(new DecelerateInterpolator());
            slideOutAnimator.addListener(new Animator.AnimatorListener() {
                @Override public void onAnimationStart(Animator animation) { }
                @Override public void onAnimationEnd(Animator animation) {
                    // The banner is hidden only when the animation ends, so it stays drawn while
                    // it slides out.
                    binding.floatingImageBanner.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
        }

        slideOutAnimator.start();
    }

    public boolean isBannerVisible() {
        return bannerVisible;
    }

    /**
     * Does nothing when the source, its floating banner or the banner's URL is missing or empty.
     * Otherwise it loads the image untransformed, with a blank placeholder; loading alone does not
     * show the banner.
     */
    public void loadFloatingBanner(TravelDetailPageContentsAccommodationSource source) {
        if (source == null || source.getPensionFloatingBanner() == null
            || !StringUtil.isNotEmpty(source.getPensionFloatingBanner().getUrl())) { return; }

        ImageLoader.newRequester().load(source.getPensionFloatingBanner().getUrl())
            .placeholder(R.drawable.travel_blank_img_hc)
            .dontTransform()
            .into(binding.floatingImageBanner);
    }

    public void showBanner() {
        // This preference flag limits the banner to one showing. The flag is set at the end of
        // this method, after the hide has been scheduled.
        if (TravelSharedPref.isFloatingBannerShown()) { return; }

        if (binding.floatingImageBanner == null) { return; }

        // The banner is made visible before the slide-in because the slide-out listener leaves it
        // GONE.
        binding.floatingImageBanner.setVisibility(View.VISIBLE);
        bannerVisible = true;

        if (slideInAnimator == null) {
            // Mirrors the slide-out: from minus pxToDp(130) down to 0 over 300 ms. No interpolator
            // is set here, unlike the slide-out.
            float originY = -WidgetUtil.pxToDp(130);
            float targetY = 0.F;

            slideInAnimator = ObjectAnimator.ofFloat(
                binding.floatingImageBanner,
                "translationY",
                originY,
                targetY
            ).setDuration(300);

        }

        slideInAnimator.start();

        // hide the banner again after three seconds
        Observable.l0(1).w(3L, TimeUnit.SECONDS)
            .r0(AndroidSchedulers.mainThread())
            .subscribe(this::onDelayElapsed);

        TravelSharedPref.setFloatingBannerShown();
    }

}
