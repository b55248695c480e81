/*
 * Holds the inline seller reviews summary, with most of the same fields as the popup object, and
 * links to the full popup content through sellerReviewPopupVo. All fields are private with getters
 * only.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.DTO;

import java.io.Serializable;
import java.util.List;

public class SdpSellerReviewsVO implements Serializable, DTO {


    @Nullable
    private List<TextAttributeVO> sellerSatisfactionLabel;

    @Nullable
    private SdpResourceVO thumbUpIcon;

    @Nullable
    private List<TextAttributeVO> sellerReviewRatingPercent;

    @Nullable
    private List<TextAttributeVO> sellerReviewRatingCount;

    /**
     * Boxed, so a missing rating is null rather than 0.0. Callers must check for null before
     * unboxing, or they get a NullPointerException.
     */
    @Nullable
    private Double thumbUpRatingNumber;

    /**
     * Nested popup data, so the summary and the popup travel together. When this is null, no popup
     * content is present.
     */
    @Nullable
    private SdpSellerReviewsPopupVO sellerReviewPopupVo;

    @Nullable
    private LoggingVO logging;

    @Nullable
    public List<TextAttributeVO> getSellerSatisfactionLabel() {
        return sellerSatisfactionLabel;
    }

    @Nullable
    public SdpResourceVO getThumbUpIcon() {
        return thumbUpIcon;
    }

    @Nullable
    public List<TextAttributeVO> getSellerReviewRatingPercent() {
        return sellerReviewRatingPercent;
    }

    @Nullable
    public List<TextAttributeVO> getSellerReviewRatingCount() {
        return sellerReviewRatingCount;
    }

    @Nullable
    public Double getThumbUpRatingNumber() {
        return thumbUpRatingNumber;
    }

    @Nullable
    public SdpSellerReviewsPopupVO getSellerReviewPopupVo() {
        return sellerReviewPopupVo;
    }
    @Nullable
    public LoggingVO getLogging() {
        return logging;
    }
}
