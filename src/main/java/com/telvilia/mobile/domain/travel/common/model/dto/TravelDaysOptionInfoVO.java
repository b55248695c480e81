/*
 * Carries the settings of a travel-days option as a mutable bean: check-in and check-out labels
 * and time periods, a maximum day count, the option depth and group names, product and URL
 * details, a package type and a unit. Each method reads or writes one field without checks or
 * derived values, so no range is enforced here for maxDays, optionDepth or unit.
 */
package com.telvilia.mobile.domain.travel.common.model.dto;

import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

public class TravelDaysOptionInfoVO implements Serializable, VO {
    private String checkInText;
    private String checkInTimePeriod;
    private String checkOutText;
    private String checkOutTimePeriod;
    /**
     * Read through isHours() and written through setHours(), so the bean property this pair
     * exposes is named hours, not isHours.
     */
    private boolean isHours;
    private int maxDays;
    private int optionDepth;
    private List<String> optionGroup;
    private String productId;
    private String targetUrlPostfix;
    private String ticketPackageType;
    private int unit;

    public String getCheckInText() {
        return checkInText;
    }

    public String getCheckInTimePeriod() {
        return checkInTimePeriod;
    }

    public String getCheckOutText() {
        return checkOutText;
    }

    public String getCheckOutTimePeriod() {
        return checkOutTimePeriod;
    }

    public int getMaxDays() {
        return maxDays;
    }

    public int getOptionDepth() {
        return optionDepth;
    }

    public List<String> getOptionGroup() {
        return optionGroup;
    }

    public String getProductId() {
        return productId;
    }

    public String getTargetUrlPostfix() {
        return targetUrlPostfix;
    }

    public String getTicketPackageType() {
        return ticketPackageType;
    }

    public int getUnit() {
        return unit;
    }

    public boolean isHours() {
        return isHours;
    }

    public void setCheckInText(String checkInText) {
        this.checkInText = checkInText;
    }

    public void setCheckInTimePeriod(String checkInTimePeriod) {
        this.checkInTimePeriod = checkInTimePeriod;
    }

    public void setCheckOutText(String checkOutText) {
        this.checkOutText = checkOutText;
    }

    public void setCheckOutTimePeriod(String checkOutTimePeriod) {
        this.checkOutTimePeriod = checkOutTimePeriod;
    }

    public void setHours(boolean hours) {
        isHours = hours;
    }

    public void setMaxDays(int maxDays) {
        this.maxDays = maxDays;
    }

    public void setOptionDepth(int optionDepth) {
        this.optionDepth = optionDepth;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show through
     * getOptionGroup.
     */
    public void setOptionGroup(List<String> optionGroup) {
        this.optionGroup = optionGroup;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setTargetUrlPostfix(String targetUrlPostfix) {
        this.targetUrlPostfix = targetUrlPostfix;
    }

    public void setTicketPackageType(String ticketPackageType) {
        this.ticketPackageType = ticketPackageType;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }
}
