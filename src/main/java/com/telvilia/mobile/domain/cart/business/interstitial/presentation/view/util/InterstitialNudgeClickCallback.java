/*
 * Single-method callback that takes the NudgeView a click concerns, declared non-null.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.util;

import com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.widget.NudgeView;

import org.jetbrains.annotations.NotNull;

public interface InterstitialNudgeClickCallback {
    void clickCallback(@NotNull NudgeView v);
}
