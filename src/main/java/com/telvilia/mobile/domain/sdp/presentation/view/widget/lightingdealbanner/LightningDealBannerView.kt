/*
 * Shows a lightning-deal banner with a countdown and an optional sales progress bar. The
 * constructor reads the font scale once and picks one of two layouts: a flexbox holding the *New
 * text views, or a fixed-height row with prefix, countdown and suffix. getCountDownView and
 * setCountDownTime follow that same choice. setData stores the DTO and calls updateView, which
 * cancels or creates the timer and then applies the countdown, the progress bar and the
 * background. Each tick rewrites the remaining time, the banner hides itself when the timer
 * finishes, and detaching from the window cancels and drops the timer.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.lightingdealbanner

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewLightningDealBannerBinding
import com.telvilia.mobile.domain.sdp.dto.LightningDealBannerEntity
import com.telvilia.mobile.domain.sdp.dto.LightningDealBannerItemDTO
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.util.CountDownTimerUtil
import com.telvilia.mobile.foundation.util.date.DateUtil
import com.telvilia.mobile.foundation.util.date.DateVO
import com.telvilia.mobile.foundation.util.parseColorOrDefault
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.parts.util.getColorSafely

@CommonViewTypeInList(
    type = "PRODUCT_DETAIL_LIGHTNING_DEAL_BANNER"
)
class LightningDealBannerView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr
), IViewHolder<LightningDealBannerEntity> {
    private val binding: ProductDetailViewLightningDealBannerBinding
    private val fontScaled: Boolean
    /**
     * Holds the DTO from the last setData call; when it is null, updateView hides the banner.
     */
    private var itemDto: LightningDealBannerItemDTO? = null
    /**
     * updateView creates this timer lazily and reuses it across binds, and onDetachedFromWindow
     * cancels it and resets it to null, so the next setData creates a fresh one.
     */
    private var countDownTimer: CountDownTimerUtil? = null
    /**
     * The millis are divided down to whole seconds before DateUtil is called. A day count with its
     * unit is prepended only when days > 0, and hours, minutes and seconds are each zero-padded to
     * two digits, so 5, 3 and 9 give 05:03:09.
     */
    private fun formatTime(millis: Long): String {
        val dateVO: DateVO? = DateUtil.toDateVO(millis / 1000)
        val sb: StringBuilder = StringBuilder()
        if (dateVO!!.days > 0) {
            sb.append(dateVO.days.toString() + context.getString(R.string.sdp_timer_day_unit))
        }
        sb.append(String.format("%02d:", dateVO.hours))
        sb.append(String.format("%02d:", dateVO.minutes))
        sb.append(String.format("%02d", dateVO.seconds))
        return sb.toString()
    }

    /**
     * The bar animates over 500 ms from its current progress to the new value, and max is fixed at
     * 100 so the value reads as a percentage. On a rebind, the animation starts from the previous
     * value rather than from zero.
     */
    private fun animateProgress(progressBar: ProgressBar, value: Int) {
        val values = intArrayOf(progressBar.progress, value)
        progressBar.max = 100
        val animation: ObjectAnimator = ObjectAnimator.ofInt(progressBar, "progress", *values)
        animation.setInterpolator(FastOutSlowInInterpolator())
        animation.duration = 500
        animation.start()
    }

    /**
     * Runs on each tick and stores the remaining millis back into the timer. The text is redrawn
     * only while at least one whole second remains, so a sub-second tick leaves the previous text.
     * When a style is given, its text is overwritten and rendered as a spannable, which changes
     * the DTO's countDownStyle in place.
     */
    private fun updateCountDown(millis: Long, attributeVO: TextAttributeVO?) {
        countDownTimer?.setStartMillis(millis)
        if (millis / 1000 != 0L) {
            val timeString: String? = formatTime(millis)
            if (attributeVO != null) {
                attributeVO.setText(timeString)
                getCountDownView()!!.setText(SpannedUtil.toSpannableFromAttribute(
                    getContext(),
                    attributeVO
                ))
            } else {
                getCountDownView()!!.setText(timeString)
            }
        }
    }

    private fun getCountDownView(): TextView? {
        // This must match the layout chosen in init: countDownNew under a large font scale,
        // countDown otherwise.
        return (if (fontScaled) binding.countDownNew else binding.countDown)
    }

    private fun handleCountDownFinish() {
        visibility = GONE
    }

    private fun setCountDownTime(dto: LightningDealBannerItemDTO) {
        // Without a countdown time, neither the prefix, suffix and countdown texts are set nor the
        // timer started, yet the banner can still be shown by updateView.
        if (dto.countDownTime == null) {
            return
        }

        if (fontScaled) {
            SdpTextUtil.setPlainText(binding.prefixNew, dto.prefixTitle)
            SdpTextUtil.setPlainText(binding.suffixNew, dto.suffixTitle)
        } else {
            SdpTextUtil.setPlainText(binding.prefix, dto.prefixTitle)
            SdpTextUtil.setPlainText(binding.suffix, dto.suffixTitle)
        }

        getCountDownView()!!.setTextSize(if (dto.countDownStyle != null) dto.countDownStyle!!
            .size else getResources().getDimension(R.dimen.product_detail_count_down_text_size))

        val milliseconds: Long = dto.countDownTime!!
        // The countdown view's width is fixed to the width of the initial formatted time, measured
        // with countDown's paint even in the large-font layout.
        val textLength: Int = binding.countDown.getPaint().measureText(formatTime(milliseconds)).toInt()
        getCountDownView()!!.setWidth(textLength)

        // The timer runs from the DTO's time down to 1000 ms. Each tick goes through
        // onCountDownTick to updateCountDown, and finishing hides the banner. Because of the safe
        // calls, nothing starts if countDownTimer is null.
        countDownTimer?.setStartMillis(milliseconds)?.setEndMillis(1000)?.setTickDelegate { millisUntilFinished: Long ->
            onCountDownTick(
                this,
                dto,
                millisUntilFinished
            )
        }?.setFinishDelegate { this.handleCountDownFinish() }?.start()
    }

    private fun setProgressBar(dto: LightningDealBannerItemDTO) {
        if (dto.showSalesProgress) {
            binding.percentage.setText(SpannedUtil.buildSpannableList(context, dto.percentageTitle))

            // A progress of 89 or more selects the complete drawable: 89 uses
            // progress_bar_complete_style, while 88 uses progress_bar_style.
            if (dto.progress >= 89) {
                binding.progressBar.setProgressDrawable(
                    WidgetUtil.getDrawableCompat(
                        getResources(),
                        R.drawable.progress_bar_complete_style,
                        null
                    )
                )
            } else {
                binding.progressBar.setProgressDrawable(
                    WidgetUtil.getDrawableCompat(
                        getResources(),
                        R.drawable.progress_bar_style,
                        null
                    )
                )
            }
            binding.progressBar.setVisibility(VISIBLE)
            binding.percentage.setVisibility(VISIBLE)
            animateProgress(binding.progressBar, dto.progress)
        } else {
            binding.progressBar.setVisibility(GONE)
            binding.percentage.setVisibility(GONE)
        }
    }

    private fun updateView() {
        val dto = itemDto ?: run {
            setVisibility(GONE)
            return
        }

        // The previous run is cancelled before rebinding so two countdowns never drive one view,
        // and the same timer instance is reconfigured afterwards.
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
        } else {
            countDownTimer = CountDownTimerUtil.create()
        }

        // The countdown, progress bar and background are applied only when progress is within
        // 0..100. Outside that range the banner is still shown and its exposure logged, displaying
        // whatever an earlier bind left.
        if (dto.progress >= 0 && dto.progress < 101) {
            setCountDownTime(dto)
            setProgressBar(dto)
            val backgroundColor = dto.backgroundColor
            if (backgroundColor != null) {
                setBackground(ColorDrawable(parseColorOrDefault(backgroundColor)))
            }
        }

        // Exposure logs are sent on every bind with a non-null DTO.
        ComponentLogFacade.sendExposureLogs(dto.logging)
        setVisibility(VISIBLE)
    }

    override fun adjustStyle(entity: LightningDealBannerEntity) {
    }

    /**
     * Cancelling and dropping the timer stops ticks from updating a view that has left the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
            countDownTimer = null
        }
    }

    override fun setData(entity: LightningDealBannerEntity?) {
        itemDto = entity?.entity
        updateView()
    }

    init {
        this.binding = ProductDetailViewLightningDealBannerBinding.inflate(LayoutInflater.from(getContext()), this)
        // The font scale is read once at construction, so a later change to it does not switch
        // layouts on an existing view.
        this.fontScaled = FontScaleInfoProvider.isLargeFontScale(getContext())

        val widthParam = LayoutParams.MATCH_PARENT
        // The height is a fixed 50dp, switched to wrap_content under a large font scale so the
        // flexbox can grow.
        var heightParam: Int = dpToPixels(50, getContext())

        if (this.fontScaled) {
            heightParam = LayoutParams.WRAP_CONTENT
        }
        setLayoutParams(LayoutParams(widthParam, heightParam))

        val paddingHorizontal: Int = dpToPixels(16, getContext())
        setPadding(paddingHorizontal, 0, paddingHorizontal, 0)

        // This dark default background is replaced in updateView when the DTO carries a background
        // color.
        setBackground(ColorDrawable(getColorSafely(getContext(), R.color.rds_gray_800)))

        if (this.fontScaled) {
            binding.flexbox.setVisibility(VISIBLE)
            binding.prefix.setVisibility(GONE)
            binding.suffix.setVisibility(GONE)
            binding.countDown.setVisibility(GONE)
        } else {
            binding.flexbox.setVisibility(GONE)
            binding.prefix.setVisibility(VISIBLE)
            binding.suffix.setVisibility(VISIBLE)
            binding.countDown.setVisibility(VISIBLE)
        }
    }

    companion object {
        private fun onCountDownTick(
            lightningDealBannerView: LightningDealBannerView,
            lightningDealBannerItemDTO: LightningDealBannerItemDTO,
            j: Long
        ) {
            // j is the remaining time in milliseconds, passed on together with the DTO's countdown
            // style.
            lightningDealBannerView.updateCountDown(j, lightningDealBannerItemDTO.countDownStyle)
        }
    }
}
