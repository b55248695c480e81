/*
 * Wraps one public serialized state string for an order request; it starts null.
 */
package com.telvilia.mobile.domain.checkout.dto;

import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;

public class OrderRequestBody implements VO, Serializable {

    public String serializedState;
}
