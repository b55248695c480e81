/*
 * Holds one shared Material 3 Shapes value, built at class load, whose first shape, extraSmall,
 * uses 4 dp rounded corners; getShapes returns it.
 */
package com.telvilia.mobile.paybox.ui.theme;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.Shapes;
import androidx.compose.ui.unit.Dp;

public final class ShapeKt {
    private static final Shapes shapes = new Shapes(RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(4)), null, null, null, null, 30, null);

    public static final Shapes getShapes() {
        return shapes;
    }
}
