/*
 * Holds one OrderRequestBody in a field named items, reached through getOrderRequest and
 * setOrderRequest, so the accessor names do not match the field name.
 */
package com.telvilia.mobile.domain.checkout.dto;

import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;

public class OrederRequestData implements VO, Serializable {
    public OrderRequestBody getOrderRequest() {
        return this.items;
    }

    public void setOrderRequest(OrderRequestBody orderRequest) {
        this.items = orderRequest;
    }

    private OrderRequestBody items;
}
