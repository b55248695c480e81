/*
 * Entity tagged TYPE_DYNAMIC_FLOATING_MESSAGE_BOX that holds a nullable UWidgetVO list next to the
 * BaseItemDTO payload it gets from BaseEntity. The list is written through setWidgets and read
 * back through getWidgets.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO;
import com.telvilia.mobile.annotation.sdp.SdpEntityType;

import java.util.List;

import org.jetbrains.annotations.Nullable;

@SdpEntityType(type = "TYPE_DYNAMIC_FLOATING_MESSAGE_BOX")
public final class ProductDetailDynamicFloatingMessageBoxEntity extends BaseEntity<BaseItemDTO> {
    @Nullable
    private List<? extends UWidgetVO> widgets;

    /**
     * Returns the stored list itself rather than a copy, typed as List<UWidgetVO>. It stays null
     * until setWidgets receives a non-null list.
     */
    @Nullable
    public final List<UWidgetVO> getWidgets() {
        return (List<UWidgetVO>) widgets;
    }

    public final void setWidgets(@Nullable List<? extends UWidgetVO> widgets) {
        this.widgets = widgets;
    }
}
