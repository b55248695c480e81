/*
 * Final serializable holder for one optional tint color string read from the JSON key tintColor;
 * null means no tint was given, and the getter returns exactly what was set.
 */
package com.telvilia.mobile.common.dto.search.filter;

import com.telvilia.mobile.foundation.dto.VO;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class FilterTheme implements VO, Serializable {

    @SerializedName("tintColor")
    @Nullable
    private String tintColor;


    public FilterTheme() {
    }

    @Nullable
    public final String getTintColor() {
        return tintColor;
    }

    public final void setTintColor(@Nullable String tintColor) {
        this.tintColor = tintColor;
    }
}
