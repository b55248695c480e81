/*
 * Adapter delegate that claims list positions holding an add-to-cart success message item and
 * shows its message box. createViewHolder inflates the layout without attaching it to the parent.
 * isForViewType selects rows by item type, and onBindViewHolder fills the holder with message-box
 * defaults and margins. An item of any other type is skipped during binding.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.adapter.onetouchpurchase

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.checkout.databinding.CheckoutOneTouchPurchaseAddCartSuccessMessageViewBinding
import com.telvilia.mobile.domain.checkout.dto.Data
import com.telvilia.mobile.domain.checkout.dto.onetouch.OneTouchPurchaseAddCartSuccessMessageItemVO
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.AdapterDelegate
import com.telvilia.mobile.domain.checkout.presentation.view.widget.viewholder.StyleViewHolder
import com.telvilia.mobile.rds.extension.bindMessageBoxWithDefaults

class OneTouchPurchaseAddCartSuccessMessageAdapterDelegate(
    private val inflater: LayoutInflater,
    private val activity: FragmentActivity?
) : AdapterDelegate<List<Data>>() {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = CheckoutOneTouchPurchaseAddCartSuccessMessageViewBinding.inflate(inflater, parent, false)
        return VH(binding, activity)
    }

    /**
     * An empty list is never claimed. Otherwise the decision rests only on the item's type.
     */
    override fun isForViewType(items: List<Data>, position: Int): Boolean {
        return when {
            items.isEmpty() || position > items.size -> false
            else -> items[position] is OneTouchPurchaseAddCartSuccessMessageItemVO
        }
    }

    override fun onBindViewHolder(
        items: List<Data>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // Payloads are ignored, so every bind, including a partial update, redoes the whole
        // message box.
        if (items.isNotEmpty() && items.size >= position) {
            // For a different item type the safe cast yields null and nothing is bound.
            val data = items[position] as? OneTouchPurchaseAddCartSuccessMessageItemVO
            data?.let { vo ->
                (holder as VH).bindMessage(vo)
            }
        }
    }

    class VH(
        private val binding: CheckoutOneTouchPurchaseAddCartSuccessMessageViewBinding,
        private val activity: FragmentActivity?
    ) : RecyclerView.ViewHolder(binding.root), StyleViewHolder {
        fun bindMessage(data: OneTouchPurchaseAddCartSuccessMessageItemVO) {
            binding.messageBox.bindMessageBoxWithDefaults(data.messageBox)
            // Margins are applied after the message box is bound, from the item's margin VO.
            WidgetUtil.setMarginsFromVo(binding.messageBox, data.margin)
        }

        /**
         * Exposes the root view as the styled view for StyleViewHolder.
         */
        override fun getViewHolderRootView(): View {
            return binding.root
        }
    }
}
