/*
 * Holds the server-described settings of one filter shortcut bar: its kind (Type), its layout
 * variant (ViewType), freeze and visibility flags, a header, the list of shortcuts, and styling
 * and logging data. Gson fills the fields whose @SerializedName keys appear in the response and
 * maps enum constants from their @SerializedName strings; the remaining fields can be set through
 * their setters. Callers then read the values through the getters. getType is the one getter with
 * a side effect: it logs a stack trace whenever the type is missing. getTypeOrEmptyString gives a
 * non-null string for the same field.
 */
package com.telvilia.mobile.common.dto.search.filter.shortcutbar;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.front.datamodel.common.definition.rds.parts.DividerVO;
import com.telvilia.front.datamodel.common.definition.rds.parts.TooltipVO;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.search.filter.FilterHeader;
import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.common.logger.internal.InvalidEnumLoggerKt;
import com.telvilia.mobile.foundation.dto.VO;
import com.telvilia.mobile.platform.rds.theme.Theme;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FilterShortcutBar implements VO {

    @Keep
    public enum Type {
        @SerializedName("SERVICE_SHORTCUT") SERVICE("SERVICE_SHORTCUT"),
        @SerializedName("SERVICE_SHORTCUT_FOLDED") SERVICE_FOLDED("SERVICE_SHORTCUT_FOLDED"),
        @SerializedName("SIMPLIFY_SHORTCUT") SIMPLIFIED("SIMPLIFY_SHORTCUT"),
        @SerializedName("SUB_SERVICE_SHORTCUT") SUB_SERVICE("SUB_SERVICE_SHORTCUT"),
        @SerializedName("CUSTOM_SHORTCUT") CUSTOM("CUSTOM_SHORTCUT"),
        @SerializedName("RESULT_SHORTCUT") RESULT("RESULT_SHORTCUT"),
        @SerializedName("DIRECT_SELECT_SHORTCUT") DIRECT_SELECT("DIRECT_SELECT_SHORTCUT"),
        @SerializedName("EXPOSED_FILTER") EXPOSED_FILTER("EXPOSED_FILTER"),
        @SerializedName("EXPOSED_FILTER_FIXED") EXPOSED_FILTER_FIXED("EXPOSED_FILTER_FIXED"),
        @SerializedName("HORIZONTAL_EXPOSED_FILTER") HORIZONTAL_EXPOSED_FILTER("HORIZONTAL_EXPOSED_FILTER"),
        @SerializedName("TAB_SHORTCUT") TAB_SHORTCUT("TAB_SHORTCUT"),
        @SerializedName("FINDING_VEHICLE_SHORTCUT") FINDING_VEHICLE_SHORTCUT("FINDING_VEHICLE_SHORTCUT"),
        @SerializedName("FINDING_VEHICLE_SHORTCUT_STICKY") FINDING_VEHICLE_SHORTCUT_STICKY("FINDING_VEHICLE_SHORTCUT_STICKY"),
        @SerializedName("IMAGE_CAROUSEL_SHORTCUT") IMAGE_CAROUSEL("IMAGE_CAROUSEL_SHORTCUT"),
        @SerializedName("FILTER_TAB_WITH_HEADER_SHORTCUT") FILTER_TAB_WITH_HEADER("FILTER_TAB_WITH_HEADER_SHORTCUT"),
        @SerializedName("FILTER_FILL_TAB_SHORTCUT") FILTER_FILL_TAB("FILTER_FILL_TAB_SHORTCUT"),
        @SerializedName("FILTER_TEXT_TAB_SHORTCUT") FILTER_TEXT_TAB("FILTER_TEXT_TAB_SHORTCUT"),
        @SerializedName("FILTER_CAROUSEL_SHORTCUT") FILTER_CAROUSEL("FILTER_CAROUSEL_SHORTCUT"),
        @SerializedName("FILTER_TABLE_SHORTCUT") FILTER_TABLE("FILTER_TABLE_SHORTCUT"),
        @SerializedName("RESULT_SHORTCUT_FIXED") RESULT_FIXED("RESULT_SHORTCUT_FIXED"),
        @SerializedName("HORIZONTAL_IMAGE_TEXT_SEARCH_KEYWORD_NO_SCROLL_CAROUSEL") HORIZONTAL_IMAGE_TEXT_SEARCH_KEYWORD_NO_SCROLL_CAROUSEL("HORIZONTAL_IMAGE_TEXT_SEARCH_KEYWORD_NO_SCROLL_CAROUSEL");

        /**
         * Set once by the constructor from the wire string and never reassigned.
         */
        private String value;

        Type(String value) {
            this.value = value;
        }

        /**
         * Static, package-level form of getValue used by getTypeOrEmptyString; the caller must
         * pass a non-null type, since a null argument would fail on the field access.
         */
        static String extractValue(Type type) { return type.value; }

        public String getValue() {
            return value;
        }
    }

    /**
     * Kept for the same reflective Gson mapping as Type; an unrecognised wire string leaves
     * viewType null, and getViewType returns it without logging.
     */
    @Keep
    public enum ViewType {
        @SerializedName("SHORTCUT_WITH_FILTER_BUTTON") SHORTCUT_WITH_FILTER_BUTTON("SHORTCUT_WITH_FILTER_BUTTON"),
        @SerializedName("SHORTCUT_WITHOUT_FILTER_BUTTON") SHORTCUT_WITHOUT_FILTER_BUTTON("SHORTCUT_WITHOUT_FILTER_BUTTON"),
        @SerializedName("SERVICE_SHORTCUT_WITH_SORT_CHIP") SERVICE_SHORTCUT_WITH_SORT_CHIP("SERVICE_SHORTCUT_WITH_SORT_CHIP"),
        @SerializedName("RESULT_SHORTCUT_DEFAULT") RESULT_SHORTCUT_DEFAULT("RESULT_SHORTCUT_DEFAULT"),
        @SerializedName("RESULT_SHORTCUT_WITHOUT_TOTAL_COUNT") RESULT_SHORTCUT_WITHOUT_TOTAL_COUNT("RESULT_SHORTCUT_WITHOUT_TOTAL_COUNT"),
        @SerializedName("RESULT_SHORTCUT_WITH_SORT_CHIP") RESULT_SHORTCUT_WITH_SORT_CHIP("RESULT_SHORTCUT_WITH_SORT_CHIP"),
        @SerializedName("RESULT_SHORTCUT_WITH_SORT_CHIP_LIST") RESULT_SHORTCUT_WITH_SORT_CHIP_LIST("RESULT_SHORTCUT_WITH_SORT_CHIP_LIST"),
        @SerializedName("RESULT_SHORTCUT_WITH_DROPDOWN_LIST") RESULT_SHORTCUT_WITH_DROPDOWN_LIST("RESULT_SHORTCUT_WITH_DROPDOWN_LIST"),
        @SerializedName("RESULT_SHORTCUT_WITH_SORT_BOTTOM_SHEET") RESULT_SHORTCUT_WITH_SORT_BOTTOM_SHEET("RESULT_SHORTCUT_WITH_SORT_BOTTOM_SHEET"),
        @SerializedName("RESULT_SHORTCUT_CHANGEABLE_BADGE") RESULT_SHORTCUT_CHANGEABLE_BADGE("RESULT_SHORTCUT_CHANGEABLE_BADGE"),
        @SerializedName("FILTER_KEYWORD") FILTER_KEYWORD("FILTER_KEYWORD"),
        @SerializedName("FILTER_WITH_TEXT") FILTER_WITH_TEXT("FILTER_WITH_TEXT"),
        @SerializedName("FILTER_IMAGE_WITH_TEXT") FILTER_IMAGE_WITH_TEXT("FILTER_IMAGE_WITH_TEXT"),
        @SerializedName("FILTER_ROUNDED_IMAGE_WITH_TEXT") FILTER_ROUNDED_IMAGE_WITH_TEXT("FILTER_ROUNDED_IMAGE_WITH_TEXT"),
        @SerializedName("SUB_SERVICE_SHORTCUT_LEFT_ALIGNMENT") SUB_SERVICE_SHORTCUT_LEFT_ALIGNMENT("SUB_SERVICE_SHORTCUT_LEFT_ALIGNMENT"),
        @SerializedName("TOGGLE") TOGGLE("TOGGLE");


        private String value;
        /**
         * Stores the wire string so that getValue returns, for example, "TOGGLE" for TOGGLE.
         */
        ViewType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }


    /**
     * Null when the key is missing or holds a string that no constant declares; getType reports
     * that case.
     */
    @SerializedName("type")
    private Type type;

    /**
     * A primitive, so a missing key leaves 0 rather than null, and callers cannot tell "absent"
     * from an explicit 0.
     */
    @SerializedName("spanCount")
    private int spanCount;

    @SerializedName("freezeHorizontalFilter")
    private boolean freezeHorizontalFilter;

    /**
     * Also a primitive int that reads as 0 when the key is absent.
     */
    @SerializedName("freezeTopFilterCount")
    private int freezeTopFilterCount;

    /**
     * The explicit false initialisers match the primitive default, so a response without these
     * keys reads as false either way.
     */
    @SerializedName("isConsolidatedFilterV2")
    private boolean isConsolidatedFilterV2 = false;

    @SerializedName("isConsolidatedFilterV3_5")
    private boolean isConsolidatedFilterV3_5 = false;

    @SerializedName("isConsolidatedFilterV4")
    private boolean isConsolidatedFilterV4 = false;



    @SerializedName("sortByUserInteraction")
    private boolean sortByUserInteraction;

    @SerializedName("hideOnFloatingArea")
    private boolean hideOnFloatingArea = false;

    @SerializedName("disableStickyFilter")
    private boolean disableStickyFilter = false;

    @SerializedName("hideViewToggleButton")
    private boolean hideViewToggleButton = false;



    @SerializedName("viewType")
    private ViewType viewType;

    @SerializedName("hideRefreshButton")
    private boolean hideRefreshButton;

    @SerializedName("header")
    private FilterHeader header;

    @Nullable
    private DividerVO topDivider = null;

    @Nullable
    private DividerVO bottomDivider = null;

    /**
     * Null when the key is absent, so callers must null-check getShortcuts before iterating over
     * it.
     */
    @SerializedName("shortcuts")
    @Nullable
    private List<FilterShortcut> shortcuts;

    /**
     * Kept as a raw string; nothing in this class parses or validates it.
     */
    @Nullable
    private String tintColor;

    @Nullable
    private Theme theme;

    @SerializedName("logging")
    private LoggingVO logging;

    @SerializedName("style")
    @Nullable
    private StyleVO style;

    @Nullable
    private TooltipVO discountRangeToolTip;

    @SerializedName("layoutConfig")
    @Nullable
    private FilterLayoutConfig layoutConfig = null;

    /**
     * A boxed Integer rather than int, so a missing count stays null and remains distinct from an
     * explicit 0.
     */
    @SerializedName("selectedFilterGroupCount")
    @Nullable
    private Integer selectedFilterGroupCount = null;

    @Nullable
    public DividerVO getBottomDivider() {
        return bottomDivider;
    }

    @Nullable
    public TooltipVO getDiscountRangeToolTip() {
        return discountRangeToolTip;
    }

    public boolean getFreezeHorizontalFilter() {
        return freezeHorizontalFilter;
    }

    public int getFreezeTopFilterCount() {
        return freezeTopFilterCount;
    }

    public FilterHeader getHeader() {
        return header;
    }

    @Nullable
    public FilterLayoutConfig getLayoutConfig() {
        return layoutConfig;
    }

    public LoggingVO getLogging() {
        return logging;
    }

    @Nullable
    public Integer getSelectedFilterGroupCount() {
        return selectedFilterGroupCount;
    }

    @Nullable
    public List<FilterShortcut> getShortcuts() {
        return shortcuts;
    }

    public int getSpanCount() {
        return spanCount;
    }

    @Nullable
    public StyleVO getStyle() {
        return style;
    }

    @Nullable
    public Theme getTheme() {
        return theme;
    }

    @Nullable
    public String getTintColor() {
        return tintColor;
    }

    @Nullable
    public DividerVO getTopDivider() {
        return topDivider;
    }

    /**
     * When type is null, the missing value is logged as a stack trace before null is returned.
     * Every such call logs again, so callers that read the type repeatedly should keep the result.
     */
    @Nullable
    public Type getType() {
        if (type == null) {
            InvalidEnumLoggerKt.logInvalidEnumStackTrace();
        }
        return type;
    }

    /**
     * Gives a non-null key for comparisons or maps, for example "RESULT_SHORTCUT" for RESULT or ""
     * when the type is missing. Unlike getType, it does not log a missing type.
     */
    @NonNull
    public String getTypeOrEmptyString() {
        return type != null ? Type.extractValue(type) : "";
    }

    @Nullable
    public ViewType getViewType() {
        return viewType;
    }

    public boolean isConsolidatedFilterV2() {
        return isConsolidatedFilterV2;
    }

    public boolean isConsolidatedFilterV3_5() {
        return isConsolidatedFilterV3_5;
    }

    public boolean isConsolidatedFilterV4() {
        return isConsolidatedFilterV4;
    }

    public boolean isDisableStickyFilter() {
        return disableStickyFilter;
    }

    public boolean isHideOnFloatingArea() {
        return hideOnFloatingArea;
    }

    public boolean isHideRefreshButton() {
        return hideRefreshButton;
    }

    public boolean isHideViewToggleButton() {
        return hideViewToggleButton;
    }

    public boolean isSortByUserInteraction() {
        return sortByUserInteraction;
    }

    public void setBottomDivider(@Nullable DividerVO bottomDivider) {
        this.bottomDivider = bottomDivider;
    }

    public void setConsolidatedFilterV2(boolean isConsolidatedFilterV2) {
        this.isConsolidatedFilterV2 = isConsolidatedFilterV2;
    }

    public void setConsolidatedFilterV3_5(boolean isConsolidatedFilterV3_5) {
        this.isConsolidatedFilterV3_5 = isConsolidatedFilterV3_5;
    }

    public void setConsolidatedFilterV4(boolean isConsolidatedFilterV4) {
        this.isConsolidatedFilterV4 = isConsolidatedFilterV4;
    }

    public void setDisableStickyFilter(boolean disableStickyFilter) {
        this.disableStickyFilter = disableStickyFilter;
    }

    public void setDiscountRangeToolTip(@Nullable TooltipVO discountRangeToolTip) {
        this.discountRangeToolTip = discountRangeToolTip;
    }

    public void setFreezeHorizontalFilter(boolean freezeHorizontalFilter) {
        this.freezeHorizontalFilter = freezeHorizontalFilter;
    }

    public void setFreezeTopFilterCount(int freezeTopFilterCount) {
        this.freezeTopFilterCount = freezeTopFilterCount;
    }

    public void setHeader(FilterHeader header) {
        this.header = header;
    }

    public void setHideOnFloatingArea(boolean hideOnFloatingArea) {
        this.hideOnFloatingArea = hideOnFloatingArea;
    }

    public void setHideRefreshButton(boolean hideRefreshButton) {
        this.hideRefreshButton = hideRefreshButton;
    }

    public void setHideViewToggleButton(boolean hideViewToggleButton) {
        this.hideViewToggleButton = hideViewToggleButton;
    }

    public void setLayoutConfig(@Nullable FilterLayoutConfig layoutConfig) {
        this.layoutConfig = layoutConfig;
    }

    public void setLogging(@Nullable LoggingVO logging) {
        this.logging = logging;
    }

    public void setSelectedFilterGroupCount(@Nullable Integer selectedFilterGroupCount) {
        this.selectedFilterGroupCount = selectedFilterGroupCount;
    }

    /**
     * Stores the caller's list reference directly, so later changes to that list show through
     * getShortcuts.
     */
    public void setShortcuts(@Nullable List<FilterShortcut> shortcuts) {
        this.shortcuts = shortcuts;
    }

    public void setSortByUserInteraction(boolean sortByUserInteraction) {
        this.sortByUserInteraction = sortByUserInteraction;
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    public void setStyle(@Nullable StyleVO style) {
        this.style = style;
    }

    public void setTheme(@Nullable Theme theme) {
        this.theme = theme;
    }

    public void setTintColor(@Nullable String tintColor) {
        this.tintColor = tintColor;
    }

    public void setTopDivider(@Nullable DividerVO topDivider) {
        this.topDivider = topDivider;
    }

    public void setType(@NonNull Type type) {
        this.type = type;
    }

    public void setViewType(@Nullable ViewType viewType) {
        this.viewType = viewType;
    }
}
