/*
 * Builds a request signature by joining the HTTP method, the parsed host and path, and eleven
 * header values into one pipe-separated string, then signing it with a generator chosen from a
 * process-wide flag. Subclasses of Abstract supply the keys, URL parsing and error reporting. Any
 * failure goes to onError and yields an empty signature. The flag is read when an Abstract
 * instance is built, so setUseGenerator must run before instances are created.
 */
package com.telvilia.mobile.signature

/**
 * Thin facade for the signature SDK.
 */
interface SignatureSdkFacade {
    class Exception(message: String?, cause: Throwable? = null) : RuntimeException(message, cause)

    data class Params(
        val method: String,
        val url: String,
        val headers: Map<String, String>
    ) {
        companion object {
            private val EMPTY = Params(method = "", url = "", headers = emptyMap())
        }
    }

    data class UrlParsed(
        val host: String,
        val path: String
    )

    fun generateSignature(params: Params): String

    abstract class Abstract : SignatureSdkFacade {
        /**
         * Chosen once per instance, so changing the flag later does not affect instances that
         * already exist.
         */
        private val generator: SignatureGenerator = if (isUseGetr) {
            SignatureGeneratorImpl()
        } else {
            SignatureSdk()
        }

        override fun generateSignature(params: Params): String {
            return try {
                // An unparseable URL returns "" without calling the generator or onError.
                val base = buildSignatureBase(params) ?: return ""
                val result = generator.signData(
                    base,
                    getAccessKey(),
                    getSecretKey(),
                    true,
                    getAlgorithmVersion()
                )
                // Code 0 means success; any other code is thrown with the result's message and
                // ends up in onError below.
                when (result.code) {
                    0 -> result.sign
                    else -> throw Exception(result.message, null)
                }
            } catch (e: Throwable) {
                // Catches every Throwable, including failures from the key getters, so this method
                // never throws.
                onError(e)
                ""
            }
        }

        protected abstract fun getAccessKey(): String
        protected abstract fun getSecretKey(): String
        protected abstract fun onError(error: Throwable)
        protected abstract fun parseUrl(url: String): UrlParsed?

        private fun buildSignatureBase(params: Params): String? {
            val parsedUrl = parseUrl(params.url) ?: return null

            val method = params.method
            val host = parsedUrl.host
            val path = parsedUrl.path
            // Header lookups ignore case, so a header sent as "Authorization" still fills the last
            // field.
            val headerIgnoreCase = params.headers.toCaseInsensitiveMap()

            // Missing or empty values become "-"; for example, an absent authorization header ends
            // the base with "|-".
            fun String?.orDash(): CharSequence = orEmpty().ifEmpty { "-" }

            // The field order is fixed and has fourteen entries, so the base always has thirteen
            // "|" separators, for example "GET|host|/p|-|-|…|-".
            val parts = listOf(
                method,                                 // 0. method
                host,                                   // 1. host
                path,                                   // 2. path
                headerIgnoreCase["coupang-app"],        // 3. coupang-app
                headerIgnoreCase["x-coupang-font-scale"],  // 4. x-coupang-font-scale
                headerIgnoreCase["x-coupang-app-request"], // 5. x-coupang-app-request
                headerIgnoreCase["x-cp-app-req-time"],  // 6. x-cp-app-req-time
                headerIgnoreCase["x-coupang-target-market"], // 7. x-coupang-target-market
                headerIgnoreCase["x-coupang-app-name"], // 8. x-coupang-app-name
                headerIgnoreCase["x-cp-app-id"],        // 9. x-cp-app-id
                headerIgnoreCase["x-cmg-dco"],// 10. x-cmg-dco
                headerIgnoreCase["x-coupang-origin-region"], // 11. x-coupang-origin-region
                headerIgnoreCase["x-coupang-accept-language"], // 12. x-coupang-accept-language
                headerIgnoreCase["authorization"]       // 13. authorization
            )

            // join with "|" and replace nulls/empty with "-"
            return parts.joinToString("|") { it.orDash() }
        }

        /**
         * Reads the companion value on every call, so setAlgorithmVersion also affects instances
         * that already exist.
         */
        protected open fun getAlgorithmVersion(): String = algorithmVersion
    }

    companion object {
        const val X_CP_S: String = "x-cp-s"
        private var isUseGetr: Boolean = false
        private var algorithmVersion: String = "1.0.0"

        @JvmStatic
        fun setUseGenerator(useGenerator: Boolean) {
            isUseGetr = useGenerator
        }

        @JvmStatic
        fun isUseGenerator(): Boolean {
            return isUseGetr
        }

        @JvmStatic
        fun setAlgorithmVersion(version: String) {
            algorithmVersion = version
        }
    }

    object Dummy : SignatureSdkFacade {
        override fun generateSignature(params: Params): String = ""
    }
}
