/*
 * Animates a view's layout-params width to a target value and returns the started animator so the
 * caller can cancel or track it. Each animation frame writes the current value back through
 * setLayoutParams, and the FastOutSlowInInterpolator accelerates, then slows near the end.
 */
package com.telvilia.mobile.domain.advertising.common.util;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AnimationUtil {

    @Nullable
    public static Animator animateWidth(@Nullable final View view, final int endWidth, final long durationMs,
                                        @Nullable Animator.AnimatorListener listener) {
        // Null is returned both here and when no animation is needed, so a null result does not
        // mean failure.
        if (view == null || view.getLayoutParams() == null) {
            return null;
        }

        final int startValue = view.getLayoutParams().width;
        if (startValue != endWidth) {
            final ValueAnimator animator = ValueAnimator.ofInt(startValue, endWidth);
            animator.addUpdateListener(animation -> updateViewWidth(view, animation));
            // A negative duration keeps the animator's default duration.
            if (durationMs >= 0) {
                animator.setDuration(durationMs);
            }
            animator.setInterpolator(new FastOutSlowInInterpolator());
            if (listener != null) {
                animator.addListener(listener);
            }
            animator.start();
            return animator;
        } else {
            // The width already matches, so the params are reassigned without animating, and the
            // listener is never called in this case.
            final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.width = endWidth;
            view.setLayoutParams(layoutParams);
            return null;
        }
    }

    private static void updateViewWidth(@NotNull final View view, @NotNull final ValueAnimator animation) {
        // ofInt produces Integer values, so this unboxes the frame's width; the setLayoutParams
        // call is what makes the new width lay out again.
        int animatedValue = (int) animation.getAnimatedValue();
        final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = animatedValue;
        view.setLayoutParams(layoutParams);
    }
}
