/*
 * Request for a migration challenge that sends the legacy refresh token; only clientInfo may be
 * null.
 */
package com.telvilia.mobile.platform.member.easyloginv2.data

import com.telvilia.mobile.foundation.dto.VO

data class EasyLoginMigrationGetChallengeRequest(
    val channel: String,
    val legacyEasyRefreshToken: String,
    val clientInfo: String?,
    val entityLocator: String
) : VO
