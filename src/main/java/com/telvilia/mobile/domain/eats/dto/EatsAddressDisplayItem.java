/*
 * Mutable data holder for how an address is displayed: the address text, a styled subtitle, a list
 * of badges and a background color string. The constructor sets all four fields at once, and the
 * setters can replace each one later. Nothing is validated or defaulted, so every getter may
 * return null.
 */
package com.telvilia.mobile.domain.eats.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.DTO;

import java.util.List;

public class EatsAddressDisplayItem implements DTO {
    @Nullable
    private String address;
    @Nullable
    private TextAttributeVO subTitle;
    /**
     * The list reference is stored as passed, so later changes to the caller's list show through
     * getBadges.
     */
    @Nullable
    private List<EatsBadge> badges;
    /**
     * Stored as a raw string, with no parsing or format check here.
     */
    @Nullable
    private String backgroundColor;

    public EatsAddressDisplayItem(@Nullable String address, @Nullable TextAttributeVO subTitle, @Nullable List<EatsBadge> badges, @Nullable String backgroundColor) {
        this.address = address;
        this.subTitle = subTitle;
        this.badges = badges;
        this.backgroundColor = backgroundColor;
    }

    @Nullable
    public String getAddress() {
        return address;
    }

    @Nullable
    public String getBackgroundColor() {
        return backgroundColor;
    }

    @Nullable
    public List<EatsBadge> getBadges() {
        return badges;
    }

    @Nullable
    public TextAttributeVO getSubTitle() {
        return subTitle;
    }

    public void setAddress(@Nullable String address) {
        this.address = address;
    }

    public void setBackgroundColor(@Nullable String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setBadges(@Nullable List<EatsBadge> badges) {
        this.badges = badges;
    }

    public void setSubTitle(@Nullable TextAttributeVO subTitle) {
        this.subTitle = subTitle;
    }
}
