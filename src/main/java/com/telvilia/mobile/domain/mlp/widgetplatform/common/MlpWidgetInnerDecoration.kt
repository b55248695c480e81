/*
 * Draws up to four divider strips onto a canvas around an item view, based on the entity's
 * dividerVO and margin. drawDividers draws only when dividerVO, the margin from getOrCreateMargin
 * and its pixel conversion are all non-null. Each side reuses its own ColorDrawable, and that
 * drawable's bounds and color are reset on every call. Each strip's thickness and color come from
 * a Divider of the matching style.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform.common

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.View
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.widget.DividerType
import com.telvilia.mobile.domain.mlp.extension.getOrCreateMargin
import com.telvilia.mobile.domain.mlp.extension.rectDpToPx
import com.telvilia.mobile.rds.parts.Divider

class MlpWidgetInnerDecoration<T : CommonListEntity>(private val context: Context) {

    /**
     * The two Divider instances are built on first use and are only read for their color and
     * weight.
     */
    private val smallDivider: Divider by lazy {
        Divider.create(context, Divider.Style.HORIZONTAL_SMALL)
    }

    private val mediumDivider: Divider by lazy {
        Divider.create(context, Divider.Style.HORIZONTAL_MEDIUM)
    }

    private val topDrawable: ColorDrawable by lazy {
        ColorDrawable()
    }

    private val bottomDrawable: ColorDrawable by lazy {
        ColorDrawable()
    }

    private val leftDrawable: ColorDrawable by lazy {
        ColorDrawable()
    }

    private val rightDrawable: ColorDrawable by lazy {
        ColorDrawable()
    }

    /**
     * SMALL and MEDIUM take their color from the matching Divider. Any other type yields color 0,
     * which is fully transparent in ARGB.
     */
    private fun resolveColor(type: DividerType) = when (type) {
        DividerType.SMALL -> smallDivider.dividerColor
        DividerType.MEDIUM -> mediumDivider.dividerColor
        else -> 0
    }

    /**
     * Unlike resolveColor, this accepts null. It returns 0 for null or any other type, which gives
     * a strip of zero thickness.
     */
    private fun resolveWeight(type: DividerType?): Int = when (type) {
        DividerType.SMALL -> smallDivider.dividerWeight
        DividerType.MEDIUM -> mediumDivider.dividerWeight
        else -> 0
    }

    fun drawDividers(c: Canvas, view: View, widget: T) {
        widget.dividerVO?.let { dvo ->
            widget.getOrCreateMargin()?.let {
                // Margin values are truncated to whole numbers before rectDpToPx converts them to
                // pixels. The left and right margins inset the horizontal strips, and the top and
                // bottom margins inset the vertical ones.
                Rect(it.left.toInt(), it.top.toInt(), it.right.toInt(), it.bottom.toInt()).rectDpToPx(context)?.let { margin ->
                    val bound = Rect(0, 0, view.width, view.height)

                    if (dvo.top != DividerType.NONE) {
                        topDrawable.setBounds(
                            bound.left + margin.left,
                            bound.top - resolveWeight(dvo.top),
                            bound.right - margin.right,
                            bound.bottom
                        )
                        topDrawable.color = resolveColor(dvo.top)
                        topDrawable.draw(c)
                    }

                    if (dvo.bottom != DividerType.NONE) {
                        // The bottom strip covers the last weight pixels of the view's height. For
                        // example, height 100 and weight 2 give a band from 98 to 100, inset by
                        // the left and right margins.
                        bottomDrawable.setBounds(
                            bound.left + margin.left,
                            bound.bottom - resolveWeight(dvo.bottom),
                            bound.right - margin.right,
                            bound.bottom
                        )
                        bottomDrawable.color = resolveColor(dvo.bottom)
                        bottomDrawable.draw(c)
                    }
                    if (dvo.left != DividerType.NONE) {
                        leftDrawable.setBounds(
                            bound.left - resolveWeight(dvo.left),
                            bound.top + margin.top,
                            bound.right,
                            bound.bottom - margin.bottom
                        )
                        leftDrawable.color = resolveColor(dvo.left)
                        leftDrawable.draw(c)
                    }
                    if (dvo.right != DividerType.NONE) {
                        // The right strip starts at the view's right edge and extends weight
                        // pixels outward, beyond the view's own width.
                        rightDrawable.setBounds(
                            bound.right,
                            bound.top + margin.top,
                            (bound.right + resolveWeight(dvo.right)),
                            bound.bottom - margin.bottom
                        )
                        rightDrawable.color = resolveColor(dvo.right)
                        rightDrawable.draw(c)
                    }
                }
            }
        }
    }
}
