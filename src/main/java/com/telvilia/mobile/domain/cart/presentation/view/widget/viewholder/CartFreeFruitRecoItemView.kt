/*
 * Hosts one inner card at a fixed width of 212 dp, centered in a FrameLayout, and forwards binding
 * to bindInnerItem.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout

import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.rds.parts.util.dpToPxRounded

class CartFreeFruitRecoItemView(
    context: Context
) : FrameLayout(context) {
    private val innerItemView: CartFreeFruitInnerItemView

    init {
        innerItemView = CartFreeFruitInnerItemView(context).also {
            addView(
                it,
                FrameLayout.LayoutParams(dpToPxRounded(context, 212), FrameLayout.LayoutParams.WRAP_CONTENT).apply {
                    gravity = Gravity.CENTER
                }
            )
        }
    }

    companion object {
    }

    /**
     * The click callback is called only after the inner card has already switched to its animating
     * state.
     */
    fun bindItem(entity: ProductVitaminEntity?, onAtcClicked: () -> Unit) {
        innerItemView.bindInnerItem(entity, onAtcClicked)
    }

}
