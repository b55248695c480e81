/*
 * Non-instantiable holder of constants: the ViewListing event name and a maximum funnel item count
 * of six.
 */
package com.telvilia.mobile.common.logger.fluent.funnel;

public class FunnelItemEvent {

    public static final String VIEW_LISTING = "ViewListing";
    public static final int MAX_FUNNEL_ITEM_COUNT = 6;

    private FunnelItemEvent() {
        throw new UnsupportedOperationException();
    }
}
