/*
 * Binds a link-group widget made of an optional header, a row of tab chips and a row of image
 * links for the selected tab. The chip row is shown only when there are two or more tabs. bindItem
 * runs style, header, tabs and then image links, and that order matters because bindImageLinks
 * reads data.selectedTabVO set by bindTabLinks. Picking a chip clears the old selection, records
 * the new one and rebuilds the image row. SubCategoryLayerGroupVHData carries the item, the
 * selection and the logging entities between this holder, the chip adapter and both scroll
 * listeners, which record scroll depth for impression logging.
 */
package com.telvilia.mobile.domain.brandshop.widget.viewholder

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity
import com.telvilia.mobile.common.dto.widget.LinkGroupVO
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.header.CommonHeaderViewFactory
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.recyclerview.touchlistener.SmoothCrossTouchListener
import com.telvilia.mobile.domain.brandshop.R
import com.telvilia.mobile.domain.plp.common.util.HorizontalWidgetImpressionHandler
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.toPx
import com.telvilia.mobile.rds.parts.Chip

class SubCategoryLayerGroupVH(private val view: View) : CommonViewHolder<LinkGroupEntity>(view) {
    private val headerContainer: FrameLayout = view.findViewById(R.id.headerContainer)
    private val firstRecyclerView: RecyclerView = view.findViewById(R.id.firstRecyclerView)
    private val secondRecyclerView: RecyclerView = view.findViewById(R.id.secondRecyclerView)
    /**
     * Holds the logging entity of the selected tab; it is flushed and reset whenever the tab
     * changes.
     */
    private val impressionHandler = HorizontalWidgetImpressionHandler()
    /**
     * The same instance is handed to SubCategoryLayerGroup1Adapter, so selection state written
     * here is visible there.
     */
    private val data = SubCategoryLayerGroupVHData()
    /**
     * Kept so the previous decoration can be removed before a new one is added; otherwise offsets
     * would pile up on each rebuild.
     */
    private var itemDecoration: RecyclerView.ItemDecoration? = null
    /**
     * Clearing runs before applying so the old tab's impressions are flushed before the new entity
     * is registered. Nulling the adapter forces bindImageLinks into its create branch, which
     * builds a decoration sized for the new list.
     */
    private val firstCategoryChangedListener =
        { chip: Chip, selectedCategory: LinkGroupVO, subCategories: List<LinkVO> ->
            clearSelection(data)
            applySelection(data, selectedCategory, chip)
            secondRecyclerView.adapter = null
            bindImageLinks(subCategories)
        }

    private val firstCategoryItemScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            data.item?.run {
                data.loggingAdapter?.run {
                    firstRecyclerView.layoutManager?.run {
                        if (this is LinearLayoutManager) {
                            // Counts tabs reached so far, capped at the tab count: with 6 tabs and
                            // last visible position 3 this gives 4, and with nothing visible (-1)
                            // it gives 0.
                            val current = Math.min(
                                tabLinks?.size ?: 0,
                                this.findLastVisibleItemPosition() + 1
                            )
                            // Only ever raised, so it keeps the deepest scroll reached.
                            if (numScrolledToItems < current) {
                                numScrolledToItems = current
                            }

                            // Captured once, on the first scroll event, and only while the chip
                            // row is in use; positions 0 to 3 visible give 4.
                            if (has1stCategoryDepth && numVisibleItems == -1) {
                                numVisibleItems =
                                    this.findLastVisibleItemPosition() - this.findFirstVisibleItemPosition() + 1
                            }
                        }
                    }
                }
            }
        }
    }

    private val secondCategoryItemScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Same bookkeeping for the image row, written into the selected tab's own logging
            // entity and capped at that tab's link count.
            data.selectedTabVO?.run {
                (secondRecyclerView.layoutManager as? LinearLayoutManager)?.let { manager ->
                    val current = Math.min(links.size, manager.findLastVisibleItemPosition() + 1)
                    data.subloggingVO?.run {
                        if (numScrolledToItems < current) {
                            numScrolledToItems = current
                        }

                        val numVisibleLocal =
                            manager.findLastVisibleItemPosition() - manager.findFirstVisibleItemPosition() + 1
                        // Only the first measured visible count is stored.
                        if (numVisibleItems == -1) {
                            numVisibleItems = numVisibleLocal
                        }
                    }
                }
            }
        }
    }

    /**
     * Listeners and the chip-row decoration are attached once per holder; the image-row decoration
     * depends on the link count and is added in bindImageLinks.
     */
    init {
        firstRecyclerView.run {
            addOnItemTouchListener(SmoothCrossTouchListener())
            addOnScrollListener(firstCategoryItemScrollListener)
            addItemDecoration(SubCategoryLayerGroup1Decoration())
        }

        secondRecyclerView.run {
            addOnItemTouchListener(SmoothCrossTouchListener())
            addOnScrollListener(secondCategoryItemScrollListener)
        }
    }

    private fun bindTabLinks(linkGroupEntity: LinkGroupEntity, tabLinks: List<LinkGroupVO>?) {
        tabLinks?.run {
            // If no tab is flagged selected, this becomes null and the image row is later hidden.
            data.selectedTabVO = firstOrNull { it.selected } // 선택된 Tab
            data.selectedTabVO?.run {
                // The tab logging entity is created only while none exists, so rebinding keeps the
                // existing one.
                if (data.subloggingVO == null) {
                    val loggingEntity = LinkGroupVOLoggingEntity(this, linkGroupEntity)
                    impressionHandler.register(loggingEntity)
                    data.subloggingVO = loggingEntity
                    linkGroupEntity.childImpressionable = data.subloggingVO
                }
            }

            if (tabLinks.size > 1) { // Tab 갯수가 2개 이상일 때만 Tab 영역 노출
                firstRecyclerView.visibility = View.VISIBLE
                (firstRecyclerView.adapter as? SubCategoryLayerGroup1Adapter).run {
                    this?.run {
                        setCategories(tabLinks)
                        setViewEventSender(getViewEventSender())
                    } ?: run {
                        firstRecyclerView.adapter = SubCategoryLayerGroup1Adapter(
                            tabLinks,
                            getViewEventSender(),
                            firstCategoryChangedListener,
                            data
                        )
                    }
                }
            } else {
                firstRecyclerView.visibility = View.GONE
                // On a first bind loggingAdapter is still null here, because bindItem creates it
                // afterwards, so the flag is only cleared on rebinds.
                data.loggingAdapter?.apply {
                    has1stCategoryDepth = false
                }
            }
        } ?: run {
            // A null tab list hides the chip row and leaves data.selectedTabVO as it was.
            firstRecyclerView.visibility = View.GONE
        }
    }

    /**
     * Builds a new header view on each bind and replaces the old one; a null header hides the
     * container.
     */
    private fun bindHeader(header: HeaderVO?) {
        header?.run {
            val factory = CommonHeaderViewFactory()
            factory.create(view.context, this, null)?.apply {
                headerContainer.removeAllViews()
                headerContainer.addView(this)
                // Read after addView, which gives the child layout params if it had none.
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            } ?: run {
                // The factory returned no view, so the early return skips making the container
                // visible below.
                headerContainer.visibility = View.GONE
                return
            }
            headerContainer.visibility = View.VISIBLE
        } ?: run {
            headerContainer.visibility = View.GONE
        }
    }

    private fun bindImageLinks(
        imgLinks: List<LinkVO>?
    ) {
        imgLinks?.run {
            (secondRecyclerView.adapter as? SubCategoryLayerGroup2Adapter).run {
                this?.run {
                    setCategories(imgLinks)
                } ?: run {
                    secondRecyclerView.visibility = View.VISIBLE

                    itemDecoration?.run { // 카테고리 갯수에 따라 패딩 달라짐.
                        secondRecyclerView.removeItemDecoration(this)
                        itemDecoration = null
                    }

                    // The decoration gets the link count, so four or fewer links get no edge
                    // padding.
                    val decoration = SubCategoryLayerGroup2Decoration(imgLinks.size)
                    secondRecyclerView.addItemDecoration(decoration)
                    itemDecoration = decoration

                    secondRecyclerView.adapter =
                        SubCategoryLayerGroup2Adapter(
                            imgLinks,
                            getViewEventSender(),
                            Dp.dpToPx(76, view.context) // 카테고리 이름 고정 폭
                        )
                }
            }
        } ?: run {
            // A null list, for example when no tab is selected, hides the image row.
            secondRecyclerView.visibility = View.GONE
        }
    }

    /**
     * Margins from the style are converted to pixels; a null style leaves the current spacing
     * untouched.
     */
    private fun bindStyle(style: StyleVO?) {
        style?.run {
            WidgetUtil.setSpacing(
                view,
                leftSpace.toPx(view.context),
                topSpace.toPx(view.context),
                rightSpace.toPx(view.context),
                bottomSpace.toPx(view.context)
            )
        }
    }

    private fun clearSelection(data: SubCategoryLayerGroupVHData) {
        // Flushes and resets the old tab's impressions before the selection moves.
        data.selectedTabVO?.run {
            impressionHandler.flush()
            impressionHandler.reset()
        }

        data.selectedTabVO?.selected = false
        data.selectedChip?.run {
            resetChipStyle(this)
        }
    }

    /**
     * Needs data.item, which bindItem sets, to attach a fresh logging entity for the chosen tab;
     * the tab and chip are stored so the next clearSelection can undo them.
     */
    private fun applySelection(data: SubCategoryLayerGroupVHData, selectedCategory: LinkGroupVO, chip: Chip) {
        data.item?.run {
            val loggingEntity = LinkGroupVOLoggingEntity(selectedCategory, this)
            impressionHandler.register(loggingEntity)
            data.subloggingVO = loggingEntity
            this.childImpressionable = data.subloggingVO
        }
        data.selectedTabVO = selectedCategory
        data.selectedChip = chip
    }

    override fun bindItem(item: LinkGroupEntity?) {
        data.item = item
        item?.apply {
            bindStyle(style)
            bindHeader(header)
            bindTabLinks(
                this,
                tabLinks
            )
            // Runs after bindTabLinks, because it reads the tab that call selected.
            bindImageLinks(data.selectedTabVO?.links)

            // The item-level logging entity is created on the first bind and reused afterwards; an
            // impression log is sent on every bind.
            data.loggingAdapter?.run {
                ViewEventLogHelper.sendImpressionLog(getViewEventSender(), view, this)
            } ?: run {
                val logging = LinkGroupVOEntityLoggingEntity(data)
                ViewEventLogHelper.sendImpressionLog(getViewEventSender(), view, logging)
                data.loggingAdapter = logging
            }
        }
    }
}
