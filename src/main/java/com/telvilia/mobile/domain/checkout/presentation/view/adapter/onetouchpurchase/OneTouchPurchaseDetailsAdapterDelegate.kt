/*
 * Renders the one-touch purchase detail row and turns its callbacks into events. bindViewHolder
 * passes the detail item, the activity and a callback to the detail view. When the view calls
 * back, postDetailEvents publishes on LiveDataBus channels keyed by the activity's hashCode, so
 * only observers registered under that same key receive the events. With a null activity the row
 * still binds, but nothing is posted.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.adapter.onetouchpurchase

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.domain.checkout.dto.Data
import com.telvilia.mobile.domain.checkout.dto.onetouch.OneTouchPurchaseDetailsItemVO
import com.telvilia.mobile.domain.checkout.presentation.event.onetouchpurchase.OneTouchPurchaseEvent
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.AdapterDelegate
import com.telvilia.mobile.domain.checkout.presentation.view.widget.onetouchpurchase.OneTouchPurchaseDetailView
import com.telvilia.mobile.domain.checkout.util.LiveDataBus

class OneTouchPurchaseDetailsAdapterDelegate(private val inflater: LayoutInflater, private val activity: FragmentActivity?)
    : AdapterDelegate<List<Data>>() {

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        /**
         * The detail view is created in code from the parent's context, and bindViewHolder relies
         * on itemView being exactly this type.
         */
        return VH(OneTouchPurchaseDetailView(parent.context))
    }

    override fun isForPosition(items: List<Data>, position: Int): Boolean {
        // Returns false for an empty list without indexing; otherwise the runtime type of the item
        // decides.
        return if (items.isEmpty() || position > items.size) {
            false
        } else items[position] is OneTouchPurchaseDetailsItemVO
    }

    override fun bindViewHolder(items: List<Data>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {

        if (items.isEmpty() || items.size < position) {
            return
        }

        // Any other item type ends the bind here. A holder whose view is not a detail view is
        // skipped by the safe cast below.
        val viewModel = items[position] as? OneTouchPurchaseDetailsItemVO ?: return

        (holder.itemView as? OneTouchPurchaseDetailView)?.bind(viewModel, activity) {
            // The view hands back a detail item, which is forwarded together with this delegate,
            // so the activity is read when the callback runs rather than at bind time.
            purchaseDetailVO -> postDetailEvents(this, purchaseDetailVO)
        }
    }

    // Posts the scheme URL and a close event, then the first logging event, to the activity's event bus
    private fun postDetailEvents(delegate: OneTouchPurchaseDetailsAdapterDelegate, purchaseDetailVO: OneTouchPurchaseDetailsItemVO) {
        val schemeUri = purchaseDetailVO.schemeUri
        // The scheme URL is posted before the close event, and both are posted only when a URI
        // exists; a detail item without one posts neither.
        if (schemeUri != null) {
            delegate.activity?.let {
                LiveDataBus.getInstance().create(OneTouchPurchaseEvent::class.java, it.hashCode())
                    .handleSchemeUrl()
                    .postValue(schemeUri)
            }

            delegate.activity?.let {
                LiveDataBus.getInstance().create(OneTouchPurchaseEvent::class.java, it.hashCode())
                    .close()
                    .postValue(null)
            }
        }
        // Only the first logging entry is posted, whether or not a scheme URL was present, and a
        // null or empty list posts no click log. For loggings [a, b], only a reaches
        // logClickEvent.
        purchaseDetailVO.loggings?.getOrNull(0)?.let { model ->
            delegate.activity?.let {
                LiveDataBus.getInstance().create(OneTouchPurchaseEvent::class.java, it.hashCode())
                    .logClickEvent()
                    .postValue(model)
            }
        }
    }

}
