/*
 * Holds the JSON key strings used when extracting cart responses as public constants, so readers
 * share one spelling instead of repeating literals.
 */
package com.telvilia.mobile.domain.cart.data.extractor;

public class ExtractorKeys {
    public static final String R_DATA = "rData";
    public static final String PRE_LANDING_CONTEXT = "preLandingContext";
    public static final String CART_ITEM_ID = "cartItemId";
    public static final String CART_ITEM_QUANTITY = "cartItemQuantity";
    public static final String EMPTY_MESSAGE = "emptyMessage";
    public static final String SNACK_BAR_MESSAGE = "snackBarMessage";
    public static final String SHOW_SNACK_BAR_ACTION_BUTTON = "showSnackBarActionButton";
    /**
     * The constant name is shorter than its key: it resolves to consolidatedShippingMessage.
     */
    public static final String SHIPPING_MESSAGE = "consolidatedShippingMessage";
    public static final String CART_ITEM_COUNT = "cartItemCount";
    /**
     * Refer to this key by the constant's own spelling, MAXIMUM_BYE_FOR_PERSON; the JSON value it
     * holds is maximumBuyForPerson.
     */
    public static final String MAXIMUM_BYE_FOR_PERSON = "maximumBuyForPerson";
    public static final String REMAIN_QUANTITY = "remainQuantity";
    public static final String R_CODE = "rCode";
    public static final String TITLE = "title";
    public static final String SID = "sid";
    public static final String R_MESSAGE = "rMessage";
    public static final String NEXT_NATIVE_PAGE = "nextNativePage";
    /**
     * JSON keys are matched case-sensitively, so the trailing capitals in this value must stay
     * exactly as written.
     */
    public static final String KEEP_SHOW_PAC = "keepShowPAC";
    public static final String ENTITY_LIST = "entityList";
    public static final String LAYOUT_MAP = "layoutMap";
    public static final String TOTAL_COUNT = "totalCount";
    public static final String LOGGING = "logging";
}
