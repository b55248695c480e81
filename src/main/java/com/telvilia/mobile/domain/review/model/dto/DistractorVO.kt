/*
 * Holds one selectable option by name and id; checked is a var, so selection changes in place.
 */
package com.telvilia.mobile.domain.review.model.dto

import com.telvilia.mobile.foundation.dto.VO

data class DistractorVO(
    val name: String = "",
    val id: String = "",
    var checked: Boolean = false
) : VO
