/*
 * Pairs a travel auto-complete item with a date kept as a plain string, so nothing here parses or
 * orders by date. @Keep stops the shrinker from removing or renaming the class.
 */
package com.telvilia.mobile.common.dto.product;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class TravelRecentKeyword implements Serializable {
    private String date;
    private TravelAutoCompleteItemVO item;

    public String getDate() {
        return date;
    }

    public TravelAutoCompleteItemVO getItem() {
        return item;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setItem(TravelAutoCompleteItemVO item) {
        this.item = item;
    }
}
