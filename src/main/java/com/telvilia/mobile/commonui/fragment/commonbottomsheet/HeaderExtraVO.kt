/*
 * Serializable extra data for a bottom sheet header, with one variant wrapping an optional product
 * unit value.
 */
package com.telvilia.mobile.commonui.fragment.commonbottomsheet

import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

sealed class HeaderExtraVO(): Serializable, VO {
    data class HeaderProductUnit(val data: BottomSheetHeaderProductUnitVO?): HeaderExtraVO()
}
