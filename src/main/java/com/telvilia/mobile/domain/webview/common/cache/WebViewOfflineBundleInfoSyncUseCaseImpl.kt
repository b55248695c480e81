/*
 * Turns the repository's bundle-info reply into stored bundle states. Each named bundle gets a
 * config built from its next or current version, chosen by a per-device rollout bucket. The
 * repository records that config and returns its state. Unnamed bundles and bundles for which the
 * repository returns null are dropped.
 */
package com.telvilia.mobile.domain.webview.common.cache

import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.domain.webview.common.cache.dto.OfflineBundleConfig
import com.telvilia.mobile.domain.webview.common.cache.dto.OfflineBundleConfigState
import com.telvilia.mobile.domain.webview.common.cache.dto.OfflineBundleVO
import com.telvilia.mobile.domain.webview.common.cache.dto.OfflineBundleVersionVO
import io.reactivex.rxjava3.core.Single
import kotlin.math.abs

class WebViewOfflineBundleInfoSyncUseCaseImpl(
    private val repository: WebResourceRepository,
    private val deviceUser: DeviceUser
) : WebViewOfflineBundleInfoSyncUseCase {

    private fun selectVersion(vo: OfflineBundleVO): OfflineBundleVersionVO? {
        return if (isInRollout(vo.nextVersion)) vo.nextVersion else vo.currentVersion
    }

    // The device falls into a bucket 0..99 per version, compared with the rollout ratio.
    private fun isInRollout(vo: OfflineBundleVersionVO?): Boolean {
        if (vo == null) return false
        val bucket = computeBucket(vo)
        // Kotlin's % keeps the sign of the hash, so abs folds negatives into range. For example, a
        // hash of -1234 gives -34 and then 34, which is in rollout once ratio is at least 34.
        return abs(bucket % 100) <= vo.ratio
    }

    fun computeBucket(testVersion: OfflineBundleVersionVO): Int {
        val seed = "${deviceUser.pcid}${testVersion.version}"
        return seed.hashCode()
    }

    private fun buildConfig(vo: OfflineBundleVO): OfflineBundleConfig {
        val version = selectVersion(vo)
        return OfflineBundleConfig.createFromVersion(vo, version)
    }

    private fun updateBundleState(vo: OfflineBundleVO): OfflineBundleConfigState? {
        val bundleName = vo.name ?: return null
        val config = buildConfig(vo)
        return repository.updateOfflineBundleState(bundleName, config)
    }

    override fun invoke(
        params: WebViewOfflineBundleInfoSyncUseCase.Request
    ): Single<WebViewOfflineBundleInfoSyncUseCase.Response> =
        repository.requestOfflineBundlesInfo(params).map {
            WebViewOfflineBundleInfoSyncUseCase.Response(
                stateList = it.bundles?.filterNotNull()?.mapNotNull(::updateBundleState).orEmpty()
            )
        }
}
