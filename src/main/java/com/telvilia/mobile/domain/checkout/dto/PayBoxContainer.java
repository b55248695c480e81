/*
 * Holds the frame of the pay box: optional background and border color strings and the list of
 * payment type entries it shows. All three start null and are stored as given.
 */
package com.telvilia.mobile.domain.checkout.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

public class PayBoxContainer implements VO, Serializable {
    @Nullable
    private String backgroundColor;
    @Nullable
    private String borderColor;
    /**
     * The list is stored and returned by reference, so changes to it show through this object.
     */
    @Nullable
    private List<PayboxType> payboxTypes;

    @Nullable
    public String getBackgroundColor() {
        return backgroundColor;
    }

    @Nullable
    public String getBorderColor() {
        return borderColor;
    }

    @Nullable
    public List<PayboxType> getPayboxTypes() {
        return payboxTypes;
    }

    public void setBackgroundColor(@Nullable String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setBorderColor(@Nullable String borderColor) {
        this.borderColor = borderColor;
    }

    public void setPayboxTypes(@Nullable List<PayboxType> payboxTypes) {
        this.payboxTypes = payboxTypes;
    }
}
