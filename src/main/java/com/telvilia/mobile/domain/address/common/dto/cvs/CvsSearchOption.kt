/*
 * Pairs a SearchOptionType id with optional plain and localized names.
 */
package com.telvilia.mobile.domain.address.common.dto.cvs

import com.telvilia.mobile.foundation.dto.VO

data class CvsSearchOption(
    val id: SearchOptionType,
    val name : String? = null,
    val localizedName: String? = null

) : VO
