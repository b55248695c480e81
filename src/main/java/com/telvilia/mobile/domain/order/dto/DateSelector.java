/*
 * Value object for a date picker entry: a calendar popup URL, a DeliveryIcon and the styled text
 * pieces that show the chosen date. Accessors only store and return references, with no checks or
 * copies.
 */
package com.telvilia.mobile.domain.order.dto;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

public class DateSelector implements VO, Serializable {

    private String calendarPopupUrl;
    private DeliveryIcon icon;
    /**
     * Null until set; the setter keeps the caller's list as is, so later changes to that list show
     * through here.
     */
    private List<TextAttributeVO> selectedDateShow;


    public String getCalendarPopupUrl() {
        return calendarPopupUrl;
    }


    public DeliveryIcon getIcon() {
        return icon;
    }


    public List<TextAttributeVO> getSelectedDateShow() {
        return selectedDateShow;
    }


    public void setCalendarPopupUrl(String calendarPopupUrl) {
        this.calendarPopupUrl = calendarPopupUrl;
    }


    public void setIcon(DeliveryIcon icon) {
        this.icon = icon;
    }


    public void setSelectedDateShow(List<TextAttributeVO> selectedDateShow) {
        this.selectedDateShow = selectedDateShow;
    }
}
