/*
 * Holds the fixed strings used to build and read the app's deep-link URIs: the custom scheme and
 * its prefix, other schemes it recognises, host names that pick a screen, query-parameter keys, a
 * few query values and some complete URIs. The class has no state or methods, and every member is
 * a compile-time constant String, so Java inlines each value into any class that reads it, and
 * those classes must be recompiled after a value changes. The FULL_ constants built from the
 * scheme prefix follow it when it changes, while the ones written as plain literals do not.
 * Several keys with different names hold identical text, so reading any of them returns the same
 * parameter.
 */
package com.telvilia.mobile.common.landing.scheme;

/**
 * The class is final, so it cannot be subclassed. It declares no constructor, so Java supplies a
 * public no-argument one, and an instance holds nothing, because every field is static.
 */
public final class SchemeConstants {

    // -------------------- 기본 Scheme / Prefix --------------------
    public static final String HTTPS = "https";
    /**
     * The bare scheme name, with no colon or slashes, is the form to compare with the scheme
     * component of a parsed URI. The prefix constant below is the form used to build whole URI
     * strings.
     */
    public static final String SCHEME = "coupang";

    /**
     * This equals SCHEME followed by "://". Every constant below that concatenates it changes with
     * it; for example, FULL_BACK_URI is this prefix followed by "back".
     */
    public static final String COUPANG_SCHEME_PREFIX = "coupang://";

    /**
     * This value and the next two have no trailing colon, unlike SCHEME_TEL, so they match a
     * parsed scheme component rather than the start of a raw URI string.
     */
    public static final String SCHEME_KAKAO = "kakaoYOUR_KAKAO_APP_KEY";
    public static final String SCHEME_RLUX = "coupangrlux";
    public static final String SCHEME_INTENT = "intent";
    /**
     * The trailing colon lets a raw string such as "tel:123" pass a startsWith check against this
     * value. HOST_TEL holds the same word without the colon, for comparison with a parsed
     * component.
     */
    public static final String SCHEME_TEL = "tel:";
    public static final String HOST_TEL = "tel";

    public static final String HOST_NONE = "none";

    // -------------------- 기본 Host --------------------
    public static final String HOST_WEBVIEW = "webview";
    /**
     * Host values mix camelCase, lowercase and snake_case. String.equals is case-sensitive, so
     * "popupwebview" does not equal this value unless a comparison ignores case.
     */
    public static final String HOST_POPUP_WEB_VIEW = "popupWebView";
    public static final String HOST_FULL_POPUP_WEB_VIEW = "popupFullWebView";
    public static final String HOST_BOTTOM_SHEET_WEB_VIEW = "bottomSheetWebView";
    /**
     * "deeplink" and "webview" are both lowercase, unlike the popup and bottom-sheet hosts above
     * them.
     */
    public static final String HOST_DEEPLINK = "deeplink";

    // -------------------- Host: App Link --------------------
    public static final String HOST_APPLINK = "applink.shop.example";
    public static final String HOST_APPLINK_PAGES = "pages.tw.shop.example";

    public static final String HOST_APPLINK_V2 = "www.tw.shop.example";

    /**
     * The two marketing link hosts differ only by the "-rlux" part of the first label. The
     * constant name says V3, but nothing in the value marks a version.
     */
    public static final String HOST_MKT_APPLINK = "link.shop.example";
    public static final String HOST_MKT_APPLINK_V3 = "link-rlux.shop.example";
    /**
     * The leading slash means this equals a full path such as "/open", not a bare path segment
     * "open" taken from a segment list.
     */
    public static final String PATH_OPEN = "/open";

    // -------------------- Host: Main / Home --------------------
    public static final String HOST_HOME = "home";
    /**
     * FULL_MY_COUPANG_URI further down writes the scheme prefix and this host out by hand instead
     * of concatenating them. A change to either constant therefore does not reach it.
     */
    public static final String HOST_MY_COUPANG = "my";

    // -------------------- Host: Product / Item / Vendor --------------------
    public static final String HOST_PRODUCT = "product";
    /**
     * "product", "item", "productdetail" and "vendordetail" are all lowercase, while most
     * neighbouring hosts use camelCase, so their spelling must be matched exactly.
     */
    public static final String HOST_ITEM = "item";
    public static final String HOST_VENDOR_DETAIL = "vendordetail";
    public static final String HOST_PRODUCT_DETAIL = "productdetail";
    public static final String HOST_PRODUCT_VIDEO = "videoreview";
    public static final String HOST_PRODUCT_AD_LANDING = "adLanding";
    public static final String HOST_PRODUCT_PUSH_LIST = "productPushList";
    public static final String HOST_PRODUCT_EXCHANGE = "productexchange";
    public static final String HOST_PRODUCT_QNA = "productqna";
    public static final String HOST_SDP_VIDEO_LIST = "videolist";
    public static final String HOST_QUICK_VIEW = "quickView";
    public static final String HOST_LIMIT_DETAIL = "limitDetailPage";

    public static final String HOST_SELLER = "seller";

    // -------------------- Host: Deal --------------------
    public static final String HOST_DEAL_DETAIL = "detail";
    public static final String HOST_DEAL_LIST = "list";

    // -------------------- Host: Cart / Checkout --------------------
    public static final String HOST_CART = "cart";
    public static final String HOST_CART_REMINDER = "cartReminder";
    /**
     * This host is snake_case, like the two limit-explanation hosts that follow, unlike
     * "cartReminder".
     */
    public static final String HOST_CART_FROM_MOBILE_WEB = "cart_from_mweb";
    public static final String HOST_CART_LIMIT_EXPLANATION = "cart_limit_explanation";
    public static final String HOST_CHECKOUT = "checkout";
    public static final String HOST_CHECKOUT_LIMIT_EXPLANATION = "checkout_limit_explanation";

    // -------------------- Host: Review --------------------
    public static final String HOST_REVIEW = "review";
    public static final String HOST_REVIEW_HOME = "reviewHome";
    public static final String HOST_BEST_REVIEW = "bestReview";
    public static final String HOST_REVIEW_LIST_BOTTOM_SHEET = "reviewListBottomSheet";
    public static final String HOST_REVIEWER_RANK = "reviewerRank";
    public static final String HOST_COUPANG_ADVENTURER = "coupangAdventurer";
    public static final String HOST_SELLER_REVIEW = "sellerReview";

    // -------------------- Host: Search --------------------
    public static final String HOST_SEARCH = "search";
    public static final String HOST_CATEGORY_NAVIGATOR = "categoryNavigator";
    public static final String HOST_LIVE_SEARCH = "liveSearch";
    public static final String HOST_IMAGE_SEARCH = "imageSearch";
    public static final String HOST_FBI = "frequentlyBoughtItem";

    // -------------------- Host: Category --------------------
    public static final String HOST_CATEGORY_MENU = "category";
    public static final String HOST_RECOMMENDATION = "recommendation";
    public static final String HOST_RECENTLY_VIEWED = "recentlyViewed";

    public static final String HOST_COMPASS = "compass";
    public static final String HOST_IMAGE_PAGE = "imagePage";

    // -------------------- Host: Location / Map --------------------
    public static final String HOST_MAP = "map";
    /**
     * This is the scheme prefix followed by "map". Because it is a constant expression, it is
     * still folded and inlined at compile time, like a plain literal.
     */
    public static final String FULL_DEAL_MAP_URI =
            COUPANG_SCHEME_PREFIX + HOST_MAP;

    // -------------------- Host: Brand Shop --------------------
    public static final String HOST_BRAND_SHOP = "brandShop";
    /**
     * Each brand-shop host is a distinct string, even though the shorter one is a prefix of the
     * other two. Any startsWith test on "brandShop" would also match "brandShopCollection".
     */
    public static final String HOST_BRAND_SHOP_COLLECTION = "brandShopCollection";
    public static final String HOST_BRAND_SHOP_SUBCATEGORY = "brandShopSubCategory";

    public static final String HOST_MY_LIVE = "liveMyLive";
    /**
     * These hosts sit under no section header and share no common prefix.
     */
    public static final String HOST_REPAYMENT = "repayment";
    public static final String HOST_WISH = "wish";
    public static final String HOST_PUP_LIST = "pupList";
    public static final String HOST_VIDEO = "video";

    // -------------------- Host: Goldbox / Event --------------------
    public static final String HOST_GOLDBOX = "goldbox";
    public static final String HOST_EVENT = "event";
    public static final String HOST_PROMOTION = "promotion";
    public static final String HOST_COLLECTION = "collection";

    // -------------------- Host: Account / Auth --------------------
    public static final String HOST_LOGIN = "login";
    public static final String HOST_SIGN_UP = "signUp";
    /**
     * "openApp" is camelCase, while "stepupAuthentication" below keeps "stepup" in lowercase. An
     * exact comparison needs that spelling.
     */
    public static final String HOST_OPEN_APP = "openApp";
    public static final String HOST_STEP_UP_AUTHENTICATION = "stepupAuthentication";

    // -------------------- Host: KAKAO --------------------
    public static final String HOST_KAKAO = "kakaolink";

    // -------------------- Host: Loyalty --------------------
    public static final String HOST_LOYALTY = "loyalty";
    /**
     * The two loyalty hosts differ only by the "popup" prefix and its capital L.
     */
    public static final String HOST_POP_UP_LOYALTY = "popupLoyalty";

    // -------------------- Host: Live --------------------
    public static final String HOST_LIVE_STREAM = "livestream";
    /**
     * Live hosts mostly start with "live", but "livestream" is all lowercase, while "liveRoom" and
     * the rest use camelCase.
     */
    public static final String HOST_LIVE_ROOM = "liveRoom";
    public static final String HOST_LIVE_ROULETTE = "liveRoulette";
    public static final String HOST_FOLLOW_LIST = "liveFollowList";
    public static final String HOST_NOTICE_DETAIL = "liveNoticeDetail";
    public static final String HOST_LIVE_HOME = "liveHome";
    /**
     * The value is used as it stands, including the capital N after "live".
     */
    public static final String HOST_STREAMER_DETAIL = "liveNStreamerDetail";
    public static final String HOST_COUPANG_PICK_DETAIL = "liveCoupangPickDetail";

    // -------------------- Host: Short Form --------------------
    public static final String HOST_SHORT_FORM_HOME = "short_form_home";

    // -------------------- Host: Offer --------------------
    public static final String HOST_OFFERLIST = "offerList";

    /**
     * This is a single camelCase host with no group of its own.
     */
    public static final String HOST_CUSTOMER_FEEDBACK = "customerFeedback";

    // -------------------- Host: Option Table --------------------
    public static final String HOST_OPTION_TABLE = "optionTable";

    // -------------------- Host: Modal/Popup --------------------
    public static final String HOST_COMMON_LIST_POPUP = "commonListPopup";

    // -------------------- Host: Eats --------------------
    public static final String HOST_EATS = "eats";
    /**
     * The alternative-products host is grouped here with the eats hosts, but its text does not
     * start with "eats".
     */
    public static final String HOST_ALTERNATIVE_PRODUCTS = "alternativeProducts";
    public static final String HOST_EATS_IN_COUPANG = "eatsInCoupang";

    // -------------------- Host: Travel --------------------
    public static final String HOST_TRAVEL = "travel";
    /**
     * The booking host's target is read with the query key "to", which is declared in the Booking
     * section.
     */
    public static final String HOST_TRAVEL_BOOKING = "travelBooking";

    //-------------------- Host: AD : MLSDP ------------------------//
    public static final String HOST_MLGW = "mlgw";
    /**
     * "mlp_web" and "mlpWeb" are two different hosts, because String.equals compares every
     * character. A URI using either one matches only its own constant.
     */
    public static final String HOST_MLP = "mlp";
    public static final String HOST_MLP_WEB = "mlp_web";
    public static final String HOST_MLP_WEB_V2 = "mlpWeb";
    public static final String HOST_MLP_WEB_INNER = "mlpWebInner";
    public static final String HOST_MLP_POP_UP = "mlpPopup";
    public static final String HOST_MLP_ACTION = "mlpAction";
    public static final String HOST_MLP_BOTTOM_SHEET = "mlpBottomSheet";
    public static final String HOST_MLP_ROUTE = "mlpRoute";
    /**
     * "mlsdp" and "mlgw" are lowercase, unlike the camelCase "mlp" variants between them.
     */
    public static final String HOST_MLSDP = "mlsdp";

    // -------------------- Host: Marketing Popup --------------------
    public static final String HOST_MARKETING_POPUP = "marketingPopup";
    /**
     * The text is "marketingPopupRedirect", not anything from the constant name. URIs must carry
     * this text for the constant to match.
     */
    public static final String HOST_MARKETING_OPT_POPUP = "marketingPopupRedirect";
    /**
     * This is a host value, although its name reads like an action.
     */
    public static final String HOST_CLOSE_WEB_PAGE = "closeWebPage";

    // -------------------- Host: Rocketpay --------------------
    public static final String HOST_ROCKETPAY_WEBVIEW = "rocketpayWebView";
    /**
     * Both hosts in this group are camelCase and share no common prefix.
     */
    public static final String HOST_PAYMENT_MANAGEMENT = "paymentManagement";

    // -------------------- Review Swiper --------------------
    public static final String QUERY_REVIEW_SWIPER = "reviewSwiper";
    public static final String QUERY_REVIEW_VIEWER = "reviewViewer";

    // -------------------- Host: ShowShare --------------------
    public static final String HOST_SHOW_SHARE = "showShare";

    /**
     * These four hosts stand outside any section. "landingWebview" uses a lowercase v, unlike
     * "popupWebView".
     */
    public static final String HOST_BRANCH_LOGGING = "branchLogging";
    public static final String HOST_LANDING_WEBVIEW = "landingWebview";
    public static final String HOST_ACTION_WITH_ACCOUNT_TYPE = "actionWithAccountType";
    public static final String HOST_OPEN_PASSKEY_REGISTER = "openPasskeyRegister";

    // -------------------- 공통 쿼리 key --------------------
    public static final String QUERY_ACCOUNT_ACTION = "action";
    /**
     * This holds the same text as QUERY_LOGIN_ACCOUNT_TYPE, so either constant reads one
     * parameter.
     */
    public static final String QUERY_ACCOUNT_TYPE = "accountType";
    public static final String QUERY_ACCOUNT_NOT_REGISTERED_ACTION = "notRegisteredAction";

    /**
     * This key is snake_case, unlike the camelCase keys around it.
     */
    public static final String QUERY_ACR_REQUIRED = "acr_required";

    public static final String QUERY_STEP_UP_SESSION_ID = "stepUpSessionId";
    /**
     * The step-up return key is "rtnUrl", which differs from the login keys "cUrl" and "rUrl".
     * Each flow reads its own key.
     */
    public static final String QUERY_STEP_UP_RETURN_URL = "rtnUrl";

    public static final String QUERY_ORDER_ID = "orderId";
    public static final String QUERY_TYPE = "type";
    /**
     * QUERY_TYPE, QUERY_NONE_TYPE and TYPE all hold "type". Looking up any of them in the same URI
     * returns the same value.
     */
    public static final String QUERY_NONE_TYPE = "type";
    public static final String TYPE = "type";
    /**
     * QUERY_LIVE_HOME_PAGE further down also holds "page".
     */
    public static final String QUERY_PAGE = "page";

    public static final String QUERY_URL = "url";
    public static final String QUERY_ID = "id";
    /**
     * "linkcode" is all lowercase, so "linkCode" would not match under a case-sensitive lookup.
     */
    public static final String QUERY_LINK_CODE = "linkcode";
    public static final String QUERY_WIDTH = "width";
    public static final String QUERY_HEIGHT = "height";
    public static final String QUERY_SOURCE = "source";
    public static final String QUERY_CAMPAIGN_ID = "campaignId";

    public static final String QUERY_SERVICE = "service";

    public static final String QUERY_SHOPPING_AGENT_MESSAGE_ID = "shoppingAgentMessageId";
    public static final String QUERY_SHOPPING_AGENT_CONVERSATION_ID = "shoppingAgentConversationId";
    public static final String QUERY_SHOPPING_AGENT_IMAGE_SEARCH_FROM = "shoppingAgentImageSearchFrom";
    public static final String QUERY_FEED_ID = "feedId";
    /**
     * If a value is split on this text, "exp7_group_A" gives "exp7" and "A". The text has no regex
     * metacharacters, so String.split treats it literally.
     */
    public static final String AB_TEST_INFO_DELIMITER = "_group_";
    public static final String QUERY_AB_TEST_ID = "abTestId";
    public static final String QUERY_AB_GROUP = "abGroup";
    /**
     * This key holds the combined form, and the two keys above hold the parts separately.
     */
    public static final String AB_TEST_INFO_KEY = "abTestInfo";
    public static final String QUERY_FALLBACK_KEYWORD = "fallbackKeyword";

    /**
     * The value is uppercase, so String.equals does not match "share". It is a value, not a key.
     */
    public static final String SHARE = "SHARE";
    public static final String QUERY_SHARE_CHANNEL = "shareChannel";

    // Event
    public static final String QUERY_PROMOTION_ID = "promotionId";
    public static final String QUERY_EVENT_BANNERURL = "bannerUrl";
    /**
     * This is the same "title" text as QUERY_TITLE further down.
     */
    public static final String QUERY_EVENT_TITLE = "title";
    /**
     * The value is the uppercase text "VFP", so a lowercase key would not match.
     */
    public static final String QUERY_EVENT_VFP = "VFP";
    public static final String QUERY_COLLECTION_ID = "collectionId";

    // List
    public static final String QUERY_CATEGORY_ID_NEW = "categoryId";
    public static final String QUERY_LIST_PAGE_TYPE = "listPageType";
    /**
     * This is a key name. Nothing here fixes the form of its value.
     */
    public static final String QUERY_FORCE_PUSH = "forcePush";

    //Outbound Center
    public static final String OUTBOUND_CENTER_ID = "ocId";

    // -------------------- Scheme Value --------------------
    public static final String SERVICE_SELECTION = "serviceSelection";
    /**
     * These two values hold different texts, so a check against one does not accept the other.
     */
    public static final String SERVICE_SELECTION_NEW = "marketSelection";

    // -------------------- Query --------------------
    public static final String QUERY_APP_LANDING_SRC = "appLandingSrc";
    /**
     * "referrer" is spelled with a double r, and a lookup must use that spelling.
     */
    public static final String QUERY_REFERRER = "referrer";

    public static final String QUERY_IS_AUTO_EASY_LOGIN = "isAutoEasyLogin";
    /**
     * The four auto-login keys share the "autoEasyLogin" stem, but their capitalisation and word
     * order differ. Each must be matched in full.
     */
    public static final String QUERY_ENABLE_AUTO_EASY_LOGIN_FROM_FAILED_USER = "enableAutoEasyLoginFromFailedUser";
    public static final String QUERY_AUTO_EASY_LOGIN_V2_RESULT = "autoEasyLoginV2Result";
    public static final String QUERY_IS_AUTO_EASY_LOGIN_MULTI_ACCOUNTS = "isAutoEasyLoginMultiAccounts";

    // batch
    public static final String QUERY_BATCH_ID = "batchId";
    public static final String QUERY_BATCH_NAME = "batchName";
    /**
     * This is grouped with the batch keys but has no "batch" stem.
     */
    public static final String QUERY_SKIP_LANDING_PAGE = "skipLandingPage";

    /**
     * The key has a lowercase p and an uppercase T.
     */
    public static final String QUERY_PTYPE = "pType";

    public static final String QUERY_VIP_ID = "vipId";
    public static final String QUERY_STORE = "store";
    /**
     * This is one long camelCase key, read as a single parameter name.
     */
    public static final String QUERY_USE_PIXEL_IMAGE_DIMENSIONS = "usePixelImageDimensions";

    /**
     * These keys have no QUERY_ prefix. The last three texts start with "slide", which their
     * constant names leave out.
     */
    public static final String REQUEST_FROM_PAGE = "requestFromPage";
    public static final String PREVIOUS_KEYWORD = "previousKeyword";
    public static final String PREVIOUS_CATEGORY_ID = "previousCategoryId";
    public static final String SIMILAR_SEARCH_KEYWORD = "slideSimilarKeyword";
    public static final String SIMILAR_CATEGORY_ID = "slideSimilarCategoryId";
    /**
     * The keyword type key ends in "Type", while the keyword key above does not.
     */
    public static final String SIMILAR_SEARCH_KEYWORD_TYPE = "slideSimilarKeywordType";

    // Recommendation
    public static final String TITLE_LINE_SIZE = "titleLineSize";
    /**
     * This is a key without the QUERY_ prefix and sits next to TITLE_LINE_SIZE.
     */
    public static final String RECOMMENDATION_LIST = "recommendationList";

    public static final String QUERY_LAYOUT_SCENARIO = "layoutScenario";
    public static final String QUERY_VIEW_CODE = "viewCode";
    /**
     * "style" is also the text of QUERY_BOTTOM_SHEET_STYLE, so both names read one parameter.
     */
    public static final String QUERY_STYLE = "style";

    // Booking
    public static final String QUERY_TRAVEL_BOOKING_TO_KEY = "to";

    // Deeplink
    public static final String QUERY_USE_FOR_HISTORY = "useForHistory";
    /**
     * This is the key name only. Nothing here fixes what its value holds.
     */
    public static final String QUERY_CALLBACK_ACTION_KEY = "callbackActionKey";

    /**
     * The three keys end in "ForPac", and the first begins with "kan3". Their texts are used
     * exactly as written.
     */
    public static final String KAN_3_CATEGORY_ID_FOR_PAC = "kan3CategoryIdForPac";
    public static final String SEARCH_KEYWORD_FOR_PAC = "searchKeywordForPac";
    public static final String HAS_PAC_SAVING_AMOUNT = "hasPacSavingAmount";

    /**
     * This is a single lowercase key.
     */
    public static final String QUERY_OVERRIDABLE = "overridable";

    // Login/SignUp/RegisterUser
    public static final String QUERY_LOGIN_TO_GW_FOR_SINGLE_TOP = "singleTop";
    /**
     * This text ends in "Loggedin" with a lowercase i.
     */
    public static final String QUERY_LOGIN_ALWAYS_SHOW_LOGIN_PAGE = "showLoginPageIfLoggedin";
    public static final String QUERY_LOGIN_CLEAR_STACK_ON_LOGIN_SUCCESS = "clearTabBarStackOnLoginSuccess";
    /**
     * "clearTabBarStack" and "clearTabBarStackOnLoginSuccess" are separate keys.
     * QUERY_MY_COUPANG_CLEAR_STACK below is a third, shorter one, "clearStack".
     */
    public static final String QUERY_LOGIN_CLEAR_STACK = "clearTabBarStack";
    public static final String QUERY_LOGIN_SUB_TITLE = "subTitle";
    /**
     * "message" is a generic key name used here for the login flow.
     */
    public static final String QUERY_LOGIN_MESSAGE = "message";

    /**
     * The four keys from here on all start with "is", and each names its own separate parameter.
     */
    public static final String QUERY_LOGIN_IS_AUTO_LOGOUT = "isAutoLogout";
    public static final String QUERY_LOGIN_IS_SHOW_SIGN_UP = "isShowSignUp";
    public static final String QUERY_LOGIN_IS_SHOW_AUTO_LOGIN = "isShowAutoLogin";
    public static final String QUERY_LOGIN_IS_SHOW_WELCOME_VIEW = "isShowWelcomeView";

    /**
     * These are short keys, "cUrl" and "rUrl", and they differ from "rtnUrl".
     */
    public static final String QUERY_LOGIN_CANCEL_URL = "cUrl";
    public static final String QUERY_LOGIN_RETURN_URL = "rUrl";

    public static final String QUERY_LOGIN_USER_ID = "userId";
    /**
     * This holds the same text as QUERY_ACCOUNT_TYPE.
     */
    public static final String QUERY_LOGIN_ACCOUNT_TYPE = "accountType";

    public static final String QUERY_REGISTER_PASSKEY = "registerPasskey";
    /**
     * The passkey and biometric keys are separate, so each is read on its own.
     */
    public static final String QUERY_REGISTER_BIOMETRIC = "registerBiometric";

    /**
     * This key has no QUERY_ prefix, but its text has the same camelCase form as the keys around
     * it.
     */
    public static final String IS_LOGIN_REQUIRED = "isLoginRequired";

    public static final String QUERY_MY_COUPANG_CLEAR_STACK = "clearStack";

    public static final String QUERY_REDIRECT = "redirect";
    /**
     * "landing" is a value of the redirect key, not a key.
     */
    public static final String QUERY_REDIRECT_VALUE_LANDING = "landing";

    public static final String QUERY_HISTORY_SUBTITLE = "historySubtitle";
    public static final String QUERY_IS_SHOW_CLOSE_ICON = "isShowCloseIcon";
    public static final String QUERY_TITLEBAR_STYLE = "titleBarStyle";
    /**
     * "titleBarStyle" and "titleBarIntStyle" are two different keys.
     */
    public static final String QUERY_TITLEBAR_INT_STYLE = "titleBarIntStyle";
    public static final String QUERY_NAVIGATION_TYPE = "navigationType";
    /**
     * This is a single camelCase key.
     */
    public static final String QUERY_KEEP_PAGE = "keepPage";

    public static final String QUERY_LIVE_TYPE = "liveType";
    /**
     * This is a single camelCase key for the selected attribute.
     */
    public static final String QUERY_SELECTED_ATTRIBUTE = "selectedAttribute";

    // Reviews
    public static final String QUERY_REVIEW_ACTION = "action";
    /**
     * The hyphenated text "write-review" is not camelCase, despite the QUERY_ name.
     */
    public static final String QUERY_REVIEW_VENDOR_ITEM_SELECTION = "write-review";
    // Reviews Action Value
    public static final String QUERY_REVIEW_ACTION_WRITE = "write";
    /**
     * From here to the end of the group, each value can appear under the review "action" key.
     * "write" and "writable" differ in their final letters.
     */
    public static final String QUERY_REVIEW_ACTION_WRITABLE = "writable";
    public static final String QUERY_REVIEW_ACTION_MODIFY = "modify";
    public static final String QUERY_REVIEW_ACTION_DETAIL = "detail";
    public static final String QUERY_REVIEW_ACTION_LIST = "list";
    public static final String QUERY_REVIEW_ACTION_IMAGE_GALLERY = "imageGallery";
    public static final String QUERY_REVIEW_ACTION_WROTE_REVIEWS = "wroteReviews";
    public static final String QUERY_REVIEW_ACTION_REVIEWABLE_PRODUCT_LIST = "reviewableProductList";
    public static final String QUERY_REVIEW_ACTION_ADVENTURER_PRODUCTS = "adventurerProductList";
    public static final String QUERY_REVIEW_ACTION_VINE_PRODUCT_LIST = "vineProductList";
    /**
     * "alarmList" is the last review action value.
     */
    public static final String QUERY_REVIEW_ACTION_ALARM_LIST = "alarmList";

    // Product / Item / Vendor Detail
    public static final String QUERY_PRODUCT_IDS = "productIds";
    /**
     * QUERY_PRODUCT holds "vendorItemId", the same text as QUERY_VENDOR_ITEM_ID, so both read one
     * parameter.
     */
    public static final String QUERY_PRODUCT = "vendorItemId";
    /**
     * This is the short key "vId", which differs from "vendorItemId".
     */
    public static final String V_ID = "vId";

    // Checkout
    public static final String QUERY_RESULT_TYPE = "resultType";
    public static final String QUERY_UNIQUE_ORDER_ID = "uniqueOrderId";
    /**
     * This is the key for the bottom button type.
     */
    public static final String QUERY_BOTTOM_BUTTON_TYPE = "bottomButtonType";

    // -------------------- Deal --------------------
    public static final String QUERY_DETAIL_COUPANGSRL = "coupangSrl";

    // -------------------- Other --------------------
    public static final String QUERY_CODE_ID = "codeId";
    /**
     * This is the same text as QUERY_PRODUCT above.
     */
    public static final String QUERY_VENDOR_ITEM_ID = "vendorItemId";
    public static final String QUERY_ITEM_PRODUCT_ID = "itemProductId";
    /**
     * This is the short key "pId". QUERY_PRODUCT_IDS is "productIds", a different key.
     */
    public static final String QUERY_PRODUCT_ID = "pId";
    public static final String QUERY_PRICE = "price";
    /**
     * The two keys differ only in their fourth letter, A or C.
     */
    public static final String QUERY_TRAID = "trAid";
    public static final String QUERY_TRCID = "trCid";
    public static final String QUERY_IMAGE_URL = "imageUrl";
    public static final String QUERY_CATEGORY_NAME = "categoryName";
    public static final String QUERY_SOURCE_TYPE_POSTFIX = "sourceTypePostfix";

    public static final String QUERY_SEARCH_CHANNEL = "channel";
    /**
     * QUERY_SEARCH_CHANNEL and CHANNEL both hold "channel".
     */
    public static final String CHANNEL = "channel";
    public static final String QUERY_SUB_CHANNEL = "subChannel";

    public static final String QUERY_IN_APP_CHANNEL = "inAppChannel";
    /**
     * This is snake_case "category_id", which is distinct from the camelCase "categoryId".
     */
    public static final String QUERY_CATEGORY_ID = "category_id";
    public static final String QUERY_CATEGORY_TYPE = "categoryType";
    public static final String QUERY_SELECTED_CATEGORY_ID = "selectedCategoryId";

    public static final String QUERY_SOURCE_TYPE = "sourceType";
    public static final String QUERY_SUB_SOURCE_TYPE = "subSourceType";

    /**
     * There are three numbered keys, "cate1" to "cate3". Each is separate, so a missing one is
     * simply absent.
     */
    public static final String QUERY_LIST_CATE_1 = "cate1";
    public static final String QUERY_LIST_CATE_2 = "cate2";
    public static final String QUERY_LIST_CATE_3 = "cate3";

    public static final String QUERY_DOMAIN = "domain";

    /**
     * This is the key for the reload flag.
     */
    public static final String QUERY_NEED_RELOAD = "needReload";

    public static final String QUERY_STORE_ID = "storeId";
    public static final String QUERY_SCROLL_TO_PRODUCT = "scrollToProduct";
    /**
     * This key holds a vendor item id under its own name, not under "vendorItemId".
     */
    public static final String QUERY_SCROLL_TO_VENDOR_ITEM_ID = "scrollToVendorItemId";

    public static final String QUERY_LIMIT = "limit";
    public static final String QUERY_TODAY_TOP_INDEX = "todayTopIndex";
    /**
     * This is the key "rank", the last of this group.
     */
    public static final String QUERY_RANK = "rank";

    //pdd
    public static final String QUERY_PDD = "pdd";

    //image pick type
    public static final String QUERY_PICK_TYPE = "pickType";

    /**
     * This key is camelCase, with a capital B.
     */
    public static final String QUERY_IS_BETA = "isBeta";

    // Bottom Sheet
    public static final String QUERY_BOTTOM_SHEET_STYLE = "style";
    /**
     * Except for the style key, the bottom-sheet keys from here down have no "bottomSheet" stem.
     */
    public static final String QUERY_BOTTOM_SHEET_HEIGHT = "bottomSheetHeight";
    public static final String QUERY_ALLOW_ADJUST_HEIGHT = "allowAdjustHeight";
    public static final String QUERY_ALLOW_CHANGING_TITLE = "allowChangingTitle";
    public static final String QUERY_IS_CONTENT_RADIUS = "isContentRadius";
    public static final String QUERY_IS_SHOW_DIVIDER = "isShowDivider";
    public static final String QUERY_IS_SKIP_COLLAPSED = "isSkipCollapsed";
    public static final String QUERY_IS_SUPPORT_KEYBOARD = "isSupportKeyboard";
    public static final String QUERY_IS_TRANSPARENT_BG = "isTransparentBg";
    /**
     * "backKeyEvent" and "theme" close the bottom-sheet group.
     */
    public static final String QUERY_BACK_KEY_EVENT = "backKeyEvent";
    public static final String QUERY_THEME = "theme";

    /**
     * This text ends in uppercase "ATC", so "isQuickAtc" would not match.
     */
    public static final String QUERY_IS_QUICK_ATC = "isQuickATC";

    public static final String QUERY_SCH_TAG_CATEGORY = "schTagCategory";

    /**
     * This key is snake_case.
     */
    public static final String QUERY_CATE_SECTION_INDEX = "cate_section_index";

    public static final String QUERY_WIDGET_ID = "widgetId";
    public static final String QUERY_IS_NEW = "isNew";
    public static final String QUERY_IS_ROCKET_MART = "isRocketMart";
    /**
     * The texts of this group all differ, and none share a prefix.
     */
    public static final String QUERY_SHORT_PRODUCT_RELEVANCE = "shortProductRelevance";

    public static final String WIDGET_NAME = "widgetName";

    public static final String QUERY_PAGEURI = "pageUri";
    public static final String QUERY_REQUESTURI = "requestUri";

    /**
     * The search keyword key is the single letter "q".
     */
    public static final String QUERY_SEARCH_KEYWORD = "q";
    public static final String QUERY_SEARCH_ID = "searchId";
    public static final String QUERY_SEARCH_INTENT_MODE = "searchIntentMode";
    /**
     * The text is "preventingRedirection", without the "search" part of the constant name.
     */
    public static final String QUERY_SEARCH_PREVENTING_REDIRECTION = "preventingRedirection";
    public static final String QUERY_FILTER_VALUE_TYPE = "filterValueType";
    public static final String QUERY_REMOVE_OOS = "removeOos";

    public static final String QUERY_VENDOR_ID = "vendorId";
    public static final String QUERY_BRAND_NAME = "brandName";

    //추가적인 Header를 넣기 위한 Key.
    public static final String ADDITIONAL_HEADER = "additionalHeader";

    public static final String QUERY_ITEM_ID = "itemId";
    /**
     * The value is a string, not a number, so an equality check against query text is exact:
     * "09999" does not match.
     */
    public static final String CAMPAIGN_SRC_9999 = "9999";
    //Hybrid 위젯 GW Scheme
    public static final String APP_SRC_WIDGET_GW = "search_app_widget_gw";
    //Hybrid 위젯 SRP Scheme
    public static final String APP_SRC_WIDGET_SRP = "search_app_widget_srp";
    //Hybrid 위젯 SDP Single Scheme
    public static final String APP_SRC_WIDGET_SDP_SINGLE = "bestproductreview_app_widget_sdp";
    //Hybrid 위젯 SDP List Scheme
    public static final String APP_SRC_WIDGET_SDP_LIST = "bestproductreview_list_app_widget_sdp";

    /**
     * The search filters key is the plural "filters".
     */
    public static final String QUERY_SEARCH_FILTERS = "filters";

    public static final String QUERY_DYNAMIC_PLP_CATEGORY_ID = "dynamicPlpCategoryId";

    public static final String QUERY_LIST_VIEW_TYPE = "listViewType";

    /**
     * The text starts with "is", which the constant name leaves out.
     */
    public static final String QUERY_ROCKET_FRESH = "isRocketFresh";

    public static final String QUERY_REQUEST_SEARCH_TYPE = "requestSearchType";
    public static final String QUERY_OPEN_PRODUCT_LIST = "openProductList";
    public static final String QUERY_IS_EXTERNAL_DEEP_LINK = "isExternalDeeplink";
    public static final String QUERY_IS_CUSTOM_BAR = "isCustomBar";
    public static final String QUERY_BACKGROUND_COLOR = "backgroundColor";
    /**
     * This is the same "title" text as QUERY_EVENT_TITLE.
     */
    public static final String QUERY_TITLE = "title";

    public static final String QUERY_IS_ORGANIC = "isOrganic";
    public static final String QUERY_HIDE_BTF_TOOL_BAR = "hideBtfToolBar";
    public static final String QUERY_PRODUCT_IMAGE = "productImage";
    public static final String QUERY_SALE_PRICE = "salePrice";

    public static final String QUERY_SDP_NAVIGATION_TYPE = "sdpNavigationType";
    /**
     * The text is "sdpImageUrl", not the constant name.
     */
    public static final String QUERY_SDP_PRELOAD_IMAGE = "sdpImageUrl";

    /**
     * QUERY_SECTION_ID holds "sectionKey", not "sectionId".
     */
    public static final String QUERY_SECTION_ID = "sectionKey";
    public static final String QUERY_SECTION_NAME = "sectionName";
    public static final String QUERY_COMPONENT_ID = "componentId";
    public static final String QUERY_TAB_ID = "tabId";
    public static final String QUERY_SELECTED_REGION = "selectedRegion";
    public static final String QUERY_LANDING_AFTER_ACTION = "landingAfterAction";
    public static final String QUERY_FROM = "from";
    public static final String QUERY_NO = "no";
    /**
     * This text keeps the uppercase "OA".
     */
    public static final String QUERY_IS_FROM_LINE_OA_NUDGE = "isFromLineOANudge";

    /**
     * These two keys have no QUERY_ prefix.
     */
    public static final String COUPON_LIST = "couponList";

    public static final String CART_TAB = "cartTab";

    /**
     * The live play URL key's text is "httpPullUrl".
     */
    public static final String QUERY_LIVE_PLAY_URL = "httpPullUrl";
    /**
     * This is the same "page" text as QUERY_PAGE.
     */
    public static final String QUERY_LIVE_HOME_PAGE = "page";

    public static final String QUERY_PAGE_NAME = "pageName";

    public static final String QUERY_STREAMER_USER_ID = "streamerUserId";
    /**
     * This is the key for the seek position. Nothing here fixes how its value is parsed.
     */
    public static final String QUERY_VOD_SEEK_POSITION = "seekPosition";
    public static final String QUERY_VENDOR_ITEM_PACKAGE_ID = "vendorItemPackageId";

    public static final String QUERY_NEW_NAVIGATION = "newNavigation";

    /**
     * The text starts with "is", which the constant name leaves out.
     */
    public static final String BOTTOM_SHEET_SHOW = "isShowBottomSheet";

    /**
     * This has no "=" or value. Both the SUCCESS and FAIL URIs below start with this text, so a
     * startsWith check against it accepts either.
     */
    public static final String FULL_IPIN_VERIFICATION_SUCCESS_URI_TEMP = COUPANG_SCHEME_PREFIX + "verificationResult?result";
    /**
     * The query is part of the string, so an exact comparison needs "result=SUCCESS" exactly, with
     * nothing appended.
     */
    public static final String FULL_IPIN_VERIFICATION_SUCCESS_URI = COUPANG_SCHEME_PREFIX + "verificationResult?result=SUCCESS";
    public static final String FULL_IPIN_VERIFICATION_FAIL_URI = COUPANG_SCHEME_PREFIX + "verificationResult?result=FAIL";

    // Back URL
    public static final String FULL_BACK_URI = COUPANG_SCHEME_PREFIX + "back";

    // 회원가입 등록된 유저 URI
    public static final String FULL_REGISTERED_USER_POPUP_URI = COUPANG_SCHEME_PREFIX + "registeredUserPopup";
    // 회원가입 등록완료 URI
    public static final String FULL_REGIST_COMPLETE_URI = COUPANG_SCHEME_PREFIX + "userRegistComplete";
    // 소셜 로그인 등록 완료 URI
    public static final String FULL_SOCIAL_LOGIN_COMPLETE_URI = COUPANG_SCHEME_PREFIX + "socialLoginComplete";
    // My 쿠팡 URI
    public static final String FULL_MY_COUPANG_URI = "coupang://my";

    /**
     * This literal repeats the scheme prefix instead of concatenating it.
     */
    public static final String FULL_NOTIFICATION_CENTER_URI = "coupang://nc";

    /**
     * These literals do not follow a change to the scheme prefix.
     */
    public static final String FULL_DEAL_LIST_RELOADVIEW = "coupang://reloadview";
    public static final String FULL_ORDER_URI = "coupang://order";
    /**
     * This ends with "=", so an id is appended: adding "123" gives the complete detail URI. The
     * key text matches the key in the Deal section.
     */
    public static final String FULL_DEAL_DETAIL_URI = "coupang://detail?coupangSrl=";
    /**
     * A URI built from the constant above starts with this text, so a startsWith check accepts
     * both forms.
     */
    public static final String FULL_DEAL_DETAIL_URI_WITHOUT_QUERY_STRING = "coupang://detail";

    public static final String FULL_WITHDRAW_ACCOUNT = "coupang://withdrawAccount";

    /**
     * This is a plain literal like the others at the end, so it is independent of the prefix
     * constant.
     */
    public static final String FULL_PURCHASE_COMPLETE_URI = "coupang://purchaseComplete";


}
