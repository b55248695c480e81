/*
 * Immutable pair of an optional group id and header content list.
 */
package com.telvilia.mobile.domain.cart.dto

import com.telvilia.mobile.foundation.dto.VO

data class UpdateHeaderItemVO(val groupId: String? = null, val headerContent: List<HeaderContent>? = null) :VO
