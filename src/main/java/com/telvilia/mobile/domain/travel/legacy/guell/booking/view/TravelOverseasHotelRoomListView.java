/*
 * Callbacks the room-list presenter uses to drive the room-list screen. They show the rooms or an
 * empty state, fill cancel policies for a range of rows or per room, install a scroll listener,
 * and open checkout for a chosen reservation.
 */
package com.telvilia.mobile.domain.travel.legacy.guell.booking.view;

import android.widget.AbsListView;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.domain.travel.legacy.feature.booking.vo.entity.TravelOverseasHotelRoomCancelable;
import com.telvilia.mobile.domain.travel.legacy.feature.booking.vo.entity.TravelOverseasHotelRoomList;
import com.telvilia.mobile.foundation.mvp.MvpView;

import java.util.List;
import java.util.Map;

public interface TravelOverseasHotelRoomListView extends MvpView {
    /**
     * In the fragment's implementation fromPosition is inclusive and toPosition exclusive.
     */
    void setCancelPolicies(List<TextAttributeVO> cancelPolicies, int fromPosition, int toPosition);

    void showNoRooms();

    void showRoomList(Object roomList);

    void showMessage(String title, String message);

    void openPurchase(TravelOverseasHotelRoomList.ReservationInfo reservationInfo, Map<String, String> reservationParamMap);

    void updateCancelables(List<TravelOverseasHotelRoomCancelable> cancelables);

    void setScrollListener(AbsListView.OnScrollListener scrollListener);
}
