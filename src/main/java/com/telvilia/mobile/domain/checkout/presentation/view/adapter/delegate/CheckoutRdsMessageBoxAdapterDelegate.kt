/*
 * Routes CheckoutRdsMessageBoxVO items to a shared CheckoutRdsMessageBoxDelegator, which creates
 * and fills the holders. The adapter delegate itself only checks types and positions and forwards
 * the calls, so the layout and binding logic live in the delegator.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.adapter.delegate

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.annotation.checkout.CheckoutDelegate
import com.telvilia.mobile.domain.checkout.dto.CheckoutRdsMessageBoxVO
import com.telvilia.mobile.domain.checkout.dto.Data
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.template.BaseCheckoutDelegate
import com.telvilia.mobile.domain.checkout.presentation.view.widget.viewholder.CheckoutRdsMessageBoxDelegator
import com.telvilia.mobile.domain.checkout.presentation.view.widget.viewholder.CheckoutRdsMsgBoxViewHolder

@CheckoutDelegate(dataClass = CheckoutRdsMessageBoxVO::class)
class CheckoutRdsMessageBoxAdapterDelegate(
    context: Context
) : BaseCheckoutDelegate(context) {

    /**
     * Created lazily on first use, so one delegator serves every holder this delegate creates and
     * binds.
     */
    private val delegator: CheckoutRdsMessageBoxDelegator by lazy {
        createDelegator(context)
    }

    private fun createDelegator(context: Context) = CheckoutRdsMessageBoxDelegator(context)

    public override fun isForPosition(items: MutableList<out Data>, position: Int): Boolean {
        return items.getOrNull(position) is CheckoutRdsMessageBoxVO
    }

    public override fun bindViewHolder(
        items: MutableList<out Data>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any?>
    ) {
        // A missing item, such as an out-of-range position, calls onDataNull. A non-null item of
        // another type is ignored.
        if (holder is CheckoutRdsMsgBoxViewHolder) {
            val vo = items.getOrNull(position)
            if (vo != null) {
                if (vo is CheckoutRdsMessageBoxVO) {
                    delegator.bind(holder, vo)
                }
            } else {
                delegator.onDataNull(holder)
            }
        }
    }

    public override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The delegator inflates the holder using the layoutInflater supplied by
        // BaseCheckoutDelegate.
        return delegator.getViewHolder(parent, layoutInflater)
    }
}
