/*
 * Fixes BaseIntegratedItemDTO's type arguments to ThumbnailReviewVO and JsonThumbnailReviewVO and
 * declares nothing else.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.domain.sdp.interfaces.model.dto.JsonThumbnailReviewVO;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ThumbnailReviewVO;

public final class ThumbnailReviewDTO extends BaseIntegratedItemDTO<ThumbnailReviewVO, JsonThumbnailReviewVO> {
}
