/*
 * Empty value type that adds no fields or behaviour beyond VO.
 */
package com.telvilia.mobile.domain.order.dto;

import com.telvilia.mobile.foundation.dto.VO;

public class OrderAgreement implements VO {
}
