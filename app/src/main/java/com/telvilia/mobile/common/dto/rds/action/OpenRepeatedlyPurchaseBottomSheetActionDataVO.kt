/*
 * Holds one optional url as a VO. The url is null when not supplied.
 */
package com.telvilia.mobile.common.dto.rds.action

import com.telvilia.mobile.foundation.dto.VO

data class OpenRepeatedlyPurchaseBottomSheetActionDataVO(
        val url: String? = null
) : VO
