/*
 * Shows a small rectangular badge whose text and background color come from a view item's data,
 * drawn on an inflated layout with a rounded background.
 */
package com.telvilia.mobile.commonui.widget.badge

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.telvilia.front.datamodel.common.definition.rds.business.PaymentDiscountNudgeRectangleBadgeDynamicViewItemVO
import com.telvilia.mobile.commonui.databinding.PaymentDiscountNudgetRectangleBadgeBinding
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.extension.richtext.buildRichTextWithProcessors

class PaymentDiscountNudgeRectangleBadgeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * The layout is inflated straight into this view, so badgeText and badgeBackground become its
     * children.
     */
    private val binding = PaymentDiscountNudgetRectangleBadgeBinding.inflate(LayoutInflater.from(context), this)

    init {
        // The corner radius is set once here, 2 dp converted to pixels, and bindData never changes
        // it.
        binding.badgeBackground.setRoundLayoutRadius(2.dpToPixels(context).toFloat())
    }

    fun bindData(vo:PaymentDiscountNudgeRectangleBadgeDynamicViewItemVO?) {
        // A null item or null data returns early, keeping whatever text and color were shown
        // before.
        vo ?: return
        val data = vo.data ?: return
        binding.badgeText.let {
            it.text = data.textExpression.buildRichTextWithProcessors(context)
        }
        // The color string is parsed through WidgetUtil and applied to the rounded background
        // view.
        binding.badgeBackground.run { setBackgroundColor(WidgetUtil.parseColor(data.backgroundColor)) }
    }
}
