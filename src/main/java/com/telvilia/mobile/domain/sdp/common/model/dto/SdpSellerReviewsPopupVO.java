/*
 * Read-only holder for seller review popup content: name and badge, description, rating count and
 * percent texts, satisfaction label, a thumb-up icon with its rating and logging data. It
 * implements Serializable, so Java serialization of an instance succeeds only if every non-null
 * field value is serializable too.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.DTO;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;

public class SdpSellerReviewsPopupVO implements Serializable, DTO {
    @Getter @Nullable private LoggingVO logging;
    @Getter @Nullable private SdpResourceVO sellerBadge;
    @Getter @Nullable private List<TextAttributeVO> sellerName;
    @Getter @Nullable private List<TextAttributeVO> sellerReviewPopupDesc;
    @Getter @Nullable private List<TextAttributeVO> sellerReviewRatingCount;
    @Getter @Nullable private List<TextAttributeVO> sellerReviewRatingPercent;
    @Getter @Nullable private List<TextAttributeVO> sellerServiceSatisfactionLabel;
    @Getter @Nullable private SdpResourceVO thumbUpIcon;
    /**
     * Boxed Double, so null can mean no rating, distinct from 0.0; auto-unboxing a null value
     * throws NullPointerException.
     */
    @Getter @Nullable private Double thumbUpRatingNumber;
}
