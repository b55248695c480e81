/*
 * A FrameLayout that holds one content view for a tooltip and stores its target, alignment and
 * offsets for positioning. Configuration is chained: setContent or setContentFullWidth records the
 * view and its params, and attachTarget then adds the content, so the content must be set before
 * attachTarget.
 */
package com.telvilia.mobile.domain.sdp.redesign.widget.tooltipmanager

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.telvilia.mobile.domain.sdp.R

/**
 * Tooltip 内容的容器，保存显示位置的对齐方式与偏移
 */
class TooltipWrapper constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var target: View? = null
    private var content: View? = null
    private var contentLayoutParams: FrameLayout.LayoutParams? = null // content 的 LayoutParams

    var defaultLayoutParam = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

    // Custom offsets of the tooltip position
    var mOffsetX = 0f
    var mOffsetY = 0f

    var mHorizontalAlignment = Align.Horizontal.CENTER
    var mVerticalAlignment = Align.Vertical.CENTER

    /**
     * @param axisHorizontal Horizontal alignment
     * @param axisVertical Vertical alignment
     */
    fun align(axisHorizontal: Align.Horizontal, axisVertical: Align.Vertical): TooltipWrapper {
        this.mHorizontalAlignment = axisHorizontal
        this.mVerticalAlignment = axisVertical
        return this
    }

    fun attachTarget(target: View): TooltipWrapper {
        this.target = target
        tag = target

        (content?.parent as? ViewGroup)?.removeAllViews()

        addView(content, contentLayoutParams)
        return this
    }

    fun setContentFullWidth(content: View): TooltipWrapper {
        contentLayoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        return setContent(content, contentLayoutParams)
    }

    fun setContent(content: View, lp: FrameLayout.LayoutParams?): TooltipWrapper {
        this.content = content
        contentLayoutParams = lp
        return this
    }

    fun setHighLevelTooltip(isHighLevel: Boolean): TooltipWrapper {
        if (isHighLevel) {
            // Passing false leaves any earlier marker tag in place.
            setTag(R.id.high_level_tooltip_tag, Any())
        }
        return this
    }
}
