/*
 * Holds two shared long constants: the delay before an animation starts and the animation's
 * length.
 */
package com.telvilia.mobile.domain.sdp.util;

public final class AtfScrollerLayoutManagerKt {
    public static final long DEFAULT_ANIMATION_START_DELAY = 700L;
    public static final long DEFAULT_ANIMATION_DURATION = 300L;
}
