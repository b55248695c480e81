/*
 * Feeds a RecyclerView carousel by repeating one template DcoItem, so every row shares the same
 * item object and only the index passed to the inflater context differs. setItem fills the list
 * and counts product nodes. onCreateViewHolder inflates the first item into a new ZStack, and
 * onBindViewHolder maps each position to a data index and asks the context to update that child.
 * An optional index filter, set by filterData or paginationData, narrows and reorders what is
 * shown. The list must hold at least one item and dcoLayoutContext and recyclerView must be set
 * before views are created.
 */
package com.telvilia.mobile.ads.dco.ui.adapter

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.ads.dco.core.engine.DcoLayoutInflater
import com.telvilia.mobile.ads.dco.core.model.DcoItem
import com.telvilia.mobile.ads.dco.core.model.size
import com.telvilia.mobile.ads.dco.ui.DcoFontScaleInfoProvider
import com.telvilia.mobile.ads.dco.ui.DcoTtiListener
import com.telvilia.mobile.ads.dco.ui.DcoView
import com.telvilia.mobile.ads.dco.ui.component.DcoRecyclerView
import com.telvilia.mobile.ads.dco.ui.component.ZStack
import com.telvilia.mobile.ads.dco.ui.postaction.FilterDataListener
import com.telvilia.mobile.ads.dco.util.intOrZero
import com.telvilia.mobile.ads.dco.util.spToPx
import java.util.UUID

/**
 * 전달된 dcoItem을 복제해서 보여준다.
 */
class DcoAdapter : RecyclerView.Adapter<DcoAdapter.VH>(),
    FilterDataListener,
    AdapterInterface {

    /**
     * Implemented by the recycler view when it wants bound-view events; the adapter type-checks
     * before each call.
     */
    interface ViewHolderBound {
        fun postViewBoundEvent()
        fun dismissViewBoundEvents()
        fun setIsByUserAction(isByUserAction: Boolean?)
    }

    /**
     * Holds the same template item repeated; its size drives wrapping and limits filter sizing.
     */
    private var itemList: MutableList<DcoItem> = ArrayList()

    // 하나의 dcoItem 안에 포함된 product 개수
    private var productCount: Int = 1

    lateinit var dcoLayoutContext: DcoLayoutInflater.InflaterContext
    lateinit var recyclerView: DcoRecyclerView
    var enableInfiniteLoop: Boolean? = null
    var dcoFontScaleInfoProvider: DcoFontScaleInfoProvider? = null
    var ttiListener: DcoTtiListener? = null

    /**
     * Maps adapter position to data index when set; null means positions map directly.
     */
    private var filterIndex: List<Int>? = null

    private fun addItemListCount(count: Int) {
        (0 until count).forEach { _ ->
            itemList.add(itemList[0])
        }
    }

    fun getProductCountInOneItem(): Int {
        return productCount
    }

    /**
     * Adds one list slot per new map and appends the maps to the context's carouselItemMaps; with
     * no context data, setData receives null.
     */
    fun appendItems(carouselItemMaps: List<Map<String, Any?>>) {
        addItemListCount(carouselItemMaps.size)
        dcoLayoutContext.run {
            setData(
                getData()
                    ?.run { copy(carouselItemMaps = getData()?.carouselItemMaps.orEmpty().plus(carouselItemMaps)) }
            )
        }
    }

    /**
     * A null list is ignored; otherwise the new filter replaces the old one, and the scroller
     * resets and returns to the start before a full refresh.
     */
    override fun filterData(indexes: ArrayList<Int>?, isByUserAction: Boolean?) {
        indexes?.let {
            filterIndex = it
            recyclerView.setIsByUserAction(isByUserAction)
            recyclerView.resetProductView()
            recyclerView.scrollToPosition(0)
            notifyDataSetChanged()
        }
    }

    private fun getRealSize(): Int {
        filterIndex?.let {
            // A filter sets the size only when non-empty and no longer than itemList: 3 indexes
            // over 10 items gives 3, but 12 over 10 falls back to 10.
            if (it.size > 0 && it.size <= itemList.size) {
                return it.size
            }
        }
        return itemList.size
    }

    private fun positionToIndex(position: Int): Int {
        filterIndex?.run {
            // Positions beyond the filter's length pass through unchanged.
            return getOrNull(position) ?: position
        }
        return position
    }

    override fun getItemCount(): Int {
        val realSize = getRealSize()
        return if (enableInfiniteLoop == true) {
            // Looping needs at least eight items; with fewer, the plain size is returned and
            // positions never wrap.
            if (realSize >= 8) Int.MAX_VALUE else realSize
        } else realSize
    }

    fun getItem(adapterPosition: Int): DcoItem? {
        // Checks the raw adapter position, so wrapped positions past itemList's size give null.
        return if (adapterPosition in itemList.indices) {
            itemList[adapterPosition]
        } else null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val zStack = ZStack(parent.context)
        // Takes the parent's productView when the parent is a DcoView, otherwise null.
        zStack.apply { productView = (parent as? DcoView)?.productView }
        setChildWidth(zStack, itemList[0])

        // childCount is fixed at creation, so later resizes of itemList do not reach existing
        // holders.
        val vh = VH(zStack, dcoLayoutContext, recyclerView, itemList.size)
        vh.inflate(itemList[0])
        return vh
    }

    override fun onBindViewHolder(holder: VH, pos: Int) {
        // Guards the modulo below against division by zero.
        if (getRealSize() <= 0) return
        // With 10 items looping, position 23 wraps to 3.
        val index: Int = pos % getRealSize()
        filterIndex?.run {
            (recyclerView as? ViewHolderBound)?.postViewBoundEvent()
        }
        // With filter [4, 5, 6], size 3, position 7 wraps to 1 and maps to data index 5.
        holder.reuse(positionToIndex(index))
        // Fires on every bind whenever the context data has an adHashCode.
        dcoLayoutContext.getData()?.adHashCode?.let { ttiListener?.carouselItemCreationFinished(it) }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        if (recyclerView is ViewHolderBound) {
            recyclerView.dismissViewBoundEvents()
        }
    }

    class VH(
        private val view: ViewGroup,
        private val dcoLayoutContext: DcoLayoutInflater.InflaterContext,
        private val recyclerView: DcoRecyclerView,
        private val childCount: Int
    ) : RecyclerView.ViewHolder(view) {
        /**
         * Passed to both inflate and update, linking this holder's inflation to its later updates.
         */
        private val uuid = UUID.randomUUID().toString()
        fun inflate(item: DcoItem) {
            dcoLayoutContext.inflateItem(view, item, dcoLayoutContext.getInflateEnv(uuid), recyclerView)
        }

        fun reuse(position: Int) {
            dcoLayoutContext.updateChildItem(position, childCount, uuid)
        }
    }

    override fun paginationData(startIndex: Int, itemCount: Int) {
        // E.g. startIndex 4 and itemCount 3 yield filter [4, 5, 6]; unlike filterData, scroll
        // position is kept.
        if (itemCount <= 0) return
        val indexes = arrayListOf<Int>()
        (startIndex until startIndex + itemCount).forEach { index ->
            indexes.add(index)
        }
        filterIndex = indexes
        recyclerView.resetProductView()
        notifyDataSetChanged()
    }

    override fun setItem(dcoItem: DcoItem, count: Int) {
        // Every slot holds the same dcoItem reference; view creation reads the first slot, so
        // count must be at least one.
        val itemList = ArrayList<DcoItem>()
        (0 until count).forEach { _ ->
            itemList.add(dcoItem)
        }

        this.itemList = itemList
        productCount = getProductCountInOneItem(dcoItem)
    }

    fun updateItemListCount(count: Int) {
        if (itemList.size < count) {
            (itemList.size until count).forEach { _ ->
                itemList.add(itemList[0])
            }
        } else if (itemList.size > count) {
            // Shrinking keeps a subList view of the first count entries.
            itemList = itemList.subList(0, count)
        }
    }

    /**
     * template 에서 dcoItem이 얼마나 만들어지는지 return한다.
     * nested한 item에서도 product가 존재할수 있기에 재귀적으로 count 한다.
     *
     */
    private fun getProductCountInOneItem(dcoItem: DcoItem): Int {
        // A non-product root with two product children, one holding a product child, counts 3.
        var count = if (dcoItem.product == true) 1 else 0
        if ((dcoItem.items?.size ?: 0) > 0) {
            dcoItem.items?.forEach {
                count += getProductCountInOneItem(it)
            }
        }
        return count
    }

    private fun setChildWidth(zStack: ZStack, dcoItem: DcoItem) {
        // Only a single-item list gets this adjustment; otherwise the ZStack keeps default params.
        if (itemList.size != 1) return
        val context = zStack.context

        // When the width converted by spToPx with the provider's font scale equals -1, the cell
        // fills the parent width and wraps its height.
        if (intOrZero(dcoItem.size()?.width?.spToPx(context, fontScale = dcoFontScaleInfoProvider?.fontScale)) == -1) {
            zStack.layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }
}
