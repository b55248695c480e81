/*
 * Holds the item list from the latest banner response; it stays null until setItems is first
 * called.
 */
package com.telvilia.mobile.domain.search.searchhome.model;

import com.telvilia.mobile.common.dto.ListItemEntity;

import java.util.List;

public class SearchHomeModel {
    List<ListItemEntity> items;

    public void setItems(List<ListItemEntity> items) {
        this.items = items;
    }

    public List<ListItemEntity> getItems() {
        return items;
    }
}
