/*
 * Body of a consent check: market, locale and a terms category that defaults to GLOBAL_LOGIN.
 */
package com.telvilia.mobile.platform.member.consent.data

import com.telvilia.mobile.foundation.dto.VO

data class CheckConsentRequest(
        val market: String = "",
        val locale: String = "",
        val termsCategory: String? = "GLOBAL_LOGIN"
) : VO
