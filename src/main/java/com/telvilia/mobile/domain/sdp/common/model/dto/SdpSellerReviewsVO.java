/*
 * Read-only seller review summary with its own rating count, percent and satisfaction texts and
 * thumb-up data. It nests the popup content in sellerReviewPopupVo and is Serializable with
 * getters only, like the popup type.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.DTO;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;

public class SdpSellerReviewsVO implements Serializable, DTO {
    @Getter @Nullable private LoggingVO logging;
    @Getter @Nullable private SdpSellerReviewsPopupVO sellerReviewPopupVo;
    @Getter @Nullable private List<TextAttributeVO> sellerReviewRatingCount;
    @Getter @Nullable private List<TextAttributeVO> sellerReviewRatingPercent;
    @Getter @Nullable private List<TextAttributeVO> sellerSatisfactionLabel;
    @Getter @Nullable private SdpResourceVO thumbUpIcon;
    /**
     * Boxed and nullable; treat null separately from 0.0 before unboxing.
     */
    @Getter @Nullable private Double thumbUpRatingNumber;
}
