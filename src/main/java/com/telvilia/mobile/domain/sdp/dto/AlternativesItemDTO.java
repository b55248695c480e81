/*
 * Integrated item whose data is an out-of-stock alternative list value object, paired with the
 * JSON form of that list as its response type.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.domain.sdp.interfaces.model.dto.JsonOosAlternativeListVo;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.OosAlternativeListVO;

public final class AlternativesItemDTO extends BaseIntegratedItemDTO<OosAlternativeListVO, JsonOosAlternativeListVo> {
}
