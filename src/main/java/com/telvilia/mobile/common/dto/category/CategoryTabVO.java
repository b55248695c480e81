/*
 * Describes one category tab and lets it be drawn as an image tab, a text tab or a custom flexbox
 * view. Most fields are plain data read through getters. The selection flag, changed through
 * setSelected, is state that createCustomTabView reads to choose between the selected and
 * deselected flexbox models. The logging field is reachable through two getters. getId answers
 * null for every tab, while categoryId holds the category identifier.
 */
package com.telvilia.mobile.common.dto.category;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.TooltipNudgeDataVO;
import com.telvilia.mobile.common.dto.logging.ILogging;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.logging.TrackingVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.search.SearchOption;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.foundation.dto.VO;
import com.telvilia.mobile.rds.extension.dynamiclayout.DynamicFlexBoxExtensionKt;
import com.telvilia.mobile.rds.units.TextTabItem;
import com.telvilia.mobile.rds.units.imagetab.ImageTabItem;
import com.google.android.flexbox.FlexboxLayout;

import java.io.Serializable;

public class CategoryTabVO implements Serializable, ILogging, VO, ImageTabItem, TextTabItem {
    @Nullable
    private String background;
    /**
     * There is no setter in this class, so an unassigned value stays 0.
     */
    private int badgePadding;
    @Nullable
    private String campaignId;
    @Nullable
    private String categoryId;
    @Nullable
    private CategoryColorSetVO colorSet;
    /**
     * Nesting depth of the category; 0 until setDepthLevel assigns it.
     */
    private int depthLevel;
    /**
     * When present, replaces the standard tab look with a flexbox view built by
     * createCustomTabView; when null, no custom view is made.
     */
    @Nullable
    private CategoryFlexBoxSetVO flexBoxSet;
    @Nullable
    private String iconUrl;
    /**
     * Plain flags read through their is-getters; each starts as false.
     */
    private boolean isFarfetch;
    private boolean isResetViewStack;
    private boolean isRlux;
    private boolean isSelected;
    private boolean keepPosition;
    @Nullable
    private String leftIcon;
    @Nullable
    private LoggingVO logging;
    @Nullable
    private String name;
    @Nullable
    private String requestUri;
    private boolean resetPositionOnLoading;
    @Nullable
    private String rightIcon;
    @Nullable
    private SearchOption searchOption;
    @Nullable
    private String selectedIconUrl;
    @Nullable
    private String sourceType;
    @Nullable
    private TextAttributeVO style;
    @Nullable
    private String subCategoryRequestUri;
    @Nullable
    private TooltipNudgeDataVO tooltip;
    @Nullable
    private TrackingVO tracking;
    @Nullable
    private CommonViewType type;
    /**
     * Starts as the default image tab type and is marked NonNull, so setViewType must not be given
     * null.
     */
    @NonNull
    private String viewType = "IMAGETAB_DEFAULT_TYPE";

    /**
     * Builds a custom view only when a flexbox set exists and otherwise returns null. A new view
     * is created on each call and reflects isSelected at that moment, so a later setSelected call
     * shows up only when this method runs again.
     */
    @Override
    @Nullable
    public View createCustomTabView(@NonNull Context context) {
        if (flexBoxSet != null) {
            FlexboxLayout view = new FlexboxLayout(context);
            // -2 is WRAP_CONTENT for both width and height, and weight 1.0 lets the tab share
            // leftover row space with other weighted views.
            view.setLayoutParams(new LinearLayout.LayoutParams(-2, -2, 1.0F));
            // A selected tab binds the selected model and any other tab the deselected one; for
            // example, after setSelected(true) the next call uses getSelected().
            if (isSelected) {
                DynamicFlexBoxExtensionKt.bindDataModel(view, flexBoxSet.getSelected());
            } else {
                DynamicFlexBoxExtensionKt.bindDataModel(view, flexBoxSet.getDeselected());
            }
            return view;
        }
        return null;
    }

    @Nullable
    public String getBackground() {
        return this.background;
    }


    /**
     * Satisfies the tab item contract with the stored padding, which is 0 when never assigned.
     */
    @Override
    public int getBadgePadding() {
        return badgePadding;
    }

    @Nullable
    public String getCampaignId() {
        return this.campaignId;
    }

    @Nullable
    public String getCategoryId() {
        return this.categoryId;
    }

    @Nullable
    public CategoryColorSetVO getColorSet() {
        return this.colorSet;
    }

    public int getDepthLevel() {
        return this.depthLevel;
    }

    @Nullable
    public CategoryFlexBoxSetVO getFlexBoxSet() {
        return this.flexBoxSet;
    }

    @Override
    @Nullable
    public String getIconUrl() {
        return this.iconUrl;
    }

    @Override
    @Nullable
    public String getLeftIcon() {
        return this.leftIcon;
    }

    @Nullable
    public LoggingVO getLogging() {
        return this.logging;
    }

    /**
     * Returns the same field as getLogging, so the two getters always agree.
     */
    @Override
    @Nullable
    public LoggingVO getLoggingVO() {
        return logging;
    }

    @Nullable
    public String getRequestUri() {
        return this.requestUri;
    }

    /**
     * This class has no setter for the flag, so it reads false unless assigned some other way.
     */
    public boolean getResetPositionOnLoading() {
        return this.resetPositionOnLoading;
    }

    @Override
    @Nullable
    public String getRightIcon() {
        return this.rightIcon;
    }

    @Nullable
    public SearchOption getSearchOption() {
        return this.searchOption;
    }

    @Nullable
    public String getSelectedIconUrl() {
        return this.selectedIconUrl;
    }

    @Nullable
    public String getSourceType() {
        return this.sourceType;
    }

    @Nullable
    public TextAttributeVO getStyle() {
        return this.style;
    }

    @Nullable
    public String getSubCategoryRequestUri() {
        return subCategoryRequestUri;
    }

    @Nullable
    public TooltipNudgeDataVO getTooltip() {
        return this.tooltip;
    }

    @Nullable
    public TrackingVO getTracking() {
        return this.tracking;
    }

    @Nullable
    public CommonViewType getType() {
        return type;
    }

    /**
     * Never null; it is the default image tab type until setViewType replaces it.
     */
    @Override
    @NonNull
    public String getViewType() {
        return this.viewType;
    }

    public boolean isFarfetch() {
        return this.isFarfetch;
    }

    public boolean isKeepPosition() {
        return keepPosition;
    }

    public boolean isResetViewStack() {
        return this.isResetViewStack;
    }

    public boolean isRlux() {
        return this.isRlux;
    }

    @Override
    public boolean isSelected() {
        return this.isSelected;
    }

    public void setCategoryId(@Nullable String categoryId) {
        this.categoryId = categoryId;
    }

    public void setDepthLevel(int depthLevel) {
        this.depthLevel = depthLevel;
    }

    public void setFarfetch(boolean isFarfetch) {
        this.isFarfetch = isFarfetch;
    }

    public void setIconUrl(@Nullable String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setLogging(@Nullable LoggingVO logging) {
        this.logging = logging;
    }

    public void setName(@Nullable String name) {
        this.name = name;
    }

    public void setRequestUri(@Nullable String requestUri) {
        this.requestUri = requestUri;
    }

    public void setResetViewStack(boolean isResetViewStack) {
        this.isResetViewStack = isResetViewStack;
    }

    public void setRlux(boolean isRlux) {
        this.isRlux = isRlux;
    }

    public void setSearchOption(@Nullable SearchOption searchOption) {
        this.searchOption = searchOption;
    }

    /**
     * Changes only the views that createCustomTabView builds afterwards; a view already built
     * keeps its bound model.
     */
    @Override
    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public void setSelectedIconUrl(@Nullable String selectedIconUrl) {
        this.selectedIconUrl = selectedIconUrl;
    }

    public void setStyle(@Nullable TextAttributeVO style) {
        this.style = style;
    }

    public void setSubCategoryRequestUri(@Nullable String subCategoryRequestUri) {
        this.subCategoryRequestUri = subCategoryRequestUri;
    }

    public void setTooltip(@Nullable TooltipNudgeDataVO tooltip) {
        this.tooltip = tooltip;
    }

    public void setTracking(@Nullable TrackingVO tracking) {
        this.tracking = tracking;
    }

    public void setType(@Nullable CommonViewType type) {
        this.type = type;
    }

    public void setViewType(@NonNull String viewType) {
        this.viewType = viewType;
    }

    /**
     * Always returns null, whatever categoryId holds; the category identifier is available from
     * getCategoryId.
     */
    @Override
    @Nullable
    public String getId() {
        return null;
    }

    /**
     * Returns the name assigned through setName, which may be null.
     */
    @Override
    @Nullable
    public String getName() {
        return name;
    }
}
