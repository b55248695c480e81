/*
 * Turns an accommodation item's rooms into the flat row list for an expandable room list, and
 * looks up room and option data by room position. loadRooms converts the rooms and auto-expands a
 * lone room. rebuildUnits or buildCollapsedUnits then produce parent, child and tail rows.
 * expandedPositions is shared state: expand and collapse edit it, and buildUnits reads it and adds
 * every room it expands.
 */
package com.telvilia.mobile.domain.travel.tdp.adapter.unit;

import com.telvilia.mobile.common.dto.widget.TravelTextAttributeVO;
import com.telvilia.mobile.domain.travel.tdp.data.DisplayAccommodationRoomData;
import com.telvilia.mobile.domain.travel.tdp.data.DisplayAccommodationRoomItemData;
import com.telvilia.mobile.domain.travel.tdp.data.DisplayPriceAccommodationData;
import com.telvilia.mobile.domain.travel.tdp.vo.TravelDetailItemListAccommodationVO;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.ListUtil;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AccommodationItemListUnitProvider {

    /**
     * Rooms in display order; every position argument on this class is an index into this list,
     * not an adapter row position.
     */
    private List roomList;
    private List unitList;
    /**
     * Room indexes currently expanded; loadRooms only adds to this set and never clears it.
     */
    private Set expandedPositions;

    private AccommodationItemListUnitProvider() {
        roomList = ListUtil.newArrayList();
        unitList = ListUtil.newArrayList();
        expandedPositions = new HashSet();
    }

    public static AccommodationItemListUnitProvider create() {
        return new AccommodationItemListUnitProvider();
    }

    /**
     * Returns a new, possibly empty list; a null item or one without rooms yields no rooms rather
     * than an error.
     */
    private List convertRooms(TravelDetailItemListAccommodationVO item) {
        List displayRoomList = ListUtil.newArrayList();
        if (item != null && CollectionUtil.isNotEmpty(item.getRooms())) {
            displayRoomList.addAll(DisplayAccommodationRoomData.Converter.convertList(item.getRooms()));
        }

        return displayRoomList;
    }

    // isAll expands every room that has items; otherwise only rooms already marked as expanded
    private List buildUnits(boolean isAll) {
        List units = ListUtil.newArrayList();

        if (CollectionUtil.isEmpty(roomList)) {
            return units;
        }

        boolean hasExpanded = hasExpandedPositions();

        for (DisplayAccommodationRoomData roomData : (List<DisplayAccommodationRoomData>) roomList) {
            // roomIndex is stored on the parent, child and tail rows and is the key looked up in
            // expandedPositions.
            int roomIndex = roomList.indexOf(roomData);

            AccommodationItemParentUnit unit = AccommodationItemParentUnit.create()
                    .setRoomData(roomData)
                    .setRoomId(roomData.getId())
                    .setIndex(roomIndex);
            units.add(unit);

            // Take rooms A (two options), B (none) and C (one option, sold out). With isAll, the
            // rows are: parent A expanded, A's two children, tail A, parent B, then parent C
            // expanded with no children. With isAll false and only index 2 expanded, only the
            // three parents appear, and only C is marked expanded.
            if (!isAll) {
                if (!hasExpanded || !expandedPositions.contains(roomIndex)) {
                    continue;
                }
            }

            // A room with no options is never marked expanded, even when its index is in
            // expandedPositions.
            if (CollectionUtil.isNotEmpty(roomData.getRoomItemDataList())) {
                unit.setExpanded(true);
                // Recording the index here means a full build leaves every room with options in
                // the set for later collapsed builds.
                expandedPositions.add(roomIndex);
                // Sold-out rooms are flagged expanded but get no child or tail rows.
                if (!unit.isSoldOut()) {
                    for (DisplayAccommodationRoomItemData roomItemData : roomData.getRoomItemDataList()) {
                        final int childIndex = roomData.getRoomItemDataList().indexOf(roomItemData);
                        // Joining the id and the block id gives the key the diff callback uses to
                        // tell options apart; id "r1" with block id "b2" gives "r1b2".
                        final String childId = roomItemData.getId() + roomItemData.getBlockId();
                        units.add(AccommodationItemChildUnit.create()
                                .setRoomItemData(roomItemData)
                                .setParentId(roomData.getId())
                                .setParentIndex(roomIndex)
                                .setUniqueKey(childId)
                                .setChildIndex(childIndex));
                    }
                    // The tail follows the room's last option and reuses the room id as its
                    // itemId.
                    units.add(AccommodationItemChildTailUnit.create()
                            .setItemId(roomData.getId())
                            .setIndex(roomIndex));
                }
            }
        }

        return units;
    }

    private boolean hasTotalPrice(DisplayPriceAccommodationData priceData) {
        // Either total being present switches the price getters to the total fields; priceData
        // must be non-null, which each caller checks first.
        return (priceData.getTotalSalesPrice() != null) || (priceData.getTotalDiscountedPrice() != null);
    }

    public List getUnits() {
        return unitList;
    }

    public String getRoomId(int position) {
        if (CollectionUtil.hasIndex(roomList, position)) {
            return ((DisplayAccommodationRoomData) roomList.get(position)).getId();
        }
        return null;
    }

    public String getItemId(int position) {
        if (CollectionUtil.hasIndex(roomList, position)) {
            return ((DisplayAccommodationRoomData) roomList.get(position)).getItemId();
        }
        return null;
    }

    /**
     * These id lookups return null when either the room position or the option index is out of
     * range.
     */
    public String getRoomItemId(int position, int childIndex) {
        if (CollectionUtil.hasIndex(roomList, position)) {
            List<DisplayAccommodationRoomItemData> roomItemDataList = ((DisplayAccommodationRoomData) roomList.get(position)).getRoomItemDataList();
            if (CollectionUtil.hasIndex(roomItemDataList, childIndex)) {
                return roomItemDataList.get(childIndex).getId();
            }
        }
        return null;
    }

    public String getBlockId(int position, int childIndex) {
        if (CollectionUtil.hasIndex(roomList, position)) {
            List<DisplayAccommodationRoomItemData> roomItemDataList = ((DisplayAccommodationRoomData) roomList.get(position)).getRoomItemDataList();
            if (CollectionUtil.hasIndex(roomItemDataList, childIndex)) {
                return roomItemDataList.get(childIndex).getBlockId();
            }
        }
        return null;
    }

    public String getReservationId(int position, int childIndex) {
        List<DisplayAccommodationRoomItemData> roomItemDataList = ((DisplayAccommodationRoomData) roomList.get(position)).getRoomItemDataList();
        if (CollectionUtil.hasIndex(roomItemDataList, childIndex)) {
            return roomItemDataList.get(childIndex).getReservationId();
        }
        return null;
    }

    public String getDiscountedPriceText(int position, int childIndex) {
        if (!CollectionUtil.hasIndex(roomList, position)) {
            return "";
        }
        List<DisplayAccommodationRoomItemData> roomItemDataList = ((DisplayAccommodationRoomData) roomList.get(position)).getRoomItemDataList();
        if (!CollectionUtil.hasIndex(roomItemDataList, childIndex)) {
            return "";
        }
        DisplayAccommodationRoomItemData roomItemData = roomItemDataList.get(childIndex);
        if (roomItemData == null || roomItemData.getPriceData() == null) {
            return "";
        }
        // Once any total exists, only the total discounted price is used. For example, a total
        // sales price of 50000 with no discounted total gives "" rather than falling back to the
        // sale price list. With no totals, the first sale price attribute's text is returned.
        if (hasTotalPrice(roomItemData.getPriceData())) {
            return (roomItemData.getPriceData().getTotalDiscountedPrice() != null) ? String.valueOf(roomItemData.getPriceData().getTotalDiscountedPrice()) : "";
        } else if (CollectionUtil.isEmpty(roomItemData.getPriceData().getSalePrice())) {
            return "";
        }
        return ((TravelTextAttributeVO) roomItemData.getPriceData().getSalePrice().get(0)).getText();
    }

    public String getSalesPriceText(int position, int childIndex) {
        if (!CollectionUtil.hasIndex(roomList, position)) {
            return "";
        }
        List<DisplayAccommodationRoomItemData> roomItemDataList = ((DisplayAccommodationRoomData) roomList.get(position)).getRoomItemDataList();
        if (!CollectionUtil.hasIndex(roomItemDataList, childIndex)) {
            return "";
        }
        DisplayAccommodationRoomItemData roomItemData = roomItemDataList.get(childIndex);
        if (roomItemData == null || roomItemData.getPriceData() == null) {
            return "";
        }
        if (hasTotalPrice(roomItemData.getPriceData())) {
            // Mirrors the discounted getter, using the total sales price or else the first
            // original price attribute.
            return (roomItemData.getPriceData().getTotalSalesPrice() != null) ? String.valueOf(roomItemData.getPriceData().getTotalSalesPrice()) : "";
        } else if (CollectionUtil.isEmpty(roomItemData.getPriceData().getOriginalPrice())) {
            return "";
        }
        return ((TravelTextAttributeVO) roomItemData.getPriceData().getOriginalPrice().get(0)).getText();
    }

    public String getWowDiscountRate(int position, int childIndex) {
        if (!CollectionUtil.hasIndex(roomList, position)) {
            return "";
        }
        List<DisplayAccommodationRoomItemData> roomItemDataList = ((DisplayAccommodationRoomData) roomList.get(position)).getRoomItemDataList();
        if (!CollectionUtil.hasIndex(roomItemDataList, childIndex)) {
            return "";
        }
        DisplayAccommodationRoomItemData roomItemData = roomItemDataList.get(childIndex);
        if (roomItemData == null || roomItemData.getPriceData() == null) {
            return "";
        }
        if (hasTotalPrice(roomItemData.getPriceData())) {
            // A discount rate is returned only when total prices exist; otherwise the result is
            // empty.
            return (roomItemData.getPriceData().getWowDiscountRateValue() != null) ? String.valueOf(roomItemData.getPriceData().getWowDiscountRateValue()) : "";
        }
        return "";
    }

    public boolean hasExpandedPositions() {
        return CollectionUtil.isNotEmpty(expandedPositions);
    }

    /**
     * Only records the index; the rows change after a later build.
     */
    public AccommodationItemListUnitProvider expand(int position) {
        expandedPositions.add(position);
        return this;
    }

    public AccommodationItemListUnitProvider collapse(int position) {
        expandedPositions.remove(position);
        return this;
    }

    public AccommodationItemListUnitProvider loadRooms(TravelDetailItemListAccommodationVO item) {
        roomList = convertRooms(item);

        // 객실이 한 개인 경우 하위 옵션 자동 펼침
        if (CollectionUtil.size(roomList) == 1) {
            // buildUnits(false) reads this set, so the lone room shows its options in a collapsed
            // build too.
            expandedPositions.add(0);
        }

        return this;
    }

    public AccommodationItemListUnitProvider rebuildUnits() {
        // Expands every room with options whatever the set held, and records each of them in it.
        unitList = buildUnits(true);
        return this;
    }

    public List buildCollapsedUnits() {
        // Returns a new list without storing it; pass it to setUnits to make getUnits return it.
        return buildUnits(false);
    }

    public AccommodationItemListUnitProvider setUnits(List units) {
        unitList = units;
        return this;
    }
}
