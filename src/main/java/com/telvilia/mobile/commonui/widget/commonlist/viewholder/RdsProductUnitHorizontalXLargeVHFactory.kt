/*
 * Creates product list holders whose image size is set per holder instead of by the unit style.
 * The factory's Style picks the unit layout, plain or with pin item, and Type picks the square
 * image edge: 146 dp for XLARGE and 160 dp for XXLARGE. Each bind runs the ProductUnitVH binding
 * first, then sets the image size and the 8 dp content and image-start margins.
 */
package com.telvilia.mobile.commonui.widget.commonlist.viewholder

import android.view.ViewGroup

import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.commonui.rds.productunit.ProductUnitFactory
import com.telvilia.mobile.commonui.rds.productunit.ProductUnitStyle
import com.telvilia.mobile.commonui.rds.productunit.ProductUnitVH
import com.telvilia.mobile.commonui.rds.productunit.ProductUnitView
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.itemContext
import com.telvilia.mobile.rds.parts.util.dpToPxRounded

class RdsProductUnitHorizontalXLargeVHFactory(
        private val type: Type,
        private val style: Style
) : CommonViewHolderFactory<ProductBaseEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<ProductBaseEntity> {
        // The when covers every Style, so adding a Style without a mapping stops compilation here.
        val productUnitStyle = when(style) {
            Style.DEFAULT -> ProductUnitStyle.HORIZONTAL_LARGE
            Style.PINNABLE -> ProductUnitStyle.HORIZONTAL_LARGE_WITH_PIN_ITEM
        }
        val productUnitView: ProductUnitView = ProductUnitFactory.create(parent.context, productUnitStyle)
        productUnitView.view.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return ProductUnitHorizontalXLargeVH(productUnitView, type)
    }

    /**
     * 일반 상품 유닛 타입
     */
    enum class Style {
        // 일반 스타일
        DEFAULT,
        // 고정 태그가 붙음
        PINNABLE
    }

    enum class Type {
        XLARGE, XXLARGE
    }

    class ProductUnitHorizontalXLargeVH(
            productUnitView: ProductUnitView,
            private val unitType: Type
    ) : ProductUnitVH(productUnitView) {
        private val productUnitView = productUnitView
        /**
         * This is converted once per holder, from 8 dp to rounded pixels; at density 2.0 it is 16
         * px.
         */
        private val margin = itemContext.dpToPxRounded(8)

        override fun bindItem(entity: ProductBaseEntity?) {
            // The base binding runs first, so the size and margins set below come last in each
            // bind.
            super.bindItem(entity)
            // Width and height get the same value, so the image is square; XXLARGE at density 3.0
            // gives about 480 px on each side.
            val pix = when (unitType) {
                Type.XLARGE -> Dp.toPx(146, itemContext)
                Type.XXLARGE -> Dp.toPx(160, itemContext)
            }
            productUnitView.setImageView(pix, pix)
            productUnitView.setContentHorizontalMargin(margin)
            productUnitView.setImageStartMargin(margin)
        }
    }
}
