/*
 * Turns a UWidgetEntity into a DisplayItemModel and reads that model's option metadata, both
 * exposed to other classes through the two public access methods. The displayItem entry in the
 * entity's widget metadata becomes the map behind the model. The optionMeta entry in the model's
 * other option info is then converted by DisplayItemExtractUtil. Absent or wrongly typed values
 * are replaced by an empty map or a fallback OtherOptionMeta rather than returned as null.
 */
package com.telvilia.mobile.domain.search.monitoring.logger.productunit.impressioncollector;

import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO;
import com.telvilia.mobile.common.domainmodel.product.DisplayItemExtractUtil;
import com.telvilia.mobile.common.domainmodel.product.DisplayItemModel;
import com.telvilia.mobile.common.dto.rds.OtherOptionMeta;
import com.telvilia.mobile.common.dto.uwidget.UWidgetEntity;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class UWidgetProductImpressionCollectorKt {

    // Accessors for the private helpers below, used from outside this file.
    public static final OtherOptionMeta accessExtractOptionMeta(DisplayItemModel model) {
        return extractOptionMeta(model);
    }

    public static final DisplayItemModel accessCreateDisplayItemModel(UWidgetEntity entity) {
        return createDisplayItemModel(entity);
    }

    private static final Map extractDisplayItemMap(UWidgetEntity entity) {
        UWidgetVO widget = entity.getWidget();
        Map<String, Object> metadata;
        Object dispItem;
        if (widget != null && (metadata = widget.getMetadata()) != null) {
            dispItem = metadata.get("displayItem");
        } else {
            dispItem = null;
        }

        // A displayItem that is missing, or that is not a Map (for example a String), yields an
        // empty map. A null widget or null metadata gives the same result.
        return dispItem instanceof Map ? (Map) dispItem : MapsKt.emptyMap();
    }

    private static final OtherOptionMeta extractOptionMeta(DisplayItemModel model) {
        Object optionMeta = model.getOtherOptionInfo().get("optionMeta");
        // An optionMeta that is not a Map is passed as null.
        OtherOptionMeta meta = DisplayItemExtractUtil.toOtherOptionMeta(optionMeta instanceof Map ? (Map) optionMeta : null);
        if (meta == null) {
            // If the conversion returns null, callers still receive a non-null OtherOptionMeta
            // built with null field values.
            meta = new OtherOptionMeta(null, null, null, null, null, null, 63, null);
        }

        return meta;
    }

    private static final DisplayItemModel createDisplayItemModel(UWidgetEntity entity) {
        return new DisplayItemModel(extractDisplayItemMap(entity));
    }

}
