/*
 * Value holder whose equals, hashCode and toString depend only on webEventId; two instances are
 * equal when both ids are equal or both are null.
 */
package com.telvilia.mobile.payment.internal.webview.model

import com.telvilia.mobile.payment.internal.webview.manager.event.IWebEventId

class WebViewFragmentModel {
    private var webEventId: IWebEventId? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WebViewFragmentModel) return false

        if (webEventId != other.webEventId) return false

        return true
    }

    override fun hashCode(): Int {
        // A null id hashes to 0.
        return webEventId?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "WebViewFragmentModel(webEventId=$webEventId)"
    }
}
