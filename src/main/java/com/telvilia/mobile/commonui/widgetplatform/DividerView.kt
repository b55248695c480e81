/*
 * Makes a thin colored divider view from a divider section. A solid divider gets linear-layout
 * params with full width and a height taken from the section size in dp, plus a plain background
 * color. A non-solid divider instead gets a rectangle drawable sized to the view's current width.
 * Either way the color comes from the section when it has one, otherwise from a fallback resource
 * color. A companion factory creates an instance with margin layout params, and each missing
 * margin defaults to zero.
 */
package com.telvilia.mobile.commonui.widgetplatform

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.telvilia.mobile.common.dto.modularwidget.LayoutParamsVO
import com.telvilia.mobile.common.dto.modularwidget.ModularSectionVO
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.template.bottomToPx
import com.telvilia.mobile.commonui.template.endToPx
import com.telvilia.mobile.commonui.template.startToPx
import com.telvilia.mobile.commonui.template.topToPx
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.parts.util.getColorSafely

class DividerView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttrs: Int = 0
) : View(context, attributeSet, defStyleAttrs) {

    /**
     * Looked up only on first use, so views whose sections always supply a color never read the
     * resource.
     */
    private val dividerColorLazy = lazy { getColorSafely(context, R.color.rds_bluegray_200) }

    private val dividerColor
        get() = dividerColorLazy.value

    fun applyDividerSection(dividerSection: ModularSectionVO.ModularDividerSectionVO) {
        if (dividerSection.data.solid) {
            // Replacing layoutParams here drops any margin params set earlier, including those
            // from createWithMargins.
            this.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                Dp.toPixels(dividerSection.data.size, context)
            )
            setBackgroundColor(dividerSection.data.color?.run { WidgetUtil.parseColor(this) } ?: dividerColor)
        } else {
            val shape = GradientDrawable()
            // width stays zero until the view has been laid out, so the drawable's width is then
            // zero; only the height comes from the section size.
            shape.setSize(this.width, Dp.toPixels(dividerSection.data.size, context))
            shape.shape = GradientDrawable.RECTANGLE
            shape.setColor(dividerSection.data.color?.run { WidgetUtil.parseColor(this) } ?: dividerColor)
            background = shape
        }
    }

    companion object {
        /**
         * Both dimensions are MATCH_PARENT; a null vo or null margin leaves all four margins at
         * zero.
         */
        fun createWithMargins(inContext: Context, vo: LayoutParamsVO?): DividerView {
            val dv = DividerView(inContext)
            val lp = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            lp.setMargins(
                    vo?.margin?.startToPx(inContext) ?: 0,
                    vo?.margin?.topToPx(inContext) ?: 0,
                    vo?.margin?.endToPx(inContext) ?: 0,
                    vo?.margin?.bottomToPx(inContext) ?: 0
            )
            dv.layoutParams = lp
            return dv;
        }
    }

}
