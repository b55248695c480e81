/*
 * Serializable funnel payload holding an event name and its item list; it has only setters, and
 * FunnelTypes reads its fields when Gson turns it into JSON.
 */
package com.telvilia.mobile.common.logger.dto.fluent;

import java.io.Serializable;
import java.util.List;

public class FunnelModel implements Serializable {
    private String eventName;
    private List<FunnelItem> funnelItems;

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setFunnelItems(List<FunnelItem> funnelItems) {
        this.funnelItems = funnelItems;
    }
}
