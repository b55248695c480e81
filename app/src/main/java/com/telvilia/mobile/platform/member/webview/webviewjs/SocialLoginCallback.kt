/*
 * Holds a pair of success and error callback names, both empty by default.
 */
package com.telvilia.mobile.platform.member.webview.webviewjs

import com.telvilia.mobile.foundation.dto.VO

data class SocialLoginCallback(
    val successCallbackName: String = "",

    val errorCallbackName: String = ""
) : VO
