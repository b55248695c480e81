/*
 * Holds two named integer error-code constants for IM sessions.
 */
package com.telvilia.mobile.domain.livestream.liveim.error

object ImErrorCode {

    const val SESSION_FORBIDDEN: Int = 10017

    const val SESSION_ILLEGAL: Int = 80001
}
