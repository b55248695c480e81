/*
 * Relative URL path fragments for share links, plus one integer request code.
 */
package com.telvilia.mobile.domain.share.common;

public final class ShareConstants {

    /**
     * Ends in a slash, so an identifier is appended directly after it.
     */
    public static final String SHARING_WEB_COUPANG_URL_DETAIL = "/np/products/";

    /** coupang share page link */
    public static final String SHARING_COUPANG_PAGE_URL = "/m/getSharingCoupang.pang?coupangSrl=";

    /**
     * Unlike the two paths above, this and the next two fragments have no leading slash.
     */
    public static final String SHARING_PROMOTION_PAGE_URL_MARKETING = "re/SHAREPROMONUL";

    public static final String SHARING_PLP_PAGE_URL_MARKETING = "re/SHAREPLPNUL";

    public static final String SHARING_CAMPAIGN_PAGE_URL_MARKETING = "re/SHARECAMPNUL";

    public static final int POPUPWEB_SHARE_WITH_OPTION_REQ_CODE = 562;
}
