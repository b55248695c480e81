/*
 * Constants for funnel logs: an item count limit and the ViewListing event name.
 */
package com.telvilia.mobile.common.logger.dto.fluent;

public class FunnelItemEvent {
    public static final int MAX_FUNNEL_ITEM_COUNT = 6;
    public static final String VIEW_LISTING = "ViewListing";
}
