/*
 * Describes one vendor item without shipping, with styled description and quantity text, a
 * DeliveryIcon image, a line flag and top and bottom margins. Each field has a plain getter and
 * setter that store and return values as given.
 */
package com.telvilia.mobile.domain.order.dto;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

public class NonShippingVenderItem implements VO, Serializable {
    private List<TextAttributeVO> description;
    private DeliveryIcon image;
    /**
     * Read by isShowLine and written by setShowLine, so the getter has the same name as the field.
     */
    private boolean isShowLine;
    /**
     * Both margins default to 0 and accept any int; no unit is stated here.
     */
    private int marginBottom;
    private int marginTop;
    private List<TextAttributeVO> quantity;

    public List<TextAttributeVO> getDescription() {
        return description;
    }

    public DeliveryIcon getImage() {
        return image;
    }

    public int getMarginBottom() {
        return marginBottom;
    }

    public int getMarginTop() {
        return marginTop;
    }

    public List<TextAttributeVO> getQuantity() {
        return quantity;
    }

    public boolean isShowLine() {
        return isShowLine;
    }

    public void setDescription(List<TextAttributeVO> description) {
        this.description = description;
    }

    public void setImage(DeliveryIcon image) {
        this.image = image;
    }

    public void setMarginBottom(int marginBottom) {
        this.marginBottom = marginBottom;
    }

    public void setMarginTop(int marginTop) {
        this.marginTop = marginTop;
    }

    public void setQuantity(List<TextAttributeVO> quantity) {
        this.quantity = quantity;
    }

    public void setShowLine(boolean showLine) {
        isShowLine = showLine;
    }
}
