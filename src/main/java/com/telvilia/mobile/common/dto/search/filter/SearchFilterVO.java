/*
 * Mutable search-filter payload that Gson maps from JSON. It holds filter groups, shortcut bars, a
 * drawer view type, a scroll behavior, a discount tooltip and several logging entries. Every field
 * starts null and stays null when its JSON key is absent. Three fields are read from JSON keys
 * that differ from their Java names. Callers read values through getters; the ghost logging pair
 * and filterDrawerAbLogging are private and have no setter, so outside code cannot assign them
 * directly.
 */
package com.telvilia.mobile.common.dto.search.filter;

import androidx.annotation.Nullable;

import com.telvilia.front.datamodel.common.definition.rds.parts.TooltipVO;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.search.enums.FilterDrawerViewType;
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcutBar;
import com.telvilia.mobile.foundation.dto.VO;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchFilterVO implements VO {

    @Nullable
    private TooltipVO discountRangeToolTip;

    @Nullable
    private List<LoggingVO> filterAbLogging;

    /**
     * The JSON key filterPanelViewType feeds this field, so renaming the field does not change the
     * wire format.
     */
    @SerializedName("filterPanelViewType")
    @Nullable
    private FilterDrawerViewType filterDrawerViewType;

    @SerializedName("searchFilters")
    @Nullable
    private List<FilterGroup> filterList;

    /**
     * Public and without accessors, unlike the other fields, so callers read and write it
     * directly.
     */
    @Nullable
    public String filterExtraData;

    @Nullable
    private LoggingVO ghostLogging;

    @Nullable
    private LoggingVO ghostLoggingOnScreen;

    @Nullable
    private ScrollBehavior scrollBehavior;

    @SerializedName("shortcutFilters")
    @Nullable
    private List<FilterShortcutBar> shortcutBarList;

    @Nullable
    private List<LoggingVO> filterDrawerAbLogging;

    /**
     * Gson can use this no-argument constructor, which leaves every field null until JSON or
     * setters fill it.
     */
    public SearchFilterVO() {
    }

    @Nullable
    public TooltipVO getDiscountRangeToolTip() {
        return this.discountRangeToolTip;
    }

    @Nullable
    public List<LoggingVO> getFilterAbLogging() {
        return this.filterAbLogging;
    }

    @Nullable
    public List<LoggingVO> getFilterDrawerAbLogging() {
        return this.filterDrawerAbLogging;
    }

    @Nullable
    public FilterDrawerViewType getFilterDrawerViewType() {
        return this.filterDrawerViewType;
    }

    @Nullable
    public List<FilterGroup> getFilterList() {
        return this.filterList;
    }

    @Nullable
    public LoggingVO getGhostLogging() {
        return this.ghostLogging;
    }

    @Nullable
    public LoggingVO getGhostLoggingOnScreen() {
        return this.ghostLoggingOnScreen;
    }

    @Nullable
    public ScrollBehavior getScrollBehavior() {
        return this.scrollBehavior;
    }

    /**
     * May return null, because the field is nullable and stays unset until JSON or
     * setShortcutBarList fills it.
     */
    public List<FilterShortcutBar> getShortcutBarList() {
        return shortcutBarList;
    }

    public void setDiscountRangeToolTip(@Nullable TooltipVO discountRangeToolTip) {
        this.discountRangeToolTip = discountRangeToolTip;
    }

    public void setFilterAbLogging(@Nullable List<LoggingVO> filterAbLogging) {
        this.filterAbLogging = filterAbLogging;
    }

    public void setFilterDrawerViewType(@Nullable FilterDrawerViewType filterDrawerViewType) {
        this.filterDrawerViewType = filterDrawerViewType;
    }

    public void setFilterList(@Nullable List<FilterGroup> filterList) {
        this.filterList = filterList;
    }

    public void setScrollBehavior(@Nullable ScrollBehavior scrollBehavior) {
        this.scrollBehavior = scrollBehavior;
    }

    public void setShortcutBarList(@Nullable List<FilterShortcutBar> shortcutBarList) {
        this.shortcutBarList = shortcutBarList;
    }
}
