/*
 * Nullable value object for a handlebar extra item: a price as text attributes, a structured
 * PriceExpressionDTO price, left and right button labels, and a help link for the right button.
 * Each field is set and read independently. Nothing links price to handleBarPrice, so either, both
 * or neither may be filled.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class SdpHandlebarExtraItemVO implements VO {

    @Nullable
    private List<TextAttributeVO> price;
    @Nullable
    private PriceExpressionDTO handleBarPrice;
    @Nullable
    private String leftButtonLabel;
    @Nullable
    private String rightButtonLabel;
    /**
     * Kept as a raw string: nothing here parses or validates it, so callers must handle null or
     * malformed values.
     */
    @Nullable
    private String rightButtonHelpLink;

    @Nullable
    public List<TextAttributeVO> getPrice() {
        return price;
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
    public String getRightButtonLabel() {
        return rightButtonLabel;
    }

    @Nullable
    public String getRightButtonHelpLink() {
        return rightButtonHelpLink;
    }

    public void setPrice(@Nullable List<TextAttributeVO> price) {
        this.price = price;
    }

    public void setHandleBarPrice(@Nullable PriceExpressionDTO handleBarPrice) {
        this.handleBarPrice = handleBarPrice;
    }

    public void setLeftButtonLabel(@Nullable String leftButtonLabel) {
        this.leftButtonLabel = leftButtonLabel;
    }

    public void setRightButtonLabel(@Nullable String rightButtonLabel) {
        this.rightButtonLabel = rightButtonLabel;
    }

    public void setRightButtonHelpLink(@Nullable String rightButtonHelpLink) {
        this.rightButtonHelpLink = rightButtonHelpLink;
    }
}
