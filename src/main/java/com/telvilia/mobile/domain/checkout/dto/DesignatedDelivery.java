/*
 * Describes a designated delivery option: an optional calendar title, an optional calendar popup
 * url and whether a date is selected.
 */
package com.telvilia.mobile.domain.checkout.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

public class DesignatedDelivery implements VO, Serializable {
    @Nullable
    private List<TextAttributeVO> calendarTitle;    // null 일 수 있음
    @Nullable
    private String calendarPopupUrl;    // null 일 수 있음
    /**
     * selectedDate is a primitive boolean, so it reads false until set and, unlike the other two
     * fields, cannot be null.
     */
    private boolean selectedDate;

    @Nullable
    public String getCalendarPopupUrl() { return calendarPopupUrl; }

    @Nullable
    public List<TextAttributeVO> getCalendarTitle() {
        return calendarTitle;
    }

    public boolean isSelectedDate() {
        return selectedDate;
    }

    public void setCalendarPopupUrl(@Nullable String calendarPopupUrl) { this.calendarPopupUrl = calendarPopupUrl; }

    public void setCalendarTitle(@Nullable List<TextAttributeVO> calendarTitle) { this.calendarTitle = calendarTitle; }

    public void setSelectedDate(boolean selectedDate) {
        this.selectedDate = selectedDate;
    }
}
