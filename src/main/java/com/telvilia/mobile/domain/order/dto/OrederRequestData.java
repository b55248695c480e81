/*
 * Wraps an OrderRequestBody in a field named items, read and written through getOrderRequest and
 * setOrderRequest.
 */
package com.telvilia.mobile.domain.order.dto;

import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;

public class OrederRequestData implements VO, Serializable {
    private OrderRequestBody items;

    public OrderRequestBody getOrderRequest() {
        return items;
    }

    public void setOrderRequest(OrderRequestBody items) {
        this.items = items;
    }
}
