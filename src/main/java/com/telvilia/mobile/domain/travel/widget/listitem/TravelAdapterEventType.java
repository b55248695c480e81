/*
 * Names four adapter event kinds: two for rate items and two for rental car items.
 */
package com.telvilia.mobile.domain.travel.widget.listitem;

public enum TravelAdapterEventType {
    ILP_RATE_ITEM_FOLDING,
    ILP_RATE_ITEM_SELECT,
    ILP_RENTAL_CAR_QUANTITY_CHANGED,
    ILP_RENTAL_CAR_ITEM_SELECT,
}
