/*
 * Shows a lightning-deal strip with a countdown and an optional sales progress bar, built from the
 * deal carried by a bound entity. bind stores the entity's deal and redraws, and attaching to a
 * window redraws again. Each redraw creates a fresh countdown timer, sets the titles and timer
 * text, styles and animates the progress bar, applies the background colour and logs an
 * impression. The timer's tick callback rewrites the countdown text each second, and its finish
 * callback hides the view. Detaching releases the timer and clears it, so a later attach builds a
 * new one.
 */
package com.telvilia.mobile.domain.sdp.redesign.widget.lightingdealbanner

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.common.util.CountDownTimerUtil
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewLightningDealBannerBinding
import com.telvilia.mobile.domain.sdp.redesign.dto.LightningDealBannerEntity
import com.telvilia.mobile.domain.sdp.redesign.dto.LightningDealBannerItemDTO
import com.telvilia.mobile.foundation.util.date.DateUtil
import com.telvilia.mobile.foundation.util.date.DateVO
import com.telvilia.mobile.foundation.util.view.dpToPx
import com.telvilia.mobile.rds.parts.util.getCompatColor

class LightningDealBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle),
    IViewHolder<LightningDealBannerEntity> {

    /**
     * Replaced on every updateBanner call and released and nulled in onDetachedFromWindow; while
     * it is null, updateCountDownText skips resetting the remaining time.
     */
    private var countDownTimer: CountDownTimerUtil? = null

    private val binding: ProductDetailViewLightningDealBannerBinding = ProductDetailViewLightningDealBannerBinding.inflate( LayoutInflater.from (context), this )

    /**
     * Last deal passed to bind; a null value makes the next redraw hide the banner.
     */
    private var dealInfo: LightningDealBannerItemDTO? = null

    /**
     * Fixes the strip at 50dp tall and full width, with 16dp side padding and a dark grey default
     * background that updateBanner may replace with the deal's own colour.
     */
    init {
        val height = dpToPx(50, context);
        val padding = dpToPx(16, context);
        layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, height);
        setPadding(padding, 0, padding, 0);
        background = ColorDrawable(context.getCompatColor(R.color.rds_gray_800));
    }

    private fun formatLeftTime(leftTime: Long): String {
        // The input is in milliseconds, so dividing by 1000 hands DateUtil whole seconds; for
        // example 90,061,000 ms becomes 90,061 s.
        val resultVO: DateVO = DateUtil.toDateVO( leftTime / 1000 )
        val builder = StringBuilder()

        // Days appear only when non-zero, followed by the localized day unit, while hours, minutes
        // and seconds are always two digits; for example days 1, hours 1, minutes 1 and seconds 1
        // give 1, the unit text, then 01:01:01.
        if (resultVO.days > 0) {
            builder.append(resultVO.days.toString() + context.getString(R.string.sdp_timer_day_unit))
        }
        val hour = String.format("%02d:", resultVO.hours)
        val min = String.format("%02d:", resultVO.minutes)
        val sec = String.format("%02d", resultVO.seconds)
        return builder.append(hour).append(min).append(sec).toString()
    }

    private fun hide() {
        visibility = View.GONE
    }

    /**
     * Tick callback for the timer: forwards the remaining millis together with the deal's
     * countdown style.
     */
    private fun onCountDownTick(
        lightningDealBannerInfo: LightningDealBannerItemDTO,
        l: Long
    ) = updateCountDownText(l, lightningDealBannerInfo.countDownStyle)

    /**
     * Animates from the bar's current value to the target over 500 ms on a 0 to 100 scale, so a
     * rebind glides from the previous value rather than starting from zero.
     */
    private fun animateProgress(progressBar: ProgressBar, progress: Int) {
        val currentProgress = progressBar.progress
        progressBar.max = 100
        val animation = ObjectAnimator.ofInt(progressBar, "progress", currentProgress, progress)
        animation.interpolator = FastOutSlowInInterpolator()
        animation.duration = 500
        animation.start()
    }

    private fun updateCountDownText(millisUntilFinished: Long, countDownText: TextAttributeVO?) {
        // Keeps the timer's remaining time in step with each tick.
        countDownTimer?.setMillisInFuture( millisUntilFinished )
        // With under one second left the text is left as it was; hiding the banner is left to the
        // timer's finish callback.
        if (millisUntilFinished / 1000 != 0L) {
            val time: String = formatLeftTime(millisUntilFinished)
            // With a style, the formatted time is written into that attribute object and rendered
            // as spanned text, so the same object is mutated on every tick.
            if (countDownText != null) {
                countDownText.setText(time)
                binding.countDownTimeText.apply {
                    text = SpannedUtil.fromTextAttribute(countDownText)
                }
            } else {
                binding.countDownTimeText.apply {
                    text = time
                }
            }
        }
    }

    private fun setCountDownTime(
        lightningDealBannerInfo: LightningDealBannerItemDTO
    ) {
        // Without a countdown time nothing here runs, so the titles, text size and timer all stay
        // unset.
        if ( lightningDealBannerInfo.countDownTime == null) return
        SdpTextUtil.setTextAttributes ( binding.prefixTitle, lightningDealBannerInfo.prefixTitle )
        SdpTextUtil.setTextAttributes ( binding.suffixTitle, lightningDealBannerInfo.suffixTitle )

        val size : Float? = lightningDealBannerInfo.countDownStyle?.size?.toFloat()

        binding.countDownTimeText.apply {
            textSize = size ?: getContext().getResources().getDimension(R.dimen.product_detail_count_down_text_size)
            val leftCountDownTime: String = formatLeftTime( lightningDealBannerInfo.countDownTime )
            // Sizing the text box to the measured width of the starting time keeps its width fixed
            // while later ticks change the digits.
            width = paint.measureText(leftCountDownTime).toInt()
        }
        // Counts down from the deal's time in one-second steps, calls onCountDownTick on each tick
        // and hide on finish, and restarts from the full time.
        countDownTimer
            ?.setMillisInFuture ( lightningDealBannerInfo.countDownTime.toLong() )
            ?.setInterval( 1000L )
            ?.setTickDelegate ( { l -> onCountDownTick( lightningDealBannerInfo, l ) } )
            ?.setFinishDelegate { hide() }
            ?.restart()
    }

    private fun setProgressBar( lightningDealBannerInfo: LightningDealBannerItemDTO ) {
        if ( lightningDealBannerInfo.showSalesProgress ) {
            binding.percentageText.text = SpannedUtil.fromTextAttributes( lightningDealBannerInfo.percentageTitle )
            // At 89 or above the bar switches to the completed drawable; for example 89 is
            // complete-styled, while 88 keeps the normal style.
            if ( lightningDealBannerInfo.progress >= 89 ) {
                binding.progressBar.progressDrawable = WidgetUtil.getDrawable(
                    context.resources,
                    R.drawable.progress_bar_complete_style,
                    null
                )
            } else {
                binding.progressBar.progressDrawable = WidgetUtil.getDrawable(
                    context.resources,
                    R.drawable.progress_bar_style,
                    null
                )
            }
            binding.progressBar.visibility = View.VISIBLE
            binding.percentageText.visibility = View.VISIBLE
            animateProgress(
                binding.progressBar,
                lightningDealBannerInfo.progress
            )
        } else {
            binding.progressBar.visibility = View.GONE
            binding.percentageText.visibility = View.GONE
        }
    }

    /**
     * Redraws from dealInfo; a null deal hides the view and returns before any timer is created or
     * any impression is logged.
     */
    private fun updateBanner() {
        val lightningDealBannerInfo: LightningDealBannerItemDTO = dealInfo ?: run {
            visibility = View.GONE
            return
        }
        // Replaces the timer reference on every call, whether from bind or from attach.
        countDownTimer = CountDownTimerUtil.create()
        // A progress outside 0..100 skips the countdown, progress bar and colour, but the banner
        // is still logged and made visible.
        if ( lightningDealBannerInfo.progress in 0..100 ) {
            setCountDownTime( lightningDealBannerInfo )
            setProgressBar( lightningDealBannerInfo )
            val bgColor = lightningDealBannerInfo.backgroundColor
            if ( bgColor != null ) {
                // A colour string that fails to parse falls back to white.
                val backgroundColor =
                    try {
                        Color.parseColor(bgColor)
                    } catch (e: Exception) {
                        Color.parseColor("#ffffff")
                    }
                background = ColorDrawable(backgroundColor)
            }
        }
        ComponentLogFacade.logImpression( lightningDealBannerInfo.logging)
        visibility = View.VISIBLE
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Redraws on attach so that the timer, which was released on detach, is rebuilt.
        updateBanner()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Releasing stops tick callbacks reaching a detached view, and nulling the field lets
        // updateCountDownText skip the timer.
        countDownTimer?.release()
        countDownTimer = null
    }

    override fun bind( lightningDealBannerInfo: LightningDealBannerEntity?, viewEventSender: ViewEventSender?) {
        // A null entity clears the stored deal, so the redraw hides the banner.
        dealInfo = lightningDealBannerInfo?.entity
        updateBanner()
    }

    override fun recycle( item: LightningDealBannerEntity?) {}

}
