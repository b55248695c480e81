/*
 * Horizontal RecyclerView that creates its own PickUpWhereYouLeftProductAdapter in init.
 * bindProducts pushes the products into that adapter and reports an impression through an injected
 * TrackingLogger. setSelectedPosition forwards the selection to the adapter. Both calls cast with
 * as?, so they do nothing if a different adapter is set later.
 */
package com.telvilia.mobile.domain.search.presentation.view.pickupwhereyouleft

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.module.di.inject
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.domain.search.R
import com.telvilia.mobile.domain.search.common.dto.PastViewedProductsEntity

class PickUpWhereYouLeftProductsContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    // Resolved lazily from the view's scoped module container
    private val trackingLogger: TrackingLogger? by inject()

    init {
        // Tells RecyclerView that item changes do not alter its own size, so it can skip
        // remeasuring.
        setHasFixedSize(true)
        layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }

        setBackgroundColor(ContextCompat.getColor(context, R.color.rds_white))

        adapter = PickUpWhereYouLeftProductAdapter()
    }

    fun bindProducts(data: PastViewedProductsEntity?) {
        val products = data?.products
        if (products != null) {
            (adapter as? PickUpWhereYouLeftProductAdapter)?.setProducts(products)
        } else {
            // A null product list hides the whole strip instead of clearing the adapter.
            visibility = View.GONE
        }

        // The impression is logged even when data or its products are null.
        trackingLogger?.impressionMarkingAction(data)
    }

    fun setSelectedPosition(position: Int) {
        (adapter as? PickUpWhereYouLeftProductAdapter)?.apply {
            this.setSelectedIndex(position)
        }
    }
}
