package com.telvilia.mobile.domain.home.presentation.view.util

import com.telvilia.mobile.domain.home.common.data.repository.HomeAutoEasyLoginRepository.AutoEasyLoginState.Failed

/**
 * Each code has a named string alias in the checks below, and either form matches.
 */
const val EASY_LOGIN_TOKEN_NOT_EXIST_CODE = "RET0504" // 보유하고 있는 리프레시 토큰을 찾을 수 없습니다.
const val EASY_LOGIN_INVALID_REFRESH_TOKEN_CODE = "RET0501" // 리프레시 토큰이 유효하지 않습니다.
const val EASY_LOGIN_WITHDRAWN_CODE = "RET0502" // 탈퇴한 계정입니다.
const val EASY_LOGIN_LOCKED_CODE = "RET0508" // 사용이 정지된 계정입니다.
const val EASY_LOGIN_BLOCKED_CODE = "RET0509" // 차단된 계정입니다.
const val EASY_LOGIN_TOKEN_EXPIRED_CODE = "RET0505" // 리프레시 토큰이 만료되었습니다.
const val EASY_LOGIN_TOKEN_MISMATCH_CODE = "RET0506" // 리프레시 토큰이 일치하지 않습니다.

/**
 * 자동 간편로그인 실패 시 errorCode 처리 관련 util function
 * (Failed 대상이어야 함)
 */
internal fun Failed.isAccountWithdrawn(): Boolean =
    setOf(EASY_LOGIN_WITHDRAWN_CODE, "SIMPLE_LOGIN_ACCOUNT_WITHDRAWN")
        .contains(errorMessage.split(":").first())

/**
 * Only the text before the first ':' is compared, so "RET0508:message" matches. A message without
 * ':' is compared whole, and an empty message matches no code.
 */
internal fun Failed.isAccountLocked(): Boolean =
    setOf(EASY_LOGIN_LOCKED_CODE, "EASY_LOGIN_LOCKED_ACCOUNT")
        .contains(errorMessage.split(":").first())

internal fun Failed.isAccountBlocked(): Boolean =
    setOf(EASY_LOGIN_BLOCKED_CODE, "EASY_LOGIN_BLOCK_ACCOUNT")
        .contains(errorMessage.split(":").first())

internal fun Failed.isTokenExpired(): Boolean =
    setOf(EASY_LOGIN_TOKEN_EXPIRED_CODE, "EASY_LOGIN_TOKEN_EXPIRED")
        .contains(errorMessage.split(":").first())

/**
 * isUnrecoverableFailure does not call this check, so these codes never make it return true.
 */
internal fun Failed.isTokenNotExistOrMismatch(): Boolean = setOf(
    EASY_LOGIN_INVALID_REFRESH_TOKEN_CODE,
    EASY_LOGIN_TOKEN_NOT_EXIST_CODE,
    EASY_LOGIN_TOKEN_MISMATCH_CODE,
    "NOT_EXIST_REFRESH_TOKEN",
    "EASY_LOGIN_TOKEN_NOT_EXIST",
    "EASY_LOGIN_TOKEN_MISMATCH",
).contains(errorMessage.split(":").first())

/**
 * 해당 실패 관련 에러코드 복구 불가능한지 여부 확인
 */
internal fun Failed.isUnrecoverableFailure(): Boolean = isAccountLocked() ||
        isAccountBlocked() ||
        isAccountWithdrawn() ||
        isTokenExpired()
