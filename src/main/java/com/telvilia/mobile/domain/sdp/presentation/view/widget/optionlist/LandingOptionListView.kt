/*
 * Shows an optional header and a vertical list of option rows from an OptionListItemDTO. setData
 * drives the view: it applies the theme to the list divider and the adapter, stores the logging
 * data, sets the header text, sends the exposure log, gives the items to the private adapter and
 * refreshes it. When a row is bound, a callback attaches that row's own logging data to its view.
 * A scroll listener sends exposure logs for rows that are fully visible. setPendingScrollPosition
 * scrolls to a row and then posts a step that centres it.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.optionlist

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewLandingOptionListBinding
import com.telvilia.mobile.domain.sdp.dto.OptionItemInfo
import com.telvilia.mobile.domain.sdp.dto.OptionListItemDTO
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.presentation.view.widget.GreyDividerHasTopNoBottomDecoration
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.foundation.util.CollectionUtil
import com.telvilia.mobile.implicitlogging.ImplicitLogDataProvider
import com.telvilia.mobile.implicitlogging.ImplicitLogViewBinding
import com.telvilia.mobile.implicitlogging.ImplicitManager
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.extension.util.parseThemeSafely
import com.telvilia.mobile.rds.parts.util.getDrawableSafely

class LandingOptionListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs), ContextEventHelper, ImplicitLogViewBinding {

    /**
     * This initializer is declared before the init block, so the header and list views exist by
     * the time init sets up recyclerView.
     */
    private val binding = ProductDetailViewLandingOptionListBinding.inflate(LayoutInflater.from(context), this)
    private val recyclerView = binding.optionRecyclerView
    /**
     * A value of -1 means no position is pending, and centerPendingItem returns at once while the
     * value is negative.
     */
    private var pendingScrollPosition: Int = -1

    private val adapter: ProductDetailLandingOptionListAdapter by lazy {
        ProductDetailLandingOptionListAdapter()
    }

    private val layoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(context)
    }

    init {
        orientation = VERTICAL
        layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        background = context.getDrawableSafely(R.color.rds_white)

        recyclerView.run {
            adapter = this@LandingOptionListView.adapter
            layoutManager = this@LandingOptionListView.layoutManager
            // This is the first decoration added, so it sits at index 0. applyDividerTheme
            // replaces it by removing index 0.
            addItemDecoration(
                GreyDividerHasTopNoBottomDecoration(
                    resources,
                    R.color.rds_gray_200,
                    R.dimen.dpi_computation_size,
                    1
                )
            )
            setHasFixedSize(true)
            // Nested scrolling is off by default, and setListNestedScrolling can turn it back on.
            isNestedScrollingEnabled = false
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val lm = recyclerView.layoutManager as LinearLayoutManager
                    // Both calls return -1 when no row is fully visible. The loop then runs once
                    // with -1, and logItemImpression rejects that value.
                    val first = lm.findFirstCompletelyVisibleItemPosition()
                    val last = lm.findLastCompletelyVisibleItemPosition()
                    // For example, first=2 and last=4 log rows 2, 3 and 4. Each onScrolled call
                    // sends the logs again for every row that is still fully visible.
                    for (pos in first..last) {
                        this@LandingOptionListView.adapter.logItemImpression(pos)
                    }
                }
            })
        }
    }

    /**
     * An RLUX theme uses a bluegray divider and turns off this layout's own dividers. Any other
     * theme, including null or an unparsed value, uses a gray divider with middle dividers.
     * Replacing the decoration at index 0 keeps only one divider when setData is called more than
     * once.
     */
    private fun applyDividerTheme(theme: String?) {
        val mTheme = theme.parseThemeSafely()
        // The adapter only reads the theme during binding, so setData must call
        // notifyDataSetChanged afterwards for it to take effect.
        adapter.setTheme(mTheme)
        if (mTheme == Theme.RLUX) {
            if (recyclerView.itemDecorationCount > 0) {
                recyclerView.removeItemDecorationAt(0)
            }
            recyclerView.addItemDecoration(
                GreyDividerHasTopNoBottomDecoration(
                    recyclerView.resources,
                    R.color.rds_bluegray_200,
                    R.dimen.dpi_computation_size,
                    1
                )
            )
            showDividers = SHOW_DIVIDER_NONE
        } else {
            if (recyclerView.itemDecorationCount > 0) {
                recyclerView.removeItemDecorationAt(0)
            }
            recyclerView.addItemDecoration(
                GreyDividerHasTopNoBottomDecoration(
                    recyclerView.resources,
                    R.color.rds_gray_200,
                    R.dimen.dpi_computation_size,
                    1
                )
            )
            showDividers = SHOW_DIVIDER_MIDDLE
        }
    }

    /**
     * Holds the items, the theme and the bind callback, which setOptions replaces as a set. None
     * of its setters notify the RecyclerView.
     */
    private class ProductDetailLandingOptionListAdapter :
        RecyclerView.Adapter<ProductDetailLandingOptionListAdapter.ProductDetailLandingOptionListViewHolder>() {
        private var items: List<OptionItemInfo>? = null
        private var theme: Theme? = null
        private var onItemBound: ((itemView: View, position: Int) -> Unit)? = null

        class ProductDetailLandingOptionListViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductDetailLandingOptionListViewHolder {
                /**
                 * Every view type gets the same item view class, which the cast in bindOptionItem
                 * depends on.
                 */
                val view = ProductDetailLandingOptionListItemView(parent.context)
                return ProductDetailLandingOptionListViewHolder(view)
        }

        override fun getItemViewType(position: Int): Int {
            // A row falls back to QUICK_VIEW_OPTION_LIST_ITEM when items is null or the item has
            // no viewType.
            return items?.get(position)?.viewType?.value ?: LandingOptionListItemViewType.QUICK_VIEW_OPTION_LIST_ITEM.value
        }

        override fun getItemCount(): Int {
            return CollectionUtil.size(items)
        }

        override fun onBindViewHolder(holder: ProductDetailLandingOptionListViewHolder, position: Int) {
            val viewType = getItemViewType(position)
            // Only QUICK_VIEW rows get their content bound. Rows of any other type keep whatever
            // the created or recycled view shows.
            if (viewType == LandingOptionListItemViewType.QUICK_VIEW_OPTION_LIST_ITEM.value) {
                bindOptionItem(holder, position)
            }
            // The callback runs after content binding for every row, whatever its type.
            onItemBound?.invoke(holder.itemView, position)
        }

        private fun bindOptionItem(holder: ProductDetailLandingOptionListViewHolder, position: Int) {
            val view = holder.itemView as ProductDetailLandingOptionListItemView
            items?.get(position)?.let { item ->
                view.applyTheme(theme)
                view.setItemBaseInfo(item.itemBasicInfo)
                view.setPrice(item.priceInfo)
                view.setDeliveryInfo(item.deliveryInfo)
                view.bindStockInfo(item.stockInfo, item.itemBasicInfo?.vendorItemId?.toString())

                // Selection is set before the price-container check, which may then hide prices on
                // invalid items.
                view.setSelected(item.selected)

                // When invalid is null, the price container keeps the visibility that the recycled
                // view last had.
                item.itemBasicInfo?.invalid?.let {
                    if (it) {
                        view.setPriceContainer(View.GONE)
                    } else {
                        view.setPriceContainer(View.VISIBLE)
                    }
                }
                view.bindClick(item.action, item)
            }
        }

        fun logItemImpression(position: Int) {
            // This guard lets the scroll listener pass -1 or a stale index without crashing.
            // Nothing is sent if the item has no action or no logging.
            if (position < 0 || position >= itemCount) return
            items?.get(position)?.action?.let {
                it.logging?.let { logInfo -> ComponentLogFacade.sendExposureLogs(logInfo) }
            }
        }

        fun setOptions(
            items: List<OptionItemInfo>?,
            onItemBound: ((itemView: View, position: Int) -> Unit)?
        ) {
            this.items = items
            this.onItemBound = onItemBound
        }

        fun setTheme(theme: Theme?) {
            this.theme = theme
        }
    }

    override fun bindImplicit(logData: ImplicitLogDataProvider?) {
        // setData passes the DTO itself, so it is stored under this tag for the implicit logger.
        setTag(R.id.implicit_logging_tag, logData)
    }

    /**
     * This runs from the adapter's bind callback for each row that is bound, not on a click. It
     * finds the item by position in the DTO captured in setData, which is the same list the
     * adapter holds.
     */
    private fun onOptionItemClick(optionListItemDTO: OptionListItemDTO, view: View, position: Int) {
        optionListItemDTO.items?.get(position)?.let {
            ImplicitManager.instance.bindViewData(
                view,
                it,
                "LIST_ITEM",
                it.itemBasicInfo?.vendorItemId
            )
        }
    }

    /**
     * Sets the pending scroll position and centers the item when layout is complete
     * @param position The position to scroll to and center
     */
    fun setPendingScrollPosition(position: Int) {
        // Only negative positions are rejected here. The scroll call gets no upper bound check.
        if (position < 0) return

        // 먼저 해당 포지션으로 스크롤
        recyclerView.scrollToPosition(position)

        // 레이아웃이 완료된 후 중앙 정렬을 시도
        post {
            centerPendingItem()
        }

        // The assignment can follow post because the posted action runs later on the same thread,
        // so it sees this value.
        pendingScrollPosition = position
    }

    /**
     * Centers the pending item if it's the first completely visible item
     */
    private fun centerPendingItem() {
        if (pendingScrollPosition < 0) return

        // 현재 보이는 아이템 범위 확인
        val firstVisible = layoutManager.findFirstCompletelyVisibleItemPosition()

        // pending 아이템이 화면에 보이는지 확인
        if (pendingScrollPosition == firstVisible) {
            // pending 아이템을 중앙으로 스크롤
            layoutManager.findViewByPosition(firstVisible)?.let { view ->
                val itemView = view
                val itemHeight = itemView.height
                // For example, a list 800 px tall and a row 200 px tall give an offset of 300.
                // scrollBy(0, -300) moves the row down so its top sits at 300, which centres it. A
                // row taller than the list gives a negative offset, so the list scrolls forward
                // instead.
                val centerOffset = (recyclerView.height - itemHeight) / 2
                recyclerView.scrollBy(0, -centerOffset)
            }
        }
    }

    /**
     * Enable or disable nested scrolling on the inner list
     */
    fun setListNestedScrolling(enabled: Boolean) {
        recyclerView.isNestedScrollingEnabled = enabled
    }

    fun setData(optionListItemDTO: OptionListItemDTO?) {
        optionListItemDTO?.let {
            // The theme is applied before notifyDataSetChanged so that rebound rows use the new
            // theme and divider.
            applyDividerTheme(it.theme)
            bindImplicit(it)
            ImplicitManager.instance.bindContextData(context, it)
            SdpTextUtil.setPlainText(binding.optionHeader, it.header)
            ComponentLogFacade.sendExposureLogs(it.logging)

            adapter.setOptions(it.items) { view, position ->
                onOptionItemClick(it, view, position)
            }
            adapter.notifyDataSetChanged()
            visibility = VISIBLE
        } ?: run {
            // A null DTO hides the whole view and leaves the adapter's previous items in place.
            visibility = GONE
        }
    }
}
