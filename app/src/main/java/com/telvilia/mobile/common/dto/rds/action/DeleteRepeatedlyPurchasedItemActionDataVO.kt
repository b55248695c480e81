/*
 * Holds one nullable url for this delete action, defaulting to null.
 */
package com.telvilia.mobile.common.dto.rds.action

import com.telvilia.mobile.foundation.dto.VO

data class DeleteRepeatedlyPurchasedItemActionDataVO(
    val url: String? = null
) : VO
