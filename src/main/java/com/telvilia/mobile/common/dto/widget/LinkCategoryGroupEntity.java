/*
 * Describes a group of category links laid out in columns, with an optional title, RDS list type
 * and size, dividers, widget style, item style and scroll behavior. Categories live in a list that
 * starts empty and grows through addCategory, or is replaced whole by setCategoryList. The view
 * type is kept as a string: setViewType stores a CommonViewType's value, and getCommonViewType
 * turns it back, falling back to LINK_CATEGORY_GROUP. Group id and type are always empty strings,
 * while the group name comes from its setter.
 */
package com.telvilia.mobile.common.dto.widget;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LinkCategoryGroupEntity implements Serializable, ListItemEntity, VO {
    /**
     * Serves as the default for columnCount, so a group whose column count is never set reports 2.
     */
    public static final int NUM_MAX_ROW = 2;
    @Nullable
    private List<TextAttributeVO> title;
    @Nullable
    private String rdsListType;
    @Nullable
    private String rdsListSize;
    private int columnCount = NUM_MAX_ROW;
    @Nullable
    private DividerVO divider;
    /**
     * Uses the DividerVO from the front datamodel rds parts package, a different type from the
     * package-local DividerVO in the divider field.
     */
    @Nullable
    private com.telvilia.front.datamodel.common.definition.rds.parts.DividerVO bottomDivider;
    private String viewType;
    private String groupName;
    private transient ItemEventListener itemEventListener;
    private List<CategoryVO> categoryList = new ArrayList<>();
    private LoggingVO logging;
    @Nullable
    private StyleVO widgetStyle;
    @Nullable
    private ScrollBehavior scrollBehavior;
    @Nullable
    private String categoryName;
    @Nullable
    private LinkCategoryGroupItemStyleVO itemStyle;

    /**
     * How the group behaves on scroll; a null from getScrollBehavior means no behavior was given.
     */
    public enum ScrollBehavior {
        FIXED,
        FOLD,
    }

    public void addCategory(CategoryVO category){
        this.categoryList.add(category);
    }

    @Nullable
    public com.telvilia.front.datamodel.common.definition.rds.parts.DividerVO getBottomDivider() {
        return this.bottomDivider;
    }

    public List<CategoryVO> getCategoryList() {
        return categoryList;
    }

    @Nullable
    public String getCategoryName() {
        return categoryName;
    }

    public int getCategorySize(){
        // Returns 0 when CollectionUtil.isNotEmpty rejects the list and its size otherwise; for
        // example, three categories give 3.
        if(CollectionUtil.isNotEmpty(categoryList)){
            return categoryList.size();
        }
        return 0;
    }

    public int getColumnCount() {
        return this.columnCount;
    }

    @NonNull
    public CommonViewType getCommonViewType() {
        CommonViewType ret = CommonViewType.findCommonViewType(viewType);
        if (ret == CommonViewType.NONE) {
            ret = CommonViewType.LINK_CATEGORY_GROUP;
        }
        return ret;
    }

    @Nullable
    public DividerVO getDividerVO() {
        return this.divider;
    }

    public String getGroupId() {
        return "";
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGroupType() {
        return "";
    }

    public ItemEventListener getItemEventListener() {
        return itemEventListener;
    }

    @Nullable
    public LinkCategoryGroupItemStyleVO getItemStyle() {
        return itemStyle;
    }

    public LoggingVO getLoggingVO() {
        return logging;
    }

    @Nullable
    public String getRdsListSize() {
        return this.rdsListSize;
    }

    @Nullable
    public String getRdsListType() {
        return this.rdsListType;
    }

    @Nullable
    public ScrollBehavior getScrollBehavior() {
        return this.scrollBehavior;
    }

    @Nullable
    public List<TextAttributeVO> getTitle() {
        return this.title;
    }

    @Nullable
    public StyleVO getWidgetStyle() {
        return this.widgetStyle;
    }

    /**
     * Assigns the reference without copying, so later addCategory calls append to the list the
     * caller passed in.
     */
    public void setCategoryList(List<CategoryVO> categoryList) {
        this.categoryList = categoryList;
    }

    public void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setItemEventListener(@Nullable ItemEventListener itemEventListener) {
        this.itemEventListener = itemEventListener;
    }

    /**
     * A null viewType stores null; getCommonViewType then resolves that through findCommonViewType
     * and, if the result is NONE, falls back to LINK_CATEGORY_GROUP.
     */
    public void setViewType(CommonViewType viewType) {
        this.viewType = null == viewType ? null : viewType.value();
    }
}
