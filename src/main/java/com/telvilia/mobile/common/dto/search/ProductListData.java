/*
 * Display state for a product list. It holds the raw product list, view type and grid span count,
 * plus an optional header, badge, tooltip, user preference, tracking data and style config. Both
 * constructors set the list, view type and span count, make the list visible and clear the
 * placeholder. The longer constructor also fills the highlight, tracking, source, preference and
 * tooltip fields. Everything else is changed afterwards through setters.
 */
package com.telvilia.mobile.common.dto.search;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.TooltipNudgeDataVO;
import com.telvilia.mobile.common.dto.userpreference.UserPreferenceVO;
import com.telvilia.mobile.common.dto.widget.BadgeVO;
import com.telvilia.mobile.common.dto.widget.CommonViewType;

import java.util.List;

public class ProductListData {
    private BadgeVO badge;
    private boolean highlighted;
    private String headerText;
    private String sourceName;
    private UserPreferenceVO userPreference;
    /**
     * This is a raw List, so element types are not checked, and callers must know what getProducts
     * contains.
     */
    private List products;
    private TooltipNudgeDataVO tooltipNudge;
    private String trackingId;
    private String placeholder;
    private CommonViewType viewType;
    private boolean visible;
    /**
     * Enabled starts true, and both constructors set visible to true, so a new list shows until
     * setVisible(false) is called.
     */
    private boolean enabled = true;
    private int spanCount;

    /**
     * Stays null unless setStyleConfig is called. The spanCount field is kept separately from the
     * span count inside this config.
     */
    @Nullable
    private ProductListStyleConfig styleConfig = null;

    public ProductListData(List list, CommonViewType commonViewType, int spanCount, boolean highlighted, String sourceName, String trackingId, UserPreferenceVO userPreferenceVO, TooltipNudgeDataVO tooltipNudgeDataVO) {
        // Delegates first so that visibility, placeholder, list, view type and span count are set
        // before the extra fields. Fields not passed, such as badge and header text, stay null.
        this(list, commonViewType, spanCount);
        this.highlighted = highlighted;
        this.trackingId = trackingId;
        this.sourceName = sourceName;
        this.userPreference = userPreferenceVO;
        this.tooltipNudge = tooltipNudgeDataVO;
    }

    /**
     * Stores the list by reference, and a null list is stored as is.
     */
    public ProductListData(List list, CommonViewType commonViewType, int spanCount) {
        this.visible = true;
        this.placeholder = null;
        this.products = list;
        this.viewType = commonViewType;
        this.spanCount = spanCount;
    }

    public BadgeVO getBadge() {
        return this.badge;
    }

    public String getHeaderText() {
        return this.headerText;
    }

    public boolean isHighlighted() {
        return this.highlighted;
    }

    public UserPreferenceVO getUserPreference() {
        return this.userPreference;
    }

    @Nullable
    public ProductListStyleConfig getStyleConfig() {
        return styleConfig;
    }

    public String getSourceName() {
        return this.sourceName;
    }

    public String getTrackingId() {
        return this.trackingId;
    }

    public TooltipNudgeDataVO getTooltipNudge() {
        return this.tooltipNudge;
    }

    public int getSpanCount() {
        return this.spanCount;
    }

    public String getPlaceholder() {
        return this.placeholder;
    }

    public List getProducts() {
        return this.products;
    }

    public CommonViewType getViewType() {
        return this.viewType;
    }

    public boolean isVisible() {
        return this.visible;
    }

    public void setBadge(BadgeVO badgeVO) {
        this.badge = badgeVO;
    }

    public void setHeaderText(String headerText) {
        this.headerText = headerText;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setStyleConfig(@Nullable ProductListStyleConfig styleConfig) {
        this.styleConfig = styleConfig;
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    public void setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
    }

    public void setViewType(CommonViewType commonViewType) {
        this.viewType = commonViewType;
    }
}
