/*
 * Runs a logout call as an AsyncTask. doInBackground opens a connection through the injected
 * ConnectionBuilder, POSTs the parameters, and parses the reply as a JSON object. Any exception is
 * stored in the error field rather than thrown. onPostExecute then reads that field and the
 * reply's rCode to call either onSuccess or onError on the callback. If the task is cancelled,
 * onCancelled reports a cancel instead.
 */
package com.telvilia.mobile.platform.coupanglogin.internal.request

import android.net.Uri
import android.os.AsyncTask
import com.telvilia.mobile.platform.coupanglogin.CancelReason
import com.telvilia.mobile.platform.coupanglogin.CoupangLoginCallback
import com.telvilia.mobile.platform.coupanglogin.TrackingLog
import com.telvilia.mobile.platform.coupanglogin.internal.JsonUtils
import com.telvilia.mobile.platform.coupanglogin.internal.Logger
import com.telvilia.mobile.platform.coupanglogin.internal.TimedLogger
import com.telvilia.mobile.platform.coupanglogin.internal.Utils
import com.telvilia.mobile.platform.coupanglogin.internal.request.NetworkConstants.RESPONSE_CODE
import com.telvilia.mobile.platform.coupanglogin.internal.request.NetworkConstants.RESPONSE_MESSAGE
import com.telvilia.mobile.platform.coupanglogin.internal.request.NetworkConstants.SUCCESS
import net.openid.appauth.connectivity.ConnectionBuilder
import org.json.JSONObject

/** Sends a logout request, posting `parameters` as a JSON body when there are any. */
internal class LogoutRequestTask(
    private val logoutUrl: String,
    private val parameters: Map<*, *>,
    private val connectionBuilder: ConnectionBuilder,
    private val callback: CoupangLoginCallback
) : AsyncTask<Void, Void, JSONObject>() {

    private val logger: TimedLogger = TimedLogger()
    /**
     * Written on the worker thread and read later in onPostExecute. When set, it sends the result
     * down the error branch, since result is then null.
     */
    private var error: Exception? = null

    override fun doInBackground(vararg params: Void): JSONObject? {
        return try {
            logger.start("LogoutRequestTask.doInBackground")
            val connection = connectionBuilder.openConnection(Uri.parse(logoutUrl))
            connection.requestMethod = "POST"
            // With an empty map, no body or Content-Type is sent and the request is a bare POST.
            if (parameters.isNotEmpty()) {
                connection.setRequestProperty("Content-Type", "application/json")
                connection.doOutput = true
                // For example, mapOf("reason" to "user") is sent as the bytes of
                // {"reason":"user"}.
                val postData = JSONObject(parameters).toString().toByteArray()
                connection.outputStream.use {
                    it.write(postData, 0, postData.size)
                }
            }
            val responseStream = connection.inputStream
            val responseString = Utils.readStream(responseStream)
            connection.disconnect()
            // A body that is not a JSON object throws JSONException here, which the catch below
            // records.
            JSONObject(responseString)
        } catch (e: Exception) {
            error = e
            null
        }
    }

    override fun onPostExecute(result: JSONObject?) {
        if (error == null && result != null) {
            val responseCode = JsonUtils.getString(result, RESPONSE_CODE)
            // Any rCode other than the success constant is treated as a server-side failure, even
            // though the HTTP call itself completed.
            if (responseCode != SUCCESS) {
                val errorToSend = RuntimeException(
                    "rCode=$responseCode rMessage=${
                        JsonUtils.getString(
                            result, RESPONSE_MESSAGE
                        )
                    }"
                )
                Logger.logError(errorToSend, TrackingLog.ErrorCategory.LOGOUT)
                callback.onError(errorToSend)
                return
            }
            logger.logElapsed("LogoutRequestTask: success")
            // Logout returns no payload, so Unit is passed.
            callback.onSuccess(Unit)
        } else {
            // Gives onError a Throwable even if result is null and nothing was recorded.
            val errorToSend = error ?: IllegalStateException("null exception")
            Logger.logError(errorToSend, TrackingLog.ErrorCategory.LOGOUT)
            callback.onError(errorToSend)
        }
    }

    /**
     * AsyncTask calls this instead of onPostExecute after a cancel, so the callback gets onCancel
     * and no success or error.
     */
    override fun onCancelled() {
        logger.logElapsed("LogoutRequestTask: cancel")
        callback.onCancel(CancelReason.AuthCanceled("LogoutRequestTask: cancel"))
    }
}
