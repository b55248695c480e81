/*
 * An immutable value object for a login result. It holds the tokens, the session key, the member
 * identifiers, the account type and the approval status, plus the adult and welcome-view flags.
 * Each field defaults to null or false, so any subset can be given.
 */
package com.telvilia.mobile.domain.member.login.dto

import com.telvilia.mobile.common.dto.member.AccountType
import com.telvilia.mobile.common.dto.member.ApprovalStatus
import com.telvilia.mobile.foundation.dto.VO

/**
 * Kotlin's default deprecation level only warns, so existing uses still compile.
 */
@Deprecated(message = "do not use it,legacy domain-member")
data class LoginVO(
        val id: String? = null,
        val accessToken: String? = null,
        val accessTokenSecret: String? = null,
        val sessionKey: String? = null,
        val updateToken: String? = null,
        val name: String? = null,
        val memberSrl: String? = null,
        val isAdultFlag: Boolean = false,
        val url: String? = null,
        val accountType: AccountType? = null,
        val approvalStatus: ApprovalStatus? = null,
        val isShowWelcomeView: Boolean = false
) : VO
