/*
 * Adapts a carousel item list for a RecyclerView, with optional header and footer views around it.
 * When present, the header sits at position 0, the items follow it, and the footer comes right
 * after the items. Two extra view types mark the header and footer. Item view types, holder
 * creation and binding go through SellerCarouselListItemType, and each bound item is also reported
 * to the event listener. setItemList and setFooterView only store their values and do not notify
 * the RecyclerView.
 */
package com.telvilia.mobile.domain.seller.kotlin.presentation.widget.collection.carousel

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.domain.seller.kotlin.model.dto.OnSellerAdapterEventListener
import com.telvilia.mobile.domain.seller.kotlin.model.dto.SellerCarouselListItemWrapper
import com.telvilia.mobile.domain.seller.kotlin.model.dto.SellerCollectionEntity
import com.telvilia.mobile.domain.seller.kotlin.presentation.widget.collection.carousel.item.SellerCarouselListItemType
import com.telvilia.mobile.foundation.util.CollectionUtil

class SellerCarouselRecyclerViewAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var headerView: View? = null
    private var footerView: View? = null
    private var itemList: MutableList<Any> = mutableListOf()
    private var viewHolderFactory: Lazy<Unit>? = null
    private var eventListener: OnSellerAdapterEventListener? = null

    private val hasFooter: Boolean
        get() = null != footerView

    private val hasHeader: Boolean
        get() = null != headerView

    /**
     * The footer's position equals headerCount plus the item count. For example, with no header
     * and 5 items, the footer is at 5 and getItemCount is 6.
     */
    private fun isFooterPosition(pos: Int): Boolean {
        return hasFooter &&
                headerCount + CollectionUtil.size(itemList) == pos
    }

    private fun isFooterViewType(viewType: Int): Boolean {
        return footerViewType == viewType && hasFooter
    }

    private fun isHeaderPosition(pos: Int): Boolean {
        return 0 == pos && hasHeader
    }

    private fun isHeaderViewType(viewType: Int): Boolean {
        return headerViewType == viewType && hasHeader
    }

    private val headerCount: Int
        get() = if (hasHeader) 1 else 0

    fun setFooterView(footerView: View?) {
        this.footerView = footerView
    }

    private val footerCount: Int
        get() = if (hasFooter) 1 else 0

    /**
     * An empty list reports 0, so a footer or header that is set is still not shown.
     */
    override fun getItemCount(): Int {
        val size = CollectionUtil.size(itemList)
        if (size == 0) {
            return 0
        }
        return headerCount + size + footerCount
    }

    /**
     * Each item must pass the cast to SellerCarouselListItemWrapper here, and the cast to
     * SellerCollectionEntity in onBindViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            isHeaderPosition(position) -> headerViewType
            isFooterPosition(position) -> footerViewType
            else -> SellerCarouselListItemType.viewTypeOf(itemList[position] as SellerCarouselListItemWrapper)
        }
    }

    /**
     * The factory is passed unchanged to createViewHolder for every item holder.
     */
    fun setViewHolderFactory(viewHolderFactory: Lazy<Unit>?) {
        this.viewHolderFactory = viewHolderFactory
    }

    fun setEventListener(eventListener: OnSellerAdapterEventListener?) {
        this.eventListener = eventListener
    }

    /**
     * The header and footer check uses holder.adapterPosition while the item lookup uses the
     * position argument. Header and footer views are only made visible, never rebound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val currentPosition = holder.adapterPosition
        when {
            isHeaderPosition(currentPosition) || isFooterPosition(currentPosition) -> {
                holder.itemView.visibility = View.VISIBLE
            }
            else -> {
                val item = itemList[position]
                val convertedItem = item as SellerCollectionEntity
                val listItemType = SellerCarouselListItemType.typeOf(convertedItem)
                listItemType.getItemView<Any>().bindViewHolder(holder, convertedItem, position, eventListener)

                // The event fires on every bind, so it fires again each time a recycled holder is
                // rebound during scrolling.
                eventListener?.let {
                    it.onAdapterEvent(
                        ListItemEntity.ItemEvent.ASYNC_ITEM_SELECTED,
                        holder.itemView,
                        convertedItem,
                        position,
                        null
                    )
                }
            }
        }
    }

    /**
     * The !! calls depend on isHeaderViewType and isFooterViewType also checking that the stored
     * view is non-null.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when {
            isHeaderViewType(viewType) -> RecyclerViewHolder(headerView!!)
            isFooterViewType(viewType) -> RecyclerViewHolder(footerView!!)
            else -> {
                val listItemType = SellerCarouselListItemType.typeFromViewType(viewType)
                listItemType.getItemView<Any>().createViewHolder(parent, listItemType, viewHolderFactory)
            }
        }
    }

    class RecyclerViewHolder(view: View) : RecyclerView.ViewHolder(view)

    fun setItemList(itemList: MutableList<Any>) {
        this.itemList = itemList
    }

    companion object {
        /**
         * These sit one and two past the number of CommonViewType constants. With 30 constants,
         * for example, they would be 31 and 32.
         */
        private val headerViewType = CommonViewType.values().size + 1
        private val footerViewType = CommonViewType.values().size + 2
    }
}
