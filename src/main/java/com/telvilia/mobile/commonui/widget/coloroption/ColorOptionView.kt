/*
 * Shows a row of color chips followed by a text, built from a ColorOptionVO. The layout is
 * inflated into this view in init, and each call to bindColorOption rebuilds the chips and sets
 * the text. A chip click first sends its logging payload to whichever optional senders the host
 * has assigned, then hands the chip's requestUrl to the scheme handler. applyOrientation sets only
 * the row's gravity.
 */
package com.telvilia.mobile.commonui.widget.coloroption

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.telvilia.mobile.common.dto.product.ColorOptionVO
import com.telvilia.mobile.common.dto.rds.base.ProductUnitOrientation
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleLazy
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.rds.productunit.ProductUnitStyle
import com.telvilia.mobile.commonui.rds.productunit.base.ProductUnitLogSender
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.foundation.util.view.Dp

class ColorOptionView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    var viewEventSender: ViewEventSender? = null
    var rdsLogSender: ProductUnitLogSender? = null

    /**
     * Lazy, so findViewById runs on first use, after init has inflated the layout.
     */
    private val colorChipContainer: LinearLayout by lazy {
        findViewById<LinearLayout>(R.id.color_chip_container)
    }

    private val textView: TextView by lazy {
        findViewById<TextView>(R.id.text_view)
    }

    /**
     * The handler wrapper is created on the first chip click, and get() is called on every click.
     */
    private val lazySchemeHandler: ModuleLazy<SchemeHandler> by lazy {
        ModuleLazy<SchemeHandler>(CommonModule.SCHEME_HANDLER)
    }

    init {
        inflate(context, R.layout.common_view_color_option, this)
    }

    private fun setColorChipContainer(colorOption: ColorOptionVO) {
        // Clearing first keeps repeated binds from adding duplicate chips, and a null chip list
        // leaves the row empty.
        colorChipContainer.removeAllViews()

        colorOption.colorChipInfos?.forEachIndexed { index, colorChipInfo ->
            ColorChipView(context).apply {
                setChipColors(colorChipInfo.color, colorOption.innerLineColor, colorOption.outLineColor,
                        colorChipInfo.isRepresentative)
                setOnClickListener { view ->
                    logChipEvent(colorChipInfo, view)
                    lazySchemeHandler.get().handleUrl(context, colorChipInfo.requestUrl)
                }
            }.also {
                // 첫 번째 칩을 제외하고 왼쪽 여백 적용
                val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                // Only the first chip has no left margin, so three chips get margins of 0, 12 and
                // 12 before conversion by Dp.toPx.
                params.setMargins(if (index == 0) 0 else Dp.toPx(context, COLOR_CHIP_LEFT_MARGIN), 0, 0, 0)
                colorChipContainer.addView(it, params)
            }
        }
    }

    private fun setTextView(colorOptionVO: ColorOptionVO) {
        WidgetUtil.setText(textView, SpannedUtil.toSpanned(colorOptionVO.contents))
    }

    private fun logChipEvent(colorChipInfo: ColorOptionVO.ColorChipInfoVO, view: View) {
        // Without a logging payload nothing is sent. Each sender is optional on its own, so
        // either, both or neither may fire.
        colorChipInfo.logging?.let {
            rdsLogSender?.sendLoggingEvent(view, it)
            viewEventSender?.let { sender -> ViewEventLogHelper.sendLog(sender, view, it) }
        }
    }

    fun applyOrientation(productUnitStyle: ProductUnitStyle) {
        // Only VERTICAL centers the row horizontally, and every other orientation aligns it to
        // start.
        when (productUnitStyle.orientation) {
            ProductUnitOrientation.VERTICAL -> gravity = Gravity.CENTER_HORIZONTAL
            else -> gravity = Gravity.START
        }
    }

    fun bindColorOption(colorOption: ColorOptionVO) {
        setColorChipContainer(colorOption)
        setTextView(colorOption)
    }

    companion object {
        const val COLOR_CHIP_LEFT_MARGIN = 12
    }
}
