/*
 * Decides what a tapped banner link does. A URL with host internal and path /action is an in-popup
 * command chosen by its type query: closePopup only dismisses, and displayInterval dismisses and
 * also calls notifyNotSeeMore on the mediator. Any other type does nothing. Every other URL
 * dismisses the popup and then goes to the dispatcher.
 */
package com.telvilia.mobile.domain.plp.common.widget.popup

import android.net.Uri
import com.telvilia.mobile.common.dto.widget.BannerEntity
import com.telvilia.mobile.common.landing.scheme.SchemeUtil

class PopupBannerSchemeHandler(
    private val mediator: PopupBannerMediator?,
    private val popupManager: PopupManager,
    private val dispatcher: PopupDispatcher
) : PopupSchemeHandler {

    override fun handle(link: BannerEntity.LinkInfo?) {
        // A null link or a null URL is ignored and leaves the popup open.
        val url = link?.url ?: return
        val uri = Uri.parse(url)
        if (isInternalAction(uri)) {
            val type = uri.getQueryParameter(QUERY_TYPE)
            if (type == TYPE_CLOSE_POPUP) {
                closePopup()
            } else if (type == TYPE_DISPLAY_INTERVAL) {
                dismissWithInterval()
            }
        } else {
            dispatchLink(link)
        }
    }

    private fun closePopup() {
        popupManager.dismiss()
    }

    private fun isInternalAction(uri: Uri): Boolean = SchemeUtil.isHost(uri, HOST_INTERNAL) && uri.path == PATH_ACTION

    private fun dispatchLink(link: BannerEntity.LinkInfo) {
        popupManager.dismiss()
        dispatcher.dispatch(link)
    }

    private fun dismissWithInterval() {
        popupManager.dismiss()
        mediator?.notifyNotSeeMore()
    }

    companion object {
        const val HOST_INTERNAL: String = "internal"
        const val PATH_ACTION: String = "/action"
        const val QUERY_TYPE: String = "type"
        const val TYPE_CLOSE_POPUP: String = "closePopup"
        const val TYPE_DISPLAY_INTERVAL: String = "displayInterval"
    }
}
