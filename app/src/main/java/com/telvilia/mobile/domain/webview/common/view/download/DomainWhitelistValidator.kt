package com.telvilia.mobile.domain.webview.common.view.download

import android.net.Uri
import com.telvilia.mobile.foundation.util.L

/**
 * Answers whether a download URL may be used, by requiring HTTPS and an exact host match against a
 * fixed set of origins.
 */
class DomainWhitelistValidator {

    companion object {
        // Allowed origins (Protocol + Domain + Port)
        private val allowedOrigins = setOf(
            "https://partners.web.example",
            "https://affiliate-web-stage.web.example",

            "https://affiliate-admin.admin.example",
            "https://affiliate-admin-stage.admin.example"
        )
    }

    /**
     * Checks whether the provided URL is allowed for downloading.
     * It validates:
     * 1. HTTPS protocol
     * 2. Exact origin match against the allowed origins
     */
    fun isUrlAllowed(url: String): Boolean {
        // Any exception while parsing or checking is logged and treated as a rejection, so callers
        // only ever get true or false.
        return try {
            val uri = Uri.parse(url)

            // 1. Check Protocol (Must be HTTPS)
            val scheme = uri.scheme?.lowercase()
            if (scheme != "https") {
                L.k("DomainWhitelistValidator", "URL rejected (not HTTPS): $url, scheme=$scheme")
                return false
            }

            // 2. Check Host exact match
            val host = uri.host ?: return false
            // A URL with no host was already rejected above, without logging. Path, query and
            // fragment take no part in the match.
            val origin = "https://$host"

            // Exact match with allowed origins only
            if (allowedOrigins.contains(origin)) {
                L.b("DomainWhitelistValidator", "URL allowed (exact match): $url")
                true
            } else {
                L.k("DomainWhitelistValidator", "URL rejected (not in whitelist): $url")
                false
            }

        } catch (e: Exception) {
            L.d("DomainWhitelistValidator", "Error validating URL: $url", e)
            false
        }
    }
}
