/*
 * Lego entity carrying a FlexBoxVO payload; its only override reports RDS_FLEXBOX_WIDGET as the
 * common view type.
 */
package com.telvilia.mobile.common.dto.widget.legowidget;

import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO;
import com.telvilia.mobile.common.dto.widget.CommonViewType;

import org.jetbrains.annotations.NotNull;

public final class FlexBoxWidgetEntity extends DefaultLegoWidgetEntity<FlexBoxVO> {
    @NotNull
    @Override
    public CommonViewType getCommonViewType() {
        return CommonViewType.RDS_FLEXBOX_WIDGET;
    }
}
