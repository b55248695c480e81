/*
 * Computes an Android Gravity for a view inside a LinearLayout or FrameLayout from a piece's
 * alignment, joining one horizontal flag and one vertical flag with a bitwise or. applyGravity
 * picks the rule from config.unifiedProtocol. The unified rule lets a "fill" view arrangement on
 * an axis override that axis's alignment, while the other rule reads the alignment alone.
 * Unrecognised or missing values fall back to LEFT and TOP, so a null vo gives LEFT | TOP. Left
 * and right are absolute gravities here, not start and end.
 */
package com.telvilia.mobile.commonui.template

import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.telvilia.front.datamodel.common.definition.lego.LegoAlignmentVO
import com.telvilia.front.datamodel.common.definition.lego.LegoPieceLayoutParamsVO

object ViewAlignmentHandler {

    /**
     * A "fill" arrangement forces LEFT or TOP for that axis whatever the alignment says. For
     * example, horizontal arrangement "fill" with vertical alignment "bottom" gives LEFT | BOTTOM.
     */
    private fun LegoPieceLayoutParamsVO?.toGravityFromArrangement(): Int {
        val horizontalGravity = when (this?.viewArrangement?.horizontal) {
            "fill" -> {
                Gravity.LEFT
            }

            else -> {
                when (this?.alignment?.horizontal) {
                    "start" -> Gravity.LEFT
                    "center" -> Gravity.CENTER_HORIZONTAL
                    "end" -> Gravity.RIGHT
                    else -> {
                        Gravity.LEFT
                    }
                }
            }
        }
        val verticalGravity = when (this?.viewArrangement?.vertical) {
            "fill" -> {
                Gravity.TOP
            }

            else -> {
                when (this?.alignment?.vertical) {
                    "top" -> Gravity.TOP
                    "center" -> Gravity.CENTER_VERTICAL
                    "bottom" -> Gravity.BOTTOM
                    else -> {
                        Gravity.TOP
                    }
                }
            }
        }
        return horizontalGravity or verticalGravity
    }

    /**
     * The horizontal axis accepts only "start", "center" and "end", and the vertical axis only
     * "top", "center" and "bottom". For example, "center" with "bottom" gives CENTER_HORIZONTAL |
     * BOTTOM, while a vertical "end" falls back to TOP.
     */
    private fun LegoAlignmentVO?.toGravity(): Int {
        val horizontalGravity = when (this?.horizontal) {
            "start" -> Gravity.LEFT
            "center" -> Gravity.CENTER_HORIZONTAL
            "end" -> Gravity.RIGHT
            else -> {
                Gravity.LEFT
            }
        }
        val verticalGravity = when (this?.vertical) {
            "top" -> Gravity.TOP
            "center" -> Gravity.CENTER_VERTICAL
            "bottom" -> Gravity.BOTTOM
            else -> {
                Gravity.TOP
            }
        }
        return horizontalGravity or verticalGravity
    }

    /**
     * LinearLayout params are checked first and FrameLayout params second, and each branch returns
     * after assigning. Layout params of any other type keep their gravity untouched.
     */
    fun applyGravity(vo: LegoPieceLayoutParamsVO?, viewHolder: ViewHolder<*>, legoDOMConfig: LegoDOMConfig) {
        if (legoDOMConfig.unifiedProtocol) {
            (viewHolder.view.layoutParams as? LinearLayout.LayoutParams)?.let {
                it.gravity = vo.toGravityFromArrangement()
                return
            }
            (viewHolder.view.layoutParams as? FrameLayout.LayoutParams)?.let {
                it.gravity = vo.toGravityFromArrangement()
                return
            }
        } else {
            (viewHolder.view.layoutParams as? LinearLayout.LayoutParams)?.let {
                it.gravity = vo?.alignment.toGravity()
                return
            }
            (viewHolder.view.layoutParams as? FrameLayout.LayoutParams)?.let {
                it.gravity = vo?.alignment.toGravity()
                return
            }
        }
    }
}
