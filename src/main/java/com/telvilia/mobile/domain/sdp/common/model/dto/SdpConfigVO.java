/*
 * Derives product-page configuration flags from style strings: sdpStyle drives the bundle check,
 * and optionStyle chooses which flexible option layout applies. Each check compares a private
 * constant with the field using constant-first equals, so a null or unknown value gives false.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.foundation.dto.DTO;

@SuppressWarnings({"unused", "PMD.TooManyMethods"})
public class SdpConfigVO implements DTO {

    private static final String STYLE_LOCKED_PHONE = "LOCKED_PHONE";
    private static final String OPTION_STYLE_BUTTON_STYLE = "BUTTON_STYLE";
    private static final String OPTION_STYLE_LIST_STYLE = "LIST_STYLE";

    // PMD's singular-field warning is suppressed for optionFilter, which only its getter reads.
    @SuppressWarnings("PMD.SingularField")
    @Nullable private HandlerBarOptionFilterGroupVO optionFilter;
    // Explicitly false, the same as the boolean default.
    private boolean nativeCheckout = false;
    @Nullable private String optionStyle;
    @Nullable private String optionDefaultName;
    @Nullable private String sdpStyle;
    @Nullable private LoggingVO optionFilterLogging;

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

    /**
     * @return 번들 상품 여부
     */
    public boolean isBundleAttributeProduct() {
        return STYLE_LOCKED_PHONE.equals(sdpStyle);
    }

    public boolean isFlexOptionButtonStyle() {
        return OPTION_STYLE_BUTTON_STYLE.equals(optionStyle);
    }

    public boolean isFlexOptionListStyle() {
        return OPTION_STYLE_LIST_STYLE.equals(optionStyle);
    }

    // Example: optionStyle "LIST_STYLE" makes isFlexOptionListStyle and this method true; null or
    // any other string makes all three option checks false.
    public boolean isFlexibleOption() {
        return isFlexOptionButtonStyle() || isFlexOptionListStyle();
    }

    public boolean isNativeCheckout() {
        return nativeCheckout;
    }
}
