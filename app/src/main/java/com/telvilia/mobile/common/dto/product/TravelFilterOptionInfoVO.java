/*
 * Pairs a travel filter option's info text with its price. Both are plain strings, so the price is
 * held in whatever text form was set and is never parsed here.
 */
package com.telvilia.mobile.common.dto.product;

import com.telvilia.mobile.foundation.dto.DTO;

import java.io.Serializable;

public class TravelFilterOptionInfoVO implements Serializable, DTO {

    private String optionInfoText;

    private String optionPrice;

    public String getOptionInfoText() {
        return optionInfoText;
    }

    public String getOptionPrice() {
        return optionPrice;
    }

    public void setOptionInfoText(String optionInfoText) {
        this.optionInfoText = optionInfoText;
    }

    public void setOptionPrice(String optionPrice) {
        this.optionPrice = optionPrice;
    }
}
