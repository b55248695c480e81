/*
 * Binds BaseIntegratedItemDTO to SimilarItemsVO and JsonSimilarItemsVO; SimilarItemsEntity reads
 * the first through getData().
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.domain.sdp.interfaces.model.dto.JsonSimilarItemsVO;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SimilarItemsVO;

public final class SimilarItemDTO extends BaseIntegratedItemDTO<SimilarItemsVO, JsonSimilarItemsVO> {
}
