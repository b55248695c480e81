/*
 * Declares the calls the multi-nudge presenter makes on its view: show, hide and supply the list.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view

import com.telvilia.mobile.domain.sdp.common.model.dto.SdpNudgeBarVO
import com.telvilia.mobile.domain.sdp.view.SdpView

interface SdpMultiNudgeBarViewInterface : SdpView {

    fun show()

    fun hide()

    fun setNudgeBarList(list: List<SdpNudgeBarVO>)
}
