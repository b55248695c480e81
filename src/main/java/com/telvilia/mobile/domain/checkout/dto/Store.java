/*
 * Public-field wrapper around one OrderRequestBody, used as the store in
 * CheckoutOrderRequestParam.
 */
package com.telvilia.mobile.domain.checkout.dto;

import com.telvilia.mobile.foundation.dto.VO;

public class Store implements VO {
    public OrderRequestBody orderRequest;
}
