/*
 * The header row for one room, holding its data, its position in the room list, its id and whether
 * its options are shown beneath it.
 */
package com.telvilia.mobile.domain.travel.tdp.adapter.unit;

import com.telvilia.mobile.domain.travel.tdp.data.DisplayAccommodationRoomData;

public class AccommodationItemParentUnit extends AccommodationItemListUnit {

    private final ViewType viewType;
    private DisplayAccommodationRoomData roomData;
    private int index;
    /**
     * The diff callback compares this, together with expanded, to decide whether the header must
     * be rebound.
     */
    private String roomId;
    private boolean expanded;

    private AccommodationItemParentUnit() {
        viewType = ViewType.PARENT;
        // A default data object lets isSoldOut be called before setRoomData.
        roomData = DisplayAccommodationRoomData.create();
        expanded = false;
    }

    public static AccommodationItemParentUnit create() {
        return new AccommodationItemParentUnit();
    }

    @Override
    public ViewType getViewType() {
        return viewType;
    }

    public DisplayAccommodationRoomData getRoomData() {
        return roomData;
    }

    public int getIndex() {
        return index;
    }

    public String getRoomId() {
        return roomId;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public AccommodationItemParentUnit setRoomData(DisplayAccommodationRoomData roomData) {
        this.roomData = roomData;
        return this;
    }

    public AccommodationItemParentUnit setIndex(int index) {
        this.index = index;
        return this;
    }

    public AccommodationItemParentUnit setExpanded(boolean expanded) {
        this.expanded = expanded;
        return this;
    }

    public AccommodationItemParentUnit setRoomId(String roomId) {
        this.roomId = roomId;
        return this;
    }

    /**
     * Read from the room data; the provider adds no option rows for a sold-out room.
     */
    public boolean isSoldOut() {
        return roomData.isSoldOut();
    }
}
