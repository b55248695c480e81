/*
 * Describes an HTTP request as plain strings for the sender to build.
 */
package com.telvilia.mobile.klogger.network

interface Request {
    val url: String
    val method: String
    val contentType: String
    val content: String
}
