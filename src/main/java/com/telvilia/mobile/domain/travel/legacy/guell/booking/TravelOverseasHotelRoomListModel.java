/*
 * Holds reservation data, a room key and a room list entity as a base model. All three fields
 * start null until set. The reservation data can be set and read back, while the room key and room
 * list can only be written through their setters, and each setter stores the reference it is
 * given.
 */
package com.telvilia.mobile.domain.travel.legacy.guell.booking;

import com.telvilia.mobile.domain.travel.dto.legacy.feature.booking.data.HotelReservationData;
import com.telvilia.mobile.domain.travel.legacy.feature.booking.vo.entity.TravelOverseasHotelRoomList;
import com.telvilia.mobile.domain.travel.legacy.guell.model.TravelMvpBaseModelModel;

public class TravelOverseasHotelRoomListModel implements TravelMvpBaseModelModel {
    private HotelReservationData reservationData;
    private String roomKey;
    private TravelOverseasHotelRoomList roomList;

    public HotelReservationData getReservationData() {
        return reservationData;
    }

    public void setReservationData(final HotelReservationData reservationData) {
        this.reservationData = reservationData;
    }

    public void setRoomKey(final String roomKey) {
        this.roomKey = roomKey;
    }

    public void setRoomList(TravelOverseasHotelRoomList roomList) {
        this.roomList = roomList;
    }
}
