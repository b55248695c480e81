/*
 * View contract for a product's base information block: name, subtitles, brand, business and
 * carrier badges, rating, authors, pick info, pre-order, size chart and size review, hash tags,
 * tooltips, and top selling and top brand info. Data arrives through setters, several sections
 * have their own visibility setter or hide method, and clearData is part of the contract. The
 * annotations mark which arguments may be null.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.BadgeVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.dto.widget.SpannedToolTipVO;
import com.telvilia.mobile.common.dto.widget.ToolTipVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductIdInfoVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpAuthorVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpPickInfoVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpPreOrderInfoVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpResourceVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpSizeChartVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpTopBrandInfoVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpTopSellingInfo;
import com.telvilia.mobile.domain.sdp.common.model.dto.SizeReviewVO;
import com.telvilia.mobile.domain.sdp.view.SdpView;

import java.util.List;

public interface BaseInfoInterface2 extends SdpView {

    void clearData();

    void hideBrandInfo();

    void hideSizeReview();

    void hideSubtitle();

    /**
     * Takes the author list together with a separate author text string.
     */
    void setAuthors(List<SdpAuthorVO> authors, String authorText);

    void setAuthorsVisible(boolean visible);

    void setBizBadge(@Nullable SdpResourceVO bizBadge);

    /**
     * The brand badge list must not be null; an empty list is still a valid argument.
     */
    void setBrandBadge(@NonNull List<TextAttributeVO> brandBadge);

    void setBrandBadgeVisible(boolean visible);

    void setBrandShopInfoVisible(boolean visible);

    void setCarrierBadges(@Nullable List<SdpResourceVO> carrierBadges);

    /**
     * Each attribute is a pair of two strings, and the list itself must not be null.
     */
    void setFlexibleAttribute(@NonNull List<Pair<String, String>> attributes);

    void setFreshWholeSaleBadge(@Nullable BadgeVO badge);

    void setHashTags(@Nullable List<BadgeVO> hashTags);

    /**
     * The image and its visibility come in one call, and the image may be null.
     */
    void setImage(@Nullable ImageVO image, boolean visible);

    void setMargins(int left, int top, int right, int bottom);

    void setNameText(@Nullable String name);

    void setPickInfo(@NonNull SdpPickInfoVO pickInfo);

    void setPickInfoVisible(boolean visible);

    void setPreOrder(@Nullable SdpPreOrderInfoVO preOrderInfo);

    /**
     * The rating is numeric while the rating count arrives as a nullable string.
     */
    void setRating(double rating, @Nullable String ratingCount);

    void setReviewProductInfo(@NonNull ReviewProductIdInfoVO reviewProductInfo);

    void setSizeChartVisible(boolean visible);

    void setSizeReviewData(@Nullable SizeReviewVO sizeReview);

    void setSizeReviewVisible(boolean visible);

    /**
     * Both subtitle strings must be non-null; setTextVisibility takes a separate flag for each of
     * the two.
     */
    void setSubtitles(@NonNull String subtitle, @NonNull String secondSubtitle);

    void setTextVisibility(boolean firstVisible, boolean secondVisible);

    /**
     * Top brand info may be null and comes with its own visibility flag.
     */
    void setTopBrandInfo(@Nullable SdpTopBrandInfoVO topBrandInfo, boolean visible);

    void setTopSellingInfo(@Nullable SdpTopSellingInfo topSellingInfo);

    void showSizeChart(@NonNull SdpSizeChartVO sizeChart);

    /**
     * Accepts a null tooltip, unlike showToolTip.
     */
    void showSpannedToolTip(@Nullable SpannedToolTipVO toolTip);

    /**
     * Needs a non-null tooltip and takes a visibility flag with it.
     */
    void showToolTip(@NonNull ToolTipVO toolTip, boolean visible);

    void hideCarrierBadges();

    /**
     * Both the badge and the label strings must be non-null.
     */
    void setLabelPair(@NonNull String badge, @NonNull String label);

    /**
     * Accepts a null badge.
     */
    void setBadge(@Nullable final BadgeVO badge);
}
