/*
 * Contract the alternatives presenter uses to bind an alternatives list, open a URL and show or
 * hide the section.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view

import com.telvilia.mobile.domain.sdp.common.model.dto.OosAlternativeListVO
import com.telvilia.mobile.domain.sdp.view.SdpView

interface OosAlternativesInterface : SdpView {
    fun bindData(data: OosAlternativeListVO)
    fun openUrl(url: String)
    fun show()
    fun hide()
}
