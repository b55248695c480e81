/*
 * Defines the contract and shared string vocabulary for the app's referrer state. The constants
 * name source screens and tracking paths. The methods read and write four separate values: an
 * event referrer, a scheme referrer, a tracking referrer and an optional page-view name. Callers
 * pass these constants to the setters and read them back through the getters, so a stored value is
 * normally one of the strings listed here. The nested Companion repeats the constants under the
 * same names and exposes one instance through COMPANION, which gives a second way to reach the
 * same values. The interface holds no state; an implementation owns it.
 */
package com.telvilia.mobile.common.mornitoring.referrer;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.annotation.AnnotationRetention;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ReferrerStore {

    /**
     * A marker with no members, kept only in source for both Java and Kotlin. It is discarded
     * before runtime and never checks a value; it only tags the String parameters and returns
     * below as drawn from these constants.
     */
    @Retention(RetentionPolicy.SOURCE)
    @kotlin.annotation.Retention(AnnotationRetention.SOURCE)
    @interface SourceType {
    }

    /**
     * Source names, mostly without a leading slash. Some values are shared: CART, CART_EMPTY_PAGE
     * and TR_CART all equal "cart", so code that compares strings cannot tell which constant
     * supplied the value.
     */
    String SELLER_COLLECTION_DETAIL = "sellercdp";

    String CART = "cart";
    String MLP = "mlp";
    String PLP = "plp";
    /**
     * Unlike the other source names in this block, PV_PDP and PV_BRAND_SHOP start with a slash,
     * the same shape as the TR_ paths below.
     */
    String PV_PDP = "/pdp";
    String MY_COUPANG = "MyCoupang";
    String REVIEW = "review";
    String PV_BRAND_SHOP = "/brand_shop";
    String TDP_TRAVEL = "tdp_travel";
    String SRPMERCHAN = "srpmerchwidget";
    String FBI = "fbi";
    String TODAY_RECOMMEND = "today_recommend";
    String RECENTLY_VIEWED = "mycoupang_recently_viewed";
    String RECOMMENDATION = "recommendation";
    String LIVE_STREAM = "live_stream";
    String BEST100 = "best100";
    String CATEGORY_HOME = "category_home";
    String SELLER_STORE = "sellerstore";
    String SDP_RECOMMENDATION_BAR ="sdp_recommendation_bar";
    String CHECKOUT_ONE_CLICK = "checkout_one_click";
    String CART_EMPTY_PAGE = "cart";
    String CART_RECOMMENDATION = "rocket_fresh_recommendation";
    /**
     * Matching is case-sensitive, so mixed-case values such as "CartActivity" and "brandShop" are
     * distinct from the lowercase snake_case forms, for example "brandShop" versus "/brand_shop".
     */
    String CART_ACTIVITY = "CartActivity";
    String WEB_VIEW_ACTIVITY_MVP = "WebViewActivityMVP";
    String SEARCH = "search";
    String OTHERS = "others";
    String CART_REMINDER = "cart_reminder";
    String CART_BUY_LATER_POPUP = "cart_buy_later_popup";
    String SHARE = "share";
    String HOME = "home";
    String SCP = "scp";
    String SUBSCRIBE = "subscribe";
    String WISH = "wish";
    String SELLER_REVIEW = "seller_review";
    String BRAND_SHOP = "brandShop";
    String CART_SUBSTITUTE_BAR = "cart_oos_substitutes_reco";
    String MARKETING = "marketing";

    /**
     * Tracking paths, most starting with "/". Two buylist constants in this block hold the
     * identical path, so either name yields an equal string.
     */
    String TR_HOME_FBI = "/home_fbi";
    String TR_WEB_VIEW = "/web_view";
    String TR_RPAY_CAMERA_SCAN = "/rpay_camera_scan";
    String TR_CATEGORY_HOME = "/category_home";
    String TR_THEME_CATEGORY_MENU = "/theme_category_menu";
    String TR_CATEGORY_MENU = "/category_menu";
    String TR_COLLECTION_LIST_PAGE = "/collection_list_page";
    String TR_SEARCH_LIST = "/search_list";
    String TR_SEARCH_MLT = "/search_mlt";
    String TR_WEB_MYCOUPANG_BENEFIT = "/mycoupang_benefit";
    String TR_WEB_MYCOUPANG_CANCEL = "/mycoupang_cancel";
    String TR_WEB_MYCOUPANG_BUYLIST = "/mycoupang_buylist";
    String TR_WEB_MYCOUPANG_ENCORE = "/mycoupang_encore";
    String TR_WEB_MYCOUPANG_SUBSCRIPTION_ADMIN = "/mycoupang_subscription_admin";

    String TR_WEB_MYCOUPANG_COUPANG_CLUB = "/mycoupang_coupang_club";
    String TR_WEB_EVENT_PAGE = "/event_page";
    String TR_WEB_HELP_FAQ = "/help_faq";
    String TR_WEB_HELP_QNA = "/help_qna";
    String TR_WEB_HELP_NEWS = "/help_news";
    String TR_WEB_HELP_CALL = "/help_call";
    String TR_WEB_HELP_SELLER_ASK = "/help_seller_ask";
    /**
     * TR_KEY_CAMPAIGN_ID, TR_PAGE_VIEW_ID, TR_SEARCH_ID and TR_KEY_CURRENT_VIEW are camelCase
     * words without a slash, a different shape from the paths around them.
     */
    String TR_KEY_CAMPAIGN_ID = "campaignId";
    String TR_WEB_SIGN_UP = "/sign_up";
    String TR_COMPARE_IMAGE = "/compare_image";
    String TR_PURCHASE_ISP = "/purchase_isp";
    String TR_PRODUCT_DETAIL_IMAGE_PAGE = "/product_detail_image_page";
    String TR_MYCOUPANG_REVIEW = "/mycoupang_review";
    String TR_MYCOUPANG_BUYLIST = "/mycoupang_buylist";
    String TR_MYCOUPANG_WISH = "/mycoupang_wish";
    /**
     * This value, TR_CART and TR_SRP_RECENTLY have no leading slash, so any check for a "/" prefix
     * will not match them even though they sit among the TR_ paths.
     */
    String TR_MYCOUPANG_RECENTLY = "mycoupang_recently";
    String TR_OPEN_SCP = "/open_scp";
    String TR_MYCOUPNAG = "/mycoupang";
    String TR_CART = "cart";
    String TR_PAGE_VIEW_ID = "pvId";
    String TR_SEARCH_ID = "searchId";
    String TR_KEY_CURRENT_VIEW = "currentView";
    String TR_PURCHASE_DONE = "/purchase_done";
    String TR_MORE_COLLECTION = "/more_collection";
    String TR_SRP_RECENTLY = "srp_recently";
    String TR_SHOW_UPDATE_POPUP = "/show_update_popup";

    String TR_NOTIFICATION = "/notification";

    String TR_SERVICE_SELECTION = "/service_selection";
    String TR_INTRO = "/intro";
    String TR_LOGIN = "/login";
    String TR_SIGN_UP_COMPLETE = "/sign_up_complete";
    String TR_SDP_FASHION_SIZE_PAGE = "/sizedetail";
    String TR_MARKETING_CONSENT_POPUP = "/marketing_consent_popup";
    String TR_VFP_LIST_PAGE = "/vfp_list_page";
    String TR_RENTAL_CAR_SEARCH_BRIDGE = "/rental_car_search_bridge";
    String TR_RENTAL_CAR_LIST_SEARCH_FORM = "/rental_car_list_search_form";
    String TR_RENTAL_CAR_SEARCH_LIST = "/rental_car_search_list";
    String TR_TRAVEL_BOOKING_HOTEL_LIST = "/travel_booking_hotel_list";
    String TR_TRAVEL_BOOKING_DETAIL = "/travel_booking_detail";
    String TR_TRAVEL_BOOKING_DETAIL_MAIN_IMAGE_LIST = "/travel_booking_detail_main_image_list";
    String TR_TRAVEL_BOOKING_DETAIL_DESCRIPTION = "/travel_booking_detail_description";
    String TR_TRAVEL_BOOKING_ROOM_LIST = "/travel_booking_room_list";
    String TR_TRAVEL_BOOKING_REVIEW_LIST = "/travel_booking_review_list";
    String TR_TRAVEL_BOOKING_DESCRIPTION = "/travel_booking_description";
    String TR_SELLER_REVIEW = "/seller_review";
    String TR_TRAVEL_BOOKING_INQUIRY = "/travel_booking_inquiry";
    String TR_SELLER_ASK_PAGE = "/seller_ask_page";

    /**
     * Promised never to be null. The value is tagged as one of the source constants.
     */
    @NotNull
    @SourceType
    String getEventReferrer();

    /**
     * The only nullable getter. Null means no page-view name is stored, and hasCurrentPageName
     * then reports false.
     */
    @Nullable
    @SourceType
    String getPageViewName();

    /**
     * Promised never to be null, like the event referrer; it is read and written independently of
     * the other referrers.
     */
    @NotNull
    @SourceType
    String getSchemeReferrer();

    /**
     * Not tagged with SourceType, so it may hold any tracking string, such as a "/categories?..."
     * path built from a URL.
     */
    @NotNull
    String getTrackingReferrer();

    /**
     * True exactly when getPageViewName would return a non-null value.
     */
    boolean hasCurrentPageName();

    /**
     * Accepts null, but the implementation ignores a null argument, so resetting the name needs
     * clearPageViewName.
     */
    void putPageViewName(@Nullable @SourceType String pageViewName);

    /**
     * Accepts null. Unlike setTrackingReferrer, this goes through the implementation's filter,
     * which can leave the current value unchanged.
     */
    void recordTracking(@Nullable String trackingReferrer);

    /**
     * Turns the query part of a URL into a "/categories" tracking path and records it through the
     * same filter as recordTracking.
     */
    void recordWebCategoriesTracking(@Nullable String url);

    /**
     * Stores the value exactly as given, with no filtering; the same holds for the scheme and
     * tracking setters below.
     */
    void setEventReferrer(@SourceType @NotNull String eventReferrer);

    void setSchemeReferrer(@SourceType @NotNull String schemeReferrer);

    /**
     * Writes the tracking referrer directly, bypassing the duplicate, null and content checks that
     * recordTracking applies.
     */
    void setTrackingReferrer(@SourceType @NotNull String referrer);

    /**
     * The only way to return the page-view name to null.
     */
    void clearPageViewName();

    /**
     * The single shared Companion instance, created once when the Companion class is initialised.
     */
    @NotNull
    ReferrerStore.Companion COMPANION = Companion.INSTANCE;

    /**
     * Holds a copy of each interface constant with the same name and value. Changing a constant in
     * one list but not the other would let callers using COMPANION and callers using the interface
     * read different strings.
     */
    final class Companion {
        public static final String SELLER_COLLECTION_DETAIL = "sellercdp";

        public static final String CART = "cart";
        public static final String MLP = "mlp";
        public static final String PLP = "plp";
        public static final String PV_PDP = "/pdp";
        public static final String MY_COUPANG = "MyCoupang";
        public static final String REVIEW = "review";
        public static final String PV_BRAND_SHOP = "/brand_shop";
        public static final String TDP_TRAVEL = "tdp_travel";
        public static final String SRPMERCHAN = "srpmerchwidget";
        public static final String FBI = "fbi";
        public static final String TODAY_RECOMMEND = "today_recommend";
        public static final String RECENTLY_VIEWED = "mycoupang_recently_viewed";
        public static final String RECOMMENDATION = "recommendation";
        public static final String LIVE_STREAM = "live_stream";
        public static final String BEST100 = "best100";
        public static final String CATEGORY_HOME = "category_home";
        public static final String SELLER_STORE = "sellerstore";
        public static final String SDP_RECOMMENDATION_BAR = "sdp_recommendation_bar";
        public static final String CHECKOUT_ONE_CLICK = "checkout_one_click";
        public static final String CART_EMPTY_PAGE = "cart";
        public static final String CART_RECOMMENDATION = "rocket_fresh_recommendation";
        public static final String CART_ACTIVITY = "CartActivity";
        public static final String WEB_VIEW_ACTIVITY_MVP = "WebViewActivityMVP";
        public static final String SEARCH = "search";
        public static final String OTHERS = "others";
        public static final String CART_REMINDER = "cart_reminder";
        public static final String CART_BUY_LATER_POPUP = "cart_buy_later_popup";
        public static final String SHARE = "share";
        public static final String HOME = "home";
        public static final String SCP = "scp";
        public static final String SUBSCRIBE = "subscribe";
        public static final String WISH = "wish";
        public static final String SELLER_REVIEW = "seller_review";
        public static final String BRAND_SHOP = "brandShop";
        public static final String CART_SUBSTITUTE_BAR = "cart_oos_substitutes_reco";
        public static final String MARKETING = "marketing";

        public static final String TR_HOME_FBI = "/home_fbi";
        public static final String TR_WEB_VIEW = "/web_view";
        public static final String TR_RPAY_CAMERA_SCAN = "/rpay_camera_scan";
        public static final String TR_CATEGORY_HOME = "/category_home";
        public static final String TR_THEME_CATEGORY_MENU = "/theme_category_menu";
        public static final String TR_CATEGORY_MENU = "/category_menu";
        public static final String TR_COLLECTION_LIST_PAGE = "/collection_list_page";
        public static final String TR_SEARCH_LIST = "/search_list";
        public static final String TR_SEARCH_MLT = "/search_mlt";
        public static final String TR_WEB_MYCOUPANG_BENEFIT = "/mycoupang_benefit";
        public static final String TR_WEB_MYCOUPANG_CANCEL = "/mycoupang_cancel";
        public static final String TR_WEB_MYCOUPANG_BUYLIST = "/mycoupang_buylist";
        public static final String TR_WEB_MYCOUPANG_ENCORE = "/mycoupang_encore";
        public static final String TR_WEB_MYCOUPANG_SUBSCRIPTION_ADMIN = "/mycoupang_subscription_admin";

        public static final String TR_WEB_MYCOUPANG_COUPANG_CLUB = "/mycoupang_coupang_club";
        public static final String TR_WEB_EVENT_PAGE = "/event_page";
        public static final String TR_WEB_HELP_FAQ = "/help_faq";
        public static final String TR_WEB_HELP_QNA = "/help_qna";
        public static final String TR_WEB_HELP_NEWS = "/help_news";
        public static final String TR_WEB_HELP_CALL = "/help_call";
        public static final String TR_WEB_HELP_SELLER_ASK = "/help_seller_ask";
        public static final String TR_KEY_CAMPAIGN_ID = "campaignId";
        public static final String TR_WEB_SIGN_UP = "/sign_up";
        public static final String TR_COMPARE_IMAGE = "/compare_image";
        public static final String TR_PURCHASE_ISP = "/purchase_isp";
        public static final String TR_PRODUCT_DETAIL_IMAGE_PAGE = "/product_detail_image_page";
        public static final String TR_MYCOUPANG_REVIEW = "/mycoupang_review";
        public static final String TR_MYCOUPANG_BUYLIST = "/mycoupang_buylist";
        public static final String TR_MYCOUPANG_WISH = "/mycoupang_wish";
        public static final String TR_MYCOUPANG_RECENTLY = "mycoupang_recently";
        public static final String TR_OPEN_SCP = "/open_scp";
        public static final String TR_MYCOUPNAG = "/mycoupang";
        public static final String TR_CART = "cart";
        public static final String TR_PAGE_VIEW_ID = "pvId";
        public static final String TR_SEARCH_ID = "searchId";
        public static final String TR_KEY_CURRENT_VIEW = "currentView";
        public static final String TR_PURCHASE_DONE = "/purchase_done";
        public static final String TR_MORE_COLLECTION = "/more_collection";
        public static final String TR_SRP_RECENTLY = "srp_recently";
        public static final String TR_SHOW_UPDATE_POPUP = "/show_update_popup";

        public static final String TR_NOTIFICATION = "/notification";

        public static final String TR_SERVICE_SELECTION = "/service_selection";
        public static final String TR_INTRO = "/intro";
        public static final String TR_LOGIN = "/login";
        public static final String TR_SIGN_UP_COMPLETE = "/sign_up_complete";
        public static final String TR_SDP_FASHION_SIZE_PAGE = "/sizedetail";
        public static final String TR_MARKETING_CONSENT_POPUP = "/marketing_consent_popup";
        public static final String TR_VFP_LIST_PAGE = "/vfp_list_page";
        public static final String TR_RENTAL_CAR_SEARCH_BRIDGE = "/rental_car_search_bridge";
        public static final String TR_RENTAL_CAR_LIST_SEARCH_FORM = "/rental_car_list_search_form";
        public static final String TR_RENTAL_CAR_SEARCH_LIST = "/rental_car_search_list";
        public static final String TR_TRAVEL_BOOKING_HOTEL_LIST = "/travel_booking_hotel_list";
        public static final String TR_TRAVEL_BOOKING_DETAIL = "/travel_booking_detail";
        public static final String TR_TRAVEL_BOOKING_DETAIL_MAIN_IMAGE_LIST = "/travel_booking_detail_main_image_list";
        public static final String TR_TRAVEL_BOOKING_DETAIL_DESCRIPTION = "/travel_booking_detail_description";
        public static final String TR_TRAVEL_BOOKING_ROOM_LIST = "/travel_booking_room_list";
        public static final String TR_TRAVEL_BOOKING_REVIEW_LIST = "/travel_booking_review_list";
        public static final String TR_TRAVEL_BOOKING_DESCRIPTION = "/travel_booking_description";
        public static final String TR_SELLER_REVIEW = "/seller_review";
        public static final String TR_TRAVEL_BOOKING_INQUIRY = "/travel_booking_inquiry";
        public static final String TR_SELLER_ASK_PAGE = "/seller_ask_page";

        /**
         * Assigned once in the static initializer below. It is package-private, so outside code
         * reaches it through COMPANION.
         */
        static final Companion INSTANCE;

        /**
         * Private, so INSTANCE stays the only Companion object.
         */
        private Companion() {
        }

        static {
            INSTANCE = new Companion();
        }
    }
}
