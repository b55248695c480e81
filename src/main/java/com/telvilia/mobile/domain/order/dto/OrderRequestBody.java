/*
 * Carries one serialized state string in a public field.
 */
package com.telvilia.mobile.domain.order.dto;

import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;

public class OrderRequestBody implements VO, Serializable {
    public String serializedState;
}
