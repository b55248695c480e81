/*
 * Draws one color option as a round swatch on an image button, and on click dispatches the
 * option's action and sends its click log. bindOption first turns the dp arguments into the pixel
 * fields size, padding, ringGap and strokeWidth. It then picks a ring color from the selection
 * state and builds a drawable from those fields: a stroked rounded rectangle when strokeWidth is
 * positive, otherwise a layered ring around a colored dot. Logging scope binding is handed to a
 * LogSupportedGroupImpl that the view holds.
 */
package com.telvilia.mobile.commonui.rds.productunit.staticgroup

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatImageButton
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.dto.product.displayitem.ColorOptionListVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.action.CommonActionHandler
import com.telvilia.mobile.commonui.rds.productunit.base.LogSupportedGroup
import com.telvilia.mobile.commonui.rds.productunit.base.LogSupportedGroupImpl
import com.telvilia.mobile.commonui.rds.productunit.module.ProductUnitScopedModuleHelper
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.list.item.ProductScopedModuleStore
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.drawable.RectDrawable
import com.telvilia.mobile.rds.parts.util.dpToPxFloat
import com.telvilia.mobile.rds.parts.util.dpToPxRounded

class ColorChipOptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageButton(context, attrs, defStyleAttr), LogSupportedGroup {

    /**
     * Stores what onBindData binds, and getScopedModuleHelper reads it back from here.
     */
    private val logGroup = LogSupportedGroupImpl()
    /**
     * These pixel sizes start from dp defaults and are kept across binds, because bindOption only
     * overwrites one when its argument is positive.
     */
    private var size = dpToPxRounded(context, 22)
    private var padding = dpToPxRounded(context, 1)
    private var ringGap = dpToPxRounded(context, 1)
    /**
     * Zero selects the ring-and-dot circle. Once a bind sets it positive, later binds with
     * circleStrokeWidth 0 keep the stroked rectangle.
     */
    private var strokeWidth = 0f
    /** Hex color of the bound option; null until bound. */
    var hexColor: String? = null
        private set

    fun bindOption(
        option: ColorOptionListVO.ColorOptionVO,
        selectedCircleRingColor: String?,
        unselectedCircleRingColor: String?,
        visibleCount: Int,
        colorText: String?,
        circleRingGap: Int = 1,
        circleRingWidth: Int = 1,
        circleSize: Int = 22,
        circleStrokeWidth: Int = 0,
        circleStrokeColor: String? = null
    ) {
        // A zero or negative argument keeps the previous pixel value. For example, circleRingWidth
        // 2 sets padding, the ring thickness, to 2 dp in pixels.
        if (circleRingWidth > 0) padding = dpToPxRounded(context, circleRingWidth)
        if (circleRingGap > 0) ringGap = dpToPxRounded(context, circleRingGap)
        if (circleStrokeWidth > 0) strokeWidth = dpToPxFloat(context, circleStrokeWidth)
        if (circleSize > 0) size = dpToPxRounded(context, circleSize)

        val optionColor = option.color
        this.hexColor = optionColor

        // Only isSelected decides the ring color, and each branch gives parseColorOrDefault its
        // own fallback color resource.
        val ringColor = if (option.isSelected) {
            WidgetUtil.parseColorOrDefault(selectedCircleRingColor, R.color.rds_bluegray_900)
        } else {
            WidgetUtil.parseColorOrDefault(unselectedCircleRingColor, R.color.rds_bluegray_200)
        }
        val color = WidgetUtil.parseColorOrDefault(optionColor, 0)
        // The rectangle branch uses circleStrokeColor and not ringColor, so selection state does
        // not change its look.
        val drawable = if (strokeWidth > 0) {
            createRectDrawable(color, WidgetUtil.parseColorOrDefault(circleStrokeColor, R.color.rds_transparent))
        } else {
            createCircleDrawable(color, ringColor)
        }
        setImageDrawable(drawable)

        // The listener captures this bind's option, visibleCount and colorText.
        ClickHookDispatcher.setOnClickListener(this) {
            option.action?.let { CommonActionHandler.dispatchAction(context, it) }
            // At click time both values go into the first click schema's mandatory map, and the
            // log is sent after that. The safe calls skip the write when logging, schemas or the
            // map are null, and a null colorText is written as the text "null".
            option.logging?.clickSchemas?.firstOrNull()?.mandatory?.put("numColorChipsVisible", visibleCount)
            option.logging?.clickSchemas?.firstOrNull()?.mandatory?.put("colorTextValue", colorText.toString())
            ComponentLogFacade.sendClickLogs(option.logging)
        }
    }

    /**
     * The corner radius is half the size, so the square layer is fully round. For size 22 px the
     * radius is 11 px and the layer is centered at 22 by 22. coerceAtLeast(1) keeps both at least
     * 1 px.
     */
    private fun createRectDrawable(fillColor: Int, strokeColor: Int): Drawable {
        return RectDrawable(context).apply {
            setFillColor(fillColor)
            // The stroke is drawn only when both width and color are nonzero. Otherwise it is
            // cleared to zero.
            if (strokeWidth > 0 && strokeColor != 0) {
                setStrokeColor(strokeColor)
                setStrokeWidth(strokeWidth)
            } else {
                setStrokeColor(0)
                setStrokeWidth(0f)
            }
            setCornerRadius((size.coerceAtLeast(1)) / 2f)
        }.let { rect ->
            LayerDrawable(arrayOf(rect)).apply {
                setLayerGravity(0, Gravity.CENTER)
                setLayerSize(0, size.coerceAtLeast(1), size.coerceAtLeast(1))
            }
        }
    }

    /**
     * Three centered ovals are stacked. The ring-colored outer oval shows as a band padding wide,
     * a white band ringGap wide sits inside it, and the option's color fills the middle. With size
     * 22, padding 1 and ringGap 1 (in px), the white layer is inset 1 and the dot is inset 2,
     * which leaves an 18 px dot.
     */
    private fun createCircleDrawable(dotColor: Int, ringColor: Int): Drawable {
        val outerDrawable = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setSize(size, size)
            setColor(ringColor)
        }
        val innerDrawable = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setSize(size - padding * 2, size - padding * 2)
            setColor(Color.WHITE)
        }
        val dotDrawable = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setSize(size - (padding * 2 + ringGap * 2), padding * 2 - (padding + ringGap * 2))
            setColor(dotColor)
        }
        return LayerDrawable(arrayOf(outerDrawable, innerDrawable, dotDrawable)).apply {
            setLayerGravity(0, Gravity.CENTER)
            setLayerGravity(1, Gravity.CENTER)
            setLayerGravity(2, Gravity.CENTER)
            setLayerInset(1, padding, padding, padding, padding)
            setLayerInset(2, padding + ringGap, padding + ringGap, padding + ringGap, padding + ringGap)
        }
    }

    override fun getScopedModuleHelper(): ProductUnitScopedModuleHelper? =
        logGroup.scopedModuleHelper

    /**
     * Logging data is only passed on to logGroup. Drawing comes from bindOption alone.
     */
    override fun onBindData(entity: ProductBaseEntity?, scopedModuleStore: ProductScopedModuleStore?, dataIndex: Int) {
        logGroup.onBindData(entity, scopedModuleStore, dataIndex)
    }

    companion object
}
