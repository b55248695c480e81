/*
 * Fills one coupon row of a list popup from a CouponInfoEntity and animates a progress bar toward
 * a threshold. Each bindData call sets the row width, renders five rich-text fields, sets spacing
 * from the current-price text's visibility, then starts the bar animation. The running animator is
 * kept in the progress bar's tag, so the next bind can end it before starting another.
 */
package com.telvilia.mobile.domain.sdp.business.commonlistpopup.presentation.view.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

import com.telvilia.mobile.common.dto.widget.CouponInfoEntity
import com.telvilia.mobile.common.dto.widget.TextVO
import com.telvilia.mobile.domain.sdp.interfaces.databinding.CommonListItemCouponBinding
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag

class CommonListPopupCouponItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    var binding: CommonListItemCouponBinding = CommonListItemCouponBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    init {
        // mutate() gives this view its own drawable state, so the alpha of 11 out of 255 does not
        // fade other views sharing the background.
        val background = binding.priceContainer.background.mutate()
        background.alpha = 11
    }

    private fun setSize(width: Int) {
        if (width == 0) return
        // Runs later on the view's message queue; a width of 0 keeps the layout's own width, and
        // the null check skips views without layout params.
        post {
            val layoutParams = binding.rootContainer.layoutParams
            if (layoutParams != null) {
                layoutParams.width = dpToPixels(width, context)
                binding.rootContainer.layoutParams = layoutParams
            }
        }
    }

    private fun bindText(tv: TextView, item: List<TextVO>?) {
        tv.renderRichTextWithFlag(item)
    }

    fun bindData(data: CouponInfoEntity) {
        setSize(data.width)
        bindText(binding.priceLabel, data.couponTitle)
        bindText(binding.priceTv, data.discount)
        bindText(binding.timerDesc, data.timerDesc)
        bindText(binding.extraPriceDesc, data.remainAmountDescription)
        bindText(binding.currentPriceDesc, data.currentAmountDescription)
        // Must follow the text binding, since it reads the visibility currentPriceDesc has after
        // rendering.
        updatePadding()
        updateProgress(data.currentAmount, data.oldAmount, data.threshold)
    }

    private fun updatePadding() {
        if (binding.currentPriceDesc.visibility == View.GONE) {
            binding.extraPriceDesc.setPadding(
                0,
                0,
                0,
                dpToPixels(8, context)
            )
        } else {
            binding.extraPriceDesc.setPadding(
                0,
                0,
                0,
                dpToPixels(2, context)
            )
        }
    }

    // Animates the bar from the previous amount to the current one, relative to the threshold
    private fun updateProgress(currentAmount: Int, oldAmount: Int, threshold: Int) {
        (binding.progress.tag as? ObjectAnimator)?.also { if (it.isRunning) it.end() }
        // Returning here avoids dividing by zero and leaves the bar where the ended animator put
        // it.
        if (threshold == 0) return
        // For example, current 30, old 10 and threshold 40 give 0.75 and 0.25, animated from 25 to
        // 75 of max 100.
        val endValue = currentAmount.toFloat() / threshold
        val startValue = oldAmount.toFloat() / threshold
        binding.progress.animateBar(startValue, endValue)
    }

    private fun ProgressBar.animateBar(startValue: Float, endValue: Float) {
        // toInt truncates, so 0.999 becomes 99.
        val startValueInt = (startValue * 100).toInt()
        val endValueInt = (endValue * 100).toInt()
        this.max = 100
        ObjectAnimator.ofInt(this, "progress", startValueInt, endValueInt).apply {
            interpolator = FastOutSlowInInterpolator()
            duration = animDuration
            start()
            // Stored so the next updateProgress can find and end this animator.
            this@animateBar.tag = this
        }
    }

    private val animDuration: Long = 300
}
