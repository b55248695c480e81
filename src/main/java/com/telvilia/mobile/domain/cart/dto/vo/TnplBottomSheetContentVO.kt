/*
 * Holds bottom-sheet content, an optional top description and optional Tnpl product list, both
 * defaulting to null.
 */
package com.telvilia.mobile.domain.cart.dto.vo

import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextViewVO
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

/**
 * Serializable, so Java serialization also requires the values held in its fields to be
 * serializable.
 */
data class TnplBottomSheetContentVO (
        val topDescription: RdsTextViewVO? = null,
        val tnplProductList: List<TnplProductItemVO>? = null
) : VO, Serializable
