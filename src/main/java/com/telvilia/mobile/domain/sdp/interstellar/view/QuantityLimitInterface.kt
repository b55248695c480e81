/*
 * View contract for a quantity-limit message: bind a MessageBoxVO that may be null, with the end
 * button clickable unless told otherwise, or clear the message.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view

import com.telvilia.mobile.common.dto.widget.MessageBoxVO
import com.telvilia.mobile.domain.sdp.view.SdpView

interface QuantityLimitInterface : SdpView {
    fun bindData(messageBoxVO: MessageBoxVO?, isEndButtonClickable : Boolean = true)
    fun clearMessage()
}
