/*
 * Holds a nullable list of entity entries along with nullable next-page key and URL strings.
 */
package com.telvilia.mobile.domain.advertising.dto

import com.telvilia.mobile.foundation.dto.DTO

data class MiniSdpDTO(
        val entityList: List<MiniSdpEntityVO>? = null,
        val nextPageKey: String? = null,
        val nextUrl: String? = null):
        DTO
