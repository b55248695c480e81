/*
 * Classifies easy-login failures by the error code in front of the first colon of an error
 * message, so "RET0508:locked" yields "RET0508". Each predicate compares that prefix against a set
 * that holds both a numeric RET code and a named code. Properties without the 2 suffix read
 * AutoEasyLoginMultiAccountsViewModel failures, and those with it read AutoEasyLoginViewModelV2
 * failures. The isAccountActionRequired functions combine the locked, blocked, withdrawn and
 * expired checks.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.view.util

import com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.viewmodels.AutoEasyLoginMultiAccountsViewModel
import com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.viewmodels.AutoEasyLoginViewModelV2

/**
 * Returns false for null. A message with no colon is compared whole, so "RET9999" alone matches
 * and "RET99999" does not.
 */
internal fun isSystemErrorCode(errorMessage: String?): Boolean {
    if (errorMessage == null) {
        return false
    }
    return errorMessage.split(":").first() == SYSTEM_ERROR_CODE
}

/**
 * Either form of the expired code matches, so both "RET0505:..." and "EASY_LOGIN_TOKEN_EXPIRED"
 * give true.
 */
internal val AutoEasyLoginMultiAccountsViewModel.State.Failed.isTokenExpiredFailure: Boolean
    get() = errorMessage.split(":").first() in setOf(
        "RET0505",
        "EASY_LOGIN_TOKEN_EXPIRED",
    )

internal val AutoEasyLoginViewModelV2.State.Failed.isTokenExpiredFailure2: Boolean
    get() = errorMessage.split(":").first() in setOf(
        "RET0505",
        "EASY_LOGIN_TOKEN_EXPIRED",
    )

internal val AutoEasyLoginMultiAccountsViewModel.State.Failed.isLockedAccountFailure: Boolean
    get() = errorMessage.split(":").first() in setOf(
        "RET0508",
        "EASY_LOGIN_LOCKED_ACCOUNT",
    )

internal val AutoEasyLoginViewModelV2.State.Failed.isLockedAccountFailure2: Boolean
    get() = errorMessage.split(":").first() in setOf(
        "RET0508",
        "EASY_LOGIN_LOCKED_ACCOUNT",
    )

internal val AutoEasyLoginMultiAccountsViewModel.State.Failed.isBlockedAccountFailure: Boolean
    get() = errorMessage.split(":").first() in setOf(
        "RET0509",
        "EASY_LOGIN_BLOCK_ACCOUNT",
    )

/**
 * These are the numeric codes as they appear before the colon, and the predicates match them by
 * exact string equality.
 */
const val SYSTEM_ERROR_CODE = "RET9999"
const val EASY_LOGIN_WITHDRAWN_CODE = "RET0502"
const val EASY_LOGIN_INVALID_REFRESH_TOKEN_CODE = "RET0501"
const val EASY_LOGIN_TOKEN_MISMATCH_CODE = "RET0506"
const val EASY_LOGIN_TOKEN_NOT_EXIST_CODE = "RET0504"
const val EASY_LOGIN_TOKEN_EXPIRED_CODE = "RET0505"
const val EASY_LOGIN_LOCKED_CODE = "RET0508"
const val EASY_LOGIN_BLOCKED_CODE = "RET0509"

internal val AutoEasyLoginViewModelV2.State.Failed.isWithdrawnFailure2: Boolean
    get() = errorMessage.split(":").first() in setOf(
        EASY_LOGIN_WITHDRAWN_CODE,
        "SIMPLE_LOGIN_ACCOUNT_WITHDRAWN",
    )

internal val AutoEasyLoginMultiAccountsViewModel.State.Failed.isWithdrawnFailure: Boolean
    get() = errorMessage.split(":").first() in setOf(
        EASY_LOGIN_WITHDRAWN_CODE,
        "SIMPLE_LOGIN_ACCOUNT_WITHDRAWN",
    )

internal val AutoEasyLoginViewModelV2.State.Failed.isBlockedAccountFailure2: Boolean
    get() = errorMessage.split(":").first() in setOf(
        EASY_LOGIN_BLOCKED_CODE,
        "EASY_LOGIN_BLOCK_ACCOUNT",
    )

/**
 * Unlike the properties, this works on a raw nullable message, and it checks the code against a
 * list rather than a set.
 */
internal fun isCredentialFailure(errorMessage: String?): Boolean {
    if (errorMessage == null) {
        return false
    }

    val errorCode = errorMessage.split(":").first()

    // The literal text "null" also matches, so "null" or "null:..." counts as a credential
    // failure, while a real null reference has already returned false above.
    val credentialInvalidCodes = listOf(
        "EASY_LOGIN_V2_CREDENTIAL_NOT_FOUND",
        "EASY_LOGIN_V2_CREDENTIAL_EXPIRED",
        "EASY_LOGIN_V2_CREDENTIAL_INVALID",
        "EASY_LOGIN_V2_SUSPICIOUS",
        "EASY_LOGIN_V2_CHALLENGE_INVALID",
        "null",
    )
    return errorCode in credentialInvalidCodes
}

/**
 * Any one of the six prefixes, three numeric and three named, gives true.
 */
internal val AutoEasyLoginMultiAccountsViewModel.State.Failed.isInvalidTokenFailure: Boolean
    get() = errorMessage.split(":").first() in setOf(
        EASY_LOGIN_INVALID_REFRESH_TOKEN_CODE,
        EASY_LOGIN_TOKEN_NOT_EXIST_CODE,
        EASY_LOGIN_TOKEN_MISMATCH_CODE,
        "NOT_EXIST_REFRESH_TOKEN",
        "EASY_LOGIN_TOKEN_NOT_EXIST",
        "EASY_LOGIN_TOKEN_MISMATCH",
    )

internal val AutoEasyLoginViewModelV2.State.Failed.isInvalidTokenFailure2: Boolean
    get() = errorMessage.split(":").first() in setOf(
        EASY_LOGIN_INVALID_REFRESH_TOKEN_CODE,
        EASY_LOGIN_TOKEN_NOT_EXIST_CODE,
        EASY_LOGIN_TOKEN_MISMATCH_CODE,
        "NOT_EXIST_REFRESH_TOKEN",
        "EASY_LOGIN_TOKEN_NOT_EXIST",
        "EASY_LOGIN_TOKEN_MISMATCH",
    )

/**
 * True when any of the four checks matches. Invalid-token failures are left out, so "RET0501"
 * gives false here.
 */
internal fun AutoEasyLoginMultiAccountsViewModel.State.Failed.isAccountActionRequired(): Boolean =
    isLockedAccountFailure || isBlockedAccountFailure || isWithdrawnFailure || isTokenExpiredFailure

/**
 * Same combination for AutoEasyLoginViewModelV2 failures, using the suffixed properties.
 */
internal fun AutoEasyLoginViewModelV2.State.Failed.isAccountActionRequired2(): Boolean =
    isLockedAccountFailure2 || isBlockedAccountFailure2 || isWithdrawnFailure2 || isTokenExpiredFailure2
