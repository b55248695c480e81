/*
 * Shows a CheckoutTagsInfo item by handing both view creation and binding to a single
 * CheckoutTagsGroupDelegator, which is created lazily and shared by every holder this delegate
 * makes. isForDataAtPosition claims positions that hold CheckoutTagsInfo. onBindViewHolder
 * forwards either that data or a null-data notice to the delegator.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.adapter.delegate

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.annotation.checkout.CheckoutDelegate
import com.telvilia.mobile.domain.checkout.dto.CheckoutTagsInfo
import com.telvilia.mobile.domain.checkout.dto.Data
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.template.BaseCheckoutDelegate
import com.telvilia.mobile.domain.checkout.presentation.view.widget.viewholder.CheckoutTagsGroupDelegator
import com.telvilia.mobile.domain.checkout.presentation.view.widget.viewholder.CheckoutTagsViewHolder

@CheckoutDelegate(dataClass = CheckoutTagsInfo::class)
class CheckoutTagsGroupAdapterDelegate(context: Context) : BaseCheckoutDelegate(context) {
    /**
     * Created on first use with the delegate's context, then reused for every holder creation and
     * bind.
     */
    private val delegator: CheckoutTagsGroupDelegator by lazy { createDelegator(context) }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return delegator.getViewHolder(parent, layoutInflater)
    }

    override fun isForDataAtPosition(items: MutableList<Data>, position: Int): Boolean {
        val data = items.getOrNull(position)
        return data != null && data is CheckoutTagsInfo
    }

    override fun onBindViewHolder(items: MutableList<Data>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        if (holder !is CheckoutTagsViewHolder) {
            return
        }
        val data = items.getOrNull(position)
        // An out-of-range position reaches the delegator as the null-data case rather than being
        // skipped, while data of any other type is ignored.
        if (data == null) {
            delegator.onDataNull(holder)
        } else if (data is CheckoutTagsInfo) {
            delegator.bind(holder, data)
        }
    }

    companion object {
        private fun createDelegator(context: Context): CheckoutTagsGroupDelegator = CheckoutTagsGroupDelegator(context)
    }
}
