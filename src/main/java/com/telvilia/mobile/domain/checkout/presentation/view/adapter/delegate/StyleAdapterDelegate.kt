/*
 * Adds a per-item styling step to the adapter delegate bind. After the base bindItem runs, the
 * item at the position is looked up. If the holder is a StyleViewHolder and the item has a
 * templateStyle, its padding in dp is converted to pixels and set on the holder's root view. Its
 * background string becomes the root's background color.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.adapter.delegate

import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.domain.checkout.dto.Data
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.AdapterDelegate
import com.telvilia.mobile.domain.checkout.presentation.view.widget.viewholder.StyleViewHolder
import com.telvilia.mobile.domain.order.view.util.getApplicationContext
import com.telvilia.mobile.foundation.util.parseColorOrDefault
import com.telvilia.mobile.foundation.util.view.dpToPixels

abstract class StyleAdapterDelegate<T : Any> : AdapterDelegate<T>() {

    /**
     * items is typed Any? because T is generic. Style applies only when items is a List whose
     * element at position is a Data; otherwise nothing changes.
     */
    private fun applyStyle(items: Any?, position: Int, holder: RecyclerView.ViewHolder) {
        // Data item 에 templateStyle 속성이 있을 경우 padding 및 background 지원
        if (holder is StyleViewHolder) {
            if (items is List<*>) {
                // getOrNull returns null for out-of-range positions, so the method ends with no
                // change.
                val data = items.getOrNull(position) as? Data ?: return
                // Padding and background are set independently; a missing one leaves whatever
                // value the root already has. For example, a padding of 16 dp on a density 3.0
                // screen becomes 48 px.
                data.templateStyle?.let { template ->

                    val rootView = holder.viewHolderRootView

                    // padding 지원
                    template.padding?.let { rect ->
                        rootView?.setPadding(
                            rect.left.dpToPixels(getApplicationContext()),
                            rect.top.dpToPixels(getApplicationContext()),
                            rect.right.dpToPixels(getApplicationContext()),
                            rect.bottom.dpToPixels(getApplicationContext())
                        )
                    }

                    // background 지원
                    template.background?.let { bg ->
                        rootView?.setBackgroundColor(bg.parseColorOrDefault())
                    }
                }
            }
        }
    }

    override fun bindItem(items: T, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        super.bindItem(items, position, holder, payloads)
        // Style runs after the base binding, so the padding and background set here win over any
        // set during super.bindItem.
        applyStyle(items, position, holder)
    }
}
