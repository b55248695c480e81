/*
 * Adapter for a cart management tab that shows section headers and selectable square product
 * images from one mixed list. setItems supplies the raw list, getItemViewType picks a holder type
 * from each element's class, and each holder's bind wires clicks to the ActionCallback given
 * through setActionCallback. A product click flips the item's checked flag in place before
 * reporting it. A section click passes the section itself to the callback.
 */
package com.telvilia.mobile.domain.cart.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.commonui.rds.TagUtil
import com.telvilia.mobile.domain.cart.R
import com.telvilia.mobile.domain.cart.dto.CartManageTabRow
import com.telvilia.mobile.domain.cart.dto.CartProductItem
import com.telvilia.mobile.domain.cart.dto.ProductSection
import com.telvilia.mobile.domain.cart.util.CartUtil
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.rds.parts.Tag
import com.telvilia.mobile.rds.parts.util.dpToPx

class CartManageTabAdapter : RecyclerView.Adapter<CartManageTabAdapter.ViewHolder>() {

    companion object {
        const val TYPE_SECTION = 0
        const val TYPE_PRODUCT = 1
        /**
         * TYPE_NULL covers nulls and unknown elements. onCreateViewHolder gives it a
         * SectionViewHolder, whose bind then does nothing because the cast to ProductSection
         * fails.
         */
        const val TYPE_NULL = 3
    }

    interface ActionCallback {
        fun onProductChanged(item: CartProductItem, changeIndex: Int)
        fun onSectionSelected(item: ProductSection)
    }

    /**
     * setItems replaces this list outright and sends no change notification, so refreshing the
     * adapter afterwards is the caller's step.
     */
    private var items: List<Any?> = ArrayList()
    private var actionCallback: ActionCallback? = null

    /**
     * Bounds-checked lookup. An out-of-range position yields null, which maps to TYPE_NULL and a
     * bind that does nothing.
     */
    private fun itemAt(position: Int): Any? {
        return if (position < 0 || position >= items.size) null else items[position]
    }

    override fun onBindViewHolder(holder: CartManageTabAdapter.ViewHolder, position: Int) {
        holder.bind(itemAt(position), position, actionCallback)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CartManageTabAdapter.ViewHolder {
        return if (viewType == TYPE_PRODUCT) {
            // Three images per row
            val imageSize = (DeviceInfoUtil.getDisplayWidth(parent.context) - parent.context.dpToPx(32) - parent.context.dpToPx(4)) / 3
            ProductViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.cart_manage_tab_product_item, parent, false), imageSize)
        } else {
            SectionViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.cart_manage_tab_section_item, parent, false))
        }
    }

    fun setActionCallback(callback: ActionCallback?) {
        actionCallback = callback
    }

    fun setItems(data: List<Any?>): CartManageTabAdapter {
        items = data
        return this
    }

    override fun getItemCount(): Int {
        return if (items.isNullOrEmpty()) 0 else items.size
    }

    override fun getItemViewType(position: Int): Int {
        val item = itemAt(position)
        return when (item) {
            is CartProductItem          -> TYPE_PRODUCT
            is ProductSection           -> TYPE_SECTION
            else                        -> TYPE_NULL
        }
    }

    override fun getItemId(position: Int): Long {
        // Ids are the positions themselves, so an id follows its slot, not its item, when the list
        // order changes.
        return position.toLong()
    }

    abstract class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(item: Any?, position: Int, actionCallback: ActionCallback?)
    }

    class ProductViewHolder(itemView: View, private val imageSize: Int) : ViewHolder(itemView) {
        val checkbox: CheckBox by lazy { itemView.findViewById<CheckBox>(R.id.checkbox) }
        val image: ImageView by lazy { itemView.findViewById<ImageView>(R.id.iv_image) }
        val oos: TextView by lazy { itemView.findViewById<TextView>(R.id.tv_oos) }
        val tagInfoView: Tag? by lazy { itemView.findViewById<Tag>(R.id.tag_info) }

        init {
            // The row height is fixed to the image size. This relies on the inflated view already
            // having layout params, which inflating with a parent and attachToRoot false provides.
            val layoutParams = itemView.layoutParams
            layoutParams.height = imageSize
            itemView.layoutParams = layoutParams
        }

        override fun bind(item: Any?, position: Int, actionCallback: CartManageTabAdapter.ActionCallback?) {
            (item as? CartProductItem)?.let { item ->
                val listener = View.OnClickListener {
                    // The model is flipped first, then the checkbox mirrors it, then the callback
                    // receives the item and the position captured when this row was bound.
                    item.checked = !item.checked
                    checkbox.isChecked = item.checked
                    actionCallback?.onProductChanged(item, position)
                }

                checkbox.isChecked = item.checked
                checkbox.setOnClickListener(listener)
                // The out-of-stock label shows only when isOos is exactly true. Both null and
                // false hide it.
                oos.visibility = if (item.isOos == true) View.VISIBLE else View.GONE
                TagUtil.setTagInfo(tagInfoView, item.tagInfo)
                CartUtil.loadImage(image, item.image?.url, 0, 0, null)
                image.setOnClickListener(listener)
                // Keeps the image square at the size computed in onCreateViewHolder.
                image.layoutParams = image.layoutParams.apply {
                    height = imageSize
                    width = imageSize
                }
            }
        }
    }

    class SectionViewHolder(itemView: View) : ViewHolder(itemView) {
        val title: TextView by lazy { itemView.findViewById<TextView>(R.id.tv_title) }
        val action: TextView by lazy { itemView.findViewById<TextView>(R.id.tv_action) }

        override fun bind(item: Any?, position: Int, actionCallback: CartManageTabAdapter.ActionCallback?) {
            (item as? ProductSection)?.let { item ->
                item.sectionHeaderV2?.contents?.let { contents ->
                    if (contents.size > 0 && contents[0] is CartManageTabRow) {
                        CartUtil.setAttributeTextPlain(title, (contents[0] as CartManageTabRow).titleInfo.text)
                    }
                }

                // Equal counts mean everything is selected, so the action offers to unselect all.
                // For example, 3 of 3 shows unselect all and 2 of 3 shows select all. Counts of 0
                // and 0 also count as all selected.
                val allSelected = item.selectedNum == item.sumNum
                action.text = if (allSelected) {
                    itemView.context.getString(R.string.cart_manage_tab_unselect_all)
                } else {
                    itemView.context.getString(R.string.cart_manage_tab_select_all)
                }
                // Only the section is handed over. Changing the items' selection and rebinding the
                // rows are up to the callback.
                action.setOnClickListener {
                    actionCallback?.onSectionSelected(item)
                }
            }
        }
    }
}
