/*
 * Provides the shared string and integer constants that the checkout domain uses as API paths,
 * app-scheme URIs, event names, intent and bundle keys, request parameter names and logging
 * identifiers. Code elsewhere compares incoming values against these constants or joins them with
 * runtime values to build paths and URIs, so a changed literal changes what matches on both sides.
 * Most members are compile-time constants that Java inlines at each use site. Reading one does not
 * initialize the class. Only reading the web event id triggers initialization, which calls the
 * event store's newId once and keeps that id for the life of the class loader.
 */
package com.telvilia.mobile.domain.checkout;

import com.telvilia.mobile.common.event.webevent.IWebEventId;
import com.telvilia.mobile.common.event.webevent.WebEventManager;

/**
 * Has only static members and no instance state; callers use the constants directly and never need
 * an instance.
 */
public class CheckoutConstants {
    /**
     * The values -1 and 0 match Android's Activity.RESULT_OK and Activity.RESULT_CANCELED, so they
     * can be compared directly with a result code the platform delivers.
     */
    public static final int ACTIVITY_RESULT_OK = -1;
    public static final int ACTIVITY_RESULT_CANCEL = 0;

    public static final String DOMAIN_NAME = "CHECKOUT";
    /**
     * These repayment paths begin with the same text as PATH_ENDPOINT and add an endpoint segment
     * and an API route; they are written out in full rather than built from that prefix.
     */
    public static final String REPAYMENT_API_LANDING = "/modular/v1/endpoints/12501/api/repayment/landing";
    public static final String REPAYMENT_API_PREPAY = "/modular/v1/endpoints/12502/api/repayment/prepay";
    public static final String REPAYMENT_API_EVENT_CASH_RECEIPT = "/modular/v1/endpoints/112270/api/repayment/cashReceipt";
    public static final String REPAYMENT_API_EVENT_PAY_BOX = "/modular/v1/endpoints/112269/api/repayment/paybox";
    /**
     * String comparison is case-sensitive, so "prepay" and the upper-case "CASHRECEIPT" and
     * "PAYBOX" must be matched exactly as written here.
     */
    public static final String REPAYMENT_EVENT_PREPAY = "prepay";
    public static final String REPAYMENT_EVENT_CASH_RECEIPT = "CASHRECEIPT";
    public static final String REPAYMENT_EVENT_PAY_BOX = "PAYBOX";
    /**
     * Common prefix of the endpoint paths in this class; for example PATH_ENDPOINT + "/627/api"
     * gives exactly the text of CHECKOUT_NATIVE_DOMAIN.
     */
    public static final String PATH_ENDPOINT = "/modular/v1/endpoints";

    public static final String CHECKOUT_SUCCESS = "success";
    /**
     * A code and message pair, kept apart from CHECKOUT_SUCCESS so that an absent API code is not
     * read as success.
     */
    public static final String API_EMPTY_CODE = "empty";
    public static final String API_EMPTY_MESSAGE = "empty message";

    //webEventId
    public static final IWebEventId webEventId = WebEventManager.getEventStore().newId();

    /**
     * Every checkout scheme URI here shares the same host and query key and differs only in the
     * eventType value. This one carries "createOrder", the same text as
     * CHECKOUT_REQUEST_ORDER_EVENT.
     */
    public static final String ORDER_SUBMIT_SCHEMA = "coupang://checkout?eventType=createOrder";
    public static final String SHOW_POPUP = "coupang://checkout?eventType=showPopup";

    /**
     * Parameter names are read or written as keys, so they must match the producing side character
     * for character, including camel case such as "challengeTimeoutInMinutes".
     */
    public static final String PARAM_PAYMENT_URL = "paymentUrl";
    public static final String PARAM_CHALLENGE_TIMEOUT_IN_MIN = "challengeTimeoutInMinutes";
    public static final String PARAM_FAIL_RETURN_URL = "failReturnUrl";
    public static final String PARAM_SUCCESS_RETURN_URL = "successReturnUrl";
    public static final String PARAM_SESSION_TIMEOUT_IN_MIN = "sessionTimeoutInMinutes";
    public static final String PARAM_TOKEN = "token";
    public static final String PARAM_ONE_CLICK_PURCHASE_WOW = "purchaseWow";
    public static final String PARAM_ONE_CLICK_PURCHASE_WOW_SELECTION = "wowSelection";
    public static final String PARAM_ONE_CLICK_PURCHASE_RE_LANDING = "reLanding";
    public static final String PARAM_ONE_CLICK_PURCHASE_GIFT_WRAPPING_OPTIONS = "applyGiftWrapping";
    public static final String PARAM_REQUEST_TIME_OUT = "requestTimeout";
    public static final String PARAM_DISCOUNT_AMOUNT = "discountAmount";
    /**
     * Pairs with PARAM_DISCOUNT_AMOUNT as a second key for the same amount; the code here does not
     * fix how the two values relate.
     */
    public static final String PARAM_DISCOUNT_AMOUNT_STD = "discountAmountMoney";
    public static final String PARAM_KEY_SCREEN_MODE = "screenMode";

    /**
     * Like the other eventType URIs, a listener telling these apart must check the whole query
     * value, since "stay" and "seeCVSItems" differ only after "eventType=".
     */
    public static final String RERESH_SCHEMA = "coupang://checkout?eventType=refresh";
    public static final String FORCE_UN_MERGE_DELIVERY_SCHEMA = "coupang://checkout?eventType=forceUnMergeDelivery";
    public static final String STAY_SCHEMA = "coupang://checkout?eventType=stay";
    public static final String DISMISS_DIALOG_SCHEMA = "coupang://checkout?eventType=dismissDialog";
    public static final String SEE_CVS_ITEMS_SCHEMA = "coupang://checkout?eventType=seeCVSItems";
    /**
     * A plain action string, not a URI, unlike the seeCVSItems scheme above it.
     */
    public static final String CHECKOUT_ACTION_CVS_SEE_ITEMS = "CVS_SEE_ITEMS";
    public static final String GIFT_CASHOUT_POPUP = "coupang://checkout?eventType=giftCashoutPopup";

    /**
     * LANDING_SOURCE is the key; each value below spells out its own constant name, such as
     * "FIRST_LANDING", so values stay readable in logs.
     */
    public static final String LANDING_SOURCE = "LANDING_SOURCE";
    public static final String LANDING_SOURCE_FIRST_LANDING = "FIRST_LANDING";
    public static final String LANDING_SOURCE_SCHEMA_REFRESH_RELANDING = "SCHEMA_REFRESH_RELANDING";
    public static final String LANDING_SOURCE_ACTION_REQUEST_LANDING =  "ACTION_REQUEST_LANDING";
    public static final String LANDING_SOURCE_LOGIN_RELANDING = "LOGIN_RELANDING";
    public static final String LANDING_SOURCE_ERROR_PAGE_RELANDING = "ERROR_PAGE_RELANDING";
    public static final String LANDING_SOURCE_LOYALTY_REFRESH_RELANDING = "LOYALTY_REFRESH_RELANDING";
    public static final String LANDING_SOURCE_REMOVE_CVS_RELANDING = "REMOVE_CVS_RELANDING";
    public static final String LANDING_SOURCE_MEMBER_DIFF_RELANDING = "MEMBER_DIFF_RELANDING";
    public static final String LANDING_SOURCE_POPUP_RELANDING = "POPUP_RELANDING";
    public static final String LANDING_SOURCE_REDIRECT_302_RELANDING = "REDIRECT_302_RELANDING";

    public static final String CHECKOUT_REFRESH = "checkout.refresh";
    public static final String CART_REFRESH = "cart.refresh";
    public static final String BACK_SCHEMA = "coupang://back";
    /**
     * Ends with "=" so a caller appends the flag; appending "true" yields the back URI with
     * refreshPreviousPage=true, whose query key matches KEY_REFRESH_PREVIOUS_PAGE.
     */
    public static final String BACK_REFRESH_PREVIOUS_PAGE_SCHEMA = "coupang://back?refreshPreviousPage=";
    public static final String CHECKOUT_WEBVIEW_CALLBACK_MODEL = "checkoutWebviewCallBackModel";

    /**
     * Tags are strings used to label or look up API calls; repayment uses an underscore style
     * unlike the camel-case checkout tags.
     */
    public static final String API_LANDING_TAG = "checkoutlanding";
    public static final String API_ORDER_ERROR = "checkoutOrderError";
    public static final String API_REPAYMENT_LANDING_TAG = "repayment_landing";


    public static final String KEY_ORDER_NO_FTI_VALIDATION = "noFtiValidation";
    public static final String KEY_IS_GO_HOME_AFTER_PURCHASE = "isGoHomeAfterPurchase";
    public static final String KEY_ORDER_RESULT = "orderResult";
    public static final String KEY_REFRESH_PREVIOUS_PAGE = "refreshPreviousPage";
    public static final String KEY_SHOULD_FINISH_ON_RETURN = "shouldFinishOnReturn";

    public static final String DELIVERY_EMAIL_SECTION = "delivery_email";
    public static final String PURCHASE_SECTION = "purchase";
    public static final String PAYER_AUTHENTICATION = "payerAuthentication";


    /**
     * As a startsWith prefix, "http" matches both http and https URLs.
     */
    public static final String HTTP_PRE = "http";
    /**
     * Prefix of CHECKOUT_LANDDING_API, so a startsWith check on this value also matches landing
     * URLs that carry a checkout id.
     */
    public static final String URL_CHECKOUT_LANDING = "/checkout/render";
    public static final String AMP_ERROR_TAG = "InputTextAdapterDelegate in using error";
    /**
     * The three address type strings; only home and CVS have integer counterparts below, so ERROR
     * has no stored integer form.
     */
    public static final String CHECKOUT_ADDRESS_TYPE_HOME = "ADDRESS";
    public static final String CHECKOUT_ADDRESS_TYPE_CVS = "CVS";
    public static final String CHECKOUT_ADDRESS_TYPE_ERROR = "ERROR";
    public static final int SP_VALUE_CHECKOUT_ADDRESS_HOME = 1;
    public static final int SP_VALUE_CHECKOUT_ADDRESS_CVS = 2;

    public static final String INTENT_CUSTOMER_ADDRESSID = "customerAddressId";
    /**
     * LANDING_EVENT and CHECKOUT_REQUEST_LANDING_EVENT hold the same "landing" text, so either one
     * compares equal to the same value.
     */
    public static final String LANDING_EVENT = "landing";
    /**
     * Partial landing is upper case while full landing is camel case; each must be sent and
     * compared in its own casing.
     */
    public static final String CHECKOUT_PARTIAL_LANDING_EVENT = "PARTIALLANDING";
    public static final String FULLLANDING_EVENT = "fullLanding";
    public static final String EVENT_PICKUP_INFORMATION = "pickupInformation";
    public static final String CHECKOUT_REQUEST_LANDING_EVENT = "landing";
    public static final String CHECKOUT_REQUEST_ORDER_EVENT = "createOrder";
    public static final String CHECKOUT_REQUEST_UPDATING_EVENT = "updating";
    public static final String PAY_TYPE = "payType";
    public static final String BUSINESS = "business";

    /**
     * Starts and ends with "/" so it can sit between a base path and an appended identifier
     * without doubled or missing separators.
     */
    public static final String CHECKOUT_EVENT_API = "/event/";
    /**
     * Ends with "/" so the checkout id is appended directly, giving for example
     * "/checkout/render/checkoutId/" + id.
     */
    public static final String CHECKOUT_LANDDING_API = "/checkout/render/checkoutId/";
    public static final String CHECKOUT_NATIVE_DOMAIN = "/modular/v1/endpoints/627/api";
    public static final String CHECKOUT_MALFUNCTION_REPORT_API = "/modular/v1/endpoints/651/api/count/standardMetric";
    public static final String ORDER_LOAD_SUCESS_LOG_URL = "/modular/v1/endpoints/635/api/count/orderFormLoadSuccess";
    public static final String PAYMENT_START_LOG_URL = "/modular/v1/endpoints/636/api/count/paymentStart";
    public static final String KEY_SELECTED_BETTER_OFFER_CARD = "selectedBetterOfferCard";
    public static final String KEY_SELECTED_BEETER_OFFER_BANK_ACCOUNT = "selectedBetterOfferBankAccount";
    /**
     * Log schema ids are kept as strings, not integers, so they can be placed into string-keyed
     * log payloads unchanged.
     */
    public static final String KEY_LOG_SCHEMAID_CHECKOUT_PAGE_VIEW = "354";
    public static final String KEY_LOG_SCHEMAID_CHECKOUT_PURCHASE_CLICK = "355";
    public static final String KEY_LOG_SCHEMAID_BETTER_OFFER_SELECT_BOX_IMPRESSION = "10885";
    public static final String KEY_LOG_SCHEMAID_CHECKOUT_OBJECT_CLICK = "357";

    public static final String CHECKOUT_REQUEST_DESIGNATED_DELIVERY_CHANGE_EVENT = "DESIGNATEDDELIVERYCHANGE";
    public static final String KEY_EMAIL = "email";
    public static final String INTENT_PICKUP_NAME = "pickupName";
    public static final String INTENT_PICKUP_PHONE_NUMBER = "pickupPhoneNumber";
    /**
     * Result codes are compared as exact strings against the code a response returns.
     */
    public static final String RCODE_LOGIN = "RET0018";
    public static final String RCODE_FALLCACK = "RET9998";
    /**
     * Holds the same "PAYBOX" text as REPAYMENT_EVENT_PAY_BOX, so either constant matches that
     * value.
     */
    public static final String REDIRECT_TO_PAYBOX = "PAYBOX";

    public static final String CHECKOUT_INTENT_KEY_CVS_ADDRESS_ID = "cvs";
    public static final String CHECKOUT_INTENT_KEY_CVS_ADDRESS_SNAPSHOT_ID = "cvs_snapshot_id";
    public static final String CHECKOUT_FRESH_OPTIN_EVENT = "freshBagAddressOptIn";

    /**
     * KYC keys and the two type values that follow are compared case-sensitively; "OPTIONS" and
     * "TEXT" are upper case while the field keys are lower or camel case.
     */
    public static final String PAY_LATER = "PAYLATER";
    public static final String CHECKOUT_KYC = "kyc";
    public static final String CHECKOUT_KYC_COMPLETE = "knowYourCustomerCompleted";
    public static final String CHECKOUT_KYC_CHECKED = "checked";
    public static final String CHECKOUT_KYC_ADDRESS = "address";
    public static final String KEY_KYC_TYPE_OPTIONS = "OPTIONS";
    public static final String KEY_KYC_TYPE_TEXT = "TEXT";

    /**
     * 429 is the standard HTTP status for Too Many Requests.
     */
    public static final int HTTP_STATUS_CODE_THROTTLING = 429;
    /**
     * A plain int count with no unit attached; its use decides what it bounds.
     */
    public static final int STATE_FALLBACK_RETRY_TIME = 3;
    public static final String CHECKOUT_ID = "checkoutId";
    /**
     * A scheme URI with no query string, unlike the checkout eventType URIs.
     */
    public static final String CHECKOUT_ALTERNATIVE_PAYMENT_LINE_PAY_SCHEME = "coupang://redirectPayment";
    public static final String BACK_FROM_PAGE_NAME = "backFromPageName";

    public static final String TTI_PAGE_NAME = "checkout";
    public static final String ORDER_FINISH_RESULT = "orderFinishResult";
    /**
     * A pay-result value rather than a key; it is compared against the result that PAY_RESULT or
     * ORDER_FINISH_RESULT carries.
     */
    public static final String PAY_RESULT_REDIRECT_BACK_TO_SDP_AND_REFRESH = "BACK_TO_SDP_AND_REFRESH";

    public static final String IS_NEED_SEND_PV_LOG = "isNeedSendPvLog";

    public static final String PAY_RESULT = "payResult";

    public static final String FAIL_PAGE = "FAIL_PAGE";
    public static final String PAYMENT_PAGE_NAME = "payment";
    public static final String IS_FIRST_ORDER = "isFirstOrder";
    public static final String IS_NEED_RE_RENDING = "isNeedReRending";

    /**
     * Both messages start with a space so they read correctly when appended to a preceding prefix,
     * for example name + " handle landing use case error".
     */
    public static final String EXCEPTION_CHECK_SHOW_POPUP = " check show popup use case error";
    public static final String EXCEPTION_HANDLE_LANDING = " handle landing use case error";

    /**
     * Card and bank parameter keys; the installment start and end amounts are separate keys, so a
     * range is sent as two values.
     */
    public static final String PARAM_CARD_TYPE_INDEX = "cardTypeIndex";
    public static final String PARAM_CARD_INSTALLMENT_MONTH = "installmentMonth";
    public static final String PARAM_CARD_INSTALLMENT_STARTING_AMOUNT = "installmentStartingAmount";
    public static final String PARAM_CARD_INSTALLMENT_END_AMOUNT = "installmentEndAmount";
    public static final String PARAM_CARD_INSTALLMENT_LABEL_TEXT = "installmentLabelText";
    public static final String PARAM_BANK_TYPE_INDEX = "bankTypeIndex";
    public static final String CARDINAL = "Cardinal";
    public static final String KEY_PAGE_INTERSTITIALTYPE = "interstitialType";
    public static final String KEY_PAGE_ISFRESHINTERSTITIALOVERTHRESHOLD = "isFreshInterstitialOverThreshold";
    public static final String KEY_PAGE_CART_ID = "cartId";

    /**
     * The three arrow values are lower-case color words compared as exact strings.
     */
    public static final String PARAM_SHARED_CARD_REQUEST_TOKEN = "sharedCardRequestToken";
    public static final String ARROW_BLUE = "blue";
    public static final String ARROW_LIGHT_BLUE = "lightblue";
    public static final String ARROW_RED = "red";

    public static final String IS_NEED_REFRESH_PURCHARSE_BTN = "isNeedRefreshPurcharseBtn";

    /**
     * Page-view values: "load" for a page load and "pg_back" for a back navigation.
     */
    public static final String PV_PAGE_LOAD = "load";
    public static final String PV_PAGE_BACK = "pg_back";
    public static final String POPUPWEBVIEW_SCHEMA = "popupWebView";
    /**
     * Ends with "=" so the source page name is appended to form a full checkout URI.
     */
    public static final String CHECKOUT_PARAM_SCHEME_SOURCE_PAGE =  "coupang://checkout?sourcePage=";

    public static final String KEY_PAGE_BACK_COUNT = "pgBackCount";
    public static final String KEY_PAGE_SYSTEM_FONT_SCALE = "systemFontScale";
    public static final String KEY_PAGE_APPLIED_FONT_SCALE = "appliedFontScale";
    public static final String kEY_PAGE_LOAD_TYPE = "pageLoadType";
    /**
     * "public final static" has the same meaning as "public static final" used elsewhere; the
     * modifier order does not matter.
     */
    public final static String CHECKOUT_PARAM_SECTION_ID =  "sectionId";
    public final static String SECTION_EZWAY =  "ezway";
    public final static String SECTION_ID_PDD = "pdd";
    public final static String SECTION_ID_PRICE_WIDGET = "purchaseItem";
    public final static String SECTION_ID_RECOMMEND_WIDGET = "recommend_widget";

    public static final String CART_ID_SP = "CART_ID_SP";

    /**
     * Purchase keys; "purchaseInfo" holds one order while "purchaseInfos" holds several, and
     * callers must choose the key that matches how many orders they hold.
     */
    public static final String PARAM_PURCHASE_DIGETS = "purchaseDigest";
    public static final String PARAM_PURCHASE_INFO = "purchaseInfo";
    public static final String PARAM_PURCHASE_INFO_MULTI_ORDERS = "purchaseInfos";
    public static final String PARAM_CHECKOUT_GIFT_WRAPPING_OPTIONS = "giftWrappingOptions";
    public static final String PARAM_ORDER_ID = "orderId";
    public static final String PARAM_ITEM_ID = "itemId";
    public static final String PARAM_GROUP_ID = "groupId";

    public static final String PARAM_NEED_PAYMENT = "needPayment";

    public static final String PARAM_UI_TYPE = "uiType";
    public static final String PARAM_OPERATE_TYPE = "operateType";
    public static final String PARAM_NAME = "name";
    public static final String PARAM_WOW_NUDGE_SELECTED = "seamlessWowSignupNudgeSelected";
    public static final String SECTION_TAG_FIXED_BOTTOM = "FIXED_BOTTOM";
    public static final String PARAM_PRODUCT_LIST = "productList";
    public static final String PARAM_PRODUCT_ID = "productId";
    public static final String PARAM_PRICE = "price";
    public static final String PARAM_SALES_PRICE = "salesPrice";
    /**
     * Each "Std" key pairs with the base key before it, for example salesPrice with salesPriceStd,
     * and both are sent as separate entries.
     */
    public static final String PARAM_SALES_PRICE_STD = "salesPriceStd";
    public static final String PARAM_QUANTITY = "quantity";
    public static final String PARAM_PURCHASE_ALL_TOTAL_REVENUE = "allTotalRevenue";
    public static final String PARAM_PURCHASE_ALL_TOTAL_REVENUE_STD = "allTotalRevenueStd";
    public static final String PARAM_TOTAL_REVENUE = "totalRevenue";
    public static final String PARAM_TOTAL_REVENUE_STD = "totalRevenueStd";
    public static final String PARAM_ORDER_IDS = "orderIds";
    public static final String PARAM_TOOLBAR_HEADER_TEXT = "toolbarHeaderText";
    public static final String PARAM_TOOLBAR_BUTTON_TEXT = "toolbarButtonText";
    /**
     * Three envelope keys used when an event name and its data are packed into one map.
     */
    public static final String PARAMS_EVENT = "event";
    public static final String PARAMS_DATA = "data";
    public static final String PARAMS_EVENT_DATA = "eventData";
    public static final String PARAMS_VENDOR_ITEMS = "vendorItems";
    public static final String PARAM_PAY_BOX_DATA_TYPE = "dataType";


}
