/*
 * Narrows CheckOutUrlParamsBuilder by redeclaring getTargetUrl as nullable, so callers must handle
 * a missing target URL.
 */
package com.telvilia.mobile.domain.sdp.interfaces.url;

import com.telvilia.mobile.domain.checkout.common.url.CheckOutUrlParamsBuilder;

import org.jetbrains.annotations.Nullable;

public interface EGiftCheckOutUrlParamsBuilder extends CheckOutUrlParamsBuilder {
    @Override
    @Nullable
    String getTargetUrl();
}
