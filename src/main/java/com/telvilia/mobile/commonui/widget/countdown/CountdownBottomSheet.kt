/*
 * Shows a bottom sheet whose confirm button stays disabled until a countdown ends. It also shows
 * alternating title and description text and sends click, close and exposure logs. The Builder
 * creates the dialog, applies the base builder settings, and then runs applyCountdown with its
 * chronometer, data and listener. bind runs applyCountdown again, using the chronometer stored by
 * that first run. applyCountdown works out the remaining time and passes it to the embedded
 * TimerView, whose finish callback enables the button again.
 */
package com.telvilia.mobile.commonui.widget.countdown

import android.content.Context
import android.view.LayoutInflater
import com.telvilia.mobile.common.dto.product.CountdownBottomSheetDataVO
import com.telvilia.mobile.common.dto.product.PromotionTimerInfoVO
import com.telvilia.mobile.common.event.time.Chronometer
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.common.util.SystemClockProvider
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.databinding.CountdownBottomSheetViewBinding
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.openplatform.adapter.ButtonUtil
import com.telvilia.mobile.rds.units.bottomsheet.BaseBottomSheetDialog
import com.telvilia.mobile.rds.units.bottomsheet.RDSBottomSheetDialog

class CountdownBottomSheet(
    context: Context,
    themeResId: Int
) : BaseBottomSheetDialog(context, themeResId) {

    /**
     * The binding is inflated without a parent and becomes the dialog content in init.
     */
    private val binding = CountdownBottomSheetViewBinding.inflate(LayoutInflater.from(context))
    /**
     * Only applyCountdown sets this. It stays null for a sheet made by the constructor alone.
     */
    private var chronometer: Chronometer? = null

    init {
        setContentView(binding.root)
    }

    /**
     * Reuses the chronometer kept from the last applyCountdown, so this does nothing until the
     * Builder has built the sheet.
     */
    fun bind(data: CountdownBottomSheetDataVO?, listener: CountdownBottomSheetListener?) {
        applyCountdown(chronometer, data, listener)
    }

    private fun applyCountdown(
        chronometer: Chronometer?,
        data: CountdownBottomSheetDataVO?,
        listener: CountdownBottomSheetListener?
    ) {
        // Without a chronometer nothing is set up: no timer, texts, button config, listeners or
        // logs.
        chronometer ?: return
        this.chronometer = chronometer
        // Falls back to a 3 second countdown when no interval is given
        val intervalMs = (data?.countDownInterval ?: 3L) * 1000
        // Remaining time is the end time minus the current clock in milliseconds; an end time five
        // seconds ahead gives 5000. With no end time the interval is used, so countDownInterval 10
        // gives 10000.
        val remainingTime = data?.endCountDownTime?.let { it - SystemClockProvider.currentTimeMillis() } ?: intervalMs

        // Sets the button's starting state right away. Because withEnabled is reached through ?.,
        // the state changes only when the component already has one.
        if (remainingTime > 0L) {
            binding.confirmButton.component.state = binding.confirmButton.component.state?.withEnabled(false)
        } else {
            binding.confirmButton.component.state = binding.confirmButton.component.state?.withEnabled(true)
        }

        // The timer counts down the same remaining time and enables the button from its finish
        // callback. That callback also fires at once when the time is already zero or below.
        binding.countDownTimer.bind(
            PromotionTimerInfoVO(remainingTime),
            displayInfo = null,
            chronometer,
            object : TimerView.CountDownListener {
                override fun onCountDownFinish() {
                    binding.confirmButton.component.state = binding.confirmButton.component.state?.withEnabled(true)
                }
            }
        )

        val display = data?.displayNumber ?: 0
        data?.rotateContents?.let { rotateContents ->
            val content = rotateContents[display % 2]
            binding.countdownTitle.renderRichTextWithFlag(content.title)
            binding.popupDescription.renderRichTextWithFlag(content.content)
        }

        ButtonUtil.applyButtonConfigDefaults(binding.confirmButton, data?.confirmBtn)
        // On each throttled click the listener receives the data's action. After that, the block
        // given to FeatureControl.createFeature disables the button.
        WidgetUtil.setThrottledClickListener(binding.confirmButton) {
            listener?.onConfirmClick(data?.action)
            FeatureControl.createFeature("PEQA-52363/disable-confirm-button") {
                binding.confirmButton.component.state = binding.confirmButton.component.state?.withEnabled(false)
            }
        }

        setOnDismissListener {
            // A dialog that is not an RDSBottomSheetDialog gives null here and logs nothing. Only
            // dismiss types 3 and 4 send close logs.
            when ((it as? RDSBottomSheetDialog)?.getDismissType()) {
                4 -> {
                    ComponentLogFacade.sendClickLogs(data?.closeLogging)
                }
                // Dismissed from the background: tag the click area before logging
                3 -> {
                    // The tag is written into the schemas held by data, so it stays on them for
                    // later dismissals.
                    data?.closeLogging?.loggingBypass?.clickSchemas?.forEach { schema -> schema.mandatory.put("clickArea", "background") }
                    ComponentLogFacade.sendClickLogs(data?.closeLogging)
                }
            }
        }

        // Exposure is logged each time applyCountdown runs, that is at build and at each effective
        // bind, not when the sheet is shown.
        ComponentLogFacade.sendExposureLogs(data?.impression)
    }

    class Builder(
        private val context: Context,
        private val chronometer: Chronometer,
        bottomSheetStyle: BaseBottomSheetDialog.BottomSheetStyle = BaseBottomSheetDialog.BottomSheetStyle.FIXED_FULLSCREEN,
        private val data: CountdownBottomSheetDataVO?
    ) : BaseBottomSheetDialog.Builder(context, bottomSheetStyle) {
        private var listener: CountdownBottomSheetListener? = null

        fun setListener(listener: CountdownBottomSheetListener): Builder {
            this.listener = listener
            return this
        }

        override fun build(): CountdownBottomSheet {
            // The theme is fixed here; the style passed to the Builder goes only to the base
            // builder.
            val sheet = CountdownBottomSheet(context, R.style.ProductBottomSheetDialog)
            applyToDialog(sheet)
            // Countdown setup runs after the base builder settings have been applied to the
            // dialog.
            sheet.applyCountdown(chronometer, data, listener)
            return sheet
        }
    }
}
