/*
 * Category text-link list item holding a request URI, a component id and a text style. It has no
 * viewType field and always reports CATEGORY_TEXT_LINK. The listener, logging and group methods
 * return fixed nulls, and the divider comes from the shared helper.
 */
package com.telvilia.mobile.common.dto.category;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.CommonListEntityDividers;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.dto.widget.DividerVO;
import com.telvilia.mobile.foundation.dto.VO;

/**
 * <pre>
 * 설명 : 카테고리 텍스트 링크 리스트
 * {
 *     viewType: CategoryTextLinkEntity
 *     requestUri: String
 *     componentId: String
 *     style: TextAttributeVO
 * }
 * {@link CommonViewType#CATEGORY_TEXT_LINK}
 * </pre>
 */
public class CategoryTextLinkEntity implements ListItemEntity, VO {
    @Nullable private String requestUri;
    @Nullable private String componentId;
    @Nullable private TextAttributeVO style;

    /**
     * The listener is discarded, so any event wiring done on this item has no effect on what
     * getItemEventListener returns.
     */
    @Override
    public void setItemEventListener(@Nullable final ItemEventListener itemEventListener) {
        // do nothing
    }

    @Override
    @Nullable
    public ItemEventListener getItemEventListener() {
        return null;
    }

    @Override
    @NonNull
    public CommonViewType getCommonViewType() {
        return CommonViewType.CATEGORY_TEXT_LINK;
    }

    @Override
    public LoggingVO getLoggingVO() {
        return null;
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

    /**
     * Delegates to CommonListEntityDividers with this entity, so the divider rules live in that
     * helper and not here.
     */
    @Override
    public DividerVO getDividerVO() {
        return CommonListEntityDividers.dividerOf(this);
    }

    @Nullable
    public String getRequestUri() {
        return requestUri;
    }

    @Nullable
    public String getComponentId() {
        return componentId;
    }

    /**
     * Text styling for the link; it is null when the data carries no style.
     */
    @Nullable
    public TextAttributeVO getStyle() {
        return style;
    }
}
