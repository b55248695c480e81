/*
 * Display model for one accommodation room. Fields start as empty strings, empty lists and a fresh
 * DisplayPriceAccommodationData, and the room reads as sold out until that is set.
 * Converter.convert maps a RoomVO onto it and passes price, images and rate categories to the
 * converters of DisplayPriceAccommodationData, ImageViewData and DisplayAccommodationRoomItemData.
 * convertList does this for each RoomVO. The setters return this, so the converter can chain them
 * in one expression.
 */
package com.telvilia.mobile.domain.travel.tdp.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.widget.TravelTextAttributeVO;
import com.telvilia.mobile.domain.travel.common.model.dto.Data;
import com.telvilia.mobile.domain.travel.tdp.vo.RoomVO;
import com.telvilia.mobile.domain.travel.tdp.vo.TravelImageTextVO;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.ListUtil;

import java.util.List;

public class DisplayAccommodationRoomData extends Data {
    private String id = "";
    @Nullable
    private String itemId = "";
    private String mainImageUrl = "";
    private String title = "";
    private List<TravelTextAttributeVO> descriptions = ListUtil.<TravelTextAttributeVO>newArrayList();
    /**
     * Kept non-null: it starts as an empty list and setDescriptionsV2 ignores null.
     */
    @NonNull
    private List<TravelImageTextVO> descriptionsV2 = ListUtil.<TravelImageTextVO>newArrayList();
    private DisplayPriceAccommodationData priceData = DisplayPriceAccommodationData.create();
    private List<ImageViewData> imageViewDataList = ListUtil.<ImageViewData>newArrayList();
    /**
     * No initializer, so it stays null until setRoomItemDataList is called. After convert with a
     * non-null RoomVO, it holds the list from
     * DisplayAccommodationRoomItemData.Converter.convertList, which is never null.
     */
    private List<DisplayAccommodationRoomItemData> roomItemDataList;

    /**
     * Starts as sold out, so a room converted from a null RoomVO reads as sold out.
     */
    private boolean isSoldOut = true;

    private DisplayAccommodationRoomData() {
    }

    public static DisplayAccommodationRoomData create() {
        return new DisplayAccommodationRoomData();
    }

    public List<TravelTextAttributeVO> getDescriptions() {
        return descriptions;
    }

    @NonNull
    public List<TravelImageTextVO> getDescriptionsV2() {
        return descriptionsV2;
    }

    public String getId() {
        return id;
    }

    public List<ImageViewData> getImageViewDataList() {
        return imageViewDataList;
    }

    @Nullable
    public String getItemId() {
        return itemId;
    }

    public String getMainImageUrl() {
        return mainImageUrl;
    }

    public DisplayPriceAccommodationData getPriceData() {
        return priceData;
    }


    public List<DisplayAccommodationRoomItemData> getRoomItemDataList() {
        return roomItemDataList;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSoldOut() {
        return isSoldOut;
    }

    /**
     * Stores null as given, unlike setDescriptionsV2.
     */
    public DisplayAccommodationRoomData setDescriptions(List<TravelTextAttributeVO> descriptions) {
        this.descriptions = descriptions;
        return this;
    }

    public @NonNull DisplayAccommodationRoomData setDescriptionsV2(@Nullable List<TravelImageTextVO> descriptionsV2) {
        if (descriptionsV2 == null) return this;

        this.descriptionsV2 = descriptionsV2;
        return this;
    }

    public DisplayAccommodationRoomData setId(String id) {
        this.id = id;
        return this;
    }

    /**
     * No null guard, so a null from ImageViewData's converter would be stored as is.
     */
    public DisplayAccommodationRoomData setImageViewDataList(List<ImageViewData> imageViewDataList) {
        this.imageViewDataList = imageViewDataList;
        return this;
    }

    public @NonNull DisplayAccommodationRoomData setItemId(@Nullable String itemId) {
        this.itemId = itemId;
        return this;
    }

    public DisplayAccommodationRoomData setMainImageUrl(String mainImageUrl) {
        this.mainImageUrl = mainImageUrl;
        return this;
    }

    /**
     * The converter always passes the result of
     * DisplayPriceAccommodationData.Converter.fromAccommodationVo. A null here would replace the
     * default price object.
     */
    public DisplayAccommodationRoomData setPriceData(DisplayPriceAccommodationData priceData) {
        this.priceData = priceData;
        return this;
    }


    public DisplayAccommodationRoomData setRoomItemDataList(List<DisplayAccommodationRoomItemData> roomItemDataList) {
        this.roomItemDataList = roomItemDataList;
        return this;
    }

    public DisplayAccommodationRoomData setSoldOut(boolean soldOut) {
        isSoldOut = soldOut;
        return this;
    }

    public DisplayAccommodationRoomData setTitle(String title) {
        this.title = title;
        return this;
    }

    public static class Converter {
        /**
         * A null RoomVO gives a room with all default values rather than null.
         */
        public static DisplayAccommodationRoomData convert(RoomVO roomVO) {
            DisplayAccommodationRoomData result = DisplayAccommodationRoomData.create();
            if (roomVO != null) {
                // id comes from the vendor item id and itemId from the item id. The title uses the
                // vendor item name.
                result.setId(roomVO.getVendorItemId())
                        .setItemId(roomVO.getItemId())
                        .setTitle(roomVO.getVendorItemName())
                        .setDescriptions(roomVO.getMainFacilities())
                        .setDescriptionsV2(roomVO.getMainFacilitiesV2())
                        .setMainImageUrl(roomVO.getMainImagePath())
                        .setPriceData(DisplayPriceAccommodationData.Converter.fromAccommodationVo(roomVO.getRepresentativePrice()))
                        .setImageViewDataList(ImageViewData.Converter.fromImageDetails(roomVO.getImages()))
                        .setRoomItemDataList(DisplayAccommodationRoomItemData.Converter.convertList(roomVO.getRateCategories()))
                        .setSoldOut(roomVO.isSoldOut());
            }
            return result;
        }

        /**
         * Raw list whose elements are cast to RoomVO. Each element gives one room in the same
         * order, and null elements become default rooms through convert. Null or empty input gives
         * an empty list.
         */
        public static List convertList(List list) {
            List result = ListUtil.newArrayList();

            if (CollectionUtil.isNotEmpty(list)) {
                for (RoomVO roomVO : (List<RoomVO>) list) {
                    result.add(convert(roomVO));
                }
            }
            return result;
        }
    }

}
