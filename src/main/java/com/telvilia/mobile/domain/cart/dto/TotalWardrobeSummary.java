/*
 * Holds the display parts of a wardrobe total: a prefix icon and title, price and message text
 * lists, all nullable, with plain getters and setters. The price is held as display text, so no
 * arithmetic or formatting happens here.
 */
package com.telvilia.mobile.domain.cart.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class TotalWardrobeSummary implements VO {
    @Nullable private List<TextAttributeVO> messageText;
    @Nullable private ImageVO prefixIcon;
    @Nullable private List<TextAttributeVO> priceText;
    @Nullable private List<TextAttributeVO> titleText;

    @Nullable
    public List<TextAttributeVO> getMessageText() {
        return messageText;
    }

    @Nullable
    public ImageVO getPrefixIcon() {
        return prefixIcon;
    }

    @Nullable
    public List<TextAttributeVO> getPriceText() {
        return priceText;
    }

    @Nullable
    public List<TextAttributeVO> getTitleText() {
        return titleText;
    }

    /**
     * Keeps the caller's list reference, not a copy, so later edits to that list show through
     * getMessageText; the other setters behave the same way.
     */
    public void setMessageText(@Nullable List<TextAttributeVO> messageText) {
        this.messageText = messageText;
    }

    public void setPrefixIcon(@Nullable ImageVO prefixIcon) {
        this.prefixIcon = prefixIcon;
    }

    public void setPriceText(@Nullable List<TextAttributeVO> priceText) {
        this.priceText = priceText;
    }

    public void setTitleText(@Nullable List<TextAttributeVO> titleText) {
        this.titleText = titleText;
    }
}
