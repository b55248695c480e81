/*
 * Declares what the seller block view offers its presenter. Bind methods fill the seller,
 * guarantee, jikgu, review, badge and detail sections, with an optional dimmed look. Visibility
 * setters show or hide parts and the root, and two methods open a URL scheme. SellerInfoView
 * implements it on top of SdpView.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.BadgeVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpResourceVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpSellerDetailVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpSellerReviewsPopupVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpSellerReviewsVO;
import com.telvilia.mobile.domain.sdp.view.SdpView;

import java.util.List;

public interface SellerInfoViewInterface extends SdpView {
    void showJikguInfo(@Nullable ImageVO jikguIcon,
                       @Nullable List<TextAttributeVO> jikguTexts,
                       LoggingVO loggingVO,
                       boolean useDimmedPriceTri);

    void adjustSellerLayoutMargins();

    void bindSellerInfo(@NonNull List<TextAttributeVO> sellerNames,
                        @Nullable List<TextAttributeVO> keyWords,
                        @Nullable List<TextAttributeVO> ratingTexts,
                        @Nullable SdpResourceVO icons,
                        @Nullable ImageVO sellerInfoIndicator, boolean useDimmedPriceTri);

    /**
     * The guarantee resource is not marked nullable; SellerInfoView reads it without a null check.
     */
    void bindGuaranteeInfo(SdpResourceVO sellerGuarantees, boolean useDimmedPriceTri);

    void openScheme(@NonNull String url);

    void hideSellerInfo();

    void openSellerScheme(@NonNull String url);

    /**
     * In SellerInfoView the third flag is named useDefaultIcon and selects the built-in info
     * drawable when no indicator image URL is given.
     */
    void bindSellerInfoIndicator(@Nullable ImageVO sellerInfoIndicator, boolean useDimmedPriceTri, boolean showInfo);

    void bindSellerReviews(@Nullable SdpSellerReviewsVO sellerReviews, boolean useDimmedPriceTri, boolean showInfo);

    void setGuaranteeBadgeVisible(boolean visible);

    void setSellerBadgeList(@Nullable List<BadgeVO> sellerBadgeList);

    void setSellerInfoDetail(@Nullable SdpSellerDetailVO sellerInfoDetailVO);

    void setSellerInfoDetailVisible(boolean visible);

    void setSellerInfoVisible(boolean visible);

    void setVisible(boolean visible);

    /**
     * Derives the root visibility from the guarantee area and seller name, so it belongs after the
     * setters that change those.
     */
    void updateVisibility();

    void showSellerReviewsPopup(@Nullable SdpSellerReviewsPopupVO sellerReviewsPopup);
}
