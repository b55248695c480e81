/*
 * Holds MyCoupang web view state: membership, app-web-view and beta flags, region, language and
 * certificate. A model can be created only through the nested Builder. Every value is fixed once
 * built except currentUrl, which pageTitle reads and writes. toBuilder copies each value into a
 * fresh Builder so that an altered copy can be built.
 */
package com.telvilia.mobile.domain.mycoupang.model

import com.telvilia.mobile.common.account.UserCertificate
import com.telvilia.mobile.domain.webview.common.model.WebViewModel

class MyCoupangModelNew private constructor(
    val isMember: Boolean,
    val isAppWebView: Boolean,
    val isBeta: Boolean,
    val region: String?,
    val language: String?,
    val certificate: UserCertificate?,
    private var currentUrl: String?
) : WebViewModel() {

    /**
     * pageTitle has no field of its own; it is currentUrl under another name. Setting a title
     * therefore replaces the stored URL, and reading it returns that URL.
     */
    override var pageTitle: String?
        get() = currentUrl
        set(value) {
            currentUrl = value
        }

    fun toBuilder() = Builder().copyFrom(this)

    class Builder {

        // A built model keeps false for any flag that was never set, and null for any string or
        // certificate that was never set.
        private var isMember = false
        private var isAppWebView = false
        private var isBeta = false
        private var region: String? = null
        private var language: String? = null
        private var certificate: UserCertificate? = null
        private var currentUrl: String? = null

        fun setMember(isMember: Boolean) = apply { this.isMember = isMember }

        fun setAppWebView(isAppWebView: Boolean) = apply { this.isAppWebView = isAppWebView }

        fun setBeta(isBeta: Boolean) = apply { this.isBeta = isBeta }

        fun setRegion(region: String?) = apply { this.region = region }

        fun setLanguage(language: String?) = apply { this.language = language }

        fun setCertificate(certificate: UserCertificate?) = apply { this.certificate = certificate }

        fun setCurrentUrl(currentUrl: String?) = apply { this.currentUrl = currentUrl }

        fun copyFrom(model: MyCoupangModelNew) = apply {
            isMember = model.isMember
            isAppWebView = model.isAppWebView
            isBeta = model.isBeta
            region = model.region
            language = model.language
            // Only the certificate reference is copied, so the model and the builder share one
            // UserCertificate object.
            certificate = model.certificate
            currentUrl = model.pageTitle
        }

        fun build() = MyCoupangModelNew(
            isMember, isAppWebView, isBeta, region, language, certificate, currentUrl
        )
    }

    companion object {
        fun builder() = Builder()
    }
}
