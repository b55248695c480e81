/*
 * Groups a channel string with one auto-complete item and the category item it belongs to, all
 * three given together to the constructor. Setters let each part be replaced later, and nothing is
 * checked, so any of the three may be null.
 */
package com.telvilia.mobile.domain.travel.input.vo;

import com.telvilia.mobile.common.dto.product.TravelAutoCompleteItemVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;

public class TravelChannelKeywordCategory implements Serializable, VO {

    private String channel;
    private TravelAutoCompleteItemVO item;
    private TravelAutoCompleteCategoryItemVO categoryItem;

    /**
     * No no-argument constructor is declared, so every instance must be built with all three
     * values, even if some of them are null.
     */
    public TravelChannelKeywordCategory(String channel, TravelAutoCompleteItemVO item, TravelAutoCompleteCategoryItemVO categoryItem) {
        this.channel = channel;
        this.item = item;
        this.categoryItem = categoryItem;
    }

    public TravelAutoCompleteCategoryItemVO getCategoryItem() {
        return categoryItem;
    }

    public String getChannel() {
        return channel;
    }

    public TravelAutoCompleteItemVO getItem() {
        return item;
    }

    public void setCategoryItem(TravelAutoCompleteCategoryItemVO categoryItem) {
        this.categoryItem = categoryItem;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setItem(TravelAutoCompleteItemVO item) {
        this.item = item;
    }
}
