/*
 * Holds the content of a bottom sheet: a list of entities plus an optional bottom info line with
 * its text and background. It exposes its implicit log data through ImplicitLogDataProvider.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.units.BottomSheetContainerVO
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO
import com.telvilia.mobile.implicitlogging.ImplicitLogData
import com.telvilia.mobile.implicitlogging.ImplicitLogDataProvider
import com.google.gson.annotations.SerializedName

data class WowDiscountBottomSheetVO constructor(
        @SerializedName("type")
        private val _type: Type? = null,
        val entityList: List<CommonListEntity>? = null,
        val bottomInfoBackground: String? = null,
        val bottomInfoText: List<TextAttributeVO>? = null,
        var implicitLog: ImplicitLogData? = null
) : BottomSheetContainerVO(), VO, ImplicitLogDataProvider {
    /**
     * Returns the mutable implicitLog field, so a value assigned after construction is the one
     * provided.
     */
    override fun provideImplicitLog(): ImplicitLogData? {
        return implicitLog
    }

    // Defaults to WOW_DISCOUNT_BOTTOM_SHEET when no type was set.
    val type: Type
        get() = _type ?: Type.WOW_DISCOUNT_BOTTOM_SHEET

    enum class Type {
        WOW_DISCOUNT_BOTTOM_SHEET,
        GENERAL_PURPOSE
    }
}
