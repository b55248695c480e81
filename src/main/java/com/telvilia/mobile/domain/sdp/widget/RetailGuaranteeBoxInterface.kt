/*
 * Declares the contract for a view that shows a badge box or hides itself.
 */
package com.telvilia.mobile.domain.sdp.widget

import com.telvilia.mobile.common.dto.widget.BadgeVO
import com.telvilia.mobile.domain.sdp.view.SdpView

interface RetailGuaranteeBoxInterface: SdpView {
    fun setData(vo: BadgeVO)
    fun hide()
}
