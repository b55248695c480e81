/*
 * Holds the provider type, the success and error callback names, and an optional nudge flag.
 */
package com.telvilia.mobile.platform.member.webview.webviewjs

import com.telvilia.mobile.foundation.dto.VO

data class OAuthDataVO(
    val oauthProviderType: String = "",

    val successCallbackName: String = "",

    val errorCallbackName: String = "",

    val isFromLineOaNudge: Boolean? = null
) : VO
