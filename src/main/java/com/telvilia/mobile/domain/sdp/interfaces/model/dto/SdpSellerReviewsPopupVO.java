/*
 * Holds the content of the seller reviews popup: seller badge and name, satisfaction label,
 * thumb-up icon, rating percent and count text, a numeric thumb-up rating, a description and
 * logging. Every field is private with a getter only, so this class offers no way to change an
 * instance.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.DTO;

import java.io.Serializable;
import java.util.List;

public class SdpSellerReviewsPopupVO implements Serializable, DTO {

    @Nullable
    private SdpResourceVO sellerBadge;

    @Nullable
    private List<TextAttributeVO> sellerServiceSatisfactionLabel;

    /**
     * This icon uses the generic resource shape, so it has a key, style and size like a badge,
     * rather than an ImageVO.
     */
    @Nullable
    private SdpResourceVO thumbUpIcon;

    @Nullable
    private List<TextAttributeVO> sellerReviewRatingPercent;

    @Nullable
    private List<TextAttributeVO> sellerReviewRatingCount;

    /**
     * A boxed Double, so an absent rating stays null instead of 0.0. Unboxing it into a double
     * without a null check throws NullPointerException.
     */
    @Nullable
    private Double thumbUpRatingNumber;

    @Nullable
    private List<TextAttributeVO> sellerReviewPopupDesc;

    @Nullable
    private LoggingVO logging;

    @Nullable
    private List<TextAttributeVO> sellerName;

    @Nullable
    public SdpResourceVO getSellerBadge() {
        return sellerBadge;
    }

    @Nullable
    public List<TextAttributeVO> getSellerServiceSatisfactionLabel() {
        return sellerServiceSatisfactionLabel;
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
    public List<TextAttributeVO> getSellerReviewPopupDesc() {
        return sellerReviewPopupDesc;
    }

    @Nullable
    public LoggingVO getLogging() {
        return logging;
    }

    @Nullable
    public List<TextAttributeVO> getSellerName() {
        return sellerName;
    }
}
