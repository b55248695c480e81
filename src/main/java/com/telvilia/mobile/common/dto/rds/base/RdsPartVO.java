/*
 * Empty value object that only marks itself as a VO.
 */
package com.telvilia.mobile.common.dto.rds.base;

import com.telvilia.mobile.foundation.dto.VO;

public final class RdsPartVO implements VO {
}
