/*
 * Two boolean flags, both false by default, in a VO that is also Serializable.
 */
package com.telvilia.mobile.common.dto.product

import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

data class ExperimentsVO(
        val hideSimilarProductWidget: Boolean = false,
        val updateSimilarProductWidget: Boolean = false
) : VO, Serializable
