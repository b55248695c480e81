/*
 * Wraps another MlpLandingConfig and forwards every property read and both method calls to it
 * unchanged. Values are fetched from the delegate at each access rather than copied, so whatever
 * the delegate holds after load is what callers see. Because the class is open, a subclass can
 * override only the members it needs to change while the rest still pass through.
 */
package com.telvilia.mobile.domain.mlp.landing.model

import android.content.Context
import android.net.Uri

open class MlpLandingConfigProxy(private val delegate: MlpLandingConfig) : MlpLandingConfig {
    override val status: String?
        get() = delegate.status
    override val version: String?
        get() = delegate.version
    override val uri: Uri?
        get() = delegate.uri
    override val schemePrefix: String?
        get() = delegate.schemePrefix
    override val splitId: String?
        get() = delegate.splitId
    override val splitSchemeV2: String?
        get() = delegate.splitSchemeV2
    override val isAutoEasyLogin: Boolean
        get() = delegate.isAutoEasyLogin
    override val pageName: String?
        get() = delegate.pageName
    override val pageData: Any?
        get() = delegate.pageData
    override val sid: String?
        get() = delegate.sid
    override val apiUrl: String?
        get() = delegate.apiUrl
    override val splitProxyUrl: String?
        get() = delegate.splitProxyUrl
    override val targetParameter: String?
        get() = delegate.targetParameter
    override val splitScheme: String?
        get() = delegate.splitScheme
    override val apiFallbackScheme: String?
        get() = delegate.apiFallbackScheme
    override val fallbackScheme: String?
        get() = delegate.fallbackScheme
    override val title: String?
        get() = delegate.title
    override val autoEasyLoginV2Result: String?
        get() = delegate.autoEasyLoginV2Result
    override val enableAutoEasyLoginFromFailedUser: String?
        get() = delegate.enableAutoEasyLoginFromFailedUser
    override val isAutoEasyLoginMultiAccounts: Boolean
        get() = delegate.isAutoEasyLoginMultiAccounts
    override val splitProxyTimeoutMs: Long?
        get() = delegate.splitProxyTimeoutMs
    override val localTmpFallback: String?
        get() = delegate.localTmpFallback
    override val flowEngineScheme: String?
        get() = delegate.flowEngineScheme

    /**
     * Loading changes only the delegate, and later reads through the proxy see the loaded values
     * because every getter asks the delegate again.
     */
    override fun load(context: Context?, uri: Uri?) {
        delegate.load(context, uri)
    }

    override fun needPrefetchApi(): Boolean {
        return delegate.needPrefetchApi()
    }
}
