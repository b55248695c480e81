/*
 * Describes the list item shown when no products match the current filter, carrying its view type,
 * message text, style and logging object. The view type comes only from setViewType with no
 * fallback, so getCommonViewType converts whatever was set, null included. The group name, id and
 * type getters and getLoggingVO always return null; the stored logging object is reachable only
 * through getLogging.
 */
package com.telvilia.mobile.domain.seller.dto;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.common.dto.widget.SubViewType;

/**
 * 상품 탭 > [조건에 맞는 상품이 없습니다.] 영역
 */
public class SellerFilterEmptyEntity implements ListItemEntity {

    private ItemEventListener itemEventListener;

    private SubViewType viewType;
    /**
     * Typed as CharSequence, so any CharSequence implementation, not only String, is kept and
     * returned as given.
     */
    private CharSequence message;
    private LoggingVO logging;
    private StyleVO style;

    @Override
    public SubViewType getSubViewType() {
        return viewType;
    }

    @Override
    public CommonViewType getCommonViewType() {
        return CommonViewType.asCommonViewType(getSubViewType());
    }

    @Override
    public ItemEventListener getItemEventListener() {
        return itemEventListener;
    }

    @Override
    public void setItemEventListener(ItemEventListener itemEventListener) {
        this.itemEventListener = itemEventListener;
    }

    public void setViewType(SubViewType viewType) {
        this.viewType = viewType;
    }

    public CharSequence getMessage() {
        return message;
    }

    public void setMessage(CharSequence message) {
        this.message = message;
    }

    public LoggingVO getLogging() {
        return logging;
    }

    @Override
    public LoggingVO getLoggingVO() {
        return null;
    }

    public void setLogging(LoggingVO logging) {
        this.logging = logging;
    }

    public StyleVO getStyle() {
        return style;
    }

    public void setStyle(StyleVO style) {
        this.style = style;
    }

    @Override
    public String getGroupId() {
        return null;
    }

    @Override
    public String getGroupName() {
        return null;
    }

    @Override
    public String getGroupType() {
        return null;
    }
}
