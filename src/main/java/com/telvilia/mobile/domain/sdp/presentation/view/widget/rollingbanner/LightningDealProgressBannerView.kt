/*
 * Shows a lightning-deal banner that counts down to a deadline and animates a sales progress bar,
 * and hides itself when the countdown finishes. setData stores the item and calls updateView.
 * updateView cancels the existing countdown timer or creates one, then fills in the countdown
 * text, the progress bar and the background color, and finally sends the exposure log. The
 * large-font flag is read once at construction and picks which set of prefix, suffix and countdown
 * text views is used for the life of the view. On detach the timer and animator are cancelled and
 * the timer is dropped, so the next updateView builds a new one.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.rollingbanner

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewLightningDealProgressBannerBinding
import com.telvilia.mobile.domain.sdp.dto.LightningDealBannerItemDTO
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.util.CountDownTimerUtil
import com.telvilia.mobile.foundation.util.date.DateUtil
import com.telvilia.mobile.foundation.util.parseColorOrDefault
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.parts.util.getColorSafely

class LightningDealProgressBannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ProductDetailViewLightningDealProgressBannerBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Resolved on every access, but it returns the same view each time because the large-font flag
     * is a val fixed at construction.
     */
    private val countDownView get() = if (isLargeFontScale) binding.countDownNew else binding.countDown
    private var countDownTimer: CountDownTimerUtil? = null

    private var bannerItem: LightningDealBannerItemDTO? = null
    private var progressAnimator: ObjectAnimator? = null

    private val isLargeFontScale: Boolean = FontScaleInfoProvider.isLargeFontScale(context)
    /**
     * Only clearBackground sets this to false; once it is false, updateView stops replacing the
     * background with the item's color.
     */
    private var isBackgroundApplied: Boolean = true

    init {
        isLargeFontScale.also { isLargeFontScale ->
            val horizontalPadding = dpToPixels(16, context)
            val verticalPadding = dpToPixels(8, context)

            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            binding.root.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)

            binding.root.background = ColorDrawable(context.getColorSafely(R.color.rds_gray_800))

            // Large font shows the flexbox layout and hides the single-line prefix, suffix and
            // countdown views; their "New" counterparts are used instead by countDownView and
            // setCountDownTime.
            if (isLargeFontScale) {
                binding.flexbox.visibility = View.VISIBLE
                binding.prefix.visibility = View.GONE
                binding.suffix.visibility = View.GONE
                binding.countDown.visibility = View.GONE
            } else {
                binding.flexbox.visibility = View.GONE
                binding.prefix.visibility = View.VISIBLE
                binding.suffix.visibility = View.VISIBLE
                binding.countDown.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Converts milliseconds to whole seconds and splits them with DateUtil. For days 2, hours 5,
     * minutes 3 and seconds 9 this builds "2<day unit>05:03:09"; when days is 0 the day part is
     * left out, giving "05:03:09".
     */
    private fun formatCountDown(remainTime: Long): String {
        val dateVO = DateUtil.toDateVO(remainTime / 1000)
        val builder = StringBuilder()

        if (dateVO.days > 0) {
            builder.append("${dateVO.days}${context.getString(R.string.sdp_timer_day_unit)}")
        }

        return builder.append(String.format("%02d:", dateVO.hours))
            .append(String.format("%02d:", dateVO.minutes))
            .append(String.format("%02d", dateVO.seconds))
            .toString()
    }

    /**
     * Animates from the bar's current progress to the target on a 0–100 scale, waiting 850 ms and
     * then running for 500 ms. A repeated setData therefore animates from the last shown value
     * rather than from zero.
     */
    private fun createProgressAnimator(progressBar: ProgressBar, progress: Int): ObjectAnimator {
        val tempProgress = progressBar.progress
        val progressAnim = ObjectAnimator.ofInt(progressBar, "progress", tempProgress, progress)
        progressBar.max = 100
        progressAnim.startDelay = 850
        progressAnim.interpolator = FastOutSlowInInterpolator()
        progressAnim.duration = 500L

        return progressAnim
    }

    /**
     * Called on each timer tick. When fewer than 1000 ms remain, the whole-second value is 0 and
     * the previous text stays on screen.
     */
    private fun updateCountDown(remainTime: Long, countDownStyle: TextAttributeVO?) {
        countDownTimer?.setStartMillis(remainTime)
        val timeToSec = remainTime / 1000
        if (timeToSec != 0L) {
            val formattedText = formatCountDown(remainTime)
            if (countDownStyle != null) {
                // Writes the text into the item's own style object before converting that object
                // to a styled span.
                countDownStyle.text = formattedText
                countDownView.text = SpannedUtil.toSpannableFromAttribute(context, countDownStyle)
            } else {
                countDownView.text = formattedText
            }
        }
    }

    private fun handleCountDownFinish() {
        visibility = View.GONE
    }

    /**
     * Sets the prefix and suffix text, sizes the countdown view and starts the timer from
     * countDownTime milliseconds. An item without countDownTime leaves the timer idle and the text
     * untouched.
     */
    private fun setCountDownTime(countDownInfo: LightningDealBannerItemDTO) {
        // countDownTime이 없으면 타이머를 세팅하지 않음.
        if (countDownInfo.countDownTime == null) return

        val usePrefixText = if (isLargeFontScale) binding.prefixNew else binding.prefix
        val useSuffixText = if (isLargeFontScale) binding.suffixNew else binding.suffix
        SdpTextUtil.setPlainText(usePrefixText, countDownInfo.prefixTitle)
        SdpTextUtil.setPlainText(useSuffixText, countDownInfo.suffixTitle)

        // Reads the getter once so that sizing, width measurement and later ticks all target the
        // same text view.
        val countDownView = countDownView
        countDownView.textSize = countDownInfo.countDownStyle?.size ?: context.resources.getDimension(R.dimen.product_detail_count_down_text_size)
        val countDownTime = countDownInfo.countDownTime!!.toLong()
        // The width is measured once from the starting value, so the view keeps that width while
        // the text changes on each tick.
        countDownView.width = countDownView.paint.measureText(formatCountDown(countDownTime)).toInt()
        // These are safe calls, so nothing starts if the timer is null; updateView prevents that
        // by creating the timer before calling this method.
        countDownTimer?.setStartMillis(countDownTime)
                ?.setEndMillis(1000)
                ?.setTickDelegate(CountDownTimerUtil.CountDownTimerTickDelegate { remainTime: Long -> updateCountDown(remainTime, countDownInfo.countDownStyle) })
                ?.setFinishDelegate(CountDownTimerUtil.CountDownTimerFinishDelegate { handleCountDownFinish() })
                ?.start()
    }

    // 프로그레스 바 세팅
    private fun setProgressBar(salesInfo: LightningDealBannerItemDTO) {
        if (salesInfo.showSalesProgress) {
            binding.percentage.text = SpannedUtil.buildSpannableList(context, salesInfo.percentageTitle)

            // 프로그레스바 모양 설정 (89% 이상일 경우 다른 모양 적용)
            if (salesInfo.progress >= 89) {
                binding.progressBar.progressDrawable = WidgetUtil.getDrawableCompat(context.resources, R.drawable.progress_bar_complete_style, null)
            } else {
                binding.progressBar.progressDrawable = WidgetUtil.getDrawableCompat(context.resources, R.drawable.progress_bar_style, null)
            }
            binding.progressBar.visibility = View.VISIBLE
            binding.percentage.visibility = View.VISIBLE

            // The animator is kept in a field so that onDetachedFromWindow can cancel it mid-run.
            progressAnimator = createProgressAnimator(binding.progressBar, salesInfo.progress)
            progressAnimator?.start()
        } else {
            binding.progressBar.visibility = View.GONE
            binding.percentage.visibility = View.GONE
        }
    }

    private fun updateView() {
        bannerItem?.let { lightningDealBannerInfo ->
            if (countDownTimer != null) {
                countDownTimer!!.cancel()
            } else {
                countDownTimer = CountDownTimerUtil.create()
            }

            lightningDealBannerInfo.progress.let {
                // Only progress values from 0 to 100 fill in the countdown, bar and color. For
                // example, 101 or -1 skips all three, but the exposure log is still sent and the
                // view is still shown.
                if (it >= 0 && it < 101) {
                    setCountDownTime(lightningDealBannerInfo)
                    setProgressBar(lightningDealBannerInfo)

                    // background color 적용
                    val backgroundColor = lightningDealBannerInfo.backgroundColor
                    if (backgroundColor != null && isBackgroundApplied) {
                        binding.root.background = ColorDrawable(backgroundColor.parseColorOrDefault())
                    }
                }
            }

            ComponentLogFacade.sendExposureLogs(lightningDealBannerInfo.logging)
            visibility = View.VISIBLE
        } ?: run {
            visibility = View.GONE
        }
    }

    /**
     * Removes the background now and stops updateView from applying an item color later; the gray
     * default from init is not restored.
     */
    fun clearBackground() {
        binding.root.background = null
        isBackgroundApplied = false
    }

    /**
     * Dropping the timer reference makes the next updateView create a fresh timer instead of
     * reusing a cancelled one.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        progressAnimator?.cancel()
        countDownTimer?.cancel()
        countDownTimer = null
    }

    fun setData(lightningDealBannerInfo: LightningDealBannerItemDTO) {
        bannerItem = lightningDealBannerInfo
        updateView()
    }
}
