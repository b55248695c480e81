/*
 * Pools group holders under an Integer key that packs the group type and the style together.
 */
package com.telvilia.mobile.commonui.rds.productunit.base;

import com.telvilia.mobile.common.dto.rds.RdsGroupType;
import com.telvilia.mobile.commonui.rds.productunit.ProductUnitStyle;

public final class RDSGroupPool extends StyleBasedPool<RdsGroupType, ProductUnitStyle, Integer, ProductUnitGroupHolder<?>> {

    @Override
    public Integer createKey(RdsGroupType viewType, ProductUnitStyle style) {
        int typeBits = viewType != null ? viewType.ordinal() : 0;
        int styleBits = style != null ? style.ordinal() : 0;
        // The type ordinal goes in the high bits and the style ordinal in the low 16 bits, so
        // ordinals 3 and 5 give 196613.
        return typeBits << 16 | styleBits;
    }
}
