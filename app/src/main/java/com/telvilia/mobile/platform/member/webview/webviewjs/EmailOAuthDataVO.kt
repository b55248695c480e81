/*
 * Holds one callback name, empty by default.
 */
package com.telvilia.mobile.platform.member.webview.webviewjs

import com.telvilia.mobile.foundation.dto.VO

data class EmailOAuthDataVO(
    val callbackName: String = ""
) : VO
