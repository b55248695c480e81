/*
 * Groups travel string and number constants into nested classes by use: general values, a web
 * event name, action values, deep-link scheme query keys, server request query keys, page names,
 * activity request codes and intent extra keys. The nested classes are inner classes, but their
 * fields are compile-time constants, so they are read as
 * TravelCommonConstants.SchemeQueryKey.ITEM_ID with no instance. Scheme keys and request keys
 * often share text, such as "checkIn" or "itemId", but not always: a scheme's startDate may map to
 * a request's checkInDate. Each value must be checked rather than assumed from the name.
 */
package com.telvilia.mobile.domain.travel.common.constant;

public final class TravelCommonConstants {

    public class Etc {
        /**
         * The spaces on both sides are part of the divider, so a start and end date joined with it
         * read "start - end".
         */
        public static final String DATE_DIVIDER = " - ";
        /**
         * 24 * 3600 is computed in int (86,400). The trailing L makes the last multiplication
         * long, giving 86,400,000L, the same value as the int ONE_DAY_MILLISECONDS in
         * TravelBookingConstants. Multiplying this by a day count stays in long and does not
         * overflow.
         */
        public static final long ONE_DAY_MILLISECONDS = 1 * 24 * 3600 * 1000L;
    }

    public class WebEvent {
        /**
         * An event name exchanged with web content to ask for a page refresh. Both sides must use
         * this exact string.
         */
        public static final String REFRESH_PAGE = "travel.refresh";
    }

    public class ActionValue {
        /**
         * Action values are compared by exact string, so the camel case matters.
         */
        public static final String IDP_TRIGGER = "idpTrigger";
        public static final String LOADING = "loading";
        public static final String SELECTOR_TRIGGER = "selectorTrigger";
    }

    public class SchemeQueryKey {
        /**
         * "trAid" and "trCid" (TRCID below) differ only in one letter and keep mixed case. Scheme
         * lookups are case-sensitive, so "traid" would not match.
         */
        public static final String TRAID = "trAid";
        public static final String TYPE = "type";
        public static final String FILTER = "filter";
        public static final String ITEM_ID = "itemId";
        public static final String START_DATE = "startDate";
        public static final String END_DATE = "endDate";
        public static final String START_TIME = "startTime";
        public static final String END_TIME = "endTime";
        /**
         * CHECK_IN and CHECK_OUT have the same text as RequestQueryKey.CHECK_IN and CHECK_OUT. By
         * contrast, START_DATE and END_DATE differ from RequestQueryKey's CHECK_IN_DATE and
         * CHECK_OUT_DATE.
         */
        public static final String CHECK_IN = "checkIn";
        public static final String CHECK_OUT = "checkOut";
        public static final String NUMBER_OF_ROOMS = "numberOfRooms";
        public static final String NUMBER_OF_ADULTS = "numberOfAdults";
        public static final String CHILDREN_AGES = "childrenAges";
        public static final String KEYWORD = "keyword";
        public static final String SOURCE_TYPE = "sourceType";
        public static final String SUB_SOURCE_TYPE = "subSourceType";
        public static final String OSP_LINK_URL = "ospLinkUrl";
        public static final String TRCID = "trCid";
        public static final String PRODUCT_ID = "productId";
        public static final String VENDOR_ITEM_ID = "vendorItemId";
        public static final String RATE_CATEGORY_ID = "rateCategoryId";
        public static final String PRODUCT_TYPE = "productType";
        public static final String DISPLAY_CATEGORY_CODE = "displayCategoryCode";
        /**
         * The key is spelled "ignoreLookUp" with a capital U, and links must use that exact text.
         */
        public static final String IGNORE_LOOKUP = "ignoreLookUp";
        public static final String TRAVEL_OPERATION = "travelOperation";
        public static final String SHOW_CALENDAR = "showCalendar";
        public static final String PERIOD = "period";
        public static final String START = "start";
        public static final String LINK_CODE = "linkCode";
        public static final String DATE_SEARCH_TYPE = "dateSearchType";
        public static final String ADULTS = "adults";
        public static final String CHANNEL = "channel";
        public static final String SEARCH_GROUP_ID = "searchGroupId";
        public static final String SEARCH_ID = "searchId";
        public static final String PRODUCT_DETAIL_TYPES = "productDetailTypes";
        public static final String IDP_URL = "idpUrl";
        public static final String IDP_PRICE_URL = "idpPriceUrl";
        public static final String RESERVE_URL = "reserveUrl";
        public static final String RESERVATION_ID = "reservationId";
        public static final String VENDOR_ITEM_PACKAGE_ID = "vendorItemPackageId";
        public static final String PAGE_TYPE = "pageType";
        public static final String OMS_PAGE_ID = "omsPageId";
        public static final String PAGE = "page";
        public static final String RESERVATION_TYPE = "reservationType";
        public static final String REGION_ID = "regionId";
        public static final String BLOCK_ID = "blockId";
        public static final String CATEGORY_ID = "categoryId";
    }

    /**
     * Keys for parameters sent to the server. Some share text with SchemeQueryKey, so a value read
     * from a link can be forwarded unchanged under the same key.
     */
    public class RequestQueryKey {
        public static final String ITEM_ID = "itemId";
        public static final String KEYWORD = "keyword";
        public static final String CHANNEL = "channel";
        public static final String PRODUCT_ID = "productId";
        public static final String VENDOR_ITEM_ID = "vendorItemId";
        public static final String CHECK_IN_TIME = "checkInTime";
        public static final String CHECK_OUT_TIME = "checkOutTime";
        public static final String CHECK_IN_DATE = "checkInDate";
        public static final String CHECK_OUT_DATE = "checkOutDate";
        public static final String START_TIME = "startTime";
        public static final String END_TIME = "endTime";
        public static final String START_DATE = "startDate";
        public static final String END_DATE = "endDate";
        public static final String CHECK_IN = "checkIn";
        public static final String CHECK_OUT = "checkOut";
        public static final String DISPLAY_CATEGORY_CODE = "displayCategoryCode";
        public static final String PRODUCT_TYPE = "productType";
        /**
         * The wire key is "wowDiscountRateValue", not the constant's longer name. Any server-side
         * match uses the string.
         */
        public static final String WOW_DISCOUNTED_RATE_VALUE = "wowDiscountRateValue";
        public static final String VENDOR_ITEM_PACKAGE_ID = "vendorItemPackageId";
        public static final String QUANTITY = "quantity";
        public static final String TOTAL_SALES_PRICE = "totalSalesPrice";
        public static final String TOTAL_DISCOUNTED_PRICE = "totalDiscountedPrice";
        public static final String NUMBER_OF_ADULTS = "numberOfAdults";
        public static final String PERIOD_ID = "periodId";
        public static final String DAYS = "days";
        public static final String NUMBER_OF_ROOMS = "numberOfRooms";
        /**
         * The constant name is shorter than its value, "reservationPropertyAppRequests". Only the
         * string is sent.
         */
        public static final String RESERVATION_REQUESTS = "reservationPropertyAppRequests";
        public static final String TRAVEL_SEARCH_TYPE = "travelSearchType";
        public static final String PERIOD_IDS = "periodIds";
        public static final String LINK_CODE = "linkCode";
        public static final String APPLIED_FILTERS = "appliedFilters";
        public static final String SEARCH_ID = "searchId";
        public static final String BLOCK_ID = "blockId";
        public static final String INSURANCE_CODES = "insuranceCodes";
        public static final String RESERVATION_ID = "reservationId";
        public static final String ACTION = "action";
        public static final String SID = "sid";
        public static final String PRODUCT_DETAIL_TYPES = "productDetailTypes";
        public static final String LNG = "lng";
        public static final String LAT = "lat";
        public static final String RESERVATION_TYPE = "reservationType";
        public static final String CATEGORY_ID = "categoryId";
        public static final String SEARCH_GROUP_ID = "searchGroupId";
        public static final String DATE_SEARCH_TYPE = "dateSearchType";
        public static final String CHILDREN_AGES = "childrenAges";
        public static final String RATE_CATEGORY_ID = "rateCategoryId";
        public static final String PAGE = "page";
    }

    /**
     * Names for screen types, compared by string when a page is chosen or logged.
     */
    public class PageValue {
        public static final String LIST = "list";
        public static final String DETAIL = "detail";
        public static final String ITEM_DETAIL = "itemDetail";
        public static final String OPTION_HANDLER = "optionHandler";
        public static final String BOTTOM_SHEET_WEBVIEW = "bottomSheetWebView";
        public static final String LIST_SEARCH_INPUT = "listSearchInput";
        public static final String GATEWAY = "gateway";
    }

    /**
     * Codes 100 to 900 in steps of 100 are unique within this class. TravelBookingConstants uses
     * 100, 300, 400, 500 and 600 with other meanings, so a screen that receives results should
     * draw codes from one set.
     */
    public class RequestCode {
        public static final int KEYWORD_INPUT_RESULT = 100;
        public static final int KEYWORD_SUB_INPUT_RESULT = 200;
        public static final int ADULT_CHILDREN_DIALOG_RESULT = 300;
        public static final int CALENDAR_DIALOG_RESULT = 400;
        public static final int RESERVATION_LOGIN = 500;
        public static final int TRAVEL_LIST_MAP_RESULT = 600;
        public static final int TRAVEL_ITEM_DETAIL_RESULT = 700;
        public static final int TRAVEL_OPTION_HANDLER_RESULT = 800;
        public static final int TRAVEL_OTHER_SELLER_RESULT = 900;
    }

    /**
     * Intent extra keys are upper-case strings. PRODUCT_ID has the same text as
     * TravelBookingConstants.EXTRA_PRODUCT_ID, so both read and write the same extra.
     */
    public class Extra {
        public static final String SHOW_ALL_DATE_BUTTON = "SHOW_ALL_DATE_BUTTON";
        public static final String FINISH_ACTIVITY = "FINISH_ACTIVITY";
        public static final String DIMMED_DIALOG = "DIMMED_DIALOG";
        public static final String ADULT_CHILD_DATA = "ADULT_CHILD_DATA";
        public static final String SOURCE = "SOURCE";
        public static final String SELECTED_OPTION_NODE = "SELECTED_OPTION_NODE";
        public static final String HAS_SELECTED_OPTION = "HAS_SELECTED_OPTION";
        public static final String PRODUCT_NAME = "PRODUCT_NAME";
        public static final String PRODUCT_ID = "PRODUCT_ID";
        public static final String PRODUCT_TYPE = "PRODUCT_TYPE";
        public static final String LOG_DATA_INFO = "LOG_DATA_INFO";
        public static final String MAP_DATA = "MAP_DATA";
        public static final String SELECTED_RESULT = "SELECTED_RESULT";
        public static final String UPDATE_CONDITION = "UPDATE_CONDITION";
    }
}
