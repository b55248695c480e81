/*
 * Describes one node of a filter shortcut tree that Gson reads from JSON. Each node carries a
 * Type, identifiers, layouts, tooltips, a logging entry and an optional list of child nodes of the
 * same class. Selection state lives in two separate fields, the selected flag and a timestamp, and
 * their setters change them independently. The node also acts as an ILogging source by handing out
 * its logging entry. Fields without setters, such as defaultOption and rowPosition, cannot be
 * assigned through this class's methods.
 */
package com.telvilia.mobile.common.dto.search.filter.shortcutbar;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextViewVO;
import com.telvilia.front.datamodel.common.definition.rds.parts.TooltipVO;
import com.telvilia.mobile.common.dto.TooltipNudgeDataVO;
import com.telvilia.mobile.common.dto.logging.ILogging;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.search.filter.FilterLayout;
import com.telvilia.mobile.foundation.dto.VO;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FilterShortcut implements VO, ILogging {

    /**
     * The child nodes form the tree; a leaf has null or empty children, and the list is stored and
     * returned by reference.
     */
    @SerializedName("children")
    @Nullable
    private List<FilterShortcut> children;

    /**
     * Because this is a primitive, a missing JSON key leaves it false rather than null.
     */
    @SerializedName("defaultOption")
    private boolean defaultOption;

    @SerializedName("filterGroupName")
    @Nullable
    private String filterGroupName;

    @SerializedName("filterType")
    @Nullable
    private String filterType;

    /**
     * Filled from the JSON key bottomHeaderLayout, not headerLayout.
     */
    @SerializedName("bottomHeaderLayout")
    @Nullable
    private FilterLayout headerLayout;

    @SerializedName("id")
    @Nullable
    private String id;

    @SerializedName("selected")
    private boolean isSelected;

    @SerializedName("layout")
    @Nullable
    private FilterLayout layout;

    @SerializedName("logging")
    @Nullable
    private LoggingVO logging;

    /**
     * Boxed, so an absent row position stays null and is distinct from row 0.
     */
    @SerializedName("rowPosition")
    @Nullable
    private Integer rowPosition;

    @SerializedName("selectAllText")
    @Nullable
    private RdsTextViewVO selectAllText;

    /**
     * When never set, this keeps Long.MAX_VALUE, which compares greater than any other timestamp;
     * in an ascending sort, an item stamped 1000 comes before one left at the default.
     */
    private long selectionTimestamp = Long.MAX_VALUE;

    @SerializedName("tooltip")
    @Nullable
    private TooltipNudgeDataVO tooltip;

    @SerializedName("tooltipV2")
    @Nullable
    private TooltipVO tooltipV2;

    @SerializedName("type")
    @Nullable
    private Type type;

    /**
     * Each constant's wire name equals its own name, so JSON strings map one to one; a string that
     * matches none leaves type null.
     */
    public enum Type {
        @SerializedName("FILTER")
         FILTER,
        @SerializedName("FILTER_GROUP")
         FILTER_GROUP,
        @SerializedName("RESET")
         RESET,
        @SerializedName("CHECKBOX")
         CHECKBOX,
        @SerializedName("RADIO")
         RADIO,
        @SerializedName("IMAGE_TABLE")
         IMAGE_TABLE,
        @SerializedName("FILTER_VALUE")
         FILTER_VALUE,
        @SerializedName("SORT_GROUP")
         SORT_GROUP,
        @SerializedName("VIEW_TYPE_GROUP")
         VIEW_TYPE_GROUP
    }

    @Nullable
    public List<FilterShortcut> getChildren() {
        return this.children;
    }

    public boolean getDefaultOption() {
        return this.defaultOption;
    }

    @Nullable
    public String getFilterGroupName() {
        return this.filterGroupName;
    }

    @Nullable
    public String getFilterType() {
        return this.filterType;
    }

    @Nullable
    public FilterLayout getHeaderLayout() {
        return this.headerLayout;
    }

    @Nullable
    public String getId() {
        return this.id;
    }

    @Nullable
    public FilterLayout getLayout() {
        return this.layout;
    }

    /**
     * Satisfies ILogging by returning the JSON logging entry, which may be null.
     */
    @Override
    @Nullable
    public LoggingVO getLoggingVO() {
        return this.logging;
    }

    @Nullable
    public Integer getRowPosition() {
        return this.rowPosition;
    }

    @Nullable
    public RdsTextViewVO getSelectAllText() {
      return this.selectAllText;
    }

    public long getSelectionTimestamp() {
        return this.selectionTimestamp;
    }

    @Nullable
    public TooltipNudgeDataVO getTooltip() {
      return this.tooltip;
    }

    /**
     * This is separate from getTooltip and has a different type; neither getter falls back to the
     * other.
     */
    @Nullable
    public TooltipVO getTooltipV2() {
        return this.tooltipV2;
    }

    @Nullable
    public Type getType() {
        return this.type;
    }

    public boolean isSelected() {
        return this.isSelected;
    }

    /**
     * Replaces the children reference with the given list, not a copy; it is marked for tests
     * because children otherwise come from JSON.
     */
    @VisibleForTesting
    public void setChildren(@Nullable List<FilterShortcut> children) {
        this.children = children;
    }

    public void setFilterGroupName(@Nullable String filterGroupName) {
        this.filterGroupName = filterGroupName;
    }

    public void setFilterType(@Nullable String filterType) {
        this.filterType = filterType;
    }

    public void setHeaderLayout(@Nullable FilterLayout headerLayout) {
        this.headerLayout = headerLayout;
    }

    public void setId(@Nullable String id) {
        this.id = id;
    }

    public void setLayout(@Nullable FilterLayout layout) {
        this.layout = layout;
    }

    public void setLogging(@Nullable LoggingVO logging) {
        this.logging = logging;
    }

    public void setSelectAllText(@Nullable RdsTextViewVO rdsTextViewVO) {
        this.selectAllText = rdsTextViewVO;
    }

    /**
     * Changes only the flag; selectionTimestamp keeps its value until setSelectionTimestamp is
     * called.
     */
    public void setSelected(boolean selected) {
        this.isSelected = selected;
    }

    public void setSelectionTimestamp(long selectionTimestamp) {
        this.selectionTimestamp = selectionTimestamp;
    }

    public void setTooltip(@Nullable TooltipNudgeDataVO tooltip) {
        this.tooltip = tooltip;
    }

    public void setTooltipV2(@Nullable TooltipVO tooltipV2) {
        this.tooltipV2 = tooltipV2;
    }

    public void setType(@Nullable Type type) {
        this.type = type;
    }
}
