/*
 * Group entry that nests other list item wrappers under one margin.
 */
package com.telvilia.mobile.domain.travel.data.listitem;

import com.telvilia.mobile.common.dto.widget.MarginVO;

import java.util.List;

public class TravelIlpGroupListItem implements TravelListItemWrapper {
    /**
     * Children are themselves TravelListItemWrapper values, so groups can nest; the list is null
     * until set and is stored by reference.
     */
    private List<TravelListItemWrapper> entityList;
    private MarginVO margin;

    public List<TravelListItemWrapper> getEntityList() {
        return this.entityList;
    }

    public MarginVO getMargin() {
        return this.margin;
    }

    public void setEntityList(List<TravelListItemWrapper> entityList) {
        this.entityList = entityList;
    }

    public void setMargin(MarginVO margin) {
        this.margin = margin;
    }
}
