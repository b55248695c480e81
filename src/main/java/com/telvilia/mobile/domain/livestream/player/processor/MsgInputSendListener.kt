/*
 * Forwards text submitted in the message input dialog to the processor's business dispatcher as an
 * IM send event. A null text sends nothing.
 */
package com.telvilia.mobile.domain.livestream.player.processor

import com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog.TextMsgInputDialog
import com.telvilia.mobile.domain.livestream.playersdk.eventcenter.IMSendEvent

internal class MsgInputSendListener(
    private val processor: PlayerMaskProcessor
): TextMsgInputDialog.OnTextSendListener {
    override fun onTextSend(text: String?) {
        if (text != null) {
            processor.businessDispatcher?.sendEvent(IMSendEvent.create(text))
        }
    }
}
