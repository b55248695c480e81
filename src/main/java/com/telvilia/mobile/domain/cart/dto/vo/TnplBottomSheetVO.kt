/*
 * Data for a cart bottom sheet. It holds an optional container, header and content, and it is
 * Serializable so it can be passed through fragment arguments.
 */
package com.telvilia.mobile.domain.cart.dto.vo

import com.telvilia.front.datamodel.common.definition.rds.units.HeaderVO
import com.telvilia.front.datamodel.common.definition.search.DefaultBottomSheetContainerVO
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

data class TnplBottomSheetVO(
    val container: DefaultBottomSheetContainerVO? = null,
    val header: HeaderVO? = null,
    val content: TnplBottomSheetContentVO? = null
) : VO, Serializable
