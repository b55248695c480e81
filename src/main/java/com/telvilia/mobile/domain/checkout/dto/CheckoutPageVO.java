/*
 * Serializable model of a checkout page response: section data and ordering, tracking events,
 * store data, popups, a sub-page payload and a free-form extraData map. Besides plain accessors it
 * derives typed values from extraData: isFirstOrder reads a flag, getPayerAuthentication and
 * getOrderResult build new objects from nested maps, and getTotalPrice picks a revenue figure.
 * Which keys the last two read depends on CheckoutServerDrivenABFetcher.INSTANCE.c(extraData), and
 * getOrderResult also checks CheckoutFeatureFlag.Companion.h() and calls getTotalPrice. With no
 * extraData these return null or 0, but the casts in getPayerAuthentication and getOrderResult
 * expect the nested values to be maps.
 */
package com.telvilia.mobile.domain.checkout.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.logger.fluent.newlog.EventModel;
import com.telvilia.mobile.common.tti.LatencyMetric;
import com.telvilia.mobile.common.tti.ServerStatus;
import com.telvilia.mobile.common.util.NumberConvert;
import com.telvilia.mobile.domain.checkout.abtest.CheckoutFeatureFlag;
import com.telvilia.mobile.domain.checkout.dto.subpage.PageDataVO;
import com.telvilia.mobile.domain.checkout.dto.subpage.SubPageData;
import com.telvilia.mobile.domain.checkout.util.CheckoutServerDrivenABFetcher;
import com.telvilia.mobile.domain.checkout.util.MapConverter;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CheckoutPageVO implements ServerStatus, VO, Serializable {
    private ApiInfo apiInfo;
    private boolean isIncrement = false;

    public boolean isVerification = false;

    private List<String> position;

    private String redirectUrl;
    public String scrollTo;
    /**
     * Null when the response carries no sections, so callers must check before iterating.
     */
    @Nullable
    private List<SectionData> sectionData;
    private String checkoutId;
    private List<EventModel> tracking;
    private OrederRequestData store;
    private @Nullable
    List<String> verifyFailedSections;
    /**
     * Free-form server map; isFirstOrder, getPayerAuthentication, getOrderResult and getTotalPrice
     * read typed values out of it under fixed keys.
     */
    private @Nullable
    HashMap<String, Object> extraData;
    private @Nullable
    LatencyMetric latencyMetric;

    @Nullable
    private CheckoutPopupData popupData;
    @Nullable
    private LeavePopupVO leavePopup;
    @Nullable
    private CheckoutExposeSectionVO bottomSheetData;

    /**
     * Public and nullable; getSimplifiedPayBoxData reads through it.
     */
    @Nullable
    public SubPageData subPageData;

    /**
     * Returns null when no subPageData is attached, otherwise whatever subPageData gives for its
     * simplified pay box.
     */
    @Nullable
    public PageDataVO getSimplifiedPayBoxData() {
        if (subPageData == null) return null;
        return subPageData.getSimplifiedPayBox();
    }

    public ApiInfo getApiInfo() {
        return apiInfo;
    }

    public void setApiInfo(ApiInfo apiInfo) {
        this.apiInfo = apiInfo;
    }

    public List<String> getPosition() {
        return position;
    }

    public void setPosition(List<String> position) {
        this.position = position;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    @Nullable
    public List<SectionData> getSectionData() {
        return sectionData;
    }

    public void setSectionData(List<SectionData> sectionData) {
        this.sectionData = sectionData;
    }

    public String getCheckoutId() {
        return checkoutId;
    }

    public boolean isIncrement() {
        return isIncrement;
    }

    public void setIncrement(boolean increment) {
        isIncrement = increment;
    }

    public void setCheckoutId(String checkoutId) {
        this.checkoutId = checkoutId;
    }

    public List<EventModel> getTracking() {
        return tracking;
    }

    public void setTracking(List<EventModel> tracking) {
        this.tracking = tracking;
    }

    public OrederRequestData getStore() {
        return store;
    }

    public void setStore(OrederRequestData store) {
        this.store = store;
    }

    @Nullable
    public LeavePopupVO getLeavePopup() {
        return leavePopup;
    }

    public @Nullable
    List<String> getVerifyFailedSections() {
        return verifyFailedSections;
    }

    public void setVerifyFailedSections(@Nullable List<String> verifyFailedSections) {
        this.verifyFailedSections = verifyFailedSections;
    }

    public @Nullable
    HashMap<String, Object> getExtraData() {
        return extraData;
    }

    public void setExtraData(@Nullable HashMap<String, Object> extraData) {
        this.extraData = extraData;
    }

    /**
     * Three-way result: null when extraData is null, the key is absent or its value is not a
     * Boolean (a string "true" also gives null), otherwise the stored Boolean.
     */
    @Nullable
    public Boolean isFirstOrder() {
        if (extraData == null) return null;

        Object firstOrder = extraData.get("isFirstOrder");
        return (firstOrder instanceof Boolean) ? (Boolean) firstOrder : null;
    }

    @Override
    public @Nullable
    LatencyMetric getLatencyMetric() {
        return latencyMetric;
    }

    /**
     * Builds a new PayerAuthentication on each call from the map under "payerAuthentication", or
     * returns null if extraData is null or the key is absent or maps to null. Text fields default
     * to "", and the three timeouts are read as doubles defaulting to 0.0 and cut down by the int
     * cast, so 2.9 becomes 2.
     */
    @Nullable
    public PayerAuthentication getPayerAuthentication() {
        if (extraData == null || !extraData.containsKey("payerAuthentication")) {
            return null;
        }

        // The value must be a map; the cast has no instanceof guard, so any other type throws
        // ClassCastException.
        Map<String, Object> authenticationMap = (Map<String, Object>) extraData.get("payerAuthentication");
        if (authenticationMap != null) {
            PayerAuthentication payerAuthentication = new PayerAuthentication();
            payerAuthentication.setToken(MapConverter.g(authenticationMap, "token", ""));
            payerAuthentication.setToolbarHeaderText(MapConverter.g(authenticationMap, "toolbarHeaderText", ""));
            payerAuthentication.setToolbarButtonText(MapConverter.g(authenticationMap, "toolbarButtonText", ""));
            payerAuthentication.setUiType(MapConverter.g(authenticationMap, "uiType", ""));
            payerAuthentication.setRequestTimeout((int) MapConverter.c(authenticationMap, "requestTimeout", 0.0));
            payerAuthentication.setSessionTimeoutInMinutes((int) MapConverter.c(authenticationMap, "sessionTimeoutInMinutes", 0.0));
            payerAuthentication.setChallengeTimeoutInMinutes((int) MapConverter.c(authenticationMap, "challengeTimeoutInMinutes", 0.0));
            return payerAuthentication;
        }
        return null;
    }

    /**
     * Builds a fresh OrderResult from the "orderFinishResult" map, or null if extraData is null or
     * that key is missing or null. URLs default to "" and needPayment to false, while
     * isGoHomeAfterPurchase is read from extraData itself and defaults to true.
     */
    @Nullable
    public OrderResult getOrderResult() {
        if (extraData == null || !extraData.containsKey("orderFinishResult")) {
            return null;
        }

        Map<String, Object> orderFinishResult = (Map<String, Object>) extraData.get("orderFinishResult");
        if (orderFinishResult != null) {
            OrderResult orderResult = new OrderResult();
            orderResult.paymentUrl = MapConverter.g(orderFinishResult, "paymentUrl", "");
            orderResult.failReturnUrl = MapConverter.g(orderFinishResult, "failReturnUrl", "");
            orderResult.successReturnUrl = MapConverter.g(orderFinishResult, "successReturnUrl", "");
            orderResult.needPayment = MapConverter.b(orderFinishResult, "needPayment", false);

            // When the server-driven check passes, orderIds is filled; otherwise the single
            // orderid string is built by concatenating the long, so a missing orderId yields "0".
            if (CheckoutServerDrivenABFetcher.INSTANCE.c(extraData)) {
                orderResult.orderIds = MapConverter.d(orderFinishResult, "orderIds");
            } else {
                orderResult.orderid = "" + MapConverter.e(orderFinishResult, "orderId", 0L);
            }
            orderResult.isGoHomeAfterPurchase = MapConverter.b(extraData, "isGoHomeAfterPurchase", true);

            // Price and payType are set only under this flag; without it they are left unset here.
            if (CheckoutFeatureFlag.Companion.h()) {
                // The same check again: orderIds is read a second time and price comes from
                // getTotalPrice, which reads purchaseDigest, not orderFinishResult.
                if (CheckoutServerDrivenABFetcher.INSTANCE.c(extraData)) {
                    orderResult.orderIds = MapConverter.d(orderFinishResult, "orderIds");
                    orderResult.price = getTotalPrice();
                } else {
                    // Here orderid is taken again from purchaseInfo, and price uses
                    // totalRevenueStd when that key holds a non-null value, else totalRevenue; if
                    // purchaseInfo is null, the orderid set above stays and price is left unset.
                    Map<String, Object> purchaseInfo = (Map<String, Object>) extraData.get("purchaseInfo");
                    if (purchaseInfo != null) {
                        orderResult.orderid = "" + MapConverter.e(purchaseInfo, "orderId", 0L);
                        Object totalRevenueObject = purchaseInfo.get(purchaseInfo.get("totalRevenueStd") == null ? "totalRevenue" : "totalRevenueStd");

                        orderResult.price = NumberConvert.c(totalRevenueObject);
                    }
                }
                // Read from extraData, not from orderFinishResult; defaults to "".
                orderResult.payType = MapConverter.g(extraData, "payType", "");
            }
            return orderResult;
        }
        return null;
    }

    /**
     * Returns 0 without extraData. Under the server-driven check it reads purchaseDigest,
     * otherwise purchaseInfo; in each, a non-empty std revenue map is converted by NumberConvert.c
     * and wins, else the plain revenue key is read as a long defaulting to 0.
     */
    public long getTotalPrice() {
        if (extraData == null) return 0;

        if (CheckoutServerDrivenABFetcher.INSTANCE.c(extraData)) {
            Object purchaseDigest = extraData.get("purchaseDigest");
            if (purchaseDigest instanceof Map<?, ?>) {
                @SuppressWarnings("unchecked")
                Map<String, Object> purchaseDigestMap = (Map<String, Object>) purchaseDigest;

                Map<String, Object> allTotalRevenueStd = MapConverter.f(purchaseDigestMap, "allTotalRevenueStd");
                // An empty map from MapConverter.f falls through to the plain allTotalRevenue
                // value below.
                if (!allTotalRevenueStd.isEmpty()) {
                    return NumberConvert.c(allTotalRevenueStd);
                }
            }

            // purchaseDigest is passed as an Object, so this line also runs when it is null or not
            // a map; the result then rests on MapConverter.e and its 0L default.
            return MapConverter.e(purchaseDigest, "allTotalRevenue", 0L);
        } else {
            Object purchaseInfo = extraData.get("purchaseInfo");
            if (purchaseInfo instanceof Map<?, ?>) {
                @SuppressWarnings("unchecked")
                Map<String, Object> purchaseInfoMap = (Map<String, Object>) purchaseInfo;

                Map<String, Object> totalRevenueStd = MapConverter.f(purchaseInfoMap, "totalRevenueStd");
                if (!totalRevenueStd.isEmpty()) {
                    return NumberConvert.c(totalRevenueStd);
                }
            }

            // Same fallback as the other branch, reading totalRevenue with a 0L default.
            return MapConverter.e(purchaseInfo, "totalRevenue", 0L);
        }
    }

    public void setPopupData(@Nullable CheckoutPopupData popupData) {
        this.popupData = popupData;
    }

    @Nullable
    public CheckoutPopupData getPopupData() {
        return popupData;
    }

    public void setBottomSheetData(@Nullable CheckoutExposeSectionVO bottomSheetData) {
        this.bottomSheetData = bottomSheetData;
    }

    @Nullable
    public CheckoutExposeSectionVO getBottomSheetData() {
        return bottomSheetData;
    }
}
