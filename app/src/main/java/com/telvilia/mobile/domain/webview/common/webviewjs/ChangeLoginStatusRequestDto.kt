package com.telvilia.mobile.domain.webview.common.webviewjs

import com.telvilia.mobile.domain.webview.common.MemberInterface
import com.telvilia.mobile.foundation.dto.DTO

/**
 * enable is a nullable Boolean, so an absent value differs from false.
 */
internal data class ChangeLoginStatusRequestDto(
    val enable: Boolean?,
    val sourceType: String?
) : DTO {
    /** An absent enable asks to turn the setting off. */
    fun toChangeStatusRequest(): MemberInterface.ChangeStatusRequest =
        MemberInterface.ChangeStatusRequest(enable ?: false, sourceType)
}
