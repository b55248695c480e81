/*
 * Holds a tooltip's look and content: background and border color strings, an image, a styled
 * title and subtitle, and a flag for showing the tip arrow. It extends Data, and every accessor
 * only reads or writes its field.
 */
package com.telvilia.mobile.domain.order.dto;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class CheckoutToolTips extends Data implements VO {
    /**
     * Colors are kept as raw strings; no parsing or format check happens here.
     */
    private String backgroundColor;
    private String borderColor;
    private CheckoutImageInfo image;
    /**
     * False by default, so the arrow is off unless it is set to true.
     */
    private boolean showTipArrow;
    private List<TextAttributeVO> subTitle;
    private List<TextAttributeVO> title;

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getBorderColor() {
        return borderColor;
    }

    public CheckoutImageInfo getImage() {
        return image;
    }

    public List<TextAttributeVO> getSubTitle() {
        return subTitle;
    }

    public List<TextAttributeVO> getTitle() {
        return title;
    }

    public boolean isShowTipArrow() {
        return showTipArrow;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setBorderColor(String borderColor) {
        this.borderColor = borderColor;
    }

    public void setImage(CheckoutImageInfo image) {
        this.image = image;
    }

    public void setShowTipArrow(boolean showTipArrow) {
        this.showTipArrow = showTipArrow;
    }

    public void setSubTitle(List<TextAttributeVO> subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(List<TextAttributeVO> title) {
        this.title = title;
    }
}
