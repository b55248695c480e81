/*
 * Carries an easy-login token and member identifier with OAuth-style authorization parameters,
 * such as scope, state, nonce and a code challenge, as a single VO.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.dto

import com.telvilia.mobile.foundation.dto.VO

/**
 * Every field is nullable and defaults to null except platform, which defaults to "ANDROID_APP",
 * so an instance built with no arguments carries only that value.
 */
data class EasyLoginCredentials (
        val memberSrl: String? = null,
        val easyLoginToken: String? = null,
        val service: String? = null,
        val audience: String? = null,
        val scope: String? = null,
        val redirectUri: String? = null,
        val state: String? = null,
        val nonce: String? = null,
        val clientId: String? = null,
        val codeChallengeMethod: String? = null,
        val codeChallenge: String? = null,
        val platform: String? = "ANDROID_APP",
        val clientInfo: String? = null,
        val easyLoginSource: String? = null

) : VO
