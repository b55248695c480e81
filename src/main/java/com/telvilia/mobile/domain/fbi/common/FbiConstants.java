/*
 * Holds the string constants the list screen shares: the relative API path the list is requested
 * from, the keys under which launch extras are stored (title, load URL, OOS flags, container
 * source, content type, feed id, page name, extra parameters), and a TTI type name.
 */
package com.telvilia.mobile.domain.fbi.common;

public final class FbiConstants {
    public static final String MAPI_FBI_LIST = "/modular/v1/endpoints/1257173/frequent-bought-item/list";

    public static final String EXTRA_TITLE  = "title";
    public static final String EXTRA_LOAD_URL = "loadUrl";
    public static final String EXTRA_SHOW_PRODUCT_ONLY = "showProductOnly";
    /**
     * Keys are matched case-sensitively, and this value starts with an upper-case letter, so the
     * code that writes the extra and the code that reads it should both use this constant.
     */
    public static final String EXTRA_REMOVE_OOS = "RemoveOos";
    public static final String EXTRA_REMOVE_OOS_ITEM = "removeOosItem";
    public static final String EXTRA_CONTAINER_SOURCETYPE = "sourceType";
    public static final String EXTRA_CONTAINER_CONTENT_TYPE = "contentType";
    public static final String EXTRA_CONTAINER_FEED_ID = "feedId";
    public static final String EXTRA_CONTAINER_PAGE_NAME = "pageName";
    public static final String EXTRA_CONTAINER_ROCKET_FRESH = "isRocketFresh";
    public static final String EXTRA_EXTRA_PARAMETERS = "extraParameters";

    public static final String TTI_TYPE_MY_COUPANG_FBI = "myCoupangFbi";
}
