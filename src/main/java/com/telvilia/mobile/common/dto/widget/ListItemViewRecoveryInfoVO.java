/*
 * Bundles what is needed to rebuild a list row view: the category type, the row position, the
 * parent and recycled views, the item list and a useBest flag. The constructor sets all six values
 * at once, and each can be replaced later through its setter. Values are stored as given, with no
 * checks.
 */
package com.telvilia.mobile.common.dto.widget;

import android.view.View;
import android.view.ViewGroup;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class ListItemViewRecoveryInfoVO implements VO {
    private String categoryType;
    private int position;
    /**
     * Holds live View references, so keeping an instance keeps the parent and convert views
     * reachable.
     */
    private ViewGroup parentView;
    private View convertView;
    private List<CommonListEntity> itemList;
    private boolean useBest;

    /**
     * Nothing ties position to itemList's size, and no argument is checked for null.
     */
    public ListItemViewRecoveryInfoVO(String categoryType, int position, ViewGroup parentView, View convertView,
                                      List<CommonListEntity> itemList, boolean useBest) {
        this.categoryType = categoryType;
        this.position = position;
        this.parentView = parentView;
        this.convertView = convertView;
        this.itemList = itemList;
        this.useBest = useBest;
    }

    public String getCategoryType() {
        return categoryType;
    }

    public View getConvertView() {
        return convertView;
    }

    public List<CommonListEntity> getItemList() {
        return itemList;
    }

    public ViewGroup getParentView() {
        return parentView;
    }

    public int getPosition() {
        return position;
    }

    public boolean isUseBest() {
        return useBest;
    }

    public void setCategoryType(final String categoryType) {
        this.categoryType = categoryType;
    }

    public void setConvertView(final View convertView) {
        this.convertView = convertView;
    }

    public void setItemList(final List<CommonListEntity> itemList) {
        this.itemList = itemList;
    }

    public void setParentView(final ViewGroup parentView) {
        this.parentView = parentView;
    }

    public void setPosition(final int position) {
        this.position = position;
    }

    public void setUseBest(final boolean useBest) {
        this.useBest = useBest;
    }
}
