/*
 * Serializable payload of a category string and a list of FunnelItem. FunnelTypes turns it into
 * Gson JSON before sending.
 */
package com.telvilia.mobile.common.logger.fluent.funnel;

import java.io.Serializable;
import java.util.List;

public class FunnelModel implements Serializable {

    private String category;
    private List<FunnelItem> items;

    public void setCategory(String category) {
        this.category = category;
    }

    public void setItems(List<FunnelItem> items) {
        this.items = items;
    }
}
