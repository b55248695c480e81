/*
 * Declares the local store the cart pagination flow reads and writes: the token and page view id,
 * the current request parameters, the loaded CartPageVO, lookups by item, vendor and section,
 * section positions within the list, selection sets, price totals and many display flags. Most
 * state is exposed as getter and setter pairs. A few values, such as the total item count, some
 * price values and the layout map, can only be read or merged. Two reset overloads and updateIndex
 * act on the store as a whole.
 */
package com.telvilia.mobile.domain.cart.data.datasource;

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO;
import com.telvilia.mobile.common.dto.CouMoneyVO;
import com.telvilia.mobile.common.dto.i18n.PriceWrapper;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartWowBenefitVO;
import com.telvilia.mobile.domain.cart.dto.CartFooterProductItem;
import com.telvilia.mobile.domain.cart.dto.CartPageVO;
import com.telvilia.mobile.domain.cart.dto.CartPddItem;
import com.telvilia.mobile.domain.cart.dto.CartProductItem;
import com.telvilia.mobile.domain.cart.dto.CartSection;
import com.telvilia.mobile.domain.cart.dto.CartTotalSummary;
import com.telvilia.mobile.domain.cart.dto.CartWowSignUpNudgeRow;
import com.telvilia.mobile.domain.cart.dto.CheckoutBtnInfo;
import com.telvilia.mobile.domain.cart.dto.ControlBarSection;
import com.telvilia.mobile.domain.cart.dto.CouponSectionV2;
import com.telvilia.mobile.domain.cart.dto.ProductSection;
import com.telvilia.mobile.domain.cart.dto.PromotionMessageSection;
import com.telvilia.mobile.domain.cart.dto.SummarySection;
import com.telvilia.mobile.domain.cart.dto.TitledMessageSection;
import com.telvilia.mobile.domain.cart.dto.vo.CartAdditionalInfo;
import com.telvilia.mobile.domain.cart.dto.vo.CartPromotionBannerVO;
import com.telvilia.mobile.domain.cart.dto.vo.CartRocketMarketNudgeVO;
import com.telvilia.mobile.domain.cart.dto.vo.CouponSection;
import com.telvilia.mobile.domain.cart.dto.vo.RequestPaginationParams;
import com.telvilia.mobile.domain.cart.dto.vo.RestockStateVO;
import com.telvilia.mobile.domain.cart.presentation.model.CartIntentData;
import com.telvilia.mobile.foundation.arch.DataSource;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 장바구니 또는 변경된 상품의 상태(선택 등)를 저장하는 로컬 데이터 소스의 인터페이스.
 */
public interface CartPaginationLocalDataSource extends DataSource {

    /**
     * Non-null contract: callers use the token without a null check, unlike the page view id
     * below, which may be absent.
     */
    @NotNull
    String getToken();

    @Nullable
    String getPvId();

    /**
     * savePvid near the end of the interface also writes a page view id; both accept null.
     */
    void setPvId(@Nullable String pvId);

    /**
     * Never null, and the setter rejects null too, so a parameter object must always be present.
     */
    @NotNull
    RequestPaginationParams getRequestParams();

    void setRequestParams(@NotNull RequestPaginationParams requestParams);

    /**
     * Plain boolean, so unlike the Boolean toggles further down it has no unset state.
     */
    boolean getOosAlternativeRequested();

    void setOosAlternativeRequested(boolean oosAlternativeRequested);

    /**
     * Nullable, so readers must handle the case where no page is stored; reset(CartPageVO) is a
     * second way to supply one.
     */
    @Nullable
    CartPageVO getCartPageVO();

    void setCartPageVO(@Nullable CartPageVO cartPageVO);

    @NotNull
    CartIntentData getCartIntentData();

    void setCartIntentData(@NotNull CartIntentData cartIntentData);

    /**
     * A Set, so each request parameter key appears at most once; the interface has no setter for
     * it.
     */
    @NotNull
    Set<String> getRequestParamsSet();

    /**
     * The setter replaces the whole map; both sides are non-null, so an absent summary is an empty
     * map rather than null.
     */
    @NotNull
    Map<String, CartSection> getSectionsInTotalSummary();

    void setSectionsInTotalSummary(@NotNull Map<String, CartSection> sectionsInTotalSummary);

    /**
     * Getter only; like the vendor section index list below, it has no setter in this interface.
     */
    @NotNull
    Map<String, ProductSection> getProductSectionMap();

    @NotNull
    List<Integer> getUnifiedVendorSectionIndexes();

    /**
     * No setter exists; mergeLayoutMap is the only writer here, and it accepts maps whose values
     * are any LegoPieceVO subtype.
     */
    @NotNull
    Map<String, LegoPieceVO<?>> getLayoutMap();

    void mergeLayoutMap(@NotNull Map<String, ? extends LegoPieceVO<?>> layoutMap);

    @Nullable
    CouponSectionV2 getCouponSectionV2();

    void setCouponSectionV2(@Nullable CouponSectionV2 couponSectionV2);

    /**
     * Positions are plain ints with no nullable form, so an unset position has to be some int
     * value chosen by the implementation.
     */
    int getCurrentFreshPreviewPosition();

    void setCurrentFreshPreviewPosition(int position);

    /**
     * GlobalSection의 현재 index
     */
    int getGlobalSectionIndex();

    void setGlobalSectionIndex(int idx);

    int getFirstVendorSectionIndex();

    void setFirstVendorSectionIndex(int idx);

    /**
     * CarrotPitchId
     */
    @Nullable
    String getCarrotPitchId();

    void setCarrotPitchId(@Nullable String carrotPitchId);

    /**
     * CarrotPitchId 부여 시간
     */
    long getCarrotPitchTime();

    /**
     * Takes a nullable Long while getCarrotPitchTime returns a primitive long, so the
     * implementation has to turn a null argument into some long value.
     */
    void setCarrotPitchTime(@Nullable Long time);

    /**
     * RocketMarketPlaceHolder의 index
     */
    int getRocketMarketPlaceholderIndex();

    void setRocketMarketPlaceholderIndex(int idx);

    /**
     * Held as a single nullable string rather than as a list of nudges.
     */
    @Nullable
    String getRocketMarketNudgeItems();

    void setRocketMarketNudgeItems(@Nullable String nudges);

    @NotNull
    Map<String, ImageVO> getBadgeImages();

    /**
     * Accepts a map of any ImageVO subtype, while getBadgeImages returns Map<String, ImageVO>.
     */
    void setBadgeImages(@NotNull Map<String, ? extends ImageVO> badgeImages);

    @Nullable
    String getCartId();

    void setCartId(@Nullable String cartId);

    /**
     * 마지막으로 로드한 section index
     */
    int getLastLoadedSectionIndex();

    void setLastLoadedSectionIndex(int idx);

    /**
     * 마지막으로 로드한 cartItemId
     */
    long getLastLoadedCartItemId();

    void setLastLoadedCartItemId(long cartItemId);

    /**
     * Applied and available coupon badge counts are separate long fields; nothing in the interface
     * ties one to the other.
     */
    long getAppliedCouponBadgeCount();

    void setAppliedCouponBadgeCount(long cnt);

    long getAvailableCouponBadgeCount();

    void setAvailableCouponBadgeCount(long cnt);

    int getSelectedItemCount();

    void setSelectedItemCount(int selectedItemCount);

    /**
     * Getter only, while getSelectedItemCount has a matching setter, so the total count is not set
     * directly through this interface.
     */
    int getTotalItemCount();

    @Nullable
    CartWowBenefitVO getWowBenefitInfo();
    void setWowBenefitInfo(@Nullable CartWowBenefitVO wowBenefitInfo);

    @Nullable
    CartAdditionalInfo getCouponBadge();

    void setCouponBadge(@Nullable CartAdditionalInfo cartAdditionalInfo);

    /**
     * Nullable, unlike most maps in this store, so readers need a null check before looking up a
     * section key.
     */
    @Nullable
    Map<String, PromotionMessageSection> getAdditionalSummary();

    void setAdditionalSummary(@Nullable Map<String, ? extends PromotionMessageSection> map);

    int getFillTabSelectedIndex();

    void setFillTabSelectedIndex(int idx);

    /**
     * {cart item id -> item object}
     */
    @NotNull
    Map<Long, CartProductItem> getIndexedCartItemList();

    void setIndexedCartItemList(@NotNull Map<Long, CartProductItem> itemList);

    /**
     * Returned as a Set despite the List in the name, so a cart item id selected twice is stored
     * once.
     */
    @NotNull
    Set<Long> getSelectedCartItemIdList();

    void setSelectedCartItemIdList(@NotNull Set<Long> itemList);

    /**
     * Vendor item selection is held apart from cart item selection. One vendor item id maps to a
     * list of cart item ids, so the two sets can differ in size: vendor item 7 mapped to cart
     * items [10, 11] gives one vendor id but two cart ids.
     */
    @NotNull
    Set<Long> getSelectedVendorItemIdList();

    void setSelectedVendorItemIdList(@NotNull Set<Long> itemList);

    /** {vendorItemId -> List<cartItemIds>} */
    @NotNull
    Map<Long, List<Long>> getVendorItemIdCartItemIdsMap();

    void setVendorItemIdCartItemIdsMap(@NotNull Map<Long, List<Long>> map);

    /**
     * This overload takes a non-null section and a slot index; the other setControlBarSection
     * further down takes a nullable section and no slot.
     */
    void setControlBarSection(@NotNull ControlBarSection section, int slotIdx);

    boolean getAllSelectChecked();

    void setAllSelectChecked(boolean value);

    /**
     * Getter-only, non-null list, so an empty list means no gift items.
     */
    @NotNull
    List<CartProductItem> getGiftItemsInRetailSection();

    @Nullable
    ProductSection getRetailSection();

    void setRetailSection(@Nullable ProductSection retailSection);

    /**
     * Keyed by string; the bundle map below nests a second string key over the same CartPddItem
     * values.
     */
    @NotNull
    Map<String, CartPddItem> getPlannedDeliveryDateMap();

    @NotNull
    Map<String, Map<String, CartPddItem>> getBundleDeliveryMap();

    /**
     * vendorId -> footerItem
     */
    @NotNull
    Map<String, CartFooterProductItem> getCartItemFooters();

    /**
     * There are two writers: this one accepts null, while updateCalculationSection requires a
     * non-null section.
     */
    void setCalculationSection(@Nullable SummarySection summarySection);
    void updateCalculationSection(@NotNull SummarySection summarySection);
    @Nullable
    SummarySection getCalculationSection();

    int getCalculationSectionIndex();

    void setCalculationSectionIndex(int idx);

    @Nullable
    CheckoutBtnInfo getCheckoutButtonInfo();

    void setCheckoutButtonInfo(@Nullable CheckoutBtnInfo checkoutButtonInfo);

    @Nullable
    String getPurchaseType();

    void setPurchaseType(@Nullable String purchaseType);

    /**
     * A nullable Boolean has three states: true, false and null for not set. getRecentAddedToggle
     * behaves the same way.
     */
    @Nullable
    Boolean isSelectedWowSignupNudge();

    void setSelectedWowSignupNudge(@Nullable Boolean selectedToggle);

    @Nullable
    Boolean getRecentAddedToggle();

    void setRecentAddedToggle(@Nullable Boolean recentAddedToggle);

    @Nullable
    String getWowSignUpSourcePage();

    void setWowSignUpSourcePage(@Nullable String sourcePage);

    /**
     * Stored as a loose string-to-object map; the setter accepts any value type.
     */
    @Nullable
    Map<String, Object> getWowSignUpCartBenefit();

    void setWowSignUpCartBenefit(@Nullable Map<String, ? extends Object> wowSignUpCartBenefit);

    /**
     * A plain long id with no nullable form, so "no scroll target" has to be some long value
     * chosen by the implementation.
     */
    long getCartItemIdToScroll();

    void setCartItemIdToScroll(long cartItemId);

    boolean getNewWowBenefitLayout();

    void setNewWowBenefitLayout(boolean newWowBenefitLayout);

    @Nullable
    CartWowSignUpNudgeRow getWowSignUpNudge();

    void setWowSignUpNudge(@Nullable CartWowSignUpNudgeRow wowSignUpNudge);

    /**
     * Keeps the prior total summary apart from the current one returned by getCartTotalSummary.
     */
    void setPreviousTotalSummary(@Nullable CartTotalSummary totalSummary);

    @Nullable
    CartTotalSummary getPreviousTotalSummary();

    boolean getTooltipHasAnimationOnLoading();

    void setTooltipHasAnimationOnLoading(boolean hasAnimation);

    boolean isGiftOptionSelected();

    void setGiftOptionSelected(boolean selected);

    /**
     * The total order price has four forms: this non-null wrapper, a nullable value wrapper, a
     * nullable CouMoneyVO and a plain long. Each has its own accessor, and nothing here keeps them
     * consistent.
     */
    @NotNull
    PriceWrapper getTotalOrderPriceWrapper();
    @Nullable
    PriceWrapper getTotalOrderPriceValueWrapper();

    void setTotalOrderPriceValueWrapper(@Nullable PriceWrapper totalOrderPriceValueWrapper);

    @Nullable
    CouMoneyVO getTotalOrderPriceValueStd();

    void setTotalOrderPriceValueStd(@Nullable CouMoneyVO totalOrderPriceValueStd);

    long getTotalOrderPriceValue();

    void setTotalOrderPriceValue(long value);

    @Nullable
    PriceWrapper getTotalSalePriceValueWrapper();

    void setTotalSalePriceValueWrapper(@Nullable PriceWrapper totalSalePriceValueWrapper);

    @NotNull
    PriceWrapper getTotalSalePriceWrapper();
    @Nullable
    CouMoneyVO getTotalSalePriceValueStd();

    void setTotalSalePriceValueStd(@Nullable CouMoneyVO totalSalePriceValueStd);

    /**
     * Getter only; the instant discount long value below also has no setter.
     */
    long getTotalSalePriceValue();

    @NotNull
    PriceWrapper getTotalInstantDiscountPriceValueWrapper();

    /**
     * Use setTotalInstantDiscountPriceValueStd with a CouMoneyVO instead; Kotlin callers get a
     * deprecation warning here.
     */
    @kotlin.Deprecated(message = "Migrated to CouMoneyVO")
    void setTotalInstantDiscountPriceValueWrapper(@NotNull PriceWrapper totalInstantDiscountPriceValueWrapper);

    @Nullable
    CouMoneyVO getTotalInstantDiscountPriceValueStd();

    void setTotalInstantDiscountPriceValueStd(@Nullable CouMoneyVO totalInstantDiscountPriceValueStd);

    long getTotalInstantDiscountPriceValue();

    /**
     * Three independent loyalty info flags, each read and written on its own.
     */
    boolean getWowSignupLoyaltyInfoSummarySectionChanged();

    void setWowSignupLoyaltyInfoSummarySectionChanged(boolean loyaltyInfoSummarySectionChanged);

    boolean getWowSignupLoyaltyInfoTotalCalculationChanged();

    void setWowSignupLoyaltyInfoTotalCalculationChanged(boolean loyaltyInfoTotalCalculationChanged);

    boolean getWowSignupLoyaltyInfoAdjusted();

    void setWowSignupLoyaltyInfoAdjusted(boolean adjusted);

    boolean getEnableFreeInstallmentOption();
    void setEnableFreeInstallmentOption(boolean value);

    boolean isFragmentHidden();

    void setFragmentHidden(boolean value);

    /**
     * Counts are tracked per ccid string; the getter returns a primitive int while the setter
     * takes a nullable Integer, so a null count must map to some int on read.
     */
    int getCartCcidTooltipShowCount(@Nullable String ccid);
    void setCartCcidTooltipShowCount(@Nullable String ccid, @Nullable Integer count);
    /**
     * Writes the flag read by isAlreadyShowCcidTooltip near the end of the interface.
     */
    void setAlreadyShowCcidTooltip(boolean alreadyShowCcidTooltip);

    @Nullable
    String getMergedNudgeParams();
    void setMergedNudgeParams(@Nullable String mergedNudgeParams);

    @Nullable
    RestockStateVO getRestockState();
    void setRestockState(@Nullable RestockStateVO restockState);

    /**
     * The control bar section and its index are separate fields, so moving the section means
     * updating both.
     */
    @Nullable
    ControlBarSection getControlBarSection();

    void setControlBarSection(@Nullable ControlBarSection controlBarSection);

    int getControlBarSectionIndex();
    void setControlBarSectionIndex(int index);

    /**
     * The regular and live coupon sections share the single index field below.
     */
    @Nullable
    CouponSection getCouponSection();

    void setCouponSection(@Nullable CouponSection couponSection);

    @Nullable
    CouponSection getLiveCouponSection();

    void setLiveCouponSection(@Nullable CouponSection couponSection);

    int getCouponSectionIndex();

    void setCouponSectionIndex(int idx);

    /**
     * Section and index are stored separately, like the other positioned sections.
     */
    @Nullable
    TitledMessageSection getHardDeliverySection();
    void setHardDeliverySection(@Nullable TitledMessageSection section);

    int getHardDeliverySectionIndex();
    void setHardDeliverySectionIndex(int index);

    @Nullable
    CartRocketMarketNudgeVO getRocketMarketNudgeVO();
    void setRocketMarketNudgeVO(@Nullable CartRocketMarketNudgeVO nudgeVO);

    @Nullable
    String getRefreshRocketMarketNudgeUrl();

    void setRefreshRocketMarketNudgeUrl(@Nullable String url);

    int getCarouselSectionIndex();

    void setCarouselSectionIndex(int idx);

    @Nullable
    CartPromotionBannerVO getCartPromotionBanner();

    void setCartPromotionBanner(@Nullable CartPromotionBannerVO promotionBannerVO);

    @Nullable
    CartAdditionalInfo getAdditionalInfo();

    void setAdditionalInfo(@Nullable CartAdditionalInfo additionalInfo);

    @Nullable
    String getCurrentCardCode();

    void setCurrentCardCode(@Nullable String currentCardCode);

    @Nullable
    String getRedeemCouponMessage();
    void setRedeemCouponMessage(@Nullable String redeemCouponMessage);

    @Nullable
    CartTotalSummary getCartTotalSummary();
    void setCartTotalSummary(@Nullable CartTotalSummary cartTotalSummary);

    boolean isAlreadyShowCcidTooltip();

    boolean isI18nStandardized();

    /**
     * Sits beside setPvId; both take a nullable id.
     */
    void savePvid(@Nullable String pvid);

    /**
     * Takes no arguments, so it works only from state already in the store.
     */
    void updateIndex();

    /**
     * Takes no page, unlike the overload below, which requires a non-null page even though
     * setCartPageVO accepts null.
     */
    void reset();

    void reset(@NotNull CartPageVO cartPageVO);

    /**
     * Empty nested class with no members; nothing in the interface refers to it.
     */
    final class DefaultImpls {
    }
}
