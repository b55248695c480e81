/*
 * Mutable and Serializable; null enable or spacing stays distinct from false or zero.
 */
package com.telvilia.mobile.domain.mlp.dto

import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

data class StaggeredInfo(
    var enable: Boolean ?= null,
    var spacing: Int? = null
) : VO, Serializable
