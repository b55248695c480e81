/*
 * Contract the presenter uses to drive the nudge bar: show and hide toggle it, and setNudgeBarList
 * fills it.
 */
package com.telvilia.mobile.domain.sdp.redesign.widget.multinudgebar

import com.telvilia.mobile.domain.sdp.common.model.dto.SdpNudgeBarVO
import com.telvilia.mobile.foundation.mvp.MvpView

interface PDMultiNudgeBarViewInterface : MvpView {
    fun show()
    fun hide()
    fun setNudgeBarList(list: List<SdpNudgeBarVO>)
}
