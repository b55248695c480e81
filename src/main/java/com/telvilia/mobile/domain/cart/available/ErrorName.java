/*
 * Collects string keys for cart error events, grouped into page requests, item selection and
 * checkout handling, and the interstitial screen. Each value is the camelCase form of its
 * constant's name. The private constructor leaves INSTANCE as the only object.
 */
package com.telvilia.mobile.domain.cart.available;

import org.jetbrains.annotations.NotNull;

public final class ErrorName {
    @NotNull
    public static final ErrorName INSTANCE = new ErrorName();

    @NotNull
    public static final String CART_PRODUCT_ITEM_INVALID_TYPE = "cartProductItemInvalidType";
    @NotNull
    public static final String CART_PRODUCT_TITLE_NULL = "cartProductTitleNull";
    @NotNull
    public static final String CART_REQUEST_LANDING_EXCEPTION = "cartRequestLandingException";
    @NotNull
    public static final String CART_REQUEST_LANDING_ERROR = "cartRequestLandingError";
    @NotNull
    public static final String CART_REQUEST_RELANDING_EXCEPTION = "cartRequestRelandingException";
    @NotNull
    public static final String CART_REQUEST_NEXTPAGE_EXCEPTION = "cartRequestNextpageException";
    @NotNull
    public static final String CART_REQUEST_CHECKOUT_ERROR = "cartRequestCheckoutError";
    @NotNull
    public static final String CART_REQUEST_CHECKOUT_EXCEPTION = "cartRequestCheckoutException";

    /**
     * For selection, single-select has both an exception key and a handle-fail key, while
     * all-select has only an exception key.
     */
    @NotNull
    public static final String CART_SINGLESELECT_EXCEPTION = "cartSingleSelectException";
    @NotNull
    public static final String CART_SINGLESELECT_HANDLE_FAIL = "cartSingleSelectHandleFail";
    @NotNull
    public static final String CART_ALLSELECT_EXCEPTION = "cartAllSelectException";
    @NotNull
    public static final String CART_HANDLE_CHECKOUT_EXCEPTION = "cartHandleCheckoutException";
    @NotNull
    public static final String CART_SUBMIT_ALMOST_OOS_EXCEPTION = "cartSubmitAlmostOosException";
    @NotNull
    public static final String CART_REQUEST_BOTTOM_SHEET_EXCEPTION = "cartRequestBottomSheetException";

    /**
     * Interstitial keys add an Interstitial segment so they differ from the matching cart keys,
     * for example cartRequestCheckoutError and cartInterstitialRequestCheckoutError.
     */
    @NotNull
    public static final String CART_INTERSTITIAL_REQUEST_CHECKOUT_ERROR = "cartInterstitialRequestCheckoutError";
    @NotNull
    public static final String CART_INTERSTITIAL_REQUEST_CHECKOUT_EXCEPTION = "cartInterstitialRequestCheckoutException";
    @NotNull
    public static final String CART_INTERSTITIAL_REQUEST_LANDING_EXCEPTION = "cartInterstitialRequestLandingException";
    @NotNull
    public static final String CART_INTERSTITIAL_REQUEST_TOTALSUMMARY_EXCEPTION = "cartInterstitialRequestTotalsummaryException";
    @NotNull
    public static final String CART_INTERSTITIAL_NONE_CHECKOUT_URL = "cartInterstitialNoneCheckoutUrl";
    @NotNull
    public static final String CART_INTERSTITIAL_NO_SELECT_ITEMS = "cartInterstitialNoSelectItems";

    private ErrorName() {
    }
}
