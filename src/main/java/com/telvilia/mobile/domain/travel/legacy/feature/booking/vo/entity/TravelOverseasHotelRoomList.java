/*
 * Top-level room listing for an overseas hotel: the room entries, shared notices, a
 * cancellation-policy request block and a reservation endpoint holder. Two nested static classes
 * group those blocks, and each is null until its setter is called. All accessors store and return
 * references without copying.
 */
package com.telvilia.mobile.domain.travel.legacy.feature.booking.vo.entity;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class TravelOverseasHotelRoomList implements VO {
    private CancelPolicyInfo cancelPolicyInfo;
    /**
     * Set independently of roomInfoList, so it need not equal the list size.
     */
    private int count;
    private List<TextAttributeVO> notices;
    private ReservationInfo reservationInfo;
    private List<TravelOverseasHotelRoomInfo> roomInfoList;

    /**
     * Settings for loading cancellation policies, with text for failures and for requests not yet
     * done; requestCount defaults to 0 and requestCancelPolicy to false when unset.
     */
    public static class CancelPolicyInfo implements VO {
        /**
         * Stored as a raw string; no splitting or joining happens in this class.
         */
        private String delimiter;
        private boolean requestCancelPolicy;
        private int requestCount;
        private List<TextAttributeVO> requestFailExpressions;
        private String requestNotDoneString;

        public String getDelimiter() {
            return delimiter;
        }

        public int getRequestCount() {
            return requestCount;
        }

        public List<TextAttributeVO> getRequestFailExpressions() {
            return requestFailExpressions;
        }

        public String getRequestNotDoneString() {
            return requestNotDoneString;
        }

        public boolean isRequestCancelPolicy() {
            return requestCancelPolicy;
        }

        public void setDelimiter(String delimiter) {
            this.delimiter = delimiter;
        }

        public void setRequestCancelPolicy(boolean requestCancelPolicy) {
            this.requestCancelPolicy = requestCancelPolicy;
        }

        public void setRequestCount(int requestCount) {
            this.requestCount = requestCount;
        }

        public void setRequestFailExpressions(List<TextAttributeVO> requestFailExpressions) {
            this.requestFailExpressions = requestFailExpressions;
        }

        public void setRequestNotDoneString(String requestNotDoneString) {
            this.requestNotDoneString = requestNotDoneString;
        }
    }

    /**
     * Holds only the request URL used for reservations; an unset instance returns null from
     * getRequestUrl.
     */
    public static class ReservationInfo implements VO {
        private String requestUrl;

        public String getRequestUrl() {
            return requestUrl;
        }

        public void setRequestUrl(String requestUrl) {
            this.requestUrl = requestUrl;
        }
    }

    public CancelPolicyInfo getCancelPolicyInfo() {
        return cancelPolicyInfo;
    }

    public int getCount() {
        return count;
    }

    public List<TextAttributeVO> getNotices() {
        return notices;
    }

    public ReservationInfo getReservationInfo() {
        return reservationInfo;
    }

    public List<TravelOverseasHotelRoomInfo> getRoomInfoList() {
        return roomInfoList;
    }

    public void setCancelPolicyInfo(CancelPolicyInfo cancelPolicyInfo) {
        this.cancelPolicyInfo = cancelPolicyInfo;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setNotices(List<TextAttributeVO> notices) {
        this.notices = notices;
    }

    public void setReservationInfo(ReservationInfo reservationInfo) {
        this.reservationInfo = reservationInfo;
    }

    public void setRoomInfoList(List<TravelOverseasHotelRoomInfo> roomInfoList) {
        this.roomInfoList = roomInfoList;
    }
}
