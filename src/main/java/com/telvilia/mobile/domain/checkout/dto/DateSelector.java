/*
 * Describes a delivery date picker: the url of a calendar popup, optional text for a change-date
 * button, an icon and the styled text pieces shown for the chosen date. Each field is private with
 * a plain getter and setter, and none is checked or given a default.
 */
package com.telvilia.mobile.domain.checkout.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

public class DateSelector implements VO, Serializable {
    private String calendarPopupUrl;
    /**
     * Only changeDateButtonText is marked nullable, so a caller reading it needs a null check.
     */
    @Nullable
    private String changeDateButtonText;
    private DeliveryIcon icon;
    private List<TextAttributeVO> selectedDateShow;

    public String getCalendarPopupUrl() {
        return calendarPopupUrl;
    }

    @Nullable
    public String getChangeDateButtonText() {
        return changeDateButtonText;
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

    public void setChangeDateButtonText(@Nullable String changeDateButtonText) {
        this.changeDateButtonText = changeDateButtonText;
    }

    public void setIcon(DeliveryIcon icon) {
        this.icon = icon;
    }

    public void setSelectedDateShow(List<TextAttributeVO> selectedDateShow) {
        this.selectedDateShow = selectedDateShow;
    }
}
