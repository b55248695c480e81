/*
 * DTO with a single nullable callbackName field and no behaviour.
 */
package com.telvilia.mobile.domain.webview.common.webviewjs

import com.telvilia.mobile.foundation.dto.DTO

internal data class AccountStatusRequestDto(
    val callbackName: String?
): DTO
