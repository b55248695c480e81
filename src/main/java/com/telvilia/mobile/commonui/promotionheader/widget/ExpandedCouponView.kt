/*
 * Shows an expanded promotion coupon panel on a black background with a live countdown line, and
 * keeps that line current through a PromotionTimer subscription. setData renders every text,
 * button and image from an ExpandedCouponAreaVO, then decides whether the countdown is valid. If
 * it is valid, the countdown's end time and rich-text list are stored for later ticks. Each tick,
 * and each time the window becomes visible again, rewrites the first text item of the stored
 * period list in place and re-renders it. Both paths end by re-measuring the panel to the screen
 * width so that its fixed height matches the new content.
 */
package com.telvilia.mobile.commonui.promotionheader.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.telvilia.front.datamodel.common.definition.rds.misc.BulletParagraphRichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextRichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.event.time.PromotionTimer
import com.telvilia.mobile.common.event.time.PromotionTimerSubscriber
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.util.file.SettableCurrentTimeProvider
import com.telvilia.mobile.common.wrapper.EngModeWrapper
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.databinding.CommonViewPromotionExpandedCouponBinding
import com.telvilia.mobile.commonui.promotionheader.dto.ExpandedCouponAreaVO
import com.telvilia.mobile.duplo.ModuleManager
import com.telvilia.mobile.foundation.util.date.DateUtil
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.foundation.util.parseColorOrDefault
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.image.loader.ImageOption
import com.telvilia.mobile.rds.extension.bindContainerButton
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setInvisible
import com.telvilia.mobile.rds.parts.util.setVisible

internal class ExpandedCouponView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), PromotionTimerSubscriber {
    fun interface OnCloseButtonClickListener {
        fun onClick()
    }

    /**
     * Each assignment re-registers the close-area click handler, so no handler is set until a
     * listener is assigned. The handler reads the current listener and the logging stored by
     * setData only when clicked.
     */
    var listener: OnCloseButtonClickListener? = null
        set(value) {
            field = value
            ClickHookDispatcher.setOnClickListener(binding.closeTouchArea) {
                listener?.onClick()
                ComponentLogFacade.sendClickLogs(logging)
            }
        }

    private val binding: CommonViewPromotionExpandedCouponBinding = CommonViewPromotionExpandedCouponBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    /**
     * The screen width is read once, on first use, and cached for every later resize.
     */
    private val parentWidthLazy = lazy { DeviceInfoUtil.getScreenWidth(context) }

    private val timer: PromotionTimer = PromotionTimer(
        SettableCurrentTimeProvider(ModuleManager.requireModule<EngModeWrapper>(CommonModule.ENG_MODE))
    )

    /**
     * The countdown's end time in epoch milliseconds, as setData subtracts
     * System.currentTimeMillis from it. It stays 0 until setData accepts a valid countdown.
     */
    private var countDownMillis: Long = 0L

    private var period: List<RichTextItemVO>? = null

    private var logging: LoggingVO? = null

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // The padding is 20dp on the left and right, 16dp at the bottom and none at the top.
        setPadding(20.dpToPixels(context), 0, 20.dpToPixels(context), 16.dpToPixels(context))
        orientation = VERTICAL
        setBackgroundColor(Color.BLACK)
    }

    private fun renderSubDescription(subDescriptions: List<RichTextItemVO>?) {
        // The old rows are cleared first so that repeated setData calls don't stack rows.
        binding.subDescriptionArea.removeAllViews()

        subDescriptions?.forEach { subDescription ->

            if (subDescription is BulletParagraphRichTextItemVO) {
                TextView(context).apply {
                    layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                    setPadding(0, 0, 0, 8.dpToPixels(context))
                    maxLines = 2
                    renderRichTextWithFlag(listOf(subDescription))
                }.also {
                    binding.subDescriptionArea.addView(it)
                }
            }
        }
    }

    /**
     * 부모와 엄격하게 일치하는 width (match_parent; MUST_MATCH)를 가지도록 사이즈를 강제로 재설정
     */
    private fun resizeToParentWidth() {
        // Measures with the exact screen width and an unbounded height, so measuredHeight is the
        // full content height. That height is then fixed in layoutParams.
        measure(
            MeasureSpec.makeMeasureSpec(getParentWidth(), MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )

        layoutParams = layoutParams.apply {
            width = LayoutParams.MATCH_PARENT
            height = measuredHeight
        }
    }

    /**
     * 남은 시간을 업데이트 함
     * @return 유효성을 리턴함 (유효: true, 무효: false)
     */
    private fun updatePeriodText(period: List<RichTextItemVO>?, remainMillis: Long): Boolean {
        // The method returns false, leaving the text unchanged, on a null list, on time outside
        // the display range, or on a list not shaped as a bullet paragraph whose first paragraph
        // item is an RdsText item.
        period ?: return false

        // Countdown time does not exceed 8 days
        val formatted = formatRemainingTime(remainMillis) ?: return false

        val textItem = (period.getOrNull(0) as? BulletParagraphRichTextItemVO)
            ?.data
            ?.paragraphData
            ?.getOrNull(0) as? RdsTextRichTextItemVO
            ?: return false

        // The formatted time is written into the shared item itself, so a later render of the same
        // list shows it.
        textItem.data?.setText(formatted)

        return true
    }

    /**
     * The result is null for negative values or for 8 days or more. Under one day, 3,723,000 ms
     * becomes 3,723 seconds and is shown as zero-padded hours, minutes and seconds. Between one
     * and eight days, the day count uses integer division, so 90,061,000 ms shows 1 day.
     */
    private fun formatRemainingTime(remainMillis: Long) = when (remainMillis) {
        in 0 until MILLIS_PER_DAY * DISPLAY_DAYS_LIMIT ->
            when (remainMillis) {
                in 0 until MILLIS_PER_DAY ->
                    DateUtil.toDateVO(remainMillis / MILLIS_PER_SECOND).let {
                        String.format(TIME_FORMAT, it.totalHours, it.minutes, it.seconds)
                    }

                else -> context?.getString(R.string.timer_days, remainMillis / MILLIS_PER_DAY)
            }

        else -> null
    }

    private fun getParentWidth() = parentWidthLazy.value

    private fun loadImage(imageView: ImageView, image: ImageVO?) {
        image ?: return
        val url = image.url
        if (url.isNullOrEmpty()) return

        val width = image.width.dpToPixels(context)
        val height = image.height.dpToPixels(context)

        // The size from the data is applied only when both dimensions are positive. Otherwise both
        // the layout size and the load request keep their defaults.
        if (width > 0 && height > 0) {
            imageView.layoutParams?.apply {
                this.width = width
                this.height = height
            }
        }

        image.tintColor?.let {
            imageView.imageTintList = ColorStateList.valueOf(parseColorOrDefault(it))
        }

        val option: ImageOption = ImageLoader.requesterFromContext(context).load(image.url)
        if (width > 0 && height > 0) {
            option.size(width, height)
        }
        option.into(imageView)
    }

    private fun refreshCountdown(remaining: Long) {
        // An invalid remaining time hides the line but keeps its space, unlike setData, which
        // removes it.
        if (updatePeriodText(period, remaining)) {
            binding.period.renderRichTextWithFlag(period)
        } else {
            binding.period.setInvisible()
        }
    }

    override fun onTick(elapsedTime: Long, totalTimeMillis: Long) {
        // Remaining time is the total minus the elapsed time. Once elapsed passes the total, the
        // timer is stopped instead of rendering.
        if (elapsedTime <= totalTimeMillis) {
            refreshCountdown(totalTimeMillis - elapsedTime)
        } else {
            timer.stopTimer()
        }
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)

        // Ticking runs only while the window is visible and restarts from the stored end time on
        // return.
        when (visibility) {
            VISIBLE -> {
                timer.startTimer(countDownMillis)
            }

            else -> {
                timer.stopTimer()
            }
        }
    }

    fun setData(couponAreaVO: ExpandedCouponAreaVO) {
        binding.title.renderRichTextWithFlag(couponAreaVO.title)
        binding.popupTitle.renderRichTextWithFlag(couponAreaVO.popupTitle)
        binding.popupValue.renderRichTextWithFlag(couponAreaVO.popupValue)
        binding.mainDescription.renderRichTextWithFlag(couponAreaVO.mainDescription)

        binding.actionButton.bindContainerButton(couponAreaVO.actionButton)

        renderSubDescription(couponAreaVO.subDescription)
        loadImage(binding.titleImage, couponAreaVO.titleImage)
        loadImage(binding.mainDescriptionIcon, couponAreaVO.mainDescriptionIcon)
        loadImage(binding.closeButton, couponAreaVO.closeButton?.image)
        logging = couponAreaVO.closeButton?.logging

        // remaining is the gap between the end time and now; an end time in the past gives a
        // negative value, which fails validation.
        couponAreaVO.countDownMillis?.let { countDownMillis ->
            val remaining = countDownMillis - System.currentTimeMillis()

            // The first updatePeriodText call already writes the formatted text into this list
            // before it is stored.
            if (couponAreaVO.period != null && countDownMillis > 0 &&
                updatePeriodText(couponAreaVO.period, remaining)
            ) {
                this.period = couponAreaVO.period
                this.countDownMillis = countDownMillis

                timer.addSubscriber(this)
                // The stop before the start resets any countdown left over from a previous setData
                // call.
                timer.stopTimer()
                timer.startTimer(this.countDownMillis)

                refreshCountdown(remaining)
                binding.period.setVisible()

                resizeToParentWidth()

                // The early return skips the fallback below, which hides the period and stops the
                // timer.
                return
            }
        }

        binding.period.setGone()
        timer.stopTimer()
        resizeToParentWidth()
    }

    companion object {
        private const val TIME_FORMAT = "%02d:%02d:%02d"
        private const val MILLIS_PER_SECOND = 1000L
        private const val MILLIS_PER_DAY = 86_400_000L
        /**
         * This gives an exclusive upper bound of 8 × 86,400,000 = 691,200,000 ms for a displayable
         * countdown.
         */
        private const val DISPLAY_DAYS_LIMIT = 8
    }
}
