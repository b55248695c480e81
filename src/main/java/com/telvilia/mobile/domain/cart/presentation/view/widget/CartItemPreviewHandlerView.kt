/*
 * Shows a horizontal strip of preview thumbnails with checkboxes, taken from a summary section's
 * selected item preview. bindSection hides the view first, shows it when the list has entries or a
 * fixed layout is required, creates the adapter on first use, and sets the top margin of the
 * nearest ancestor ScrollView to 0 when shown or 8dp otherwise. The adapter keeps its own element
 * list; in fixed-layout mode entries missing from a new list stay but are unchecked.
 * setOnCheckedChangeListener only reaches an existing adapter, so calls before the first visible
 * bindSection have no effect.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.ScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.domain.cart.R
import com.telvilia.mobile.domain.cart.databinding.CartViewItemPreviewHandlerBinding
import com.telvilia.mobile.domain.cart.dto.CartPreviewItemVO
import com.telvilia.mobile.domain.cart.dto.SummarySection
import com.telvilia.mobile.domain.cart.presentation.view.util.CartUtil
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.foundation.util.view.getItemContext

class CartItemPreviewHandlerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttrs: Int = 0): ConstraintLayout(context, attrs, defStyleAttrs) {
    private val binding = CartViewItemPreviewHandlerBinding.inflate(LayoutInflater.from(context), this)

    private var adapter: ItemPreviewAdapter? = null

    interface OnCheckedChangeListener {
        fun onCheckedChanged(isChecked: Boolean, item: CartPreviewItemVO?)
    }

    fun bindSection(section: SummarySection?, requiredFixedLayout: Boolean) {
        // Hidden up front so every early return below leaves the view gone.
        visibility = View.GONE

        val itemPreview = section?.selectedItemPreview
        if (itemPreview == null) {
            applyScrollTopMargin(dpToPixels(8, context))
            return;
        }

        val previewList = itemPreview.previewList
        // Example: an empty list without a fixed layout keeps the view hidden with an 8dp margin;
        // the same empty list with a fixed layout shows the strip and lets the adapter uncheck its
        // current entries.
        if ((!previewList.isNullOrEmpty() ?: false) || requiredFixedLayout) {
            visibility = View.VISIBLE

            if (adapter == null) {
                adapter = ItemPreviewAdapter()
                binding.itemPreviewRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                binding.itemPreviewRecycler.adapter = adapter
            }

            adapter?.submitList(previewList, requiredFixedLayout)
            applyScrollTopMargin(0)
        } else {
            applyScrollTopMargin(dpToPixels(8, context))
        }
    }

    /**
     * Does nothing while the adapter is null, and the listener is not stored anywhere else.
     */
    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        adapter?.setListener(listener);
    }

    /**
     * Walks up the parent chain and changes only the first ScrollView found; it stops there even
     * if that view's params lack margins, and with no ScrollView ancestor nothing changes.
     */
    private fun applyScrollTopMargin(topMargin: Int) {
        var parent: ViewGroup? = parent as? ViewGroup
        while (parent != null) {
            if (parent is ScrollView) {
                val scroll = parent
                val currentLayoutParams = scroll.layoutParams
                if (currentLayoutParams is ViewGroup.MarginLayoutParams) {
                    val newLayoutParams = (currentLayoutParams as ViewGroup.MarginLayoutParams)
                    newLayoutParams.topMargin = topMargin
                    // Reassigning the layout params requests a new layout, so the changed margin
                    // is applied.
                    scroll.setLayoutParams(currentLayoutParams as ViewGroup.LayoutParams)
                }

                break
            }

            parent = parent.parent as? ViewGroup
        }
    }

    private class ItemPreviewViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        private val image: ImageView
        private val checkBox: CheckBox
        private val selectWrapper: View

        init {
            this.image = itemView.findViewById<ImageView>(R.id.cart_item_preview_item_image)
            this.checkBox = itemView.findViewById<CheckBox>(R.id.cart_item_preview_select)
            this.selectWrapper = itemView.findViewById<View>(R.id.cart_item_preview_select_wrapper)
        }

        fun bind(position: Int, item: ItemPreviewAdapter.ItemPreviewElement,itemCount:Int) {
            CartUtil.bindImageWithListener(this.image, item.item?.url, IMAGE_SIZE, IMAGE_SIZE, null)
            // Start padding is 16dp for the first item and 8dp otherwise; only the last item gets
            // 16dp end padding. With three items: 16/0, 8/0, 8/16; a single item gets 16/16.
            itemView.setPadding(dpToPixels(if ((position == 0)) HEAD_MARGIN else NORMAL_MARGIN, getItemContext()), 0, if (position == itemCount-1) dpToPixels(HEAD_MARGIN, getItemContext()) else 0, 0)
            checkBox.isChecked = item.checked
        }

        fun bindSelection(item: ItemPreviewAdapter.ItemPreviewElement, listener: OnCheckedChangeListener?) {
            // Each tap flips the checkbox, then reports the new state together with this element's
            // preview VO.
            CartUtil.setClickConsumer(this.selectWrapper, { text ->
                checkBox.isChecked = !checkBox.isChecked
                listener?.onCheckedChanged(checkBox.isChecked, item.item)
            })
        }
    }

    companion object {
        const val IMAGE_SIZE = 75
        /**
         * Converted with dpToPixels, so these margins are in dp.
         */
        const val HEAD_MARGIN = 16
        const val NORMAL_MARGIN = 8
    }

    private class ItemPreviewAdapter: RecyclerView.Adapter<ItemPreviewViewHolder>() {
        private val items: MutableList<ItemPreviewElement> = mutableListOf()
        private var listener: OnCheckedChangeListener? = null

        /**
         * Equality compares cartItemId and vendorItemId only, which is how updateItems matches an
         * incoming preview to an existing entry through indexOf.
         */
        inner class ItemPreviewElement(var checked: Boolean, val item: CartPreviewItemVO?) {
            override fun equals(other: Any?): Boolean {
                if (other !is ItemPreviewElement) {
                    return false
                }
                return item?.cartItemId == other.item?.cartItemId && item?.vendorItemId == other.item?.vendorItemId
            }

            override fun hashCode(): Int {
                return item.hashCode();
            }
        }

        /**
         * Rebuilds the element list, then redraws the whole strip with notifyDataSetChanged.
         */
        fun submitList(itemPreview: List<CartPreviewItemVO>?, isRequireFixedLayout: Boolean) {
            updateItems(itemPreview, isRequireFixedLayout)
            notifyDataSetChanged()
        }

        fun setListener(listener: OnCheckedChangeListener?) {
            this.listener = listener;
        }

        /**
         * Without a fixed layout the list is replaced and every entry checked; with one, entries
         * are merged in place. Example: existing [A,B,C], incoming [B,D]: B is found at 1 and
         * checked, D is inserted at 2, giving [A,B,D,C], then A and C are unchecked.
         */
        private fun updateItems(itemPreview: List<CartPreviewItemVO>?, isRequireFixedLayout: Boolean) {
            if (itemPreview.isNullOrEmpty()) {
                if (isRequireFixedLayout) {
                    // An empty incoming list in fixed mode keeps every entry but unchecks all of
                    // them.
                    items.forEach { item -> item.checked = false }
                } else {
                    items.clear()
                }
                return
            }

            if (!isRequireFixedLayout) {
                items.clear()
                items.addAll(itemPreview.mapNotNull { item -> ItemPreviewElement(true, item) })
                return
            }

            // Tracks the index of the last matched or inserted entry, so a new item lands right
            // after the item before it in incoming order; starting at -1 puts a leading new item
            // at index 0.
            var last = -1
            itemPreview.forEach { item ->
                var new = ItemPreviewElement(true, item)
                var index = items.indexOf(new)

                if (index >= 0) {
                    items[index].checked = true
                    last = index;
                } else {
                    items.add(++last, new)
                }
            }

            // Unchecks entries whose preview VO is absent from the incoming list, including ones
            // kept from earlier calls.
            items.forEach { item -> if (!itemPreview.contains(item.item)) { item.checked = false } }
        }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onBindViewHolder(holder: ItemPreviewViewHolder, position: Int) {
            // Passes the size so the holder can add end padding to the last item.
            holder.bind(position, items[position],items.size)
            holder.bindSelection(items[position], listener)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemPreviewViewHolder {
            val v: View = LayoutInflater.from(parent.context).inflate(R.layout.cart_item_preview_item_handler, parent, false)
            return ItemPreviewViewHolder(v)
        }
    }

}
