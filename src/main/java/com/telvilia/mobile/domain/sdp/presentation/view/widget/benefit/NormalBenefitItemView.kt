/*
 * Renders one benefit row: description text with an optional trailing info icon, a badge image, an
 * optional right-side action, and an optional countdown message box. setData is the single entry
 * point: it binds the description, badge, right button and message box in turn, then installs the
 * row click handler. setImplicitLogInfo should run before setData, because the RDS button's log
 * key is built at bind time from sectionName, sectionIndex and index. The countdown follows the
 * window lifecycle: detaching cancels and drops the timer, and reattaching rebuilds it from the
 * stored couponTimerInfo, starting again at the full countDownTime.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.benefit

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.front.datamodel.common.definition.rds.elements.TextVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextRichTextItemVO
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.exposurestrategy.ExposurePresenter
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewItemBenefitBinding
import com.telvilia.mobile.domain.sdp.dto.BenefitItemInfo
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.CouponTimerInfo
import com.telvilia.mobile.domain.sdp.presentation.navigation.landing.eventrouter.EventRouter
import com.telvilia.mobile.domain.sdp.presentation.view.util.ProductDetailUtil
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.domain.sdp.util.CountDownTimerUtil
import com.telvilia.mobile.foundation.util.date.DateUtil
import com.telvilia.mobile.foundation.util.parseColorOrDefault
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.image.loader.ImageDownLoadBitmapListener
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.implicitlogging.ImplicitLoggingUtil.logImplicitClick
import com.telvilia.mobile.platform.rds.service.RDS_AB_TEST_PROVIDER
import com.telvilia.mobile.platform.rds.service.RdsABTestProvider
import com.telvilia.mobile.rds.extension.ContainerButtonUtil.bindContainerButton
import com.telvilia.mobile.rds.extension.richtext.RichTextItemType
import com.telvilia.mobile.rds.extension.richtext.RichTextUtil.buildRichText
import com.telvilia.mobile.rds.foundation.RdsServiceProvider
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import dagger.hilt.android.EntryPointAccessors

class NormalBenefitItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), IBenefitItemView, ContextEventHelper {

    /**
     * Inflating with this as the parent attaches the layout's children directly to this
     * ConstraintLayout.
     */
    private val binding = ProductDetailViewItemBenefitBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Holds the last timer info from setData, so onAttachedToWindow can restart the countdown
     * after a reattach.
     */
    private var couponTimerInfo: CouponTimerInfo? = null
    /**
     * Null until the first startCountDown and again after detach; while it is set, startCountDown
     * cancels and reuses it rather than creating a second timer.
     */
    private var countDownTimer: CountDownTimerUtil? = null
    /**
     * Looked up once through the application-level Hilt entry point; both click handlers evaluate
     * and then record the item's exposure strategy before routing.
     */
    private val exposurePresenter: ExposurePresenter =
        EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint::class.java).exposurePresenter

    /**
     * These logging coordinates stay empty or -1 until setImplicitLogInfo runs, and any log taken
     * before that carries these defaults.
     */
    private var sectionName: String = ""
    private var sectionIndex: Int = -1
    private var index: Int = -1

    init {
        // 12 dp is converted to pixels and applied equally on all four sides.
        val padding = dpToPixels(12, context)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        setPadding(padding, padding, padding, padding)
    }

    override fun setImplicitLogInfo(index: Int, sectionIndex: Int, sectionName: String) {
        this.index = index
        this.sectionIndex = sectionIndex
        this.sectionName = sectionName
    }

    override fun setData(data: BenefitItemInfo?) {
        // Null data leaves every earlier binding in place.
        if (data == null) return

        bindDescription(data)

        // Apply margins based on coupon style
        binding.badge.layoutParams?.let {
            // Only ConstraintLayout params get margins. The new coupon style gives a 4 dp right
            // margin, otherwise 6 dp; the top margin is 4 dp either way. These overwrite any top
            // and right values set earlier through setBadgeMargins.
            when (it) {
                is LayoutParams -> {
                    it.rightMargin = dpToPixels(if (data.isNewCouponStyle) 4 else 6, context)
                    it.topMargin = dpToPixels(4, context)
                }
                // Skip for non-constraint layout params
            }
        }

        // Load badge image
        ProductDetailUtil.loadImage(binding.badge, data.badge, null)

        bindRightButton(data)
        bindMessageBox(data)

        // Row tap evaluates and records exposure, routes data.action, then logs with the three
        // coordinates read at tap time, not at bind time.
        WidgetUtil.setThrottledClickListener(this) {
            exposurePresenter.evaluateVo(data.exposureStrategy)
            exposurePresenter.recordVisitRetainingEvaluatedResult(data.exposureStrategy)
            EventRouter.routeAction(context, data.action)
            logImplicitClick(
                arrayOf(
                    "sectionName" to sectionName,
                    "sectionIndex" to sectionIndex,
                    "index" to index
                ), "benefitItem"
            )
        }
        // Runs on every setData call, so rebinding the same row sends its exposure logs again.
        ComponentLogFacade.sendExposureLogs(data.action?.logging)
    }

    private fun bindDescription(data: BenefitItemInfo) {
        // Without a description, everything below is skipped, including descriptionTips.
        val description = data.description ?: return

        var isSingleLine = false
        // Any ellipsize value forces a single line, which later decides how the info icon is
        // attached.
        description.ellipsize?.let { ellipsize ->
            binding.description.ellipsize = ellipsize
            binding.description.isSingleLine = true
            binding.description.maxLines = 1
            isSingleLine = true
        }

        val icon = data.infoButton?.image
        val url = icon?.url
        // With an icon, the description text is written only inside the download callback, after
        // the bitmap arrives; without one it is set right away.
        if (icon != null && url != null) {
            ImageLoader.requesterFromContext(context)
                .load(url)
                .size(dpToPixels(icon.width, context), dpToPixels(icon.height, context))
                .into(object : ImageDownLoadBitmapListener {
                    override fun onDownloadCompleted(bitmap: Bitmap?) {
                        if (bitmap != null) {
                            val drawable = BitmapDrawable(resources, bitmap).apply {
                                // Compound drawables are drawn only once bounds are set, so the
                                // bitmap's intrinsic size is used as its bounds.
                                setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                                WidgetUtil.applyTint(this, icon.tintColor)
                            }

                            // On a single line the icon becomes the end compound drawable, which
                            // keeps it outside the text that gets ellipsized.
                            if (isSingleLine) {
                                SdpTextUtil.setPlainText(binding.description, description.description)
                                binding.description.setCompoundDrawablesRelative(null, null, drawable, null)
                            } else {
                                // For multi-line text the icon is embedded inline after the
                                // description text.
                                binding.description.text =
                                    SdpTextUtil.buildWithIcons(context, description.description, null, drawable)
                            }
                        }
                    }
                })
        } else {
            SdpTextUtil.setPlainText(binding.description, description.description)
        }

        val descriptionTips = data.descriptionTips ?: return
        binding.descriptionTips.visibility = visibility
        SdpTextUtil.setPlainText(binding.descriptionTips, descriptionTips.description)
    }

    private fun bindRightButton(data: BenefitItemInfo) {
        // rightContent is shown when either button source exists; the branches below refine what
        // is visible inside it.
        if (data.rightButton == null && data.rightButtonRDS == null) {
            binding.rightContent.visibility = View.GONE
        } else {
            binding.rightContent.visibility = View.VISIBLE
        }

        val rightButtonRds = data.rightButtonRDS
        // The RDS button takes precedence: when both are present, the legacy rightButton is hidden
        // and never bound.
        if (rightButtonRds != null) {
            binding.rightButtonRds.visibility = visibility
            binding.rightButton.visibility = View.GONE

            val isApplyFontScale =
                (RdsServiceProvider.getService(RDS_AB_TEST_PROVIDER) as RdsABTestProvider).shouldApplyFontScale(context)
            if (isApplyFontScale) {
                binding.rightDescriptionFontscale.visibility = GONE
            } else {
                binding.rightDescription.visibility = GONE
            }

            // For example, sectionName "benefit", sectionIndex 2 and index 0 give
            // "benefit.2.0.rightButton". The string is fixed at bind time.
            val implicitAccessLog = String.format("%s.%d.%d.%s", sectionName, sectionIndex, index, "rightButton")
            binding.rightButtonRds.bindContainerButton(rightButtonRds, implicitLog = implicitAccessLog)
            // Returning here skips the legacy button branch entirely.
            return
        } else {
            binding.rightButtonRds.visibility = View.GONE
        }

        val rightButton = data.rightButton
        if (rightButton != null) {
            binding.rightContent.visibility = View.VISIBLE

            ProductDetailUtil.loadImage(binding.rightButton, rightButton.image, null)

            val isApplyFontScale =
                (RdsServiceProvider.getService(RDS_AB_TEST_PROVIDER) as RdsABTestProvider).shouldApplyFontScale(context)
            // The font-scale flag picks which of the two description views receives the text.
            if (isApplyFontScale) {
                SdpTextUtil.setPlainText(binding.rightDescriptionFontscale, rightButton.description)
            } else {
                SdpTextUtil.setPlainText(binding.rightDescription, rightButton.description)
            }

            // This listener sits on rightContent itself, so taps there use it instead of the row
            // handler. The button's own action is used if present, otherwise the row action.
            WidgetUtil.setThrottledClickListener(binding.rightContent) {
                exposurePresenter.evaluateVo(data.exposureStrategy)
                exposurePresenter.recordVisitRetainingEvaluatedResult(data.exposureStrategy)
                // Route action and handle implicit logging
                val action = rightButton.action ?: data.action
                EventRouter.routeAction(context, action)

                val implicitAccessLog =
                    String.format("%s.%d.%d.%s", sectionName, sectionIndex, index, "rightButton")
                // The composed string serves as the log key, and no extra parameters are passed.
                logImplicitClick(emptyArray(), implicitAccessLog)
            }

            // Exposure logs for the button action are sent only when the legacy button is shown.
            ComponentLogFacade.sendExposureLogs(rightButton.action?.logging)
        } else {
            binding.rightContent.visibility = View.GONE
        }
    }

    private fun bindMessageBox(data: BenefitItemInfo) {
        // When a timer is present, the box is shown and the countdown starts; otherwise the box is
        // hidden.
        data.messageBoxTimer?.let {
            couponTimerInfo = it
            binding.messageboxTimer.visibility = View.VISIBLE
            startCountDown()
        } ?: run {
            binding.messageboxTimer.visibility = View.GONE
        }
    }

    private fun startCountDown() {
        // With no stored timer info, no timer is created.
        val timer = couponTimerInfo ?: return

        // Cancelling before reuse keeps only one countdown running when setData or an attach
        // repeats.
        if (countDownTimer != null) {
            countDownTimer?.cancel()
        } else {
            countDownTimer = CountDownTimerUtil.create()
        }
        setMessageBoxCountDownTime(timer)
    }

    private fun setMessageBoxCountDownTime(couponTimer: CouponTimerInfo) {
        // Without countDownTime, the timer object exists but is never started.
        val countDownTime = couponTimer.countDownTime ?: return

        // The start icon loads asynchronously, while its size and tint below are applied
        // immediately.
        ImageLoader.requesterFromContext(context)
            .load(couponTimer.startIcon?.url)
            .into { startIconBitmap: Bitmap? ->
                val startIconDrawable = BitmapDrawable(resources, startIconBitmap)
                binding.messageboxTimer.setStartIcon(startIconDrawable)
            }

        couponTimer.startIcon?.let {
            // The icon width in dp is converted to rounded pixels and used as the icon size.
            binding.messageboxTimer.setStartIconSize(dpToPxRounded(context, it.width))
            it.tintColor?.let { color ->
                binding.messageboxTimer.setStartIconTintColor(ColorStateList.valueOf(parseColorOrDefault(color)))
            }
        }

        // countDownTime is passed as start milliseconds with 1000 as the end value. Each tick
        // redraws the text, and finishing hides the box.
        countDownTime.toLong().let {
            countDownTimer?.setStartMillis(it)
                ?.setEndMillis(1000L)
                ?.setTickDelegate { millis -> updateCountDownText(millis, couponTimer.countDownStyle, couponTimer.prefixTitle, couponTimer.suffixTitle) }
                ?.setFinishDelegate { handleCountDownFinish() }
                ?.start()
        }
    }

    private fun updateCountDownText(
        millis: Long,
        countDownStyle: TextVO?,
        prefixTitle: List<Any>?,
        suffixTitle: List<Any>?
    ) {
        countDownTimer?.setStartMillis(millis)

        // Below one second the text is not updated; for example, 999 ms gives 0 seconds and the
        // last shown text stays.
        val seconds: Long = millis / 1000
        if (seconds != 0L) {
            val text = formatCountDown(millis)
            // The style object from the data is modified in place: its text is overwritten on each
            // tick and then wrapped between the prefix and suffix rich-text items.
            countDownStyle?.apply {
                this.text = text
                val tmp = RdsTextRichTextItemVO(RichTextItemType.RDS_TEXT.typeString, this, null)
                binding.messageboxTimer.text =
                    ((prefixTitle ?: emptyList()) + tmp + (suffixTitle ?: emptyList())).buildRichText(context)
            } ?: run {
                // Without a style, the formatted time is shown as plain text.
                binding.messageboxTimer.text = text
            }
        }
    }

    private fun formatCountDown(millis: Long): String {
        val dateVO = DateUtil.toDateVO(millis / 1000)

        return buildString {
            // With one or more days, only the day count and its unit string are shown. Otherwise
            // hours, minutes and seconds are each zero-padded, so 1, 2 and 5 give 01:02:05.
            if (dateVO.days > 0) {
                val daysStr = dateVO.days.toString()

                append(daysStr).append(context.getString(R.string.sdp_timer_day_unit_without_space))
            } else {
                append(String.format("%02d:", dateVO.hours))
                append(String.format("%02d:", dateVO.minutes))
                append(String.format("%02d", dateVO.seconds))
            }
        }
    }

    private fun handleCountDownFinish() {
        binding.messageboxTimer.visibility = View.GONE
    }

    /**
     * Only takes effect when the badge has ConstraintLayout params; a later setData overwrites the
     * top and right margins.
     */
    fun setBadgeMargins(left: Int, top: Int, right: Int, bottom: Int) {
        (binding.badge.layoutParams as? LayoutParams)?.apply {
            leftMargin = left
            topMargin = top
            rightMargin = right
            bottomMargin = bottom
        }
    }

    /**
     * A reattached row, for example a recycled one, restarts its countdown from the stored info.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startCountDown()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The timer is cancelled and dropped, so a detached view keeps no running countdown and
        // the next attach creates a fresh one.
        countDownTimer?.cancel()
        countDownTimer = null
    }
}
