/*
 * Turns cart screen events into analytics records and measures how long the cart takes to load.
 * Most methods build one schema object through its builder, stamp it with the cart session id from
 * CartSharedPref, and hand it to the FluentLogger singleton; a few forward server-supplied
 * LoggingVO payloads to ComponentLogFacade instead. Load timing runs through a LatencyInteractor:
 * startTti begins tracking once, the record methods and TTI interceptors add parameters and
 * timings, and finishMainTti or finishWardrobeTti ends it, while resetLatencyTracking swaps in a
 * fresh tracker for the next load. The page exposure is sent once until resetExposureFlag, and
 * sending it moves the shared referrer store to the cart page.
 */
package com.telvilia.mobile.domain.cart.model.interactor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyInteractor;
import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyTrackerInteractor;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.member.AccountType;
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.logger.facade.AdzerkTrackingLogFacade;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.referrer.ReferrerStore;
import com.telvilia.mobile.common.tti.TimeInterceptor;
import com.telvilia.mobile.commonui.architecture.log.BaseLogInteractor;
import com.telvilia.mobile.commonui.architecture.log.LumberJackLogData;
import com.telvilia.mobile.commonui.widget.commonlist.log.CommonUIWidgetLogKey;
import com.telvilia.mobile.commonui.widget.commonlist.log.SchemaModelBuilder;
import com.telvilia.mobile.commonui.widget.schema.SamedayCutoffBadgeImpression;
import com.telvilia.mobile.domain.cart.CartSharedPref;
import com.telvilia.mobile.domain.cart.dto.CartProductItem;
import com.telvilia.mobile.domain.cart.dto.SummarySection;
import com.telvilia.mobile.domain.cart.dto.WowSignUpNudgeWithCashBackVO;
import com.telvilia.mobile.domain.cart.log.CartLogKey;
import com.telvilia.mobile.domain.cart.schema.CartAllItemSelectBoxClick;
import com.telvilia.mobile.domain.cart.schema.CartApiError;
import com.telvilia.mobile.domain.cart.schema.CartBottomSheetDown;
import com.telvilia.mobile.domain.cart.schema.CartBuyLaterAllItemSelect;
import com.telvilia.mobile.domain.cart.schema.CartBuyLaterItemSelect;
import com.telvilia.mobile.domain.cart.schema.CartBuyLaterSelectedItemDelete;
import com.telvilia.mobile.domain.cart.schema.CartCouponBadgeImpression;
import com.telvilia.mobile.domain.cart.schema.CartCouponListImpression;
import com.telvilia.mobile.domain.cart.schema.CartFreePassItemDelectButtonClick;
import com.telvilia.mobile.domain.cart.schema.CartFreePassItemDeleteFinalConfirmationClick;
import com.telvilia.mobile.domain.cart.schema.CartFreePassItemDeleteFinalConfirmationImpression;
import com.telvilia.mobile.domain.cart.schema.CartFreePassItemSelectBoxClick;
import com.telvilia.mobile.domain.cart.schema.CartItemDeleteButtonClick;
import com.telvilia.mobile.domain.cart.schema.CartItemImageOrTextLinkClick;
import com.telvilia.mobile.domain.cart.schema.CartItemRestockNotificationButtonClick;
import com.telvilia.mobile.domain.cart.schema.CartItemSaveToWishlistClick;
import com.telvilia.mobile.domain.cart.schema.CartItemSelectBoxClick;
import com.telvilia.mobile.domain.cart.schema.CartManageButtonClick;
import com.telvilia.mobile.domain.cart.schema.CartManageDeleteButtonClick;
import com.telvilia.mobile.domain.cart.schema.CartManageDeletePopupClick;
import com.telvilia.mobile.domain.cart.schema.CartManageOnlyOosClick;
import com.telvilia.mobile.domain.cart.schema.CartManageSelectAllClick;
import com.telvilia.mobile.domain.cart.schema.CartManageSelectOneClick;
import com.telvilia.mobile.domain.cart.schema.MiveLioAddSubstituteItemClick;
import com.telvilia.mobile.domain.cart.schema.MiveLioImpression;
import com.telvilia.mobile.domain.cart.schema.CartPddRefreshButtonClick;
import com.telvilia.mobile.domain.cart.schema.CartPddRefreshButtonImpression;
import com.telvilia.mobile.domain.cart.schema.CartPromotionMessageClick;
import com.telvilia.mobile.domain.cart.schema.CartPromotionMessageImpression;
import com.telvilia.mobile.domain.cart.schema.CartPurchaseButtonClick;
import com.telvilia.mobile.domain.cart.schema.CartQuantityChangeButtonClick;
import com.telvilia.mobile.domain.cart.schema.CartRocketThresholdCloseButtonClick;
import com.telvilia.mobile.domain.cart.schema.CartSaveToWishlistPopupCancelClick;
import com.telvilia.mobile.domain.cart.schema.CartSaveToWishlistPopupConfirmClick;
import com.telvilia.mobile.domain.cart.schema.CartSaveToWishlistPopupImpression;
import com.telvilia.mobile.domain.cart.schema.CartScrollAction;
import com.telvilia.mobile.domain.cart.schema.CartSelectedItemBackToCartClick;
import com.telvilia.mobile.domain.cart.schema.CartSelectedItemDeleteButtonClick;
import com.telvilia.mobile.domain.cart.schema.CartShippingThresholdPurchaseWithoutFreshItemClick;
import com.telvilia.mobile.domain.cart.schema.CartSubtotalClick;
import com.telvilia.mobile.domain.cart.schema.CartSummaryPopoutCloseClick;
import com.telvilia.mobile.domain.cart.schema.CartSummaryPopoutOpenClick;
import com.telvilia.mobile.domain.cart.schema.CartVfaBadgeImpression;
import com.telvilia.mobile.domain.cart.schema.CouponEligibleItemsClick;
import com.telvilia.mobile.domain.legacy.common.TrackingKey;
import com.telvilia.mobile.domain.sdp.common.schema.SamedayCutoffTooltipImpression;
import com.telvilia.mobile.domain.sdp.common.schema.SdpAddToCart;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.date.DateUtil;
import com.telvilia.mobile.network.core.callback.Interceptor;
import com.telvilia.mobile.tti.TtiLogger;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Cart 로깅 담당 Interactor 구현체
 */
public class CartLoggingInteractorImpl extends BaseLogInteractor implements CartLoggingInteractor {
    /**
     * Tracker for the current cart load's timings, tagged "cart". It is not final because
     * resetLatencyTracking replaces it, so every method reads the field afresh; a
     * LatencyInteractor obtained earlier through getLatencyInteractor keeps pointing at the old
     * tracker after a reset.
     */
    @NonNull
    private LatencyInteractor latencyInteractor = new LatencyTrackerInteractor("cart");
    /**
     * Referrer store resolved from the module registry on first get(); logCartExposure writes the
     * cart page into it and getReferrerId reads the current value back.
     */
    @NonNull
    private final ModuleLazy<ReferrerStore> referrerStoreLazy = new ModuleLazy<>(CommonModule.REFERRER_STORE);
    /**
     * Guards startTti so tracking starts only once per load cycle; only resetLatencyTracking
     * clears it, so a second startTti in the same cycle does nothing.
     */
    private boolean isTtiStarted = false;
    /**
     * Set when the page exposure event is sent and cleared by resetExposureFlag; it makes
     * logCartExposure send at most once per cycle and is what isMainLogSent reports.
     */
    private boolean isExposureLogged = false;


    /**
     * Reads the screen density from the application context registered in ModuleManager and
     * renders it as text, e.g. a density of 2.75 becomes "2.75". Any exception along that lookup
     * chain yields "0", so exposure logging does not fail for lack of display metrics.
     */
    @NonNull
    private String getDisplayDensity() {
        try {
            return String.valueOf(ModuleManager.get(CommonModule.APPLICATION_CONTEXT).getResources().getDisplayMetrics().density);
        } catch (Exception e) {
            return "0";
        }
    }

    /**
     * Renders ids as one comma-separated string for schema fields that take a single text value;
     * for example [3, 7, 9] becomes "3,7,9". Each id is appended with a trailing comma and the
     * last comma is removed afterwards. Used for cart item, vendor item and substitute id lists.
     */
    @NonNull
    private String joinProductIds(@Nullable Collection<Long> cartItemIds) {
        // A null or empty collection yields an empty string instead of an error, so callers may
        // pass null where the parameter allows it.
        if (cartItemIds == null || cartItemIds.isEmpty()) {
            return "";
        }
        final StringBuilder cartItems = new StringBuilder();
        for (Long id : cartItemIds) {
            cartItems.append(id.longValue()).append(",");
        }
        int idx = cartItems.length();
        if (idx > 0) {
            cartItems.deleteCharAt(idx - 1);
        }
        return cartItems.toString();
    }

    /**
     * Records moving selected items back into the cart; the id collection is joined by
     * joinProductIds, so a null or empty one produces an empty id field.
     */
    @Override
    public void logSelectedItemBackToCart(@Nullable Collection<Long> cartItemIds, boolean isValid, String section, String categoryId) {
        final CartSelectedItemBackToCartClick clickLog = CartSelectedItemBackToCartClick.builder()
                .setCartSessionId(CartSharedPref.getSid())
                .setValid(isValid)
                .setCartItemIds(joinProductIds(cartItemIds))
                .setCategoryId(categoryId)
                .setSection(section)
                .build();

        FluentLogger.getInstance().withData(clickLog).log();
    }


    /**
     * The toggle state is sent as the text "ON" or "OFF".
     */
    @Override
    public void logManageOnlyOosClick(boolean onoff) {
        final CartManageOnlyOosClick clickLog = CartManageOnlyOosClick.newBuilder()
                .setCartSessionId(CartSharedPref.getSid())
                .setOnOff(onoff ? "ON" : "OFF")
                .build();

        FluentLogger.getInstance().withData(clickLog).log();
    }

    /**
     * Carries only the cart session id.
     */
    @Override
    public void logFreePassDeleteConfirmationImpression() {
        final CartFreePassItemDeleteFinalConfirmationImpression impressionLog = new CartFreePassItemDeleteFinalConfirmationImpression.Builder()
                .setCartSessionId(CartSharedPref.getSid())
                .build();

        FluentLogger.getInstance().withData(impressionLog).log();
    }

    /**
     * The caller's validity flag is sent as is alongside the session id.
     */
    @Override
    public void logQuantityChangeClick(boolean isValid) {
        final CartQuantityChangeButtonClick clickLog = CartQuantityChangeButtonClick.newBuilder()
                .setCartSessionId(CartSharedPref.getSid())
                .setValid(isValid)
                .build();

        FluentLogger.getInstance().withData(clickLog).log();
    }

    /**
     * Carries only the promotion group id, with no session id attached.
     */
    @Override
    public void logPromotionMessageClick(String groupId) {
        final CartPromotionMessageClick clickLog = CartPromotionMessageClick.newBuilder()
                .setGroupId(groupId)
                .build();

        FluentLogger.getInstance().withData(clickLog).log();
    }



    /**
     * The popup choice is sent as "confirm" when isConfirm is true and "cancel" otherwise.
     */
    @Override
    public void logManageDeletePopupClick(boolean isConfirm) {
        final CartManageDeletePopupClick clickLog = CartManageDeletePopupClick.newBuilder()
                .setCartSessionId(CartSharedPref.getSid())
                .setButtonType(isConfirm ? "confirm" : "cancel")
                .build();

        FluentLogger.getInstance().withData(clickLog).log();
    }

    /**
     * Both flags are sent as text: isChecking gives "check" or "uncheck", and isOos gives "out"
     * when true and "in" otherwise; the vendor item id string is passed through unchanged.
     */
    @Override
    public void logManageSelectOneClick(boolean isChecking, boolean isOos, String section, String vendorItemds) {
        final CartManageSelectOneClick clickLog = CartManageSelectOneClick.newBuilder()
                .setCartSessionId(CartSharedPref.getSid())
                .setIsChecking(isChecking ? "check" : "uncheck")
                .setIsOos(isOos ? "out" : "in")
                .setSection(section)
                .setVendorItemId(vendorItemds)
                .build();

        FluentLogger.getInstance().withData(clickLog).log();
    }

    /**
     * The item must be non-null because its vendorItemId is read directly and converted with
     * String.valueOf.
     */
    @Override
    public void logSaveToWishlistClick(CartProductItem cartProductItem) {
        final CartItemSaveToWishlistClick clickLog = CartItemSaveToWishlistClick.newBuilder()
                .setCartSessionId(CartSharedPref.getSid())
                .setVendorItemId(String.valueOf(cartProductItem.vendorItemId))
                .build();

        FluentLogger.getInstance().withData(clickLog).log();
    }

    /**
     * Nothing is logged when the eligible vendor item id string is null or empty, per
     * StringUtil.isEmpty; the coupon id may still be null when a log is sent.
     */
    @Override
    public void logVfaBadgeImpression(@Nullable final String couponEligibleViids,
                                      @Nullable final String couponEligibleCouponId) {

        if (StringUtil.isEmpty(couponEligibleViids)) {
            return;
        }

        final CartVfaBadgeImpression impressionLog = new CartVfaBadgeImpression.Builder()
                .setCouponEligibleViids(couponEligibleViids)
                .setCouponEligibleCouponId(couponEligibleCouponId)
                .build();

        FluentLogger.getInstance().withData(impressionLog).log();
    }

    /**
     * The valid field is always sent as true here; the checkbox state goes in as "check" or
     * "uncheck".
     */
    @Override
    public void logBuyLaterSelectAllClick(boolean isChecking, String sectionName, String categoryId) {
        final CartBuyLaterAllItemSelect impressionLog = CartBuyLaterAllItemSelect.builder()
                .setCartSessionId(CartSharedPref.getSid())
                .setIsChecking(isChecking ? "check" : "uncheck")
                .setCategoryId(categoryId)
                .setValid(true)
                .setSection(sectionName)
                .build();

        FluentLogger.getInstance().withData(impressionLog).log();
    }

    /**
     * Forwards a server-supplied logging payload to ComponentLogFacade unchanged, including a null
     * one.
     */
    @Override
    public void logComponentLog(@Nullable final LoggingVO loggingVO) {
        ComponentLogFacade.sendLog(loggingVO);
    }

    @Override
    protected void onCommonListEntity(@NonNull final CommonListEntity commonListEntity) {
    }

    /**
     * Returns the tracker currently held; after resetLatencyTracking this is a different instance.
     */
    @NonNull
    @Override
    public LatencyInteractor getLatencyInteractor() {
        return latencyInteractor;
    }

    /**
     * Sends the cart page exposure once per cycle. A null event neither sends nor sets the flag,
     * so a later call with a real event can still send. After sending, the referrer store is
     * switched to the cart page.
     */
    @Override
    public void logCartExposure(@Nullable EventModel eventModel, @Nullable String sourceType, @NonNull String pvId) {
        if (!isExposureLogged) {
            if (eventModel != null) {
                isExposureLogged = true;
                Map<String, Object> extra = new HashMap<>();
                // The extra map carries the display density and the page view id, plus the source
                // type when one is given.
                extra.put(TrackingKey.DENSITY.getParamName(), getDisplayDensity());
                extra.put("pvId", pvId);
                if (StringUtil.isNotEmpty(sourceType)) {
                    extra.put(TrackingKey.SOURCE_TYPE.getParamName(), sourceType);
                    eventModel.setExtra(extra);
                }

                FluentLogger.getInstance().withData(eventModel).log();
                // Runs only after the exposure has been handed to the logger; getReferrerId reads
                // this value back for later logs.
                referrerStoreLazy.get().onUrlChanged("cart");
            }
        }
    }

    /**
     * Carries only the cart session id.
     */
    @Override
    public void logSummaryPopoutOpenClick() {
        final CartSummaryPopoutOpenClick clickLog = CartSummaryPopoutOpenClick.newBuilder()
                .setCartSessionId(CartSharedPref.getSid())
                .build();

        FluentLogger.getInstance().withData(clickLog).log();
    }

    /**
     * Carries only the promotion group id, matching logPromotionMessageClick.
     */
    @Override
    public void logPromotionMessageImpression(String groupId) {
        final CartPromotionMessageImpression impressionLog = CartPromotionMessageImpression.newBuilder()
                .setGroupId(groupId)
                .build();

        FluentLogger.getInstance().withData(impressionLog).log();
    }

    /**
     * The free pass flag is sent as "Y" or "N", and the id list goes through joinProductIds.
     */
    @Override
    public void logSelectedItemDeleteClick(@Nullable Collection<Long> cartItemIds, boolean isValid, boolean isFreePassImcluded) {
        final CartSelectedItemDeleteButtonClick clickLog = CartSelectedItemDeleteButtonClick.builder()
                .setCartSessionId(CartSharedPref.getSid())
                .setValid(isValid)
                .setCartItemIds(joinProductIds(cartItemIds))
                .setIsFreePassItemIncluded(isFreePassImcluded ? "Y" : "N")
                .build();

        FluentLogger.getInstance().withData(clickLog).log();
    }

    /**
     * Sends the membership join click payload that the server attached to the cashback nudge.
     * Nothing happens when the section, its cashback nudge, the join logging or its click schema
     * list is null or empty.
     */
    @Override
    public void logCashBackNudgeClick(@Nullable SummarySection sectionData,
                                      @NonNull CashBackNudgeInSummaryType typeOfSummary) {
        WowSignUpNudgeWithCashBackVO wowAdditionalCashback;
        if (sectionData != null && (wowAdditionalCashback = sectionData.wowAdditionalCashback) != null) {
            final LoggingVO loggingVO = wowAdditionalCashback.getMemberShipJoinLogging();
            if (loggingVO != null && loggingVO.getClickSchemas() != null && loggingVO.getClickSchemas().size() > 0) {
                final EventModel eventClickSchemaModel = loggingVO.getClickSchemas().get(0);
                // Writes the placement's logValue into the first click schema's mandatory map in
                // place; the same LoggingVO is reused across calls, so each click overwrites the
                // viewType left by the previous one.
                eventClickSchemaModel.getMandatory().put("viewType", typeOfSummary.logValue);
                ComponentLogFacade.sendClickLog(loggingVO);
            }
        }
    }

    /**
     * The confirmation string is passed through as the action type without checks.
     */
    @Override
    public void logFreePassDeleteConfirmationClick(@NonNull String confirmation) {
        CartFreePassItemDeleteFinalConfirmationClick clickLog = new CartFreePassItemDeleteFinalConfirmationClick.Builder()
                .setCartSessionId(CartSharedPref.getSid())
                .setActionType(confirmation)
                .build();

        FluentLogger.getInstance().withData(clickLog).log();
    }

    /**
     * Adds the server-reported landing time to the current TTI logger as text; when the tracker
     * has no logger the value is dropped.
     */
    @Override
    public void recordLandingServerTime(long landingServerTime) {
        TtiLogger ttiLogger = latencyInteractor.getTtiLogger();
        if (ttiLogger != null) {
            ttiLogger.putParam("landingServerTime", String.valueOf(landingServerTime));
        }
    }

    /**
     * Passes the caller's action type text through as is.
     */
    @Override
    public void logFreePassSelectBoxClick(@NonNull String actionType) {
        CartFreePassItemSelectBoxClick clickLog = new CartFreePassItemSelectBoxClick.Builder()
                .setCartSessionId(CartSharedPref.getSid())
                .setActionType(actionType)
                .build();

        FluentLogger.getInstance().withData(clickLog).log();
    }

    /**
     * Lets logCartExposure send the page exposure again.
     */
    @Override
    public void resetExposureFlag() {
        isExposureLogged = false;
    }

    /**
     * Still logs when the item is null, but then only the session id and the valid flag are set.
     */
    @Override
    public void logRestockNotificationClick(CartProductItem cartProductItem) {
        CartItemRestockNotificationButtonClick.Builder clickBuilder = CartItemRestockNotificationButtonClick.newBuilder()
                .setCartSessionId(CartSharedPref.getSid())
                .setValid(true);

        if (cartProductItem != null) {
            clickBuilder.setItemId(cartProductItem.itemId)
                    .setProductId(cartProductItem.productId)
                    .setVendorItemId(cartProductItem.vendorItemId);
        }

        CartItemRestockNotificationButtonClick clickLog = clickBuilder.build();
        FluentLogger.getInstance().withData(clickLog).log();
    }

    /**
     * Needs a non-null item for its vendorItemId, sent as text.
     */
    @Override
    public void logSaveToWishlistConfirmClick(CartProductItem cartProductItem) {
        final CartSaveToWishlistPopupConfirmClick confirmClickLog = CartSaveToWishlistPopupConfirmClick.builder()
                .setCartSessionId(CartSharedPref.getSid())
                .setVendorItemId(String.valueOf(cartProductItem.vendorItemId))
                .build();

        FluentLogger.getInstance().withData(confirmClickLog).log();
    }

    /**
     * The subtotal price is sent as decimal text, e.g. 15000 becomes "15000"; category and section
     * names may be null, and valid is always true.
     */
    @Override
    public void logSubtotalClick(String subtotalType, @Nullable String categoryId, @Nullable String sectionName, long subtotalPrice, String actionType) {
        final CartSubtotalClick clickLog = CartSubtotalClick.newBuilder()
                .setCartSessionId(CartSharedPref.getSid())
                .setValid(true)
                .setSubtotalType(subtotalType)
                .setCategoryId(categoryId)
                .setSectionName(sectionName)
                .setSubtotalPrice(String.valueOf(subtotalPrice))
                .setActionType(actionType)
                .build();

        FluentLogger.getInstance().withData(clickLog).log();
    }

    /**
     * Sends the badge counts as given along with the source type; no session id is attached.
     */
    @Override
    public void logCouponBadgeImpression(long availableBadgeCount, long appliedBadgeCount, String sourceType) {
        final CartCouponBadgeImpression impressionLog = CartCouponBadgeImpression.builder()
                .setAvailableBadgeCount(availableBadgeCount)
                .setAppliedBadgeCount(appliedBadgeCount)
                .setSourceType(sourceType)
                .build();

        FluentLogger.getInstance().withData(impressionLog).log();
    }

    /**
     * The select flag is sent in the valid field, and floatingBar is passed through as a number.
     */
    @Override
    public void logAllItemSelectBoxClick(boolean isSelect, long floatingBar) {
        final CartAllItemSelectBoxClick clickLog = CartAllItemSelectBoxClick.builder()
                .setCartSessionId(CartSharedPref.getSid())
                .setValid(isSelect)
                .setFloatingBar(floatingBar)
                .build();

        FluentLogger.getInstance().withData(clickLog).log();
    }

    /**
     * Like the select-all variant but for one item, adding its vendor item id; valid is always
     * true.
     */
    @Override
    public void logBuyLaterItemSelectClick(boolean isChecking, String sectionName, long vendorItemId, String categoryId) {
        final CartBuyLaterItemSelect clickLog = CartBuyLaterItemSelect.builder()
                .setCartSessionId(CartSharedPref.getSid())
                .setIsChecking(isChecking ? "check" : "uncheck")
                .setCategoryId(categoryId)
                .setValid(true)
                .setSection(sectionName)
                .setVendorItemId(vendorItemId)
                .build();

        FluentLogger.getInstance().withData(clickLog).log();
    }

    /**
     * Builds an error record from the API name, numeric code and optional message; it carries no
     * session id.
     */
    @Override
    public void logApiError(@NonNull String api, long errorCode, @Nullable String message) {
        final CartApiError errorLog = CartApiError.builder()
                .setApi(api)
                .setErrorCode(errorCode)
                .setErrorMessage(message)
                .build();

        FluentLogger.getInstance().withData(errorLog).log();
    }

    /**
     * True once the page exposure has been sent in the current cycle, until resetExposureFlag
     * clears it.
     */
    @Override
    public boolean isMainLogSent() {
        return isExposureLogged;
    }

    /**
     * Closes the wardrobe variant of the load timing: marks data loaded, tags the logger with the
     * MAIN_WARDROBE tracking name, then ends tracking, so the type is on the logger before
     * tracking ends.
     */
    @Override
    public void finishWardrobeTti() {
        latencyInteractor.markDataLoaded();
        latencyInteractor.getTtiLogger().putParam("type",
                TtiType.MAIN_WARDROBE.trackingName);
        latencyInteractor.endTracking();
    }

    /**
     * Logs an out-of-stock item together with its suggested substitutes; a null or empty
     * substitute list becomes an empty id string via joinProductIds. Valid is always true.
     */
    @Override
    public void logOosImpression(long vendorItemId, long itemId, long productId, @Nullable List<Long> substituteVendorItemIds) {
        final MiveLioImpression impressionLog = MiveLioImpression.newBuilder()
                .setCartSessionId(CartSharedPref.getSid())
                .setValid(true)
                .setVendorItemId(vendorItemId)
                .setItemId(itemId)
                .setProductId(productId)
                .setSubstituteVendorItemIds(joinProductIds(substituteVendorItemIds))
                .build();

        FluentLogger.getInstance().withData(impressionLog).log();
    }

    /**
     * Records the cart item count as text when a TTI logger exists, e.g. 4 becomes "4".
     */
    @Override
    public void recordCartCount(int cartCount) {
        TtiLogger logger = latencyInteractor.getTtiLogger();

        if (logger != null) {
            logger.putParam("cartCount", String.valueOf(cartCount));
        }

        // Marks the component step loaded whether or not a logger existed, after the count has
        // been attached.
        latencyInteractor.markComponentLoaded();
    }

    /**
     * Same sequence as finishWardrobeTti but tags the MAIN tracking name; startTti treats both
     * types alike, so either finish closes the one tracking run started for the cycle.
     */
    @Override
    public void finishMainTti() {
        latencyInteractor.markDataLoaded();
        latencyInteractor.getTtiLogger().putParam("type",
                TtiType.MAIN.trackingName);
        latencyInteractor.endTracking();
    }

    /**
     * isCompleted is sent in the valid field.
     */
    @Override
    public void logShippingThresholdPurchaseClick(boolean isCompleted) {
        final CartShippingThresholdPurchaseWithoutFreshItemClick clickLog = CartShippingThresholdPurchaseWithoutFreshItemClick.builder()
                .setCartSessionId(CartSharedPref.getSid())
                .setValid(isCompleted)
                .build();

        FluentLogger.getInstance().withData(clickLog).log();
    }

    /**
     * Resolves the schema builder the base class uses for a list item log key. A builder already
     * carried by the data wins; otherwise, when a list entity exists, its view type and the key
     * are looked up first in the common widget keys and then in the cart keys. Null data, a
     * missing entity with no builder, or no match in either table returns null.
     */
    @Override
    @Nullable
    protected SchemaModelBuilder getSchemaModelBuilder(@Nullable LumberJackLogData data, @Nullable final String cartLogKey) {
        if (data == null) {
            return null;
        }
        
        CommonListEntity entity = data.getListEntity();
        SchemaModelBuilder builder = data.getSchemaModelBuilder();
        if (entity != null && builder == null) {
            builder = CommonUIWidgetLogKey.findByViewTypeAndKey(entity.getCommonViewType(), cartLogKey);
            if (builder == null) {
                builder = CartLogKey.findByViewTypeAndKey(entity.getCommonViewType(), cartLogKey);
            }
        }
        return builder;
    }

    /**
     * Starts timing for MAIN and MAIN_WARDROBE only; any other type is ignored. Both branches
     * share the isTtiStarted flag, so whichever type comes first starts the tracker and the other
     * is then a no-op until resetLatencyTracking.
     */
    @Override
    public void startTti(@NonNull TtiType ttiType) {
        if (ttiType == TtiType.MAIN) {
            if (!isTtiStarted) {
                isTtiStarted = true;
                latencyInteractor.startTracking();
            }
        }

        if( ttiType == TtiType.MAIN_WARDROBE){
            if (!isTtiStarted){
                isTtiStarted= true;
                latencyInteractor.startTracking();
            }
        }
    }

    /**
     * Supplies the base class with the referrer read from the shared referrer store, which
     * logCartExposure sets to the cart page.
     */
    @NonNull
    @Override
    protected String getReferrerId() {
        return referrerStoreLazy.get().getCurrentUrl();
    }

    /**
     * Logs adding a substitute for an out-of-stock item with the original item's vendor item, item
     * and product ids; valid is always true.
     */
    @Override
    public void logOosAddSubstituteClick(long vendorItemId, long itemId, long productId, long substituteVendorItemId) {
        final MiveLioAddSubstituteItemClick clickLog = MiveLioAddSubstituteItemClick.newBuilder()
                .setCartSessionId(CartSharedPref.getSid())
                .setValid(true)
                .setVendorItemId(vendorItemId)
                .setItemId(itemId)
                .setProductId(productId)
                .setCartItemId(substituteVendorItemId)
                .build();

        FluentLogger.getInstance().withData(clickLog).log();
    }

    /**
     * Same schema as logSaveToWishlistCancelPopupClick; the two differ only in the shape value,
     * "x" here and "cancel" there. The item must be non-null.
     */
    @Override
    public void logSaveToWishlistCancelClick(CartProductItem cartProductItem) {
        final CartSaveToWishlistPopupCancelClick cancelClickLog = CartSaveToWishlistPopupCancelClick.builder()
                .setCartSessionId(CartSharedPref.getSid())
                .setShape("x")
                .setVendorItemId(String.valueOf(cartProductItem.vendorItemId))
                .build();

        FluentLogger.getInstance().withData(cancelClickLog).log();
    }

    /**
     * Logs folding or unfolding the cashback nudge using its folder click payload. Nothing is sent
     * when the section, its nudge or the folder click info is null, or when the payload has no
     * click schema.
     */
    @Override
    public void logCashBackNudgeFoldClick(@Nullable SummarySection sectionData,
                                          @NonNull CashBackNudgeInSummaryType typeOfSummary) {
        WowSignUpNudgeWithCashBackVO wowAdditionalCashback;
        if (sectionData == null || (wowAdditionalCashback = sectionData.wowAdditionalCashback) == null || wowAdditionalCashback.getFolderClickInfo() == null) {
            return;
        }

        boolean isExpanded = false;
        // Picks the stored expansion flag for the placement; a type outside the two cases leaves
        // it false.
        switch (typeOfSummary) {
            case SUMMARY_SECTION:
                isExpanded = sectionData.isExpandedCashBackNudgeInSummarySection;
                break;
            case POP_OUT:
                isExpanded = sectionData.isExpandedCashBackNudgeInSummaryPopOut;
                break;
            default:
                break;
        }

        final LoggingVO loggingVO = sectionData.wowAdditionalCashback.getFolderClickInfo().getLogging();
        if (loggingVO != null && loggingVO.getClickSchemas() != null && loggingVO.getClickSchemas().size() > 0) {
            final EventModel eventClickSchemaModel = loggingVO.getClickSchemas().get(0);
            // The action type comes from that flag: true gives "unfold", false gives "fold". The
            // first click schema's mandatory map is changed in place on the shared payload.
            eventClickSchemaModel.getMandatory().put("actionType", isExpanded ? "unfold" : "fold");
            ComponentLogFacade.sendClickLog(loggingVO);
        }
    }

    /**
     * Carries only the cart session id, matching the open click.
     */
    @Override
    public void logSummaryPopoutCloseClick() {
        final CartSummaryPopoutCloseClick clickLog = CartSummaryPopoutCloseClick.newBuilder()
                .setCartSessionId(CartSharedPref.getSid())
                .build();

        FluentLogger.getInstance().withData(clickLog).log();
    }

    /**
     * Valid is always true.
     */
    @Override
    public void logRocketThresholdCloseClick() {
        final CartRocketThresholdCloseButtonClick clickLog = CartRocketThresholdCloseButtonClick.builder()
                .setCartSessionId(CartSharedPref.getSid())
                .setValid(true)
                .build();

        FluentLogger.getInstance().withData(clickLog).log();
    }

    /**
     * Domain, page name and segment id are all the fixed text "cart".
     */
    @Override
    public void logSamedayCutoffBadgeImpression() {
        final SamedayCutoffBadgeImpression impressionLog = SamedayCutoffBadgeImpression.newBuilder()
                .setDomain("cart")
                .setPageName("cart")
                .setSegmentId("cart")
                .build();

        FluentLogger.getInstance().withData(impressionLog).log();
    }

    /**
     * Both ids may be null and are sent as given; unlike logVfaBadgeImpression there is no empty
     * check.
     */
    @Override
    public void logCouponEligibleItemsClick(@Nullable String couponEligibleCouponId,
                                            @Nullable String couponEligibleViids) {
        final CouponEligibleItemsClick clickLog = new CouponEligibleItemsClick.Builder()
                .setCouponEligibleCouponId(couponEligibleCouponId)
                .setCouponEligibleViids(couponEligibleViids)
                .build();

        FluentLogger.getInstance().withData(clickLog).log();
    }

    /**
     * Needs a non-null item for its vendorItemId.
     */
    @Override
    public void logSaveToWishlistImpression(CartProductItem cartProductItem) {
        final CartSaveToWishlistPopupImpression impressionLog = CartSaveToWishlistPopupImpression.builder()
                .setCartSessionId(CartSharedPref.getSid())
                .setVendorItemId(String.valueOf(cartProductItem.vendorItemId))
                .build();

        FluentLogger.getInstance().withData(impressionLog).log();
    }

    /**
     * Same fixed "cart" values as the badge impression, using the SDP tooltip schema.
     */
    @Override
    public void logSamedayCutoffTooltipImpression() {
        final SamedayCutoffTooltipImpression impressionLog = SamedayCutoffTooltipImpression.newBuilder()
                .setDomain("cart")
                .setPageName("cart")
                .setSegmentId("cart")
                .build();

        FluentLogger.getInstance().withData(impressionLog).log();
    }

    /**
     * Joins the ids with joinProductIds; an empty collection yields an empty id string.
     */
    @Override
    public void logBuyLaterSelectedDeleteClick(@NonNull Collection<Long> cartItemIds, boolean isValid, String sectionName, String categoryId) {
        final CartBuyLaterSelectedItemDelete clickLog = CartBuyLaterSelectedItemDelete.builder()
                .setCartSessionId(CartSharedPref.getSid())
                .setSection(sectionName)
                .setValid(isValid)
                .setCategoryId(categoryId)
                .setCartItemIds(joinProductIds(cartItemIds))
                .build();

        FluentLogger.getInstance().withData(clickLog).log();
    }

    /**
     * Vendor item ids are joined comma-separated, e.g. [11, 12] gives "11,12".
     */
    @Override
    public void logManageDeleteButtonClick(@NonNull Collection<Long> vendorItemIds) {
        final CartManageDeleteButtonClick clickLog = CartManageDeleteButtonClick.newBuilder()
                .setCartSessionId(CartSharedPref.getSid())
                .setVendorItemIds(joinProductIds(vendorItemIds))
                .build();

        FluentLogger.getInstance().withData(clickLog).log();
    }

    /**
     * Sends the shape "cancel"; the item must be non-null.
     */
    @Override
    public void logSaveToWishlistCancelPopupClick(CartProductItem cartProductItem) {
        final CartSaveToWishlistPopupCancelClick cancelClickLog = CartSaveToWishlistPopupCancelClick.builder()
                .setCartSessionId(CartSharedPref.getSid())
                .setShape("cancel")
                .setVendorItemId(String.valueOf(cartProductItem.vendorItemId))
                .build();

        FluentLogger.getInstance().withData(cancelClickLog).log();
    }

    /**
     * The caller's validity flag goes in the valid field.
     */
    @Override
    public void logItemImageOrTextClick(boolean isValid) {
        final CartItemImageOrTextLinkClick clickLog = CartItemImageOrTextLinkClick.newBuilder()
                .setCartSessionId(CartSharedPref.getSid())
                .setValid(isValid)
                .build();

        FluentLogger.getInstance().withData(clickLog).log();
    }

    /**
     * Sends the validity flag and the deleted item's vendor item id as a number.
     */
    @Override
    public void logItemDeleteButtonClick(boolean isValid, long vendorItemId) {
        final CartItemDeleteButtonClick clickLog = CartItemDeleteButtonClick.newBuilder()
                .setCartSessionId(CartSharedPref.getSid())
                .setValid(isValid)
                .setVendorItemId(vendorItemId)
                .build();

        FluentLogger.getInstance().withData(clickLog).log();
    }

    /**
     * Adds the summed summary server time as text to the current TTI logger when one exists;
     * otherwise the value is dropped.
     */
    @Override
    public void recordSummaryServerTime(final long totalSummaryServerTime) {
        TtiLogger ttiLogger = latencyInteractor.getTtiLogger();
        if (ttiLogger != null) {
            ttiLogger.putParam("totalSummaryServerTime", String.valueOf(totalSummaryServerTime));
        }
    }

    /**
     * Carries only the cart session id.
     */
    @Override
    public void logManageButtonClick() {
        final CartManageButtonClick clickLog = CartManageButtonClick.newBuilder()
                .setCartSessionId(CartSharedPref.getSid())
                .build();

        FluentLogger.getInstance().withData(clickLog).log();
    }

    /**
     * Sends the cashback nudge exposure at most once per placement. The once-only flags live on
     * the SummarySection itself, so they last as long as that section object. A null section or
     * nudge sends nothing.
     */
    @Override
    public void logCashBackNudgeImpression(@Nullable SummarySection sectionData,
                                           @NonNull final CashBackNudgeInSummaryType typeOfSummary) {
        if (sectionData == null || sectionData.wowAdditionalCashback == null) {
            return;
        }

        // The flag is set before the exposure schema is checked, so a placement whose payload
        // lacks an exposure schema is still marked as sent and not retried. Any other placement
        // type skips the once-only check and sends on every call.
        switch (typeOfSummary) {
            case SUMMARY_SECTION:
                if (sectionData.isLogSentCashBackNudgeImpressionInSummarySection) {
                    return;
                }

                sectionData.isLogSentCashBackNudgeImpressionInSummarySection = true;
                break;
            case POP_OUT:
                if (sectionData.isLogSentCashBackNudgeImpressionInSummaryPopOut) {
                    return;
                }
                sectionData.isLogSentCashBackNudgeImpressionInSummaryPopOut = true;
                break;
            default:
                break;
        }

        final LoggingVO loggingVO = sectionData.wowAdditionalCashback.getLogging();
        if (loggingVO != null && loggingVO.getExposureSchema() != null) {
            loggingVO.getExposureSchema().getMandatory().put("viewType", typeOfSummary.logValue);
            // Clears the payload's sent flag before sending, because one LoggingVO serves both
            // placements and the decision to send is made by the per-placement flags above.
            loggingVO.setLogSent(false);
            ComponentLogFacade.sendExposureLog(loggingVO);
        }
    }

    /**
     * Valid is always true, with the category id passed through.
     */
    @Override
    public void logBottomSheetDown(String categoryId) {
        final CartBottomSheetDown impressionLog = CartBottomSheetDown.builder()
                .setCartSessionId(CartSharedPref.getSid())
                .setCategoryId(categoryId)
                .setValid(true)
                .build();

        FluentLogger.getInstance().withData(impressionLog).log();
    }

    /**
     * Reuses the SDP add-to-cart schema with the page name "cart", taking product, item and vendor
     * item ids, total final price and quantity from the cart item. The quantity is widened to
     * long, isLoser is always false, and the account type is sent by enum name or as null when
     * absent.
     */
    @Override
    public void logAddToCart(@NonNull CartProductItem product, @NonNull String sdpVisitKey, @Nullable String currentWidget,
                              @Nullable AccountType accountType) {
        final SdpAddToCart addToCartLog = SdpAddToCart.newBuilder()
                .setPageName("cart")
                .setProductId(product.productId)
                .setItemId(product.itemId)
                .setVendorItemId(product.vendorItemId)
                .setSdpVisitKey(sdpVisitKey)
                .setPrice(product.totalFinalPrice)
                .setQuantity((long) product.quantity)
                .setCurrentWidget(currentWidget)
                .setIsLoser(Boolean.FALSE)
                .setBrandName("")
                .setAccountType(accountType == null ? null : accountType.name())
                .build();

        FluentLogger.getInstance().withData(addToCartLog).log();
    }

    /**
     * Sends coupon list figures together with the eligible coupon id and vendor item ids, either
     * of which may be null; no session id is attached.
     */
    @Override
    public void logCouponListImpression(long hasCoupon, long useCoupon, long totalItem,
                                        long bestIcon, long totalCoupon, long couponPrice,
                                        long orderCount, @Nullable String couponEligibleViids,
                                        @Nullable String couponEligibleCouponId) {

        final CartCouponListImpression impressionLog = CartCouponListImpression.newBuilder()
                .setTotalCoupon(hasCoupon)
                .setHasCoupon(useCoupon)
                .setUseCoupon(totalItem)
                .setTotalItem(bestIcon)
                .setIsBestOffer(totalCoupon)
                .setCouponDiscountPrice(couponPrice)
                .setTotalWowCoupon(orderCount)
                .setCouponEligibleCouponId(couponEligibleCouponId)
                .setCouponEligibleViids(couponEligibleViids)
                .build();

        FluentLogger.getInstance().withData(impressionLog).log();
    }

    /**
     * Carries only the cart session id.
     */
    @Override
    public void logFreePassDeleteButtonClick() {
        CartFreePassItemDelectButtonClick clickLog = new CartFreePassItemDelectButtonClick.Builder()
                .setCartSessionId(CartSharedPref.getSid())
                .build();

        FluentLogger.getInstance().withData(clickLog).log();
    }

    /**
     * The count of scroll actions is sent as text, e.g. 3 becomes "3".
     */
    @Override
    public void logScrollAction(int scrollActions) {
        final CartScrollAction clickLog = CartScrollAction.builder()
                .setCartSessionId(CartSharedPref.getSid())
                .setScrollActions(String.valueOf(scrollActions))
                .build();

        FluentLogger.getInstance().withData(clickLog).log();
    }

    /**
     * Sends the vendor item id and quantity without a session id; logPddRefreshImpression uses the
     * same fields.
     */
    @Override
    public void logPddRefreshClick(long vendorItemId, long quantity) {
        final CartPddRefreshButtonClick clickLog = CartPddRefreshButtonClick.newBuilder()
                .setVendorItemId(vendorItemId)
                .setQuantity(quantity)
                .build();

        FluentLogger.getInstance().withData(clickLog).log();
    }

    /**
     * Builds the checkout click record. Vendor and cart item ids are joined with joinProductIds;
     * isValid also picks the validation result, "PURCHASE_SUCCESS" or "PURCHASE_ERROR"; the
     * platform is the fixed "AOS"; the date is the current time formatted with the pattern
     * yyyy/MM/dd-HH:mm:ss; and the wow coupon flag is sent as "Y" or "N". Other figures pass
     * through as given.
     */
    @Override
    public void logPurchaseButtonClick(@NonNull Collection<Long> vendorItemIds, @NonNull Collection<Long> cartItemIds,
                                       long totalPrice,
                                       long freeRocketDeliveryLackPrice, boolean isValid, long totalCoupon,
                                       long couponDiscountPrice, long totalWowCoupon, long orderCount,
                                       long rocketCount, long orderCountLimit, long totalItem,
                                       long lackPrice, boolean isBestOffer, boolean isHomeFitting,
                                       String sectionName, @Nullable String couponEligibleCouponId,
                                       boolean hasWowCoupon, boolean isFreePassItemIncluded) {
        final CartPurchaseButtonClick clickLog = CartPurchaseButtonClick.newBuilder()
                .setCartSessionId(CartSharedPref.getSid())
                .setVendorItemIds(joinProductIds(vendorItemIds))
                .setCartItemIds(joinProductIds(cartItemIds))
                .setTotalPrice(totalPrice)
                .setFreeRocketDeliveryLackPrice(freeRocketDeliveryLackPrice)
                .setValid(isValid)
                .setValidationResult(isValid ? "PURCHASE_SUCCESS" : "PURCHASE_ERROR")
                .setPlatform("AOS")
                .setDate(DateUtil.formatCurrentTime(DateUtil.createDateFormat("yyyy/MM/dd-HH:mm:ss")))
                .setTotalCoupon(totalCoupon)
                .setCouponDiscountPrice(couponDiscountPrice)
                .setTotalWowCoupon(totalWowCoupon)
                .setOrderCount(orderCount)
                .setRocketCount(rocketCount)
                .setOrderCountLimit(orderCountLimit)
                .setTotalItem(totalItem)
                .setLackPrice(lackPrice)
                .setIsBestOffer(isBestOffer)
                .setIsReminderFBI(isBestOffer)
                .setSectionName(sectionName)
                .setCouponEligibleCouponId(couponEligibleCouponId)
                .setIsHomeFitting(isHomeFitting)
                .setHasWowCoupon(hasWowCoupon ? "Y" : "N")
                .setIsFreePassItemIncluded(isFreePassItemIncluded)
                .build();

        FluentLogger.getInstance().withData(clickLog).log();
    }

    /**
     * Prepares timing for a new load: clears the start guard and replaces the tracker with a fresh
     * "cart" one, so earlier timings and parameters are not carried over. The old tracker is
     * dropped without being stopped or ended here.
     */
    @Override
    public void resetLatencyTracking() {
        isTtiStarted = false;
        latencyInteractor = new LatencyTrackerInteractor("cart");
    }

    /**
     * Wraps the current TTI logger in a TimeInterceptor for the given request URL, so network
     * timing lands on the same logger as the other parameters; returns null when there is no
     * logger, which callers must handle.
     */
    @Override
    @Nullable
    public Interceptor getTtiInterceptor(@NonNull String requestURL) {
        final TtiLogger logger = latencyInteractor.getTtiLogger();
        return logger != null ? TimeInterceptor.create(logger, requestURL) : null;
    }

    /**
     * The checkbox state is sent as "check" or "uncheck" with the section name.
     */
    @Override
    public void logManageSelectAllClick(boolean isChecking, String section) {
        final CartManageSelectAllClick clickLog = CartManageSelectAllClick.newBuilder()
                .setCartSessionId(CartSharedPref.getSid())
                .setIsChecking(isChecking ? "check" : "uncheck")
                .setSection(section)
                .build();

        FluentLogger.getInstance().withData(clickLog).log();
    }

    /**
     * Stops the current tracker; unlike finishMainTti it neither marks data loaded nor sets a
     * type.
     */
    @Override
    public void finishLatencyTracking() {
        latencyInteractor.stopTracking();
    }

    /**
     * The checkbox state goes in the valid field, with the item's vendor item id.
     */
    @Override
    public void logItemSelectBoxClick(boolean isChecking, long vendorItemId) {
        final CartItemSelectBoxClick clickLog = CartItemSelectBoxClick.builder()
                .setCartSessionId(CartSharedPref.getSid())
                .setValid(isChecking)
                .setVendorItemId(vendorItemId)
                .build();

        FluentLogger.getInstance().withData(clickLog).log();
    }

    /**
     * Same fields as logPddRefreshClick, with no session id.
     */
    @Override
    public void logPddRefreshImpression(long vendorItemId, long quantity) {
        final CartPddRefreshButtonImpression impressionLog = CartPddRefreshButtonImpression.newBuilder()
                .setVendorItemId(vendorItemId)
                .setQuantity(quantity)
                .build();

        FluentLogger.getInstance().withData(impressionLog).log();
    }

    /**
     * Hands out a timing interceptor only for the MAIN and MAIN_WARDROBE load types and only while
     * the logger has recorded no timings yet, so only the first request of a load is measured,
     * under the fixed name "cartComponent". Other types, a missing logger or existing timings
     * yield null.
     */
    @Override
    @Nullable
    public Interceptor getTtiInterceptorForType(@NonNull final TtiType ttiType) {
        Interceptor interceptor = null;
        if (ttiType == TtiType.MAIN || ttiType == TtiType.MAIN_WARDROBE) {
            final TtiLogger logger = latencyInteractor.getTtiLogger();
            if (logger != null && logger.getTimings().isEmpty()) {
                interceptor = getTtiInterceptor("cartComponent");
            }
        }

        return interceptor;
    }

    /**
     * Sends the mixed product group's exposure schema when present, then passes its product
     * entities to the ad tracking facade; the tracking call runs even when there is no exposure
     * schema. The group, its LoggingVO and the bypass payload are dereferenced directly.
     */
    @Override
    public void logMixedProductExposure(MixedProductGroupEntity mixedProductGroupEntity) {
        final EventModel exposureSchema = mixedProductGroupEntity.getLoggingVO().getLoggingBypass().getExposureSchema();
        if (exposureSchema != null) {
            FluentLogger.getInstance().withData(exposureSchema).log();
        }

        AdzerkTrackingLogFacade.sendTrackingLogs(mixedProductGroupEntity.getProductEntities());
    }

    @Override
    public void cancel(){}
}
