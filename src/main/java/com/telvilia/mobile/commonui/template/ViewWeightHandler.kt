/*
 * Gives a child view a LinearLayout weight of 1 when its arrangement asks it to fill along its
 * HSTACK or VSTACK parent's axis; any other parent type or value leaves the view unchanged.
 */
package com.telvilia.mobile.commonui.template

import android.widget.LinearLayout
import com.telvilia.front.datamodel.common.definition.lego.LegoPieceLayoutParamsVO

object ViewWeightHandler {
    /**
     * Gives `viewHolder`'s view a weight of 1 when `vo` asks it to fill its HSTACK / VSTACK parent
     */
    fun applyLayoutWeight(
        vo: LegoPieceLayoutParamsVO?,
        viewHolder: ViewHolder<*>,
        parentViewType: ViewType
    ) {
        // These params are changed in place, never replaced; if they are null or not
        // LinearLayout.LayoutParams, the as? cast yields null and no weight is set.
        val layoutParams = viewHolder.view.layoutParams

        if (parentViewType == ViewType.HSTACK) {
            if (vo?.viewArrangement?.horizontal == "fill") {
                (layoutParams as? LinearLayout.LayoutParams)?.weight = 1f
            }
        }

        if (parentViewType == ViewType.VSTACK) {
            if (vo?.viewArrangement?.vertical == "fill") {
                (layoutParams as? LinearLayout.LayoutParams)?.weight = 1f
            }
        }
    }
}
