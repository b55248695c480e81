/*
 * The view contract for the discount nudge: the presenter shows a text button or a message box,
 * hides the widget, or sets its bottom padding.
 */
package com.telvilia.mobile.domain.sdp.widget

import com.telvilia.mobile.common.dto.widget.MessageBoxVO
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpTextButtonWithImagesVO
import com.telvilia.mobile.domain.sdp.view.SdpView

interface WowDiscountNudgeInterface : SdpView {

    fun showTextButton(data: SdpTextButtonWithImagesVO?)

    fun showMessageBox(data: MessageBoxVO?)

    fun hide()

    fun setBottomPadding(bottomPadding : Int)

}
