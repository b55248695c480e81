/*
 * A cart section for a free installment option, holding a checked flag and optional title and
 * contents flex boxes.
 */
package com.telvilia.mobile.domain.cart.dto

import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.mobile.common.dto.widget.CommonViewType

class CartFreeInstallmentOptionSection(
    val isChecked: Boolean = false,
    val titleFlexBox: FlexBoxVO? = null,
    val contentsFlexBox: FlexBoxVO? = null
) : CartSection() {
    override fun getCommonViewType() = CommonViewType.CART_FREE_INSTALLMENT_OPTION

    /**
     * One item normally, or zero while the inherited isPlaceholder flag is set.
     */
    override fun getNumberOfItems(): Int {
        return if (isPlaceholder) 0 else 1
    }
}
