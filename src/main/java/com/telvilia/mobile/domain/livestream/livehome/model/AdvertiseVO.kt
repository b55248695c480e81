/*
 * Holds an ad's image index and URL, each with a default value.
 */
package com.telvilia.mobile.domain.livestream.livehome.model

import com.telvilia.mobile.foundation.dto.DTO

data class AdvertiseVO(
    val imageIdx: Int = -1,
    val adUrl: String = ""
): DTO
