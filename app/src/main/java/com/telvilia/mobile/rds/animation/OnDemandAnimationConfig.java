/*
 * Exposes one int value, the tag used for an on-demand animator.
 */
package com.telvilia.mobile.rds.animation;

public interface OnDemandAnimationConfig {
    int getTagForOnDemandAnimator();
}
