/*
 * Dynamic component item whose payload type is a lego widget entity, marked as both Serializable
 * and VO. Its constructor accepts an id, an entity and a type, any of which may be null.
 */
package com.telvilia.mobile.common.dto.widget.legowidget;

import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicComponentItemVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class RdsProductUnitDynamicViewItemVO extends DynamicComponentItemVO<LegoWidgetEntity<?>> implements Serializable, VO {
    public RdsProductUnitDynamicViewItemVO(@Nullable String id, @Nullable LegoWidgetEntity<?> entity,
            @Nullable String type) {
    }
}
