/*
 * Holds the view type string that EatsSimplyEntity matches against fixed names to choose its list
 * view type and its common view type.
 */
package com.telvilia.mobile.domain.eats.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.foundation.dto.DTO;

public class EatsResource implements DTO {
    @Nullable
    private String viewType;

    @Nullable
    public String getViewType() {
        return viewType;
    }

    public void setViewType(@Nullable String viewType) {
        this.viewType = viewType;
    }
}
