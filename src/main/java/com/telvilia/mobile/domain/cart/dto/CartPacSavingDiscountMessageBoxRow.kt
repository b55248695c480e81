/*
 * Cart header row holding an optional message box, exposure strategy and banner padding; every
 * field defaults to null, so an empty row is valid.
 */
package com.telvilia.mobile.domain.cart.dto

import com.telvilia.front.datamodel.common.definition.rds.parts.MessageBoxVO
import com.telvilia.mobile.common.dto.widget.MarginVO
import com.telvilia.mobile.common.exposurestrategy.ExposureStrategyVO

/**
 * 카트 PAC 절약 할인 메세지 박스 row
 */
data class CartPacSavingDiscountMessageBoxRow(
        val messageBox: MessageBoxVO? = null,
        val exposureStrategy: ExposureStrategyVO? = null,
        val bannerPadding: MarginVO? = null
): HeaderContent() {
    /**
     * The type is fixed per class, so every instance reports PAC_SAVING_DISCOUNT_MESSAGE_BOX
     * whatever its fields hold.
     */
    override fun getType(): RowType { return RowType.PAC_SAVING_DISCOUNT_MESSAGE_BOX }
}
