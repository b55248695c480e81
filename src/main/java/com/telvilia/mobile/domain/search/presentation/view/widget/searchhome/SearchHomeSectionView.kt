/*
 * Renders one search-home section from a LinkGroupEntity: an optional header above a horizontally
 * scrolling RecyclerView of links. setData is the entry point; it stores the group, picks
 * decoration and padding in applyDecoration, then picks a layout manager and reorders the items in
 * setupList, then builds the header. The stored linkGroup is shared state: fillToGrid and
 * calculateGrid read and write it, and onView checks it, so setData must run before those paths do
 * anything. Item rendering goes to a content handler built by SearchHomeVHHandlerFactory, with
 * this view passed as its click listener.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.searchhome

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.commonui.widget.commonlist.header.CommonHeaderViewFactory
import com.telvilia.mobile.commonui.widget.list.IViewActivationObserver
import com.telvilia.mobile.commonui.widget.list.adapter.HeaderFooterRecyclerViewAdapter
import com.telvilia.mobile.commonui.widget.recyclerview.decoration.GridSpaceItemDecoration
import com.telvilia.mobile.commonui.widget.recyclerview.decoration.HorizontalSpaceDecoration
import com.telvilia.mobile.commonui.widget.recyclerview.layoutmanager.MaxLineFlexBoxLayoutManager
import com.telvilia.mobile.domain.search.databinding.SearchHomeKeywordPageLayoutBinding
import com.telvilia.mobile.domain.search.presentation.view.util.RankingListDataProcessUtil
import com.telvilia.mobile.domain.search.presentation.view.widget.searchhome.viewholderfactory.SearchHomeVHHandlerFactory
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.setVisible
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import kotlin.math.ceil

class SearchHomeSectionView @JvmOverloads constructor(context: Context,
                                                      attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr), IViewActivationObserver, ClickListener {
    /**
     * Inflating with this view as parent places the layout's children inside this
     * ConstraintLayout.
     */
    private val binding =
        SearchHomeKeywordPageLayoutBinding.inflate(LayoutInflater.from(context), this)

    private val adapter: HeaderFooterRecyclerViewAdapter by lazy {
        HeaderFooterRecyclerViewAdapter()
    }
    /**
     * Set only by setData; onView checks isInitialized before reading it.
     */
    private lateinit var linkGroup: LinkGroupEntity

    /**
     * Holds the one decoration added to the list, so repeated setData calls do not stack spacing.
     */
    private var itemDecoration: RecyclerView.ItemDecoration? = null

    /**
     * In dp; it is converted to pixels at each use.
     */
    private val basePadding = 16

    init {
        layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * The decoration is added only once per view, so if the type changes on a later setData, the
     * first type's spacing stays.
     */
    private fun applyDecoration(commonViewType: CommonViewType) {
        when (commonViewType) {
            CommonViewType.SEARCH_HOME_BRAND_LIST -> {
                if (itemDecoration == null) {
                    val horizontalDecoration = HorizontalSpaceDecoration(0,0,  Dp.viewToPixels(this, 8))
                    binding.recyclerView.addItemDecoration(horizontalDecoration)
                    itemDecoration = horizontalDecoration
                }
                // For the brand list, side padding is reapplied on every call; the two grid
                // branches below set it only when their decoration is first added.
                binding.recyclerView.setPadding(
                    Dp.viewToPixels(binding.recyclerView, basePadding),
                    binding.recyclerView.paddingTop,
                    Dp.viewToPixels(binding.recyclerView, basePadding),
                    binding.recyclerView.paddingBottom
                )
            }

            CommonViewType.SEARCH_HOME_BRAND_GRID -> {
                if (itemDecoration == null) {
                    val gridDecoration = GridSpaceItemDecoration(0,  Dp.viewToPixels(this, 4))
                    binding.recyclerView.addItemDecoration(gridDecoration)
                    itemDecoration = gridDecoration


                    binding.recyclerView.setPadding(
                        Dp.viewToPixels(binding.recyclerView, basePadding),
                        binding.recyclerView.paddingTop,
                        Dp.viewToPixels(binding.recyclerView, basePadding),
                        binding.recyclerView.paddingBottom
                    )
                }
            }

            CommonViewType.SEARCH_HOME_BRAND_GRID_LIST -> {
                if (itemDecoration == null) {
                    val gridDecoration = GridSpaceItemDecoration(0,  Dp.viewToPixels(this, 10))
                    binding.recyclerView.addItemDecoration(gridDecoration)
                    itemDecoration = gridDecoration


                    binding.recyclerView.setPadding(
                        Dp.viewToPixels(binding.recyclerView, basePadding),
                        binding.recyclerView.paddingTop,
                        Dp.viewToPixels(binding.recyclerView, basePadding),
                        binding.recyclerView.paddingBottom
                    )
                }
            }
            else -> { }
        }
    }

    /**
     * Reorders grid links into column-major order for a horizontal GridLayoutManager whose span
     * count is the row count, so items read left to right along each row.
     */
    private fun fillToGrid(linkList: List<LinkVO>): List<LinkVO> {
        var paddedLinkList = linkList
        // Records the real item count before blank LinkVO fillers are added.
        linkGroup.numVisibleItems = linkList.size
        val gridSpec = calculateGrid(linkList)
        val columnCount = gridSpec.first
        val rowCount = gridSpec.second
        // With one row or fewer, the list is returned as is. Example: 7 links and 5 columns give 2
        // rows. The list is padded to 10, chunked into [a..e] and [f,g,_,_,_], and zipped to
        // a,f,b,g,c,_,d,_,e,_.
        if (linkList.size > columnCount) {
            // The destructuring takes only the first two chunks, and the branch guarantees at
            // least two exist.
            paddedLinkList = linkList.toMutableList().apply {
                while (size < rowCount * columnCount) add(LinkVO())
            }.let { newList ->
                newList.chunked(columnCount)
                    .let { (topRow, bottomRow) ->
                        topRow.zip(bottomRow).flatMap { it.toList() }
                    }
            }
        }
        return paddedLinkList
    }

    /**
     * Returns (columns, rows). A missing or non-positive column count falls back to 5. Example: 12
     * links with 5 columns give ceil(2.4) = 3 rows.
     */
    private fun calculateGrid(linkList: List<LinkVO>): Pair<Int, Int> {
        var columnCount = linkGroup.columnCount ?: 0
        if (columnCount <= 0) {
            columnCount = 5
        }
        val rowCount = ceil(linkList.size.toFloat() / columnCount).toInt()

        return Pair(columnCount, rowCount)
    }

    /**
     * The layout manager has to match the item order that fillToGrid or interleaveHalves produces
     * for the same type.
     */
    private fun setupList(
        linkGroup: LinkGroupEntity,
        linkList: List<LinkVO>,
        commonViewType: CommonViewType
    ) {
        binding.recyclerView.layoutManager = when(commonViewType) {
            CommonViewType.SEARCH_HOME_BRAND_GRID, CommonViewType.SEARCH_HOME_BRAND_GRID_LIST -> {
                // In a horizontal grid the span count is the number of rows, so the row count is
                // used rather than the column count.
                val (_ , rowCount) = calculateGrid(linkList)
                GridLayoutManager(context, rowCount, RecyclerView.HORIZONTAL, false)
            }
            CommonViewType.SEARCH_HOME_FLEXBOX_CHIP_LIST,
            CommonViewType.SEARCH_HOME_RANKING_VERTICAL_LIST -> {
                FlexboxLayoutManager(context, RecyclerView.HORIZONTAL, FlexWrap.WRAP)
            }
            CommonViewType.SEARCH_HOME_STAGGERED_CHIP_LIST_3 -> {
                StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.HORIZONTAL)
            }
            CommonViewType.SEARCH_HOME_FLEXBOX_CHIP_LIST_3 -> {
                MaxLineFlexBoxLayoutManager(context, RecyclerView.HORIZONTAL, FlexWrap.WRAP)
            }
            else -> {
                LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            }
        }
        // Values are converted from dp. The bottom value can be overridden afterwards by
        // setBottomMargin.
        if (commonViewType == CommonViewType.SEARCH_HOME_RANKING_VERTICAL_LIST) {
            binding.recyclerView.apply {
                setPadding(Dp.convertToPixels(context, 8), Dp.convertToPixels(context, 0), 0, Dp.convertToPixels(context, 4))
            }
        }

        var paddedLinkList = when (commonViewType) {
            CommonViewType.SEARCH_HOME_BRAND_GRID, CommonViewType.SEARCH_HOME_BRAND_GRID_LIST -> {
                fillToGrid(linkList)
            }
            else -> linkList
        }
        // Ranking lists are reordered from the original linkList with interleaveHalves. The
        // handler gets the same reordered list as the adapter, so positions match.
        if (commonViewType == CommonViewType.SEARCH_HOME_RANKING_VERTICAL_LIST) {
            paddedLinkList = RankingListDataProcessUtil.interleaveHalves(linkList)
            adapter.setContentHandler(SearchHomeVHHandlerFactory().createHandler(linkGroup, paddedLinkList, commonViewType, this))
            adapter.setItemList(paddedLinkList)
        } else {
            adapter.setContentHandler(SearchHomeVHHandlerFactory().createHandler(linkGroup, paddedLinkList, commonViewType, this))
            adapter.setItemList(paddedLinkList)
        }
        // The adapter is lazy and reused across setData calls, so a full refresh is signalled
        // before it is (re)attached.
        adapter.notifyDataSetChanged()
        binding.recyclerView.adapter = adapter

        // Uses the last original link, not a padded filler, so a blank grid item does not affect
        // the padding.
        setBottomMargin(linkList.lastOrNull())
    }

    /**
     * Sets the bottom padding to basePadding minus the last chip's bottom margin. For example, a
     * margin of 6 gives 16 - 6 = 10 before conversion. Nothing changes if either value is missing.
     */
    private fun setBottomMargin(linkVO: LinkVO?) {
        val bottom = linkVO?.chipMargin?.bottom
        if (linkVO == null || bottom == null) return
        binding.recyclerView.apply {
            setPadding(
                paddingLeft,
                paddingTop,
                paddingRight,
                Dp.toPixels(basePadding - bottom, context)
            )
        }
    }

    /**
     * The factory may return null. In that case the header container is hidden instead of showing
     * a stale header.
     */
    private fun setHeaderData(headerVO: HeaderVO?) {
        val headerView = CommonHeaderViewFactory().createdHeaderView(
            binding.root.context,
            headerVO,
            null
        )
        val headerContainer = binding.headerContainer
        headerView?.run {
            binding.headerContainer.visibility = VISIBLE
            headerContainer.removeAllViews()
            headerContainer.addView(this)
            // Runs after addView, which supplies default LayoutParams if the header had none, so
            // layoutParams can be assigned here.
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        } ?: run {
            headerContainer.visibility = GONE
        }
    }

    /**
     * Marks the group's log as sent at most once, and only when a loggingBypass is present. Calls
     * before setData do nothing.
     */
    override fun onView() {
        if (::linkGroup.isInitialized) {
            linkGroup.loggingVO?.run {
                if (loggingBypass != null && !isLogSent) {
                    isLogSent = true
                }
            }
        }
    }

    override fun offView() { }

    /**
     * Exposes the inner list so callers can reach its scrolling and layout.
     */
    fun getRecyclerView(): RecyclerView {
        return binding.recyclerView
    }

    /**
     * Shows the mask overlay while in edit mode.
     */
    fun setEditMode(isEditMode: Boolean) {
        binding.maskView.setVisible(isEditMode)
    }

    override fun onInnerItemClick(linkVO: LinkVO, view: View, action: ClickListener.ClickAction) { }

    override fun setViewActivate(observerActivationState: Boolean) { }

    /**
     * A null group is ignored and leaves the previous content and visibility untouched.
     */
    fun setData(linkGroup: LinkGroupEntity?) {
        if (linkGroup == null) return
        // Stored before the empty check, so onView still sees a group whose section is hidden.
        this.linkGroup = linkGroup
        if (linkGroup.links.isNullOrEmpty()) {
            binding.root.visibility = GONE
            return
        }
        binding.root.visibility = VISIBLE
        val commonViewType = this.linkGroup.commonViewType
        // Decoration runs before setupList so that setBottomMargin adjusts the bottom padding
        // after the side padding is set.
        applyDecoration(commonViewType)
        setupList(linkGroup, this.linkGroup.links, this.linkGroup.commonViewType)
        setHeaderData(this.linkGroup.header)

    }
}
