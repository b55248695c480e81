/*
 * Carries the state of one list entry built around filters: exposed and extra filter groups, a
 * sub-category group, the listed items with a total count, a list view type, view toggles,
 * seller-store checkbox flags and click listeners. It is a mutable holder that callers fill
 * through its setters and read through its getters, with no logic in between. As a ListItemEntity
 * it always reports CommonViewType.EXPOSE_FILTER, an empty group id, name and type, and no logging
 * data.
 */
package com.telvilia.mobile.common.dto.product;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.search.FilterGroupVO;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.dto.widget.ViewToggleVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class ExposeFilterEntity implements ListItemEntity, VO {
    /**
     * itemList and itemTotalCount are set independently, and nothing keeps the count equal to
     * itemList.size(). A list of 20 loaded items can carry a total of 500, and an entity that is
     * never given a count reports 0.
     */
    private List<CommonListEntity>      itemList;
    /**
     * These fields are read and written through getExposedFilterList/setExposedFilterList and
     * getExtraFilterList/setExtraFilterList. The accessor names differ from the field names, so
     * renaming one does not rename the other.
     */
    private List<FilterGroupVO>         exposedFilters;
    private List<FilterGroupVO>         extraFilters;
    private FilterGroupVO               subCategoryFilterGroup;
    /**
     * listViewType is a separate value from getCommonViewType, which ignores it and always returns
     * EXPOSE_FILTER.
     */
    private CommonViewType              listViewType;
    /**
     * sellerStoreCheckbox and isSellerStoreCheckboxChecked are independent flags, both false by
     * default. Setting one never changes the other, and no code here requires one before the
     * other.
     */
    private boolean                     sellerStoreCheckbox;
    private boolean                     isSellerStoreCheckboxChecked;
    private int                         itemTotalCount;
    private List<ViewToggleVO>          viewToggle;

    /**
     * Because this field is transient, Java serialization leaves it out. A deserialized instance
     * has a null listener until setItemEventListener is called again.
     */
    private transient ItemEventListener itemEventListener;

    /**
     * The three click listeners are plain fields. No accessor here wraps or checks them, and each
     * stays null until its setter is called, so the view side must handle a missing listener.
     */
    private View.OnClickListener        onFilterButtonClickListener;
    private View.OnClickListener        onSubCategoryClickListener;
    private View.OnClickListener        rocketFilterOnClickListener;


    @Override
    @NonNull
    public CommonViewType getCommonViewType() {
        return CommonViewType.EXPOSE_FILTER;
    }

    public List<FilterGroupVO> getExposedFilterList() {
        return exposedFilters;
    }

    public List<FilterGroupVO> getExtraFilterList() {
        return extraFilters;
    }

    /**
     * The group id, name and type all return the empty string, never null, so callers can compare
     * or concatenate them without a null check.
     */
    @Override
    public String getGroupId() {
        return "";
    }

    @Override
    public String getGroupName() {
        return "";
    }

    @Override
    public String getGroupType() {
        return "";
    }

    @Override
    @Nullable
    public LoggingVO getLoggingVO() {
        return null;
    }

    @Override
    public ItemEventListener getItemEventListener() {
        return itemEventListener;
    }

    public List<CommonListEntity> getItemList() {
        return itemList;
    }

    public int getItemTotalCount() {
        return itemTotalCount;
    }

    public CommonViewType getListViewType() {
        return listViewType;
    }

    public View.OnClickListener getOnFilterButtonClickListener() {
        return onFilterButtonClickListener;
    }

    public View.OnClickListener getOnSubCategoryClickListener() {
        return onSubCategoryClickListener;
    }

    public View.OnClickListener getRocketFilterOnClickListener() {
        return rocketFilterOnClickListener;
    }

    public FilterGroupVO getSubCategoryFilterGroup() {
        return subCategoryFilterGroup;
    }

    public List<ViewToggleVO> getViewToggle() {
        return viewToggle;
    }

    public boolean isSellerStoreCheckbox() {
        return sellerStoreCheckbox;
    }

    public boolean isSellerStoreCheckboxChecked() {
        return isSellerStoreCheckboxChecked;
    }

    public void setExposedFilterList(List<FilterGroupVO> filterList) {
        this.exposedFilters = filterList;
    }

    public void setExtraFilterList(List<FilterGroupVO> filterList) {
        this.extraFilters = filterList;
    }

    @Override
    public void setItemEventListener(@Nullable ItemEventListener listener) {
        this.itemEventListener = listener;
    }

    public void setItemList(List<CommonListEntity> itemList) {
        this.itemList = itemList;
    }

    public void setItemTotalCount(int itemTotalCount) {
        this.itemTotalCount = itemTotalCount;
    }

    public void setListViewType(CommonViewType listViewType) {
        this.listViewType = listViewType;
    }

    public void setOnFilterButtonClickListener(View.OnClickListener onFilterButtonClickListener) {
        this.onFilterButtonClickListener = onFilterButtonClickListener;
    }

    public void setOnSubCategoryClickListener(View.OnClickListener onSubCategoryClickListener) {
        this.onSubCategoryClickListener = onSubCategoryClickListener;
    }

    public void setRocketFilterOnClickListener(View.OnClickListener rocketFilterOnClickListener) {
        this.rocketFilterOnClickListener = rocketFilterOnClickListener;
    }

    public void setSellerStoreCheckbox(boolean sellerStoreCheckbox) {
        this.sellerStoreCheckbox = sellerStoreCheckbox;
    }

    public void setSellerStoreCheckboxChecked(boolean sellerStoreCheckboxChecked) {
        isSellerStoreCheckboxChecked = sellerStoreCheckboxChecked;
    }

    public void setSubCategoryFilterGroup(FilterGroupVO subCategoryFilterGroup) {
        this.subCategoryFilterGroup = subCategoryFilterGroup;
    }

    public void setViewToggle(List<ViewToggleVO> viewToggle) {
        this.viewToggle = viewToggle;
    }
}
