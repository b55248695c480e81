/*
 * A full-screen auto-retry dialog whose countdown and retry decisions live in an injected view
 * model. create() stores the popup, listener, dismiss callback, chronometer and start time, and
 * sets the appearance. onCreate starts the countdown. Between onStart and onStop the chronometer
 * calls onTick, which asks the view model to retry if expired. View states observed in bindContent
 * go to renderState. A content state binds the flexbox, logs exposure and installs dismiss
 * handling. A retry state passes the popup's action to the listener.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.popup

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.telvilia.mobile.common.event.time.Chronometer
import com.telvilia.mobile.common.event.time.ChronometerSubscriber
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.countdown.CountdownBottomSheetListener
import com.telvilia.mobile.domain.sdp.databinding.PopupFragmentThrottleAutoRetryBinding
import com.telvilia.mobile.domain.sdp.dto.AutoRetryPopup
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.extension.dynamiclayout.bindDataModel
import com.telvilia.mobile.rds.units.popup.CloseIconType
import com.telvilia.mobile.rds.units.popup.DismissReason
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * 자동 재시도 팝업 다이얼로그. 재시도 상태가 되면 팝업의 action 을 listener 로 전달합니다.
 *
 * @see AutoRetryPopup
 */
@AndroidEntryPoint
class ThrottleAutoRetryDialog : Hilt_ThrottleAutoRetryDialog(), ChronometerSubscriber {

    @Inject
    lateinit var viewModel: ThrottleAutoRetryDialogViewModel
    /**
     * Set in createContentView. renderState reads it, so it must be assigned before any content
     * state is rendered.
     */
    lateinit var binding: PopupFragmentThrottleAutoRetryBinding
    /**
     * These fields are set only in create(). If they are null, onCreate passes nulls to the view
     * model and onStart subscribes to nothing.
     */
    private var popup: AutoRetryPopup? = null
    private var listener: CountdownBottomSheetListener? = null
    private var dismissCallback: Function2<@ParameterName(name = "reason") DismissReason, @ParameterName(name = "dialog") DialogInterface, Unit?>? = null
    private var chronometer: Chronometer? = null
    private var startTime: Long? = null

    override fun bindContent() {
        // Observing with the fragment as lifecycle owner ties state delivery to this dialog's
        // lifecycle.
        viewModel.viewState.observe(this) { renderState(this, it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passes true as the third argument, which requestRetry leaves at its default.
        viewModel.startCountDown(popup, startTime, true)
    }

    override fun onStart() {
        super.onStart()
        // Subscribing in onStart and unsubscribing in onStop means ticks, and with them retry
        // checks, arrive only while the dialog is started.
        chronometer?.subscribe(this)
    }

    override fun onStop() {
        super.onStop()
        chronometer?.unsubscribe(this)
    }

    override fun onTick() {
        viewModel.retryIfExpired()
    }

    override fun createContentView(): View? {
        binding = PopupFragmentThrottleAutoRetryBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    fun requestRetry(popup: AutoRetryPopup?, startTime: Long?) {
        // Lets the caller restart the countdown with a new popup and start time on an existing
        // dialog.
        viewModel.startCountDown(popup, startTime)
    }

    companion object {
        fun create(
            autoRetryPopup: AutoRetryPopup,
            listener: CountdownBottomSheetListener,
            dismissCallback: ((DismissReason, DialogInterface) -> Unit)?,
            startTime: Long,
            chronometer: Chronometer,
        ): ThrottleAutoRetryDialog {
            val dialog = ThrottleAutoRetryDialog()
            dialog.updateTheme(Theme.COUPANG)
            dialog.popup = autoRetryPopup
            dialog.listener = listener
            dialog.dismissCallback = dismissCallback
            dialog.chronometer = chronometer
            dialog.startTime = startTime
            // The background falls back to Color.BLACK when the popup's color string is not used.
            dialog.setBackgroundColor(
                WidgetUtil.parseColorOrDefault(
                    autoRetryPopup.backgroundColor,
                    Color.BLACK
                )
            )
            dialog.setCloseImage(autoRetryPopup.closeButton)
            dialog.setCloseIconType(CloseIconType.WHITE)
            dialog.setNoDim(true)
            dialog.setFullScreen(true)
            return dialog
        }

        private fun renderState(
            dialog: ThrottleAutoRetryDialog,
            state: ThrottleAutoRetryDialogViewState,
        ) {
            when (state) {
                is ThrottleAutoRetryDialogViewState.ShowContentViewState -> {
                    val popup = state.autoRetryPopup
                    dialog.binding.flexboxLayout.bindDataModel(popup?.flexbox)
                    ComponentLogFacade.sendExposureLogs(popup?.logging)
                    // The dismiss callback is reinstalled on each content state, so it captures
                    // the popup from the latest rendered state.
                    dialog.setDismissCallback { reason, it ->
                        handleDismiss(popup, dialog, reason, it)
                    }
                }
                is ThrottleAutoRetryDialogViewState.RetryViewState -> {
                    val popup = state.autoRetryPopup
                    // When the popup or its action is null, a retry state does nothing.
                    popup?.action?.let { action -> dialog.listener?.onConfirmClick(action) }
                }
            }
        }

        private fun handleDismiss(
            popup: AutoRetryPopup?,
            dialog: ThrottleAutoRetryDialog,
            reason: DismissReason,
            it: DialogInterface,
        ) {
            // The close-button click log is sent only when the dismiss came from the blanket or
            // the close button. Other reasons skip logging.
            when (reason) {
                DismissReason.DISMISS_REASON_BLANKET,
                DismissReason.DISMISS_REASON_CLOSE_BUTTON,
                -> {
                    popup?.closeButton?.logging.let { ComponentLogFacade.sendClickLogsForObject(it) }
                }
                else -> {}
            }

            // The caller's callback runs for every dismiss reason, after any logging.
            dialog.dismissCallback?.invoke(reason, it)
        }
    }
}
