/*
 * Adapts CheckoutDivider items to RecyclerView by handing all real work to a
 * CheckoutDividerDelegator. The delegator creates the holder from the parent and the base class's
 * layoutInflater, and binds divider data into that holder. This delegate only picks the right
 * items and routes binding, including the case where the list has no item at the position.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.adapter.delegate

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.annotation.checkout.CheckoutDelegate
import com.telvilia.mobile.domain.checkout.dto.CheckoutDivider
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.template.BaseCheckoutDelegate
import com.telvilia.mobile.domain.checkout.presentation.view.widget.viewholder.CheckoutDividerDelegator
import com.telvilia.mobile.domain.checkout.presentation.view.widget.viewholder.CheckoutDividerViewHolder

@CheckoutDelegate(dataClass = CheckoutDivider::class)
class CheckoutDividerAdapterDelegate(context: Context) : BaseCheckoutDelegate(context) {
    /**
     * Lazy, so one delegator is created on first use and then shared by every row this delegate
     * creates or binds.
     */
    private val delegator by lazy { CheckoutDividerDelegator(context) }

    public override fun isForItem(items: MutableList<Any>, position: Int): Boolean {
        return items.getOrNull(position) is CheckoutDivider
    }

    /**
     * A position with no item goes to delegator.onDataNull. An item of another type triggers
     * neither bind nor onDataNull, because the outer apply still yields the non-null item. Holders
     * that are not CheckoutDividerViewHolder are skipped.
     */
    public override fun bindViewHolder(items: MutableList<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any?>) {
        (holder as? CheckoutDividerViewHolder)?.apply {
            val viewHolder = this
            items.getOrNull(position)?.apply {
                (this as? CheckoutDivider)?.apply {
                    delegator.bind(viewHolder, this)
                }
            } ?: delegator.onDataNull(this)
        }
    }

    public override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return delegator.getViewHolder(parent, layoutInflater)
    }
}
