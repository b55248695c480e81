/*
 * Animator listener base that tracks whether an animation has started and not been cancelled.
 * Subclasses react to the end through onAnimationFinished, which onAnimationEnd calls before it
 * clears the started flag.
 */
package com.telvilia.mobile.commonui.widget.progressbar.smoothprogressbar;

import android.animation.Animator;

/**
 * Simple animation callbacks.
 */
abstract class SimpleAnimatorListener implements Animator.AnimatorListener {

    private boolean started = false;
    private boolean cancelled = false;

    /**
     * True only between a start and the following end, and only if no cancel arrived in between;
     * the next start clears the cancel flag.
     */
    public boolean isActive() {
        return started && !cancelled;
    }

    protected void onAnimationFinished(final Animator animation) {
        // override to react to the end of the animation
    }

    @Override
    public void onAnimationCancel(final Animator animation) {
        cancelled = true;
    }

    /**
     * Final, so subclasses hook in through onAnimationFinished; because started is cleared after
     * that hook, isActive inside it still reflects the running animation, and after a cancel the
     * hook runs too, since Animator calls end after cancel.
     */
    @Override
    public final void onAnimationEnd(final Animator animation) {
        onAnimationFinished(animation);
        started = false;
    }

    @Override
    public void onAnimationRepeat(final Animator animation) {
        // ignore
    }

    @Override
    public void onAnimationStart(final Animator animation) {
        cancelled = false;
        started = true;
    }

}
