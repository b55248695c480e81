/*
 * Creates view holders for product items: each call builds a DefaultProductView from the parent's
 * context, gives it full width with wrap-content height, and wraps it in MlpProductUnitVH.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform.product

import android.view.ViewGroup
import android.widget.FrameLayout
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory

internal class MlpProductVHFactory(private val viewType: CommonViewType) : CommonViewHolderFactory<ProductVitaminEntity> {
    /**
     * Returns a DefaultProductView for every view type.
     */
    private fun createView(parent: ViewGroup, viewType: CommonViewType): MlpProductView {
        return DefaultProductView(parent.context)
    }

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder {
        val productView = createView(parent, viewType)
        // Layout params are set before the holder is built, so the card fills the list's width and
        // takes its height from its content.
        productView.view.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        return MlpProductUnitVH(productView)
    }
}
