/*
 * Exchanges tokens as an AsyncTask. doInBackground POSTs the serialized TokenExchangeRequest as
 * JSON and parses the reply as a JSON object. Only IOException and JSONException are caught and
 * stored in the error field. onPostExecute maps the reply into a TokenExchangeResponse and passes
 * its rData to onSuccess only when rCode is the success code and rData is present. Every other
 * outcome goes to onError, and a cancel goes to onCancel.
 */
package com.telvilia.mobile.platform.coupanglogin.internal.request

import android.net.Uri
import android.os.AsyncTask
import com.telvilia.mobile.platform.coupanglogin.CancelReason
import com.telvilia.mobile.platform.coupanglogin.CoupangLoginCallback
import com.telvilia.mobile.platform.coupanglogin.TrackingLog
import com.telvilia.mobile.platform.coupanglogin.internal.Logger
import com.telvilia.mobile.platform.coupanglogin.internal.TimedLogger
import com.telvilia.mobile.platform.coupanglogin.internal.Utils
import com.telvilia.mobile.platform.coupanglogin.internal.dto.TokenExchangeRequest
import com.telvilia.mobile.platform.coupanglogin.internal.dto.TokenExchangeResponse
import com.telvilia.mobile.platform.coupanglogin.internal.request.NetworkConstants.SUCCESS
import net.openid.appauth.connectivity.ConnectionBuilder
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException

internal class TokenExchangeRequestTask(
    private val tokenExchangeUrl: String,
    private val request: TokenExchangeRequest,
    private val connectionBuilder: ConnectionBuilder,
    private val callback: CoupangLoginCallback
) : AsyncTask<Void, Void, JSONObject>() {

    private val logger: TimedLogger = TimedLogger()
    /**
     * Set only by the two catch blocks. A non-null value makes onPostExecute report it instead of
     * looking at the result.
     */
    private var error: Exception? = null

    override fun doInBackground(vararg params: Void): JSONObject? {
        return try {
            logger.start("TokenExchangeRequestTask.doInBackground")
            val connection = connectionBuilder.openConnection(Uri.parse(tokenExchangeUrl))
            connection.requestMethod = "POST"
            connection.setRequestProperty("Content-Type", "application/json")
            connection.doOutput = true
            // Unlike logout, a body is always sent, so Content-Type and doOutput are set
            // unconditionally.
            val postData = request.jsonSerializeString().toByteArray()
            connection.outputStream.use {
                it.write(postData, 0, postData.size)
            }
            val responseStream = connection.inputStream
            val responseString = Utils.readStream(responseStream)
            connection.disconnect()
            JSONObject(responseString)
        } catch (e: IOException) {
            error = e
            null
        } catch (e: JSONException) {
            error = e
            null
        }
    }

    override fun onPostExecute(result: JSONObject?) {
        if (error == null && result != null) {
            // Parsing goes through the response builder, so the checks below see typed fields
            // instead of raw keys.
            val response = TokenExchangeResponse.Builder().fromJson(result)
            val data = response.rData
            // A success rCode with a null rData still counts as an error, so onSuccess never
            // receives null. The message includes all three fields to show which check failed.
            if (response.rCode != SUCCESS || data == null) {
                val errorToSend = RuntimeException(
                    "rCode=${response.rCode} " +
                        "rMessage=${response.rMessage} " +
                        "rData=${response.rData}"
                )
                Logger.logError(errorToSend, TrackingLog.ErrorCategory.TOKEN_EXCHANGE)
                callback.onError(errorToSend)
                return
            }
            logger.logElapsed("TokenExchangeRequestTask: success")
            callback.onSuccess(data)
        } else {
            // Gives onError a Throwable even if result is null and nothing was recorded.
            val errorToSend = error ?: IllegalStateException("null exception")
            Logger.logError(errorToSend, TrackingLog.ErrorCategory.TOKEN_EXCHANGE)
            callback.onError(errorToSend)
        }
    }

    /**
     * Called instead of onPostExecute after a cancel, so no token data is delivered.
     */
    override fun onCancelled() {
        logger.logElapsed("TokenExchangeRequestTask: cancel")
        callback.onCancel(CancelReason.AuthCanceled("TokenExchangeRequestTask: cancel"))
    }
}
