/*
 * Sealed IOException family that doubles as a use-case response; AccountNotFoundException is its
 * only subtype.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.dto

import com.telvilia.mobile.foundation.arch.UseCaseContract

import java.io.IOException

sealed class AccountException: IOException(), UseCaseContract.Response {
    class AccountNotFoundException : AccountException()
}
