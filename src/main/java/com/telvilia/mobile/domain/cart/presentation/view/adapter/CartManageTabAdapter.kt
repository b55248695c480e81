/*
 * Shows a cart management grid in a RecyclerView, mixing section header rows and product tiles
 * from one untyped list. getItemViewType picks a view type from each element's class,
 * onCreateViewHolder builds the matching holder, and onBindViewHolder passes the element, its
 * position and the shared ActionCallback to that holder's bind. Header buttons and product taps
 * report back through the callback, and product taps also flip the item's checked flag in place.
 * setActionCallback and setItems should be called before binding, since the callback starts null
 * and the list starts empty.
 */
package com.telvilia.mobile.domain.cart.presentation.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.commonui.rds.TagUtil
import com.telvilia.mobile.domain.cart.R
import com.telvilia.mobile.domain.cart.dto.CartManageTabRow
import com.telvilia.mobile.domain.cart.dto.CartProductItem
import com.telvilia.mobile.domain.cart.dto.ProductSection
import com.telvilia.mobile.domain.cart.presentation.view.util.CartUtil
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.rds.parts.Tag
import com.telvilia.mobile.rds.parts.util.dpToPxRounded

class CartManageTabAdapter : RecyclerView.Adapter<CartManageTabAdapter.ViewHolder>() {
    
    /**
     * Holds the caller's list by reference. Elements are expected to be ProductSection or
     * CartProductItem, and any other element is bound as a blank section row.
     */
    private var items: MutableList<Any> = mutableListOf()
    private var actionCallback: ActionCallback? = null

    interface ActionCallback {
        fun onClickHeaderSelectedBtn(section: ProductSection)
        fun onCheckProductItem(item: CartProductItem, position: Int)
    }

    abstract class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Each holder checks the element's class itself and leaves its views untouched when the
         * class does not match, so a null from getItem does nothing.
         */
        abstract fun bind(item: Any?, position: Int, callback: ActionCallback?)
    }

    class SectionViewHolder(itemView: View) : ViewHolder(itemView) {
        val titleView: TextView by lazy { itemView.findViewById(R.id.tv_title) }
        val actionView: TextView by lazy { itemView.findViewById(R.id.tv_action) }

        override fun bind(item: Any?, position: Int, callback: ActionCallback?) {
            if (item is ProductSection) {
                val contents = item.sectionHeaderV2?.contents
                // Only the first content entry sets the title, and only when it is a
                // CartManageTabRow; otherwise the title keeps whatever text the recycled view last
                // showed.
                if (!contents.isNullOrEmpty() && contents[0] is CartManageTabRow) {
                    CartUtil.setTextAttributes(titleView, (contents[0] as CartManageTabRow).titleInfo.text)
                }

                // The label flips once every item is selected: with selectedNum 3 and sumNum 3 it
                // reads unselect-all, and with 2 of 3 it reads select-all.
                val isSelectedAll = item.selectedNum == item.sumNum
                actionView.text = if (isSelectedAll) {
                    itemView.context.getString(R.string.cart_manage_tab_unselect_all)
                } else {
                    itemView.context.getString(R.string.cart_manage_tab_select_all)
                }
                // The listener is set again on each bind so that a recycled view reports the
                // section it currently shows.
                ClickHookDispatcher.setOnClickListener(actionView, View.OnClickListener {
                    callback?.onClickHeaderSelectedBtn(item)
                })
            }
        }
    }

    class ProductViewHolder(itemView: View, private val itemWidth: Int) : ViewHolder(itemView) {
        val checkBox: CheckBox by lazy { itemView.findViewById(R.id.checkbox) }
        val imageView: ImageView by lazy { itemView.findViewById(R.id.iv_image) }
        val oosView: TextView by lazy { itemView.findViewById(R.id.tv_oos) }
        val tagView: Tag? by lazy { itemView.findViewById(R.id.tag_info) }

        /**
         * Runs once per holder at creation, making each tile square by setting its height to the
         * width computed in onCreateViewHolder.
         */
        init {
            // Item height matches the calculated item width
            val layoutParams = itemView.layoutParams
            layoutParams.height = itemWidth
            itemView.layoutParams = layoutParams
        }

        override fun bind(item: Any?, position: Int, callback: ActionCallback?) {
            if (item is CartProductItem) {
                // The checkbox and the image share this listener, so either one toggles selection.
                // The flag is changed on the item itself before the callback runs, and the
                // position passed is the one captured at this bind.
                val clickListener = View.OnClickListener {
                    item.checked = !item.checked
                    checkBox.isChecked = item.checked
                    callback?.onCheckProductItem(item, position)
                }

                // Bind checkbox status
                checkBox.isChecked = item.checked
                ClickHookDispatcher.setOnClickListener(checkBox, clickListener)

                // Bind OOS status  
                oosView.visibility = if (item.isOos()) View.VISIBLE else View.GONE

                // Bind tag info
                TagUtil.bindBadge(tagView, item.getTagInfo())

                // Load product image
                CartUtil.bindImageWithListener(imageView, item.image?.getUrl(), 0, 0, null)
                ClickHookDispatcher.setOnClickListener(imageView, clickListener)

                // Ensure image view matches item width
                val imageParams = imageView.layoutParams
                imageParams.height = itemWidth
                imageParams.width = itemWidth
                imageView.layoutParams = imageParams
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            TYPE_PRODUCT -> {
                // Calculate item width: (screenWidth - horizontalPadding - totalMarginPx) / 3
                val screenWidth = DeviceInfoUtil.getScreenWidth(parent.context)
                val horizontalPadding = parent.context.dpToPxRounded(32)
                val totalMarginPx = parent.context.dpToPxRounded(4)
                // Fits three tiles per row. For example, if the screen is 1080 px and 32 dp and 4
                // dp come to 96 px and 12 px, each tile is (1080 - 96 - 12) / 3 = 324 px, with
                // integer division dropping any remainder.
                val calculatedWidth = (screenWidth - horizontalPadding - totalMarginPx) / 3
                
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.cart_manage_tab_product_item, parent, false)
                ProductViewHolder(view, calculatedWidth)
            }

            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.cart_manage_tab_section_item, parent, false)
                SectionViewHolder(view)
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position), position, actionCallback)
    }

    fun setActionCallback(callback: ActionCallback?) {
        actionCallback = callback
    }

    /**
     * Does not notify the adapter of the change, and returns this so calls can be chained.
     */
    fun setItems(items: MutableList<Any>): CartManageTabAdapter {
        this.items = items
        return this
    }

    override fun getItemCount(): Int {
        return if (items.isNotEmpty()) items.size else 0
    }

    /**
     * Must agree with onCreateViewHolder, where only TYPE_PRODUCT gets a product tile.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is CartProductItem -> TYPE_PRODUCT
            is ProductSection -> TYPE_SECTION
            else -> TYPE_NULL
        }
    }

    /**
     * Ids equal positions, so an item's id changes when rows are inserted or removed before it.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Returns null for an out-of-range position instead of throwing.
     */
    private fun getItem(position: Int): Any? {
        return if (position >= 0 && position < items.size) {
            items[position]
        } else {
            null
        }
    }

    companion object {
        const val TYPE_SECTION = 0
        const val TYPE_PRODUCT = 1
        const val TYPE_NULL = 3
    }
}
