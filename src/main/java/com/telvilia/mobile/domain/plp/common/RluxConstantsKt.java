/*
 * String constants for the RLUX screens: a tab header and home page identifier, a list page name,
 * the tabId and sourceType parameter names, a back-button click event name, and two shared
 * preference keys for tab state.
 */
package com.telvilia.mobile.domain.plp.common;

import org.jetbrains.annotations.NotNull;

public final class RluxConstantsKt {

    @NotNull
    public static final String RLUX_TAB_HEADER = "RLUX_TAB_HEADER";

    @NotNull
    public static final String RLUX_HOME_PAGE = "RLUX_HOME";

    @NotNull
    public static final String RLUX_LIST_PAGE_NAME = "list";

    @NotNull
    public static final String RLUX_PARAM_TAB_ID = "tabId";

    @NotNull
    public static final String RLUX_PARAM_SOURCE_TYPE = "sourceType";

    @NotNull
    public static final String RLUX_BACK_BUTTON_EVENT_NAME = "click_top_gnb_back";

    @NotNull
    public static final String RLUX_SP_SELECTED_TAB_KEY = "rlux_sp_selected_tab_key";

    @NotNull
    public static final String RLUX_SP_RED_DOT_KEY = "rlux_sp_red_dot_key_";
}
