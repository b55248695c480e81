/*
 * Bundles a list of live programs with page-level display data.
 */
package com.telvilia.mobile.domain.livestream.dto

import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.DTO

/**
 * liveProgramList defaults to null, so callers must handle absence as well as emptiness.
 */
data class ProgramListDTO(
    val liveProgramList: List<ProgramItemDTO>? = null,
    val backgroundImage: ImageVO?,
    val pageBottomNotice: String?,
    val allProgramsSubscribed: Int,
    val oneClickSubButtonText: String?
) : DTO
