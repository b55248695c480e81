/*
 * One bookable option row shown under an expanded room. It is tied to its room by parentId and
 * parentIndex, and to its place in that room's option list by childIndex.
 */
package com.telvilia.mobile.domain.travel.tdp.adapter.unit;

import com.telvilia.mobile.domain.travel.tdp.data.DisplayAccommodationRoomItemData;

public class AccommodationItemChildUnit extends AccommodationItemListUnit {

    private final ViewType viewType;
    private DisplayAccommodationRoomItemData roomItemData;
    private int childIndex;
    private int parentIndex;
    private String parentId;
    /**
     * The provider builds this as the option's id followed by its block id. The diff callback
     * compares it, with parentId, to decide whether the row changed; a null or empty key always
     * counts as changed.
     */
    private String uniqueKey;

    private AccommodationItemChildUnit() {
        viewType = ViewType.CHILD;
        // Defaults to a fresh data object so getRoomItemData does not return null before
        // setRoomItemData is called.
        roomItemData = DisplayAccommodationRoomItemData.create();
    }

    public static AccommodationItemChildUnit create() {
        return new AccommodationItemChildUnit();
    }

    @Override
    public ViewType getViewType() {
        return viewType;
    }

    public DisplayAccommodationRoomItemData getRoomItemData() {
        return roomItemData;
    }

    public int getChildIndex() {
        return childIndex;
    }

    public String getUniqueKey() {
        return uniqueKey;
    }

    public int getParentIndex() {
        return parentIndex;
    }

    public String getParentId() {
        return parentId;
    }

    public AccommodationItemChildUnit setRoomItemData(DisplayAccommodationRoomItemData roomItemData) {
        this.roomItemData = roomItemData;
        return this;
    }

    public AccommodationItemChildUnit setChildIndex(int childIndex) {
        this.childIndex = childIndex;
        return this;
    }

    public AccommodationItemChildUnit setUniqueKey(String uniqueKey) {
        this.uniqueKey = uniqueKey;
        return this;
    }

    public AccommodationItemChildUnit setParentIndex(int parentIndex) {
        this.parentIndex = parentIndex;
        return this;
    }

    public AccommodationItemChildUnit setParentId(String parentId) {
        this.parentId = parentId;
        return this;
    }
}
