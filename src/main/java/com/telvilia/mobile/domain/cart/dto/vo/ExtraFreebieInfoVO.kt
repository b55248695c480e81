/*
 * Groups an optional header with an optional list of freebie items, and both default to null.
 */
package com.telvilia.mobile.domain.cart.dto.vo

import com.telvilia.front.datamodel.common.definition.rds.units.HeaderVO
import com.telvilia.mobile.foundation.dto.VO

data class ExtraFreebieInfoVO (
    val freebieHeader: HeaderVO? = null,
    val freebieItemList: List<FreebieItemVO>? = null) : VO
