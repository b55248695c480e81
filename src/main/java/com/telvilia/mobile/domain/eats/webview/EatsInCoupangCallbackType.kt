/*
 * Holds string constants used as keys and type values for callback messages in this web view
 * package.
 */
package com.telvilia.mobile.domain.eats.webview

class EatsInCoupangCallbackType {
    companion object {
        const val TYPE = "type"
        const val TYPE_DATA = "data"
        const val TYPE_NOTIFY_EVENT = "notifyEvent"
        const val TYPE_URL = "url"
        const val TYPE_ON_VIEW_APPEAR = "onViewAppear"
        const val TYPE_ON_VIEW_DISAPPEAR = "onViewDisappear"
    }
}
