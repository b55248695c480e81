/*
 * Contract for cart analytics: page and click logs, impressions, latency and TTI tracking, and
 * exposure flags. It also defines the constants those logs take. The enums carry the tracking
 * names for measured actions and summary placements. The SOURCE-retained annotations mark which
 * string constants belong to which parameters, and only the @StringDef ones are checked by lint.
 */
package com.telvilia.mobile.domain.cart.model.interactor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringDef;

import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyInteractor;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.member.AccountType;
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity;
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel;
import com.telvilia.mobile.domain.cart.dto.CartProductItem;
import com.telvilia.mobile.domain.cart.dto.SummarySection;
import com.telvilia.mobile.network.core.callback.Interceptor;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Collection;
import java.util.List;

public interface CartLoggingInteractor {

    /**
     * Every action has a plain constant and a _WARDROBE twin whose trackingName is the same text
     * with "_wardrobe" appended, giving fourteen pairs. For example, MAIN is "cart_list_page" and
     * MAIN_WARDROBE is "cart_list_page_wardrobe".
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
        BENEFIT_ALL("benefit_all"),
        MAIN_WARDROBE("cart_list_page_wardrobe"),
        CHECK_ITEM_WARDROBE("Check_Item_wardrobe"),
        CHECK_ALL_ITEMS_WARDROBE("Check_ALL_Items_wardrobe"),
        DELETE_CHECKED_ITEM_WARDROBE("Delete_CheckItem_wardrobe"),
        DELETE_ITEM_WARDROBE("Delete_Item_wardrobe"),
        CHANGE_QUANTITY_WARDROBE("Update_Item_wardrobe"),
        CANCEL_BENEFIT_WARDROBE("Cancle_Benefit_wardrobe"),
        FETCH_BENEFIT_WARDROBE("Fetch_Benefit_wardrobe"),
        FETCH_ORDER_WARDROBE("Fetch_Order_wardrobe"),
        PDD_ALL_WARDROBE("cart_pdd_all_wardrobe"),
        PDD_TIMEOUT_WARDROBE("Pdd_Timeout_wardrobe"),
        TOTAL_SUMMARY_WARDROBE("Total_Summary_wardrobe"),
        SUPPLEMENT_WARDROBE("Supplement_wardrobe"),
        BENEFIT_ALL_WARDROBE("benefit_all_wardrobe");

        /**
         * Readers of this field get the exact text, with its mixed casing and spelling. Editing a
         * string therefore changes the value every reader receives, not just a label.
         */
        @NonNull
        public final String trackingName;

        TtiType(@NonNull String trackingName) {
            this.trackingName = trackingName;
        }
    }

    /**
     * Two placements of the cash-back nudge, the summary section and the pop-out, told apart by
     * their tracking names. This type is passed to the nudge impression, click and fold logs.
     */
    enum CashBackNudgeInSummaryType {
        SUMMARY_SECTION("cart_page"),
        POP_OUT("cart_summary");

        @NonNull
        public final String trackingName;

        CashBackNudgeInSummaryType(@NonNull String trackingName) {
            this.trackingName = trackingName;
        }
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface CART_FREE_PASS_ITEM_DELETE_FINAL_CONFIRMATION_CLICK{}

    /**
     * Marks the select-box state parameter without a value check. Its values are the four
     * CART_FREE_PASS_ITEM_SELECT_BOX constants.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface CART_FREE_PASS_ITEM_SELECT_BOX_TYPE{}

    @Retention(RetentionPolicy.SOURCE)
    @StringDef({
            ADD_TO_CART_SOURCE_TYPE_CART,
            ADD_TO_CART_SOURCE_TYPE_BOTTOM_SHEET
    })
    @interface ADD_TO_CART_SOURCE_TYPE{}

    /**
     * Section source types are limited to the cart page and bottom sheet values.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({
            SECTION_SOURCE_TYPE_CART,
            SECTION_SOURCE_TYPE_BOTTOM_SHEET
    })
    @interface SectionSourceType{}

    /**
     * Coupon badge source types are limited to the checkout and paging values.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({
            COUPON_BADGE_SOURCE_TYPE_CHECKOUT,
            COUPON_BADGE_SOURCE_TYPE_PAGING
    })
    @interface CouponBadgeSourceType{}

    String ADD_TO_CART_SOURCE_TYPE_CART = "cart_buy_later";
    String ADD_TO_CART_SOURCE_TYPE_BOTTOM_SHEET = "cart_bottom_sheet";

    String CART_FREE_PASS_ITEM_DELETE_FINAL_CONFIRMATION_CLICK_Y = "Y";
    String CART_FREE_PASS_ITEM_DELETE_FINAL_CONFIRMATION_CLICK_N = "N";

    String CART_FREE_PASS_ITEM_SELECT_BOX_SELECT = "select";
    String CART_FREE_PASS_ITEM_SELECT_BOX_UNSELECT = "unselect";
    String CART_FREE_PASS_ITEM_SELECT_BOX_SELECTALL = "select_by_select_all";
    String CART_FREE_PASS_ITEM_SELECT_BOX_UNSELECTALL = "unselect_by_select_all";

    String COUPON_BADGE_SOURCE_TYPE_CHECKOUT = "checkout";
    String COUPON_BADGE_SOURCE_TYPE_PAGING = "paging";

    String SECTION_SOURCE_TYPE_CART = "cart_page";
    String SECTION_SOURCE_TYPE_BOTTOM_SHEET = "bottom_sheet";

    /**
     * Cart Main Log
     */

    boolean isMainLogSent();

    void cancel();

    void resetExposureFlag();

    /**
     * Latency Logging
     */

    @NonNull
    LatencyInteractor getLatencyInteractor();

    void resetLatencyTracking();

    void finishLatencyTracking();

    /**
     * Takes a TtiType key. The two finish methods below are split between the main and wardrobe
     * pages.
     */
    void startTti(@NonNull TtiType key);

    void finishMainTti();

    void finishWardrobeTti();

    /**
     * An interceptor can be looked up by a raw string key or by a TtiType, and either lookup may
     * return null. Callers attach one only when it is present.
     */
    @Nullable
    Interceptor getTtiInterceptor(@NonNull String key);

    @Nullable
    Interceptor getTtiInterceptorForType(@NonNull TtiType ttiType);

    /**
     * Takes a server time as a long. recordSummaryServerTime does the same for the summary call.
     */
    void recordLandingServerTime(long serverTime);

    void recordCartCount(int size);

    /**
     * Vertical Component Log
     */

    void logComponentLog(@Nullable LoggingVO loggingVO);

    /**
     * Mixed Product Log
     */

    void logMixedProductExposure(MixedProductGroupEntity mixedProductGroup);

    /**
     * 공통 Log
     */

    void logBottomSheetDown(String pageType);

    void recordSummaryServerTime(long time);

    /**
     * Takes the failing URL with its numeric status code. apiErrorCode may be null.
     */
    void logApiError(@NonNull String url, long statusCode, @Nullable String apiErrorCode);

    /**
     * 장바구니 페이지 Log
     */

    void logCartExposure(@Nullable EventModel eventModel, @Nullable String eventType, @NonNull String dtyPgType);

    void logPageView();

    void logTabClick(String tab);

    void logScrollAction(int scrollTo);

    void logRestockNotificationClick(CartProductItem item);

    void logCouponListImpression(long cartId, long way, long basedAmount, long categoryId, long sellerProductId, long vendorId,
                                 long promoId, @Nullable String sourceType, @Nullable String category) ;

    void logVfaBadgeImpression(@Nullable String vfaStartTime, @Nullable String vfaEndTime);

    /**
     * A single click log carries the whole purchase. It includes the item and vendor-item id
     * collections, each price, fee, point and cash amount as a long, and the agreement flags. It
     * also takes the free-pass layer status, a nullable landing URL, and flags for cart origin and
     * PDD.
     */
    void logPurchaseButtonClick(@NonNull Collection<Long> purchaseItemList, @NonNull Collection<Long> purchaseVendorItemList,
                                long totalSalePrice, long totalSalePriceWithProduct, boolean isAdtAgree, long wowDeliveryFee,
                                long originDeliveryFee, long couponPrice, long pointValue, long lwStorePoint, long lwBalanceCash,
                                long ssGmv, long ssLwMobilePoint, boolean isOperCashable, boolean isFreePassBumAgree,
                                String freePassLayerStatus, @Nullable String landingUrl, boolean isCart, boolean isPdd);

    void logFreePassDeleteConfirmationClick(String select);

    void logAddToCart(@NonNull CartProductItem productItem, @NonNull String way, @Nullable String series,
                      @Nullable AccountType rocketCartAccountType);

    void logQuantityChangeClick(boolean isWardrobe);

    void logItemImageOrTextClick(boolean isWardrobe);

    void logSaveToWishlistImpression(CartProductItem cartProductItem);

    void logSaveToWishlistClick(CartProductItem cartProductItem);

    void logItemDeleteButtonClick(boolean isWardrobe, long itemId);

    void logManageDeletePopupClick(boolean isWardrobe);

    void logSaveToWishlistConfirmClick(CartProductItem cartProductItem);

    void logSaveToWishlistCancelPopupClick(CartProductItem cartProductItem);

    void logSaveToWishlistCancelClick(CartProductItem cartProductItem);

    void logFreePassDeleteConfirmationImpression();

    /**
     * The annotation documents that state takes the _Y or _N confirmation constant. It lists no
     * values, so lint does not check it.
     */
    void logFreePassItemDeleteFinalConfirmationClick(@CartLoggingInteractor.CART_FREE_PASS_ITEM_DELETE_FINAL_CONFIRMATION_CLICK String state);

    /**
     * Takes one of the four CART_FREE_PASS_ITEM_SELECT_BOX strings, for example
     * "select_by_select_all".
     */
    void logFreePassSelectBoxClick(@CartLoggingInteractor.CART_FREE_PASS_ITEM_SELECT_BOX_TYPE String state);

    void logFreePassDeleteButtonClick();

    void logSubtotalClick(String tab, @Nullable String state, @Nullable String vendorId, long cartCheckCnt, String rocketCartTab);

    void logShippingThresholdPurchaseClick(boolean isFirst);

    void logSummaryPopoutCloseClick();

    void logRocketThresholdCloseClick();

    void logSummaryPopoutOpenClick();

    /**
     * The nudge type records which placement the fold, click or impression came from.
     * summarySection may be null.
     */
    void logCashBackNudgeFoldClick(@Nullable SummarySection summarySection, @NonNull CashBackNudgeInSummaryType cashBackNudgeInSummaryType);

    void logCashBackNudgeClick(@Nullable SummarySection summarySection, @NonNull CashBackNudgeInSummaryType cashBackNudgeInSummaryType);

    void logSamedayCutoffBadgeImpression();

    void logSamedayCutoffTooltipImpression();

    void logCouponEligibleItemsClick(@Nullable String pageType, @Nullable String eventType);

    /**
     * oosImpressionBadge may be null. The ids and counts are plain longs.
     */
    void logOosImpression(long productId, long vendorId, long wowOosCount, @Nullable List<Long> oosImpressionBadge);

    void logOosAddSubstituteClick(long vendorItemId, long productId, long wowOriginalTotalAmount, long wowOosCount);

    void logAllItemSelectBoxClick(boolean isWardrobe, long count);

    void logItemSelectBoxClick(boolean type, long vendorItemId);

    void logCouponBadgeImpression(long couponId, long vendorItemId, String couponType);

    void logManageSelectAllClick(boolean select, String state);

    /**
     * Takes the vendor item id and its final price. logPddRefreshImpression takes the same pair
     * for the impression.
     */
    void logPddRefreshClick(long vendorItemId, long finalPrice);

    void logManageSelectOneClick(boolean type, boolean isOos, String vendorItemId, String state);

    void logManageOnlyOosClick(boolean flag);

    void logManageDeleteButtonClick(@NonNull Collection<Long> purchaseIndexList);

    /**
     * The id collection is required here. When items go back to the cart, the next method accepts
     * null for it.
     */
    void logSelectedItemDeleteClick(@NonNull Collection<Long> purchaseIndexList, boolean flag, boolean checkEventTrack);

    void logSelectedItemBackToCart(@Nullable Collection<Long> purchaseIndexList, boolean flag, String trackId, String checkEventTrack);

    void logBuyLaterSelectAllClick(boolean select, String state, String itemType);

    void logBuyLaterSelectedDeleteClick(@NonNull Collection<Long> cartSelectItemIdList, boolean currentListStatus, String state, String itemType);

    void logBuyLaterItemSelectClick(boolean select, String vendorItemId, long cartItemId, String itemType);

    /**
     * Takes the same nullable section and required placement type as the nudge click and fold
     * logs.
     */
    void logCashBackNudgeImpression(@Nullable SummarySection summarySection, @NonNull CashBackNudgeInSummaryType cashBackNudgeInSummaryType);

    /**
     * PDD Log
     */

    void logPddRefreshImpression(long vendorItemId, long finalPrice);

}
