/*
 * Defines a landing configuration in which every value is nullable or has a fallback. Implementers
 * supply the core scheme, split, API and page fields plus load. The other properties default to
 * null or are read from uri query parameters, so a missing uri yields null, false or an empty
 * string rather than an error.
 */
package com.telvilia.mobile.domain.mlp.landing.model

import android.content.Context
import android.net.Uri
import com.telvilia.mobile.domain.mlp.extension.getLocalTmpFallback
import com.telvilia.mobile.domain.mlp.extension.isMlpRoute

interface MlpLandingConfig {
    val schemePrefix: String?
    val targetParameter: String?
    val splitId: String?
    val version: String?
    val uri: Uri?

    // fallback
    val fallbackScheme: String?
    val splitScheme: String?

    // api
    val apiUrl: String?
    val apiFallbackScheme: String?

    val pageName: String?
    val title: String?
        get() = null
    val status: String?
        get() = null
    val pageData: Any?
        get() = null
    val sid: String?
        get() = null

    // local tmp fallback
    val localTmpFallback: String?
        get() = uri?.getLocalTmpFallback()

    /**
     * Returns false when uri is null; otherwise the result comes from the isMlpRoute extension.
     */
    fun needPrefetchApi(): Boolean = uri?.isMlpRoute() ?: false

    val flowEngineScheme: String?
        get() = null
    val splitSchemeV2: String?
        get() = null

    val splitProxyUrl: String?
        get() = null
    val splitProxyTimeoutMs: Long?
        get() = null
        
    // Easy Auto Login
    val isAutoEasyLogin: Boolean
        get() = uri?.getQueryParameter("isAutoEasyLogin") == "Y"
    /**
     * Only the exact value "Y" counts as true; a missing parameter or a null uri gives false.
     */
    val isAutoEasyLoginMultiAccounts: Boolean
        get() = uri?.getQueryParameter("isAutoEasyLoginMultiAccounts") == "Y"
    /**
     * Gives an empty string, never null, when uri or the parameter is absent.
     */
    val autoEasyLoginV2Result: String
        get() = uri?.getQueryParameter("autoEasyLoginV2Result") ?: ""
    val enableAutoEasyLoginFromFailedUser: String
        get() = uri?.getQueryParameter("enableAutoEasyLoginFromFailedUser") ?: ""

    /**
     * Receives its own uri argument, separate from the uri property.
     */
    fun load(context: Context?, uri: Uri?)

}
