/*
 * A floating panel that shows one product's image, name, prices, delivery icon and discount. The
 * binding inflates lazily into this view on first access, which happens in init together with the
 * ripple and the fixed background. bind(product) stores the product in data and fills each field,
 * with no collapsing and no button logic. Each attach forces the panel to full parent width.
 */
package com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.ViewProductDetailFloatBinding
import com.telvilia.mobile.domain.livestream.player.model.DataRepository
import com.telvilia.mobile.domain.livestream.player.model.Product
import com.telvilia.mobile.domain.livestream.util.LazyViewBindingProperty
import com.telvilia.mobile.domain.livestream.util.applyRippleForeground
import com.telvilia.mobile.domain.livestream.util.bindImageVoWithSize
import com.telvilia.mobile.domain.livestream.util.bindText
import com.telvilia.mobile.domain.livestream.util.loadImageWithOptions

/**
 * 상품 정보를 보여주는 floatpanel view
 */
class ProductLoadPanelView @JvmOverloads constructor(
    context: Context,
    val repo: DataRepository?
) : ConstraintLayout(context) {

    /**
     * The binding inflates with this panel as parent when it is first accessed.
     */
    private val binding: ViewProductDetailFloatBinding by LazyViewBindingProperty { viewGroup: ViewGroup ->
        ViewProductDetailFloatBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup)
    }

    var data: Product? = null

    init {
        applyRippleForeground()
        setBackgroundColor(context.resources.getColor(R.color.live_product_list_item))
    }

    /**
     * Unlike the list row, the discount rate here is passed to bindText as is, not joined first.
     */
    fun bind(product: Product) {
        this.data = product
        binding.playerProductListItemImg.loadImageWithOptions(product.imageUrl)
        binding.playerProductListItemName.bindText(product.title)
        binding.tvUnitPrice.bindText(product.unitPrice)
        binding.tvSalePrice.bindText(product.salePrice)
        binding.ivDeliver.bindImageVoWithSize(product.deliveryIcon)
        binding.tvDiscountRate.bindText(product.discountRate)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
    }
}
