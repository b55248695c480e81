/*
 * An exception whose message is prefixed with a tag and a colon, optionally keeping the cause.
 */
package com.telvilia.mobile.rds.exception

class RdsGenericException: Exception {
    constructor(tag: String, message: String): super("$tag: $message")
    constructor(tag: String, message: String, e: Exception): super("$tag: $message", e)
}
