/*
 * Declares the cart interstitial operation. Unlike add-to-cart, both the bottom sheet identifier
 * and the data map may be null.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.presentation.operation;

import com.telvilia.mobile.domain.sdp.interfaces.util.Operation;

import java.util.Map;

import org.jetbrains.annotations.Nullable;

public interface ICartInterstitial extends Operation {
    void invoke(@Nullable String bottomSheetId, @Nullable Map<String, Object> data);
}
