/*
 * Linear layout manager that turns scroll distance the list cannot consume into an over-scroll
 * offset, shows it by translating a separate target view, and animates the offset back to zero
 * once scrolling goes idle. Each scrollBy override passes the requested and consumed amounts to
 * updateOverScroll, which grows or shrinks startOverScroll or endOverScroll.
 * applyOverScrollTranslation then moves the target and reports 0..1 progress to optional
 * interpolators. The listener from getScrollListener has to be added to the RecyclerView for the
 * spring-back to run, and nothing moves until setOverScrollTarget is called.
 */
package com.telvilia.mobile.commonui.widget.recyclerview.layoutmanager;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.FloatRange;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.foundation.util.view.Dp;

public class OverScrollLinearLayoutManager extends LinearLayoutManager {
    /**
     * Pixel offsets, each limited to threshold plus slack; a leftover that is positive feeds
     * startOverScroll and one that is negative feeds endOverScroll.
     */
    private int endOverScroll = 0;
    private Interpolator endInterpolator;
    private boolean endOverScrollEnabled = true;
    private float endProgress;
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // State 0 is SCROLL_STATE_IDLE: once the user lets go and any fling ends with an
            // offset still present, the target springs back.
            if (newState == 0 && (startOverScroll != 0 || endOverScroll != 0)) {
                animateBack(overScrollTarget);
            }
        }
    };
    private int startOverScroll = 0;
    private Interpolator startInterpolator;
    private boolean startOverScrollEnabled = true;
    private float startProgress;

    /**
     * Past the threshold the offset grows by one pixel per step, until it reaches threshold plus
     * slack; the threshold also scales progress.
     */
    private int overScrollSlack;
    private int overScrollThreshold;

    private View overScrollTarget;

    public OverScrollLinearLayoutManager(Context context) {
        super(context);
        // Pixel values come from 5 dp of slack and 20 dp of threshold, so the feel matches across
        // screen densities.
        this.overScrollSlack = Dp.convertToPixels(context, 5);
        this.overScrollThreshold = Dp.convertToPixels(context, 20);
    }

    /**
     * Receives progress from 0 to 1, the share of the threshold that the offset has reached.
     */
    public interface Interpolator {
        void onInterpolation(@FloatRange(from = 0.0d, to = 1.0d) float f);
    }

    public RecyclerView.OnScrollListener getScrollListener() {
        return this.scrollListener;
    }

    public void setStartOverScrollEnabled(boolean startOverScrollEnabled) {
        this.startOverScrollEnabled = startOverScrollEnabled;
    }

    public void setEndOverScrollEnabled(boolean endOverScrollEnabled) {
        this.endOverScrollEnabled = endOverScrollEnabled;
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        this.startInterpolator = startInterpolator;
    }

    public void setOverScrollTarget(View overScrollTarget) {
        this.overScrollTarget = overScrollTarget;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Whatever super could not scroll is what counts as over-scroll.
        int consumed = super.scrollHorizontallyBy(dx, recycler, state);
        updateOverScroll(dx, consumed);
        return consumed;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int consumed = super.scrollVerticallyBy(dy, recycler, state);
        updateOverScroll(dy, consumed);
        return consumed;
    }

    private void updateOverScroll(int requested, int consumed) {
        // A nonzero remainder means the list hit its limit in the direction of the request.
        int remainder = requested - consumed;
        if (remainder > 0) {
            if (this.startOverScrollEnabled) {
                // past the threshold the over-scroll only grows by one pixel per step
                int unconsumedDelta = remainder;
                // Below the threshold the full remainder is added: with threshold 60, an offset of
                // 10 and a remainder of 20 give 30.
                if (this.overScrollThreshold >= this.startOverScroll) {
                    // Crossing the threshold clamps to it and then adds 1: an offset of 50 and a
                    // remainder of 20 give 61, and later steps add 1 each up to threshold plus
                    // slack.
                    if (this.overScrollThreshold < this.startOverScroll + remainder) {
                        this.startOverScroll = this.overScrollThreshold;
                        unconsumedDelta = 1;
                    }
                } else {
                    unconsumedDelta = 1;
                }
                this.startOverScroll = Math.min(this.startOverScroll + unconsumedDelta, this.overScrollThreshold + this.overScrollSlack);
                applyOverScrollTranslation();
            }
        } else if (remainder < 0) {
            if (this.endOverScrollEnabled) {
                // Same rule mirrored for negative remainders; subtracting the negative delta grows
                // endOverScroll, so an offset of 0 and a remainder of -25 give 25.
                int unconsumedDelta2 = remainder;
                if (this.overScrollThreshold >= this.endOverScroll) {
                    if (this.overScrollThreshold < this.endOverScroll - remainder) {
                        this.endOverScroll = this.overScrollThreshold;
                        unconsumedDelta2 = -1;
                    }
                } else {
                    unconsumedDelta2 = -1;
                }
                this.endOverScroll = Math.min(this.endOverScroll - unconsumedDelta2, this.overScrollThreshold + this.overScrollSlack);
                applyOverScrollTranslation();
            }
        } else if (this.startOverScroll > 0 && requested < 0) {
            this.startOverScroll += requested;
            if (this.startOverScroll < 0) {
                this.startOverScroll = 0;
            }
            applyOverScrollTranslation();
        } else if (this.endOverScroll > 0 && requested > 0) {
            this.endOverScroll -= requested;
            if (this.endOverScroll < 0) {
                this.endOverScroll = 0;
            }
            applyOverScrollTranslation();
        }
    }

    /**
     * Acts only on a target with margin layout params; otherwise nothing moves and the
     * interpolators are not called.
     */
    private void applyOverScrollTranslation() {
        View view = this.overScrollTarget;
        if (view != null && (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            // The axis follows the orientation; startOverScroll moves the target negatively and
            // endOverScroll positively, and if both are set the end value is applied last and
            // wins.
            if (this.startOverScroll > 0) {
                if (canScrollHorizontally()) {
                    view.setTranslationX((float) (-this.startOverScroll));
                } else {
                    view.setTranslationY((float) (-this.startOverScroll));
                }
            }
            if (this.endOverScroll > 0) {
                if (canScrollHorizontally()) {
                    view.setTranslationX((float) this.endOverScroll);
                } else {
                    view.setTranslationY((float) this.endOverScroll);
                }
            }
            // Clears both axes once there is no offset, so no leftover translation stays on the
            // target.
            if (this.startOverScroll == 0 && this.endOverScroll == 0) {
                view.setTranslationX(0.0f);
                view.setTranslationY(0.0f);
            }
            // Progress is capped at the threshold: with threshold 60, an offset of 30 gives 0.5
            // and 75 gives 1.0.
            this.startProgress = ((float) Math.min(this.overScrollThreshold, this.startOverScroll)) / ((float) this.overScrollThreshold);
            if (this.startInterpolator != null) {
                this.startInterpolator.onInterpolation(this.startProgress);
            }
            this.endProgress = ((float) Math.min(this.overScrollThreshold, this.endOverScroll)) / ((float) this.overScrollThreshold);
            if (this.endInterpolator != null) {
                this.endInterpolator.onInterpolation(this.endProgress);
            }
        }
    }

    /**
     * Reads the direction back from the target's current translation: a negative value animates
     * startOverScroll to 0, and a positive one animates endOverScroll to 0.
     */
    private void animateBack(View view) {
        if (view != null && (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            int to;
            ValueAnimator animation;
            if (canScrollHorizontally()) {
                // Negated so that a translation of -40 gives a start animation that runs from 40
                // to 0.
                to = (int) (-view.getTranslationX());
            } else {
                to = (int) (-view.getTranslationY());
            }
            if (to > 0) {
                animation = ValueAnimator.ofInt(new int[]{to, 0});
                animation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        // Each frame writes the animated value into the field and reapplies, so
                        // the translation and the interpolator progress fall together, and
                        // reaching 0 on both offsets resets the translation.
                        startOverScroll = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                        applyOverScrollTranslation();
                    }
                });
                animation.setInterpolator(new FastOutSlowInInterpolator());
                animation.start();
            }
            if (canScrollHorizontally()) {
                // The translation is read again here; it can only be positive when the first
                // branch did not fire.
                to = (int) view.getTranslationX();
            } else {
                to = (int) view.getTranslationY();
            }
            if (to > 0) {
                animation = ValueAnimator.ofInt(new int[]{to, 0});
                animation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        // Mirrors the start animation for endOverScroll, easing out with the same
                        // FastOutSlowIn curve.
                        endOverScroll = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                        applyOverScrollTranslation();
                    }
                });
                animation.setInterpolator(new FastOutSlowInInterpolator());
                animation.start();
            }
        }
    }
}
