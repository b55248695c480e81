/*
 * Lists the ways a login flow can end without success as a sealed hierarchy, so a when expression
 * can cover every case.
 */
package com.telvilia.mobile.platform.coupanglogin

import java.io.Serializable

sealed class CancelReason : Serializable {
    object ByUser : CancelReason() {
        /**
         * Fixed text, since plain objects lack a data-class toString.
         */
        override fun toString(): String {
            return "Canceled by user"
        }
    }

    object BrowserNotFound : CancelReason() {
        override fun toString(): String {
            return "Canceled by BrowserNotFound"
        }
    }

    data class AuthCanceled(val message: String?) : CancelReason()
    data class BySocialLogin(val provider: String?): CancelReason()
    /**
     * The only variant whose code is optional, though message must still be passed.
     */
    data class Unknown(val code: Int? = null, val message: String?) : CancelReason()
    data class Error(val message: String?) : CancelReason()
    data class OpenAppScheme(val appScheme: String?) : CancelReason()
}
