/*
 * Shows a one-button message popup for a legacy product list action. handleAction checks its
 * inputs, builds a Popup with the message and a right button from createButtonInfo, and hands it
 * to TouchHookDispatcher.showDialog.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler.product

import android.content.Context
import android.content.DialogInterface
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.dto.search.LegacyPopupDataVO
import com.telvilia.mobile.commonui.action.processor.CommonActionProcessor
import com.telvilia.mobile.design.dialog.DialogButtonInfo
import com.telvilia.mobile.design.dialog.DialogButtonStyle
import com.telvilia.mobile.design.dialog.Popup

/**
 * Legacy ProductList Action에서 Popup 동작을 처리하는 Processor
 *
 * @see CommonActionProcessor
 */
class LegacyPopupActionProcessor : CommonActionProcessor<LegacyPopupDataVO>() {
    override fun handleAction(context: Context?, data: LegacyPopupDataVO?) {
        // Nothing is shown if the context, data, message or button text is null; each check
        // returns silently.
        context?:return
        data?:return
        val messageText = data.message ?: return
        val buttonText = data.buttonText ?: return

        TouchHookDispatcher.showDialog(
            Popup.newInstance(context)
                .setMessage(messageText)
                .setRightButton(createButtonInfo(buttonText))
                .create()
        )
    }

    /**
     * The button uses the primary text style, and clicking it only dismisses the dialog.
     */
    private fun createButtonInfo(text: String): DialogButtonInfo = DialogButtonInfo.createButton(
        text,
        DialogButtonStyle.TEXT_PRIMARY
    ) { dialog: DialogInterface, _ ->
        dialog.dismiss()
    }
}
