/*
 * Base animator listener that tracks whether an animation has started and not been cancelled. It
 * gives subclasses a single onAnimationFinished hook, which also runs after a cancel.
 */
package com.telvilia.mobile.platform.member.authbridge.view.progressbar.smoothprogressbar;

import android.animation.Animator;

abstract class SimpleAnimatorListener implements Animator.AnimatorListener {

    private boolean cancelled = false;
    private boolean started = false;

    public boolean isRunning() {
        return started && !cancelled;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        cancelled = true;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // The hook runs before started is cleared, so inside it isRunning still reflects the state
        // before the end, or false after a cancel.
        onAnimationFinished(animator);
        started = false;
    }

    protected void onAnimationFinished(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
        cancelled = false;
        started = true;
    }
}
