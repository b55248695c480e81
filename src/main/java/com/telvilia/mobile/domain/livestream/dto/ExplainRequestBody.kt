/*
 * Holds a nullable live batch id and vendor item id as a value object.
 */
package com.telvilia.mobile.domain.livestream.dto

import com.telvilia.mobile.foundation.dto.VO

data class ExplainRequestBody(
        val liveBatchId: String?,
        val vendorItemId: String?
) : VO
