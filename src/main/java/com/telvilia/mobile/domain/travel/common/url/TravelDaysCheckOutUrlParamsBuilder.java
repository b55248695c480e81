/*
 * Narrows CheckOutUrlParamsBuilder so that the target URL may be null, and adds a setter for a
 * nullable postfix to that URL.
 */
package com.telvilia.mobile.domain.travel.common.url;

import com.telvilia.mobile.domain.checkout.common.url.CheckOutUrlParamsBuilder;

import org.jetbrains.annotations.Nullable;

public interface TravelDaysCheckOutUrlParamsBuilder extends CheckOutUrlParamsBuilder {
    @Override
    @Nullable
    String getTargetUrl();

    void setTargetUrlPostfix(@Nullable String postfix);
}
