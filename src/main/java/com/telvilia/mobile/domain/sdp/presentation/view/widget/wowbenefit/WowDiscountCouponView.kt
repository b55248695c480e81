/*
 * Shows a discount coupon block as a full-width vertical LinearLayout whose bound layout is
 * inflated into the view itself. setData reads the nested info object from the entity and fills
 * the title, date, badge, discount, apply description, condition and an optional bottom text row
 * from it. If either the entity or its inner info is null, the whole view is hidden instead.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.wowbenefit

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.common.logger.internal.UnusedChecking
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.databinding.ViewWowDiscountCouponInfoBinding
import com.telvilia.mobile.domain.sdp.dto.WowDiscountCouponEntity
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.presentation.view.util.applyPadding
import com.telvilia.mobile.rds.extension.bindTextViewDefaults
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

@CommonViewTypeInList(type = "PRODUCT_WOW_DISCOUNT_COUPON_INFO")
class WowDiscountCouponView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), IViewHolder<WowDiscountCouponEntity> {

    /**
     * The two-argument inflate adds the layout's children straight into this LinearLayout, so the
     * bound views sit inside this view.
     */
    private val binding = ViewWowDiscountCouponInfoBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Width fills the parent and height wraps the content. A parent that adds this view with
        // its own params replaces these.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL
    }

    override fun setData(entity: WowDiscountCouponEntity?) {
        // Binding needs both the entity and its inner info; a null at either level hides the whole
        // view.
        entity?.entity?.let { disCountCouponInfo ->
            UnusedChecking.logCheckingUnused("MPA-8413/WowDiscountCouponView-setData")
            // Shown again here because a reused view may have been hidden by an earlier null bind.
            setVisible()
            applyPadding(this, disCountCouponInfo.style?.padding)
            SdpTextUtil.setPlainText(binding.title, disCountCouponInfo.title)
            SdpTextUtil.setPlainText(binding.date, disCountCouponInfo.date)
            binding.wowBadgeView.renderRichTextWithFlag(disCountCouponInfo.wowOnlyBadge)
            SdpTextUtil.setPlainText(binding.discount, disCountCouponInfo.discount)
            binding.discountApplyDescription.renderRichTextWithFlag(disCountCouponInfo.discountApplyDescription)
            SdpTextUtil.setPlainText(binding.discountCondition, disCountCouponInfo.discountCondition)
            // A null bottom text hides only that row; otherwise the row is made visible again
            // before its text is bound.
            disCountCouponInfo.bottomInfoText?.let {
                binding.bottomInfoText.setVisible()
                binding.bottomInfoText.bindTextViewDefaults(it)
            } ?: binding.bottomInfoText.setGone()
        } ?: setGone()
    }

    /**
     * Does nothing, so the padding set in setData is the only styling applied.
     */
    override fun adjustStyle(entity: WowDiscountCouponEntity?) {}
}
