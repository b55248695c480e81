/*
 * Shows a widget template as a horizontally scrolling product list between a header and a footer,
 * over a background image. bindContent rebinds only when the entity differs from the last one.
 * bindRecyclerView fills the adapter, lines up grouped item heights through
 * GroupedWidgetTemplatePreMeasureManager, and posts a count of visible items. A scroll listener
 * records in the current entity the furthest item reached, and ListSpaceItemDecoration adds item
 * gaps and edge offsets taken from the entity's style. The view also acts as the
 * GroupedWidgetTemplatePreMeasureListView, giving the manager its adapter and a fallback width.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget.horizontallist.template

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.HorizontalImpressionable
import com.telvilia.mobile.common.dto.product.WidgetTemplateEntity
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.util.DisplayUtil
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.domain.home.databinding.ListWidgetTemplateViewBinding
import com.telvilia.mobile.foundation.util.view.Dp
import kotlin.math.min

class ListViewWidgetTemplate @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : WidgetTemplateBaseView(context, attrs, defStyleAttr), GroupedWidgetTemplatePreMeasureListView {

    /**
     * Spaces items by adapter position. In vertical lists each item after the first gets a gap
     * above it. In horizontal lists the first item takes leadingOffset on the left, later ones
     * take itemGap, and the last also takes trailingOffset on the right. E.g. three items with gap
     * 8 and offsets 16 get lefts of 16, 8 and 8 and a right of 16 on the third; a single item gets
     * both offsets.
     */
    class ListSpaceItemDecoration(
        private val itemGap: Int,
        private val leadingOffset: Int,
        private val trailingOffset: Int
    ) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val lm = parent.layoutManager as? LinearLayoutManager ?: return

            val position = parent.getChildAdapterPosition(view)
            // A view with no adapter position, such as one being removed, keeps zero offsets.
            if (position == RecyclerView.NO_POSITION) {
                return
            }

            if (lm.orientation == RecyclerView.VERTICAL) {
                if (position > 0) {
                    outRect.top = itemGap
                }
            } else {
                if (position > 0) {
                    outRect.left = itemGap
                } else {
                    outRect.left = leadingOffset
                }

                val itemCount = parent.adapter?.itemCount ?: 0
                if (position == itemCount - 1 && itemCount > 0) {
                    outRect.right = trailingOffset
                }
            }
        }

    }

    private val binding: ListWidgetTemplateViewBinding =
        ListWidgetTemplateViewBinding.inflate(LayoutInflater.from(context), this)
    private val headerContainerView: ViewGroup = binding.headerContainer
    private val productListView: RecyclerView = binding.productList
    private val footerContainerView: ViewGroup = binding.footerContainer
    private val backgroundImageView: ImageView = binding.background
    /**
     * The inherited commonListAdapter, kept under a local name for the listAdapter override.
     */
    private val productListAdapter: CommonListAdapter = commonListAdapter

    /**
     * Last bound entity; bindContent uses it to skip an equal entity, and it is where scroll
     * progress is recorded.
     */
    private var currentEntity: WidgetTemplateEntity? = null

    init {
        setBackgroundColor(ContextCompat.getColor(context, R.color.rds_white))

        addScrollListener(productListView)
    }

    private fun addScrollListener(it: RecyclerView) {
        it.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only forward scrolling updates the count, which only ever grows.
                if (dx > 0 || dy > 0) {
                    updateScrolledItemCount()
                }
            }

        })
    }

    /**
     * Plain product entities win over grouped ones when both are present.
     */
    private fun getDisplayedEntities(entity: WidgetTemplateEntity): List<CommonListEntity>? {
        return entity.productEntities ?: entity.groupedProductEntities
    }

    private fun postVisibleItemCountUpdate(rv: RecyclerView, entity: WidgetTemplateEntity) {
        val lm = rv.layoutManager ?: return

        if (lm !is LinearLayoutManager) return

        // Posted so that the count is taken after the list has laid out its children.
        rv.post {
            updateVisibleItemCount(entity, rv, lm)
        }
    }

    private fun updateVisibleItemCount(
        entity: WidgetTemplateEntity,
        rv: RecyclerView,
        lm: LinearLayoutManager
    ) {
        // Grouped lists add up the inner items that each attached grouped child reports, e.g.
        // children showing 3 and 2 give 5; other lists use the last visible position plus one,
        // which is 0 when nothing is visible.
        if (!entity.groupedProductEntities.isNullOrEmpty()) {
            var totalVisibleItems = 0
            for (i in 0 until rv.childCount) {
                val child = rv.getChildAt(i)
                totalVisibleItems += if (child is GroupedWidgetTemplateView) {
                    child.visibleInnerItemCount
                } else {
                    1
                }
            }
            entity.numVisibleItems = totalVisibleItems
        } else {
            entity.numVisibleItems = lm.findLastVisibleItemPosition() + 1
        }
    }

    private fun updateScrolledItemCount() {
        val lm = recyclerView.layoutManager ?: return

        if (lm !is LinearLayoutManager) return

        val entity = currentEntity

        val impressionable = entity as? HorizontalImpressionable ?: return

        // Furthest item reached, capped at the list size; e.g. 10 items with position 3 last
        // visible give 4. The stored value is only ever raised.
        val numScrolledToItemsCandidate =
            min(entity?.let { getDisplayedEntities(it)?.size } ?: 0, lm.findLastVisibleItemPosition() + 1)
        if (impressionable.numScrolledToItems < numScrolledToItemsCandidate) {
            impressionable.numScrolledToItems = numScrolledToItemsCandidate
        }
    }

    override fun bindContent(entity: WidgetTemplateEntity) {
        // Compares with equals, so an equal entity leaves the views as they are, while the
        // reference below is still replaced.
        if (currentEntity != entity) {
            bindHeader(entity.header)
            clearFooter(entity.footer, entity)
            bindRecyclerView(entity)
            bindBackground(entity.style)
        }
        currentEntity = entity
    }

    override fun bindRecyclerView(entity: WidgetTemplateEntity) {
        super.bindRecyclerView(entity)

        // Horizontal padding is cleared so that edge spacing comes only from the decoration's
        // leading and trailing offsets.
        recyclerView.setPadding(
            0,
            recyclerView.paddingTop,
            0,
            recyclerView.paddingBottom
        )

        // With neither list present the method stops here and no visible count is posted.
        val list = getDisplayedEntities(entity) ?: return
        val groupedProductEntities = entity.groupedProductEntities

        // The list must be in the adapter before pre-measuring, because the manager reads its
        // items from listAdapter.
        listAdapter.updateItemList(list)

        if (!groupedProductEntities.isNullOrEmpty()) {
            val preMeasureManager = GroupedWidgetTemplatePreMeasureManager(this)
            preMeasureManager.applyMaxHeights(context)
        }

        postVisibleItemCountUpdate(recyclerView, entity)
    }

    override val recyclerView: RecyclerView
        get() = productListView

    override val listAdapter: CommonListAdapter
        get() = productListAdapter

    /**
     * Width used for items whose style sets none. It takes the laid-out width, else the measured
     * width, else the screen width before the first layout, then subtracts horizontal padding and
     * never goes below 0.
     */
    override val fixedWidth: Int
        get() {
            val availableWidth = when {
                recyclerView.width > 0 -> recyclerView.width
                recyclerView.measuredWidth > 0 -> recyclerView.measuredWidth
                else -> DisplayUtil.getScreenWidth(context)
            }
            return (availableWidth - recyclerView.paddingLeft - recyclerView.paddingRight).coerceAtLeast(0)
        }

    override val footerContainer: ViewGroup
        get() = footerContainerView

    override val headerContainer: ViewGroup
        get() = headerContainerView

    override val backgroundView: ImageView
        get() = backgroundImageView

    override fun createLayoutManager(entity: WidgetTemplateEntity): RecyclerView.LayoutManager =
        LinearLayoutManager(context, RecyclerView.HORIZONTAL, false).apply {
            // Prefetch is off so that the list does not create and bind items before they are
            // needed.
            isItemPrefetchEnabled = false
            initialPrefetchItemCount = 0
        }

    override fun createItemDecoration(entity: WidgetTemplateEntity): ListSpaceItemDecoration {
        // The column gap and the style's left and right padding are converted from dp to px; any
        // missing value gives 0.
        val itemGap = entity.style?.let { Dp.toPixels(it.columnGap, context) } ?: 0
        val leadingOffset = entity.style?.padding?.left?.let { Dp.toPixels(it, context) } ?: 0
        val trailingOffset = entity.style?.padding?.right?.let { Dp.toPixels(it, context) } ?: 0
        return ListSpaceItemDecoration(
            itemGap = itemGap,
            leadingOffset = leadingOffset,
            trailingOffset = trailingOffset,
        )
    }

}
