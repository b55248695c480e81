/*
 * Supplies a RecyclerView for interstitial logging, or null when none is available, so callers
 * must check the result.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.mornitoring.logger;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.Nullable;

public interface InterstitialRecyclerViewProvider {

    @Nullable
    RecyclerView getRecyclerView();
}
