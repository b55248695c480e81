/*
 * Wraps a single page-data object for a sub-page.
 */
package com.telvilia.mobile.domain.order.dto.subpage

import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

/**
 * simplifiedPayBox has no default, so every construction must supply it.
 */
data class SubPageData(

        var simplifiedPayBox: PageDataVO

) : VO, Serializable
