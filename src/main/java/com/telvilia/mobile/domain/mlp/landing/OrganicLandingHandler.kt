/*
 * Resolves an organic-landing link by fetching a scheme URL from the config's API and handing it
 * to SchemeHandler. It falls back to the link's "fallback" query parameter when the API URL is
 * missing or empty, the response has no URL, or the request fails. The data source, repository and
 * use case chain is built lazily from the constructor's network and user. Each handleUrl call
 * disposes any still-running earlier request first, so only the latest request can navigate.
 * Results arrive on the main thread and the context is held weakly.
 */
package com.telvilia.mobile.domain.mlp.landing

import android.content.Context
import android.net.Uri

import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.mlp.common.RedirectReason
import com.telvilia.mobile.domain.mlp.common.SchemePrefix
import com.telvilia.mobile.domain.mlp.extension.logRedirectTraffic
import com.telvilia.mobile.domain.mlp.extension.nullIfEmpty
import com.telvilia.mobile.domain.mlp.landing.model.MlpLandingConfig
import com.telvilia.mobile.domain.mlp.main.mvvm.datasource.MlpRemoteDataSourceImpl
import com.telvilia.mobile.domain.mlp.main.mvvm.repository.MlpSchemeInfoApiRepository
import com.telvilia.mobile.domain.mlp.main.mvvm.usecase.RequestSchemeInfoUseCase
import com.telvilia.mobile.domain.mlp.main.mvvm.usecase.RequestSchemeInfoUseCaseImpl
import com.telvilia.mobile.foundation.util.L

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

import java.lang.ref.WeakReference

class OrganicLandingHandler(
    network: CoupangNetwork,
    deviceUser: DeviceUser,
    private val schemeHandler: SchemeHandler
) : MlpTargetHandler {

    companion object {
        /**
         * Request timeout in milliseconds, handed to the remote data source.
         */
        const val API_TIMEOUT_MS = 2000

        private fun createUseCase(network: CoupangNetwork, deviceUser: DeviceUser): RequestSchemeInfoUseCaseImpl {
            return RequestSchemeInfoUseCaseImpl(
                MlpSchemeInfoApiRepository(
                    MlpRemoteDataSourceImpl(
                        network,
                        deviceUser,
                        API_TIMEOUT_MS
                    )
                )
            )
        }
    }

    /**
     * Lazy, so the request chain is created only when a config with an apiUrl reaches handleUrl.
     */
    private val useCase: RequestSchemeInfoUseCase by lazy {
        createUseCase(network, deviceUser)
    }

    /**
     * Never cleared after completion, which is why the disposal check below tests isDisposed.
     */
    private var pendingRequest: Disposable? = null

    override fun getSchemePrefix(): SchemePrefix = SchemePrefix.MLP_ORGANIC_LANDING

    override fun handleUrl(context: Context?, uri: Uri?, landingConfig: MlpLandingConfig): Boolean {
        pendingRequest?.takeIf { !it.isDisposed }?.let { disposable ->
            disposable.dispose()
            pendingRequest = null
        }

        // Null when the uri or its parameter is absent, and that null is what SchemeHandler
        // receives on every fallback path.
        val fallbackUrl = uri?.getQueryParameter("fallback")
        //  config.apiUrl이 없으면 fallback
        if (landingConfig.apiUrl.isNullOrEmpty()) {
            uri?.logRedirectTraffic(landingConfig.schemePrefix, RedirectReason.ORGANIC_INVALID_API.value, fallbackUrl)
            schemeHandler.handleUrl(context, fallbackUrl)
            return true
        }

        // The weak reference keeps the pending request from holding the context; if it is
        // collected, the result is dropped with no navigation and no logging.
        val weakContext = WeakReference(context)

        pendingRequest = useCase.invoke(
            RequestSchemeInfoUseCase.Param(landingConfig.apiUrl)
        ).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                val currentContext = weakContext.get() ?: return@subscribe
                val schemeUri = response.schemeInfo?.url?.nullIfEmpty()
                if (schemeUri != null) {
                    schemeHandler
                        .handleUrl(currentContext, schemeUri)
                } else {
                    schemeHandler
                        .handleUrl(currentContext, fallbackUrl)
                }
                // Both logs come from the same logging payload and are sent only after navigation
                // has been requested.
                ComponentLogFacade.sendExposureLogs(response.schemeInfo?.logging)
                ComponentLogFacade.sendClickLogs(response.schemeInfo?.logging)
            }, { error ->
                error.printStackTrace()
                L.log(Unit.toString())
                // Same rule as the success path: a collected context also cancels fallback
                // navigation.
                val currentContext = weakContext.get() ?: return@subscribe
                // API 에러 시 fallback
                schemeHandler.handleUrl(currentContext, fallbackUrl)
            })

        // True is returned at once, before the asynchronous result decides where to navigate.
        return true
    }
}
