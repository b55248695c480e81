package com.telvilia.mobile.common.dto.rds

import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

/**
 * combination to section header type and section data.
 * @param T header data.
 */
open class HeaderSection<out T>(
        val type: String? = null,
        val data: T? = null
) : Serializable, VO {
}
