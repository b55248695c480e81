/*
 * Reports whether a URL carries useSharedFilterData set to true, reading the query parameter
 * through the link parser.
 */
package com.telvilia.mobile.common.domain.findingvechicle

import com.telvilia.mobile.common.network.url.LinkParser

class HasSharedFilterDataUseCaseImpl (
    private val linkParser: LinkParser
): HasSharedFilterDataUseCase {

    private var url: String? = null

    override fun invoke(): Boolean {
        return invoke(url)
    }

    override fun invoke(url: String?): Boolean {
        val isUsingSharedFilterDataParameter = linkParser.getQueryParameter(url, "useSharedFilterData")
        // toBoolean is true only for "true" in any letter case; any other value or a missing
        // parameter gives false.
        return isUsingSharedFilterDataParameter?.toBoolean() ?: false
    }

    companion object
}
