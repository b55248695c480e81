/*
 * Shows one past-viewed product per row and forwards taps to an injected BoundController, along
 * with the row position and the product.
 */
package com.telvilia.mobile.domain.search.presentation.view.pickupwhereyouleft

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.module.di.inject
import com.telvilia.mobile.commonui.widget.commonlist.handler.BoundController
import com.telvilia.mobile.domain.search.common.dto.PastViewedProductEntity
import com.telvilia.mobile.domain.search.widget.CircularProductImageView

class PickUpWhereYouLeftProductViewHolder(private val productImage: CircularProductImageView) :
    RecyclerView.ViewHolder(productImage) {

    // Resolved lazily from the holder's scoped module container
    private val boundController: BoundController? by inject()

    fun bind(pastViewedProduct: PastViewedProductEntity?, position: Int) {
        // A null product hides the row with GONE so it takes no space. Otherwise the row is made
        // visible again, which matters because holders are reused.
        pastViewedProduct?.let {
            productImage.visibility = View.VISIBLE
            productImage.bind(it)

            // The listener is set on every bind and replaces the previous item's listener. If no
            // controller was injected, a tap does nothing.
            ClickHookDispatcher.setOnClickListener(productImage) {
                boundController?.boundHandle(productImage, position, pastViewedProduct)
            }

        } ?: run {
            productImage.visibility = View.GONE
        }
    }
}
