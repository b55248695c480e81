/*
 * Header entity over a HeaderVO. It reports the RDS_HEADER view type and builds its logging object
 * afresh on each call from the payload's logging field.
 */
package com.telvilia.mobile.common.dto.widget.legowidget;

import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicViewItemVO;
import com.telvilia.front.datamodel.common.definition.rds.units.HeaderVO;
import com.telvilia.mobile.common.domainmodel.product.DisplayItemExtractUtil;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.widget.CommonViewType;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RdsHeaderWidgetEntity extends DefaultLegoWidgetEntity<HeaderVO> {

    @NotNull
    @Override
    public CommonViewType getCommonViewType() {
        return CommonViewType.RDS_HEADER;
    }

    @Nullable
    @Override
    public LoggingVO getLoggingVO() {
        DynamicViewItemVO _widgetDataModel = get_widgetDataModel();
        // Reads the payload from the widget data model rather than from getData and casts it to
        // HeaderVO; if any step in the chain is null, the result is null.
        Object logging = _widgetDataModel != null ? _widgetDataModel.getData() : null;
        Object logging1 = logging != null ? ((HeaderVO) logging).getLogging() : null;

        // Only a Map logging value is converted; a String or any other type returns null.
        if (logging1 instanceof Map) {
            return DisplayItemExtractUtil.toLogging((Map<String, ? extends Object>) logging1);
        }
        return null;
    }
}
