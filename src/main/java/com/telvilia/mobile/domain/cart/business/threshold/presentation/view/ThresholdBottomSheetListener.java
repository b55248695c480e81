/*
 * Callbacks that the threshold bottom sheet uses to send the user either to checkout, with a
 * required landing URL, optional logging and a local-item flag, or to an interstitial screen
 * described by its landing info.
 */
package com.telvilia.mobile.domain.cart.business.threshold.presentation.view;

import com.telvilia.mobile.domain.cart.common.interstitial.InterstitialLandingInfo;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ThresholdBottomSheetListener {

    void gotoCheckout(@NotNull String landingUrl, @Nullable Map<String, ?> logging, boolean isCoupangLocalItem);

    void gotoInterstitial(@NotNull InterstitialLandingInfo interstitialLandingInfo);
}
