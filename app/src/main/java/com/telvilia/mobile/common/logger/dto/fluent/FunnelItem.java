/*
 * Serializable wrapper for one funnel item name, and ITEM_NAME matches the field name Gson writes.
 */
package com.telvilia.mobile.common.logger.dto.fluent;

import java.io.Serializable;

public class FunnelItem implements Serializable {
    public static final String ITEM_NAME = "itemName";
    private String itemName;

    public FunnelItem(String itemName) {
        this.itemName = itemName;
    }
}
