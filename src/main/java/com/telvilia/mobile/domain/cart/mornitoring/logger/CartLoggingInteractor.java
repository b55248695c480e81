/*
 * Declares the logging contract for the cart screen. It covers click, exposure and impression
 * events, purchase logs that carry full price breakdowns, page-view and scroll tracking tied to
 * screen lifecycle, and TTI measurement through network interceptors and TtiType phases. It
 * extends TrackingActionHolder.TrackingAction, so one implementation can also serve as that
 * holder's tracking action. String constants name the domain, page, events and source types. Three
 * source-retained StringDef annotations let lint restrict String parameters to the source-type
 * constants.
 */
package com.telvilia.mobile.domain.cart.mornitoring.logger;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringDef;

import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyInteractor;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity;
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel;
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingActionHolder;
import com.telvilia.mobile.domain.cart.business.interstitial.dto.InterstitialPageMode;
import com.telvilia.mobile.domain.cart.dto.CartProductItem;
import com.telvilia.mobile.domain.cart.dto.CartTotalSummary;
import com.telvilia.mobile.domain.cart.dto.SummarySection;
import com.telvilia.mobile.domain.cart.dto.vo.ValidateCartVO;
import com.telvilia.mobile.domain.cart.mornitoring.schema.CartDeleteSelectedItemsPopupClick;
import com.telvilia.mobile.domain.cart.mornitoring.schema.CartItemUnselectClick;
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.productitemprocessor.QuantityChangeInfo;
import com.telvilia.mobile.network.core.callback.Interceptor;
import com.telvilia.mobile.platform.member.dto.AccountType;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Collection;
import java.util.List;

public interface CartLoggingInteractor extends TrackingActionHolder.TrackingAction {

    /**
     * DOMAIN_NAME and PAGE_NAME both hold "cart" but are separate constants, so changing one
     * leaves the other untouched.
     */
    String DOMAIN_NAME = "cart";
    String PAGE_NAME = "cart";
    /**
     * Labels for a check click and an uncheck click.
     */
    String CLICK_TYPE_CHECK = "all_item_select";
    String CLICK_TYPE_UNCHECK = "all_item_unselect";
    /**
     * Interface fields are implicitly public static final. These String constants are compile-time
     * constants, so they are inlined into callers, and changing a value needs those callers
     * recompiled.
     */
    String EVENT_CART_DELETE_SELECTED_ITEMS_POPUP_IMPRESSION = "cart_delete_selected_items_popup_impression";
    String EVENT_CART_DELETE_SELECTED_ITEMS_CLICK = "cart_delete_selected_items_click";
    String EVENT_CART_DELETE_SELECTED_ITEMS_POPUP_CLICK = "cart_delete_selected_items_popup_click";
    String EVENT_CART_ITEM_QUANTITY_CHANGE_PICKER = "cart_item_quantity_change_picker_click";
    String EVENT_CART_ITEM_QUANTITY_CHANGE_MANUAL = "cart_item_quantity_change_manual_click";
    String EVENT_CART_ITEM_QUANTITY_CHANGE_MANUAL_EXCEEDS_MAX_WARNING = "cart_item_quantity_change_manual_exceeds_max_warning_impression";

    String COUPON_BADGE_SOURCE_TYPE_PAGING = "paging"; // 장바구니 스크롤 페이징
    String COUPON_BADGE_SOURCE_TYPE_CHECKOUT = "checkout";  // 장바구니 체크아웃
    /**
     * These four values are the only ones that SectionSourceType and ADD_TO_CART_SOURCE_TYPE
     * accept. "cart_page" also appears as the viewType of
     * CashBackNudgeInSummaryType.SUMMARY_SECTION.
     */
    String SECTION_SOURCE_TYPE_CART = "cart_page";
    String SECTION_SOURCE_TYPE_BOTTOM_SHEET = "bottom_sheet";
    String ADD_TO_CART_SOURCE_TYPE_CART = "cart_buy_later";
    String ADD_TO_CART_SOURCE_TYPE_BOTTOM_SHEET = "cart_bottom_sheet";

    void doClickTracking(@Nullable LoggingVO loggingVO);

    /**
     * Unlike doClickTracking, both exposure overloads return a boolean; the second overload adds a
     * non-null page mode.
     */
    boolean doExposureTracking(@Nullable LoggingVO loggingVO);

    boolean doExposureTracking(@Nullable LoggingVO loggingVO, @NonNull String pageMode);

    /**
     * Takes a raw long server time; the landing page and the total summary each have their own
     * setter further down.
     */
    void updateMergedLandingPageServertime(long mergedLandingPageServertime);

    void logTotalItemsLog(@Nullable final LoggingVO logging, @NonNull final String pageMode);

    void logCloseSummaryPopOut();

    void logPromotionMessageImpression(@Nullable String messageCode, @Nullable final Long itemId);

    void logPromotionMessageClick(@Nullable final String clickType);

    /**
     * sourceType is a plain String here; ADD_TO_CART_SOURCE_TYPE_CART and
     * ADD_TO_CART_SOURCE_TYPE_BOTTOM_SHEET are the declared source values.
     */
    void onLogAddToCart(@NonNull final CartProductItem product, @NonNull final String sourceType,
                        @Nullable final String checkoutPrice,
                        @Nullable final AccountType accountType);

    /**
     * The PDD refresh button events identify the item by both item id and vid.
     */
    void logImpressionPddRefreshButton(final long itemId, final long vid);

    void logClickPddRefreshButton(final long itemId, final long vid);

    void logInstallmentPricePopupImpression(@Nullable String pushType, @Nullable String pageName);

    void logImpressionWowPreviewNudgeInSummary(@Nullable SummarySection summarySection);

    void logClickWowPreviewNudgeExpanderInSummary(@Nullable SummarySection summarySection);

    void logOpenSummaryPopOut(final boolean visibleZdp, final boolean visibleCoupon, @NonNull final String pageType, @Nullable final String pageTime);

    void logImpressionCashBackNudgeInSummary(@Nullable SummarySection summarySection, @NonNull CashBackNudgeInSummaryType viewType);

    void clearOosRestockImpressionVids();

    /**
     * Pairs with hasSentPageViewLog, which reports the same page-view state that this method
     * resets.
     */
    void resetPageViewFlag();

    /**
     * The scroll position arrives as an int lastScrollY, both here during scrolling and in
     * logOnStop.
     */
    void logScrollActions(final int lastScrollY);

    void logOnStop(final int lastScrollY);

    /**
     * initOnCreate, logOnActivityCreated and cancel take no arguments, so any state they rely on
     * lives in the implementation.
     */
    void logOnActivityCreated();

    void initOnCreate();

    void cancel();

    boolean hasSentPageViewLog();

    void logCartEmptyImpression();

    void logImpressionShopping();

    void logCartEmptyClick();

    void logClickShopping();

    void logImpressionLoginButton();

    void logClickLoginButton();

    void logClickRocketThresholdClose();

    void logClickCheckBoxNudge(@Nullable EventModel model);

    void logClickDeliveryBenefitNudge(@Nullable final EventModel model);

    void logClickCouponVFP(@Nullable String cartItemId, @Nullable String couponCode);

    void logImpressionDeleteSelectedItemsPopup(@Nullable String pageName);

    void logClickDeleteSelectedItemsPopup(@Nullable String clickType, @Nullable CartDeleteSelectedItemsPopupClick.ClickType section);

    /**
     * cartItemIds must be non-null here, while logClickSelectedItemBackToCart accepts a null
     * collection.
     */
    void logClickDeleteSelectedItems(@Nullable String pageName, @NonNull Collection<Long> cartItemIds);

    void logClickSelectedItemBackToCart(@Nullable Collection<Long> deleteModeSelectedCartItemIdSet, final boolean isChecked, final String depVendorId, final String vendorIndex);

    void logClickPurchaseWithoutFreshItem(final boolean isCheck);

    void logClickSelectedItemDelete(@NonNull final Collection<Long> deleteModeSelectedCartItemIdSet, final boolean isDeleteConfirm);

    void logClickManageTabButton();

    void logClickManageDeleteButton(@NonNull final Collection<Long> deleteModeSelectedCartItemIdSet);

    void logClickManageDeleteConfirm(final boolean isDeleteConfirm);

    void logClickManageTabSingleSelect(final boolean isItemSingleChecked, final boolean isAll, final String vendorId, final String vendorIndex);

    void logClickManageTabSelectAll(final boolean isAllSelect, final String vendorIndex);

    void logClickManageTabFilterOOS(boolean showMode);

    void logClickItemDelete(final boolean enableToCheckout, final long itemId, @Nullable final String source);

    void logClickItemAllSelect(final boolean willSelect, final long itemId, final boolean enableToCheckOut);

    /**
     * The boxed underThreshold, the nullable section and the nullable vendorId let callers omit
     * each of these values.
     */
    void logClickItemSelect(final boolean isChecked, final long itemId, final boolean enableToCheckOut, @Nullable final String vendorId, @Nullable final Boolean underThreshold, @Nullable final CartItemUnselectClick.Section section);

    /**
     * Takes the whole price breakdown as separate longs in a fixed order, followed by flags and
     * codes. Because adjacent parameters share the long type, a swapped argument still compiles,
     * so match the order exactly. validateCartVO may be null.
     */
    void logClickPurchase(@NonNull Collection<Long> selectedItem, @NonNull Collection<Long> wholeItemIds, final long totalPrice,
                          final long deliveryFee, final long discountPrice, final long finalPrice, final boolean isFood, final long rocketDeliveryFee,
                          final long couponDiscount, final long cashBackAmount, final long rocketAmount, final long promotionAmount,
                          final long wowAmount, final long totalQuantity, final long foodQuantity, final boolean buyTogetherAvailable,
                          @Nullable final String couponCodes,
                          @Nullable final String messageCode, @NonNull final String messageContext, @Nullable final ValidateCartVO validateCartVO, @Nullable final Boolean underThreshold,
                          @Nullable final String paymentMethod,
                          final boolean isAgentPurchaseEnable,
                          @Nullable final String jobFairCode,
                          @Nullable final String qrCode,
                          @Nullable final Long upCouponId,
                          @Nullable final Long jobFairId
    );

    /**
     * Variant of logClickPurchase with its own field set. It adds isOnlyRocket,
     * isReminderReloadAvailable, a non-null InterstitialPageMode and isSeparateCheckoutEnable. It
     * drops isFood, rocketDeliveryFee, foodQuantity, paymentMethod and the ValidateCartVO.
     */
    void logReminderClickPurchase(@NonNull Collection<Long> selectedItem, @NonNull Collection<Long> wholeItemIds, @Nullable final long totalPrice,
                                  @Nullable final long deliveryFee, final boolean isOnlyRocket, @Nullable final long discountPrice, @Nullable final long finalPrice, @Nullable final long couponDiscount,
                                  @Nullable final long cashBackAmount, @Nullable final long rocketAmount, @Nullable final long promotionAmount, @Nullable final long wowAmount,
                                  @Nullable final long totalQuantity, final boolean buyTogetherAvailable, @Nullable final String couponCodes,
                                  @Nullable final String messageCode,
                                  final boolean isReminderReloadAvailable,
                                  @NonNull InterstitialPageMode pageMode,
                                  @Nullable String jobFairCode,
                                  @Nullable String qrCode,
                                  @Nullable Boolean underThreshold,
                                  boolean isSeparateCheckoutEnable);

    /**
     * Both interceptor builders may return null, so callers must check before attaching the result
     * to a request.
     */
    @Nullable
    Interceptor buildInterceptorForMainTti(@NonNull final String apiName);

    @Nullable
    Interceptor buildInterceptorForTti(@NonNull final TtiType ttiType);

    void resetTTI();

    void beginUpdateView();

    void addTTIParam(@NonNull final String key, @NonNull final String value);

    /**
     * Non-null by contract, unlike the two interceptor builders above.
     */
    @NonNull
    LatencyInteractor getLatencyInteractorForMain();

    /**
     * SOURCE retention means lint checks these at build time and nothing of them remains at
     * runtime. A String parameter annotated with one of them is flagged when passed a value
     * outside the listed constants.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({SECTION_SOURCE_TYPE_CART, SECTION_SOURCE_TYPE_BOTTOM_SHEET})
    @interface SectionSourceType{}

    /**
     * Accepts only "cart_buy_later" and "cart_bottom_sheet".
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({ADD_TO_CART_SOURCE_TYPE_CART, ADD_TO_CART_SOURCE_TYPE_BOTTOM_SHEET})
    @interface ADD_TO_CART_SOURCE_TYPE{}

    /**
     * Accepts "checkout" or "paging".
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({
            COUPON_BADGE_SOURCE_TYPE_CHECKOUT, COUPON_BADGE_SOURCE_TYPE_PAGING
    })
    @interface CouponBadgeSourceType{}

    void uploadNegativeTTI();

    /**
     * The delete variant takes a whole non-null list plus the current page mode; the minus variant
     * below logs one item with an int quantity.
     */
    void logRemoveFromCartDelete(@NonNull final List<CartProductItem> cartProductItem,
                                 @NonNull final String currentPageMode);

    void logRemoveFromCartMinus(@NonNull CartProductItem cartProductItem,
                                final int quantity,
                                @NonNull String currentPageMode);

    void updateTti(@NonNull TtiType ttiType);

    /**
     * All three values are longs, so a quantity above the maximum is logged as it is, for example
     * 12 against a maximum of 10.
     */
    void logImpressionQuantityChangeExceedsMaxWarning(final long itemId, final long quantity, final long maxAvailableQuantity);

    void updateMergedTti(@NonNull TtiType ttiType);

    void logClickRestockNotification(@Nullable CartProductItem cartProductItem, @Nullable String pageMode);

    void updateLandingPrefetchStatus();

    void updateIsOrganicLaunch(boolean isOrganicLaunch);

    void updateMergedLandingPageFailState();

    void updateLandingPageServertime(long landingPageServertime);

    void updateLandingTotalSummaryServertime(long landingTotalSummaryServertime);

    void onLogImpressionForPddCutoffTag();

    void onLogImpressionForSameDayDeliveryNudge();

    void logClickImageOrTitle(@NonNull CartProductItem cartProductItem, boolean hasDifferentVendorItem, @Nullable String logDataType);

    void logClickQuantityChange(@NonNull CartProductItem cartProductItem, boolean isIncreased, @NonNull QuantityChangeInfo quantityChangeInfo);

    void logImpressionRestockNotification(@Nullable CartProductItem cartProductItem, long vendorItemId, @Nullable String pageMode);

    void logClickQuantityChangeButton(final long quantity, final long requestedQuantity, final long vendorItemId);

    void logClickQuantityChangePicker(final long vendorItemId, @Nullable final String deliveryCode);

    void logClickSubFooter(String footerType, @Nullable String title, @Nullable String linkUrl, long itemId, String pageName);

    /**
     * Two overloads: this one takes a CartTotalSummary and a viewType, while the other takes the
     * amounts one by one plus a page context. With many longs in a row there, argument order
     * matters.
     */
    void logCouponListImpression(@Nullable CartTotalSummary totalSummary, long totalItems,
                                 long totalAmount, @Nullable String pageMode,
                                 @Nullable String viewType);

    void logCouponListImpression(long totalItems, long totalAmount,
                                 long totalDiscount, long totalPrice, long expectedCardAmount,
                                 long totalCashbackAmount, long wowAmount,
                                 long totalDeliveryFee, long finalPrice,
                                 @Nullable String pageMode,
                                 @Nullable String pageContext);

    void logClickCartSummaryPopupOutOpen(@Nullable LoggingVO logging, boolean expanded, @Nullable String pageContext);

    void logImpressionPriceSummary(@Nullable LoggingVO logging, @NonNull String pageContext);

    /**
     * sourceType is a plain String; the declared values are COUPON_BADGE_SOURCE_TYPE_CHECKOUT and
     * COUPON_BADGE_SOURCE_TYPE_PAGING.
     */
    void logCouponBadgeImpression(long vendorItemId, long originalPrice, String sourceType);

    /**
     * The bypass variants take the same nullable LoggingVO as doClickTracking.
     */
    void logBypassClickTracking(@Nullable LoggingVO loggingVO);

    void logBypassAbTracking(@Nullable LoggingVO loggingVO);

    void logQuantityWarningMessageImpression(@NonNull String itemName, long quantityLimit);

    void logQuantityChangePopupImpression(final long productId);

    void logQuantityChangePopupErrorImpression(@Nullable String pageMode, long vendorItemId);

    void logImpressionCartRestockNotificationComplete(@Nullable String pageMode, @Nullable Long vendorItemId, @Nullable Long sellerProductId, @Nullable Long sellerProductItemId);

    /**
     * The buy-later popup events pass vendorIndex and vendorId as Strings, while a selected item
     * id is a long.
     */
    void logClickBuyLaterPopupSelectedItemDelete(@NonNull Collection<Long> selectedCartItemIdSet, boolean isAllChecked, String vendorIndex, String vendorId);

    void logClickBuyLaterPopupItemCheck(boolean isChecked, String vendorIndex, long selectedItemId, String vendorId);

    void logClickBuyLaterPopupCheckAllButton(boolean isAllChecked, String vendorIndex, String vendorId);

    /**
     * trackingLabel and pageMode are required; the model and the query may be null.
     */
    void logViewMainPage2(@Nullable EventModel model, @Nullable String queryFromHoc, @NonNull String trackingLabel, @NonNull String pageMode);

    /**
     * Accepts null as well as a processor.
     */
    void setHorizontalWidgetImpressionLoggingProcessor(@Nullable HorizontalWidgetImpressionLoggingProcessor logProcessor);

    void logAdsCarouselImpression(MixedProductGroupEntity response);

    void logClickCashBackNudgeExpanderInSummary(@Nullable SummarySection summarySection, @NonNull CashBackNudgeInSummaryType viewType);

    void logClickWowSignUpInSummary(@Nullable SummarySection summarySection, @NonNull CashBackNudgeInSummaryType viewType);

    /**
     * code is a long and message may be null, so the API name is the only required value.
     */
    void logApiError(@NonNull String apiName, long code, @Nullable String message);

    void logTTISnapshot(@Nullable String ttiStr, long value);

    void logTTISourceType(@Nullable String value);

    void logBottomSheetDown(String label);

    /**
     * Each constant carries a typeStr label whose form differs from name(). For example,
     * CHECK_ITEM gives "Check_Item" and MAIN gives "cart_list_page", so code that needs these
     * labels must read typeStr.
     */
    enum TtiType {
        MAIN("cart_list_page"),
        CHECK_ITEM("Check_Item"),
        CHECK_ALL_ITEMS("Check_ALL_Items"),
        DELETE_CHECKED_ITEM("Delete_CheckItem"),
        DELETE_ITEM("Delete_Item"),
        CHANGE_QUANTITY("Update_Item"),
        CANCEL_BENEFIT("Cancle_Benefit"),
        FETCH_BENEFIT("Fetch_Benefit"),
        FETCH_ORDER("Fetch_Order"),
        PDD_ALL("cart_pdd_all"),
        PDD_TIMEOUT("Pdd_Timeout"),
        TOTAL_SUMMARY("Total_Summary"),
        SUPPLEMENT("Supplement"),
        BENEFIT_ALL("benefit_all");

        @NonNull
        public final String typeStr;

        TtiType(@NonNull final String typeStr) {
            this.typeStr = typeStr;
        }
    }

    /**
     * Maps where the nudge is shown to a viewType string: SUMMARY_SECTION to "cart_page" and
     * POP_OUT to "cart_summary". The ",;" after the last constant is legal Java.
     */
    enum CashBackNudgeInSummaryType {

        SUMMARY_SECTION("cart_page"),
        POP_OUT("cart_summary"),;

        @NonNull
        public final String viewType;

        CashBackNudgeInSummaryType(@NonNull String viewType) {
            this.viewType = viewType;
        }
    }

}
