/*
 * Contract for appending query parameters to a nullable link; the no-op object ignores its inputs
 * and returns an empty string.
 */
package com.telvilia.mobile.platform.member.init.configuration

interface ILinkParser {
    fun appendQueryParameters(link: String?, params: Map<String, String>): String?

    object NoOpImpl : ILinkParser {
        override fun appendQueryParameters(link: String?, params: Map<String, String>) = ""
    }
}
