/*
 * Serializable action attached to filter content: a type chosen from four constants, a string
 * value, and optional tooltip and logging data, all mapped from the JSON keys named in
 * SerializedName. Equality and hashing use only type and value.
 */
package com.telvilia.mobile.common.dto.search.filter;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.search.FilterTooltipVO;
import com.telvilia.mobile.foundation.dto.VO;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FilterContentAction implements VO, Serializable {
    public enum Type {
        @SerializedName("POPUP")
        POPUP,
        @SerializedName("SCHEME")
        SCHEME,
        @SerializedName("TOOLTIP")
        TOOLTIP,
        @SerializedName("TOOLTIP_DYNAMIC")
        TOOLTIP_DYNAMIC,
    }

    @SerializedName("type")
    private Type type;
    @SerializedName("value")
    private String value;
    @SerializedName("tooltip")
    @Nullable
    private FilterTooltipVO tooltip;
    @SerializedName("logging")
    @Nullable
    private LoggingVO logging;

    public FilterContentAction() {
    }

    /**
     * Requires exactly the same class, so a subclass instance never equals a FilterContentAction;
     * tooltip and logging are ignored, so two actions that differ only there are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;

        if (o == null || getClass() != o.getClass())
            return false;

        FilterContentAction that = (FilterContentAction) o;

        if (type != that.type) {
            return false;
        }

        return value != null ? value.equals(that.value) : that.value == null;
    }

    @Nullable
    public LoggingVO getLogging() {
        return logging;
    }

    @Nullable
    public FilterTooltipVO getTooltip() {
        return tooltip;
    }

    public Type getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    /**
     * Combines type and value just as equals does, so equal actions get equal hashes; when both
     * are null the result is 0.
     */
    @Override
    public int hashCode() {
        int result = type != null ? type.hashCode() : 0;
        result = 31 * result + (value != null ? value.hashCode() : 0);
        return result;
    }
}
