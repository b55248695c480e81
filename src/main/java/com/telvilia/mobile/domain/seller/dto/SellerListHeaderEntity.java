/*
 * Carries the header row of a seller's product list: a total count made of text attributes, a
 * filter string, style, logging and two flags for a rocket filter toggle. getViewType and
 * getSubViewType both return the same stored viewType, which getCommonViewType converts with no
 * fallback. getLoggingVO returns the object set through setLogging, while the group name, id and
 * type getters always return null. The item event listener is a plain field written only by
 * setItemEventListener.
 */
package com.telvilia.mobile.domain.seller.dto;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.common.dto.widget.SubViewType;

import java.util.List;

public class SellerListHeaderEntity implements ListItemEntity {
    private SubViewType viewType;
    /**
     * Held as a list of TextAttributeVO pieces rather than a number, so the count arrives as
     * attributed text and is returned as the same list reference.
     */
    private List<TextAttributeVO> totalCount;
    private String filter;
    private StyleVO style;
    private LoggingVO logging;
    /**
     * The two rocket flags are independent; nothing here keeps isCheckedRocket false when
     * isDisplayRocketFilter is false, and both start as false.
     */
    private boolean isDisplayRocketFilter;
    private boolean isCheckedRocket;
    private ItemEventListener itemEventListener;

    public SubViewType getViewType() {
        return viewType;
    }

    public void setViewType(SubViewType viewType) {
        this.viewType = viewType;
    }

    public List<TextAttributeVO> getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(List<TextAttributeVO> totalCount) {
        this.totalCount = totalCount;
    }

    public String getFilter() {
        return filter;
    }

    public void setFilter(String filter) {
        this.filter = filter;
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
    public String getGroupName() {
        return null;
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
    public LoggingVO getLoggingVO() {
        return logging;
    }

    public boolean isDisplayRocketFilter() {
        return isDisplayRocketFilter;
    }

    public void setDisplayRocketFilter(boolean isDisplayRocketFilter) {
        this.isDisplayRocketFilter = isDisplayRocketFilter;
    }

    public boolean isCheckedRocket() {
        return isCheckedRocket;
    }

    public void setCheckedRocket(boolean isCheckedRocket) {
        this.isCheckedRocket = isCheckedRocket;
    }
}
