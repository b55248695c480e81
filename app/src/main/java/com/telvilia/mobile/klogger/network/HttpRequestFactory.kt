/*
 * Turns a list of session events into a Request. The URL is built from the protocol, host and
 * source name in the settings, and the body comes from the event transformer.
 */
package com.telvilia.mobile.klogger.network

import android.net.Uri

import com.telvilia.mobile.klogger.EventTransformer
import com.telvilia.mobile.klogger.SessionEvent
import com.telvilia.mobile.klogger.SettingData
import com.telvilia.mobile.klogger.TransformerException

internal class HttpRequestFactory(
    private val setting: SettingData,
    private val transformer: EventTransformer
) : RequestFactory {

    companion object {
        private fun buildUrl(scheme: String, authority: String, path: String, bulk: Boolean): String {
            val builder = Uri.Builder().scheme(scheme).authority(authority)

            builder.appendPath("weblog").appendPath(if (bulk) "bulksubmit" else "submit").appendPath(path)

            return builder.build().toString()
        }
    }

    fun createRequest(events: List<SessionEvent>): Request? {
        // The bulk path is used only for more than one event: 1 event gives
        // weblog/submit/<sourceName>, and 3 events give weblog/bulksubmit/<sourceName>.
        val url = buildUrl(setting.protocol, setting.url, setting.sourceName, events.size > 1)

        val body = try {
            transformer.transform(events)
        } catch (t: TransformerException) {
            // A failed transform yields null, which the sender treats as nothing to send.
            return null
        }
        return HttpRequest(url, body)
    }
}
