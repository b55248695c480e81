/*
 * Serializable value holding one funnel item name, with ITEM_NAME as a related key constant.
 */
package com.telvilia.mobile.common.logger.fluent.funnel;

import java.io.Serializable;

public class FunnelItem implements Serializable {

    public static final String ITEM_NAME = "itemName";

    private String name;

    public FunnelItem(String name) {
        this.name = name;
    }

}
