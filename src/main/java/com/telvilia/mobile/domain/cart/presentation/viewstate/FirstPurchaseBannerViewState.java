/*
 * Marker view-state type for the first-purchase banner; it declares no members of its own.
 */
package com.telvilia.mobile.domain.cart.presentation.viewstate;

import com.telvilia.mobile.foundation.arch.ViewState;

public interface FirstPurchaseBannerViewState extends ViewState {
}
