/*
 * Holds a non-null set of visible section ids, so each id appears once.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

data class SectionVisibilityInfo(
        val visibleSectionIds: Set<String>
) : Serializable, VO
