/*
 * Holds the nullable memberSrl, redirectUrl and source, and toAccountDeletionParams copies them
 * unchanged, in that order, into MemberInterface.AccountDeletionParams without checks.
 */
package com.telvilia.mobile.domain.webview.common.webviewjs

import com.telvilia.mobile.domain.webview.common.MemberInterface
import com.telvilia.mobile.foundation.dto.DTO

internal data class AccountDeletionParams(
    val memberSrl: String?,
    val redirectUrl: String?,
    val source: String?
): DTO {
    fun toAccountDeletionParams(): MemberInterface.AccountDeletionParams =
        MemberInterface.AccountDeletionParams(memberSrl, redirectUrl, source)
}
