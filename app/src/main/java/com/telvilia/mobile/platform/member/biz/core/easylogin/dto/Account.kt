/*
 * Immutable record of a stored login account: identity fields, tokens, login metadata, market set
 * and biometric key data. It acts as a VO, an EasyLoginAccountItem and an Editable, and answers
 * isDeletable straight from the deletable flag. Defaults allow building an account from partial
 * data. The markets default is an empty set, which the AccountKt helpers treat as matching every
 * market.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.dto

import com.telvilia.mobile.foundation.dto.VO
import com.telvilia.mobile.platform.member.biometric.domain.model.KeyInformation
import com.telvilia.mobile.platform.member.dto.AccountType
import com.telvilia.mobile.platform.member.dto.LoginApproach

data class Account(
    val userName: String? = null,
    val email: String? = null,
    val phoneNumber: String? = null,
    val refreshToken: String = "",
    val memberSrl: String = "",
    val accessTokenSecret: String? = null,
    val accountType: AccountType = AccountType.PERSONAL,
    val loginApproach: LoginApproach? = null,
    val isAutoLoginTarget: Boolean = false,
    val recentLoginTimeStamp: Long = -1L,
    val consecutiveAttemptCount: Long = 0L,
    val deletable: Boolean = false,
    val markets: Set<String> = hashSetOf(),
    val keyInformation: KeyInformation? = null,
    val signCount: Int = 0,
    val verificationFailed: Boolean = false,
) : VO, EasyLoginAccountItem, Editable {
    override fun isDeletable(): Boolean = deletable
}
