/*
 * Base holder for pay-info rows that exposes the subclass-supplied cache key through
 * ICacheableView; onReuse and onCache do nothing.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.domain.order.view.util.cache.ICacheableView

open class PayInfoSubItemViewHolder(itemView: View, private val cacheKey : String) : RecyclerView.ViewHolder(itemView), ICacheableView<String> {
    override fun onReuse() {}
    override fun onCache() {}
    override fun key(): String {
        return cacheKey
    }
}
