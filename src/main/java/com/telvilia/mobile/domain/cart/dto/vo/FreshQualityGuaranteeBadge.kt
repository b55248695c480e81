/*
 * Wraps one optional, reassignable TagVO badge that starts as null.
 */
package com.telvilia.mobile.domain.cart.dto.vo

import com.telvilia.front.datamodel.common.definition.rds.parts.TagVO
import com.telvilia.mobile.foundation.dto.VO

data class FreshQualityGuaranteeBadge(
    var badge: TagVO? = null
) : VO
