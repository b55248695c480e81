/*
 * Holds a calendar popup URL, a styled calendar title and a boolean selectedDate flag.
 * DeliveryOptItem carries one of these as its designatedDelivery.
 */
package com.telvilia.mobile.domain.order.dto;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

public class DesignatedDelivery implements VO, Serializable {
    private String          calendarPopupUrl;
    private List<TextAttributeVO> calendarTitle;
    /**
     * Defaults to false until setSelectedDate is called; nothing here links its value to
     * calendarTitle or calendarPopupUrl.
     */
    private boolean         selectedDate;


    public String getCalendarPopupUrl() {
        return calendarPopupUrl;
    }


    public List<TextAttributeVO> getCalendarTitle() {
        return calendarTitle;
    }


    public boolean isSelectedDate() {
        return selectedDate;
    }


    public void setCalendarPopupUrl(String calendarPopupUrl) {
        this.calendarPopupUrl = calendarPopupUrl;
    }


    public void setCalendarTitle(List<TextAttributeVO> calendarTitle) {
        this.calendarTitle = calendarTitle;
    }


    public void setSelectedDate(boolean selectedDate) {
        this.selectedDate = selectedDate;
    }
}
