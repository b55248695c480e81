/*
 * Adapter delegate for the add-to-cart success title row in one-touch purchase. It claims
 * positions by item type and binds a flex box whose "one_touch_go_to_cart" click opens the cart
 * action and closes the status panel. Closing is done by posting null to the OneTouchPurchaseEvent
 * close channel, keyed by the activity's hashCode. It therefore depends on the activity passed at
 * construction, and without one nothing is posted. Payloads are ignored, so each bind rebuilds the
 * flex box and its handlers.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.adapter.onetouchpurchase

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.commonui.action.CommonActionHandler
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.checkout.databinding.CheckoutOneTouchPurchaseAddCartSuccessTitleViewBinding
import com.telvilia.mobile.domain.checkout.dto.Data
import com.telvilia.mobile.domain.checkout.dto.onetouch.OneTouchPurchaseAddCartSuccessTitleItemVO
import com.telvilia.mobile.domain.checkout.presentation.event.onetouchpurchase.OneTouchPurchaseEvent
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.AdapterDelegate
import com.telvilia.mobile.domain.checkout.presentation.view.widget.viewholder.StyleViewHolder
import com.telvilia.mobile.domain.checkout.util.LiveDataBus
import com.telvilia.mobile.domain.checkout.util.LiveDataSingleton
import com.telvilia.mobile.rds.extension.OnClickListener
import com.telvilia.mobile.rds.extension.dynamiclayout.bindDataModelWithClick

class OneTouchPurchaseAddCartSuccessTitleAdapterDelegate(
    private val inflater: LayoutInflater,
    private val activity: FragmentActivity?
) : AdapterDelegate<List<Data>>() {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = CheckoutOneTouchPurchaseAddCartSuccessTitleViewBinding.inflate(inflater, parent, false)
        return VH(binding, activity)
    }

    /**
     * An empty list is never claimed. Otherwise only items of the title type match.
     */
    override fun isForViewType(items: List<Data>, position: Int): Boolean {
        return when {
            items.isEmpty() || position > items.size -> false
            else -> items[position] is OneTouchPurchaseAddCartSuccessTitleItemVO
        }
    }

    override fun onBindViewHolder(
        items: List<Data>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        if (items.isNotEmpty() && items.size >= position) {
            // A different item type casts to null and the holder is left unbound.
            val data = items[position] as? OneTouchPurchaseAddCartSuccessTitleItemVO
            data?.let { vo ->
                (holder as VH).setData(vo)
            }
        }
    }

    class VH(
        private val binding: CheckoutOneTouchPurchaseAddCartSuccessTitleViewBinding,
        private val activity: FragmentActivity?
    ) : RecyclerView.ViewHolder(binding.root), StyleViewHolder {
        fun setData(data: OneTouchPurchaseAddCartSuccessTitleItemVO) {
            // Only the click named "one_touch_go_to_cart" in the flex box's data reaches this
            // handler. Any other named click gets no handler from this map.
            binding.addCartSuccessTitleFlexBox.bindDataModelWithClick(data.flexBox,
                handlers = mapOf("one_touch_go_to_cart" to OnClickListener { view, _ ->
                    data.openCartAction?.let {
                        CommonActionHandler.dispatchAction(view.context, it)
                    }

                    // 현황판은 닫아 주어야 한다.
                    LiveDataSingleton.run {
                        // The close event is keyed by activity.hashCode(), so it reaches only
                        // observers of that same activity. A null activity sends nothing.
                        activity?.let {
                            LiveDataBus.getInstance()
                                .with(OneTouchPurchaseEvent::class.java, it.hashCode())
                                .close()
                                .postValue(null)
                        }
                    }
                    true
                }))
            // Margins are set after the flex box is bound, from the item's margin VO.
            WidgetUtil.setMarginsFromVo(binding.addCartSuccessTitleFlexBox, data.margin)
        }

        override fun getViewHolderRootView(): View {
            return binding.root
        }
    }
}
