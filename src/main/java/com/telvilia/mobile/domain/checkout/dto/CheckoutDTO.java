/*
 * Holds the checkout request URL carried in a checkout response; the getter returns null when the
 * response omitted it.
 */
package com.telvilia.mobile.domain.checkout.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.foundation.dto.DTO;

public class CheckoutDTO implements DTO {
    private String requestUrl;

    @Nullable
    public String getRequestUrl() {
        return requestUrl;
    }
}
