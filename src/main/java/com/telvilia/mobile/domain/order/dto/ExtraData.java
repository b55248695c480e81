/*
 * Empty value type that adds nothing beyond implementing VO.
 */
package com.telvilia.mobile.domain.order.dto;

import com.telvilia.mobile.foundation.dto.VO;

public class ExtraData implements VO {
}
