/*
 * Keeps navigation state for referrer tracking (current, previous and pending URLs and a referrer
 * path), together with string constants for source types and tracking page paths. onUrlChanged and
 * onCategoryUrl both pass through updateCurrentUrl, which drops repeats, null and logger URLs
 * before storing. previousUrl and referrerPath change only through their own setters, and nothing
 * in this class copies the current URL into previousUrl. The pending URL is a separate slot that
 * callers set, read and clear explicitly. No method synchronizes, so callers that share one
 * instance across threads must provide their own locking.
 */
package com.telvilia.mobile.common.referrer;

import androidx.annotation.Nullable;
import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ReferrerStore {

    /**
     * Source-type values; every constant from here through RECOMMENDATION is listed in SourceType,
     * so a String annotated with it may take any of them.
     */
    public static final String HOME = "home";
    public static final String CART = "cart";
    public static final String SDP_RECOMMENDATION_BAR = "sdp_recommendation_bar";
    public static final String CART_BUY_LATER_POPUP = "cart_buy_later_popup";
    public static final String PLP = "plp";
    public static final String BEST100 = "best100";
    /**
     * Values mix camelCase, snake_case and other spellings, as in brandShop here and MyCoupang
     * below, so any comparison with them must match case exactly.
     */
    public static final String BRAND_SHOP = "brandShop";
    public static final String RECENTLY_VIEWED = "recently_viewed";
    public static final String TODAY_RECOMMEND = "today_recommend";
    public static final String LIVE_STREAM = "live_stream";
    public static final String MY_COUPANG = "MyCoupang";
    public static final String CART_REMINDER = "cart_reminder";
    public static final String SEARCH = "search";
    public static final String REVIEW = "review";
    public static final String SELLER_REVIEW = "seller_review";
    public static final String CATEGORY_HOME = "category_home";
    public static final String SELLER_STORE = "sellerstore";
    /**
     * Here, in the next line and in CART_RECOMMENDATION the constant name differs from its value;
     * code that logs or compares these sees only the value.
     */
    public static final String SELLER_COLLECTION_DETAIL = "sellercdp";
    public static final String CART_SUBSTITUTE_BAR = "cart_oos_substitutes_reco";
    public static final String MARKETING = "marketing";
    public static final String OTHERS = "others";
    public static final String SUBSCRIBE = "subscribe";
    public static final String FBI = "fbi";
    public static final String WISH = "wish";
    public static final String SRPMERCHAN = "srpmerchwidget";
    public static final String SCP = "scp";
    public static final String CART_RECOMMENDATION = "rocket_fresh_recommendation";
    public static final String SHARE = "share";
    public static final String RECOMMENDATION = "recommendation";

    /*
     * pv page view
     * tr TR tracking
     */
    public static final String TR_WEB_HELP_FAQ = "/help_faq";
    /**
     * Most TR_ and PV_ values are paths that start with a slash; the parameter-key constants are
     * the exceptions.
     */
    public static final String TR_WEB_HELP_QNA = "/help_qna";
    public static final String TR_WEB_HELP_CALL = "/help_call";
    public static final String TR_WEB_HELP_NEWS = "/help_news";
    public static final String TR_WEB_HELP_SELLER_ASK = "/help_seller_ask";
    public static final String TR_WEB_MYCOUPANG_CANCEL = "/mycoupang_cancel";
    public static final String TR_WEB_MYCOUPANG_BUYLIST = "/mycoupang_buylist";
    public static final String TR_MYCOUPANG_RECENTLY = "mycoupang_recently";
    public static final String TR_SELLER_ASK_PAGE = "/seller_ask_page";
    public static final String TR_SIGN_UP_COMPLETE = "/sign_up_complete";
    public static final String TR_WEB_SIGN_UP = "/sign_up";
    public static final String PV_BRAND_SHOP = "/brand_shop";
    public static final String TR_WEB_EVENT_PAGE = "/event_page";
    public static final String TR_WEB_MYCOUPANG_ENCORE = "/mycoupang_encore";
    public static final String TR_WEB_MYCOUPANG_COUPANG_CLUB = "/mycoupang_coupang_club";
    public static final String TR_WEB_MYCOUPANG_SUBSCRIPTION_ADMIN = "/mycoupang_subscription_admin";
    public static final String TR_WEB_MYCOUPANG_BENEFIT = "/mycoupang_benefit";
    public static final String PV_PDP = "/pdp";
    public static final String TR_COMPARE_IMAGE = "/compare_image";
    /**
     * TR_KEY_CAMPAIGN_ID, TR_KEY_CURRENT_VIEW and TR_PAGE_VIEW_ID are parameter keys rather than
     * paths, so they have no leading slash.
     */
    public static final String TR_KEY_CAMPAIGN_ID = "campaignId";
    public static final String TR_SEARCH_LIST = "/search_list";
    public static final String TR_COLLECTION_LIST_PAGE = "/collection_list_page";
    public static final String TR_MARKETING_CONSENT_POPUP = "/marketing_consent_popup";
    /**
     * Holds the same string as CART, so the two are interchangeable wherever only the value is
     * compared.
     */
    public static final String TR_CART = "cart";

    public static final String TR_THEME_CATEGORY_MENU = "/theme_category_menu";

    public static final String TR_VFP_LIST_PAGE = "/vfp_list_page";
    public static final String TR_PRODUCT_DETAIL_IMAGE_PAGE = "/product_detail_image_page";
    public static final String TR_LOGIN = "/login";
    public static final String TR_INTRO = "/intro";
    public static final String TR_RENTAL_CAR_SEARCH_LIST = "/rental_car_search_list";
    public static final String TR_HOME_FBI = "/home_fbi";
    public static final String TR_PURCHASE_ISP = "/purchase_isp";
    public static final String TR_RENTAL_CAR_LIST_SEARCH_FORM = "/rental_car_list_search_form";
    public static final String TR_KEY_CURRENT_VIEW = "currentView";
    public static final String TR_CATEGORY_MENU = "/category_menu";
    public static final String TR_MYCOUPANG_WISH = "/mycoupang_wish";
    public static final String TR_CATEGORY_HOME = "/category_home";
    public static final String TR_RPAY_CAMERA_SCAN = "/rpay_camera_scan";
    public static final String TR_SEARCH_MLT = "/search_mlt";
    public static final String TR_SHOW_UPDATE_POPUP = "/show_update_popup";

    public static final String TR_OPEN_SCP = "/open_scp";

    public static final String TR_FAVORITE_BEST_CATEGORY_SETUP = "/favorite_best_category_setup";

    public static final String TR_WEB_VIEW = "/web_view";
    public static final String TR_MORE_COLLECTION = "/more_collection";

    public static final String TR_MYCOUPANG_REVIEW = "/mycoupang_review";
    public static final String TR_SELLER_REVIEW = "/seller_review";
    public static final String TR_PAGE_VIEW_ID = "pvId";
    public static final String TR_PURCHASE_DONE = "/purchase_done";

    public static final String TR_RENTAL_CAR_SEARCH_BRIDGE = "/rental_car_search_bridge";

    // Travel
    public static final String TR_TRAVEL_BOOKING_HOTEL_LIST = "/travel_booking_hotel_list";
    public static final String TR_TRAVEL_BOOKING_DETAIL = "/travel_booking_detail";
    public static final String TR_TRAVEL_BOOKING_ROOM_LIST = "/travel_booking_room_list";
    public static final String TR_TRAVEL_BOOKING_REVIEW_LIST = "/travel_booking_review_list";
    public static final String TR_TRAVEL_BOOKING_DESCRIPTION = "/travel_booking_description";
    public static final String TR_TRAVEL_BOOKING_INQUIRY = "/travel_booking_inquiry";
    public static final String TR_TRAVEL_BOOKING_DETAIL_MAIN_IMAGE_LIST = "/travel_booking_detail_main_image_list";
    public static final String TR_TRAVEL_BOOKING_DETAIL_DESCRIPTION = "/travel_booking_detail_description";

    /**
     * A lint-checked set of allowed values: with SOURCE retention the annotation is dropped at
     * compile time, so it constrains callers only through static analysis and enforces nothing at
     * run time; no TR_ or PV_ constant is in it.
     */
    @StringDef({
            HOME,
            CART,
            SDP_RECOMMENDATION_BAR,
            CART_BUY_LATER_POPUP,
            PLP,
            BEST100,
            BRAND_SHOP,
            RECENTLY_VIEWED,
            TODAY_RECOMMEND,
            LIVE_STREAM,
            MY_COUPANG,
            CART_REMINDER,
            SEARCH,
            REVIEW,
            SELLER_REVIEW,
            CATEGORY_HOME,
            SELLER_STORE,
            SELLER_COLLECTION_DETAIL,
            CART_SUBSTITUTE_BAR,
            MARKETING,
            OTHERS,
            SUBSCRIBE,
            FBI,
            WISH,
            SRPMERCHAN,
            SCP,
            CART_RECOMMENDATION,
            SHARE,
            RECOMMENDATION})
    @Retention(RetentionPolicy.SOURCE)
    public @interface SourceType {
    }

    /**
     * All three start empty rather than null, so their getters return a non-null String until a
     * setter stores null.
     */
    private String currentUrl = "";
    private String previousUrl = "";
    private String referrerPath = "";

    /**
     * Null means no pending URL, which is exactly what hasPendingUrl tests.
     */
    @Nullable
    private String pendingUrl = null;

    /**
     * The only way to reset the pending URL, because setPendingUrl ignores null.
     */
    public void clearPendingUrl() {
        pendingUrl = null;
    }

    @Nullable
    public String getPendingUrl() {
        return this.pendingUrl;
    }

    public String getPreviousUrl() {
        return this.previousUrl;
    }

    public String getCurrentUrl() {
        return currentUrl;
    }

    public boolean hasPendingUrl() {
        return this.pendingUrl != null;
    }

    /**
     * Null input is ignored and leaves any earlier pending URL in place; clearPendingUrl is what
     * drops it.
     */
    public void setPendingUrl(@Nullable String pendingUrl) {
        if (pendingUrl == null) return;
        this.pendingUrl = pendingUrl;
    }

    /**
     * Public entry point for URL changes; all filtering happens in updateCurrentUrl.
     */
    public void onUrlChanged(String url) {
        updateCurrentUrl(url);
    }

    public void onCategoryUrl(String categoryUrl) {
        String[] splitResult = categoryUrl.split("\\?");

        String catgoryCode = splitResult.length > 1 ? "/categories?" + splitResult[1] : "/categories";
        onUrlChanged(catgoryCode);
    }

    /**
     * Stores url as current unless it equals the stored URL, is null, or contains "tti-logger"; a
     * null stored value counts as "" for the comparison. The equality test comes first, but it
     * returns false for a null url, so a null url still stops at the explicit null check.
     */
    private void updateCurrentUrl(String url) {
        String currentUrl = getCurrentUrl() == null ? "" : getCurrentUrl();
        if(currentUrl.equals(url)) return;
        if(url == null) return;
        if(url.contains("tti-logger")) return;

        setCurrentUrl(url);
    }

    public void setReferrerPath(String referrerPath) {
        this.referrerPath = referrerPath;
    }

    /**
     * The only writer of previousUrl; neither onUrlChanged nor onCategoryUrl moves the old current
     * URL here.
     */
    public void setPreviousUrl(String previousUrl) {
        this.previousUrl = previousUrl;
    }

    /**
     * Stores any value as given, bypassing the duplicate, null and tti-logger checks that
     * onUrlChanged applies.
     */
    public void setCurrentUrl(String currentUrl) {
        this.currentUrl = currentUrl;
    }

    public String getReferrerPath() {
        return this.referrerPath;
    }
}
