/*
 * Exception that carries only the request URL, in the message form "SdpStatusException url=<url>".
 */
package com.telvilia.mobile.domain.sdp.data.network

class SdpStatusException(url: String): Exception(
    "SdpStatusException url=$url"
)
