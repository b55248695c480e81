/*
 * Plain DTO pairing a text with its color and integer size.
 */
package com.telvilia.mobile.domain.livestream.dto

import com.telvilia.mobile.foundation.dto.DTO

data class Streamer(
    val text: String?,
    val color: String?,
    val size: Int
) : DTO
