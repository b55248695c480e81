/*
 * Mutable data holder for one address entry: the address text, whether delivery is possible there,
 * and a request URI that EatsSimplyEntity returns as the scheme for address header rows.
 */
package com.telvilia.mobile.domain.eats.dto;

import com.telvilia.mobile.foundation.dto.DTO;

public class EatsAddress implements DTO {
    private String address;
    private boolean deliveryPossibility;
    /**
     * Returned by EatsSimplyEntity.getScheme for both ADDRESS_HEADER and ADDRESS_HEADER_V2; it
     * stays null if never set.
     */
    private String requestUri;

    public String getAddress() {
        return address;
    }

    public String getRequestUri() {
        return requestUri;
    }

    public boolean isDeliveryPossibility() {
        return deliveryPossibility;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDeliveryPossibility(boolean deliveryPossibility) {
        this.deliveryPossibility = deliveryPossibility;
    }

    public void setRequestUri(String requestUri) {
        this.requestUri = requestUri;
    }
}
