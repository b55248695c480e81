/*
 * Resolves a request from a one-shot local cache when allowed, otherwise from the API repository,
 * and wraps the payload in MlpBaseUseCase.Response. The cache key is the cache token of the parsed
 * URL. A hit returns right away and skips the network. A miss or a lookup failure falls through to
 * a POST or GET with the caller's interceptors, retry count and timeout.
 */
package com.telvilia.mobile.domain.mlp.main.mvvm.repository

import android.net.Uri
import com.telvilia.mobile.domain.mlp.common.MlpConfig
import com.telvilia.mobile.domain.mlp.common.MlpContext
import com.telvilia.mobile.domain.mlp.dto.MlpResponse
import com.telvilia.mobile.domain.mlp.extension.getCacheToken
import com.telvilia.mobile.domain.mlp.extension.nullIfEmpty
import com.telvilia.mobile.foundation.util.L
import io.reactivex.rxjava3.core.Single

class MlpBaseUseCaseImpl<D, R : MlpResponse<D>>(
        private val widgetRepository: MlpBaseApiRepository
) : MlpBaseUseCase<D> {
    companion object {
        const val TAG = "MlpBaseUseCaseImpl"
    }

    override fun invoke(param: MlpBaseUseCase.Param): Single<*> {
        if(param.enableCache) {
            try {
                // A cached entry is consumed once and served instead of a network request
                param.url?.nullIfEmpty()?.let { Uri.parse(it) }?.getCacheToken()?.let { cacheKey ->
                    MlpContext.localRepository.removeData(cacheKey)?.let {
                        // The cast to D is unchecked because D is erased, so a payload of the
                        // wrong type only fails later, where the caller reads it as a concrete
                        // type.
                        return Single.just(MlpBaseUseCase.Response(@Suppress("UNCHECKED_CAST") (it as D)))
                    }
                }
            } catch (e: Throwable) {
                // Any exception from parsing the URL or reading the cache is only logged and
                // swallowed, so the request still goes to the network.
                e.printStackTrace()
                L.d(TAG, Unit.toString())
            }
        }

        // POST is used only when both the global config flag and param.doPost are true. Otherwise
        // it is a GET, and postParams are dropped.
        return if(MlpConfig.isPostEnabled() && param.doPost)
            widgetRepository.post(param.url, param.interceptors, param.postParams, param.retryTimes, param.timeout).flatMap {
                return@flatMap Single.just(MlpBaseUseCase.Response(@Suppress("UNCHECKED_CAST") (it as D)))
            }
        else
            widgetRepository.getData(param.url, param.interceptors, param.retryTimes, param.timeout).flatMap {
                return@flatMap Single.just(MlpBaseUseCase.Response(@Suppress("UNCHECKED_CAST") (it as D)))
            }

    }
}
