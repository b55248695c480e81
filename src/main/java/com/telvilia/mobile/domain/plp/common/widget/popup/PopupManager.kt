/*
 * Shows and dismisses a banner popup and takes the sender used for its view-event logs.
 */
package com.telvilia.mobile.domain.plp.common.widget.popup

import com.telvilia.mobile.common.dto.widget.BannerExtraVO
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender

interface PopupManager {
    fun show(popupBanner: BannerExtraVO)
    fun dismiss()
    fun setViewEventSender(viewEventSender: ViewEventSender?)
}
