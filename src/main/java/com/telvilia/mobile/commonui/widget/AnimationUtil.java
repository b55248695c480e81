/*
 * Static helpers that start Android animations on views. There are two styles: a view Animation
 * for fades, and property Animators that change layout height, scale, alpha or a bare float. The
 * height helpers chain into one another, with sentinel defaults, and return the running Animator
 * or null. The other helpers start their animations and return nothing, so callers cannot cancel
 * them.
 */
package com.telvilia.mobile.commonui.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

public class AnimationUtil {
    public static final int DEFAULT_ANIMATION_DURATION = 300;

    /**
     * Fades the view from fully transparent to opaque. delay becomes the start offset in ms, and
     * repeatMode and repeatCount take Animation constants. The listener receives start, repeat and
     * end callbacks.
     */
    public static void startAlphaAnimation(View view, int duration, int delay, int repeatMode, int repeatCount, Animation.AnimationListener listener) {
        AlphaAnimation animation = new AlphaAnimation(0f, 1f);

        animation.setDuration(duration);
        animation.setStartOffset(delay);
        animation.setRepeatMode(repeatMode);
        animation.setRepeatCount(repeatCount);
        animation.setAnimationListener(listener);
        view.startAnimation(animation);
    }

    /**
     * Passes -1 as the duration. The duration >= 0 check then leaves ValueAnimator's default
     * duration in place.
     */
    public static Animator animateViewHeight(View view, int targetHeight) {
        return animateViewHeightWithDuration(view, targetHeight, -1);
    }

    public static Animator animateViewHeightWithDuration(View view, int targetHeight, long duration) {
        return animateViewHeightWithListener(view, targetHeight, duration, null);
    }

    /**
     * Returns null when there is no view, no layout params, or nothing to change; otherwise it
     * returns the started animator. The start value is LayoutParams.height, not the measured
     * height. If params hold MATCH_PARENT (-1) or WRAP_CONTENT (-2), that negative constant
     * becomes the first value, so animating from WRAP_CONTENT to 300 begins at -2.
     */
    public static Animator animateViewHeightWithListener(final View view, final int targetHeight, long duration, Animator.AnimatorListener listener) {
        if (view == null || view.getLayoutParams() == null) {
            return null;
        }

        final int currentHeight = view.getLayoutParams().height;

        // Still reapplies the params, and setLayoutParams asks for a layout pass, so the call
        // always ends with a relayout even when nothing animates.
        if (currentHeight == targetHeight) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = targetHeight;
            view.setLayoutParams(layoutParams);
            return null;
        }

        ValueAnimator animator = ValueAnimator.ofInt(currentHeight, targetHeight);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                // Each frame writes the interpolated int into the same params object and reapplies
                // it. The view relayouts at every step, for example through 0, 60, 180, 240 on the
                // way to 240.
                final int value = (Integer) animator.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = value;
                view.setLayoutParams(layoutParams);
            }
        });

        // A negative duration means keep ValueAnimator's default instead of setting one.
        if (duration >= 0L) {
            animator.setDuration(duration);
        }
        animator.setInterpolator(new FastOutSlowInInterpolator());

        if (null != listener) {
            animator.addListener(listener);
        }

        animator.start();
        return animator;
    }

    /**
     * Animates a bare float and feeds each frame to updateListener. It uses the same rule that a
     * negative duration keeps the default, and it returns nothing.
     */
    public static void animateFloatValues(float from, float to, long duration, Interpolator interpolator, ValueAnimator.AnimatorUpdateListener updateListener) {
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.addUpdateListener(updateListener);

        if (duration >= 0) {
            animator.setDuration(duration);
        }

        animator.setInterpolator(interpolator);
        animator.start();
    }

    /**
     * Pulses the view: scale to bouncingScale in 150 ms with acceleration, then back to 1 in 150
     * ms. For example, 1.2 grows 20% and returns within about 300 ms. The single-value holders
     * start from the view's current scale.
     */
    public static void bounceScale(final View view, final float bouncingScale) {
        final AnimatorSet animatorSet = new AnimatorSet();

        final ObjectAnimator scaleToAnimator = ObjectAnimator.ofPropertyValuesHolder(
                view,
                PropertyValuesHolder.ofFloat("scaleX", bouncingScale),
                PropertyValuesHolder.ofFloat("scaleY", bouncingScale)
        );
        scaleToAnimator.setInterpolator(new AccelerateInterpolator());
        scaleToAnimator.setDuration(150);
        scaleToAnimator.start();

        ObjectAnimator scaleBackAnimator = ObjectAnimator.ofPropertyValuesHolder(
                view,
                PropertyValuesHolder.ofFloat("scaleX", 1f),
                PropertyValuesHolder.ofFloat("scaleY", 1f)
        );
        scaleBackAnimator.setInterpolator(new FastOutSlowInInterpolator());
        scaleBackAnimator.setDuration(150);

        // after() makes the scale-back start only once the scale-to animator ends.
        animatorSet.play(scaleBackAnimator).after(scaleToAnimator);
        animatorSet.start();
    }

    /**
     * Shrinks or grows the view from scale 1 to scaleTo while fading alpha from 1 to 0. Both use
     * the default duration. The set's listener controls visibility: the view is shown at start and
     * removed from layout at the end.
     */
    public static void scaleAndFadeOut(final View view, final float scaleTo) {

        final AnimatorSet animatorSet = new AnimatorSet();

        final ObjectAnimator scaleAnimator = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat("scaleX", 1f, scaleTo),
                PropertyValuesHolder.ofFloat("scaleY", 1f, scaleTo));
        scaleAnimator.setInterpolator(new AccelerateInterpolator());
        scaleAnimator.start();

        final Animator fadeOutAnimator = ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat("alpha", 1f, 0f));
        fadeOutAnimator.setInterpolator(new DecelerateInterpolator());

        // Cancel also sets GONE, so an interrupted fade still hides the view instead of leaving it
        // half-transparent.
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });


        // with() starts the fade together with the scale, so both finish at the same time for
        // equal durations.
        animatorSet.play(fadeOutAnimator).with(scaleAnimator);
        animatorSet.start();
    }
}
