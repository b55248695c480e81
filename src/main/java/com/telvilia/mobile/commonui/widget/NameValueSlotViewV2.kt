/*
 * Builds a 46dp-tall gray row whose labels switch between two modes: setName fills the name label,
 * and setMoreText fills the more label, each clearing or nulling the labels of the other mode.
 * Label styling lives in cached LabelState values that later text updates pass back to the labels,
 * so style setters should run before the text setters they are meant to affect. Clicks on the root
 * go to an optional listener.
 */
package com.telvilia.mobile.commonui.widget

import android.content.Context
import android.text.SpannableString
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.databinding.CommonViewNameValueSlotV2Binding
import com.telvilia.mobile.commonui.rds.openplatform.image.setImageResource
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.Typography
import com.telvilia.mobile.platform.rds.openplatform.component.label.LabelState
import com.telvilia.mobile.platform.rds.openplatform.component.label.labelStyle
import com.telvilia.mobile.rds.openplatform.adapter.clearLabel
import com.telvilia.mobile.rds.openplatform.adapter.updateLabel
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.getColorSafely

/**
 * 이름値ビューを表示するビューです
 */
@Suppress("unused")
class NameValueSlotViewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    RelativeLayout(context, attrs, defStyleAttr) {
    /**
     * Inflates the slot layout with this view as parent, so every field below refers to this
     * view's own children.
     */
    private val binding = CommonViewNameValueSlotV2Binding.inflate(LayoutInflater.from(context), this)

    private val rootView = binding.root
    private val nameView = binding.slotName
    private val valueView = binding.slotValue
    private val descView = binding.slotDesc
    private val arrowView = binding.imageArrow
    private val baselineView = binding.baseline
    private val moreView = binding.slotMore

    /**
     * Starts from the state the label component already carries, or a default LabelState if it has
     * none; setName and setMoreText reuse this cached value.
     */
    private var nameState: LabelState = nameView.component.state as LabelState? ?: LabelState()
    private var moreState: LabelState = moreView.component.state as LabelState? ?: LabelState()
    private var listener: OnNameValueSlotViewListener? = null

    init {
        layoutParams = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            context.dpToPxRounded(46)
        )
        setBackgroundColor(context.getColorSafely(R.color.rds_gray_50))

        // The lambda reads listener at click time, so a listener set after construction still gets
        // clicks; with none set, clicks do nothing.
        ClickHookDispatcher.setOnClickListener(rootView) {
            listener?.onNameValueSlotClick(it)
        }
    }

    /**
     * Shows the divider and applies bottomMargin as raw pixels, unlike setCardViewHeight, which
     * converts dp; the margin is skipped when the root's layout params are not margin params.
     */
    fun setBaselineStyle(bottomMargin: Int, background: Int) {
        rootView.setBackgroundResource(background)

        baselineView.setVisibility(View.VISIBLE)

        (rootView.getLayoutParams() as? ViewGroup.MarginLayoutParams)?.let {
            it.setMargins(0, 0, 0, bottomMargin)
            rootView.layoutParams = it
        }
    }

    fun setMoreTextStyle(fontSize: Int, textColor: String?, bold: Boolean) {
        // Rebuilds moreState from the previous styles, so repeated calls add up; a null textColor
        // keeps the earlier color, while bold=false writes REGULAR explicitly.
        moreState = moreState.copy(
            styles = moreState.styles.labelStyle {
                addFontSize(fontSize)
                if (textColor != null) {
                    addFontColor(WidgetUtil.parseColor(textColor))
                }
                addFontWeight(if (bold) Typography.FontWeight.BOLD else Typography.FontWeight.REGULAR)
            }
        )
        moreView.component.state = moreState
    }

    fun setArrowResource(resId: Int) {
        arrowView.setImageResource(resId)
    }

    fun setArrowVisible(visible: Boolean) {
        arrowView.setVisible(visible)
    }

    /**
     * Takes dp, not pixels, and does nothing if the root has no layout params yet.
     */
    fun setCardViewHeight(height: Int) {
        rootView.layoutParams?.let {
            it.height = context.dpToPxRounded(height)
            rootView.layoutParams = it
        }
    }

    /**
     * Switches to more mode: the more label gets the text, name gets null text, and value and desc
     * are cleared; the SpannableString overload does the same.
     */
    fun setMoreText(text: String?) {
        moreView.updateLabel(text, true, moreState)
        nameView.updateLabel(null, true, nameState)
        valueView.clearLabel(null, true)
        descView.clearLabel(null, true)
    }

    fun setMoreText(text: SpannableString?) {
        moreView.updateLabel(text, true, moreState)
        nameView.updateLabel(null, true, nameState)
        valueView.clearLabel(null, true)
        descView.clearLabel(null, true)
    }

    fun setName(text: String?) {
        nameView.updateLabel(text, true, nameState)
        valueView.clearLabel(null, true)
        descView.clearLabel(null, true)
        moreView.updateLabel(null, true, moreState)
    }

    fun setOnNameValueSlotViewListener(listener: OnNameValueSlotViewListener?) {
        this.listener = listener
    }

    interface OnNameValueSlotViewListener {
        fun onNameValueSlotClick(v: View)
    }
}
