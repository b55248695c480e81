/*
 * Wraps one nullable list of links; null and empty compare unequal.
 */
package com.telvilia.mobile.domain.search.dto

import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.foundation.dto.VO

data class FilterLinkInfoVO(
    val filterLinks: List<LinkVO>?
) : VO
