/*
 * Posts a token-generation request as JSON on an AsyncTask worker thread and reports the result to
 * a CoupangLoginCallback on the main thread. doInBackground does the network call and parses the
 * reply into a JSONObject, storing any IO or JSON failure in lastException. onPostExecute turns
 * that state, or the decoded GenerateTokenResponse, into either onError or onSuccess. A cancelled
 * task reports onCancel instead.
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
import com.telvilia.mobile.platform.coupanglogin.internal.dto.GenerateTokenRequest
import com.telvilia.mobile.platform.coupanglogin.internal.dto.GenerateTokenResponse
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import net.openid.appauth.connectivity.ConnectionBuilder
import org.json.JSONException
import org.json.JSONObject

internal class GenerateTokenRequestTask(
    private val generateTokenUrl: String,
    private val request: GenerateTokenRequest,
    private val connectionBuilder: ConnectionBuilder,
    private val callback: CoupangLoginCallback
) : AsyncTask<Void, Void, JSONObject?>() {

    /**
     * Set on the worker thread in doInBackground and read in onPostExecute, which AsyncTask runs
     * after doInBackground has returned.
     */
    private var lastException: Exception? = null
    private val timedLogger = TimedLogger()

    override fun doInBackground(vararg params: Void): JSONObject? {
        try {
            // Starts the timer that logElapsed reads on the success and cancel paths.
            timedLogger.start("GenerateTokenRequestTask.doInBackground", mapOf("scenario" to request.scenario))

            val connection: HttpURLConnection = connectionBuilder.openConnection(Uri.parse(generateTokenUrl))
            connection.requestMethod = "POST"
            connection.setRequestProperty("Content-Type", "application/json")
            // doOutput has to be true before outputStream is requested, or HttpURLConnection
            // refuses to give out a body stream.
            connection.doOutput = true
            // use closes the stream after the UTF-8 body is written, which ends the request body
            // before the response is read.
            connection.outputStream.use { os ->
                val body = request.jsonSerializeString()
                val input: ByteArray = body.toByteArray(Charsets.UTF_8)
                os.write(input, 0, input.size)
            }

            // For HTTP error statuses HttpURLConnection throws an IOException here, so server
            // errors end in the IOException branch.
            val stream: InputStream = connection.inputStream
            val response = Utils.readStream(stream)
            connection.disconnect()
            // A reply body that is not a JSON object throws JSONException here.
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
        // In doInBackground a null result only comes with lastException set, so the
        // IllegalStateException covers a missing cause.
        if (ex != null || result == null) {
            val e = ex ?: IllegalStateException("null exception")
            Logger.e(e, TrackingLog.ErrorCategory.GENERATE_TOKEN)
            callback.onError(e)
            return
        }

        val response = GenerateTokenResponse.Builder().parse(result)
        val rData = response.rData
        // "RET0000" is the server's success code
        if (response.rCode != "RET0000" || rData == null) {
            // A reply with rCode RET0000 but null rData still fails; its message then reads
            // rCode=RET0000, the server's rMessage, and rData=null.
            val e: Exception = RuntimeException(
                "rCode=${response.rCode} " +
                    "rMessage=${response.rMessage} " +
                    "rData=${response.rData}"
            )
            Logger.e(
                e,
                TrackingLog.ErrorCategory.GENERATE_TOKEN,
                mapOf("scenario" to request.scenario)
            )
            callback.onError(e)
            return
        }

        timedLogger.logElapsed(
            "GenerateTokenRequestTask: success",
            mapOf(
                "scenario" to request.scenario,
                "nonce" to (rData.token.toString().take(4))
            )
        )
        callback.onSuccess(rData)
    }

    /**
     * AsyncTask calls this instead of onPostExecute after a cancel, so a cancelled task never
     * calls onSuccess or onError.
     */
    override fun onCancelled() {
        timedLogger.logElapsed("GenerateTokenRequestTask: cancel", mapOf("scenario" to request.scenario))
        callback.onCancel(CancelReason.AuthCanceled("GenerateTokenRequestTask: cancel"))
    }
}
