/*
 * Holds three nullable image strings (detail, option and thumbnail) with an empty constructor and
 * plain accessors. No method derives one string from another, so a missing thumbnail is not filled
 * in from detail or option.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.foundation.dto.DTO;

public class SdpImageVO implements DTO {
    @Nullable
    private String detail;
    @Nullable
    private String option;
    @Nullable
    private String thumbnail;

    public SdpImageVO() {
    }

    @Nullable
    public String getDetail() {
        return detail;
    }

    @Nullable
    public String getOption() {
        return option;
    }

    @Nullable
    public String getThumbnail() {
        return thumbnail;
    }

    public void setDetail(@Nullable String detail) {
        this.detail = detail;
    }

    public void setOption(@Nullable String option) {
        this.option = option;
    }

    public void setThumbnail(@Nullable String thumbnail) {
        this.thumbnail = thumbnail;
    }
}
