/*
 * Shows a group of links as a horizontally paged grid, where each page of a ViewPager2 holds a
 * RecyclerView grid of rowCount by columnCount cells. bindData applies the entity's style and
 * gives the links to GridAdapter, which cuts them into one slice per page. Each page holder passes
 * its slice to GridCategoryViewAdapter, which fills out the grid and binds the cells. Cell clicks
 * travel back through one lambda to onItemClicked for navigation. Page changes move the indicator,
 * store the page on the entity so a later bind can restore it, and extend the exposure count that
 * CategoryWidgetLogger logs.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.rlux.categorygrid

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.widget.LinkEntity
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.recyclerview.decoration.GridSpaceItemDecorationV2
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.plp.databinding.ItemGridRecyclerviewBinding
import com.telvilia.mobile.domain.plp.databinding.WidgetPagedGridCategoryBinding
import com.telvilia.mobile.domain.plp.databinding.WidgetPagedGridCategoryItemBinding
import com.telvilia.mobile.domain.plp.presentation.view.widget.rlux.RluxWidget
import com.telvilia.mobile.domain.plp.presentation.view.widget.rlux.getRluxViewHolder
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.openplatform.adapter.ButtonUtil
import com.telvilia.mobile.rds.parts.R
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

import kotlin.math.min

class NewPagedGridCategoryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr), RluxWidget<LinkGroupEntity> {
    companion object {
        /**
         * Default grid shape, used until a bound style supplies a positive rowCount or
         * columnCount.
         */
        const val COLUMN_SIZE = 4
        const val ROW_SIZE = 3
        /**
         * Spacing values are in dp and are converted to pixels where used.
         */
        const val HORIZONTAL_PADDING = 16
        const val ITEM_PADDING = 4
        const val ICON_SIZE = 20
        const val HEIGHT_FOR_NON_TEXT_BRAND = 16
        const val HEIGHT_FOR_TEXT_BRAND = 40
        /**
         * Style type that gives a cell's image the taller fixed height.
         */
        const val TEXT_BRAND = "TEXT_BRAND"
    }

    /**
     * Passing this view as the parent attaches the inflated layout directly under the
     * LinearLayout.
     */
    private val binding = WidgetPagedGridCategoryBinding.inflate(LayoutInflater.from(context), this)
    private var gridAdapter: GridAdapter? = null
    private var linkGroup: LinkGroupEntity? = null
    /**
     * Current grid shape, passed to GridAdapter on every setItems and also used for the indicator
     * and exposure counts.
     */
    private var rowCount = ROW_SIZE
    private var columnCount = COLUMN_SIZE
    private val pageSize: Int
        get() = rowCount * columnCount

    init {
        orientation = VERTICAL
        background = ColorDrawable(Color.WHITE)
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setupIndicator(context)
        // The adapter must exist before setupPager runs, because setupPager assigns gridAdapter to
        // the pager and would otherwise attach null.
        initGridAdapter()
        setupPager(context)
    }

    /**
     * Outer pager adapter that has one adapter position per page and hands each page holder its
     * slice of the flat item list.
     */
    class GridAdapter(
        private val onClick: (vo: LinkVO?, view: View) -> Unit,
    ) : RecyclerView.Adapter<GridAdapter.VH>() {
        private var items = listOf<LinkVO>()
        private var rowCount = ROW_SIZE
        private var columnCount = COLUMN_SIZE
        private val itemsPerPage: Int
            get() = rowCount * columnCount

        /**
         * Rounds the page count up, e.g. 13 items with 12 per page gives 13/12 = 1, and 1*12 < 13,
         * so 2 pages. 24 items give exactly 2, and an empty list gives 0. This needs a non-zero
         * itemsPerPage, which bindData keeps by ignoring non-positive sizes.
         */
        override fun getItemCount(): Int {
            val lastPageIndex = items.size / itemsPerPage
            return if (lastPageIndex * itemsPerPage < items.size) lastPageIndex + 1 else lastPageIndex
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            val binding = ItemGridRecyclerviewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            val context = parent.context
            // The column count is fixed into each page's layout manager and decoration when the
            // holder is created. The side padding of itemPadding*4 (16dp) matches the
            // HORIZONTAL_PADDING used in the cell width calculation.
            with(binding.recyclerView) {
                val itemPadding = Dp.convertToPixels(context, ITEM_PADDING)
                layoutManager = GridLayoutManager(context, columnCount, RecyclerView.VERTICAL, false)
                addItemDecoration(GridSpaceItemDecorationV2(columnCount, itemPadding * 4, itemPadding))
                setPadding(itemPadding * 4, 0, itemPadding * 4, 0)
            }
            return VH(binding, rowCount, columnCount, onClick)
        }

        override fun onBindViewHolder(holder: VH, position: Int) {
            val from = itemsPerPage * position
            // The end index is clamped to the list size, e.g. 13 items on page 1 give from 12 and
            // to 13, so the last page holds one item. Any subList failure leaves the page empty
            // instead of throwing.
            val to = if (itemsPerPage + from > items.size) items.size else from + itemsPerPage
            val subItems = try {
                items.subList(position * itemsPerPage, to)
            } catch (e: Exception) {
                listOf()
            }
            holder.bindPage(subItems)
        }

        fun setItems(items: List<LinkVO>, rowCount: Int, columnCount: Int) {
            this.rowCount = rowCount
            this.columnCount = columnCount
            this.items = items
            notifyDataSetChanged()
        }

        /**
         * Holds one page and keeps its own inner adapter for its whole life, so rebinding only
         * swaps that adapter's items.
         */
        class VH(
            private val binding: ItemGridRecyclerviewBinding,
            rowCount: Int,
            columnCount: Int,
            private val onClick: (vo: LinkVO?, view: View) -> Unit,
        ) :
            RecyclerView.ViewHolder(binding.root) {

            private val categoryAdapter = GridCategoryViewAdapter(rowCount, columnCount, onClick)

            fun bindPage(data: List<LinkVO>) {
                with(binding.recyclerView) {
                    // The adapter is attached only on the first bind, so later binds of a recycled
                    // page do not reset the RecyclerView.
                    if (adapter == null) {
                        adapter = categoryAdapter
                    }
                }
                categoryAdapter.setItems(data)
            }
        }

        /**
         * Inner adapter for the cells of a single page.
         */
        class GridCategoryViewAdapter(
            private val rowCount: Int,
            private val columnCount: Int,
            private val onClick: (vo: LinkVO?, view: View) -> Unit,
        ) : RecyclerView.Adapter<GridCategoryViewAdapter.VH>() {
            private val itemsPerPage: Int
                get() = rowCount * columnCount
            private var items: List<LinkVO> = listOf()

            // A partial page is padded up to a full grid of (empty) cells
            override fun getItemCount(): Int {
                return if (items.size % itemsPerPage == 0) items.size else itemsPerPage
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
                val binding = WidgetPagedGridCategoryItemBinding.inflate(LayoutInflater.from(parent.context))
                // Splits the screen width, minus both side paddings and the gaps between columns,
                // evenly across the columns. For example, a 1080px screen at density 3 with 4
                // columns gives (1080 - 96 - 36) / 4 = 237px per cell.
                val width = ((DeviceInfoUtil.getScreenWidth(parent.context)) -
                        Dp.convertToPixels(parent.context, HORIZONTAL_PADDING) * 2 -
                        (columnCount - 1) * Dp.convertToPixels(parent.context, ITEM_PADDING)) / columnCount
                binding.root.layoutParams = ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
                return VH(binding, onClick)
            }

            override fun onBindViewHolder(holder: VH, position: Int) {
                // Filler positions past the end of the slice bind null and render as blank cells.
                holder.bindItem(items.getOrNull(position))
            }

            fun setItems(items: List<LinkVO>) {
                this.items = items
                notifyDataSetChanged()
            }

            class VH(
                private val binding: WidgetPagedGridCategoryItemBinding,
                private val onClick: (vo: LinkVO?, view: View) -> Unit,
            ) :
                RecyclerView.ViewHolder(binding.root) {

                private fun onItemClick(vo: LinkVO?, view: View) {
                    onClick.invoke(vo, view)
                }

                /**
                 * A null vo gives a blank cell with the short image height, no image and a white
                 * background, but it still gets a click listener.
                 */
                fun bindItem(vo: LinkVO?) {
                    (binding.imageView.layoutParams as? ViewGroup.LayoutParams)?.apply {
                        when (vo?.style?.type) {
                            // Without TEXT_BRAND, the image wraps its content only when both image
                            // dimensions are positive. Otherwise it gets the fixed 16dp height.
                            TEXT_BRAND -> height = Dp.holderToPixels(this@VH, HEIGHT_FOR_TEXT_BRAND)
                            else -> {
                                val height = vo?.image?.height ?: 0
                                val width = vo?.image?.width ?: 0
                                if (height > 0) {
                                    if (width > 0) {
                                        this.height = ViewGroup.LayoutParams.WRAP_CONTENT
                                        this.width = ViewGroup.LayoutParams.WRAP_CONTENT
                                    } else {
                                        this.height = Dp.holderToPixels(this@VH, HEIGHT_FOR_NON_TEXT_BRAND)
                                    }
                                } else {
                                    this.height = Dp.holderToPixels(this@VH, HEIGHT_FOR_NON_TEXT_BRAND)
                                }
                            }
                        }
                        binding.imageView.layoutParams = this
                    }
                    vo?.image?.let {
                        ImageLoader.newRequester()
                            .load(it.url)
                            .apply {
                                // The requested size is the image's own width and height converted
                                // from dp. It is applied only when both are positive.
                                if (it.width > 0 && it.height > 0) {
                                    size(Dp.holderToPixels(this@VH, it.width), Dp.holderToPixels(this@VH, it.height))
                                    fitCenter()
                                }
                            }
                            .into(binding.imageView)
                        binding.imageLayout.setBackgroundColor(
                            WidgetUtil.parseColor(it.background)
                        )
                    } ?: run {
                        binding.imageView.setImageDrawable(null)
                        binding.imageLayout.setBackgroundColor(
                            ContextCompat.getColor(binding.root.context, R.color.rds_white)
                        )
                    }
                    binding.nameText.text = SpannedUtil.buildSpannableList(binding.nameText.context, vo?.nameAttr)
                    // The listener is replaced on every bind, so a recycled cell reports its
                    // current vo rather than the one it showed before.
                    ClickHookDispatcher.setOnClickListener(itemView) { view -> onItemClick(vo, view) }
                }
            }
        }
    }

    override val view: View get() = this

    private fun initGridAdapter() {
        gridAdapter = GridAdapter { vo, view -> onItemClicked(vo, view) }
    }

    private fun onItemClicked(vo: LinkVO?, view: View) {
        // Wraps the clicked LinkVO in a new LinkEntity for the navigator. Nothing happens when no
        // Rlux view holder or navigator is found.
        val link = LinkEntity()
        link.link = vo
        getRluxViewHolder()?.entityNavigator?.value?.landing(link, view)
    }

    private fun onMoreLinkClicked(vo: LinkVO, view: View) {
        // Opens the more-link URL through the scheme handler and then sends that link's click
        // logs.
        getRluxViewHolder()?.entryPoint?.schemeHandler?.handleUrl(context, vo.moreLink?.url)
        ComponentLogFacade.sendClickLogs(vo.moreLink?.loggingVO)
    }

    private fun logExposure(entity: LinkGroupEntity) {
        val trackingLogger = getRluxViewHolder()?.trackingLogger?.value
        ViewEventLogHelper.logImpressionMarking(trackingLogger, this, entity)
        // Passes the entity's stored numVisibleItems in the page-index parameter of
        // updateVisibleItems.
        updateVisibleItems(entity.numVisibleItems)
    }

    private fun setMoreIcon(vo: LinkVO) {
        // The end button is replaced only when a more link exists. The icon is loaded as a 20dp
        // square.
        vo.moreLink?.let {
            binding.headerView.apply {
                setEndButtonView(ImageView(this@NewPagedGridCategoryView.context).apply {
                    ImageLoader.requesterFromContext(context)
                        .load(it.iconUrl)
                        .size(Dp.viewToPixels(this, ICON_SIZE), Dp.viewToPixels(this, ICON_SIZE))
                        .into(this)
                })
            }
        }
    }

    private fun setupIndicator(context: Context) {
        with(binding.horizontalIndicator) {
            indicatorWidth = Dp.viewToPixels(this, 80)
            indicatorHeight = Dp.viewToPixels(this, 2)
            radius = 0f
            trackColor = ContextCompat.getColor(context, R.color.rds_bluegray_100)
            sliderColor = ContextCompat.getColor(context, R.color.rds_bluegray_1000)
        }
    }

    private fun setupPager(context: Context) {
        val screenWidth = DeviceInfoUtil.getScreenWidth(context)
        with(binding.viewPager) {
            adapter = gridAdapter
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    // The scroll offset is the page index times the screen width, plus
                    // positionOffset truncated to an integer. The scroll range is the screen width
                    // times the page count, or one page width while no adapter is set.
                    binding.horizontalIndicator.updateScrollMetrics(
                        screenWidth.times(position).plus(positionOffset.toInt()),
                        screenWidth,
                        screenWidth.times(gridAdapter?.itemCount ?: 1),
                    )
                }

                override fun onPageSelected(position: Int) {
                    // Storing the page on the entity lets the next bindData scroll back to it.
                    linkGroup?.numScrolledToItems = position
                    updateVisibleItems(position)
                }
            })
        }
    }

    /**
     * Counts every link up to the end of the given page, capped at the list size. For example, 30
     * links, 12 per page and page index 1 give min(30, 24) = 24.
     */
    private fun updateVisibleItems(visibleItemIndex: Int) {
        val linkGroup = linkGroup ?: return
        val numVisibleItems = min(linkGroup.links.size, pageSize * (visibleItemIndex + 1))
        // The count only grows, so exposed icons are appended to the log once, when a later page
        // first comes into view.
        if (linkGroup.numVisibleItems < numVisibleItems) {
            linkGroup.numVisibleItems = numVisibleItems
            CategoryWidgetLogger.appendExposedIconLists(
                logging = linkGroup.loggingVO,
                numVisibleItems = linkGroup.numVisibleItems,
                links = linkGroup.links
            )
        }
    }

    override fun bindData(data: LinkGroupEntity?) {
        // The entity is stored before the null check, so a null bind also clears the group used by
        // the page callbacks.
        linkGroup = data
        if (data == null) return
        data.style?.run {
            setPadding(
                0, Dp.viewToPixels(this@NewPagedGridCategoryView, topSpace),
                0, Dp.viewToPixels(this@NewPagedGridCategoryView, bottomSpace)
            )
            // Non-positive sizes are ignored, so the grid keeps its previous shape, which is the
            // defaults or an earlier style. A null style also leaves the shape unchanged.
            if (rowCount > 0) {
                this@NewPagedGridCategoryView.rowCount = rowCount
            }
            if (columnCount > 0) {
                this@NewPagedGridCategoryView.columnCount = columnCount
            }
        } ?: run {
            setPadding(0, 0, 0, 0)
        }
        data.links?.let {
            val items = it.toList()
            gridAdapter?.setItems(items, rowCount, columnCount)
            // The indicator appears only when there is more than one page, e.g. 13 links with 12
            // per page. Exactly 12 links hide it.
            if (items.size > pageSize) {
                binding.horizontalIndicator.setVisible()
            } else {
                binding.horizontalIndicator.setGone()
            }
        } ?: run {
            binding.horizontalIndicator.setGone()
        }
        data.headerNoMore?.let {
            val headerView = binding.headerView.apply { setVisible() }
            headerView.titleView.renderRichTextWithFlag(it.titleExpression)
            // The whole header opens the more link, while its separate action listener is cleared.
            ClickHookDispatcher.setOnClickListener(headerView) { view -> onMoreLinkClicked(it, view) }
            setMoreIcon(it)
            headerView.setOnActionClickListener(null)
        } ?: run {
            binding.headerView.setGone()
        }
        // The page is read now and the scroll is posted, so it runs after the pager has taken the
        // new items rather than against the previous page count.
        val numScrolledToItems = data.numScrolledToItems
        binding.viewPager.post { scrollToPage(numScrolledToItems) }
        data.footer?.commonRdsButton?.let {
            ButtonUtil.applyButtonConfigDefaults(binding.seeMoreButton, it)
            binding.seeMoreButton.setVisible()
        } ?: binding.seeMoreButton.setGone()
        // Exposure is logged last, after the links and grid shape of this bind are in place.
        logExposure(data)
    }

    private fun scrollToPage(position: Int) {
        // Caps the target at the current page count, which is 0 while no adapter is set. The jump
        // is made without animation.
        binding.viewPager.setCurrentItem(min(position, gridAdapter?.itemCount ?: 0), false)
    }
}
