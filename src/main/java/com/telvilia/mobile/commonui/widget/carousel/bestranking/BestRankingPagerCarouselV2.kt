/*
 * Shows a ranked product group as a horizontally paged grid, with an optional header, a row of
 * filter tabs and an optional page-navigator footer. bindData takes a MixedProductGroupEntity,
 * cuts its products into pages of rows times columns, and feeds them to PagerAdapter, where each
 * page fills a grid through its own CommonListAdapter. Paging state flows back into the bound
 * entity (scrollPosition, numScrolledToItems), so a rebind restores the page. A filter-tab tap
 * resets to page 0, covers the pager with a loading state and hands the request URL to
 * tabContentV2ChangeProxy.
 */
package com.telvilia.mobile.commonui.widget.carousel.bestranking

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.telvilia.front.datamodel.common.definition.rds.units.DefaultFillTabItemDataVO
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
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.databinding.ViewBestRankingCarouselV2ContainerBinding
import com.telvilia.mobile.commonui.databinding.ViewBestRankingPagerCarouselV2Binding
import com.telvilia.mobile.commonui.util.DisplayUtil
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.commonlist.ObtainRecyclerViewListener
import com.telvilia.mobile.commonui.widget.commonlist.header.HeaderSectionViewFactory
import com.telvilia.mobile.commonui.widget.commonlist.template.view.MetadataFillTabItemView
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.foundation.util.view.getItemContext
import com.telvilia.mobile.rds.extension.OnFillTabSelectedListener
import com.telvilia.mobile.rds.extension.bindFillTabWithOptions
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors

@AndroidEntryPoint
class BestRankingPagerCarouselV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Hilt_BestRankingPagerCarouselV2(context, attrs, defStyleAttr) {

    private val binding: ViewBestRankingPagerCarouselV2Binding =
        ViewBestRankingPagerCarouselV2Binding.inflate(LayoutInflater.from(context), this)

    /**
     * Set from outside; while null, a filter-tab tap still shows the loading cover, but no content
     * change is requested and bindData clears no cache.
     */
    var tabContentV2ChangeProxy: Lazy<TabContentV2ChangeProxy>? = null

    private val footerViewV2Factory: FooterViewV2Factory by lazy { createFooterViewV2Factory() }
    /**
     * Last entity given to bindData. It is assigned only at the end of bindData, so callbacks
     * fired during a bind still see the previous entity.
     */
    private var boundEntity: MixedProductGroupEntity? = null
    private var pageNavigator: IPageNavigatorV2? = null
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    private val headerSectionViewFactory: HeaderSectionViewFactory by lazy { createHeaderSectionViewFactory() }
    /**
     * The tab listener writes the chosen position back into the entity so a later bindData
     * reselects it. Only a DefaultFillTabItemVO whose action is a SendFilterRequestActionVO starts
     * a content change: it returns false when that action has no URL or nothing is bound. Every
     * other tab returns true without further work.
     */
    private val fillTabListener = object : OnFillTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab, position: Int, vo: FillTabItemVO<*>?): Boolean {
            boundEntity?.fillTab?.selectedTabPosition = position

            if (vo is DefaultFillTabItemVO) {
                val vo = vo.data?.action as? SendFilterRequestActionVO
                if (vo != null) {
                    val url = (vo.data as SendFilterRequestDataVO?)?.url
                    if (url != null) {
                        val entity: MixedProductGroupEntity? = boundEntity
                        if (entity == null) {
                            return false
                        }
                        // The error text is set now so that showErrorState has the right message
                        // if the new content arrives empty.
                        binding.errorMessage.text = (vo.data as SendFilterRequestDataVO?)?.errorMessage
                        binding.productList.setCurrentItem(0, false)
                        showLoadingState()
                        tabContentV2ChangeProxy?.value?.onRequestTabContentV2Change(url, entity)
                        return true
                    }
                    return false
                }
            }

            return true
        }

        override fun onTabReselected(tab: TabLayout.Tab, position: Int, vo: FillTabItemVO<*>?): Boolean = true

        override fun onTabUnselected(tab: TabLayout.Tab, position: Int, vo: FillTabItemVO<*>?) {
        }
    }
    private var recyclerViewListener: ObtainRecyclerViewListener? = null
    /**
     * Stays -1 until setAnchor is called; it is passed to every page adapter on bind.
     */
    private var anchorPosition = -1

    init {
        background = ColorDrawable(context.getColorSafely(R.color.rds_white))

        // The layout listener lives only while attached, so the view tree observer never keeps it
        // after detachment.
        addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
            override fun onViewDetachedFromWindow(v: View) = detachGlobalLayoutListener()
            override fun onViewAttachedToWindow(v: View) = attachGlobalLayoutListener()
        })

        // Swipes and programmatic page changes both pass through here, keeping the scroll count
        // and the footer's page marker in step with the pager.
        binding.productList.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                setNumScrolledToItems(position)
                pageNavigator?.changePage(position)
            }
        })
    }

    private fun createHeaderSectionViewFactory(): HeaderSectionViewFactory {
        return HeaderSectionViewFactory()
    }

    private fun createFooterViewV2Factory(): FooterViewV2Factory {
        return FooterViewV2Factory()
    }

    /**
     * The cover overlays the pager; loading shows the spinner and hides any earlier error message.
     */
    private fun showLoadingState() {
        binding.coverLayout.setVisible()
        binding.progressBar.setVisible()
        binding.errorMessage.setGone()
    }

    private fun showErrorState() {
        binding.coverLayout.setVisible()
        binding.progressBar.setGone()
        binding.errorMessage.setVisible()
    }

    /**
     * Only DefaultFillTabItemVO tabs get a MetadataFillTabItemView drawn with an outline when
     * unselected; for other tabs the factory returns null.
     */
    private fun bindFillTab(fillTabVo: FillTabVO?) {
        binding.fillTab.bindFillTabWithOptions(
            fillTabVo = fillTabVo,
            listener = fillTabListener,
            tabViewFactory = { vo ->
                if (vo is DefaultFillTabItemVO) {
                    MetadataFillTabItemView(context).apply {
                        bind(vo.data as DefaultFillTabItemDataVO, mapOf("outlineOnUnSelected" to true), fillTabVo, null)
                    }
                } else {
                    null
                }
            }
        )
    }

    /**
     * The container is cleared first, so repeated binds never stack header views.
     */
    private fun bindHeaderSection(section: HeaderSection?) {
        binding.headerContainer.removeAllViews()

        if (section != null) {
            binding.headerContainer.setVisible()
            val view = headerSectionViewFactory.createView(context, section)
            binding.headerContainer.addView(view)
        } else {
            binding.headerContainer.setGone()
        }
    }

    /**
     * Only a footer view that implements IPageNavigatorV2 is shown. It gets the current page and
     * the last page index, e.g. 5 pages give 4. Its callback moves the pager with animation and
     * updates the navigator and scroll count.
     */
    private fun bindFooter(vo: HeaderVO?, numItems: Int) {
        binding.footerContainer.removeAllViews()

        val view = footerViewV2Factory.createView(context, vo)
        if (view is IPageNavigatorV2) {
            binding.footerContainer.setVisible()
            view.layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val listener: (Int, Int) -> Unit = { _, page ->
                binding.productList.setCurrentItem(page.toInt())
                changePageAndScroll(page.toInt())
            }
            view.setData(vo, binding.productList.currentItem, numItems - 1, listener)
            WidgetUtil.setMarginsFromVo(binding.footerContainer, vo?.style?.margin)
            binding.footerContainer.addView(view)
            pageNavigator = view
        } else {
            binding.footerContainer.setGone()
        }
    }

    /**
     * Keeps a high-water mark of how many products have been scrolled into view; page 0 only
     * records the position. Example: numVisibleItems 4, 10 products, page 2 gives (2+1)*4 = 12,
     * capped to 10; going back to page 1 (8) never lowers it.
     */
    private fun setNumScrolledToItems(position: Int) {
        boundEntity?.let { entity ->
            entity.scrollPosition = position
            if (position == 0) return

            val numItems = entity.productEntities.size
            val newNumScrolled = (position + 1) * entity.numVisibleItems
            if (entity.numScrolledToItems < newNumScrolled) {
                entity.numScrolledToItems = Math.min(numItems, newNumScrolled)
            }
        }
    }

    private fun detachGlobalLayoutListener() {
        globalLayoutListener?.let {
            binding.productList.viewTreeObserver?.removeOnGlobalLayoutListener(it)
        }
        globalLayoutListener = null
    }

    private fun changePageAndScroll(position: Int) {
        pageNavigator?.changePage(position)
        setNumScrolledToItems(position)
    }

    /**
     * Removing any earlier listener first means at most one is registered.
     */
    private fun attachGlobalLayoutListener() {
        detachGlobalLayoutListener()
        globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            // ViewPager2 keeps its pages in an internal RecyclerView as its first child; if none
            // is found or it has no children, nothing is done.
            val recyclerView = binding.productList.getChildAt(0) as? RecyclerView
            if (recyclerView == null || recyclerView.childCount <= 0) {
                return@OnGlobalLayoutListener
            }

            val childCount = recyclerView.childCount
            // On each global layout, the grid inside every attached page is asked to lay out
            // again.
            for (i in 0 until childCount) {
                val childViewHolder = recyclerView.findContainingViewHolder(recyclerView.getChildAt(i))
                if (childViewHolder != null) {
                    childViewHolder.itemView
                        .findViewById<RecyclerView>(R.id.recycler_view)
                        ?.requestLayout()
                }
            }
        }
        binding.productList.viewTreeObserver?.addOnGlobalLayoutListener(globalLayoutListener)
    }

    /**
     * Any other entity type hides the whole carousel.
     */
    fun bindData(item: CommonListEntity) {
        if (item !is MixedProductGroupEntity) {
            setGone()
            return
        }
        setVisible()

        // The header, tabs and adapter are rebuilt only for a new entity. The adapter keeps the
        // style it was built with, so a style change needs a different entity to take effect.
        if (boundEntity != item) {
            val entity = item
            bindHeaderSection(entity.headerSection)
            bindFillTab(entity.fillTab)

            binding.productList.adapter = PagerAdapter(entity.style)
            tabContentV2ChangeProxy?.value?.clearTabContentV2Cache()
        }

        val entity: MixedProductGroupEntity = item
        // Without a tab selection in the data, the first tab is used; the widget is touched only
        // when it differs.
        val selectedTabPosition = entity.fillTab?.selectedTabPosition ?: 0
        if (binding.fillTab.selectedTabPosition != selectedTabPosition) {
            binding.fillTab.selectedTabPosition = selectedTabPosition
        }

        if (entity.productEntities.size > 0) {
            binding.coverLayout.setGone()

            binding.footerContainer.setVisible()
            // Example: rowCount 2 and columnCount 3 give a page size of 6, so 14 products become
            // pages of 6, 6 and 2.
            val pageSize = (entity.style?.rowCount ?: 0) * (entity.style?.columnCount ?: 0)
            // Each page holds rows x columns products
            val listEntity = entity.productEntities.chunked(pageSize)
            val scrollPosition = entity.scrollPosition

            (binding.productList.adapter as PagerAdapter).replaceItems(listEntity)
            // The saved page is restored without animation after the pages are replaced.
            binding.productList.setCurrentItem(scrollPosition, false)
            bindFooter(entity.footer, listEntity.size)

            // The count restarts at zero on every bind and only grows through later page changes.
            entity.numVisibleItems = Math.min(pageSize, entity.productEntities.size)
            entity.numScrolledToItems = 0
        } else {
            // With no products, the cover shows the error message and the footer is hidden.
            showErrorState()
            binding.footerContainer.setGone()
        }

        boundEntity = entity
    }

    /**
     * Values reach page adapters only when a page is next bound; pages already bound keep the
     * earlier ones.
     */
    fun setAnchor(anchorPosition: Int, recyclerViewListener: ObtainRecyclerViewListener?) {
        this.anchorPosition = anchorPosition
        this.recyclerViewListener = recyclerViewListener
    }

    /**
     * Each item is one page, a List<CommonListEntity>. It is stored as Any and cast back on bind.
     */
    inner class PagerAdapter(private val style: StyleVO?) : RecyclerView.Adapter<PagerAdapter.PagerViewHolder>() {
        private val items = mutableListOf<Any>()

        override fun onBindViewHolder(holder: PagerViewHolder, position: Int) {
            holder.bindItems(items[position] as List<CommonListEntity>)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PagerViewHolder {
            val binding = ViewBestRankingCarouselV2ContainerBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
            return PagerViewHolder(binding)
        }

        /**
         * The whole dataset is replaced and every page is rebound.
         */
        fun replaceItems(newItems: List<List<CommonListEntity>>) {
            items.removeAll { true }
            items.addAll(newItems)
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = items.size

        inner class PagerViewHolder(
            private val binding: ViewBestRankingCarouselV2ContainerBinding
        ) : RecyclerView.ViewHolder(binding.root) {

            /**
             * Every page holder gets its own CommonListAdapter from the Hilt entry point, so pages
             * do not share list state.
             */
            private val commonListAdapter: CommonListAdapter = EntryPointAccessors.fromApplication(
                getItemContext(),
                CommonUiModuleEntryPoint::class.java
            ).commonListAdapterFactory.create()
            /**
             * A missing style means a single column.
             */
            private val columnCount = style?.columnCount ?: 1

            init {
                configureLayout()
            }

            /**
             * Runs once per holder. ViewPager2 requires page roots to fill the pager, hence
             * MATCH_PARENT in both directions.
             */
            private fun configureLayout() {
                binding.root.layoutParams.apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.MATCH_PARENT
                }

                binding.recyclerView.layoutManager = GridLayoutManager(getItemContext(), columnCount)
                binding.recyclerView.setPadding(
                    (style?.leftSpace ?: 0).dpToPixels(getItemContext()),
                    (style?.topSpace ?: 0).dpToPixels(getItemContext()),
                    (style?.rightSpace ?: 0).dpToPixels(getItemContext()),
                    (style?.bottomSpace ?: 0).dpToPixels(getItemContext())
                )
                // Splits the divider width evenly so every cell loses the same amount. Example: 3
                // columns and 12 px give column 0 left 0 and right 8, column 1 left 4 and right 4,
                // and column 2 left 8 and right 0.
                binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                        val column: Int = parent.getChildAdapterPosition(view) % spanCount()
                        val dividerWidth = (style?.dividerWidth ?: 0).dpToPixels(getItemContext())
                        outRect.left = column * dividerWidth / spanCount()
                        outRect.right = dividerWidth - (column + 1) * dividerWidth / spanCount()
                        outRect.bottom = (style?.innerBottomSpace ?: 0).dpToPixels(getItemContext())
                    }
                })

                // Derives the widest a cell may be: screen width minus side spaces, minus the gaps
                // between columns, divided by the column count. Example: 1080 px screen, 40 px
                // sides, 3 columns and 10 px gaps give (1000 - 20) / 3 = 326.
                val screenWidth = DisplayUtil.getScreenWidth(getItemContext())
                val maxRecyclerViewWidth = screenWidth - Dp.holderToPixels(this, style?.leftSpace ?: 0) -
                        Dp.holderToPixels(this, style?.rightSpace ?: 0)
                val childViewMaxWidth = (maxRecyclerViewWidth -
                        (columnCount - 1) * Dp.holderToPixels(this, style?.dividerWidth ?: 0)) / columnCount

                // The width is stored as a tag on the inner grid under
                // best_rank_child_view_max_width for code that reads that key.
                binding.recyclerView.setTag(R.id.best_rank_child_view_max_width, childViewMaxWidth)
            }

            /**
             * The adapter is set again on each bind, then the anchor values, before the entities
             * are handed over.
             */
            fun bindItems(entities: List<CommonListEntity>) {
                binding.recyclerView.adapter = commonListAdapter
                commonListAdapter.setAnchorPositionAndListener(anchorPosition, recyclerViewListener)
                commonListAdapter.setAndNotify(entities)
            }

            /**
             * Used by the item decoration, which matches the grid's column count.
             */
            fun spanCount(): Int = columnCount
        }
    }
}
