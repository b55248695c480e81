/*
 * Query parameter names read from or written to live scheme links; each constant is the exact key
 * text, so case and style must match, as in widgetType versus banner_id.
 */
package com.telvilia.mobile.domain.livestream.player;

import org.jetbrains.annotations.NotNull;

@SuppressWarnings("unused")
public final class LiveSchemeConstants {

    @NotNull
    public static final LiveSchemeConstants INSTANCE = new LiveSchemeConstants();
    @NotNull
    public static final String QUERY_PUSH = "push";
    @NotNull
    public static final String QUERY_KS = "ks";
    @NotNull
    public static final String QUERY_LIVE_CATEGORY = "category";
    @NotNull
    public static final String QUERY_WIDGET_TYPE = "widgetType";
    @NotNull
    public static final String QUERY_BANNER_ID = "banner_id";
    @NotNull
    public static final String QUERY_INVITE_CODE = "inviteCode";

    @NotNull
    public static final String QUERY_TAG = "tag";

    /**
     * Kept beside the query keys without the QUERY_ prefix; its key text is override.
     */
    @NotNull
    public static final String OVERRIDE = "override";
    @NotNull
    public static final String QUERY_TR_AID = "trAid";
    @NotNull
    public static final String QUERY_TR_CID = "trCid";

    private LiveSchemeConstants(){}
}
