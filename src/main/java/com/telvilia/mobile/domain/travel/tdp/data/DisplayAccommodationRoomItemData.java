/*
 * Display model for one rate category (bookable option) of a room, with price, rate plan texts,
 * urgent message, stock and a reservation id. Converter.convert maps a RateCategoryVO onto it. The
 * stock count, stock descriptions and sold-out flag are copied only when the VO has a stock
 * object; otherwise they stay at 0, an empty list and sold out. Setters for blockId, both rate
 * plan lists and urgentMessage ignore null and keep their current value. convertList maps a whole
 * list and is the source of the room's roomItemDataList.
 */
package com.telvilia.mobile.domain.travel.tdp.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.widget.TravelTextAttributeListVO;
import com.telvilia.mobile.common.dto.widget.TravelTextAttributeVO;
import com.telvilia.mobile.domain.travel.common.model.dto.Data;
import com.telvilia.mobile.domain.travel.tdp.handlebar.model.TravelHandleBarVO;
import com.telvilia.mobile.domain.travel.tdp.vo.RateCategoryVO;
import com.telvilia.mobile.domain.travel.tdp.vo.TravelImageTextVO;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.ListUtil;

import java.util.List;

public class DisplayAccommodationRoomItemData extends Data {
    private String id = "";
    @Nullable
    private String blockId = "";
    private String title = "";

    /**
     * Null by default. setHandleBar stores null as given, so callers must check it.
     */
    @Nullable
    private TravelHandleBarVO handleBar;
    private List<TravelTextAttributeListVO> descriptions = ListUtil.<TravelTextAttributeListVO>newArrayList();

    /**
     * The two rate plan lists are filled separately from the VO, and each is replaced only by a
     * non-null list.
     */
    private @NonNull List<TravelImageTextVO> ratePlansPart1 = ListUtil.<TravelImageTextVO>newArrayList();
    private @NonNull List<TravelImageTextVO> ratePlansPart2 = ListUtil.<TravelImageTextVO>newArrayList();
    /**
     * Starts as an empty list and is replaced only by a non-null list.
     */
    private @NonNull List<TravelTextAttributeVO> urgentMessage = ListUtil.newArrayList();
    private DisplayPriceAccommodationData priceData = DisplayPriceAccommodationData.create();
    /**
     * Stays 0 when the rate category has no stock object.
     */
    private int stock = 0;
    private List<TravelTextAttributeVO> stockDescriptions = ListUtil.<TravelTextAttributeVO>newArrayList();
    /**
     * Starts as sold out and is cleared only through the stock object, so a category without stock
     * reads as sold out.
     */
    private boolean isSoldOut = true;
    private String reservationId = "";

    private DisplayAccommodationRoomItemData() {
    }

    public static DisplayAccommodationRoomItemData create() {
        return new DisplayAccommodationRoomItemData();
    }

    public @Nullable String getBlockId() {
        return blockId;
    }

    public List<TravelTextAttributeListVO> getDescriptions() {
        return descriptions;
    }

    public @Nullable TravelHandleBarVO getHandleBar() {
        return handleBar;
    }

    public String getId() {
        return id;
    }

    public DisplayPriceAccommodationData getPriceData() {
        return priceData;
    }

    public @NonNull List<TravelImageTextVO> getRatePlansPart1() {
        return ratePlansPart1;
    }

    public @NonNull List<TravelImageTextVO> getRatePlansPart2() {
        return ratePlansPart2;
    }

    public String getReservationId() {
        return reservationId;
    }

    public int getStock() {
        return stock;
    }

    public List<TravelTextAttributeVO> getStockDescriptions() {
        return stockDescriptions;
    }

    public String getTitle() {
        return title;
    }

    public @NonNull List<TravelTextAttributeVO> getUrgentMessage() {
        return urgentMessage;
    }

    public boolean isSoldOut() {
        return isSoldOut;
    }

    /**
     * Null is ignored, so the empty-string default or an earlier id is kept.
     */
    public @NonNull DisplayAccommodationRoomItemData setBlockId(@Nullable String blockId) {
        if (blockId == null) return this;

        this.blockId = blockId;
        return this;
    }

    /**
     * No null guard, unlike the rate plan and urgent message setters.
     */
    public DisplayAccommodationRoomItemData setDescriptions(List<TravelTextAttributeListVO> descriptions) {
        this.descriptions = descriptions;
        return this;
    }

    /**
     * Accepts null and clears any earlier handle bar.
     */
    public @NonNull DisplayAccommodationRoomItemData setHandleBar(@Nullable TravelHandleBarVO handleBar) {
        this.handleBar = handleBar;

        return this;
    }

    public DisplayAccommodationRoomItemData setId(String id) {
        this.id = id;
        return this;
    }

    /**
     * A null argument replaces the default price object, since there is no guard.
     */
    public DisplayAccommodationRoomItemData setPriceData(DisplayPriceAccommodationData priceData) {
        this.priceData = priceData;
        return this;
    }

    public @NonNull DisplayAccommodationRoomItemData setRatePlansPart1(@Nullable List<TravelImageTextVO> ratePlansPart1) {
        if (ratePlansPart1 == null) return this;

        this.ratePlansPart1 = ratePlansPart1;
        return this;
    }

    public @NonNull DisplayAccommodationRoomItemData setRatePlansPart2(@Nullable List<TravelImageTextVO> ratePlansPart2) {
        if (ratePlansPart2 == null) return this;
        this.ratePlansPart2 = ratePlansPart2;
        return this;
    }

    /**
     * Stores null as given, so after conversion it can be null even though it starts as an empty
     * string.
     */
    public DisplayAccommodationRoomItemData setReservationId(String reservationId) {
        this.reservationId = reservationId;
        return this;
    }

    public DisplayAccommodationRoomItemData setSoldOut(boolean soldOut) {
        isSoldOut = soldOut;
        return this;
    }

    public DisplayAccommodationRoomItemData setStock(int stock) {
        this.stock = stock;
        return this;
    }

    public DisplayAccommodationRoomItemData setStockDescriptions(List<TravelTextAttributeVO> stockDescriptions) {
        this.stockDescriptions = stockDescriptions;
        return this;
    }

    public DisplayAccommodationRoomItemData setTitle(String title) {
        this.title = title;
        return this;
    }

    public @NonNull DisplayAccommodationRoomItemData setUrgentMessage(@Nullable List<TravelTextAttributeVO> urgentMessage) {
        if (urgentMessage == null) return this;

        this.urgentMessage = urgentMessage;
        return this;
    }


    public static class Converter {
        /**
         * A null RateCategoryVO gives an item with default values: sold out, stock 0 and empty
         * texts.
         */
        public static DisplayAccommodationRoomItemData convert(RateCategoryVO rateCategoryVO) {
            DisplayAccommodationRoomItemData result = DisplayAccommodationRoomItemData.create();

            if (rateCategoryVO != null) {
                // id comes from the rate category id and title from the rate plan name.
                // descriptions takes the rate plans as a list of attribute lists.
                result.setId(rateCategoryVO.getRateCategoryId())
                        .setBlockId(rateCategoryVO.getBlockId())
                        .setTitle(rateCategoryVO.getRatePlanName())
                        .setDescriptions(rateCategoryVO.getRatePlans())
                        .setRatePlansPart1(rateCategoryVO.getRatePlansPart1())
                        .setRatePlansPart2(rateCategoryVO.getRatePlansPart2())
                        .setUrgentMessage(rateCategoryVO.getUrgentMessage())
                        .setPriceData(DisplayPriceAccommodationData.Converter.fromAccommodationVo(rateCategoryVO.getPrice()));

                // Stock fields are copied only when the stock object exists; otherwise the
                // defaults set by the field initializers stay.
                if(rateCategoryVO.getStock() != null){
                    result.setStock(rateCategoryVO.getStock().getStockCount())
                            .setStockDescriptions(rateCategoryVO.getStock().getDescription())
                            .setSoldOut(rateCategoryVO.getStock().isSoldOut());
                }

                // Set for every non-null VO, including when getReservationId returns null.
                result.setReservationId(rateCategoryVO.getReservationId());
                // The handle bar is copied as is, so it is null whenever the VO has none.
                result.setHandleBar(rateCategoryVO.getHandleBar());
            }
            return result;
        }

        /**
         * Raw list whose elements are cast to RateCategoryVO. Each element gives one item in the
         * same order, and null elements become default items. Null or empty input gives an empty
         * list, never null.
         */
        public static List convertList(List rateCategoryVOList) {
            List result = ListUtil.newArrayList();

            if (CollectionUtil.isNotEmpty(rateCategoryVOList)) {
                for (RateCategoryVO room : (List<RateCategoryVO>) rateCategoryVOList) {
                    result.add(convert(room));
                }
            }
            return result;
        }
    }
}
