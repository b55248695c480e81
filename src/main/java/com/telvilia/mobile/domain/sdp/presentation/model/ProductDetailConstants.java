/*
 * Holds the fixed values shared by the product detail screen. These are keys for landing, reload,
 * login and web-event parameters, values those keys may carry, page and handle-bar names, log and
 * timing field names, request codes, colors and two URI prefixes. Nothing here computes anything.
 * Every field but INSTANCE is a static final literal, so each value is a contract between whoever
 * writes a map, extra or log entry and whoever reads it, and the two sides match only on the exact
 * characters. Several fields share one value, noted where they occur. The private constructor
 * leaves INSTANCE as the one instance, and it carries no state.
 */
package com.telvilia.mobile.domain.sdp.presentation.model;

import org.jetbrains.annotations.NotNull;

/**
 * The two suppressed names are IDE inspection ids; they silence spelling and indentation warnings
 * for the whole class, which is full of literal tokens that are not dictionary words.
 */
@SuppressWarnings({"SpellCheckingInspection", "Indentation"})
public final class ProductDetailConstants
{
    // 상품 상세 관련 Log domain 네임
    @NotNull
    public static final String PRODUCT_DETAIL_DOMAIN_NAME = "PRODUCT_DETAIL";

    // No unit is recorded with this float; whoever reads it decides the unit and any scaling.
    public static final float COMMON_OPTION_TAB_TOP_MARGIN = 16.0f;
    // The int request codes here are matched by value when a result comes back, so each must
    // differ from every other code the same screen issues; the seven shown (101, 105, 230, 232,
    // 40921, 98274, 98275) are all distinct.
    public static final int ACTIVITY_RESULT_ENCORE_LOGIN = 101;
    @NotNull
    public static final String SECTION_HANDLE_BAR_OVER_QUANTITY_LIMIT_SNACK_BAR =
            "SECTION_HANDLE_BAR_OVER_QUANTITY_LIMIT_SNACK_BAR";

    public static final int ACTIVITY_RESULT_POPUP_WEB_REQ_CODE = 230;
    public static final int ACTIVITY_RESULT_POPUP_WEB_SHARE_WITH_OPTION_REQ_CODE = 232;
    public static final int ACTIVITY_RESULT_FULL_SCREEN_VIDEO = 105;
    public static final int ACTIVITY_RESULT_REAL_NAME_VERIFICATION = 40921;
    public static final int ACTIVITY_RESULT_POPUP_WEB_CHANGE_ADDRESS = 98274;
    public static final int ACTIVITY_RESULT_PHONE_NUMBER_VERIFICATION = 98275;
    // The WEB_LOG_ strings are of two kinds: camelCase field names such as clickArea, and values
    // such as add_favorite, remove_favorite or the digit ids below; the favorite values use
    // snake_case, so each must be copied exactly.
    @NotNull
    public static final String WEB_LOG_CLICK_AREA = "clickArea";
    @NotNull
    public static final String WEB_LOG_IS_LANDING = "isLanding";
    @NotNull
    public static final String WEB_LOG_EVENT_NAME = "eventName";
    @NotNull
    public static final String WEB_LOG_SYSTEM_FONT_SCALE = "systemFontScale";
    @NotNull
    public static final String WEB_LOG_APPLIED_FONT_SCALE = "appliedFontScale";
    @NotNull
    public static final String WEB_LOG_ADD_FAVORITE = "add_favorite";
    @NotNull
    public static final String WEB_LOG_REMOVE_FAVORITE = "remove_favorite";
    // These ids are Strings, not ints, so they compare with equals and go out as the same
    // characters; turning one into a number and back would drop any leading zero.
    @NotNull
    public static final String WEB_LOG_CLICK_HANDLE_BAR = "11599";
    @NotNull
    public static final String WEB_LOG_CLICK_SAVE_CART = "2910";
    @NotNull
    public static final String WEB_LOG_CLICK_EGIFT = "3441";

    // 보증기간 팝업 닫기
    @NotNull
    public static final String WEB_LOG_WARRANTY_CLOSE = "warrantyClose";
    @NotNull
    public static final String WEB_LOG_TOGGLE_VIEW_TYPE = "toggleViewType";
    // The field name says VENDOR_ITEMS, yet the value is listExposedVendorItemId, singular; a
    // reader must ask for the value exactly.
    @NotNull
    public static final String LOG_PARAM_KEY_OPTION_LIST_EXPOSED_ITEM_COUNT = "exposedItemCount";
    @NotNull
    public static final String LOG_PARAM_KEY_OPTION_LIST_EXPOSED_VENDOR_ITEMS =
            "listExposedVendorItemId";
    @NotNull
    public static final String LOG_PARAM_KEY_OPTION_LIST_FIRST_ATTRIBUTE_OPTION_LIST =
            "firstAttributeOptionList";
    @NotNull
    public static final String LANDING_PARAM_STORE_ID = "storeId";
    // trCid and trAid differ in one letter, and landing keys are matched case-sensitively, so
    // trcid would be a third, unrelated key.
    @NotNull
    public static final String LANDING_PARAM_TR_CID = "trCid";
    @NotNull
    public static final String LANDING_PARAM_TR_AID = "trAid";
    // The value carries a USER_PREFERENCE_ prefix that the field name lacks; code that reads this
    // entry must use the full value.
    @NotNull
    public static final String PARAM_DELIVERY_FEE_PRICE_V2 =
            "USER_PREFERENCE_DELIVERY_FEE_PRICE_V2";
    @NotNull
    public static final String RELOAD_PARAM_RELOAD_AFTER_ACTION = "reloadAfterAction";
    // Each RELOAD_ login value is a LOGIN_ value further down with Login appended: favorite
    // becomes favoriteLogin, storeFollow becomes storeFollowLogin, betterCommunicationLapsedCoupon
    // becomes betterCommunicationLapsedCouponLogin. RELOAD_LOGIN_STATUS_CHANGED has no such
    // partner.
    @NotNull
    public static final String RELOAD_FAVORITE_LOGIN = "favoriteLogin";
    @NotNull
    public static final String RELOAD_LOGIN_STATUS_CHANGED = "loginStatusChanged";
    @NotNull
    public static final String RELOAD_BETTER_COMMUNICATION_LAPSED_COUPON_LOGIN =
            "betterCommunicationLapsedCouponLogin";
    @NotNull
    public static final String RELOAD_STORE_FOLLOW_LOGIN = "storeFollowLogin";

    // 가격코드 키
    @NotNull
    public static final String PRICE = "price";

    // HTTP method tokens are case-sensitive under the HTTP standard, so these stay upper-case;
    // "post" would be a different method.
    @NotNull
    public static final String HTTP_METHOD_POST = "POST";
    @NotNull
    public static final String HTTP_METHOD_GET = "GET";
    // The partner LOGIN_STORE_NOTIFY drops FOLLOW from its name but keeps it in its value,
    // storeFollowNotify, which plus Login gives this value.
    @NotNull
    public static final String RELOAD_STORE_FOLLOW_NOTIFY_LOGIN = "storeFollowNotifyLogin";

    @NotNull
    public static final String LANDING_PARAM_SRC = "src";
    @NotNull
    public static final String LANDING_PARAM_COMPONENT_ID = "componentId";
    @NotNull
    public static final String LANDING_PARAM_PREVIEW = "preview";
    @NotNull
    public static final String LANDING_PARAM_TEMPLATE_ID = "templateId";
    // LANDING_AD_ID holds the same string, adId; both name one key, so changing only one of them
    // splits it into two.
    @NotNull
    public static final String LANDING_PARAM_AD_ID = "adId";
    @NotNull
    public static final String LANDING_PARAM_PRODUCT_IMAGE_SCALE_TYPE = "productImageScaleType";
    @NotNull
    public static final String LANDING_PARAM_VIP_ID = "vipId";
    @NotNull
    public static final String LANDING_PARAM_SDP_REQ_PARAM = "sdpRequestParams";
    @NotNull
    public static final String LANDING_PARAM_SALE_PRICE = "salePrice";
    @NotNull
    public static final String LANDING_PARAM_CAMPAIGN_ID = "campaignId";
    @NotNull
    public static final String LANDING_PARAM_PRODUCT_ID = "productId";
    @NotNull
    public static final String LANDING_PARAM_STYLE = "style";
    @NotNull
    public static final String LANDING_PARAM_ORIGINAL_PRICE = "originalPrice";
    @NotNull
    public static final String LANDING_PARAM_CATEGORY_ID = "categoryId";
    @NotNull
    public static final String LANDING_PARAM_PICK_TYPE = "pickType";
    @NotNull
    public static final String LANDING_PARAM_ITEM_ID = "itemId";
    // itemProductId and productId are separate keys; a lookup of one never returns the other.
    @NotNull
    public static final String LANDING_PARAM_ITEM_PRODUCT_ID = "itemProductId";
    // VENDORITEM is written as one word in these field names, while the values are camelCase
    // vendorItemId and vendorItemPackageId.
    @NotNull
    public static final String LANDING_PARAM_VENDORITEM_ID = "vendorItemId";
    @NotNull
    public static final String LANDING_PARAM_VENDORITEM_PACKAGE_ID = "vendorItemPackageId";
    @NotNull
    public static final String LANDING_PARAM_FEED_ID = "feedId";
    @NotNull
    public static final String LANDING_PARAM_CDP_ENTRY_TYPE = "cdpEntryType";
    @NotNull
    public static final String LANDING_PARAM_UNIT_PRICE = "unitPrice";
    // salePriceWrapper is a key of its own, separate from salePrice.
    @NotNull
    public static final String LANDING_PARAM_SALE_PRICE_WRAPPER =
            "salePriceWrapper";
    @NotNull
    public static final String LANDING_PARAM_RANK = "rank";
    @NotNull
    public static final String LANDING_PARAM_FILTER_KEY = "filterKey";
    @NotNull
    public static final String LANDING_PARAM_EGIFT_PROMOTION = "egiftPromotion";
    @NotNull
    public static final String LANDING_PARAM_OUTBOUND_SHIPPING_PLACE_ID =
            "outboundShippingPlaceId";

    @NotNull
    public static final String LANDING_PARAM_STORE = "store";
    @NotNull
    public static final String LANDING_PARAM_VENDOR_ID = "vendorId";
    @NotNull
    public static final String LANDING_PARAM_RATING_AVERAGE = "ratingAverage";
    @NotNull
    public static final String LANDING_PARAM_RATING_COUNT = "ratingCount";
    @NotNull
    public static final String LANDING_PARAM_NAVIGATION_TYPE = "navigationType";
    // korePlacement is separate from the koreSubPlacement value held by
    // LANDING_PARAM_SUB_PLACEMENT.
    @NotNull
    public static final String LANDING_PARAM_KORE_PLACEMENT = "korePlacement";
    @NotNull
    public static final String LANDING_PARAM_KEYWORD = "keyword";
    // LOGGING_KEY_SEARCH_ID holds the same searchId, and LOGGING_KEY_SOURCE_TYPE holds the same
    // sourceType as LANDING_PARAM_SOURCE_TYPE; editing one of a pair alone makes them name
    // different keys.
    @NotNull
    public static final String LANDING_PARAM_SEARCH_ID = "searchId";
    @NotNull
    public static final String LANDING_PARAM_VENDOR_ITEM_ID_RANKING_LIST =
            "vendorItemIdRankingList";
    @NotNull
    public static final String LANDING_PARAM_SOURCE_TYPE = "sourceType";

    @NotNull
    public static final String LANDING_PARAM_PROMOTION_ID = "promotionId";
    @NotNull
    public static final String LANDING_PARAM_AUTO_EASY_LOGIN_V2_RESULT =
            "autoEasyLoginV2Result";
    @NotNull
    public static final String LANDING_PARAM_IS_AUTO_EASY_LOGIN_MULTI_ACCOUNTS =
            "isAutoEasyLoginMultiAccounts";
    // The field name and its value use different words: the key read or written is
    // registeredEasyLogin, and the same holds for registeredBiometricLogin below.
    @NotNull
    public static final String LANDING_PARAM_ELIGIBLE_EASY_LOGIN =
            "registeredEasyLogin"; // 간편 로그인에 가입된 경우
    @NotNull
    public static final String LANDING_PARAM_ELIGIBLE_BIOMETRIC_LOGIN =
            "registeredBiometricLogin"; // 생체 로그인에 가입된 경우
    // 간편로그인 실패한 기기에서도 간편로그인을 시도하도록 하는 파라미터
    @NotNull
    public static final String LANDING_PARAM_ENABLE_AUTO_EASY_LOGIN_FROM_FAILED_USER =
            "enableAutoEasyLoginFromFailedUser";
    @NotNull
    public static final String LANDING_PARAM_IS_AUTO_EASY_LOGIN =
            "isAutoEasyLogin"; // 간편로그인을 위해
    @NotNull
    public static final String LANDING_PARAM_DISCOUNT_RATE = "discountRate";

    // The value isHighLightReview has a capital L in the middle and is matched exactly;
    // isHighlightReview would be another key.
    @NotNull
    public static final String LANDING_PARAM_RATING_HIGHLIGHT = "isHighLightReview";

    @NotNull
    public static final String LANDING_PARAM_IS_AUTO_IMPRESSION = "isAutoImpression";

    @NotNull
    public static final String LANDING_PARAM_NEED_SRC_COUPON = "needSrcCoupon";

    // The value, showL30CouponMessage, is longer than the field name suggests.
    @NotNull
    public static final String LANDING_PARAM_L30_COUPON = "showL30CouponMessage";

    @NotNull
    public static final String LANDING_PARAM_IMAGE_MODES = "imageModes";

    // This value is previousActivity, though the name says PRE; the PREVIOUS_ fields below keep
    // the full word in both.
    @NotNull
    public static final String LANDING_PARAM_PRE_ACTIVITY = "previousActivity";
    @NotNull
    public static final String LANDING_PARAM_PREVIOUS_CATEGORY_ID = "previousCategoryId";
    @NotNull
    public static final String LANDING_PARAM_PREVIOUS_KEYWORD = "previousKeyword";
    @NotNull
    public static final String LANDING_PARAM_LANDING_AFTER_ACTION = "landingAfterAction";

    @NotNull
    public static final String LANDING_PARAM_OMS_PAGE_ID = "omsPageId";
    // PARAM_TITLE holds the same string, title.
    @NotNull
    public static final String LANDING_PARAM_TITLE = "title";
    // This value is landingParamTheme, not theme; PARAM_THEME holds theme, so the two are separate
    // keys.
    @NotNull
    public static final String LANDING_PARAM_THEME = "landingParamTheme";
    @NotNull
    public static final String LANDING_PARAM_SUB_PLACEMENT = "koreSubPlacement";
    @NotNull
    public static final String LANDING_PARAM_SELECTED_ATTRIBUTE = "selectedAttribute";
    @NotNull
    public static final String LANDING_PARAM_WIDGET_POSITION = "widgetPosition";
    @NotNull
    public static final String LANDING_PARAM_AUTO_TRANSLATE_REVIEW =
            "autoTranslateReview"; // 리뷰 자동번역
    @NotNull
    public static final String LANDING_PARAM_BEST_REVIEW_TAG_TYPE = "bestReviewTagType";
    @NotNull
    public static final String LANDING_PARAM_SID = "sid";
    @NotNull
    public static final String LANDING_PARAM_PV_ID = "pvId";
    @NotNull
    public static final String LANDING_PARAM_EXPOSURE_COUNTS = "exposureCounts";

    @NotNull
    public static final String LANDING_PARAM_SEARCH_KEYWORD_FOR_PAC = "searchKeywordForPac";
    @NotNull
    public static final String LANDING_PARAM_SEARCH_RANK = "searchRank";
    // The SIMILAR values all begin with slideSimilar, a prefix the field names leave out.
    @NotNull
    public static final String LANDING_PARAM_SIMILAR_CATEGORY_ID = "slideSimilarCategoryId";
    @NotNull
    public static final String LANDING_PARAM_CLICK_EVENT_ID = "clickEventId";
    @NotNull
    public static final String LANDING_PARAM_SIMILAR_KEYWORD = "slideSimilarKeyword";
    @NotNull
    public static final String LANDING_PARAM_KEYWORD_TYPE = "slideSimilarKeywordType";
    @NotNull
    public static final String LANDING_PARAM_KAN_3_CATEGORY_ID_FOR_PAC =
            "kan3CategoryIdForPac";
    @NotNull
    public static final String LANDING_DELIVERY_FEE_TOGGLE_STATUS_FROM_PREV_PAGE =
            "deliveryFeeToggleStatusFromPrevPage";
    @NotNull
    public static final String LANDING_UNIT_PRICE_WITH_DELIVERY_FEE =
            "unitPriceWithDeliveryFee";
    // API stays in capitals inside the value, so useNewApiConvention would not match.
    @NotNull
    public static final String LANDING_USE_NEW_API_CONVENTION = "useNewAPIConvention";
    // The page names are upper snake case, and every PAGE_ value uses only capital letters and
    // underscores.
    @NotNull
    public static final String BLOCK_PAGE = "BLOCK_PAGE";
    @NotNull
    public static final String PAGE_ATF = "PAGE_ATF";
    @NotNull
    public static final String PAGE_BOTTOM_BUTTON_WEB_VIEW =
            "PAGE_BOTTOM_BUTTON_WEB_VIEW";
    // This name splits HANDLE_BAR, but the value writes HANDLEBAR as one word; other fields, such
    // as PAGE_BUNDLE_SET_HANDLE_BAR, keep HANDLE_BAR in the value. Check the value, not the name.
    @NotNull
    public static final String PAGE_HANDLE_BAR = "PAGE_HANDLEBAR";
    @NotNull
    public static final String PAGE_ATC_HANDLE_BAR = "PAGE_ATC_HANDLEBAR";
    @NotNull
    public static final String PAGE_ATC_FASHION_HANDLE_BAR = "PAGE_ATC_FASHION_HANDLEBAR";
    @NotNull
    public static final String PAGE_BOTTOM_SHEET_HANDLEBAR =
            "PAGE_BOTTOM_SHEET_HANDLEBAR";
    @NotNull
    public static final String PAGE_SUBSCRIBE_HANDLE_BAR = "PAGE_SUBSCRIBE_HANDLEBAR";
    @NotNull
    public static final String PAGE_FASHION_HANDLE_BAR = "PAGE_FASHION_HANDLEBAR";
    @NotNull
    public static final String PAGE_BUNDLE_HANDLEBAR = "PAGE_BUNDLE_HANDLEBAR";
    // PAGE_BUNDLE_SEEMORE_HANDLEBAR and the PAGE_BUNDLE_PRODUCT_SEE_MORE_HANDLE_BAR below differ
    // in both words, so neither matches a search written in the other's spelling.
    @NotNull
    public static final String PAGE_BUNDLE_SEEMORE_HANDLEBAR = "PAGE_BUNDLE_SEEMORE_HANDLEBAR";

    @NotNull
    public static final String PAGE_BUNDLE_PRODUCT_SEE_MORE_HANDLE_BAR =
            "PAGE_BUNDLE_PRODUCT_SEE_MORE_HANDLE_BAR";
    @NotNull
    public static final String PAGE_TWO_PRICE_HANDLEBAR = "PAGE_TWO_PRICE_HANDLEBAR";
    @NotNull
    public static final String TOOLTIP_TYPE_RECOMMEND_ALTERNATIVES =
            "RECOMMEND_ALTERNATIVES";
    // This value, PAGE_BUNDLE_SEEMORE, and PAGE_BUNDLE_SEE_MORE differ by a single underscore, and
    // neither equals the other field's name.
    @NotNull
    public static final String PAGE_PRODUCT_BUNDLE_SEE_MORE =
            "PAGE_BUNDLE_SEEMORE"; // 결합구성 모바일 웹뷰 바텀시트 (결합구성 페이지 내부)
    @NotNull
    public static final String PAGE_PAC_HANDLEBAR = "PAGE_PAC_HANDLEBAR";
    @NotNull
    public static final String PAGE_BUNDLE_SET_HANDLE_BAR = "PAGE_BUNDLE_SET_HANDLE_BAR";
    @NotNull
    public static final String PAGE_BUNDLE_PRODUCT_HANDLE_BAR =
            "PAGE_BUNDLE_PRODUCT_HANDLE_BAR";
    @NotNull
    public static final String PAGE_BUNDLE_SEE_MORE =
            "PAGE_BUNDLE_SEE_MORE"; // 결합구성 모바일 웹뷰 (결합구성 페이지)
    @NotNull
    public static final String PAGE_PRODUCT_BUNDLE_OPTION_LIST =
            "PAGE_PRODUCT_BUNDLE_OPTION_LIST"; // 결합구성 옵션 팝업 모바일 웹뷰
    @NotNull
    public static final String PAGE_PRODUCT_BUNDLE_SEE_MORE_OPTION_LIST =
            "PAGE_PRODUCT_BUNDLE_SEE_MORE_OPTION_LIST"; // 결합구성 페이지 내부 옵션 팝업 모바일 웹뷰
    @NotNull
    public static final String PAGE_BUNDLE_OPTION_LIST =
            "PAGE_BUNDLE_OPTION_LIST"; // 결합 옵션
    @NotNull
    public static final String SDP = "sdp";
    @NotNull
    public static final String PARAM_ANIMATION_TYPE = "animationType";
    @NotNull
    public static final String PARAM_REFRESH_PREVIOUS_PAGE = "refreshPreviousPage";
    @NotNull
    public static final String PAGE_OPTION_PICKER = "PAGE_OPTION_PICKER";
    @NotNull
    public static final String PAGE_PRICING_HANDLEBAR = "PAGE_PRICING_HANDLEBAR";
    // Names with PARAMS_KEY hold keys (postAction, action), while WEB_EVENT_ACTION_CLOSE_PAC holds
    // a value, closePac.
    @NotNull
    public static final String WEB_EVENT_PARAMS_KEY_POST_ACTION = "postAction";
    @NotNull
    public static final String WEB_EVENT_ACTION_CLOSE_PAC = "closePac";
    @NotNull
    public static final String WEB_EVENT_PARAMS_KEY_ACTION = "action";
    @NotNull
    public static final String WEB_EVENT_PARAMS_KEY_SHOW_SNACK_BAR_IN_SDP =
            "showSnackBarInSDP";
    // SUFFIX_HANDLEBAR holds the same string, HANDLEBAR.
    @NotNull
    public static final String PARAM_ACTION_EVENT_VALUE_SCENARIO_HANDLEBAR =
            "HANDLEBAR";
    // As a suffix test, PAGE_ATC_HANDLEBAR and PAGE_PRICING_HANDLEBAR end with this value, while
    // PAGE_BUNDLE_SET_HANDLE_BAR and PAGE_BUNDLE_PRODUCT_SEE_MORE_HANDLE_BAR do not, because they
    // end in HANDLE_BAR.
    @NotNull
    public static final String SUFFIX_HANDLEBAR = "HANDLEBAR";
    @NotNull
    public static final String PARAM_ACTION_EVENT_VALUE_SCENARIO_SDP_PAC_HANDLEBAR =
            "SDP_PAC_HANDLEBAR";
    @NotNull
    public static final String PARAM_ACTION_EVENT_VALUE_SCENARIO_SRP_BOTTOM_SHEET = "SRP_BOTTOM_SHEET";
    @NotNull
    public static final String PARAM_ACTION_EVENT_KEY_SCENARIO = "scenario";
    @NotNull
    public static final String PARAM_LOGIN_REQUIRED = "loginRequired";
    @NotNull
    public static final String PARAM_WIDGET_NAME = "widgetName";
    @NotNull
    public static final String PARAM_ENABLE_NOTIFICATION = "enableNotification";
    // The value close is lower-case, unlike the upper-case page and action tokens elsewhere.
    @NotNull
    public static final String PENDING_ACTION_CLOSE = "close";
    @NotNull
    public static final String PARAM_PENDING_ACTION = "pendingAction";
    @NotNull
    public static final String PARAM_COLLAPSE = "collapse";
    @NotNull
    public static final String PARAM_SELECTED_VENDOR_ITEM_IDS_HIST =
            "selectedVendorItemIdsHist";
    @NotNull
    public static final String PAGE_QUICK_VIEW = "PAGE_QUICK_VIEW";
    // This value is lower snake case, sdp_review_live, unlike the camelCase sourceType key.
    @NotNull
    public static final String LIVE_SDP_SOURCE_TYPE = "sdp_review_live";
    @NotNull
    public static final String PROPERTIES_ADDTOCART_REQUEST = "addToCartRequest";
    // The PARAM_KEY_BUNDLE_ values are snake_case, while PARAM_KEY_NEED_OVERRIDE_PARAM is
    // camelCase.
    @NotNull
    public static final String PARAM_KEY_BUNDLE_OPTION_URL =
            "bundle_option_url"; // 결합구성 팝업 모바일 웹뷰 바텀시트 url
    // 결합으로 변경되는 옵션팝업 전용 DataKey
    @NotNull
    public static final String PARAM_KEY_BUNDLE_INFO = "bundle_info";
    @NotNull
    public static final String PARAM_KEY_BUNDLE_SET = "bundle_set";
    @NotNull
    public static final String PARAM_KEY_NEED_OVERRIDE_PARAM = "needOverrideParam";
    // The name says HANDLER_BAR, and the value is handler_bar_info.
    @NotNull
    public static final String PARAM_KEY_BUNDLE_HANDLER_BAR = "handler_bar_info";
    @NotNull
    public static final String PARAM_KEY_BUNDLE_VENDOR_ITEM_ID =
            "bundle_vendor_item_id"; // 결합으로 변경되는 아이템 Id
    @NotNull
    public static final String PARAM_KEY_BUNDLE_SEE_MORE_TITLE =
            "bundle_see_more_title"; // 결합구성 팝업 제목
    @NotNull
    public static final String PARAM_KEY_BUNDLE_SEE_MORE_LINK =
            "bundle_see_more_link"; // 결합구성 링크 url
    @NotNull
    public static final String BOTTOM_BUTTON_TYPE_DYNAMIC = "DYNAMIC";
    @NotNull
    public static final String BOTTOM_BUTTON_EGIFT_TOOLTIP_TYPE = "EGIFT";
    @NotNull
    public static final String PAGE_CE_OPTION_PICKER = "PAGE_CE_OPTION_PICKER";
    @NotNull
    public static final String PAGE_FASHION_OPTION_PICKER =
            "PAGE_FASHION_OPTION_PICKER";
    @NotNull
    public static final String LANDING_CHROME_VERSION = "chromeVersion";
    // This is the same adId as LANDING_PARAM_AD_ID.
    @NotNull
    public static final String LANDING_AD_ID = "adId";
    // banner_id is snake_case, unlike the camelCase landing keys.
    @NotNull
    public static final String LANDING_BANNER_ID = "banner_id";
    @NotNull
    public static final String PARAM_RECOMMENDATION_URL = "recommendationUrl";
    @NotNull
    public static final String PARAM_OOS_URL = "oosUrl";
    @NotNull
    public static final String WIDGET_CONFIRM_BUTTON = "CONFIRM_BUTTON";
    @NotNull
    public static final String PARAM_METHOD = "method";
    @NotNull
    public static final String PARAM_URL = "url";
    @NotNull
    public static final String PARAM_REQUEST_URL = "requestUrl";
    @NotNull
    public static final String PARAM_GIFT_ENTRY = "giftEntry";
    @NotNull
    public static final String PARAM_BENEFIT_TYPE = "benefitType";
    @NotNull
    public static final String PARAM_CHECKOUT_URL = "checkoutUrl";
    // OPEN_DIRECT_PURCHASE_V2 begins with OPEN_DIRECT_PURCHASE, so a startsWith test for the older
    // value would also accept the V2 one; only equals separates them.
    @NotNull
    public static final String RELOAD_AFTER_ACTION_DIRECT_PURCHASE =
            "OPEN_DIRECT_PURCHASE";
    @NotNull
    public static final String RELOAD_AFTER_ACTION_DIRECT_PURCHASE_V2 =
            "OPEN_DIRECT_PURCHASE_V2";
    @NotNull
    public static final String RELOAD_AFTER_ACTION_OPEN_ADD_TO_CART =
            "OPEN_ADD_TO_CART";
    @NotNull
    public static final String PARAM_QUANTITY = "quantity";
    @NotNull
    public static final String PARAM_GIFT_WRAPPING_SELECT = "giftWrappingSelect";
    @NotNull
    public static final String PARAM_EGIFT_SELECT = "egiftSelect";
    @NotNull
    public static final String PARAM_PAGE = "page";
    // LANDING_PARAM_TITLE holds the same title.
    @NotNull
    public static final String PARAM_TITLE = "title";
    @NotNull
    public static final String PARAM_THEME = "theme";
    @NotNull
    public static final String PARAM_DISMISS_REASON = "dismissReason";
    @NotNull
    public static final String PARAM_REWARD_CASHBACK_SELECT = "cashbackSelect";

    @NotNull
    public static final String DELIVERY_TYPE = "deliveryType";
    @NotNull
    public static final String META_DATA = "metaData";

    @NotNull
    public static final String DCO_RESPONSE_ERROR_TYPE = "dcoResponseErrorType";

    @NotNull
    public static final String LANDING_PARAM_SHARE_CHANNEL = "shareChannel";

    @NotNull
    public static final String LANDING_PARAM_SHOPPING_AGENT_CONVERSATION_ID = "shoppingAgentConversationId";
    @NotNull
    public static final String LANDING_PARAM_SHOPPING_AGENT_MESSAGE_ID = "shoppingAgentMessageId";

    @NotNull
    public static final String LANDING_PARAM_SHOPPING_AGENT_IMAGE_SEARCH_FROM = "shoppingAgentImageSearchFrom";

    @NotNull
    public static final String LANDING_PARAM_SHOW_WOW_PRICE_HANDLE_BAR =
            "showWowPriceHandleBar";
    // The value is wowAgreementAgreed, longer than the field name.
    @NotNull
    public static final String LANDING_PARAM_WOW_AGREEMENT =
            "wowAgreementAgreed";
    // MATCH_PARENT is held as a String token here, not as a number.
    @NotNull
    public static final String TOOLTIP_WIDTH_MODE = "MATCH_PARENT";

    @NotNull
    public static final String LANDING_PARAM_BENEFIT_BADGE = "benefitBadge";

    // The tracking name is pdp, while the landing track code below is productDetail; the two are
    // separate values.
    @NotNull
    public static final String TTI_TRACKING_NAME = "pdp";
    @NotNull
    public static final String TTI_SDP_VISIT_KEY = "sdpVisitKey";
    @NotNull
    public static final String TTI_MEDIA_TYPE = "mediaType";
    @NotNull
    public static final String TTI_LANDING_TRACK_CODE = "productDetail";
    @NotNull
    public static final String TTI_SDP_ATF_IMAGE_START_COST =
            "sdpAtfImageStartCost";
    @NotNull
    public static final String TTI_BODY_SIZE = "bodySize";
    @NotNull
    public static final String TTI_OPTION_COUNT = "optionCount";
    // The name says CREATED, but the value is fragmentLayoutCreateTime.
    @NotNull
    public static final String TTI_FRAGMENT_LAYOUT_CREATED_TIME =
            "fragmentLayoutCreateTime";
    @NotNull
    public static final String TTI_VIEW_CREATE_BREAKDOWN = "viewCreateBreakdown";
    @NotNull
    public static final String TTI_PRELOAD_VIEWS_TIME = "preloadViewsTime";
    // The name carries GET, but the value is just preloadImageUrl.
    @NotNull
    public static final String TTI_GET_PRELOAD_IMAGE_URL = "preloadImageUrl";
    @NotNull
    public static final String TTI_PREVIOUS_VIEW_TYPE = "previousViewType";
    @NotNull
    public static final String TTI_WEB_SCHEMA = "webSchema";
    @NotNull
    public static final String TTI_WEB_SCHEMA_URL = "webSchemaUrl";
    // Like the WEB_LOG_ ids, this id is a digit string and compares as text.
    @NotNull
    public static final String SDP_ATF_IMAGE_VIDEO_IMPRESSION_ID = "9382";
    // The value carries an sdpAtf prefix that the field name lacks.
    @NotNull
    public static final String LOGGING_KEY_TOTAL_IMAGE_COUNT = "sdpAtfTotalImageCount";
    @NotNull
    public static final String LOGGING_KEY_IMAGE_URL = "imageUrl";
    @NotNull
    public static final String LOGGING_KEY_SEARCH_ID = "searchId";
    @NotNull
    public static final String LOGGING_KEY_SOURCE_TYPE = "sourceType";

    // The value ends in Id, which the field name leaves out.
    @NotNull
    public static final String MOST_ECONOMIC_VENDOR_ITEM = "mostEconomicVendorItemId";

    @NotNull
    public static final String TOP_BRAND_TOOLTIP_TYPE = "TOP_BRAND";
    // The field name joins COUPICK, while the value splits it with an underscore.
    @NotNull
    public static final String COUPICK_TOOLTIP_TYPE = "COU_PICK"; // COU_PICK인 경우

    @NotNull
    public static final String PARAM_SELECTED_TRADE_IN_PREVIEW_MODEL_ID =
            "selectedTradeInPreviewModelId";
    @NotNull
    public static final String PARAM_TRADE_IN_SELECTED = "tradeInSelected";
    @NotNull
    public static final String PARAM_SELECTED_TRADE_IN_PREVIEW_MODEL_FULL_NAME =
            "selectedTradeInPreviewModelFullName";
    @NotNull
    public static final String PAGE_INSTALLMENTS = "PAGE_INSTALLMENTS";
    @NotNull
    public static final String PAGE_PLAN_OPTION_VIEW = "PAGE_PLAN_OPTION_VIEW";
    @NotNull
    public static final String PAGE_FORWARD_TRADE_IN_SEEMORE =
            "PAGE_FORWARD_TRADE_IN_SEEMORE";
    @NotNull
    public static final String PAGE_INSURANCE_RECOMMEND = "PAGE_INSURANCE_RECOMMEND";
    @NotNull
    public static final String PAGE_COUPON = "PAGE_COUPON";

    @NotNull
    public static final String SHOW_ROLLING_BANNER_ON_BOTTOM_CTA_TRIGGER_POINT_PDD = "PDD";

    @NotNull
    public static final String TOOLTIP_TYPE_FASHION_FREE_RETURN = "FASHION_FREE_RETURN";

    // This tag is PascalCase, BottomButtonView, unlike the upper-case tooltip types.
    @NotNull
    public static final String TOOLTIP_LAYER_TAG_BOTTOM_BUTTON_VIEW = "BottomButtonView";

    @NotNull
    public static final String BENEFIT_TYPE_SHIPPING_PROMOTION = "shippingPromotion";
    @NotNull
    public static final String BENEFIT_TYPE_CONSOLIDATE_CASHBACK =
            "consolidateCashback";
    // An upper snake case view type, unlike the camelCase benefit types just above.
    @NotNull
    public static final String CONSOLIDATION_VIEW_TYPE = "ROCKET_WOW_BENEFIT_CONSOLIDATION";

    @NotNull
    public static final String RESTOCK_ENABLE_NOTIFICATION = "ENABLE_NOTIFICATION";
    @NotNull
    public static final String RESTOCK_REGISTER_SUCCESS = "REGISTER_SUCCESS";
    // The value ends in page= with nothing after it, so a page name is appended to complete it:
    // this prefix plus PAGE_COUPON ends in eventType=openPage&page=PAGE_COUPON. PAGE_ values need
    // no percent-encoding in a query. CLOSE_PAGE_SCHEMA differs only in eventType=closePage.
    @NotNull
    public static final String OPEN_PAGE_SCHEMA = "coupang://productDetail?eventType=openPage&page=";
    @NotNull
    public static final String CLOSE_PAGE_SCHEMA = "coupang://productDetail?eventType=closePage&page=";

    // Colors are written as '#' plus six hex digits, with no alpha pair. Hex case does not change
    // the value, so #e7223d equals #E7223D. The gray numbers in the names are not the digits:
    // GRAY_800 holds #333333.
    @NotNull
    public static final String COLOR_RDS_GRAY_800 = "#333333";
    @NotNull
    public static final String COLOR_RDS_GRAY_900 = "#111111";
    @NotNull
    public static final String COLOR_RDS_GRAY_888 = "#888888";
    @NotNull
    public static final String COLOR_RED_E7223D = "#e7223d";
    @NotNull
    public static final String COLOR_RED_AE0000 = "#ae0000";

    // loginSource is a key; the LOGIN_ fields after it hold values, each matching a RELOAD_ value
    // minus its Login ending, except scheme.
    @NotNull
    public static final String LOGIN_SOURCE = "loginSource";
    @NotNull
    public static final String LOGIN_FAVORITE = "favorite";
    @NotNull
    public static final String LOGIN_BETTER_COMMUNICATION_LAPSED_COUPON =
            "betterCommunicationLapsedCoupon";
    @NotNull
    public static final String LOGIN_STORE_NOTIFY = "storeFollowNotify";
    @NotNull
    public static final String LOGIN_STORE_FOLLOW = "storeFollow";
    @NotNull
    public static final String LOGIN_SCHEME = "scheme";

    @NotNull
    public static final String LANDING_PARAM_SUB_SOURCE_TYPE = "subSourceType";
    @NotNull
    public static final String PARAM_MODEL_ID_FROM_CACHE = "modelIdFromCache";

    // Every other member is static, so this instance holds nothing of its own; a constant read
    // through it or through the class gives the same value. Unlike the literals, this field is not
    // a compile-time constant.
    @NotNull
    public static final ProductDetailConstants INSTANCE = new ProductDetailConstants();

    // Being private, this constructor can be called only from inside the class, so INSTANCE is the
    // one instance created in normal use.
    private ProductDetailConstants()
    {
    }
}
