/*
 * Marker interface with no members that only extends VO.
 */
package com.telvilia.mobile.common.dto.search;

import com.telvilia.mobile.foundation.dto.VO;

public interface HeaderVO extends VO {
}
