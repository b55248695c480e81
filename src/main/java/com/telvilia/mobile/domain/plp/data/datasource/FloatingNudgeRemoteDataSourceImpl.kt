/*
 * POSTs key-value params to fetch a FloatingNudgeResponse and emits its rdata when the result code
 * is "RET0000".
 */
package com.telvilia.mobile.domain.plp.data.datasource

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.plp.data.datasource.exception.LoadFloatingNudgeException
import com.telvilia.mobile.domain.plp.dto.FloatingNudgeResponse
import io.reactivex.rxjava3.core.Single
import okhttp3.Interceptor

class FloatingNudgeRemoteDataSourceImpl(private val network: CoupangNetwork) : FloatingNudgeRemoteDataSource {
    override fun load(url: String, params: List<KeyValuePair<String, String>>, interceptors: List<Interceptor>?) = network
        .post(url, FloatingNudgeResponse::class.java)
        .setParams(params)
        .setInterceptors(interceptors)
        .observe()
        .firstOrError()
        .flatMap {
            // A non-success code produces LoadFloatingNudgeException with the message "message:
            // code". There is no onErrorResumeNext here, so network errors and an empty stream
            // reach callers unchanged.
            when {
                "RET0000".equals(it.getrCode()) -> Single.just(it.rdata)
                else -> Single.error(LoadFloatingNudgeException("${it.getrMessage()}: ${it.getrCode()}"))
            }
        }
}
