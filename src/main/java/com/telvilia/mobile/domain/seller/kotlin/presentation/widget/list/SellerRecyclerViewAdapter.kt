/*
 * A RecyclerView adapter that lays out seller list entities, with an optional header view before
 * them and an optional footer view after them. When a header is present it takes adapter position
 * 0, so every item index is shifted by one. The footer follows the last item. View types and item
 * views come from the shared CommonViewTypeManager. onBindViewHolder checks the concrete view
 * class to choose a binder, and each binder forwards item events to eventListener together with a
 * position. Every bound ListItemEntity is then reported to impressionListener with its index in
 * the item list.
 */
package com.telvilia.mobile.domain.seller.kotlin.presentation.widget.list

import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.widget.BannerEntity
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.module.CommonUiModule
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.CommonViewTypeManager
import com.telvilia.mobile.commonui.widget.list.ListEmptyView
import com.telvilia.mobile.commonui.widget.list.ViewMode
import com.telvilia.mobile.commonui.widget.list.item.BannerView
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.commonui.widget.multiplelink.MultipleLinkItemView
import com.telvilia.mobile.domain.search.common.marker.SearchAdapterBindingListenableViewMarker
import com.telvilia.mobile.domain.seller.kotlin.model.dto.OnSellerAdapterEventListener
import com.telvilia.mobile.domain.seller.kotlin.model.dto.SellerCollectionGroupEntity
import com.telvilia.mobile.domain.seller.kotlin.model.dto.SellerFilterEmptyEntity
import com.telvilia.mobile.domain.seller.kotlin.model.dto.SellerListHeaderEntity
import com.telvilia.mobile.domain.seller.kotlin.model.dto.SellerStoreHeaderEntity
import com.telvilia.mobile.domain.seller.kotlin.presentation.widget.SellerCollectionListHeaderView
import com.telvilia.mobile.domain.seller.kotlin.presentation.widget.collection.carousel.SellerCollectionCarouselView
import com.telvilia.mobile.domain.seller.kotlin.presentation.widget.product.SellerDoubleGridView
import com.telvilia.mobile.domain.seller.kotlin.presentation.widget.store.SellerStoreHeaderView
import com.telvilia.mobile.foundation.util.CollectionUtil

class SellerRecyclerViewAdapter : RecyclerView.Adapter<SellerRecyclerViewAdapter.RecyclerViewHolder>() {
    
    /**
     * Looked up from ModuleManager by key and cast. The cast throws if the registered object is
     * not a CommonViewTypeManager.
     */
    private val viewTypeManager: CommonViewTypeManager = ModuleManager.get(CommonUiModule.COMMON_VIEW_TYPE_MANAGER) as CommonViewTypeManager
    private var items: List<CommonListEntity> = emptyList()
    private var headerView: View? = null
    private var footerView: View? = null
    
    var eventListener: OnSellerAdapterEventListener<ListItemEntity>? = null
    var innerItemListener: SellerViewInnerItemListener? = null
    var impressionListener: ItemImpressionListener? = null
    /**
     * Holds the position most recently passed to getItemViewType.
     */
    private var lastPosition: Int = 0

    companion object {
        // Placed past the CommonViewType range so they never clash with common view types
        private val headerViewType = CommonViewType.values().size + 1
        private val footerViewType = CommonViewType.values().size + 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val view = createItemView(parent, viewType)
        return RecyclerViewHolder(view)
    }

    private fun createItemView(parent: ViewGroup, viewType: Int): View {
        // getItemViewType returns -1 when there is no item at a position, so an empty View is used
        // for it.
        if (viewType == -1) {
            return View(parent.context)
        }
        if (isHeaderViewType(viewType)) {
            // The stored header and footer instances are returned directly, so these types need
            // the view to be set or the !! throws. Every holder of that type shares the same view.
            return headerView!!
        }
        if (isFooterViewType(viewType)) {
            return footerView!!
        }
        val context = parent.context
        // An unknown view type, or a factory that yields nothing, falls back to an empty View.
        val view = viewTypeManager.getViewHolderFactory(viewType)?.createViewHolder(parent)?.itemView
        return view ?: View(context)
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        val adapterPosition = holder.adapterPosition

        // Header and footer rows are only made visible. They get no binding and no impression.
        if (isHeaderPosition(adapterPosition) || isFooterPosition(adapterPosition)) {
            holder.itemView.visibility = View.VISIBLE
            return
        }

        // An item outside the list, or one that is not a ListItemEntity, is skipped with no
        // binding and no impression.
        val item = getItem(adapterPosition) ?: return
        val entity = if (item is ListItemEntity) {
            item
        } else {
            return
        }
        // This is the index into items. With a header, adapter position 3 is item 2. The carousel,
        // grid and impression calls use this index, while the other binders receive the adapter
        // position.
        val listPosition = if (hasHeader()) adapterPosition - 1 else adapterPosition

        val itemView = holder.itemView
        // The first matching class wins. A view that is, say, both a BannerView and an IViewHolder
        // is bound only as a banner, so the order of these checks matters.
        if (itemView is SellerCollectionCarouselView) {
            bindCollectionCarousel(entity, listPosition, itemView)
        } else if (itemView is SellerDoubleGridView) {
            bindDoubleGrid(entity, listPosition, itemView)
        } else if (itemView is SellerCollectionListHeaderView) {
            bindCollectionListHeader(entity, itemView)
        } else if (itemView is BannerView) {
            bindBanner(entity, adapterPosition, itemView)
        } else if (itemView is MultipleLinkItemView) {
            bindMultipleLink(entity, itemView)
        } else if (itemView is SearchAdapterBindingListenableViewMarker) {
            bindListenableView(entity, adapterPosition, itemView)
        } else if (itemView is SellerStoreHeaderView) {
            bindStoreHeader(itemView, entity, adapterPosition)
        } else if (itemView is ListEmptyView) {
            bindFilterEmptyView(itemView, entity, adapterPosition)
        } else if (itemView is IViewHolder<*>) {
            @Suppress("UNCHECKED_CAST")
            bindViewHolder(entity, adapterPosition, itemView as IViewHolder<ListItemEntity>)
        }

        // Reported for every ListItemEntity that reaches this point, including items whose view
        // matched none of the branches.
        impressionListener?.onImpression(entity, listPosition)
    }

    private fun bindBanner(item: ListItemEntity, targetPosition: Int, itemView: BannerView) {
        // Views of other entity types are left unbound. A banner click reports CLICK with the
        // adapter position.
        if (item is BannerEntity) {
            itemView.bindView(item, null)
            itemView.updateView(item)
            itemView.setOnClickListener { view ->
                eventListener?.onAdapterEvent(ListItemEntity.ItemEvent.CLICK, view, item, targetPosition, null)
            }
        }
    }

    private fun bindFilterEmptyView(emptyView: ListEmptyView, item: ListItemEntity, position: Int) {
        if (item is SellerFilterEmptyEntity) {
            // The height falls back to 0 when the style or its height is null. The width always
            // matches the parent.
            val height = item.style?.height ?: 0
            val layoutParam = AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, height)
            emptyView.setEmptyView(ListEmptyView.LoadStatus.EMPTY_WITH_FILTER)
            emptyView.setLayoutParams(layoutParam)

            // The reset button is restyled only if the empty view's layout contains it.
            val filterBtnResetFilter = emptyView.findViewById<Button>(R.id.reset_filter_btn)
            if (filterBtnResetFilter != null) {
                filterBtnResetFilter.setBackgroundResource(com.telvilia.mobile.domain.seller.R.drawable.selected_seller_store_bt_blue_box)
                filterBtnResetFilter.setTextColor(WidgetUtil.parseColor("#346aff"))
            }

            emptyView.setOnListEmptyViewListenerAdapter(object : ListEmptyView.OnListEmptyViewListenerAdapter() {
                override fun onResetFilterClick(view: View) {
                    eventListener?.onAdapterEvent(ListItemEntity.ItemEvent.CLICK, view, item, position, null)
                }

                // Refresh clicks are ignored here. Only the reset-filter click is forwarded.
                override fun onRefreshClick(view: View) {}
            })
            emptyView.setNoResultMassage(item.getMessage())
        }
    }

    private fun bindMultipleLink(item: CommonListEntity, itemView: MultipleLinkItemView) {
        itemView.bindItem(item, null)
        itemView.updateItem(item)
    }

    private fun bindListenableView(item: ListItemEntity, position: Int, itemView: SearchAdapterBindingListenableViewMarker) {
        // The listener is attached to the entity, not the view, and captures the position at bind
        // time. Events with a null value are dropped. The view's tag is passed as extra data, and
        // the Int overload does nothing.
        item.setItemEventListener(object : ListItemEntity.ItemEventListener<ListItemEntity> {
            override fun onEvent(itemEvent: ListItemEntity.ItemEvent, view: View, value: ListItemEntity?) {
                value?.let {
                    eventListener?.onAdapterEvent(itemEvent, view, it, position, view.tag)
                }
            }

            override fun onEvent(itemEvent: ListItemEntity.ItemEvent, view: View, value: Int) {}
        })
        itemView.setData(item)
    }

    private fun bindCollectionCarousel(item: ListItemEntity, listPosition: Int, itemView: SellerCollectionCarouselView) {
        if (item is SellerCollectionGroupEntity) {
            itemView.bindView(item, null)
            itemView.updateView(item)
            // Nested listeners are wired after the view update, and only for collection group
            // entities.
            bindNestedView(itemView, listPosition)
        }
    }

    private fun bindCollectionListHeader(item: ListItemEntity, itemView: SellerCollectionListHeaderView) {
        if (item is SellerListHeaderEntity) {
            itemView.bindView(item, null)
        }
    }

    private fun bindDoubleGrid(item: ListItemEntity, listPosition: Int, itemView: SellerDoubleGridView) {
        itemView.bindProduct(item, ViewMode.NORMAL)
        bindNestedView(itemView, listPosition)
    }

    private fun bindStoreHeader(itemView: SellerStoreHeaderView, item: ListItemEntity, position: Int) {
        if (item is SellerStoreHeaderEntity) {
            itemView.bindView(item, null)
            item.setItemEventListener(object : ListItemEntity.ItemEventListener<ListItemEntity> {
                override fun onEvent(itemEvent: ListItemEntity.ItemEvent, view: View, value: ListItemEntity?) {
                    value?.let {
                        eventListener?.onAdapterEvent(itemEvent, view, it, position, null)
                    }
                }

                override fun onEvent(itemEvent: ListItemEntity.ItemEvent, view: View, value: Int) {}
            })
        }
    }

    private fun bindViewHolder(item: ListItemEntity, position: Int, itemView: IViewHolder<ListItemEntity>) {
        itemView.bindView(item, null)
        itemView.updateView(item)
        item.setItemEventListener(object : ListItemEntity.ItemEventListener<ListItemEntity> {
            override fun onEvent(itemEvent: ListItemEntity.ItemEvent, view: View, value: ListItemEntity?) {
                value?.let {
                    eventListener?.onAdapterEvent(itemEvent, view, it, position, null)
                }
            }

            override fun onEvent(itemEvent: ListItemEntity.ItemEvent, view: View, value: Int) {}
        })
    }
    
    private fun isFooterPosition(position: Int): Boolean {
        // The footer sits right after the items. With 5 items and a header, the footer is at
        // position 6.
        return hasFooter() && CollectionUtil.size(items) + (if (hasHeader()) 1 else 0) == position
    }
    
    private fun getItem(position: Int): CommonListEntity? {
        val adjustedPosition = if (hasHeader()) position - 1 else position
        // Out-of-range positions give null. With a header, position 0 maps to -1, so it never
        // returns an item.
        return if (adjustedPosition <= items.size - 1 && adjustedPosition >= 0) items[adjustedPosition] else null
    }
    
    private fun isFooterViewType(viewType: Int): Boolean = footerViewType == viewType
    
    private fun isHeaderViewType(viewType: Int): Boolean = headerViewType == viewType

    private fun isHeaderPosition(position: Int): Boolean = position == 0 && hasHeader()

    private fun hasHeader(): Boolean = headerView != null

    private fun hasFooter(): Boolean = footerView != null
    
    /**
     * Reads items at the given index directly, so callers must pass the list index, not the
     * adapter position. Nothing is wired while innerItemListener is null.
     */
    private fun bindNestedView(holder: View?, position: Int) {
        if (holder != null && innerItemListener != null) {
            if (holder is SellerDoubleGridView) {
                val entity = items.getOrNull(position)
                if (entity is ListItemEntity) {
                    val listItemEntity = entity as ListItemEntity
                    holder.bindInnerItemListener(innerItemListener, null, listItemEntity, position)
                }
            } else if (holder is SellerCollectionCarouselView) {
                val entity = items.getOrNull(position)
                if (entity != null && entity is SellerCollectionGroupEntity) {
                    holder.setInnerItemListener(innerItemListener, null, entity)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        var count = CollectionUtil.size(items)
        // An empty list reports no rows at all, so the header and footer stay hidden until there
        // are items.
        if (count == 0) {
            return 0
        }
        if (hasHeader()) {
            count++
        }
        // With 5 items, a header and a footer, the count is 7.
        return if (hasFooter()) count + 1 else count
    }

    override fun getItemViewType(position: Int): Int {
        lastPosition = position
        return when {
            isHeaderPosition(position) -> headerViewType
            isFooterPosition(position) -> footerViewType
            else -> {
                getItem(position)?.let {
                    // The entity's common view type is mapped through the manager. A position with
                    // no item gives -1.
                    viewTypeManager.getViewType(it.commonViewType)
                } ?: -1
            }
        }
    }

    interface ItemImpressionListener {
        /**
         * The position is the index in the item list, with any header already subtracted.
         */
        fun onImpression(item: ListItemEntity?, position: Int)
    }

    class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            // Replaces whatever layout params the view had, including the header and footer views,
            // with full width and content height.
            itemView.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
