/*
 * Carries one request URL; nothing here assigns it, so getRequestUrl stays null unless the field
 * is set by other means.
 */
package com.telvilia.mobile.domain.checkout.dto.purchase;

import androidx.annotation.Nullable;

import com.telvilia.mobile.foundation.dto.DTO;

public class CheckoutDTO implements DTO {
    private String requestUrl;

    public CheckoutDTO() {
    }

    @Nullable
    public String getRequestUrl() {
        return requestUrl;
    }
}
