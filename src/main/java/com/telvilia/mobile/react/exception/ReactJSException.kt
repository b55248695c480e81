/*
 * Error type for failures reported from React Native JavaScript code.
 */
package com.telvilia.mobile.react.exception

class ReactJSException(message: String? = null, cause: Throwable? = null) : Throwable(message, cause)
