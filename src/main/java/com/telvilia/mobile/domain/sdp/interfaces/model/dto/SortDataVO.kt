/*
 * Holds three serializable integers, each defaulting to zero when omitted.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.mobile.foundation.dto.DTO

import java.io.Serializable

data class SortDataVO(
    val popular: Int = 0,
    val price: Int = 0,
    val data: Int = 0
) : DTO, Serializable
