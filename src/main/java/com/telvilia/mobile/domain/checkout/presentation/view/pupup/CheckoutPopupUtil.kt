/*
 * Builds and shows checkout popups through the RDS popup builders. The rating dialog inflates its
 * own layout and fills the texts from string resources. It then shows a non-cancelable custom
 * popup and wires three buttons, each of which dismisses the popup before calling an optional
 * listener. The template popup is built from a PopupTemplateVO and shown. Its logging data is then
 * sent as an event whenever it converts to an event model.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.pupup

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.telvilia.front.datamodel.common.definition.rds.units.PopupTemplateVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.checkout.R
import com.telvilia.mobile.domain.checkout.databinding.DialogRatingBinding
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils
import com.telvilia.mobile.domain.checkout.util.MapConverter
import com.telvilia.mobile.rds.extension.PopupUtil
import com.telvilia.mobile.rds.units.popup.CloseIconType
import com.telvilia.mobile.rds.units.popup.RdsPopup

/**
 * 공통팝업 관련 유틸
 */
object CheckoutPopupUtil {
    /**
     * 앱 내 평점 다이얼로그를 생성하고 표시함
     */
    fun showRatingDialog(context: Context,
                         onRateListener: View.OnClickListener?,
                         onSendFeedbackListener: View.OnClickListener?,
                         onNotNowListener: View.OnClickListener?
    ) {
        // Inflated without a parent; its root becomes the popup body passed to the builder below.
        val binding =
            DialogRatingBinding.inflate(LayoutInflater.from(context))

        // Texts are set before the popup is built, so the body is complete when it is handed over.
        setRatingDialogText(binding)
        val dialog = RdsPopup.CustomBuilder(
                    popupBody = binding.root,
                    closeIconType = CloseIconType.NONE
                ).build()
        // With no close icon and cancel disabled, back press and outside touches do not close the
        // popup. The user has to pick one of the three buttons.
        dialog.isCancelable = false
        dialog.show(context, null)

        // Each handler dismisses first and then calls its listener with the clicked view. A null
        // listener means the button only dismisses.
        ClickHookDispatcher.setOnClickListener(binding.btnRateApp) { view ->
            dialog.dismiss()
            onRateListener?.onClick(view)
        }
        ClickHookDispatcher.setOnClickListener(binding.btnSendFeedback) { view ->
            dialog.dismiss()
            onSendFeedbackListener?.onClick(view)
        }
        ClickHookDispatcher.setOnClickListener(binding.btnNotNow) { view ->
            dialog.dismiss()
            onNotNowListener?.onClick(view)
        }
    }

    /**
     * Fills the title, body and the three button labels from the app-review string resources
     * through CheckoutUIUtils.
     */
    private fun setRatingDialogText(binding: DialogRatingBinding) {
        with(binding) {
            titleText.text = CheckoutUIUtils.getStringResource(R.string.all_appReview_preprompt_title)
            contentText.text = CheckoutUIUtils.getStringResource(R.string.all_appReview_preprompt_body)
            btnRateApp.text = CheckoutUIUtils.getStringResource(R.string.all_appReview_preprompt_btnRate)
            btnSendFeedback.text = CheckoutUIUtils.getStringResource(R.string.all_appReview_preprompt_btnFeedback)
            btnNotNow.text = CheckoutUIUtils.getStringResource(R.string.all_appReview_preprompt_btnNotnow)
        }
    }

    /**
     * Shows a popup using RdsPopup with the given PopupTemplateVO information.
     */
    fun showPopup(context: Context, popup: PopupTemplateVO?) {
        // A null template shows nothing and logs nothing.
        if (popup == null) return
        val builder = RdsPopup.DefaultBuilder()
        // with(PopupUtil) brings its buildPopup extension into scope for the builder. The positive
        // button is set to dismiss the popup fragment it belongs to.
        with(PopupUtil) {
            builder.buildPopup(
                context = context,
                popupVO = popup,
                onPositiveButtonClicked = { _, popupFragment, _ ->
                    popupFragment.dismiss()
                    true
                }
            )
        }
        val rdsPopupFragment = builder.build()
        rdsPopupFragment.show(context, "")
        // Logging runs after show, and only when MapConverter turns the template's logging data
        // into a non-null event model.
        MapConverter.toEventModel(popup.logging)?.let {
            ComponentLogFacade.logEvent(event = it)
        }
    }
}
