/*
 * Holds view settings as public string fields. Six constants are grouped by name into style values
 * (HIDE, NORMAL, GRAY) and action values (CHECKOUT, HANDLEBAR, REDIRECT).
 */
package com.telvilia.mobile.domain.sdp.common.model.dto;

import com.telvilia.mobile.foundation.dto.DTO;

public class SdpViewConfig implements DTO {
    public static final String BOTTOM_BUTTON_STYLE_HIDE = "HIDE";
    public static final String BOTTOM_BUTTON_STYLE_NORMAL = "NORMAL";
    public static final String BOTTOM_BUTTON_STYLE_GRAY = "GRAY";
    public static final String BOTTOM_BUTTON_ACTION_CHECKOUT = "CHECKOUT";
    public static final String BOTTOM_BUTTON_ACTION_HANDLEBAR = "HANDLEBAR";
    public static final String BOTTOM_BUTTON_ACTION_REDIRECT = "REDIRECT";

    /**
     * Plain strings, so nothing here limits style or action to the constants above; clickable,
     * showFavorite and showSubscribe are strings too, not booleans.
     */
    public String style;         // raw data
    public String action;        // raw data
    public String title;
    public String scheme;
    public String clickable;
    public String showFavorite;
    public String showSubscribe;
}
