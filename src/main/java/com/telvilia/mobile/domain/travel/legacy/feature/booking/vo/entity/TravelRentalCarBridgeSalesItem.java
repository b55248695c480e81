/*
 * One rental car sales offer. It holds the button label and size, the deal and option ids,
 * description rows, price texts and a sold-out flag. Every getter returns the stored reference,
 * and every setter stores its input unchecked. As a Serializable class, its nested lists and their
 * element types must be serializable too.
 */
package com.telvilia.mobile.domain.travel.legacy.feature.booking.vo.entity;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

public class TravelRentalCarBridgeSalesItem implements Serializable, VO {
    private String buttonName;
    /**
     * A primitive, so it is 0 when unset.
     */
    private int buttonSize;
    /**
     * Boxed, so it stays null when no deal id was set, unlike the primitive fields.
     */
    private Long dealId;
    private List<TravelRentalCarBridgeSalesDescriptionItem> descriptions;
    /**
     * Stays null until set. It is returned as stored, so changes made through the getter reach
     * this object.
     */
    private List<Long> optionIds;
    private List<TextAttributeVO> priceInfos;
    private String priceText;
    /**
     * Starts false, so an item counts as not sold out until it is set.
     */
    private boolean soldOut;

    public String getButtonName() {
        return buttonName;
    }

    public int getButtonSize() {
        return buttonSize;
    }

    public Long getDealId() {
        return dealId;
    }

    public List<TravelRentalCarBridgeSalesDescriptionItem> getDescriptions() {
        return descriptions;
    }

    public List<Long> getOptionIds() {
        return optionIds;
    }

    public List<TextAttributeVO> getPriceInfos() {
        return priceInfos;
    }

    public String getPriceText() {
        return priceText;
    }

    public boolean isSoldOut() {
        return soldOut;
    }

    public void setButtonName(String buttonName) {
        this.buttonName = buttonName;
    }

    public void setButtonSize(int buttonSize) {
        this.buttonSize = buttonSize;
    }

    public void setDealId(Long dealId) {
        this.dealId = dealId;
    }

    public void setDescriptions(List<TravelRentalCarBridgeSalesDescriptionItem> descriptions) {
        this.descriptions = descriptions;
    }

    public void setOptionIds(List<Long> optionIds) {
        this.optionIds = optionIds;
    }

    public void setPriceInfos(List<TextAttributeVO> priceInfos) {
        this.priceInfos = priceInfos;
    }

    public void setPriceText(String priceText) {
        this.priceText = priceText;
    }

    public void setSoldOut(boolean soldOut) {
        this.soldOut = soldOut;
    }
}
