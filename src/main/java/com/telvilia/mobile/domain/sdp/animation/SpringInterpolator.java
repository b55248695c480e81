/*
 * Maps animation progress to a decaying sine wave around 1, which gives an overshoot that settles;
 * tension sets the period of the oscillation.
 */
package com.telvilia.mobile.domain.sdp.animation;

import android.view.animation.Interpolator;

/**
 * 스프링 효과를 위한 Interpolator
 */
public class SpringInterpolator implements Interpolator {
    private final float tension;

    /**
     * tension 기본값 0.4설정
     */
    public SpringInterpolator() {
        this.tension = 0.4f;
    }

    public SpringInterpolator(final float tension) {
        this.tension = tension;
    }

    /**
     * At input 0 the phase is 2π(−t/4)/t = −π/2 for any nonzero tension, so the result is 0. With
     * tension 0.4 at input 1, the phase is 4.5π and the decay is 2^−10, so the result is about
     * 1.001. Tension must be nonzero because it is a divisor.
     */
    @Override
    public float getInterpolation(final float input) {
        final double separator = Math.pow(2, -10 * input);
        final double body = Math.PI * 2.0f * (input - tension/4) / tension;

        final float interpolator = (float)((separator * Math.sin(body)) + 1);
        return interpolator;
    }
}
