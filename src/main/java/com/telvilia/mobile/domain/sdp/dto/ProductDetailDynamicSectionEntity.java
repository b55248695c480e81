/*
 * Entity tagged TYPE_DYNAMIC that keeps a nullable list of UWidgetVO widgets alongside the
 * BaseItemDTO payload inherited from BaseEntity. The list is stored and read through plain
 * accessors.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO;
import com.telvilia.mobile.annotation.sdp.SdpEntityType;

import java.util.List;

import org.jetbrains.annotations.Nullable;

@SdpEntityType(type = "TYPE_DYNAMIC")
public final class ProductDetailDynamicSectionEntity extends BaseEntity<BaseItemDTO> {
    @Nullable
    private List<? extends UWidgetVO> widgets;

    /**
     * Returns the stored list instance without copying, typed as List<UWidgetVO>, or null until
     * setWidgets stores one.
     */
    @Nullable
    public final List<UWidgetVO> getWidgets() {
        return (List<UWidgetVO>) widgets;
    }

    public final void setWidgets(@Nullable List<? extends UWidgetVO> list) {
        this.widgets = list;
    }
}
