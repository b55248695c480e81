/*
 * Mutable holder for a callback URL and a title with plain getters and setters; both start null
 * from the no-argument constructor, and nothing checks their values.
 */
package com.telvilia.mobile.domain.checkout.dto.purchase;

import com.telvilia.mobile.foundation.dto.DTO;

public class PurchaseDoneIntentDTO implements DTO {

    private String callbackUrl;
    private String title;

    public PurchaseDoneIntentDTO() {
    }

    public String getCallbackUrl() {
        return callbackUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setCallbackUrl(String callbackUrl) {
        this.callbackUrl = callbackUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
