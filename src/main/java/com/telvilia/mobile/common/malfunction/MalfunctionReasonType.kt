/*
 * Lists malfunction categories and turns each into a reason whose text is the constant name,
 * optionally followed by a colon and an extra value.
 */
package com.telvilia.mobile.common.malfunction

enum class MalfunctionReasonType {
    Timeout,
    ConnectionError,
    ParseError,
    HttpStatusError,
    ResponseBodyNull,
    InternalServerError,
    Native,
    WebView,
    PayResultFail,
    Unknown;

    class MalfunctionReason(
        private val name: String,
        private val extra: String? = null
    ) {
        override fun toString(): String {
            // A null extra gives just the name, such as Timeout; otherwise the text is name and
            // extra, such as HttpStatusError:500.
            return extra?.let { "$name:$it" } ?: name
        }
    }

    fun toReason(): MalfunctionReason {
        return MalfunctionReason(this.name)
    }

    fun toReasonWithExtra(extra: String?): MalfunctionReason {
        return MalfunctionReason(this.name, extra)
    }
}
