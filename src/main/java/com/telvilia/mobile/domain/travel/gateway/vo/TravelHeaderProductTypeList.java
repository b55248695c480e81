/*
 * Serializable wrapper around the header product-type items. The list has no initializer, so
 * getItems returns null unless it has been set.
 */
package com.telvilia.mobile.domain.travel.gateway.vo;

import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

public class TravelHeaderProductTypeList implements Serializable, VO {
    private List<TravelHeaderProductTypeItem> items;

    public List<TravelHeaderProductTypeItem> getItems() {
        return items;
    }

    public void setItems(List<TravelHeaderProductTypeItem> items) {
        this.items = items;
    }
}
