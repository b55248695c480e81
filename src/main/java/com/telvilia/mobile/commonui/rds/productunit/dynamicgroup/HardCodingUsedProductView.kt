/*
 * Shows a used-product info line and a price line in a wrapping flexbox, each built from the
 * item's spannable data and hidden when that data is null or empty.
 */
package com.telvilia.mobile.commonui.rds.productunit.dynamicgroup

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.telvilia.mobile.common.dto.product.DisplayItemVO
import com.telvilia.mobile.commonui.databinding.ProductUnitGroupUsedProductViewHardCodingBinding
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.foundation.util.view.setVisible
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout

class HardCodingUsedProductView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FlexboxLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated lazily, so the child views are only attached to this layout on the first bind.
     */
    private val viewBinding by lazy {
        ProductUnitGroupUsedProductViewHardCodingBinding.inflate(LayoutInflater.from(context), this)
    }

    init {
        flexWrap = FlexWrap.WRAP
    }

    private fun setUsedProductLayout(vo: DisplayItemVO) {
        viewBinding.usedProductInfo.apply {
            // Hidden before the text changes and shown again only when there is content, so an
            // empty item leaves the line gone.
            setVisible(false)
            text = SpannedUtil.buildSpannableList(context, vo.usedProductInfo)
            setVisible(vo.usedProductInfo.isNullOrEmpty().not())
        }
        viewBinding.usedProductPrice.apply {
            setVisible(false)
            text = SpannedUtil.buildSpannableList(context, vo.usedProductPrice)
            setVisible(vo.usedProductPrice.isNullOrEmpty().not())
        }
    }

    fun bindDisplayItem(displayItemVO: DisplayItemVO) {
        setUsedProductLayout(displayItemVO)
    }
}
