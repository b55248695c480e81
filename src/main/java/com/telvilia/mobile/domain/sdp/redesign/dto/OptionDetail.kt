/*
 * Holds an optional reload URL and implements DTO directly.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

import com.telvilia.mobile.foundation.dto.DTO

data class OptionDetail(
    val reloadUrl: String? = null
) : DTO
