/*
 * Enumerates user-action labels, each bound to a fixed string that getValue returns. The string is
 * usually the constant name in lower camel case, but it is not always derivable from it.
 * Enum.valueOf matches constant names such as MAP_VIEW, never strings such as mapView. Turning a
 * string back into a constant therefore needs a scan over values() comparing getValue.
 */
package com.telvilia.mobile.domain.travel.util.logger;

public enum Feature {

    //Common(일반)
    NONE("none"), IMAGE("image"), EXPAND("expand"), QUANTITY("quantity"), DIRECT_PURCHASE("directPurchase"),
    CANCEL_PURCHASE("cancelPurchase"), FACILITY("facility"), WISH("wish"), DATE("date"), CHANGE_DATE("changeDate"),
    CHANGE_DATE_IN_CALENDAR("changeDateInCalendar"), PERSON("person"), REVIEW("review"), SHARE("share"),
    ROOM_SELECTION("roomSelection"), LOCATION("location"), LOCATION_MORE("locationMore"),
    CONTENTS_MORE("contentsMore"), FOLD("fold"), NEAR_ITEM("nearItem"), NEAR_LIST_EXPAND("nearListExpand"),
    NEAR_LIST_FOLD("nearListFold"), SOLD_OUT_DETAIL("soldOutDetail"),
    RATE_CATEGORY_ITEM("rateCategoryItem"), RATE_CATEGORY_DETAIL("rateCategoryDetail"),
    BACK("back"), ITEM("item"), UNIVERSAL_SEARCH("universalSearch"),
    MAP_VIEW("mapView"), KEYWORD("keyword"), SORT("sort"),
    FILTER("filter"), MOVE_TOP("moveTop"), LIST_VIEW("listView"),
    REFRESH("refresh"), PIN("pin"), CARD("card"),
    CARD_SWIPE("cardSwipe"), INDEX("index"), CLOSE("close"),
    CURRENT_LOCATION("currentLocation"), USER_KEYWORD("userKeyword"), RECENTLY_KEYWORD("recentlyKeyword"),
    /**
     * The name and the string diverge here: RECENT_KEYWORD_MENU_DELETE_EACH returns
     * recentlyKeywordMenuDeleteEach, and the ALL variant follows the same pattern. Code must not
     * rebuild these strings from the constant names.
     */
    RECENTLY_KEYWORD_DELETE("recentlyKeywordDelete"), RECENT_KEYWORD_MENU_DELETE_EACH("recentlyKeywordMenuDeleteEach"), RECENT_KEYWORD_MENU_DELETE_ALL("recentlyKeywordMenuDeleteAll"),
    KEYWORD_DELETE("keywordDelete"), AUTOCOMPLETE_LOCATION("autocompleteLocation"), AUTOCOMPLETE_PRODUCT("autocompleteProduct"),
    SWIPE("swipe"), RESET("reset"), CART("cart"),
    CONTENTS("contents"), CONDITION("condition"), INQUIRY("inquiry"),
    GO_OTHER_PRODUCT("goOtherProduct"), CAROUSEL_ITEM("carouselItem"), CATEGORY("category"),
    DYNAMIC_DISCOUNT("dynamicDiscount"), WOW_PRICE_MARK("wowPriceMark"), TRAVEL_SCHEDULER("travelScheduler"),
    /**
     * Acronyms stay uppercase inside the strings, as in selectVI, removeVI and openVIList.
     */
    PRICE_CALENDAR("priceCalendar"), FLOATING_MAP("floatingMap"), SELECT_VI("selectVI"), REMOVE_VI("removeVI"),
    OPEN_CALENDAR("openCalendar"), OPEN_VI_LIST("openVIList"), ADD_QUANTITY("addQuantity"), SUBTRACT_QUANTITY("subtractQuantity"),
    CHANGE_CONFIRM("changeConfirm"), CANCEL("cancel"), SEARCH_MESSAGE_LINK("searchMessageLink"), SIMPLE_KEYWORD("simpleKeyword"),
    /**
     * PICKUP_DATE_DATE_TIME returns pickUpDateTime, another string that cannot be derived from its
     * constant name.
     */
    SUB_CATEGORY("subCategory"), PICKUP_DATE_DATE_TIME("pickUpDateTime"), DROP_OFF_DATE_TIME("dropOffDateTime"),
    SEARCH_BUTTON("searchButton"), CATEGORY_CHIP_CLOSE("categoryChipClose"), BEST_KEYWORD_SEARCH("bestKeywordSearch"),
    MY_LOCATION("myLocation"), OTHER_SELLER("otherSeller"), PRODUCT_SELECTION("productSelection"), REGION("region"),
    GOLDEN_TRIP_BUTTON("goldenTripButton"), WOW_CASHBACK_REGISTRATION("wowCashBackRegistration"), REVIEW_ALL("reviewAll"),
    BEST_REVIEW("bestReview"), COUPANG_BEST_REVIEW_TAB("coupangBestReviewTab"), AGODA_BEST_REVIEW_TAB("agodaBestReviewTab"),
    AGODA_BEST_REVIEW("agodaBestReview"), UNIT_PRICE("unitPrice"), PROMOTIONS("promotions"), URGENCY_MESSAGES("urgencyMessages"), TRAVEL_RESERVATION("travelReservation");

    /**
     * Set only by the constructor, so each constant keeps the string written in its declaration.
     */
    private String value;

    Feature(String value) {
        this.value = value;
    }

    /**
     * Returns that string as stored. Several strings, such as filter, category and selectVI, also
     * occur in Area, so only the enum type tells them apart.
     */
    public String getValue() {
        return value;
    }
}
