package com.telvilia.mobile.domain.travel.legacy.feature.booking.vo.entity;

import com.telvilia.mobile.foundation.dto.DTO;

import java.util.List;

/**
 * Wraps a list of room cancellation options together with a separate count value.
 */
public class TravelOverseasHotelRoomCancelableList implements DTO {
    /**
     * The count has no setter and is never derived from the list, so it can disagree with
     * hotelRoomCancelableList.size().
     */
    private int count;
    private List<TravelOverseasHotelRoomCancelable> hotelRoomCancelableList;

    public int getCount() {
        return count;
    }

    public List<TravelOverseasHotelRoomCancelable> getHotelRoomCancelableList() {
        return hotelRoomCancelableList;
    }

    public void setHotelRoomCancelableList(List<TravelOverseasHotelRoomCancelable> hotelRoomCancelableList) {
        this.hotelRoomCancelableList = hotelRoomCancelableList;
    }
}
