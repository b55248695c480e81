/*
 * Carries one optional reload URL, null unless given, as a DTO.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.mobile.foundation.dto.DTO

data class OptionDetail(
    val reloadUrl: String? = null
) : DTO
