/*
 * Holds the request and error fields of one network call, all nullable.
 */
package com.telvilia.mobile.monitoring.network

data class NetworkFields(
    val host: String?,
    val path: String?,
    val url: String?,
    val httpStatusCode: Long?,
    val rCode: String?,
    val errorCode: String?
)
