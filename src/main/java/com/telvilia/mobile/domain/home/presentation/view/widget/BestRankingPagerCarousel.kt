/*
 * Shows a ranking carousel made of a header, a row of fill tabs, a horizontal ViewPager2 whose
 * pages are product grids, and a footer page navigator. bindData takes a MixedProductGroupEntity,
 * splits its products into pages of rowCount times columnCount items, restores the saved page and
 * rebuilds the footer. When a tab with a filter action is picked, the carousel jumps to page 0,
 * shows the loading cover and passes the URL to tabContentChangeProxy. The cover is hidden again
 * only when bindData next runs with products. Page changes from swipes or the footer write
 * scrollPosition and numScrolledToItems back into the bound entity, so the entity is mutable state
 * shared with its owner.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.telvilia.front.datamodel.common.definition.rds.units.DefaultFillTabItemVO
import com.telvilia.front.datamodel.common.definition.rds.units.FillTabItemVO
import com.telvilia.front.datamodel.common.definition.rds.units.FillTabVO
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.dto.rds.HeaderSection
import com.telvilia.mobile.common.dto.rds.action.SendFilterRequestActionVO
import com.telvilia.mobile.common.dto.rds.action.SendFilterRequestDataVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.util.DisplayUtil
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.commonlist.header.HeaderSectionViewFactory
import com.telvilia.mobile.commonui.widget.commonlist.template.view.MetadataFillTabItemView
import com.telvilia.mobile.domain.home.databinding.ViewPagerBestRankingPagerCarouselBinding
import com.telvilia.mobile.domain.home.databinding.ViewPagerFeedCarouselContainerBinding
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.foundation.util.view.getItemContext
import com.telvilia.mobile.foundation.util.view.holderToPixels
import com.telvilia.mobile.rds.extension.OnFillTabSelectedListener
import com.telvilia.mobile.rds.extension.bindFillTabWithOptions
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors
import kotlin.math.min

@AndroidEntryPoint
class BestRankingPagerCarousel @JvmOverloads constructor(context: Context,
                               attrs: AttributeSet? = null,
                               defStyleAttr: Int = 0,) : Hilt_BestRankingPagerCarousel(context, attrs, defStyleAttr) {

    /**
     * Inflated with this view as parent, so the layout's children sit directly inside the
     * carousel.
     */
    private val binding = ViewPagerBestRankingPagerCarouselBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Compared by equality in bindData to decide whether the header, tabs and adapter must be
     * rebuilt. The tab listener and page tracking write into it in place.
     */
    private var productGroupEntity: MixedProductGroupEntity? = null

    /**
     * Assigned only by bindFooter when the footer view implements IPageNavigator. Swipes call
     * changePage on it so the footer indicator follows the pager.
     */
    private var pageNavigator: IPageNavigator? = null

    /**
     * Read only through value, in the tab listener and when a new entity is bound; while it is
     * null, tab requests and cache clearing are skipped.
     */
    var tabContentChangeProxy: Lazy<TabContentChangeProxy>? = null

    private val headerSectionViewFactory: HeaderSectionViewFactory by lazy { HeaderSectionViewFactory() }

    private val footerViewFactory: FooterViewFactory by lazy { FooterViewFactory() }

    init {
        background = ColorDrawable(context.getColorSafely(com.telvilia.mobile.commonui.R.color.rds_white))

        // onPageSelected fires both for swipes and for setCurrentItem calls that change the page.
        // Because of that, the entity's scrollPosition and the footer indicator follow every page
        // change.
        binding.productPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                setNumScrolledToItems(position)
                pageNavigator?.changePage(position)
            }
        })
    }

    /**
     * Only DefaultFillTabItemVO items get a MetadataFillTabItemView, outlined while unselected.
     * For any other item the provider returns null, which leaves the view choice to
     * bindFillTabWithOptions.
     */
    private fun bindFillTab(fillTab: FillTabVO?) {
        binding.fillTab.bindFillTabWithOptions(
            fillTab = fillTab,
            listener = fillTabListener,
            recommendViewProvider =  { vo ->
                if (vo is DefaultFillTabItemVO) {
                    MetadataFillTabItemView(context).apply {
                        bind(vo.data, mapOf("outlineOnUnSelected" to true), fillTab, null)
                    }
                } else null
            }
        )
    }

    /**
     * The index is stored before any check, so the entity keeps the selection even when nothing is
     * fetched. Items that are not default, or whose action is not SendFilterRequestActionVO,
     * return true with no request. A missing URL or no bound entity returns false.
     */
    private val fillTabListener : OnFillTabSelectedListener = object : OnFillTabSelectedListener {
        override fun onTabSelected(
            tab: TabLayout.Tab,
            index: Int,
            item: FillTabItemVO<*>?
        ): Boolean {
            // 탭 선택 인덱스 동기화
            this@BestRankingPagerCarousel.productGroupEntity?.fillTab?.selectedTabPosition = index
            if (item !is DefaultFillTabItemVO) return true

            val action = item.data?.action as? SendFilterRequestActionVO ?: return true
            val url = (action.data as SendFilterRequestDataVO?)?.url ?: return false

            val productGroup = this@BestRankingPagerCarousel.productGroupEntity ?: return false

            // Set ahead of the request so that, if the new content is empty, showError displays
            // this tab's message.
            binding.errorMessage.text = (action.data as SendFilterRequestDataVO?)?.errorMessage
            // Returns to the first page without animation when the pager is not already there.
            // That change also runs onPageSelected, which stores scrollPosition 0.
            binding.productPager.setCurrentItem(0, false)
            this@BestRankingPagerCarousel.showLoading()

            // The proxy receives both the URL and the entity. If the proxy is null, nothing is
            // requested and the loading cover stays up.
            this@BestRankingPagerCarousel.tabContentChangeProxy?.value?.onRequestTabContentChange(
                url,
                productGroup
            )

            return true
        }

        override fun onTabUnselected(
            tab: TabLayout.Tab,
            index: Int,
            item: FillTabItemVO<*>?
        ) {
            // Nothing to do
        }

        override fun onTabReselected(
            tab: TabLayout.Tab,
            index: Int,
            item: FillTabItemVO<*>?
        ): Boolean {
            return true
        }
    }

    private fun bindHeaderSection(headerSection: HeaderSection?) {
        // Cleared first so that repeated binds never stack header views.
        binding.headerContainer.removeAllViews()
        if (headerSection != null) {
            setVisible(binding.headerContainer)
            headerSectionViewFactory.createView(context, headerSection).apply {
                binding.headerContainer.addView(this)
            }
        } else {
            setGone(binding.headerContainer)
        }
    }

    private fun bindFooter(footer: HeaderVO?, numProduct: Int) {
        binding.footerContainer.removeAllViews()
        // Any previous footer view is dropped. pageNavigator is replaced only when the new view is
        // an IPageNavigator.
        footerViewFactory.createFooterView(context, footer).apply {
            if (this is IPageNavigator) {
                setVisible(binding.footerContainer)
                this.layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
                // The last page index is numProduct - 1; with 3 pages the navigator gets the range
                // 0 to 2. The callback scrolls with animation and then calls updatePage.
                this.setData(footer, binding.productPager.currentItem, numProduct - 1) { prevIndex, nextIndex ->
                    binding.productPager.setCurrentItem(nextIndex)
                    updatePage(nextIndex)
                }
                WidgetUtil.setMarginsFromVo(binding.footerContainer, footer?.style?.margin)
                binding.footerContainer.addView(this)
                pageNavigator = this
            } else {
                setGone(binding.footerContainer)
            }
        }
    }

    /**
     * Updates the navigator and counters at once for footer clicks, rather than waiting for
     * onPageSelected, which repeats the same work.
     */
    private fun updatePage(index: Int) {
        pageNavigator?.changePage(index)
        setNumScrolledToItems(index)
    }

    /**
     * The cover with its message replaces the grid when a bind has no products.
     */
    private fun showError() {
        setVisible(binding.coverLayout)
        setGone(binding.progressBar)
        setVisible(binding.errorMessage)
    }

    /**
     * Shown while a tab request is pending; the error text is hidden until showError.
     */
    private fun showLoading() {
        setVisible(binding.coverLayout)
        setVisible(binding.progressBar)
        setGone(binding.errorMessage)
    }

    fun bindData(item: CommonListEntity) {
        if (item is MixedProductGroupEntity) {
            setVisible(this) // 렌더시 항상 보이도록

            // Equal entities keep their existing tab views, header and adapter. The tab content
            // cache is cleared only when a different entity arrives.
            if (productGroupEntity != item) {
                bindHeaderSection(item.headerSection)
                bindFillTab(item.fillTab)
                binding.productPager.adapter = PagerAdapter(item.style)
                tabContentChangeProxy?.value?.clearTabContentCache()
            }

            // 탭 선택 업데이트
            val tabIndex = item.fillTab?.selectedTabPosition ?: 0
            // The selection is assigned only when it differs, so an unchanged selection is not
            // reapplied on every bind.
            if (binding.fillTab.selectedTabPosition != tabIndex) {
                binding.fillTab.selectedTabPosition = tabIndex
            }

            if (item.productEntities.size > 0) {
                setGone(binding.coverLayout)
                setVisible(binding.footerContainer)
                // With rowCount 2 and columnCount 3 the capacity is 6, and 14 products become
                // pages of 6, 6 and 2. Both counts must be positive, because chunked rejects a
                // size of 0.
                val capacity = (item.style?.rowCount ?: 0) * (item.style?.columnCount ?: 0)
                // 한 페이지에 들어갈 상품 수 단위로 나눈 페이지 목록
                val products = item.productEntities.chunked(capacity)
                val scrollPosition = item.scrollPosition
                (binding.productPager.adapter as PagerAdapter).replaceItems(products)
                // The saved page is restored without animation, after the adapter holds the new
                // pages.
                binding.productPager.setCurrentItem(scrollPosition, false)

                // Built after the pager is filled, so the navigator starts from the restored
                // currentItem.
                bindFooter(item.footer, products.size)

                // Products on one page, capped by the total: a capacity of 6 with 4 products gives
                // 4.
                item.numVisibleItems = min(capacity, item.productEntities.size)
                item.numScrolledToItems = 0
            } else {
                showError()
                setGone(binding.footerContainer)
            }
            // Stored last, so the equality check in the next call compares against this item.
            productGroupEntity = item
        } else {
            setGone(this)
        }
    }

    /**
     * Saves the page, then grows numScrolledToItems to (page + 1) times numVisibleItems, capped at
     * the product count. The value never shrinks. With 6 per page and 14 products, page 1 gives 12
     * and page 2 gives 14; going back to page 1 keeps 14. Page 0 changes only scrollPosition.
     */
    private fun setNumScrolledToItems(item: Int) {
        productGroupEntity?.let {
            it.scrollPosition = item

            if (item == 0) {
                return
            }

            val size = it.productEntities.size
            val itemCount = (item + 1) * it.numVisibleItems
            if (it.numScrolledToItems < itemCount) {
                it.numScrolledToItems = min(size, itemCount)
            }
        }
    }

    /**
     * Each page shows one chunk. The style is fixed per adapter instance, which is why bindData
     * creates a new adapter when the entity changes.
     */
    inner class PagerAdapter(private val style: StyleVO?) : RecyclerView.Adapter<PagerAdapter.PagerViewHolder>() {

        private var items: MutableList<List<CommonListEntity>> = mutableListOf()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PagerViewHolder {
            val binding = ViewPagerFeedCarouselContainerBinding.inflate(LayoutInflater.from(context), parent, false)
            return PagerViewHolder(binding)
        }

        override fun onBindViewHolder(holder: PagerViewHolder, position: Int) {
            holder.bindItems(items[position])
        }

        fun replaceItems(newItems: List<List<CommonListEntity>>) {
            // Clears and refills the list, then redraws every page.
            items.removeAll { true }
            items.addAll(newItems)
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = items.size

        /**
         * Every holder gets its own CommonListAdapter from the application entry point. Its grid
         * is configured once, at creation, because the style cannot change within one adapter.
         */
        inner class PagerViewHolder(
            private val binding: ViewPagerFeedCarouselContainerBinding
        ) : RecyclerView.ViewHolder(binding.root) {
            private val listAdapter: CommonListAdapter = EntryPointAccessors.fromApplication(getItemContext(), CommonUiModuleEntryPoint::class.java).commonListAdapterFactory.create()
            /**
             * Used as the grid span and as a divisor in the spacing and width math, so it must be
             * positive.
             */
            val columnCount: Int = style?.columnCount ?: 1

            init {
                configureLayout()
            }

            private fun configureLayout() {
                // ViewPager2 requires each page to fill the whole pager.
                binding.root.layoutParams.apply {
                    width = RecyclerView.LayoutParams.MATCH_PARENT
                    height = RecyclerView.LayoutParams.MATCH_PARENT
                }
                binding.recyclerView.layoutManager = GridLayoutManager(getItemContext(), columnCount)
                binding.recyclerView.setPadding(
                    (style?.leftSpace ?: 0).dpToPixels(getItemContext()),
                    (style?.topSpace ?: 0).dpToPixels(getItemContext()),
                    (style?.rightSpace ?: 0).dpToPixels(getItemContext()),
                    (style?.bottomSpace ?: 0).dpToPixels(getItemContext())
                )
                binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        // The divider is shared so that each gap totals the divider width and the
                        // outer edges get none. With 3 columns and a 12px divider, the left and
                        // right offsets are 0 and 8, 4 and 4, and 8 and 0.
                        val index = parent.getChildAdapterPosition(view) % columnCount
                        val divider = (style?.dividerWidth ?: 0).dpToPixels(getItemContext())
                        outRect.left = index * divider / columnCount
                        outRect.right = divider - (index + 1) * divider / columnCount
                        outRect.bottom = (style?.innerBottomSpace ?: 0).dpToPixels(getItemContext())
                    }
                })

                // Width per cell is the display width minus both side spaces and the gaps between
                // columns, divided by the column count. For example, 360 - 16 - 16 - 2×8 = 312,
                // and 312 / 3 = 104px. The result is published as a view tag keyed by
                // child_view_max_width.
                val displayWidth = DisplayUtil.getDisplayWidth(getItemContext())
                val horizontalSpaceCalculatedWidth = displayWidth -
                        this.holderToPixels(style?.leftSpace ?: 0) -
                        this.holderToPixels(style?.rightSpace ?: 0) -
                        (columnCount - 1) * this.holderToPixels(style?.dividerWidth ?: 0)
                val maxWidth = horizontalSpaceCalculatedWidth / columnCount
                binding.recyclerView.setTag(com.telvilia.mobile.domain.home.R.id.child_view_max_width, maxWidth)
            }

            fun bindItems(items: List<CommonListEntity>) {
                // The adapter is attached on every bind before the page's items are set.
                binding.recyclerView.adapter = listAdapter
                listAdapter.setAndNotify(items)
            }
        }

    }
}
