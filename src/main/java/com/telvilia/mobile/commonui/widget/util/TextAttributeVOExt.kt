/*
 * Decides whether a text attribute should use dip sizing by handing the feature control's get both
 * resolveDipSetting and the raw isDip flag as candidates.
 */
package com.telvilia.mobile.commonui.widget.util

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.rds.foundation.RdsLibraryFeatureControlProvider

fun TextAttributeVO.shouldUseDip(): Boolean {
    return RdsLibraryFeatureControlProvider.getControl().get(
        "CCO-5271",
        { resolveDipSetting(this) },
        { isDip }
    ) as Boolean
}

private fun resolveDipSetting(vo: TextAttributeVO): Boolean {
    // Null or unrecognised values fall back to isDip.
    return when (vo.applySystemFontSize) {
        "APPLY" -> false
        "NO_APPLY" -> true
        else -> vo.isDip
    }
}
