/*
 * Sends an acknowledgement POST carrying the serialized AckRequest and reports the outcome to the
 * login callback on the main thread. `doInBackground` performs the network call on a worker
 * thread. It stores any I/O or JSON failure in `exception` instead of throwing. `onPostExecute`
 * then chooses among three outcomes. A stored failure or missing body goes to onError. A body
 * whose rCode is not "RET0000" becomes a RuntimeException naming rCode and rMessage. Only
 * "RET0000" reaches onSuccess. Cancellation goes to onCancel with an AuthCanceled reason. The
 * TimedLogger is started in the background step and later reports elapsed time from the callbacks,
 * so one task instance covers a single run.
 */
package com.telvilia.mobile.platform.coupanglogin.internal.request

import android.net.Uri
import android.os.AsyncTask
import com.telvilia.mobile.platform.coupanglogin.CancelReason
import com.telvilia.mobile.platform.coupanglogin.CoupangLoginCallback
import com.telvilia.mobile.platform.coupanglogin.TrackingLog
import com.telvilia.mobile.platform.coupanglogin.internal.Credential
import com.telvilia.mobile.platform.coupanglogin.internal.JsonUtils
import com.telvilia.mobile.platform.coupanglogin.internal.Logger
import com.telvilia.mobile.platform.coupanglogin.internal.TimedLogger
import com.telvilia.mobile.platform.coupanglogin.internal.Utils
import com.telvilia.mobile.platform.coupanglogin.internal.dto.AckRequest
import net.openid.appauth.connectivity.ConnectionBuilder
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.io.InputStream

internal class AckRequestTask(
    private val ackUrl: String,
    private val request: AckRequest,
    private val connectionBuilder: ConnectionBuilder,
    private val callback: CoupangLoginCallback

) : AsyncTask<Void, Void, JSONObject>() {
    /**
     * Written on the worker thread and read in onPostExecute. A non-null value always wins over
     * any result.
     */
    private var exception: Exception? = null
    private val logger = TimedLogger()

    override fun doInBackground(vararg params: Void): JSONObject? {
        try {
            // The access token is logged only in masked form.
            logger.start("AckRequestTask.doInBackground", mapOf("oldAccessToken" to Credential.wrap(request.accessToken).mask()))
            val connection = connectionBuilder.openConnection(Uri.parse(ackUrl))
            connection.setRequestMethod("POST")
            connection.setRequestProperty("Content-Type", "application/json")
            // Output must be enabled before `getOutputStream` is requested below.
            connection.setDoOutput(true)
            // The request body stream is closed before the response is read
            connection.getOutputStream().use { os ->
                val input = request.jsonSerializeString().toByteArray(Charsets.UTF_8)
                os.write(input, 0, input.size)
            }
            // Reading the input stream makes the connection deliver the response. Any IOException
            // here goes to the catch below.
            val inputStreamReader: InputStream = connection.getInputStream()
            val response = Utils.readStream(inputStreamReader)
            // Disconnect runs only on the success path. When an exception is caught, the
            // connection is left as is.
            connection.disconnect()
            return JSONObject(response)
        } catch (ex: IOException) {
            exception = ex
        } catch (e: JSONException) {
            exception = e
        }
        // Only reached after one of the two caught exception types, so a null result normally
        // comes with `exception` set.
        return null
    }

    override fun onPostExecute(result: JSONObject?) {
        val ex = exception
        if (ex != null || result == null) {
            // Covers a null result with no stored exception, so onError always gets a non-null
            // exception.
            val finalException = ex ?: IllegalStateException("null exception")
            Logger.logError(finalException, TrackingLog.ErrorCategory.ACK)
            callback.onError(finalException)
        } else {
            val rCode = JsonUtils.readString(result, "rCode")
            // Only the exact code "RET0000" counts as success. Any other value, including an
            // absent one, takes the error branch.
            if (rCode != "RET0000") {
                val rMessage = JsonUtils.readString(result, "rMessage")
                val finalException = RuntimeException("rCode=$rCode rMessage=$rMessage")
                Logger.logError(finalException, TrackingLog.ErrorCategory.ACK)
                callback.onError(finalException)
            } else {
                logger.logElapsed("AckRequestTask: success", mapOf("oldAccessToken" to Credential.wrap(request.accessToken).mask()))
                callback.onSuccess(Unit)
            }
        }
    }

    /**
     * Runs instead of onPostExecute when the task is cancelled, so no success or error callback
     * follows.
     */
    override fun onCancelled() {
        logger.logElapsed("AckRequestTask: cancel")
        callback.onCancel(result = CancelReason.AuthCanceled("AckRequestTask: cancel"))
    }
}
