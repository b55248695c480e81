/*
 * Shows the completed benefit dashboard header: a tagged multi-type title, right-side text, and an
 * arrow button whose clicks go to a caller callback. The layout is inflated lazily into this
 * frame, and each child is looked up lazily through it. Nothing is inflated until bindData reaches
 * a non-null header.
 */
package com.telvilia.mobile.domain.home.main.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.telvilia.mobile.common.dto.widget.BenefitUsageEntity
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.home.R
import com.telvilia.mobile.foundation.util.view.dpToPx
import com.telvilia.mobile.rds.parts.ContainerButton
import com.telvilia.mobile.rds.parts.Type

class WowBenefitUsageDashboardCompletedViewV1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val view by lazy {
        LayoutInflater.from(context).inflate(
            R.layout.item_wow_benefit_usage_dashboard_completed_v1, this, true
        )
    }

    private val headerLeftText by lazy {
        view.findViewById<WowBenefitUsageMultiTypeTextView>(R.id.text_header_title)
    }

    private val headerRightText by lazy {
        view.findViewById<TextView>(R.id.text_header_right)
    }
    private val headerContainerButton by lazy {
        view.findViewById<ContainerButton>(R.id.header_container_button)
    }

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setBackgroundResource(R.color.primary_white_01)
        elevation = 3.dpToPx(context).toFloat()
    }

    /**
     * The outline and the text use the same red colour resource.
     */
    private fun createTagStyle(): RdsTagStyle {
        val color = R.color.rds_red_600
        return RdsTagStyle(
            Type.OUTLINE,
            WidgetUtil.getColor(context.resources, color),
            textColor = WidgetUtil.getColor(context.resources, color)
        )
    }

    fun bindData(entity: BenefitUsageEntity, onButtonClick: () -> Unit) {
        // A null header binds nothing and, on a first call, leaves the layout uninflated.
        entity.header?.run {
            headerLeftText.tagStyle = createTagStyle()
            headerLeftText.tagHorizontalPadding = 6.dpToPx(headerLeftText.context)
            headerLeftText.setData(titleList)
            headerRightText.text = SpannedUtil.getSpannedTextFromList(rightTextList)
            headerContainerButton.setText(button?.rdsTitle)
            // The button's inner text view is found by id; if present, only its bottom padding is
            // set to 0, keeping the other three.
            headerContainerButton.findViewById<TextView?>(R.id.textView)?.let { textView ->
                textView.setPadding(textView.getPaddingStart(), textView.getPaddingTop(), textView.getPaddingEnd(), 0)
            }
            headerContainerButton.endIcon = WidgetUtil.getDrawable(
                headerContainerButton.context.resources, R.drawable.ic_arrow_right_white_20x40, null
            )
            // Each bind replaces the previous listener, so only the latest callback fires.
            headerContainerButton.setOnClickListener { onButtonClick() }
        }
    }
}
