/*
 * Delegates validation to NetworkUtilProvider's domain check, so a URL counts as valid only when
 * that check accepts it.
 */
package com.telvilia.mobile.common.network.url

import com.telvilia.mobile.common.network.NetworkUtilProvider
import com.telvilia.mobile.network.core.UrlValidator

class ApiUrlValidator(
    private val networkUtilProvider: NetworkUtilProvider
) : UrlValidator {

    override fun isValid(url: String?): Boolean {
        return networkUtilProvider.isCoupangDomain(url)
    }
}
