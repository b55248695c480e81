/*
 * Abstract ConstraintLayout that BigIconPricingGroupHolderV2 uses as its view type, so the holder
 * binds through bindPricing without depending on a concrete layout.
 */
package com.telvilia.mobile.commonui.rds.productunit.dynamicgroup

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.dto.product.DisplayItemVO
import com.telvilia.mobile.common.dto.rds.ProductUnitDataVO
import com.telvilia.mobile.common.dto.rds.productunit.PricingUnitVO

/**
 * BigIconPricingGroupHolderV2 그룹의 내부 View
 */
abstract class BigIconPricingViewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * pricingUnitVO may be null.
     */
    abstract fun bindPricing(vo: ProductUnitDataVO, displayItemVO: DisplayItemVO, pricingUnitVO: PricingUnitVO?)
}
