/*
 * Wraps a single order request body; the field is public and has no accessors.
 */
package com.telvilia.mobile.domain.order.dto;

import com.telvilia.mobile.foundation.dto.VO;

public class Store implements VO {
    public OrderRequestBody orderRequest;
}
