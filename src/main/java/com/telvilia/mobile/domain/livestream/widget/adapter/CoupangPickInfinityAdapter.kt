/*
 * Endless pager adapter for product cards, each a CoupangPickProductItemView that reports the
 * product's vendorItemId when tapped. Positions wrap onto the product list through toProductIndex,
 * and setItems supplies the products, the activity flag and the click callback. Each holder
 * captures the callback when it is created, so views built before a setItems call keep the earlier
 * callback.
 */
package com.telvilia.mobile.domain.livestream.widget.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.commonui.widget.viewpager.InfiniteRecyclerViewPagerAdapter
import com.telvilia.mobile.domain.livestream.dto.ActivityFlag
import com.telvilia.mobile.domain.livestream.dto.LiveProductVO
import com.telvilia.mobile.domain.livestream.util.applyRippleForeground
import com.telvilia.mobile.domain.livestream.widget.CoupangPickProductItemView

class CoupangPickInfinityAdapter :
    InfiniteRecyclerViewPagerAdapter<CoupangPickInfinityAdapter.PickInfinityVH>() {

    private val products = mutableListOf<LiveProductVO>()
    private var activityFlag: ActivityFlag? = null
    private var pickFlagEnabled = false
    private var clickListener: ((Long) -> Unit)? = null

    override fun getRealCount(): Int = products.size

    /** Wraps an adapter position onto the real product list. */
    private fun toProductIndex(position: Int): Int {
        val real = getRealCount()
        // With 4 products position 9 maps to 1, while positions below the count, or any position
        // when the list is empty, pass through unchanged.
        return if (real in 1..position) position % real else position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PickInfinityVH {
        val well = CoupangPickProductItemView(parent.context)
        return PickInfinityVH(well, clickListener)
    }

    override fun onBindViewHolder(holder: PickInfinityVH, position: Int) {
        val product = products.getOrNull(toProductIndex(position)) ?: return
        holder.bind(product, activityFlag)
    }

    fun setItems(
        list: List<LiveProductVO>?,
        activityFlag: ActivityFlag?,
        pickFlagEnabled: Boolean,
        listener: ((Long) -> Unit)?
    ) {
        this.pickFlagEnabled = pickFlagEnabled
        this.activityFlag = activityFlag
        // A null list keeps the current products, though the flags are still updated, and an empty
        // list clears them without replacing the click listener.
        if (list == null) return
        products.clear()
        if (list.isNotEmpty()) {
            clickListener = listener
            products.addAll(list)
        }
    }

    class PickInfinityVH(
        view: View,
        private val onClick: ((Long) -> Unit)?
    ) : RecyclerView.ViewHolder(view) {
        private val productView: View = view

        fun bind(product: LiveProductVO, activityFlag: ActivityFlag?) {
            // The click handler is set again on every bind, so a recycled view reports the product
            // it now shows.
            productView.applyRippleForeground()
            (productView as? CoupangPickProductItemView)?.bind(product, activityFlag)
            ClickHookDispatcher.setOnClickListener(productView) {
                onClick?.invoke(product.vendorItemId)
            }
        }
    }
}
