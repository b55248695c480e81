/*
 * Shared constants for activity-result and permission request codes, string keys, fonts, layout
 * numbers and inbox API paths. The class only declares static final values, so callers read them
 * directly and nothing here holds state.
 */
package com.telvilia.mobile.commonui;

public final class UiConstants {
    /**
     * Request codes passed with an activity launch come back unchanged in onActivityResult, where
     * callers compare them to these values. This group spans 0 to 1230 and is not in ascending
     * order (11 comes after 120), so check every existing value before adding a new one.
     */
    public static final int ACTIVITY_RESULT_GOOGLEPLUS = 0;
    public static final int ACTIVITY_RESULT_ENCORE_LOGIN = 1;

    public static final int ACTIVITY_RESULT_ADULT_LOGIN = 100;
    public static final int ACTIVITY_RESULT_ADULT_AUTH = 102;
    public static final int ACTIVITY_RESULT_PICK_CONTACT = 103;
    public static final int ACTIVITY_RESULT_AFTER_LOGIN = 103;
    public static final int ACTIVITY_RESULT_EVENT_BANNER = 104;
    public static final int ACTIVITY_RESULT_FULL_SCREEN_VIDEO = 105;
    public static final int ACTIVITY_RESULT_CHANGE_ACCOUNT_LOGIN= 107;
    public static final int ACTIVITY_RESULT_SEARCH_RESULT_PAGE = 108;
    public static final int ACTIVITY_RESULT_DELIVERY_ADDRESS_SETTING = 109;
    public static final int ACTIVITY_RESULT_POPUP_FROM_WEBVIEW = 110;
    public static final int ACTIVITY_RESULT_QUICK_VIEW_FROM_WEB_VIEW = 111;
    public static final int ACTIVITY_RESULT_OPEN_WISHLIST_PAGE = 113;
    public static final int ACTIVITY_RESULT_CHECKOUT = 114;
    public static final int ACTIVITY_RESULT_ONE_CLICK_PURCHASE = 120;
    public static final int ACTIVITY_RESULT_PDP_QNA = 11;
    public static final int ACTIVITY_RESULT_MY_COUPANG = 200;
    public static final int ACTIVITY_RESULT_WISH = 300;
    public static final int ACTIVITY_RESULT_STEP_UP_AUTHENTICATION = 1230;

	/* Permission Request code Constants */
    public static final int PERMISSIONS_REQUEST_GALLERY = 0;
    /**
     * Permission codes run from 0 to 5 and overlap the activity codes above. Android delivers them
     * through onRequestPermissionsResult, a separate callback, so within that callback they only
     * need to differ from one another.
     */
    public static final int PERMISSIONS_REQUEST_CAMERA = 1;
    public static final int PERMISSIONS_REQUEST_FACEBOOK = 2;
    public static final int PERMISSIONS_REQUEST_SMS = 3;
    public static final int PERMISSIONS_REQUEST_CONTACT = 4;
    public static final int PERMISSIONS_REQUEST_POST_NOTIFICATION = 5;

	/* Request code Constants */
    public static final int REQUEST_CODE_PICK_IMAGE_FROM_GALLERY = 1001;
    /**
     * The values here are 1001 to 1012, then 1030, 1031, 1040, 10086 and 4001; the last of these
     * carries an ACTIVITY_RESULT name.
     */
    public static final int REQUEST_CODE_PICK_VIDEO_FROM_GALLERY = 1002;
    public static final int REQUEST_CODE_REGISTER_PASSKEY_AFTER_LOGIN = 1003;
    public static final int REQUEST_CODE_REGISTER_PASSKEY = 1004;
    public static final int REQUEST_CODE_REGISTER_BIOMETRIC_AFTER_LOGIN = 1005;
    public static final int REQUEST_CODE_REGISTER_BIOMETRIC = 1006;
    public static final int REQUEST_CODE_BIOMETRIC_LOGIN = 1007;
    public static final int REQUEST_CODE_CONFIRM_DEVICE_CREDENTIAL = 1008;
    public static final int REQUEST_CODE_SHOW_EASY_LOGIN = 1009;
    public static final int REQUEST_CODE_SHOW_AUTO_EASY_LOGIN = 1010;
    public static final int REQUEST_CODE_SHOW_AUTO_EASY_LOGIN_V2 = 1011;
    public static final int REQUEST_CODE_FROM_LINE_OA_NUDGE = 1012;
    public static final int REQUEST_CODE_FOR_FIRST_PURCHASE_LOGIN = 10086;
    public static final int REQUEST_CODE_IMPROVE_AUTO_LOGIN_FAILURE = 1030;
    public static final int REQUEST_CODE_IMPROVE_AUTO_LOGIN_FAILURE_FOR_TOKEN_EXPIRED = 1031;
    public static final int REQUEST_CODE_WRITE_REVIEW = 1040;
    public static final int ACTIVITY_RESULT_SUBSCRIBE_CART_BANNER = 4001;

    /**
     * Each string below equals its constant's name except HEADER_EXTRA, whose value is
     * EXTRA_HEADER_VIEW, so a lookup with the literal "HEADER_EXTRA" would not match it.
     */
    public static final String CONTAINER = "CONTAINER";
    public static final String HEADER = "HEADER";
    public static final String HEADER_EXTRA = "EXTRA_HEADER_VIEW";
    public static final String FOOTER = "FOOTER";
    public static final String CONTENT = "CONTENT";
    public static final String BOTTOM_SHEET = "BOTTOM_SHEET";

    public static final String FILTER = "filter";

    /**
     * The value already ends in a colon, so a keyword is appended directly: "KEYWORD:" plus
     * "shoes" gives "KEYWORD:shoes".
     */
    public static final String KEYWORD = "KEYWORD:";

    /**
     * Starts with & and ends with =, so it suits a URL that already has a query: "/list?x=1" +
     * "&nextPageKey=" + "abc" gives "/list?x=1&nextPageKey=abc". NEXT_PAGE_KEY is the same name
     * without those delimiters.
     */
    public static final String NEXT_PAGE_KEY_PARAM = "&nextPageKey=";
    public static final String NEXT_PAGE_KEY = "nextPageKey";

    public static final int BOTTOM_SHEET_DEFAULT_HEIGHT_OFFSET = 112;
    public static final String COUPANG_FONT_REGULAR = "fonts/Roboto-Regular.ttf";
    public static final String COUPANG_FONT_BOLD = "fonts/Roboto-Bold.ttf";
    public static final int GRID_LAYOUT_SPAN_COUNT = 6;

    public static final int NEXT_REQUEST_ITEM_POSITION_OFFSET = 10;

    /**
     * A ratio of 1.00 means height equals width.
     */
    public static final double SQUARE_IMAGE_ASPECT_RATIO = 1.00d;

    public static final int MAX_PRODUCT_IMAGE_HEIGHT_IN_DP = 225;
    public static final String SEARCH_ID = "SEARCH_ID";
    public static final String SEARCH_KEYWORD = "SEARCH_KEYWORD";

    //inbox(TOS) api constants
    public static final String TOS_INBOX_GET_UNREAD_MESSAGE_COUNT = "/v3/inbox/user/messages/badge/count";
    /**
     * The {messageId} placeholder has the same text as MESSAGE_ID's value, so substituting an id
     * of 42 gives /v3/inbox/user/messages/42/read.
     */
    public static final String TOS_INBOX_UPDATE_READ_MESSAGE = "/v3/inbox/user/messages/{messageId}/read";
    public static final String MESSAGE_ID = "messageId";

}
