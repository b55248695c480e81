/*
 * Holds an optional TemplateFooterVO as replaceData, which is null when not supplied.
 */
package com.telvilia.mobile.common.dto.action

import com.telvilia.mobile.common.dto.product.TemplateFooterVO
import com.telvilia.mobile.foundation.dto.VO

data class ExpandActionDataVO(
    val replaceData: TemplateFooterVO? = null
) : VO
