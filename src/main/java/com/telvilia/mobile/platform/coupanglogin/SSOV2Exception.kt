/*
 * Runtime exception that carries an optional message, cause and string error code.
 */
package com.telvilia.mobile.platform.coupanglogin

class SSOV2Exception(override val message: String? = null,
                     throwable: Throwable? = null,
                     val code: String? = null) : RuntimeException(message, throwable) {
}
