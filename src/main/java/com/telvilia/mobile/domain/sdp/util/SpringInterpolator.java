/*
 * Interpolator that gives a damped oscillation settling toward 1, with period setting the length
 * of each swing.
 */
package com.telvilia.mobile.domain.sdp.util;

import android.view.animation.Interpolator;

public class SpringInterpolator implements Interpolator {
    private final float period;

    public SpringInterpolator(float period) {
        this.period = period;
    }

    @Override
    public float getInterpolation(float input) {
        return (float) (Math.pow(2, -10 * input) * Math.sin((2 * Math.PI * (input - (period / 4))) / period) + 1);
    }
}
