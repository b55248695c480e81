/*
 * Defines an unchecked exception that carries a message and an optional underlying cause.
 */
package com.telvilia.mobile.commonui.rds.renderengine.error

class UProtocolException(message: String, cause: Throwable? = null) : RuntimeException(message, cause)
