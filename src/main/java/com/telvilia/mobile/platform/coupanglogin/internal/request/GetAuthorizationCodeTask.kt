/*
 * Fetches an authorization code by posting a JSON body built from a credential, and passes the
 * outcome to a CoupangLoginCallback. execute wraps the blocking request in an RxJava Single that
 * runs on the IO scheduler and is observed on the Android main thread, so handleResult,
 * handleFailure and the callback all run on the main thread. Network and JSON errors go to
 * handleFailure. A decoded response that is not successful goes through handleResult to onError as
 * a GetAuthorizationCodeFailException.
 */
package com.telvilia.mobile.platform.coupanglogin.internal.request

import android.net.Uri
import com.telvilia.mobile.platform.coupanglogin.CoupangLoginCallback
import com.telvilia.mobile.platform.coupanglogin.Credential
import com.telvilia.mobile.platform.coupanglogin.TrackingLog
import com.telvilia.mobile.platform.coupanglogin.internal.Logger
import com.telvilia.mobile.platform.coupanglogin.internal.TimedLogger
import com.telvilia.mobile.platform.coupanglogin.internal.Utils
import com.telvilia.mobile.platform.coupanglogin.internal.dto.GetAuthorizationCodeResponse
import com.telvilia.mobile.platform.coupanglogin.internal.dto.isSuccess
import com.google.gson.Gson
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.InputStream
import java.net.HttpURLConnection
import net.openid.appauth.connectivity.ConnectionBuilder
import org.json.JSONObject

class GetAuthorizationCodeTask(
    private val request: Credential,
    private val getAuthorizationCodeUrl: String,
    private val connectionBuilder: ConnectionBuilder,
    private val callback: CoupangLoginCallback
) {

    /**
     * Subscription handle that execute stores.
     */
    private var disposable: Disposable? = null
    private val timedLogger = TimedLogger()

    fun execute() {
        // The timer starts on the caller's thread before the request is scheduled; every success
        // and failure path below ends it with logElapsed.
        timedLogger.start("GetAuthorizationCodeTask.execute")
        disposable = Single.fromCallable {
            fetchAuthorizationCode()
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { handleResult(it) },
                { handleFailure(it) }
            )
    }

    /**
     * Runs on the IO scheduler. Any exception thrown here, such as an IOException for an HTTP
     * error status or a JSONException for a body that is not an object, becomes the Single's error
     * and reaches handleFailure.
     */
    private fun fetchAuthorizationCode(): JSONObject {
        val connection: HttpURLConnection =
            connectionBuilder.openConnection(Uri.parse(getAuthorizationCodeUrl))
        connection.requestMethod = "POST"
        connection.setRequestProperty("Content-Type", "application/json")
        connection.doOutput = true

        connection.outputStream.use { os ->
            val requestBody =
                AuthorizationRequestBodyBuilderFactory().buildRequestBody2(request)
            // The credential map from the factory is serialized with Gson and sent as UTF-8 bytes.
            val input: ByteArray = Gson().toJson(requestBody).toByteArray(Charsets.UTF_8)
            os.write(input, 0, input.size)
        }

        val stream: InputStream = connection.inputStream
        val response = Utils.readStream(stream)
        connection.disconnect()
        return JSONObject(response)
    }

    private fun handleResult(result: JSONObject) {
        try {
            val response = GetAuthorizationCodeResponse.Builder().parse(result)
            if (response.isSuccess()) {
                // Success needs both isSuccess and a non-null authorization code. The return
                // inside also leaves handleResult, so no error follows. When the code is missing,
                // the elvis branch only logs, and control falls through to the failure path below.
                response.rData?.data?.authorizationCode?.also {
                    timedLogger.logElapsed("GetAuthorizationCodeTask: success")
                    callback.onSuccess(response.rData)
                    return
                } ?: Logger.e(
                    RuntimeException("get authorization code api success but no callback url $response"),
                    TrackingLog.ErrorCategory.GET_AUTHORIZATION_CODE
                )
            }
            // Reached when isSuccess is false or the code is missing; the exception keeps the
            // parsed response.
            val exception = GetAuthorizationCodeFailException(response)
            Logger.e(exception, TrackingLog.ErrorCategory.GET_AUTHORIZATION_CODE)
            timedLogger.logElapsed("GetAuthorizationCodeTask: fail")
            callback.onError(exception)
        } catch (e: Exception) {
            Logger.e(e, TrackingLog.ErrorCategory.GET_AUTHORIZATION_CODE)
            timedLogger.logElapsed("GetAuthorizationCodeTask: fail")
            callback.onError(e)
        }
    }

    private fun handleFailure(throwable: Throwable) {
        // A Throwable that is not an Exception is wrapped with the original as its cause, so
        // onError always gets an Exception.
        val exception = if (throwable is Exception) throwable else Exception(throwable.message, throwable)
        Logger.e(exception, TrackingLog.ErrorCategory.GET_AUTHORIZATION_CODE)
        timedLogger.logElapsed("GetAuthorizationCodeTask: fail")
        callback.onError(exception)
    }
}
