/*
 * Carries the seller section's data as nullable fields: attributed name, label and rating text, a
 * badge resource, guide icons and a message box, a nested reviews object, region text and flag
 * image, and logging objects. Some fields have getter and setter pairs. sellerReview, logging,
 * sellerRatingGuideIcon, the three region fields and tradeNameLogging have getters only, so
 * nothing in this class assigns them. Two accessor pairs use names that differ from their fields,
 * as noted below.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.foundation.dto.DTO;

import java.util.List;

public class SdpSellerInfoVO implements DTO {

    @Nullable
    private List<TextAttributeVO> sellerName;

    @Nullable
    private List<TextAttributeVO> sellerNameLabel;

    @Nullable
    private List<TextAttributeVO> sellerStoreLabel;

    /**
     * Uses the same resource shape as other badges in this package, so it carries SdpResourceVO's
     * key, style, URL and size fields, and its empty-string key fallback.
     */
    @Nullable
    private SdpResourceVO sellerBadge;

    @Nullable
    private List<TextAttributeVO> sellerRating;

    @Nullable
    private LoggingVO tradeNameLogging;

    @Nullable
    private ImageVO tradeNameGuideUnfoldIcon;

    @Nullable
    private ImageVO tradeNameGuideFoldIcon;

    /**
     * Message box content, paired by name with the unfold and fold icons above. The class does not
     * tie the three together, so any of them may be null on its own.
     */
    @Nullable
    private SdpSellerDetailVO tradeNameGuideMessageBox;

    /**
     * The nested reviews summary can itself hold a popup object, so seller data can reach three
     * levels deep.
     */
    @Nullable
    private SdpSellerReviewsVO sellerReview;

    @Nullable
    private LoggingVO logging;

    @Nullable
    private ImageVO sellerRatingGuideIcon;

    @Nullable
    private List<TextAttributeVO> sellerRegionDescriptions;

    @Nullable
    private ImageVO sellerRegionFlagImage;

    @Nullable
    private LoggingVO sellerRegionFlagLogging;

    @Nullable
    private String id;

    @Nullable
    public List<TextAttributeVO> getSellerName() {
        return sellerName;
    }

    public void setSellerName(@Nullable List<TextAttributeVO> sellerName) {
        this.sellerName = sellerName;
    }

    @Nullable
    public List<TextAttributeVO> getSellerNameLabel() {
        return sellerNameLabel;
    }

    public void setSellerNameLabel(@Nullable List<TextAttributeVO> sellerNameLabel) {
        this.sellerNameLabel = sellerNameLabel;
    }

    @Nullable
    public List<TextAttributeVO> getSellerStoreLabel() {
        return sellerStoreLabel;
    }

    public void setSellerStoreLabel(@Nullable List<TextAttributeVO> sellerStoreLabel) {
        this.sellerStoreLabel = sellerStoreLabel;
    }

    /**
     * This getter and setter are named for a rating score but read and write the sellerRating
     * field. No accessor is named getSellerRating, so code looking for the field by name must use
     * this pair.
     */
    @Nullable
    public List<TextAttributeVO> getSellerRatingScore() {
        return sellerRating;
    }

    public void setSellerRatingScore(@Nullable List<TextAttributeVO> sellerRating) {
        this.sellerRating = sellerRating;
    }

    @Nullable
    public ImageVO getTradeNameGuideUnfoldIcon() {
        return tradeNameGuideUnfoldIcon;
    }

    public void setTradeNameGuideUnfoldIcon(@Nullable ImageVO tradeNameGuideUnfoldIcon) {
        this.tradeNameGuideUnfoldIcon = tradeNameGuideUnfoldIcon;
    }

    @Nullable
    public ImageVO getTradeNameGuideFoldIcon() {
        return tradeNameGuideFoldIcon;
    }

    public void setTradeNameGuideFoldIcon(@Nullable ImageVO tradeNameGuideFoldIcon) {
        this.tradeNameGuideFoldIcon = tradeNameGuideFoldIcon;
    }

    @Nullable
    public SdpSellerDetailVO getTradeNameGuideMessageBox() {
        return tradeNameGuideMessageBox;
    }

    public void setTradeNameGuideMessageBox(@Nullable SdpSellerDetailVO tradeNameGuideMessageBox) {
        this.tradeNameGuideMessageBox = tradeNameGuideMessageBox;
    }

    /**
     * Getter only: sellerReview is never assigned in this class, so it stays null unless set by
     * means outside the class.
     */
    @Nullable
    public SdpSellerReviewsVO getSellerReview() {
        return sellerReview;
    }

    @Nullable
    public LoggingVO getLogging() {
        return logging;
    }

    @Nullable
    public ImageVO getSellerRatingGuideIcon() {
        return sellerRatingGuideIcon;
    }

    @Nullable
    public List<TextAttributeVO> getSellerRegionDescriptions() {
        return sellerRegionDescriptions;
    }

    @Nullable
    public ImageVO getSellerRegionFlagImage() {
        return sellerRegionFlagImage;
    }

    @Nullable
    public LoggingVO getSellerRegionFlagLogging() {
        return sellerRegionFlagLogging;
    }

    @Nullable
    public LoggingVO getTradeNameLogging() {
        return tradeNameLogging;
    }

    @Nullable
    public SdpResourceVO getSellerBadge() {
        return sellerBadge;
    }

    public void setSellerBadge(@Nullable SdpResourceVO sellerBadge) {
        this.sellerBadge = sellerBadge;
    }

    /**
     * getVendorId and setVendorId read and write the field named id. They are its only accessors,
     * and the field stays null until setVendorId is called.
     */
    @Nullable
    public String getVendorId() {
        return id;
    }

    public void setVendorId(@Nullable String id) {
        this.id = id;
    }
}
