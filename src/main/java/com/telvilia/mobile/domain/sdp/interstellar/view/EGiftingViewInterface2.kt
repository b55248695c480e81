/*
 * The e-gift presenter drives the view through this contract: it supplies the icon resource and
 * attaches or detaches layout tracking.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view

import com.telvilia.mobile.domain.sdp.common.model.dto.SdpResourceVO
import com.telvilia.mobile.domain.sdp.view.SdpView

interface EGiftingViewInterface2: SdpView {
    fun setEGiftUI(resourceVO: SdpResourceVO?, doAnimate: Boolean)
    fun addLayoutListener()
    fun removeLayoutListener()
}
