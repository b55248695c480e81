/*
 * Holds the filter bar above a seller's product list: a category title, a check box, filter, sort
 * and list-type buttons, the total count, the sort filter group and the list view type, plus flags
 * that hide the buttons or the bottom line. Two SubViewType fields are kept apart: viewType is
 * what getSubViewType and getCommonViewType report, while listViewType is a separate value with
 * its own getter and setter. The group id, type and name getters always return null, and
 * getLoggingVO returns the object set through setLogging.
 */
package com.telvilia.mobile.domain.seller.dto;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.search.FilterGroupVO;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.common.dto.widget.SubViewType;

import java.util.List;

/**
 * 상품 탭 > Filter 영역 세부  상세
 */
public class SellerListHeaderFilterEntity implements ListItemEntity {
    private SubViewType viewType;
    /**
     * Each clickable part is stored exactly as given; any part whose setter is never called stays
     * null.
     */
    private ClickableVO categoryTitle;
    private CheckBoxVO checkBox;
    private ClickableVO filterButton;
    private ClickableVO sortButton;
    private ClickableVO listTypeButton;
    /**
     * A list of TextAttributeVO rather than a number, stored and returned as the same list
     * reference.
     */
    private List<TextAttributeVO> totalCount;
    private FilterGroupVO sortFilterGroup;
    /**
     * Neither getSubViewType nor getCommonViewType consults listViewType, so changing it does not
     * change the view type this item reports.
     */
    private SubViewType listViewType;
    /**
     * Both hide flags default to false, so each reports false unless its setter is called with
     * true.
     */
    private boolean isButtonHide;
    private boolean isBottomLineHide;
    private StyleVO style;
    private LoggingVO logging;
    private ItemEventListener itemEventListener;

    public SubViewType getViewType() {
        return viewType;
    }

    public void setViewType(SubViewType viewType) {
        this.viewType = viewType;
    }

    public ClickableVO getCategoryTitle() {
        return categoryTitle;
    }

    public void setCategoryTitle(ClickableVO categoryTitle) {
        this.categoryTitle = categoryTitle;
    }

    public CheckBoxVO getCheckBox() {
        return checkBox;
    }

    public void setCheckBox(CheckBoxVO checkBox) {
        this.checkBox = checkBox;
    }

    public ClickableVO getFilterButton() {
        return filterButton;
    }

    public void setFilterButton(ClickableVO filterButton) {
        this.filterButton = filterButton;
    }

    public ClickableVO getSortButton() {
        return sortButton;
    }

    public void setSortButton(ClickableVO sortButton) {
        this.sortButton = sortButton;
    }

    public ClickableVO getListTypeButton() {
        return listTypeButton;
    }

    public void setListTypeButton(ClickableVO listTypeButton) {
        this.listTypeButton = listTypeButton;
    }

    public List<TextAttributeVO> getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(List<TextAttributeVO> totalCount) {
        this.totalCount = totalCount;
    }

    public FilterGroupVO getSortFilterGroup() {
        return sortFilterGroup;
    }

    public void setSortFilterGroup(FilterGroupVO sortFilterGroup) {
        this.sortFilterGroup = sortFilterGroup;
    }

    public SubViewType getListViewType() {
        return listViewType;
    }

    public void setListViewType(SubViewType listViewType) {
        this.listViewType = listViewType;
    }

    public boolean isButtonHide() {
        return isButtonHide;
    }

    /**
     * The field is assigned without this. because the parameter is named buttonHide and does not
     * shadow isButtonHide; renaming the parameter to match the field would turn this into a
     * self-assignment.
     */
    public void setButtonHide(boolean buttonHide) {
        isButtonHide = buttonHide;
    }

    public boolean isBottomLineHide() {
        return isBottomLineHide;
    }

    public void setBottomLineHide(boolean bottomLineHide) {
        isBottomLineHide = bottomLineHide;
    }

    public StyleVO getStyle() {
        return style;
    }

    public void setStyle(StyleVO style) {
        this.style = style;
    }

    public LoggingVO getLogging() {
        return logging;
    }

    public void setLogging(LoggingVO logging) {
        this.logging = logging;
    }

    @Override
    public SubViewType getSubViewType() {
        return viewType;
    }

    @Override
    public CommonViewType getCommonViewType() {
        return CommonViewType.asCommonViewType(getSubViewType());
    }

    @Override
    public void setItemEventListener(ItemEventListener itemEventListener) {
        this.itemEventListener = itemEventListener;
    }

    @Override
    public ItemEventListener getItemEventListener() {
        return itemEventListener;
    }

    @Override
    public String getGroupId() {
        return null;
    }

    @Override
    public String getGroupType() {
        return null;
    }

    @Override
    public String getGroupName() {
        return null;
    }

    @Override
    public LoggingVO getLoggingVO() {
        return logging;
    }
}
