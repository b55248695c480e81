/*
 * Combines a feature-flag config and a local config behind one MlpLandingConfig. load passes the
 * same context and uri to the FF config first, then to the local one, and logs both descriptions.
 * Each nullable property except sid reads the FF value and falls back to the local one, while
 * status comes only from the FF side.
 */
package com.telvilia.mobile.domain.mlp.landing.model

import android.content.Context
import android.net.Uri
import com.telvilia.mobile.domain.mlp.common.MlpConfig
import com.telvilia.mobile.domain.mlp.common.MlpContext
import com.telvilia.mobile.domain.mlp.extension.describe
import com.telvilia.mobile.domain.mlp.extension.nullIfEmpty
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.platform.featureflag.FeatureFlagClient
import java.util.UUID

/**
 * MLP Landing Handler
 */
class MlpLandingConfigImpl : MlpLandingConfig {
    companion object {
        private val TAG = MlpLandingConfigImpl::class.java.simpleName

        /**
         * Returns null unless logEnable is on. Otherwise the uri's non-empty pageVisitId wins,
         * then the page URL from MlpContext when nativeEnable is on, and else a fresh random UUID.
         */
        private fun createSid(context: MlpLandingConfigImpl): String? {
            return if (MlpConfig.logEnable) {
                context.uri?.getQueryParameter("pageVisitId")?.nullIfEmpty()
                    ?: if (MlpConfig.nativeEnable) {
                        MlpContext.getPageUrl()
                    } else {
                        UUID.randomUUID().toString()
                    }
            } else null
        }
    }

    private val ffConfig = MlpLandingConfigFF(FeatureFlagClient.getInstance())
    private val localConfig = MlpLandingConfigLocal()
    /**
     * Computed on the first read of sid and kept for this instance's lifetime. The uri visible at
     * that read decides the value, so reading sid before load stores a value that load can no
     * longer change.
     */
    private val sidLazy = lazy { createSid(this) }

    override val apiFallbackScheme: String?
        get() = ffConfig.apiFallbackScheme ?: localConfig.apiFallbackScheme

    override val apiUrl: String?
        get() = ffConfig.apiUrl ?: localConfig.apiUrl

    override val fallbackScheme: String?
        get() = ffConfig.fallbackScheme ?: localConfig.fallbackScheme

    override val flowEngineScheme: String?
        get() = ffConfig.flowEngineScheme ?: localConfig.flowEngineScheme

    override val pageName: String?
        get() = ffConfig.pageName ?: localConfig.pageName

    override val schemePrefix: String?
        get() = ffConfig.schemePrefix ?: localConfig.schemePrefix

    /**
     * 현재 조건으로 단 한번 발생하는 id
     * 사용처에서 페이지별로 관리할 필요가 없음
     */
    override val sid: String?
        get() = sidLazy.value

    override val splitId: String?
        get() = ffConfig.splitId ?: localConfig.splitId

    override val splitProxyTimeoutMs: Long?
        get() = ffConfig.splitProxyTimeoutMs ?: localConfig.splitProxyTimeoutMs

    override val splitProxyUrl: String?
        get() = ffConfig.splitProxyUrl ?: localConfig.splitProxyUrl

    override val splitScheme: String?
        get() = ffConfig.splitScheme ?: localConfig.splitScheme

    override val splitSchemeV2: String?
        get() = ffConfig.splitSchemeV2 ?: localConfig.splitSchemeV2

    override val status: String
        get() = ffConfig.status

    override val targetParameter: String?
        get() = ffConfig.targetParameter ?: localConfig.targetParameter

    override val title: String?
        get() = ffConfig.title ?: localConfig.title

    override val uri: Uri?
        get() = ffConfig.uri ?: localConfig.uri

    override val version: String?
        get() = ffConfig.version ?: localConfig.version

    /**
     * Both configs load on every call and keep separate results; precedence between them is
     * decided only by the getters above.
     */
    override fun load(context: Context?, uri: Uri?) {
        ffConfig.load(context, uri)
        localConfig.load(context, uri)

        L.d(TAG, "Landing Config:\n FF: ${ffConfig.describe()}\n Local: ${localConfig.describe()}")
    }
}
