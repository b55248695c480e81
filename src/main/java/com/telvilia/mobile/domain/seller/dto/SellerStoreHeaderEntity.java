/*
 * Describes the header item at the top of a seller store list, holding the seller name, share and
 * search actions, style and logging. getViewType and getSubViewType return the same stored
 * viewType, and getCommonViewType converts it with no fallback when it is null. getLoggingVO
 * returns the object set through setLogging, and the group id, type and name getters always return
 * null.
 */
package com.telvilia.mobile.domain.seller.dto;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.common.dto.widget.SubViewType;

public class SellerStoreHeaderEntity implements ListItemEntity {
    private SubViewType viewType;
    private String sellerName;
    /**
     * Both actions are ClickableVO values stored as given; either stays null unless its setter is
     * called.
     */
    private ClickableVO share;
    private ClickableVO search;

    private StyleVO style;
    private LoggingVO logging;
    private ItemEventListener itemEventListener;

    public SubViewType getViewType() {
        return viewType;
    }

    public void setViewType(SubViewType viewType) {
        this.viewType = viewType;
    }

    public String getSellerName() {
        return sellerName;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }


    public ClickableVO getShare() {
        return share;
    }

    public void setShare(ClickableVO share) {
        this.share = share;
    }

    public ClickableVO getSearch() {
        return search;
    }

    public void setSearch(ClickableVO search) {
        this.search = search;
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
        // Delegates to getSubViewType rather than reading the field, so an override of
        // getSubViewType also changes the common view type.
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
