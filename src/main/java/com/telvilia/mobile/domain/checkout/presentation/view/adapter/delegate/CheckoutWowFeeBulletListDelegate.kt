/*
 * Shows WowFeeBulletListVO rows, which the CheckoutDelegate annotation ties to the
 * CHECKOUT_BULLET_LIST_TEXT_BOX type. The delegate inflates CheckoutViewItemBulletListTextBinding
 * into a CheckoutWowFeeBulletListViewHolder and passes each matched item to its bind method. All
 * styling and bullet building happen in that holder.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.adapter.delegate

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.annotation.checkout.CheckoutDelegate
import com.telvilia.mobile.domain.checkout.databinding.CheckoutViewItemBulletListTextBinding
import com.telvilia.mobile.domain.checkout.dto.WowFeeBulletListVO
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.template.BaseCheckoutDelegate

@CheckoutDelegate(
    dataClass = WowFeeBulletListVO::class,
    type = "CHECKOUT_BULLET_LIST_TEXT_BOX"
)
class CheckoutWowFeeBulletListDelegate(context: Context) : BaseCheckoutDelegate(context) {
    /**
     * The result is nullable: no holder is created when parent.context is null.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder? {
        return parent.context?.let {
            CheckoutWowFeeBulletListViewHolder(
                CheckoutViewItemBulletListTextBinding.inflate(
                    LayoutInflater.from(it), parent, false
                )
            )
        }
    }

    override fun matchesItem(items: List<*>, pos: Int): Boolean =
        items.size >= pos && items[pos] is WowFeeBulletListVO

    /**
     * payloads are ignored; a mismatched holder or item binds nothing.
     */
    override fun bindViewHolder(items: List<*>, pos: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        val item = items.getOrNull(pos)
        if (holder is CheckoutWowFeeBulletListViewHolder && item is WowFeeBulletListVO) {
            holder.bind(item)
        }
    }
}
