/*
 * Supplies the clamp values that configure swiping.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget;

public interface SwipeOption {
    float getClamp();

    float getClampRange();

    float getEscapeClamp();
}
