/*
 * Holds the text and price for an extra handlebar item: labels for a left and a right button, a
 * help link tied to the right button, and a price in two forms, as styled text runs and as a
 * PriceExpressionDTO. All five fields are nullable and start null. They are read and written only
 * through plain accessors.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class SdpHandlebarExtraItemVO implements VO {
    @Nullable
    private String leftButtonLabel;
    @Nullable
    private String rightButtonLabel;
    @Nullable
    private String rightButtonHelpLink;
    /**
     * The two price forms are stored side by side and nothing keeps them in sync: setting one
     * leaves the other unchanged.
     */
    @Nullable
    private List<TextAttributeVO> price;
    @Nullable
    private PriceExpressionDTO handleBarPrice;


    public SdpHandlebarExtraItemVO() {
    }

    @Nullable
    public PriceExpressionDTO getHandleBarPrice() {
        return handleBarPrice;
    }

    @Nullable
    public String getLeftButtonLabel() {
        return leftButtonLabel;
    }

    @Nullable
    public List<TextAttributeVO> getPrice() {
        return price;
    }

    @Nullable
    public String getRightButtonHelpLink() {
        return rightButtonHelpLink;
    }

    @Nullable
    public String getRightButtonLabel() {
        return rightButtonLabel;
    }

    public void setHandleBarPrice(@Nullable PriceExpressionDTO handleBarPrice) {
        this.handleBarPrice = handleBarPrice;
    }

    public void setLeftButtonLabel(@Nullable String leftButtonLabel) {
        this.leftButtonLabel = leftButtonLabel;
    }

    public void setPrice(@Nullable List<TextAttributeVO> price) {
        this.price = price;
    }

    public void setRightButtonHelpLink(@Nullable String rightButtonHelpLink) {
        this.rightButtonHelpLink = rightButtonHelpLink;
    }

    public void setRightButtonLabel(@Nullable String rightButtonLabel) {
        this.rightButtonLabel = rightButtonLabel;
    }
}
