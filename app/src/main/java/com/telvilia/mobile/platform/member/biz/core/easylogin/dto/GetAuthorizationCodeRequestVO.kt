/*
 * Request for an authorization code: login method, common parameters, two credential forms and
 * market, each defaulting to null.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.dto

import com.telvilia.mobile.foundation.dto.VO

data class GetAuthorizationCodeRequestVO(
    val loginMethod: String? = null,
    val commonParams: CommonParams? = null,
    val easyLoginCredentials: EasyLoginCredentials? = null,
    val easyLoginV2Credential: EasyLoginV2Credential? = null,
    val market: String? = null,
) : VO
