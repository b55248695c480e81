/*
 * An IOException that also carries a nullable code alongside its message.
 */
package com.telvilia.mobile.domain.sdp.data.model

import java.io.IOException

data class RestockException(val code: String?, override val message: String?) :
    IOException(message)
