/*
 * A list item for a category link, such as a quick search bar row, holding the category, titles,
 * icon color, floating and search-button flags, divider, RDS component and logging. Only the event
 * listener has a setter here; every other field is exposed through a getter alone.
 */
package com.telvilia.mobile.common.dto.widget;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

public class LinkCategoryEntity implements Serializable, ListItemEntity, VO {
    private CategoryVO category;
    private String viewType;
    private String iconColor;
    private boolean enableFloating;
    private boolean showSearchButton;
    private List<TextAttributeVO> titles;
    @Nullable
    private DividerVO divider;
    /**
     * Transient, so it is not carried across Java serialization and must be set again after
     * deserializing.
     */
    private transient ItemEventListener itemEventListener;
    @Nullable
    private RdsComponent rdsComponent;
    @Nullable
    private LoggingVO logging;

    public CategoryVO getCategory() {
        return category;
    }

    @NonNull
    public CommonViewType getCommonViewType() {
        // An unmatched view type is mapped to QUICK_SEARCH_BAR, so this method never returns NONE.
        CommonViewType ret = CommonViewType.findCommonViewType(viewType);
        if (ret == CommonViewType.NONE) {
            ret = CommonViewType.QUICK_SEARCH_BAR;
        }
        return ret;
    }

    @Nullable
    public DividerVO getDividerVO() {
        return this.divider;
    }

    public String getIconColor() {
        return iconColor;
    }

    public ItemEventListener getItemEventListener() {
        return itemEventListener;
    }

    @Nullable
    public LoggingVO getLoggingVO() {
        return logging;
    }

    @Nullable
    public RdsComponent getRdsComponent() {
        return rdsComponent;
    }

    public List<TextAttributeVO> getTitle() {
        return this.titles;
    }

    public boolean isEnableFloating() {
        return enableFloating;
    }

    public boolean isShowSearchButton() {
        return showSearchButton;
    }

    public void setItemEventListener(@Nullable ItemEventListener itemEventListener) {
        this.itemEventListener = itemEventListener;
    }

    /**
     * Group id, name and type are null here, not empty strings, so callers cannot assume a
     * non-null group value.
     */
    public String getGroupId() {
        return null;
    }

    public String getGroupName() {
        return null;
    }

    public String getGroupType() {
        return null;
    }
}
