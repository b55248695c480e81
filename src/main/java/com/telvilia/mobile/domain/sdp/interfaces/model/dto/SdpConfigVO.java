/*
 * Reads page-level style settings and turns two string fields into boolean checks: sdpStyle
 * decides isBundleAttributeProduct, and optionStyle decides the button, list and combined
 * flexible-option checks. The class has no setters, so every value is whatever the fields hold
 * after construction, and nativeCheckout defaults to false.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.foundation.dto.DTO;

public class SdpConfigVO implements DTO {
    private static final String OPTION_STYLE_BUTTON_STYLE = "BUTTON_STYLE";
    private static final String OPTION_STYLE_LIST_STYLE = "LIST_STYLE";
    private static final String STYLE_LOCKED_PHONE = "LOCKED_PHONE";

    @Nullable
    private String sdpStyle;
    @Nullable
    private String optionStyle;
    @Nullable
    private HandlerBarOptionFilterGroupVO optionFilter;
    @Nullable
    private String optionDefaultName;
    @Nullable
    private LoggingVO optionFilterLogging;

    private boolean nativeCheckout = false;

    @Nullable
    public String getOptionDefaultName() {
        return optionDefaultName;
    }

    @Nullable
    public HandlerBarOptionFilterGroupVO getOptionFilter() {
        return optionFilter;
    }

    @Nullable
    public LoggingVO getOptionFilterLogging() {
        return optionFilterLogging;
    }

    public boolean isBundleAttributeProduct() {
        return STYLE_LOCKED_PHONE.equals(sdpStyle);
    }

    public boolean isFlexOptionListStyle() {
        return OPTION_STYLE_LIST_STYLE.equals(optionStyle);
    }

    public boolean isFlexOptionButtonStyle() {
        return OPTION_STYLE_BUTTON_STYLE.equals(optionStyle);
    }

    public boolean isFlexibleOption() {
        // Because optionStyle holds a single string, at most one of the two checks can be true; a
        // null or any other value, for example "GRID", makes all three false, and the
        // literal-first equals keeps null from throwing.
        return isFlexOptionButtonStyle() || isFlexOptionListStyle();
    }

    public boolean isNativeCheckout() {
        return nativeCheckout;
    }
}
