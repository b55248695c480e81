/*
 * Builds and shows a product-detail popup through a single shared dialog slot. show inflates the
 * content, renders the description and confirm text, and optionally holds the confirm button
 * disabled behind a countdown. It then builds the dialog into the slot and calls showPopupOnce.
 * showPopupOnce shows whatever the slot holds, but only when no fragment tagged "NormalPopup_tag"
 * exists and the dialog is not already added. After that it renders rich text into the description
 * once resumed and sends the impression log. Confirm clicks open the confirm scheme if one is
 * given, and otherwise dismiss the slot's current dialog.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.popup

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.telvilia.front.datamodel.common.definition.rds.elements.TextVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.PromotionTimerInfoVO
import com.telvilia.mobile.common.event.time.Chronometer
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.dto.PopupData
import com.telvilia.mobile.rds.extension.richtext.RichTextUtil
import com.telvilia.mobile.rds.extension.util.renderRichText
import com.telvilia.mobile.rds.parts.ContainerButton
import com.telvilia.mobile.rds.units.popup.CloseIconType
import com.telvilia.mobile.rds.units.popup.RdsFixDialogFragment
import com.telvilia.mobile.rds.units.popup.RdsPopup
import dagger.hilt.android.EntryPointAccessors

object NormalPopup {

    /**
     * There is one slot for the whole process, and each show call overwrites it. handleConfirm and
     * showPopupOnce both act on whatever dialog is stored here at that moment.
     */
    private var popup: RdsFixDialogFragment? = null

    private fun handleConfirm(
        data: PopupData,
        handler: SchemeHandler,
        context: Context,
        view: View,
    ) {

        // When a scheme is present, the URL is handled and the popup is not dismissed here. The
        // click log is sent in both branches.
        if (!data.confirmScheme.isNullOrEmpty()) {
            handler.handleUrl(context, data.confirmScheme)
        } else {
            popup?.dismiss()
        }

        ComponentLogFacade.sendClickLogs(data.confirmClick)

    }

    /**
     * Does nothing until the dialog has a view. A null list leaves the description that show
     * already rendered in place.
     */
    private fun applyDescription(list: List<RichTextItemVO>?, popup: RdsFixDialogFragment) {
        val popupView = popup.view
        if (list != null && popupView != null) {
            popupView.findViewById<TextView?>(R.id.popup_description)?.renderRichText(list)
        }
    }

    fun show(context: Context, popupData: PopupData, chronometer: Chronometer) {

        val interval = popupData.interval

        val commonModuleEntryPoint: CommonModuleEntryPoint =
            EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint::class.java)

        val schemeHandler = commonModuleEntryPoint.schemeHandler

        val closeIconType = CloseIconType.BLACK

        val titleText = RichTextUtil.buildRichText(popupData?.title, context)

        val builder = RdsPopup.DefaultBuilder(
            titleText,
            closeIconType
        )

        // Inflated without a parent because the builder receives it as content through
        // setContentView.
        val view = LayoutInflater.from(context).inflate(R.layout.product_detail_popup, null)

        val descriptionText = view.findViewById<TextView>(R.id.popup_description)
        val timerView = view.findViewById<TimerView>(R.id.count_down_timer)
        val confirmButton = view.findViewById<ContainerButton>(R.id.confirm_btn)

        descriptionText.renderRichText(popupData.content)

        // Uses the first confirmBtn element of type "RDS_TEXT" whose data is a TextVO. If there is
        // no such element, or confirmBtn is null, confirmText is null.
        val confirmText = (popupData.confirmBtn?.firstOrNull {
            it.type == "RDS_TEXT"
        }?.data as? TextVO)?.text

        confirmButton.setText(confirmText)
        ClickHookDispatcher.setOnClickListener(confirmButton) {
            handleConfirm(popupData, schemeHandler, context, it)
        }

        // For example, interval 5 disables the button, binds the timer with
        // PromotionTimerInfoVO(5), and re-enables the button in onCountDownFinish. An interval of
        // 0 or less hides the timer and leaves the button enabled.
        if (interval > 0) {
            confirmButton.isEnabled = false
            val timerVO = PromotionTimerInfoVO(interval)
            timerView.bind(timerVO, popupData.countDownUnit, chronometer,
                object : TimerView.CountDownListener {
                    override fun onCountDownFinish() {
                        confirmButton.isEnabled = true
                    }
                })
        } else timerView.visibility = View.GONE

        // The slot must be filled before showPopupOnce, which reads it.
        popup = builder.apply { setContentView(view) }.build()

        // Passing a null list keeps the content rendered from popupData.content. The impression
        // log is sent through showPopupOnce.
        showPopupOnce(context, null, popupData.impression)
    }

    @JvmOverloads
    fun showPopupOnce(
        context: Context,
        urlItem: List<RichTextItemVO>?,
        loggingVO: LoggingVO?,
    ) {
        // Before the dialog is attached, its activity is null, so the tag check yields null and
        // passes. isAdded then decides whether to show, which prevents showing the same popup
        // twice.
        popup?.let { dialog ->

            if (dialog.activity?.supportFragmentManager?.findFragmentByTag("NormalPopup_tag") == null && !dialog.isAdded) {

                dialog.show(context, "NormalPopup_tag")

                // The description is applied only once the fragment is resumed, because its view
                // does not exist right after show.
                dialog.whenFragmentResumed { applyDescription(urlItem, it) }

                loggingVO?.let {
                    // logSent is cleared before each send, on every show that passes the guard.
                    loggingVO.logSent = false
                    ComponentLogFacade.sendExposureLogs(it)
                }
            }
        }
    }

}
