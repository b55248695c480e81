/*
 * Extends the common cart contract with lookups for rendering the cart list: section headers,
 * section footers and item footers resolved by section id from the total summary, PDD and
 * badge-image lookups, warning-message merging, the layout map and the activity badge order. It
 * inherits every member and constant of ICartCommonRepository, so an implementation must supply
 * both sets.
 */
package com.telvilia.mobile.domain.cart.data.repository;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.domain.cart.dto.CartFooterProductItem;
import com.telvilia.mobile.domain.cart.dto.CartPddItem;
import com.telvilia.mobile.domain.cart.dto.CartProductItem;
import com.telvilia.mobile.domain.cart.dto.CartSection;
import com.telvilia.mobile.domain.cart.dto.ProductSection;
import com.telvilia.mobile.domain.cart.dto.PromotionMessageSection;
import com.telvilia.mobile.domain.cart.dto.SectionFooter;
import com.telvilia.mobile.domain.cart.dto.SectionHeaderV2;

import java.util.List;
import java.util.Map;

public interface ICartListAdapterRepository extends ICartCommonRepository {
    /**
     * Implicitly public static final; unlike the inherited keys, these carry no nullability
     * annotation and have no Companion copy.
     */
    String CART_COUPON_LIST_WIDGET = "CART_COUPON_LIST_WIDGET";
    String CART_COUPON_LIST_WIDGET_V2 = "CART_COUPON_LIST_WIDGET_V2";
    String CART_LIVE_CONDITION_COUPON_LIST_WIDGET = "CART_LIVE_CONDITION_COUPON_LIST_WIDGET";

    boolean isParity();
    @Nullable
    ProductSection getFreshPreviewSummaryAreaFromTotalSummary();
    @Nullable
    SectionHeaderV2 getSectionHeaderFromTotalSummary(@Nullable String sectionId);
    @Nullable
    CartFooterProductItem getItemFooterFromTotalSummary(@Nullable String sectionId);
    @Nullable
    SectionFooter getSectionFooterFromTotalSummary(@Nullable String sectionId);
    boolean getRestockEnableState(long cartItemId);
    /**
     * The header, the section id and the result may all be null.
     */
    @Nullable
    SectionHeaderV2 decorateSectionHeader(@Nullable SectionHeaderV2 sectionHeader, @Nullable String sectionId);
    boolean isConsolidateUTCoupon();
    @Nullable
    String rebuildCoumallUrl(@NonNull CartSection section, @NonNull SectionFooter sectionFooter);
    /**
     * The second overload adds an exactMatch flag; this one-argument form leaves the matching rule
     * to the implementation.
     */
    @Nullable
    PromotionMessageSection getSectionFromAdditionalSummary(@Nullable String sectionType);
    @Nullable
    PromotionMessageSection getSectionFromAdditionalSummary(@Nullable String sectionType, boolean exactMatch);
    /**
     * getActivityBadgeOrder and getLayoutMap are annotated non-null, so callers may iterate their
     * results without a null check.
     */
    @NonNull
    String[] getActivityBadgeOrder();
    @NonNull
    Map<String, LegoPieceVO<?>> getLayoutMap();
    @Nullable
    CartProductItem getCartItemOnPartialList(long cartItemId);
    @Nullable
    CartProductItem getCartBundleItemOnPartialList(@Nullable String bundleId);
    @Nullable
    CartSection getSectionFromTotalSummary(@Nullable String sectionId);
    boolean enableFreeInstallmentOption();
    @Nullable
    Map<String, CartPddItem> getBundlePddItems(@Nullable String bundleId);
    @Nullable
    String getRedeemCouponErrorMessage();
    boolean isBenefitStyleB();

    /**
     * This method and the three after it carry no nullability annotation, so the contract does not
     * promise a non-null result; guard before dereferencing.
     */
    CartPddItem getPddItem(long itemId, @Nullable String childKeyValue);

    ImageVO getBadgeImageByBadgeType(@Nullable String badgeType);

    ImageVO getBadgeImage(@NonNull CartProductItem productItem, @NonNull CartPddItem parentPdd);

    List<List<TextAttributeVO>> getMergedWarningMessageList(@Nullable List<List<TextAttributeVO>> merchandiseMessageList, @Nullable List<TextAttributeVO> sectionWarningMessageList);
}
