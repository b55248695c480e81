/*
 * Declares the contract the cart view model uses on top of ICartCommonRepository. It provides
 * getters for display data such as coupon sections, price-area layouts, handle-bar texts and
 * checkout button content, and setters for view state such as the scroll target, pop-view state,
 * card code and purchase type. Many getters are nullable, so callers must handle missing display
 * data, while section index getters and counters return primitive ints.
 */
package com.telvilia.mobile.domain.cart.data.repository;

import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO;
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO;
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO;
import com.telvilia.mobile.common.dto.CouMoneyVO;
import com.telvilia.mobile.common.dto.i18n.PriceWrapper;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.MarginVO;
import com.telvilia.mobile.domain.cart.common.dto.CartToolTipVO;
import com.telvilia.mobile.domain.cart.dto.CartWowSignUpNudgeRow;
import com.telvilia.mobile.domain.cart.dto.CheckoutBottomButtonItem;
import com.telvilia.mobile.domain.cart.dto.CheckoutBtnInfo;
import com.telvilia.mobile.domain.cart.dto.CouponSectionV2;
import com.telvilia.mobile.domain.cart.dto.FirstPurchaseTimerBannerVO;
import com.telvilia.mobile.domain.cart.dto.FreeInstallmentPriceInfoVO;
import com.telvilia.mobile.domain.cart.dto.vo.CartPromotionBannerVO;
import com.telvilia.mobile.domain.cart.dto.vo.CartTopPromotionNudgeVO;
import com.telvilia.mobile.domain.cart.dto.vo.CouponSection;
import com.telvilia.mobile.domain.cart.presentation.model.CartIntentData;
import com.google.gson.JsonElement;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ICartViewModelRepository extends ICartCommonRepository {

    @Nullable
    CouponSection getCouponSection();

    /**
     * Returns a primitive int, so an absent section cannot be reported as null and must be
     * signalled by an int value chosen by the implementation.
     */
    int getCouponSectionIndex();

    @Nullable
    CouponSectionV2 getCouponSectionV2();

    int getCouponSectionV2Index();

    @Nullable
    FirstPurchaseTimerBannerVO getFirstPurchaseTimerBanner();

    @Nullable
    FlexBoxVO getPriceAreaFlexBox();

    @Nullable
    List<RichTextItemVO<?>> getPriceAreaRichText();

    @Nullable
    LoggingVO getSummaryAreaLogging();

    @Nullable
    MarginVO getSummaryAreaPadding();

    @Nullable
    List<TextAttributeVO> getTotalOrderPriceHandleBar();

    @Nullable
    List<TextAttributeVO> getTotalPriceWithoutDiscountHandleBar();

    @Nullable
    String getPurchaseType();

    @Nullable
    List<FlexBoxVO> getPriceAreaRollingFlexbox();

    @Nullable
    List<UDynamicLayoutVO> getSduiPriceAreaRollingFlexbox();

    @Nullable
    List<TextAttributeVO> getTotalCouponDiscountPriceHandleBar();

    @Nullable
    List<TextAttributeVO> getSelectAllCheckBoxText();

    @Nullable
    List<RichTextItemVO<?>> getCheckoutButtonRichText();

    @Nullable
    List<TextAttributeVO> getCheckoutButtonTitle();

    @Nullable
    List<CheckoutBottomButtonItem> getCheckoutButtonList();

    @Nullable
    String getCurrentCardCode();

    /**
     * Paired with setCartItemIdToScroll, which stores the long cart item id that this getter
     * returns.
     */
    long getCartItemIdToScroll();

    void setCartItemIdToScroll(long cartItemId);

    // POPVIEW
    boolean tooltipHasAnimationOnLoading();
    boolean needExpendClickArea();
    /**
     * The tooltip type may be null, so implementations must decide availability for a null type
     * too.
     */
    boolean isToolTipAvailable(@Nullable CartToolTipVO.CartToolTipType type);

    boolean shouldSendLogScrollActions();

    @Nullable
    LoggingVO getPriceAreaRollingLogging();
    void setRecentAddedToggle(@Nullable Boolean isRecentAddedToggle);
    void hideHighlightTotalDiscount();
    /**
     * Returned as a non-null Set, so each vendor item id appears at most once.
     */
    @NotNull
    Set<Long> getSelectedVendorItemIdList();
    /**
     * getScrollActions and setScrollActions read and write the same int counter value.
     */
    int getScrollActions();
    void setScrollActions(int scrollActions);
    void setPvId(@Nullable String pvId);
    @Nullable
    Map<String, Object> getWowSignUpCartBenefit();
    boolean getIsButtonEnabled();
    void updateMergedNudgeParams(@Nullable String mergedNudgeParams);
    void setCartId(@NotNull String cartId);
    boolean isWidgetShowWithoutProduct();

    /**
     * Returns an int result instead of void, so callers receive a value from the decoration
     * update.
     */
    int updateSectionHeaderDecoration(@Nullable CartWowSignUpNudgeRow row);

    /**
     * Both the argument and the result are nullable Integers, so a null count may go in and come
     * back out.
     */
    @Nullable
    Integer updateDisplayTotalItemCount(@Nullable Integer displayTotalItemCount);

    boolean hasRepeatedlyPurchase();
    void updateCartPushOptInInfo(@Nullable JsonElement cartPushOptInInfo);
    void updateCartPromotionBanner(@Nullable CartPromotionBannerVO cartPromotionBanner);
    @Nullable
    CartPromotionBannerVO getCartPromotionBanner();
    void updateCartTopPromotionBanner(@Nullable CartTopPromotionNudgeVO cartTopPromotionNudge);
    @Nullable
    CartTopPromotionNudgeVO getCartTopPromotionBanner();

    @Nullable
    CheckoutBtnInfo.CheckoutButtonType getCheckoutButtonType();

    boolean isShowRedeemCoupon();

    /**
     * A setter that returns an int; the error message may be null.
     */
    int setRedeemCouponErrorMessage(@Nullable String errorMessage);

    /**
     * setPopViewState stores an int state, and resetPopViewState clears it without taking an
     * argument.
     */
    void setPopViewState(int popViewState);

    void resetPopViewState();

    /**
     * Boxed Boolean, so null is a third result besides true and false, and unboxing it without a
     * check throws NullPointerException.
     */
    @Nullable
    Boolean hasInstantDiscount();

    boolean removeSaveForLaterBanner();

    @kotlin.Deprecated(message = "")
    boolean isFragmentHidden();

    void setCurrentCardCode(@Nullable String currentCardCode);

    boolean isSafeToFocusGlobalSection();

    void updatePurchaseType(@NotNull String purchaseType);

    void setIntentData(@NotNull CartIntentData intentData);

    boolean getHidePurchaseAreaDivider();

    boolean getEnableFreeInstallmentOption();

    @Nullable
    FreeInstallmentPriceInfoVO getFreeInstallmentPriceInfo();

    /**
     * The Std getters may return null, while their deprecated PriceWrapper twins are declared
     * non-null, so code moving to the Std forms must add null handling.
     */
    @Nullable
    CouMoneyVO getTotalOrderPriceStd();

    @kotlin.Deprecated(message = "Use getTotalOrderPriceStd() instead")
    @NotNull
    PriceWrapper getTotalOrderPriceWrapper();

    @Nullable
    CouMoneyVO getTotalSalePriceStd();

    @kotlin.Deprecated(message = "Use getTotalSalePriceStd() instead")
    @NotNull
    PriceWrapper getTotalSalePriceWrapper();

    @Nullable
    CouMoneyVO getTotalInstantDiscountPriceStd();

    @kotlin.Deprecated(message = "Use getTotalInstantDiscountPriceStd() instead")
    @NotNull
    PriceWrapper getTotalInstantDiscountPriceValueWrapper();

    void updateEnableFreeInstallmentOption(boolean enableFreeInstallmentOption);

    /**
     * Section index getters return primitive ints, so a missing section must be encoded as an int
     * value chosen by the implementation.
     */
    int getFbiWidgetSectionIndex();

    int getLiveConditionCouponSectionIndex();

    int getFreeInstallmentOptionSectionIndex();

    int getRetailSectionIndex();

    int getGlobalSectionIndex();
}
