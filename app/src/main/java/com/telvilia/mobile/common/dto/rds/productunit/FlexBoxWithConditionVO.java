/*
 * Marker interface with no members that only extends VO.
 */
package com.telvilia.mobile.common.dto.rds.productunit;

import com.telvilia.mobile.foundation.dto.VO;

public interface FlexBoxWithConditionVO extends VO {
}
