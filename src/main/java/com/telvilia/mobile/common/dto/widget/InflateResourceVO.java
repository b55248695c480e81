/*
 * Bundles a model status, recovery info and layout info for inflating a list item view. The cache
 * key and the resource URL are both derived from the layout info.
 */
package com.telvilia.mobile.common.dto.widget;

import com.telvilia.mobile.foundation.dto.VO;

public class InflateResourceVO implements VO {
    private ModelStatus model;
    private ListItemViewRecoveryInfoVO recoveryInfo;
    private LayoutInfoVO layoutInfo;

    /**
     * All three values are stored as given; nothing is checked for null here.
     */
    public InflateResourceVO(ModelStatus model, ListItemViewRecoveryInfoVO recoveryInfo, LayoutInfoVO layoutInfo) {
        this.model = model;
        this.recoveryInfo = recoveryInfo;
        this.layoutInfo = layoutInfo;
    }

    public ModelStatus getModel() {
        return model;
    }

    public void setModel(ModelStatus model) {
        this.model = model;
    }

    /**
     * Joins view type and resource version with an underscore, e.g. view type grid and version 3
     * give grid_3. Throws NullPointerException if layoutInfo is null.
     */
    public String getKey() {
        return layoutInfo.getViewType() + "_" + layoutInfo.getResourceVersion();
    }

    /**
     * Also reads through layoutInfo, so it needs that value set as well.
     */
    public String getUrl() {
        return layoutInfo.getResourceUrl();
    }

    public ListItemViewRecoveryInfoVO getRecoveryInfo() {
        return recoveryInfo;
    }

    public void setRecoveryInfo(ListItemViewRecoveryInfoVO recoveryInfo) {
        this.recoveryInfo = recoveryInfo;
    }

    public LayoutInfoVO getLayoutInfo() {
        return layoutInfo;
    }

    public void setLayoutInfo(LayoutInfoVO layoutInfo) {
        this.layoutInfo = layoutInfo;
    }
}
