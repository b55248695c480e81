/*
 * Declares the operations a handle bar screen offers on top of SdpView: setting display and button
 * style, filling in title, images, attributes, prices, delivery, coupons, vendor item details,
 * options, tooltips and message boxes, and hiding or clearing each of them. It holds no state of
 * its own. The int constants give the host and button style values, and the two annotations are
 * empty and kept only in source.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.MessageBoxVO;
import com.telvilia.mobile.common.dto.widget.SpannedToolTipVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.CutoffDateInfoTooltipVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.EGiftInfoVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.PriceExpressionDTO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpAttributeDetailVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpAttributeVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpBundleItemInfoVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpHandlebarDeliveryVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpImageDescription;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpPurchaseOptionItemVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpPurchaseOptionType;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpResourceVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpSizeChartVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpVendorItemVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SubscriptionPromotion;
import com.telvilia.mobile.domain.sdp.common.model.dto.WowToolTipVO;
import com.telvilia.mobile.domain.sdp.common.model.enums.SdpOtherHandleBarType;
import com.telvilia.mobile.domain.sdp.view.SdpView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;
import java.util.Map;

public interface HandleBarView extends SdpView {
    /**
     * RetentionPolicy.SOURCE means the annotation is dropped at compile time and is not present at
     * run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface HandleBarHostStyle {
    }

    /**
     * Interface fields are implicitly public static final, so these are compile-time int
     * constants; the host styles are 0 and 1.
     */
    int HOST_STYLE_SDP = 0; // SDP
    int HOST_STYLE_STANDALONE = 1;

    @Retention(RetentionPolicy.SOURCE)
    @interface HandleBarButtonStyle {
    }

    /**
     * The button styles take 0, 1 and 2 out of declaration order, with 2 listed first, so any
     * switch on them must match by value, not by position.
     */
    int BTN_STYLE_SUBSCRIBE = 2; // 구독
    int BTN_STYLE_SELECTION = 0; // 선택옵션
    int BTN_STYLE_PURCHASE = 1; // 구매옵션

    /**
     * -1 lies outside the 0 to 2 range of the other button styles, so a negative value can be told
     * apart from every real button style.
     */
    int BTN_STYLE_NONE = -1; // 버튼 미사용

    /**
     * Takes a plain int; the signature does not restrict it to HOST_STYLE_SDP or
     * HOST_STYLE_STANDALONE, so each implementation decides what other values do.
     */
    void setDisplayMode(int handleBarHostStyle);

    void setTitleText(@Nullable String titleText);

    void clearHandleBar();

    void showItemCount(int currentCount, int limit);

    void showResourceImage(@Nullable SdpResourceVO resourceVO);

    /**
     * Both the resource and the filter list may be null; premium is passed through as a flag for
     * the implementation.
     */
    void showResourceImages(@Nullable SdpResourceVO imageUrlVO, @Nullable List<TextAttributeVO> imageFilterInfoList, boolean premium);

    void showAttributes(@Nullable List<TextAttributeVO> attributeVOList);

    void showPriceInfo(@Nullable PriceExpressionDTO expressionDTO);

    void hidePriceInfo();

    void showDeliveryText(@NonNull String deliveryText);

    void hideDeliveryInfo();

    /**
     * Every vendor item method in this group takes a non-null SdpVendorItemVO, so callers must
     * check for null before calling.
     */
    void showSdpVendorItem(@NonNull SdpVendorItemVO sdpVendorItemVO);

    void showVendorItemName(@NonNull SdpVendorItemVO vendorItemVO);

    void showVendorItemDetail(@NonNull SdpVendorItemVO vendorItemVO);

    void showVendorItemBadge(@NonNull SdpVendorItemVO vendorItemVO);

    void showVendorItemStock(@NonNull SdpVendorItemVO vendorItemVO);

    void showVendorItemSale(@NonNull SdpVendorItemVO vendorItemVO);

    void showVendorItemCoupon(@NonNull SdpVendorItemVO vendorItemVO);

    void showBundleItems(@NonNull List<SdpBundleItemInfoVO> bundleItems);

    void showPurchaseOptions(@Nullable List<SdpPurchaseOptionItemVO> purchaseOptions);

    void hideCouponInfo();

    void showGiftInfo(@Nullable EGiftInfoVO eGiftInfoVO);

    void showSizeChart(@Nullable SdpSizeChartVO sizeChartVO);

    void hideProductInfo();

    void hideTooltip();

    void showCutoffDateTooltip(@Nullable CutoffDateInfoTooltipVO cutoffDateInfoTooltipVO, boolean floatingSpannedCta);

    void showSpannedTooltip(@Nullable SpannedToolTipVO spannedToolTipVO, boolean floatingSpannedCta);

    /**
     * Both attributes are required, while the size chart may be null.
     */
    void showAttributeSelection(@NonNull SdpAttributeVO firstAttribute, @NonNull SdpAttributeVO secondAttribute, @Nullable SdpSizeChartVO sizeChartVO);

    void showSubscriptionPromotions(@Nullable List<SubscriptionPromotion> promotions);

    void showDeliveryAndGift(@NonNull SdpHandlebarDeliveryVO sdparPriceVoucher, @Nullable EGiftInfoVO eGiftInfoVO);

    void showAttributeList(@Nullable List<TextAttributeVO> imageOptionInfo, boolean useImageFilter);

    /**
     * items maps string keys to vendor items; in ImageOptionAdapter the same kind of map is keyed
     * by one value id or by two value ids joined with a colon.
     */
    void showAttributeOptions(@NonNull SdpAttributeDetailVO selectedOptionDetailVO, @NonNull Map<String, SdpVendorItemVO> items);

    void showSelectedAttribute(@NonNull SdpAttributeDetailVO selectedAttrDetail, @NonNull SdpAttributeDetailVO selectedOptionDetail);

    void showImageDescription(SdpImageDescription sdpImageDescription);

    void showOptionLabel(@NonNull String label);

    void updateVendorItemOptions(@NonNull SdpVendorItemVO sdpVendorItemVO, int selectedType, int quantity, boolean outOfSellingHours);

    void onQuantityChanged(int quantity);

    void showThumbnail(@NonNull SdpResourceVO sdpResourceVO, boolean isLeftImageUrl, boolean premium);

    void showNoticeMessage(@Nullable MessageBoxVO messageBoxVO);

    /**
     * selectedIndex refers to an entry of sdparDeliveryVOList, which must not be null; type and
     * the two flags are passed through for the implementation.
     */
    void showDeliveryOptions(@NonNull List<SdpHandlebarDeliveryVO> sdparDeliveryVOList, int selectedIndex, SdpOtherHandleBarType type, boolean isOosLegalNoti, boolean isShowLocationDesc);

    void showPurchaseOptionType(@NonNull SdpPurchaseOptionType sdpPurchaseOptionType);

    void showWowTooltip(@Nullable WowToolTipVO wowToolTipVO, boolean isHandleBar);

    void updateVendorItemSelection(@NonNull SdpVendorItemVO sdpVendorItemVO, boolean isSdpPurchaseOptions);

    void showMessageBox(@Nullable MessageBoxVO messageBoxVO);

    void showEmptyState();

    /**
     * Either bound may be null, so implementations must cope with a missing lowest or highest
     * price.
     */
    void showPriceRange(@Nullable String lowestPrice, @Nullable String highestPrice);

    void hideOptionsList();

    void hideWowPrice();

    void hideMessageBox();
}
