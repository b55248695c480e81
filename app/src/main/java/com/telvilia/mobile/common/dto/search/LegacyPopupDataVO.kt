/*
 * Holds a popup's optional message text and button label.
 */
package com.telvilia.mobile.common.dto.search

import com.telvilia.mobile.foundation.dto.VO

data class LegacyPopupDataVO(
    val message: String?,
    val buttonText: String?
) : VO
