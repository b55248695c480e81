/*
 * Posts a login-session request as JSON on an AsyncTask worker thread and delivers the decoded
 * LoginSessionResponse data to a CoupangLoginCallback. doInBackground stores IO and JSON failures
 * in lastException and returns null. onPostExecute runs on the main thread and checks that state
 * first. It then needs rCode RET0000 with non-null rData before calling onSuccess, and otherwise
 * calls onError.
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
import com.telvilia.mobile.platform.coupanglogin.internal.dto.LoginSessionRequest
import com.telvilia.mobile.platform.coupanglogin.internal.dto.LoginSessionResponse
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import net.openid.appauth.connectivity.ConnectionBuilder
import org.json.JSONException
import org.json.JSONObject

internal class LoginSessionRequestTask(
    private val loginSessionUrl: String,
    private val request: LoginSessionRequest,
    private val connectionBuilder: ConnectionBuilder,
    private val callback: CoupangLoginCallback
) : AsyncTask<Void, Void, JSONObject?>() {

    /**
     * Set only in the catch blocks of doInBackground; a non-null value makes onPostExecute report
     * an error whatever the result is.
     */
    private var lastException: Exception? = null
    private val timedLogger = TimedLogger()

    override fun doInBackground(vararg params: Void): JSONObject? {
        try {
            // Timer read by logElapsed on the success and cancel paths; the error paths log no
            // elapsed time.
            timedLogger.start("LoginSessionRequestTask.doInBackground")
            val connection: HttpURLConnection = connectionBuilder.openConnection(Uri.parse(loginSessionUrl))
            connection.requestMethod = "POST"
            connection.setRequestProperty("Content-Type", "application/json")
            connection.doOutput = true
            connection.outputStream.use { os ->
                val input: ByteArray = request.jsonSerializeString().toByteArray(Charsets.UTF_8)
                os.write(input, 0, input.size)
            }

            // An HTTP error status makes inputStream throw IOException, which is stored in
            // lastException.
            val stream: InputStream = connection.inputStream
            val response = Utils.readStream(stream)
            connection.disconnect()
            return JSONObject(response)
        } catch (ex: IOException) {
            lastException = ex
            return null
        } catch (ex: JSONException) {
            lastException = ex
            return null
        }
    }

    override fun onPostExecute(result: JSONObject?) {
        val ex = lastException
        // A null result without a stored exception does not arise from doInBackground; the
        // IllegalStateException covers it anyway.
        if (ex != null || result == null) {
            val e = ex ?: IllegalStateException("null exception")
            Logger.e(e, TrackingLog.ErrorCategory.LOGIN_SESSION)
            callback.onError(e)
        } else {
            val response: LoginSessionResponse = LoginSessionResponse.Builder().parse(result)
            val rData = response.rData
            // "RET0000" is the server's success code
            if (response.rCode == "RET0000" && rData != null) {
                timedLogger.logElapsed("LoginSessionRequestTask: success")
                callback.onSuccess(rData)
            } else {
                // A reply with rCode RET0000 but null rData still lands here, giving a message
                // that ends in rData=null.
                val e: Exception = RuntimeException(
                    "rCode=" + response.rCode + " " +
                        "rMessage=" + response.rMessage + " " +
                        "rData=" + response.rData
                )
                Logger.e(e, TrackingLog.ErrorCategory.LOGIN_SESSION)
                callback.onError(e)
            }
        }
    }

    /**
     * Runs in place of onPostExecute once the task is cancelled, so neither onSuccess nor onError
     * is called.
     */
    override fun onCancelled() {
        timedLogger.logElapsed("LoginSessionRequestTask: cancel")
        callback.onCancel(CancelReason.AuthCanceled("LoginSessionRequestTask: cancel"))
    }
}
