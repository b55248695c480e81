/*
 * Shows a coupon card with a period label that counts down toward the promotion end. bindCoupon
 * stores the entity and its first period title, then fills every text and background. After that,
 * a caller repeatedly invokes onTick, which rewrites the period label as time passes. Once time
 * runs out, onTick reports the coupon to actionDispatcher once.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.CouponEntity
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.mlp.databinding.MlgwCouponItemBinding
import com.telvilia.mobile.foundation.util.date.DateUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.extension.bindContainerButton
import com.telvilia.mobile.rds.parts.ContainerButton

class CouponView @JvmOverloads constructor(context: Context,
                                           attrs: AttributeSet? = null,
                                           defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * onTick calls this once, when a bound coupon's time has run out.
     */
    interface ActionDispatcher {
        fun remove(entity: CommonListEntity)
    }

    companion object {
        /**
         * In dp, converted to pixels in createBackground.
         */
        const val PERIOD_BACKGROUND_RADIUS = 2
        /**
         * 86,400,000 ms, which fits in an Int.
         */
        const val ONE_DAY_MILLIS = 24 * 60 * 60 * 1000
    }


    private val periodTitleView: TextView
    private val discountView: TextView
    private val titleView: TextView
    private val budgetView: TextView
    private val bottomButton: ContainerButton
    private val backgroundView: View

    /**
     * Set by onTick after dispatching removal. While it is true, onTick returns at once, and
     * bindCoupon does not reset it.
     */
    private var expired = false
    private var couponEntity: CouponEntity? = null
    /**
     * The first element of couponEntity.periodTitle. setPeriodText edits its text in place, so
     * rebuilding the label from the whole list shows the change.
     */
    private var selectedPeriod: TextAttributeVO? = null

    var actionDispatcher: ActionDispatcher? = null

    init {
        val binding = MlgwCouponItemBinding
            .inflate(LayoutInflater.from(context), this, true)

        periodTitleView = binding.timer
        discountView = binding.discount
        titleView = binding.title
        budgetView = binding.budget
        bottomButton = binding.bottomButton
        backgroundView = binding.couponBackground
    }

    private fun createBackground(color: String?): Drawable? {
        // No color means periodTitleView gets no background.
        if (color == null) {
            return null
        }
        val backgroundDrawable = GradientDrawable()
        backgroundDrawable.shape = GradientDrawable.RECTANGLE
        backgroundDrawable.cornerRadius = Dp.convertToPixels(context, PERIOD_BACKGROUND_RADIUS).toFloat()
        backgroundDrawable.setColor(WidgetUtil.parseColor(color))
        return backgroundDrawable
    }

    // Shows the promotion end date while at least one day is left
    private fun refreshCountdown() {
        // Time left is countDownMillis minus the elapsedRealtime gone since createTime. For
        // example, 90,000,000 − 1,000,000 = 89,000,000, which is at least one day, so the end date
        // is shown. Under one day, this leaves the label to onTick.
        couponEntity?.let { entity ->
            val now = SystemClock.elapsedRealtime() - entity.createTime
            (entity.countDownMillis - now)
                .takeIf { timeLeft -> timeLeft >= ONE_DAY_MILLIS }
                ?.let { setPeriodText(entity.promotionEndDateText) }
        }
    }

    private fun setPeriodText(text: String?) {
        // With no selected period, the label is still rebuilt, but from the unchanged list.
        selectedPeriod?.also { it.setText(text) }
        periodTitleView.text = SpannedUtil.buildSpannableList(context, couponEntity?.periodTitle)
    }


    fun bindCoupon(entity: CouponEntity) {
        // Both fields must be set before refreshCountdown, because setPeriodText reads them.
        couponEntity = entity
        selectedPeriod = entity.periodTitle?.firstOrNull()
        periodTitleView.background = createBackground(selectedPeriod?.backgroundColor)
        refreshCountdown()
        discountView.text = SpannedUtil.buildSpannableList(context, entity.discount)
        titleView.text = SpannedUtil.buildSpannableList(context, entity.title)
        budgetView.text = SpannedUtil.buildSpannableList(context, entity.budget)
        bottomButton.bindContainerButton(entity.bottomButton)
        // The card background is a plain color, while the period label gets a rounded drawable.
        backgroundView.setBackgroundColor(WidgetUtil.parseColor(entity.backgroundColor))
    }

    // Counts down as hh:mm:ss in the last day and removes the coupon once it has expired
    fun onTick() {
        // This guard keeps remove from being dispatched more than once for the same view.
        if (expired) { return }

        couponEntity?.also { entity ->
            val now = SystemClock.elapsedRealtime() - entity.createTime
            val timeLeft = entity.countDownMillis - now
            // At zero or below, the label shows all zeros, removal is requested, and later ticks
            // stop.
            if (timeLeft <= 0) {
                setPeriodText("00:00:00")
                actionDispatcher?.remove(entity)
                expired = true
            } else if (timeLeft < ONE_DAY_MILLIS) {
                // Milliseconds become whole seconds here. For one day or more left, onTick changes
                // nothing.
                DateUtil.toDateVO(timeLeft / 1000).also { dateVO ->
                    val hour = (dateVO.hours.takeIf { it >= 10 } ?: "0${dateVO.hours}")
                    val minute = (dateVO.minutes.takeIf { it >= 10 } ?: "0${dateVO.minutes}")
                    val second = (dateVO.seconds.takeIf { it >= 10 } ?: "0${dateVO.seconds}")
                    val time = "$hour:$minute:$second"
                    setPeriodText(time)
                }
            }
        }
    }

}
