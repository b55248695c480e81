/*
 * Central holder of keys, endpoint paths, time intervals and sentinel numbers for the cart domain,
 * all public static final so callers read them without creating an instance. Most are compile-time
 * constants; webEventId is the exception and is filled from WebEventManager's event store by the
 * static initializer. The interval values are millisecond counts: three days is 3 × 24 × 3600 ×
 * 1000 = 259200000, and four hours is 4 × 3600 × 1000 = 14400000.
 */
package com.telvilia.mobile.domain.cart.common;

import com.telvilia.mobile.common.event.webevent.IWebEventId;
import com.telvilia.mobile.common.event.webevent.WebEventManager;

public final class CartConstants {

    public static final String ADDITIONAL_CCID_INFO = "ADDITIONAL_CCID_INFO";

    public static final String ADDITIONAL_VFP_INFO = "ADDITIONAL_VFP_INFO";

    public static final String API_ERROR_PDD_AND_BENEFIT = "/requestPddAndBenefit";

    public static final String CART_ID_SP = "CART_ID_SP";

    public static final String CART_ON_PAUSE = "cartOnPause";

    public static final String CART_REFRESH = "cart.refresh";

    public static final String CHECKOUT_VALIDATION_FAIL = "checkoutValidationFail";

    public static final String DOMAIN_NAME = "CART";

    /**
     * Used together with FRAGMENT_RESULT_KEY_CART_REFRESH; both sides match by exact string value,
     * so changing either value breaks any sender and listener that rely on it.
     */
    public static final String FRAGMENT_REQUEST_CODE_CART_REFRESH = "refreshCart";

    public static final String FRAGMENT_RESULT_KEY_CART_REFRESH = "needRefreshCart";

    public static final String INTERSTITIAL_PAGE_CHECKOUT_AUTO_VALIDATION_FAIL = "interstitialCheckoutAutoValidationFail";

    public static final String INTERSTITIAL_PAGE_CHECKOUT_VALIDATION_FAIL = "interstitialCheckoutValidationFail";

    public static final String INTERSTITIAL_PAGE_FAIL_RECORED = "interstitialpagefailrecored";

    public static final String INTERSTITIAL_PAGE_LANDING_FAIL = "interstitialLandingFail";

    public static final String INTERSTITIAL_PAGE_LANDING_NET_WORK_FAIL = "interstitialLandingNetworkFail";

    public static final String LANDING_FAIL = "landingFail";

    public static final String LANDING_NEXT_PAGE_FAIL = "landingNextPageFail";

    /**
     * Format template: %s must be filled, for example with String.format, before use; with an id
     * of 42 it becomes "/v3/cart/products/42/add".
     */
    public static final String MAPI_CART_ADD_SDP_ITEM = "/v3/cart/products/%s/add";

    public static final String MAPI_CART_ADD_SUBSCRIPTION_ITEM = "/v3/subscribeCart/addItem";

    public static final String MAPI_CART_ITEM_COUNT_INCLUDING_SUBS = "/v3/cart/itemCount/withSubscribeCart";

    public static final String SOURCE_TYPE_CART_TAB_FBI = "cart_tab_fbi";

    public static final String TAB_FBI = "FBI_TAB_TYPE";

    public static final String TAB_NORMAL = "TAB_NORMAL";

    public static final String TAB_WISH = "TAB_WISH";

    public static final String TARGET_CART_SUBSTITUTE_URL = "/m/cartView/substitute";

    public static final String TARGET_CART_VIEW_URL = "/m/cartView.pang";

    public static final String TARGET_SUBSCRIPTION_CART_URL = "/m/subscribe-cart";

    public static final String TARGET_SUBSCRIPTION_CHECKOUT_FROM_CART_URL = "/m/cartSubscribe";

    public static final String TOTAL_SUMMARY_FAIL = "totalSummaryFail";

    public static final String TTI_PRODUCT_IMAGE_PROFILE_KEY = "product";

    public static final String TTI_TOTAL_SUMMARY_KEY = "cartBenefit";

    public static final String TYPE_HEADER_NORMAL = "NORMAL";

    public static final String URL_CART_LIMIT_EXPLANATION = "/api/cart/v3/healthDetailpage";

    public static final String URL_CART_TABS = "/api/cart/v3/header/tab";

    /**
     * Also a %s template; formatting it with "abc" yields "/v3/wishlist/abc/count".
     */
    public static final String URL_CART_WISH_COUNT = "/v3/wishlist/%s/count";

    public static final String URL_COMPONENTS_ALL = "/api/cart/v2/pages";

    public static final String URL_COUPON = "/api/cart/v1/coupon";

    public static final String URL_DELETE_ALL_ITEMS = "/api/cart/v2/items/all/deletions";

    public static final String URL_DELETE_ALL_ITEMS_NEW = "/api/cart/v2/items/delete/ids";

    /**
     * Uses a named {cartItemId:long} placeholder rather than %s, so String.format leaves it
     * untouched; whatever builds the request must replace the placeholder itself.
     */
    public static final String URL_DELETE_ITEM = "/api/cart/v2/items/{cartItemId:long}/deletions";

    public static final String URL_INTERSTITIAL_QUANTITY_CHANGE = "/api/cart/v2/recofeed/tracking/quantity";

    public static final String URL_MULTIPLE_COUPON = "/api/cart/v1/coupon/multi/apply";

    public static final String URL_MULTIPLE_COUPON_I18N = "/api/cart/v1/coupon/multi/applyI18n";

    public static final String URL_OOS_ALTERNATIVE = "/api/cart/v1/widget/reco-oos-alternative";

    public static final String URL_OOS_WATCHING_NEW = "/v3/restock/notifications/registration";

    public static final String URL_POPULAR_ALTERNATIVE = "/api/cart/v1/widget/popular-alternative";

    public static final String URL_REMINDER_ADD_CART = "/api/cart/v2/recofeed/addcart";

    public static final String URL_REMINDER_REMOVE_CART = "/api/cart/v2/recofeed/removecart";

    public static final String URL_REMINDER_UPDATE_CART = "/api/cart/v2/recofeed/updatecart";

    public static final String URL_RESTOCK_AVAILABLE_NEW = "/v3/restock/notifications";

    public static final String URL_SCHEME_LINK = "/api/cart/v1/items/scheme";

    public static final String URL_SUPPLEMENT = "/api/cart/v2/supplements";

    public static final String URL_VALIDATE = "/api/cart/v2/validItems";
    /**
     * Not a compile-time constant: it is assigned once in the static initializer below, so every
     * reader shares the same id taken from the event store.
     */
    public static final IWebEventId webEventId;
    // 3 days
    public static final long TIME_INTERVAL_FOR_SAVE_LATER_BANNER = 259200000L;

    public static final String PARAM_REQUEST_FROM_PAGE = "requestFromPage";

    public static final String PARAM_HAS_PAC_SAVING_AMOUNT = "hasPacSavingAmount";
    // 4 hours
    public static final long TIME_INTERVAL_FOR_REMINDER_PAGE_ERROR = 14400000L;
    // 4 hours
    public static final long TIME_INTERVAL_FOR_SHOW_CART_REMINDER_PAGE = 14400000L;

    public static final String PARAM_MOBILE_CART_SESSION_ID = "mWebSessionId";

    public static final String PARAM_MOBILE_CART_ENTRANCE = "mWebEntrance";

    public static final String PARAM_MOBILE_CART_LOGIN = "mWebIsLogin";

    public static final String PARAM_TOKEN = "token";

    public static final String PARAM_ADDED_IN_RECENT_TOGGLE_ON = "addedInRecentToggleOn";

    public static final String PARAM_IS_WOW_SIGNUP_SELECTED = "isWOWSignUpSelected";

    public static final String PARAM_MERGED_NUDGE_PARAMS = "mergedNudgeParams";

    public static final String PARAM_REQUEST_SOURCE_TYPE = "requestSourceType";

    public static final String PARAM_CONTENT_TYPE = "contentType";

    public static final String PARAM_LAST_LOADED_CART_ITEM_ID = "lastLoadedCartItemId";

    /**
     * The stored string differs from the constant name, so search for "cachePitchId" as well as
     * the name when tracing where this key is read or written; PARAM_CARROT_ROTATE_PITCH_ID_TIME
     * follows the same pattern.
     */
    public static final String PARAM_CARROT_ROTATE_PITCH_ID = "cachePitchId";

    public static final String PARAM_CARROT_ROTATE_PITCH_ID_TIME = "cachePitchIdTime";

    public static final String PARAM_FOCUSED_VENDOR_ITEM_ID = "focusedVendorItemId";

    public static final String PARAM_FIRST_GROUP_ID = "firstGroupId";

    public static final String PARAM_REQUEST_SHOW_BOTTOM_SHEET = "isShowBottomSheet";

    public static final String KEY_PAGE_APPLIED_FONT_SCALE = "appliedFontScale";

    public static final String KEY_PAGE_SYSTEM_FONT_SCALE = "systemFontScale";
    /**
     * Zero acts as the no-id sentinel, so a real id of 0 cannot be told apart from an absent one.
     */
    public static final long INVALID_ID = 0;
    /**
     * A count, not an index: zero-based positions 0 through 3 fall within it.
     */
    public static final int MAX_CART_ITEM_COUNT_IN_SCREEN = 4;

    public static final String KEY_CART_ID = "cartId";

    public static final String PARAM_ROCKET_MARKET_NUDGE_ITEMS = "rocketMarketNudgeItems";
    /**
     * Both section sentinels are negative so they cannot clash with zero-based section indices; -1
     * stands for all sections and -2 for none.
     */
    public static final int SECTION_ALL = -1;
    public static final int SECTION_NONE = -2;

    public static final String PARAM_OPERATION_TYPE_DELETE = "delete";

    public static final String PARAM_OPERATION_TYPE_QUANTITY = "quantity";

    /**
     * Each badge value equals its constant name except WOW_ONLY_DISCOUNT, whose value is the
     * longer "WOW_ONLY_INSTANT_DISCOUNT", so comparisons must use the constant and not its name.
     */
    public static final class BadgeType {

        public static final String CCID = "CCID";

        public static final String COUPON_WITH_INFO = "COUPON_WITH_INFO";

        public static final String DISCOUNT_LABEL = "DISCOUNT_LABEL";

        public static final String REWARD_CASH = "REWARD_CASH";

        public static final String WOW_ONLY_DISCOUNT = "WOW_ONLY_INSTANT_DISCOUNT";
    }

    static {
        // Runs once on class initialization; reading the inlined String, int or long constants
        // does not trigger it, but reading webEventId or BadgeType's parent class members that are
        // not constants does.
        IWebEventId newId = WebEventManager.getEventStore().newId();
        webEventId = newId;
    }
}
