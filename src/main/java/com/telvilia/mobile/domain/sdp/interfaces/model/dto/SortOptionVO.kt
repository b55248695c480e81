/*
 * Pairs an optional sort id and name with a mutable selected flag toggled in place.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.mobile.foundation.dto.DTO

import java.io.Serializable

data class SortOptionVO(
    val sortId: String? = null,
    val name: String? = null,
    var selected: Boolean = false
) : DTO, Serializable
