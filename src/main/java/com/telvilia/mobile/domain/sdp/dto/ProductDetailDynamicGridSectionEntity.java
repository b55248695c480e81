/*
 * Entity tagged TYPE_DYNAMIC_GRID that adds two independent nullable fields to its BaseItemDTO
 * payload: an untyped impression value and a UWidgetVO list. Each field has its own getter and
 * setter, and no call order links them.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO;
import com.telvilia.mobile.annotation.sdp.SdpEntityType;

import java.util.List;

import org.jetbrains.annotations.Nullable;

@SdpEntityType(type = "TYPE_DYNAMIC_GRID")
public final class ProductDetailDynamicGridSectionEntity extends BaseEntity<BaseItemDTO> {
    /**
     * Declared as Object, so any reader must cast it to the expected runtime type. It stays null
     * until setImpression is called.
     */
    @Nullable
    private Object impression;

    @Nullable
    private List<? extends UWidgetVO> widgets;

    @Nullable
    public final Object getImpression() {
        return impression;
    }

    /**
     * Hands back the same list instance that setWidgets stored, typed as List<UWidgetVO>, or null
     * if none was set.
     */
    @Nullable
    public final List<UWidgetVO> getWidgets() {
        return (List<UWidgetVO>) widgets;
    }

    public final void setImpression(@Nullable Object impression) {
        this.impression = impression;
    }

    public final void setWidgets(@Nullable List<? extends UWidgetVO> widgets) {
        this.widgets = widgets;
    }
}
