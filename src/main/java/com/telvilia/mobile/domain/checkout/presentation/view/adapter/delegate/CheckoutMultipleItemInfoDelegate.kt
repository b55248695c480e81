/*
 * Shows a checkout section that holds several item-info entries as a nested vertical list inside
 * one row of the outer checkout list. The outer delegate claims rows whose element is a
 * CheckoutMultipleItemInfo and hands them to a view holder that owns its own delegate-driven
 * adapter for the inner list. That adapter sits behind a wrapper, which forwards item creation,
 * binding, ids, view types and lifecycle callbacks to it and then strips per-item styling after
 * every bind. Binding sets the section title, retags each child item, passes the list to the inner
 * adapter and applies the theme.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.adapter.delegate

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.annotation.checkout.CheckoutDelegate
import com.telvilia.mobile.domain.checkout.R
import com.telvilia.mobile.domain.checkout.dto.CheckoutItemInfo
import com.telvilia.mobile.domain.checkout.dto.CheckoutMultipleItemInfo
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.ListDelegatingRecylerViewAdapter
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.template.BaseCheckoutDelegate
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils
import com.telvilia.mobile.domain.order.view.util.getApplicationContext
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.foundation.util.view.getItemContext
import com.telvilia.mobile.platform.rds.theme.Theme

@CheckoutDelegate(dataClass = CheckoutMultipleItemInfo::class, type = "CHECKOUT_MULTIPLE_ITEM_INFO")
class CheckoutMultipleItemInfoDelegate(context: Context) : BaseCheckoutDelegate(context) {

    /**
     * attachToRoot is false because the RecyclerView attaches the row itself.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
            CheckoutMultipleItemInfoDelegateViewHolder(layoutInflater.inflate(R.layout.checkout_view_multiple_item_info, parent, false))

    override fun isForPosition(items: MutableList<out Any>, position: Int): Boolean =
        items.size >= position && items[position] is CheckoutMultipleItemInfo

    /**
     * Both casts are safe casts. A holder of another type makes this a no-op, and an element of
     * another type reaches bind as null and returns at once.
     */
    override fun bindViewHolder(items: MutableList<out Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<out Any>) {
        (holder as? CheckoutMultipleItemInfoDelegateViewHolder)?.bind(items[position] as? CheckoutMultipleItemInfo, theme)
    }

    /**
     * Each holder builds its inner list, delegate manager and adapters once, in the constructor,
     * and reuses them on every rebind.
     */
    class CheckoutMultipleItemInfoDelegateViewHolder constructor(itemView: View)  : RecyclerView.ViewHolder(itemView) {
        private val rootView = itemView
        private val list = rootView.findViewById<RecyclerView>(R.id.checkout_multiple_item_list)
        private val sectionTitle = rootView.findViewById<TextView>(R.id.checkout_mutilple_item_section_title)
        private val container = rootView.findViewById<View>(R.id.checkout_multiple_item_container)

        private val delegatesManager = CheckoutDelegatesManager()
        /**
         * The manager is set up with the inner list's context, and the adapter below sends each
         * child through it.
         */
        private val manager = registerCheckoutDelegates(delegatesManager, list.context)
        private val adapter = ListDelegatingRecylerViewAdapter(manager)
        /**
         * The wrapper is what the inner list shows. Data still goes into the inner adapter through
         * setData, and the wrapper reads the count and view types from it.
         */
        private val overrideAdapter = CheckoutMultipleItemInfoOverrideAdapter<RecyclerView.ViewHolder>(adapter)

        private val layoutManager = LinearLayoutManager(list.context, RecyclerView.VERTICAL, false)

        init {
            list.layoutManager = layoutManager
            list.adapter = overrideAdapter
        }

        /**
         * Only the RLUX theme changes the layout: 16dp top and bottom margins, zero side margins
         * and no background. Other themes skip the whole block.
         */
        private fun applyTheme(theme: Theme?) {
            if (theme == Theme.RLUX) {
                // If the container's params are not MarginLayoutParams, the margins are skipped
                // but the background is still cleared.
                val params = (container.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                    topMargin = 16.dpToPixels(getItemContext())
                    bottomMargin = 16.dpToPixels(getItemContext())
                    leftMargin = 0
                    rightMargin = 0
                }

                // The params are assigned back so the view asks for a new layout with the new
                // margins.
                params?.let { container.layoutParams = it }
                container.background = null
            }
        }

        /**
         * A null value returns before anything is touched, so the holder keeps its last content.
         */
        fun bind(value: CheckoutMultipleItemInfo?, theme: Theme) {
            value ?: return
            CheckoutUIUtils.setTextAttributes(sectionTitle, value.sectionTitle)
            // The items are changed in place, and the hard cast throws if any item is not a
            // CheckoutItemInfo. A null list skips the loop and reaches setData as null.
            value.items?.forEach {
                (it as CheckoutItemInfo).templateId = "CHECKOUT_ITEM_INFO"
            }

            adapter.setData(value.items)
            applyTheme(theme)
            overrideAdapter.setTheme(theme)
        }
    }

    /**
     * Wraps an existing adapter so it can restyle item views after they are bound. It keeps no
     * item state of its own beyond the theme.
     */
    class CheckoutMultipleItemInfoOverrideAdapter<T : RecyclerView.ViewHolder>(private val originalAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>) : RecyclerView.Adapter<T>() {
        private var theme: Theme? = null

        fun setTheme(theme: Theme?) {
            this.theme = theme
        }

        /**
         * Count, ids and view types all come from the wrapped adapter, so the two always agree on
         * positions.
         */
        override fun getItemCount() = originalAdapter.itemCount

        override fun getItemId(position: Int) = originalAdapter.getItemId(position)

        override fun getItemViewType(position: Int) = originalAdapter.getItemViewType(position)

        /**
         * The original bind runs first and the restyle second. In the other order, the item
         * delegate's bind could restore the margin, background or icon that were just removed.
         */
        override fun onBindViewHolder(holder: T, position: Int) {
            originalAdapter.onBindViewHolder(holder, position)
            applyItemStyle(holder, position)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): T {
            // This is an unchecked cast to T. It holds as used here, where T is
            // RecyclerView.ViewHolder.
            return originalAdapter.onCreateViewHolder(parent, viewType) as T
        }

        @Suppress("unchecked_cast")
        override fun onFailedToRecycleView(holder: T): Boolean {
            return originalAdapter.onFailedToRecycleView(holder as RecyclerView.ViewHolder)
        }

        override fun onViewAttachedToWindow(holder: T) {
            originalAdapter.onViewAttachedToWindow(holder)
        }

        override fun onViewDetachedFromWindow(holder: T) {
            originalAdapter.onViewDetachedFromWindow(holder)
        }

        override fun onViewRecycled(holder: T) {
            originalAdapter.onViewRecycled(holder)
        }

        override fun setHasStableIds(hasStableIds: Boolean) {
            originalAdapter.setHasStableIds(hasStableIds)
        }

        /**
         * Partial rebinds with payloads are restyled too, so they end up looking the same as full
         * binds.
         */
        override fun onBindViewHolder(holder: T, position: Int, payloads: MutableList<Any>) {
            originalAdapter.onBindViewHolder(holder, position, payloads)
            applyItemStyle(holder, position)
        }

        /**
         * Each view is looked up by id and may be null. A child layout without one of these ids
         * just skips that step.
         */
        private fun applyItemStyle(holder: T, position: Int) {
            val content = holder.itemView.findViewById<View?>(R.id.checkout_item_content)
            val mainLayout = holder.itemView.findViewById<View?>(R.id.checkout_item_main_layout)
            val deliveryIcon = holder.itemView.findViewById<View?>(R.id.checkout_item_deliveryicon)
            val contentLayout = holder.itemView.findViewById<LinearLayout?>(R.id.checkout_item_content_ll)

            //1. margin 제거
            (content?.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                // The params are assigned back so the view lays out again without the bottom
                // margin.
                it.bottomMargin = 0
                content?.layoutParams = it
            }
            //2. backgound 제거
            mainLayout?.background = null
            //3. delivery icon 제거
            deliveryIcon?.isVisible = false
            //4. divider 변경
            contentLayout?.let {
                // This uses the application context rather than the holder's context to load the
                // divider drawable.
                it.dividerDrawable = AppCompatResources
                    .getDrawable(getApplicationContext(), R.drawable.checkout_product_item_info_divider_6dp)
            }
            //5. 세로 중앙 정렬 제거
            contentLayout?.let {
                (it.layoutParams as? RelativeLayout.LayoutParams)?.let { params ->
                    params.removeRule(RelativeLayout.CENTER_VERTICAL)
                    // The rule only takes effect once the params are set back on the view.
                    it.layoutParams = params
                }
            }
        }
    }
}
