/*
 * Holds two indexes, both starting at -1 to mark them as unknown.
 */
package com.telvilia.mobile.domain.seller.widget;

public class SellerListLoadNextMananger {
    private static final int LAST_ITEM_INDEX_UNKNOWN = -1;

    private int lastItemIndex = LAST_ITEM_INDEX_UNKNOWN;

    private int lastRequestIndex = LAST_ITEM_INDEX_UNKNOWN;
}
