/*
 * Requests a security context with a body-less JSON POST and reports the parsed result to the
 * login callback. `execute` runs `fetchResponse` on the RxJava io scheduler and delivers its
 * outcome on the Android main thread. Connection or JSON failures reach `onFailure`, and a parsed
 * JSON object reaches `handleResult`. `handleResult` calls onSuccess only when the response
 * reports success and carries non-null data. Every other case goes to onError with a message built
 * from the resolved code and message. The TimedLogger started in `execute` reports elapsed time on
 * success.
 */
package com.telvilia.mobile.platform.coupanglogin.internal.request

import android.net.Uri
import com.telvilia.mobile.platform.coupanglogin.CoupangLoginCallback
import com.telvilia.mobile.platform.coupanglogin.internal.TimedLogger
import com.telvilia.mobile.platform.coupanglogin.internal.Utils
import com.telvilia.mobile.platform.coupanglogin.internal.dto.CreateSecurityContextResponse
import com.telvilia.mobile.platform.coupanglogin.internal.dto.isSuccess
import com.telvilia.mobile.platform.coupanglogin.internal.dto.resolveCode
import com.telvilia.mobile.platform.coupanglogin.internal.dto.resolveMessage
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import net.openid.appauth.connectivity.ConnectionBuilder
import org.json.JSONObject

internal class CreateSecurityContextRequestTask(
    private val createSecurityContextUrl: String,
    private val connectionBuilder: ConnectionBuilder,
    private val callback: CoupangLoginCallback
) {
    /**
     * Holds the subscription from the most recent `execute` call. Calling `execute` again replaces
     * it.
     */
    private var disposable: Disposable? = null
    private val logger = TimedLogger()

    fun execute() {
        logger.start("CreateSecurityContextRequestTask.execute")
        // `fromCallable` defers the network call until subscription, so nothing is sent before
        // `execute` runs.
        disposable = Single.fromCallable { fetchResponse() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onResponse, ::onFailure)
    }

    private fun fetchResponse(): JSONObject {
        val connection = connectionBuilder.openConnection(Uri.parse(createSecurityContextUrl))
        // No body is written, so the request carries only the method and content type.
        connection.requestMethod = "POST"
        connection.setRequestProperty("Content-Type", "application/json")
        val response = Utils.readStream(connection.getInputStream())
        connection.disconnect()
        return JSONObject(response)
    }

    private fun onResponse(result: JSONObject) {
        handleResult(result)
    }

    private fun onFailure(error: Throwable) {
        // Non-Exception throwables are wrapped with their message and kept as the cause, because
        // the callback accepts Exception.
        val exception = if (error is Exception) error else Exception(error.message, error)
        callback.onError(exception)
    }

    private fun handleResult(json: JSONObject) {
        val exception: Exception
        try {
            val response = CreateSecurityContextResponse.Builder().parseFromJson(json)
            // Both conditions must hold. A success code with null `rData` or null `rData.data`
            // still takes the error branch.
            if (response.isSuccess() && response.rData?.data != null) {
                logger.logElapsed("CreateSecurityContextRequestTask: success")
                callback.onSuccess(response.rData)
            } else {
                exception = RuntimeException(
                    "create security context failed, rCode=${response.resolveCode()} rMessage=${response.resolveMessage()}"
                )
                callback.onError(exception)
            }
        } catch (e: Exception) {
            callback.onError(e)
        }
    }
}
