/*
 * Translates a lego alignment into an integer index for a given position, choosing between a
 * vertical and a horizontal lookup table.
 */
package com.telvilia.mobile.commonui.template;

import com.telvilia.front.datamodel.common.definition.lego.LegoAlignmentVO;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class ViewPropertyHandlerKt {
    /**
     * Horizontal names map to 0, 1 and 2; "center" shares index 2 with the vertical table.
     */
    private static final Map<String, Integer> horizontalAlignments = MapsKt.o(TuplesKt.to("start", 0), TuplesKt.to("end", 1), TuplesKt.to("center", 2));
    private static final Map<String, Integer> verticalAlignments = MapsKt.o(TuplesKt.to("top", 0), TuplesKt.to("bottom", 1), TuplesKt.to("center", 2));

    /**
     * Public entry point that passes its arguments unchanged to the private resolver.
     */
    public static final int resolveAlignment(int position, LegoAlignmentVO alignment) {
        return resolveAlignmentIndex(position, alignment);
    }

    // Positions 0 and 1 use the vertical alignment, 2 and 3 the horizontal one; -1 when nothing matches.
    private static final int resolveAlignmentIndex(int position, LegoAlignmentVO legoAlignmentVO) {
        // For example position 1 with vertical "bottom" gives 1, and position 3 with horizontal
        // "end" gives 1.
        if (position == 0 || position == 1) {
            Integer num = verticalAlignments.get(legoAlignmentVO.getVertical());
            if (num != null) {
                return num.intValue();
            }
            // An unknown name such as "middle" also yields -1, so callers cannot tell it apart
            // from an unsupported position.
            return -1;
        } else if (position == 2 || position == 3) {
            Integer num2 = horizontalAlignments.get(legoAlignmentVO.getHorizontal());
            if (num2 != null) {
                return num2.intValue();
            }
            return -1;
        } else {
            // Any other position, such as 4 or -1, returns -1 without reading the alignment.
            return -1;
        }
    }
}
