/*
 * The row that closes a room's list of option rows, carrying the room's position and an identifier
 * that the provider fills with the room id.
 */
package com.telvilia.mobile.domain.travel.tdp.adapter.unit;

public class AccommodationItemChildTailUnit extends AccommodationItemListUnit {

    private final ViewType viewType;
    private int index;
    private String itemId;

    private AccommodationItemChildTailUnit() {
        viewType = ViewType.CHILD_TAIL;
        // An itemId left empty never counts as unchanged in the diff callback, so such a row is
        // always rebound.
        itemId = "";
    }

    public static AccommodationItemChildTailUnit create() {
        return new AccommodationItemChildTailUnit();
    }

    @Override
    public ViewType getViewType() {
        return viewType;
    }

    public int getIndex() {
        return index;
    }

    public String getItemId() {
        return itemId;
    }

    public AccommodationItemChildTailUnit setIndex(int index) {
        this.index = index;
        return this;
    }

    public AccommodationItemChildTailUnit setItemId(String itemId) {
        this.itemId = itemId;
        return this;
    }
}
