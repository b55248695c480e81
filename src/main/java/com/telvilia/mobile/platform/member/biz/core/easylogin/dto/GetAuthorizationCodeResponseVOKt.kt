/*
 * Sorts authorization-code responses by outcome. Each NetworkResponse predicate checks two places:
 * the envelope result code rCode, and the body code read by casting rData to
 * GetAuthorizationCodeResponseVO. A predicate is true when either place matches its outcome, while
 * the V2 credential checks read only the body code. resolveCode and resolveMessage take the body's
 * value first and fall back to the envelope's, so callers get one value whichever layer carried
 * it.
 */
@file:JvmName("GetAuthorizationCodeResponseVOKt")

package com.telvilia.mobile.platform.member.biz.core.easylogin.dto

import com.telvilia.mobile.platform.member.network.NetworkResponse

/**
 * Body codes the server may put in GetAuthorizationCodeResponseVO.code; the predicates below
 * compare against them by exact string equality.
 */
internal const val SIMPLE_LOGIN_ACCOUNT_WITHDRAWN: String = "SIMPLE_LOGIN_ACCOUNT_WITHDRAWN"
internal const val SIMPLE_LOGIN_INVALID_ACCOUNT: String = "SIMPLE_LOGIN_INVALID_ACCOUNT"
internal const val EASY_LOGIN_TOKEN_NOT_EXIST: String = "EASY_LOGIN_TOKEN_NOT_EXIST"
internal const val EASY_LOGIN_TOKEN_EXPIRED: String = "EASY_LOGIN_TOKEN_EXPIRED"
internal const val EASY_LOGIN_TOKEN_MISMATCH: String = "EASY_LOGIN_TOKEN_MISMATCH"
internal const val EASY_LOGIN_LOCKED_MEMBER: String = "EASY_LOGIN_LOCKED_MEMBER"
internal const val NOT_EXIST_REFRESH_TOKEN: String = "NOT_EXIST_REFRESH_TOKEN"
internal const val NOT_REGULAR_MEMBER: String = "NOT_REGULAR_MEMBER"
internal const val NOT_ALLOWED_BY_OVERSEA_IP_RESTRICTION: String = "NOT_ALLOWED_BY_OVERSEA_IP_RESTRICTION"
internal const val EASY_LOGIN_V2_CREDENTIAL_INVALID: String = "EASY_LOGIN_V2_CREDENTIAL_INVALID"
internal const val EASY_LOGIN_V2_CREDENTIAL_EXPIRED: String = "EASY_LOGIN_V2_CREDENTIAL_EXPIRED"
internal const val EASY_LOGIN_V2_CREDENTIAL_NOT_FOUND: String = "EASY_LOGIN_V2_CREDENTIAL_NOT_FOUND"
internal const val EASY_LOGIN_V2_SUSPICIOUS: String = "EASY_LOGIN_V2_SUSPICIOUS"
internal const val EASY_LOGIN_V2_KEY_STORE_ISSUE: String = "EASY_LOGIN_V2_KEY_STORE_ISSUE"
internal const val EASY_LOGIN_BLOCK_MEMBER: String = "EASY_LOGIN_BLOCK_MEMBER"
internal const val EASY_LOGIN_BLOCK_ACCOUNT: String = "EASY_LOGIN_BLOCK_ACCOUNT"
internal const val EASY_LOGIN_V2_CHALLENGE_INVALID: String = "EASY_LOGIN_V2_CHALLENGE_INVALID"
internal const val EASY_LOGIN_CREDENTIAL_CLEARED: String = "EASY_LOGIN_CREDENTIAL_CLEARED"
internal const val EASY_LOGIN_LOCKED_ACCOUNT: String = "EASY_LOGIN_LOCKED_ACCOUNT"

/**
 * A null receiver or a null code gives false, so a missing response never counts as success.
 */
internal fun GetAuthorizationCodeResponseVO?.isSuccess(): Boolean =
    this?.code == "SUCCESS"

/**
 * rData must be null or a GetAuthorizationCodeResponseVO, or the cast throws ClassCastException;
 * with null rData only rCode decides. Every predicate below relies on this same cast.
 */
internal fun NetworkResponse<*>.isSuccessResponse(): Boolean =
    rCode == "RET0000" || (rData as GetAuthorizationCodeResponseVO?)?.code == "SUCCESS"

/**
 * Example: a non-matching rCode with body code SIMPLE_LOGIN_INVALID_ACCOUNT is true through the
 * body; rCode "RET0500" with null rData is true through the envelope.
 */
internal fun NetworkResponse<*>.isInvalidAccount(): Boolean =
    rCode == "RET0500" || (rData as GetAuthorizationCodeResponseVO?)?.code == SIMPLE_LOGIN_INVALID_ACCOUNT

internal fun NetworkResponse<*>.isAccountWithdrawn(): Boolean =
    rCode == "RET0502" || (rData as GetAuthorizationCodeResponseVO?)?.code == SIMPLE_LOGIN_ACCOUNT_WITHDRAWN

internal fun NetworkResponse<*>.isTokenNotExist(): Boolean =
    rCode == "RET0504" || (rData as GetAuthorizationCodeResponseVO?)?.code == EASY_LOGIN_TOKEN_NOT_EXIST

internal fun NetworkResponse<*>.isTokenExpired(): Boolean =
    rCode == "RET0505" || (rData as GetAuthorizationCodeResponseVO?)?.code == EASY_LOGIN_TOKEN_EXPIRED

internal fun NetworkResponse<*>.isTokenMismatch(): Boolean =
    rCode == "RET0506" || (rData as GetAuthorizationCodeResponseVO?)?.code == EASY_LOGIN_TOKEN_MISMATCH

internal fun NetworkResponse<*>.isLockedMember(): Boolean =
    rCode == "RET0508" || (rData as GetAuthorizationCodeResponseVO?)?.code == EASY_LOGIN_LOCKED_MEMBER

internal fun NetworkResponse<*>.isRefreshTokenMissing(): Boolean =
    rCode == "RET0501" || (rData as GetAuthorizationCodeResponseVO?)?.code == NOT_EXIST_REFRESH_TOKEN

internal fun NetworkResponse<*>.isNotRegularMember(): Boolean =
    rCode == "RET0507" || (rData as GetAuthorizationCodeResponseVO?)?.code == NOT_REGULAR_MEMBER

internal fun NetworkResponse<*>.isOverseaIpRestricted(): Boolean =
    rCode == "RET0510" || (rData as GetAuthorizationCodeResponseVO?)?.code == NOT_ALLOWED_BY_OVERSEA_IP_RESTRICTION

/**
 * No envelope code maps to this outcome, so a response with null rData is never reported as
 * V2-invalid.
 */
internal fun NetworkResponse<*>.isV2CredentialInvalid(): Boolean =
    (rData as GetAuthorizationCodeResponseVO?)?.code == EASY_LOGIN_V2_CREDENTIAL_INVALID

internal fun NetworkResponse<*>.isV2CredentialExpired(): Boolean =
    (rData as GetAuthorizationCodeResponseVO?)?.code == EASY_LOGIN_V2_CREDENTIAL_EXPIRED

internal fun NetworkResponse<*>.isV2CredentialNotFound(): Boolean =
    (rData as GetAuthorizationCodeResponseVO?)?.code == EASY_LOGIN_V2_CREDENTIAL_NOT_FOUND

internal fun NetworkResponse<*>.isV2Suspicious(): Boolean =
    (rData as GetAuthorizationCodeResponseVO?)?.code == EASY_LOGIN_V2_SUSPICIOUS

/**
 * Takes a raw code, such as the one from resolveCode, rather than a response. Only these three
 * codes count, so EASY_LOGIN_V2_CREDENTIAL_EXPIRED and EASY_LOGIN_V2_CREDENTIAL_NOT_FOUND return
 * false.
 */
internal fun isEasyLoginV2Failure(code: String?): Boolean =
    code == EASY_LOGIN_V2_CREDENTIAL_INVALID ||
    code == EASY_LOGIN_V2_SUSPICIOUS ||
    code == EASY_LOGIN_V2_KEY_STORE_ISSUE

internal fun NetworkResponse<*>.isBlockMember(): Boolean =
    rCode == "RET0509" ||
        (rData as GetAuthorizationCodeResponseVO?)?.code == EASY_LOGIN_BLOCK_MEMBER

/**
 * The body code wins when present. For example, a null body code with rCode "RET0505" yields
 * "RET0505", so the result may come from either vocabulary and is null only when both are null.
 */
internal fun NetworkResponse<*>.resolveCode(): String? =
    (rData as GetAuthorizationCodeResponseVO?)?.code ?: rCode

/**
 * Uses the same order as resolveCode: the body message first, otherwise the envelope's rMessage.
 */
internal fun NetworkResponse<*>.resolveMessage(): String? =
    (rData as GetAuthorizationCodeResponseVO?)?.message ?: rMessage
