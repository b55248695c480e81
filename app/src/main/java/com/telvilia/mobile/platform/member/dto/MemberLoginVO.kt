/*
 * Holds a member's login result as a Java-serializable data class that also implements VO. Most
 * properties are nullable or default to empty or false, so any subset can be given. A few flags
 * stay mutable after construction.
 */
package com.telvilia.mobile.platform.member.dto

import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

data class MemberLoginVO(
    val id: String? = null,
    val memberSrl: String = "",
    val name: String? = null,
    val adultFlag: Boolean = false,
    val authorizationToken: String? = null,
    val oauth2refreshToken: String? = null,
    val nonce: String = "",
    val refreshToken: String? = null,
    val accessToken: String? = null,
    val accessTokenSecret: String? = null,
    val suggestionDealList: List<String>? = null,
    val sessionKey: String? = null,
    val updateToken: String? = null,
    val accountType: AccountType? = null,
    val url: String? = null,
    val isShowWelcomeView: Boolean = false,
    val approvalStatus: ApprovalStatus? = null,
    val phoneNumber: String? = null,
    val reactivateToken: String? = null,
    val isAutoLogin: Boolean? = null,
    val agreeMarketing: Boolean = false,
    val agreeCollect: String? = null,
    val fraud: Boolean = false,
    val language: String? = null,
    val oauthInfo: OauthInfo = OauthInfo.getEmpty(),
    val enableEasyLogin: Boolean? = null,

    val welcomeScheme: String? = null,

    var internationalUser: Boolean? = null,
    ) : VO, Serializable {
    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore it, and a copy() starts
     * again at false.
     */
    var isAutoEasyLogin = false

    /**
     * Like isAutoEasyLogin, it is outside the generated data-class members, so copy() resets it to
     * null.
     */
    var loginApproach: LoginApproach? = null
}
