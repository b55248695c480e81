/*
 * Single no-argument callback, onAnimationEnd, with no return value.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.util;

public interface ProgressAnimatorListener {
    void onAnimationEnd();
}
