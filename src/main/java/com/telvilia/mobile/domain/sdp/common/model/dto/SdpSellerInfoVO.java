/*
 * Holds seller display data: names, labels, badges, rating, region flag, review summary,
 * trade-name guide icons and several logging payloads. Lombok generates getters and setters for
 * only a subset of these. Two fields use other accessor names: id is reached through getVendorId
 * and setVendorId, and sellerRating through getSellerRatingScore and setSellerRatingScore. Fields
 * marked only @Getter have no setter in this class.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.BadgeVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.foundation.dto.DTO;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

public class SdpSellerInfoVO implements DTO {
    @Getter @Nullable private LoggingVO handleBarSellerLogging;
    /**
     * No Lombok accessor; getVendorId and setVendorId below are the only way to read or write it.
     */
    @Nullable private String id;
    @Getter @Nullable private LoggingVO logging;
    @Getter @Nullable private LoggingVO optionPickerSellerLogging;
    @Getter @Nullable private List<TextAttributeVO> optionPickerSellerName;
    @Getter @Setter @Nullable private SdpResourceVO sellerBadge;
    @Getter @Nullable private List<BadgeVO> sellerBadgeList;
    @Getter @Setter @Nullable private List<TextAttributeVO> sellerName;
    @Getter @Setter @Nullable private List<TextAttributeVO> sellerNameLabel;
    @Getter @Nullable private ImageVO sellerRatingGuideIcon;
    /**
     * Reached only through getSellerRatingScore and setSellerRatingScore, so a getSellerRating
     * method does not exist.
     */
    @Nullable private List<TextAttributeVO> sellerRating;
    @Getter @Nullable private List<TextAttributeVO> sellerRegionDescriptions;
    @Getter @Nullable private ImageVO sellerRegionFlagImage;
    @Getter @Nullable private LoggingVO sellerRegionFlagLogging;
    @Getter @Nullable private SdpSellerReviewsVO sellerReview;
    @Getter @Setter @Nullable private List<TextAttributeVO> sellerStoreLabel;
    @Getter @Setter @Nullable private ImageVO tradeNameGuideFoldIcon;
    @Getter @Setter @Nullable private SdpSellerDetailVO tradeNameGuideMessageBox;
    @Getter @Setter @Nullable private ImageVO tradeNameGuideUnfoldIcon;
    @Getter @Nullable private LoggingVO tradeNameLogging;
    /**
     * Getter only, starting false; Lombok names a boolean getter
     * isShowReviewPopupOnClickSellerName.
     */
    @Getter private boolean showReviewPopupOnClickSellerName = false;

    @Nullable
    public List<TextAttributeVO> getSellerRatingScore() {
        return sellerRating;
    }

    public void setSellerRatingScore(@Nullable List<TextAttributeVO> sellerRating) {
        this.sellerRating = sellerRating;
    }

    @Nullable
    public String getVendorId() {
        return id;
    }

    public void setVendorId(@Nullable String id) {
        this.id = id;
    }
}
