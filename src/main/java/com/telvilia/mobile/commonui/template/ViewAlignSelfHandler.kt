/*
 * Sets a flexbox child's alignSelf from a piece's layout params, reading the cross axis chosen by
 * the parent FlexboxLayout's direction: vertical values for rows and horizontal values for
 * columns. A "fill" view arrangement on that axis wins and gives STRETCH. Otherwise the alignment
 * value is mapped, and if neither yields a value, AUTO is set. Nothing happens unless the view has
 * FlexboxLayout.LayoutParams and its parent is a FlexboxLayout.
 */
package com.telvilia.mobile.commonui.template

import com.telvilia.front.datamodel.common.definition.lego.LegoAlignmentVO
import com.telvilia.front.datamodel.common.definition.lego.LegoPieceLayoutParamsVO
import com.google.android.flexbox.AlignSelf
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayout

object ViewAlignSelfHandler : ViewPropertyHandler {

    /**
     * Only "fill" on the cross axis counts here. Any other arrangement value, a null vo, or a
     * direction outside the four flex directions gives null, so the alignment is tried next.
     */
    private fun getAlignSelfFromArrangement(flexDirection: Int, vo: LegoPieceLayoutParamsVO?): Int? = when (flexDirection) {
        FlexDirection.ROW,
        FlexDirection.ROW_REVERSE -> {
            if (vo?.viewArrangement?.vertical == "fill") {
                AlignSelf.STRETCH
            } else {
                null
            }
        }

        FlexDirection.COLUMN,
        FlexDirection.COLUMN_REVERSE -> {
            if (vo?.viewArrangement?.horizontal == "fill") {
                AlignSelf.STRETCH
            } else {
                null
            }
        }

        else -> null
    }

    /**
     * The alignment on the cross axis (vertical for rows, horizontal for columns) as an AlignSelf
     * value; null for an unknown value or direction.
     */
    private fun Int.resolveAlignment(alignment: LegoAlignmentVO): Int? {
        val crossAxis = when (this) {
            FlexDirection.ROW,
            FlexDirection.ROW_REVERSE -> alignment.vertical
            FlexDirection.COLUMN,
            FlexDirection.COLUMN_REVERSE -> alignment.horizontal
            else -> null
        }
        // "start" and "top" are both accepted on either axis, as are "end" and "bottom". A column
        // child with horizontal "top" therefore still gets FLEX_START.
        return when (crossAxis) {
            "start", "top" -> AlignSelf.FLEX_START
            "center" -> AlignSelf.CENTER
            "end", "bottom" -> AlignSelf.FLEX_END
            "fill" -> AlignSelf.STRETCH
            else -> null
        }
    }

    /**
     * Null when vo or its alignment is null, which leads the caller to AUTO.
     */
    private fun getAlignSelfFromAlignment(flexDirection: Int, vo: LegoPieceLayoutParamsVO?) = vo
        ?.alignment
        ?.let {
            flexDirection.resolveAlignment(it)
        }

    /**
     * Example: in a ROW parent with no vertical arrangement and a vertical alignment of "center",
     * alignSelf becomes CENTER; with neither set, it becomes AUTO.
     */
    override operator fun invoke(vo: LegoPieceLayoutParamsVO?, viewHolder: ViewHolder<*>) {
        viewHolder.view.layoutParams
            .let { it as? FlexboxLayout.LayoutParams }
            ?.let { lp ->
                (viewHolder.view.parent as? FlexboxLayout)?.let { flexbox ->
                    val flexDirection = flexbox.flexDirection

                    // viewArrangement 가 fill 이면 stretch, 아니면 alignment 를 활용하고 둘 다 없으면 auto
                    lp.alignSelf = getAlignSelfFromArrangement(flexDirection, vo)
                        ?: getAlignSelfFromAlignment(flexDirection, vo)
                        ?: AlignSelf.AUTO
                }
            }
    }
}
