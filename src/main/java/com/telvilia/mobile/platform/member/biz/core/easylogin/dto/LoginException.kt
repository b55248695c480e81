/*
 * Defines a closed family of login failures that are both IOExceptions and use-case responses, so
 * the same value can be thrown or returned. Each subclass only forwards a code and a message, and
 * callers can match on the subclass exhaustively.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.dto

import com.telvilia.mobile.foundation.arch.UseCaseContract

import java.io.IOException

sealed class LoginException(code: String?, message: String?): IOException(message), UseCaseContract.Response {

    val code: String? = code

    /**
     * Overrides Throwable.message with the constructor argument, which is the same value given to
     * IOException.
     */
    override val message: String? = message
    class UnknownErrorException(code: String?, message: String?): LoginException(code, message)

    class SystemErrorException(code: String?, message: String?): LoginException(code, message)

    class OverseasIpBlockedException(code: String?, message: String?): LoginException(code, message)

    class AccountWithdrawnException(code: String?, message: String?): LoginException(code, message)

    class InvalidAccountException(code: String?, message: String?): LoginException(code, message)

    class AutoEasyLoginAccountException(code: String?, message: String?): LoginException(code, message)

    class AutoEasyLoginMultiAccountException(code: String?, message: String?): LoginException(code, message)

    class VerificationFailureException(code: String?, message: String?): LoginException(code, message)

    /**
     * Only this subtype carries an extra payload, the related Account. Its toString includes that
     * account as well as the code and message.
     */
    class AutoEasyLoginException(code: String?, message: String? = null, val account: Account? = null): LoginException(code, message) {
        override fun toString(): String {
            return "AutoEasyLoginException{code='$code', message='$message', account=$account}"
        }
    }

    /**
     * The code defaults to a fixed key-store identifier. Because message comes after code and has
     * no default, using the default code requires passing message by name.
     */
    class KeyStoreException(code: String? = "EASY_LOGIN_V2_KEY_STORE_ISSUE", message: String?): LoginException(code, message)
}
