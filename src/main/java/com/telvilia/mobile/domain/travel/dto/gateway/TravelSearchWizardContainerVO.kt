/*
 * Serializable value holding a nullable list of search wizards and placeholder text, both
 * defaulting to empty.
 */
package com.telvilia.mobile.domain.travel.dto.gateway

import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

data class TravelSearchWizardContainerVO(
        val searchWizards: List<TravelSearchWizardVO>? = arrayListOf(),
        val placeholder: String? = ""
) : VO, Serializable
