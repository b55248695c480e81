/*
 * List entity that always reports the LIVE_COUPANG_PICK_WIDGET view type, whatever viewType string
 * it carries. It holds a header and a list of live widget entities. Only that list can be replaced
 * after construction.
 */
package com.telvilia.mobile.domain.livestream.dto;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.HeaderVO;
import com.telvilia.mobile.common.dto.widget.CommonViewType;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CoupangPickEntity implements CommonListEntity {

    @Nullable
    private final String viewType;

    @Nullable
    private final HeaderVO header;

    /**
     * The only non-final field, so the entity can be reused while its live items change.
     */
    @Nullable
    private List<LiveWidgetEntity> liveEntities;

    public CoupangPickEntity(@Nullable String viewType, @Nullable HeaderVO header, @Nullable List<LiveWidgetEntity> liveEntities) {
        this.viewType = viewType;
        this.header = header;
        this.liveEntities = liveEntities;
    }

    /**
     * Fixed constant: the stored viewType string plays no part in choosing it.
     */
    @Override
    @NotNull
    public CommonViewType getCommonViewType() {
        return CommonViewType.LIVE_COUPANG_PICK_WIDGET;
    }

    @Nullable
    public final HeaderVO getHeader() {
        return this.header;
    }

    @Nullable
    public final List<LiveWidgetEntity> getLiveEntities() {
        return this.liveEntities;
    }

    @Nullable
    public final String getViewType() {
        return this.viewType;
    }

    /**
     * Stores the given reference as is, with no copy; null is accepted and clears the list.
     */
    public final void setLiveEntities(@Nullable List<LiveWidgetEntity> list) {
        this.liveEntities = list;
    }

    /**
     * Always null, so this entity supplies no logging data of its own.
     */
    @Override
    @Nullable
    public LoggingVO getLoggingVO() {
        return null;
    }
}
