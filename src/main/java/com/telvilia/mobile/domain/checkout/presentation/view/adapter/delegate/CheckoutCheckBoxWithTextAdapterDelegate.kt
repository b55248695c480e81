/*
 * Renders a checkout row with a checkbox and a title for each CheckoutCheckBoxWithText item in a
 * RecyclerView list of Data. isForPosition claims a position only when the item there is that
 * type. createViewHolder inflates the binding without attaching it to the parent. bindViewHolder
 * checks both the holder type and the item type before VH.bind copies the title and the selected
 * state and attaches a click listener through ClickHookDispatcher. Payloads are ignored, so every
 * bind is a full rebind.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.adapter.delegate

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.annotation.checkout.CheckoutDelegate
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.domain.checkout.databinding.CheckoutViewItemCheckboxWithTextBinding
import com.telvilia.mobile.domain.checkout.dto.CheckoutCheckBoxWithText
import com.telvilia.mobile.domain.checkout.dto.Data
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.template.BaseCheckoutDelegate
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils
import com.telvilia.mobile.domain.checkout.presentation.view.widget.viewholder.StyleViewHolder
import com.telvilia.mobile.rds.parts.RdsCheckBoxV2

@CheckoutDelegate(dataClass = CheckoutCheckBoxWithText::class, type = "CHECKOUT_CHECKBOX_WITH_TEXT")
class CheckoutCheckBoxWithTextAdapterDelegate(context: Context) : BaseCheckoutDelegate(context) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return VH(CheckoutViewItemCheckboxWithTextBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun isForPosition(items: List<Data>, position: Int): Boolean {
        // getOrNull gives null past the end, and null is never an instance, so a position beyond
        // the list returns false instead of throwing. For example, with 3 items, position 5
        // returns false.
        return items.getOrNull(position) is CheckoutCheckBoxWithText
    }

    override fun bindViewHolder(items: List<Data>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        // A holder or item of another type is skipped silently, and the row keeps whatever it
        // showed before.
        if (holder is VH) {
            (items.getOrNull(position) as? CheckoutCheckBoxWithText)?.let {
                holder.bind(it)
            }
        }
    }

    inner class VH(
        private val binding: CheckoutViewItemCheckboxWithTextBinding
    ) : RecyclerView.ViewHolder(binding.root), StyleViewHolder {
        override fun getViewHolderRootView(): View = binding.root

        private val checkBox: RdsCheckBoxV2 = binding.checkBtn
        private val title: TextView = binding.title

        fun bind(data: CheckoutCheckBoxWithText) {
            CheckoutUIUtils.setTextStripBang(title, data.title)
            // A null selected value shows the box unchecked.
            checkBox.isChecked = data.selected ?: false
            // The listener is attached again each time a holder is bound or reused.
            ClickHookDispatcher.setOnClickListener(checkBox, ::onCheckClick)
        }

        private fun onCheckClick(view: View){
        }
    }
}
