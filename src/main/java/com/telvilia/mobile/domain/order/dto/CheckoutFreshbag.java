/*
 * Describes a fresh-bag block at checkout: badge and shipping images, two separate return-text
 * lists, a text alignment flag, and background and border colors kept as strings. All members are
 * direct getters and setters, so nothing here parses the colors or merges the two text lists.
 */
package com.telvilia.mobile.domain.order.dto;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class CheckoutFreshbag extends Data implements VO {


    private CheckoutImageInfo freshBagBadge;
    private CheckoutImageInfo freshBagShipping;
    /**
     * False by default, so text is not left-aligned unless setTextLeftAlign(true) is called.
     */
    private boolean textLeftAlign;
    private List<TextAttributeVO> freshBagReturnText;
    /**
     * Stored apart from freshBagReturnText; setting one leaves the other as it was.
     */
    private List<TextAttributeVO> freshBagReturnTextGreen;
    /**
     * Both colors are raw strings with no format check, so an unparsable value passes through
     * unchanged to whoever draws the block.
     */
    private String backgroundColor;
    private String borderColor;


    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getBorderColor() {
        return borderColor;
    }

    public CheckoutImageInfo getFreshBagBadge() {
        return freshBagBadge;
    }

    public List<TextAttributeVO> getFreshBagReturnText() {
        return freshBagReturnText;
    }

    public List<TextAttributeVO> getFreshBagReturnTextGreen() {
        return freshBagReturnTextGreen;
    }

    public CheckoutImageInfo getFreshBagShipping() {
        return freshBagShipping;
    }

    public boolean isTextLeftAlign() {
        return textLeftAlign;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setBorderColor(String borderColor) {
        this.borderColor = borderColor;
    }

    public void setFreshBagBadge(CheckoutImageInfo freshBagBadge) {
        this.freshBagBadge = freshBagBadge;
    }

    public void setFreshBagReturnText(List<TextAttributeVO> freshBagReturnText) {
        this.freshBagReturnText = freshBagReturnText;
    }

    public void setFreshBagReturnTextGreen(List<TextAttributeVO> freshBagReturnTextGreen) {
        this.freshBagReturnTextGreen = freshBagReturnTextGreen;
    }

    public void setFreshBagShipping(CheckoutImageInfo freshBagShipping) {
        this.freshBagShipping = freshBagShipping;
    }

    public void setTextLeftAlign(boolean textLeftAlign) {
        this.textLeftAlign = textLeftAlign;
    }
}
