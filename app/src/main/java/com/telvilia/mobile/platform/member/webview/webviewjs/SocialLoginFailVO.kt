/*
 * Carries a failed social login's provider type, title and description, each defaulting to empty.
 */
package com.telvilia.mobile.platform.member.webview.webviewjs

import com.telvilia.mobile.foundation.dto.VO

data class SocialLoginFailVO(
    val oauthProviderType: String = "",
    val title: String = "",
    val description: String = ""
) : VO
