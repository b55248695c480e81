/*
 * A LinearLayout that inflates the promotion coupon layout into itself and shows one coupon.
 * bindCoupon fills the title, coupon and detail text from the nested entity of the given VO. When
 * a detail is present, it also starts an endless bounce on the detail arrow, and it returns the
 * view for chaining.
 */
package com.telvilia.mobile.commonui.promotionheader.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout
import com.telvilia.mobile.commonui.databinding.CommonViewPromotionCouponBinding
import com.telvilia.mobile.commonui.promotionheader.dto.ExpressionVO.ExpressionCouponVO
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag

class PromotionCouponView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Attaching to this view at construction makes the inflated layout its child before bindCoupon
     * runs.
     */
    private val binding = CommonViewPromotionCouponBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
    }

    fun bindCoupon(entity: ExpressionCouponVO): PromotionCouponView {
        binding.apply {
            // A null entity passes null to all three render calls.
            title.renderRichTextWithFlag(entity.entity?.title)
            coupon.renderRichTextWithFlag(entity.entity?.coupon)
            detail.renderRichTextWithFlag(entity.entity?.detail)
            // 상세 화살표 반복 애니메이션
            entity.entity?.let { expressionCoupon ->
                if (expressionCoupon.detail != null) {
                    // Offsets scale with the arrow's own height; a 48px arrow moves from 9.6px up
                    // to 2.4px down, with no horizontal movement.
                    detailArrow.startAnimation(TranslateAnimation(
                        Animation.RELATIVE_TO_SELF, 0f,
                        Animation.RELATIVE_TO_SELF, 0f,
                        Animation.RELATIVE_TO_SELF, -0.2f,
                        Animation.RELATIVE_TO_SELF, 0.05f
                    ).apply {
                        // With REVERSE and INFINITE, each 350 ms pass runs in the opposite
                        // direction to the last.
                        duration = 350
                        repeatCount = Animation.INFINITE
                        repeatMode = Animation.REVERSE
                    })
                }
            }
        }
        return this
    }
}
