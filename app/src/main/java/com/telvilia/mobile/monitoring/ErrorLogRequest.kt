/*
 * Volley POST request that sends a prebuilt JSON string as the body, adds fixed Referer and
 * User-Agent headers and discards the response.
 */
package com.telvilia.mobile.monitoring

import com.android.volley.Request
import com.android.volley.toolbox.StringRequest

internal class ErrorLogRequest(url: String, private val body: String?) : StringRequest(
    Request.Method.POST, url, null, null
) {

    /**
     * A null body sends the POST with no content; otherwise the string is encoded as UTF-8,
     * matching the declared charset.
     */
    override fun getBody(): ByteArray? {
        return if (null == body) {
            null
        } else body.toByteArray()
    }

    override fun getBodyContentType(): String {
        return PROTOCOL_CONTENT_TYPE
    }

    override fun getHeaders(): Map<String, String> {
        val map = HashMap<String, String>(2)
        map[HEADER_REFERER] = DEFAULT_DOMAIN
        map[HEADER_USER_AGENT] = System.getProperty("http.agent")
        return map
    }

    /**
     * No listener is passed to the constructor, so the response text is ignored.
     */
    override fun deliverResponse(response: String) {
        // Do nothing
    }

    companion object {
        const val PROTOCOL_CONTENT_TYPE = "application/json; charset=utf-8"
        const val HEADER_REFERER = "Referer"
        const val HEADER_USER_AGENT = "User-Agent"
        const val DEFAULT_DOMAIN = "https://www.shop.example/"
    }
}
