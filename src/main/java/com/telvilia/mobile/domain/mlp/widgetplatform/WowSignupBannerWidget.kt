/*
 * Shows a signup banner with a coupon price label, a description, a more-info text and an optional
 * compact countdown timer. The layout is inflated into the widget itself, and the timer widget is
 * added to its container once, at construction. bindData fills the labels and shows the timer only
 * for a positive countdown. The host ticker must call onTick for the embedded timer to advance.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.telvilia.mobile.common.dto.widget.PromotionTimerEntity
import com.telvilia.mobile.domain.mlp.R
import com.telvilia.mobile.domain.mlp.databinding.WowSignupBannerWidgetBinding
import com.telvilia.mobile.domain.mlp.entity.local.MlpWowSignupBannerEntity
import com.telvilia.mobile.domain.mlp.extension.applyLabels
import com.telvilia.mobile.domain.mlp.interfaces.widget.UIControllerProvider
import com.telvilia.mobile.domain.mlp.widgetplatform.common.MlpTickerWidget
import com.telvilia.mobile.domain.mlp.widgetplatform.timer.CompactTimerTemplate
import com.telvilia.mobile.domain.mlp.widgetplatform.timer.CompactTimerWidget
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class WowSignupBannerWidget @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), MlpWidgetViewV3<MlpWowSignupBannerEntity>, MlpTickerWidget {
    /**
     * Passing this as the parent attaches the inflated layout directly to this FrameLayout.
     */
    private val binding = WowSignupBannerWidgetBinding.inflate(LayoutInflater.from(context), this)

    private val timerWidget = CompactTimerWidget(
            context = context,
            template = CompactTimerTemplate.DAYS_INLINE
    )

    override val view: View
        get() = this

    init {
        layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        )
        binding.timerContainer.addView(timerWidget)
    }

    override fun bindData(entity: MlpWowSignupBannerEntity?, provider: UIControllerProvider?) {
        // A null entity returns early and leaves whatever was bound before.
        entity ?: return

        binding.textCouponPrice.apply {
            applyLabels(entity.ui?.coupon?.textExpression)
            setBackgroundResource(R.drawable.coupon_ticket_bg)
            // The coupon ticket is kept at least 40 dp wide, even for short price text.
            setMinimumWidth(dpToPxRounded(context, 40))
        }
        binding.textContent.applyLabels(entity.ui?.descExpression)

        binding.moreInfo.applyLabels(entity.ui?.moreInfo)

        // A missing ui, timer or countdown counts as 0, so for example a null timer or a countdown
        // of 0 hides the container.
        val countdown = entity.ui?.timer?.countdownMillis ?: 0L
        if (countdown > 0) {
            binding.timerContainer.setVisible()
            // The timer is rebound only when it is shown; a hidden timer keeps its previous data.
            timerWidget.bindData(entity.extractTimer(), provider)
        } else {
            binding.timerContainer.setGone()
        }
    }

    private fun MlpWowSignupBannerEntity.extractTimer(): PromotionTimerEntity? {
        return ui?.timer
    }

    override fun onTick() {
        // Ticks are forwarded whether or not the timer container is visible.
        timerWidget.onTick()
    }

    companion object
}
