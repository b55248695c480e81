/*
 * Serves as a base for horizontally scrolling section views. Subclasses supply the recycler,
 * container, header, footer and background views, and this class wires a CommonListAdapter from
 * the application's Hilt entry point into them. setupRecyclerView attaches the adapter, adds a
 * scroll listener and creates the scroll position keeper. setItemData feeds the adapter, switches
 * visibility and posts a visible-count update. The scrolled and visible counts are written into
 * the item data only when it implements HorizontalImpressionable, and they only ever grow.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.fbi

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.product.GroupBase
import com.telvilia.mobile.common.dto.product.HorizontalImpressionable
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.commonlist.ObtainRecyclerViewListener
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.commonui.widget.scrollcontrol.ScrollPositionKeeper
import com.telvilia.mobile.commonui.widget.scrollcontrol.ScrollPositionKeeper.OnRestorePositionListener
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.elements.R
import dagger.hilt.android.EntryPointAccessors
import kotlin.math.min

abstract class BaseFbiHorizontalSectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Created once in init, so each section view owns its own adapter.
     */
    private val listAdapter: CommonListAdapter

    /**
     * Assigned only in setupRecyclerView, and reading it earlier throws.
     */
    private lateinit var scrollPositionKeeper: ScrollPositionKeeper

    private var restorePositionListener: OnRestorePositionListener? = null

    /**
     * The current group is the source for both impression counts.
     */
    private var itemData: GroupBase? = null

    private var restorePositionEnabled = false

    init {
        listAdapter = EntryPointAccessors.fromApplication(context, CommonUiModuleEntryPoint::class.java)
            .commonListAdapterFactory
            .create()
    }

    private fun attachScrollListener(recyclerview: RecyclerView) {
        recyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only forward horizontal movement can raise the furthest position reached, so
                // backward scrolls are skipped.
                if (dx > 0) {
                    updateScrolledItemCount()
                }
            }
        })
    }

    fun setHeaderView(view: View?) {
        if (view == null) {
            return
        }
        // Replaces any existing header, so at most one is shown. A null view leaves the current
        // header in place.
        headerContainer?.removeAllViews()
        headerContainer?.addView(view)
        // After addView the child is guaranteed layout params, so width can be set here.
        view.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
    }

    fun setupRecyclerView() {
        recyclerView.adapter = listAdapter
        recyclerView.setHasFixedSize(true)
        attachScrollListener(recyclerView)
        scrollPositionKeeper = ScrollPositionKeeper(recyclerView)
    }

    fun setListenerForViewType(viewType: Int, listener: ObtainRecyclerViewListener) {
        listAdapter.setAnchorPositionAndListener(viewType, listener)
    }

    fun setContainerBottomMargin(bottomMargin: Int) {
        val layoutParams: MarginLayoutParams? = containerView.layoutParams as? MarginLayoutParams
        layoutParams?.bottomMargin = bottomMargin
    }

    // Records the furthest item the user has scrolled to, for impression tracking
    protected open fun updateScrolledItemCount() {
        // Example: with 10 items and last visible position 3, min(10, 4) = 4 is stored over an
        // earlier 2. Scrolling back until position 1 is last gives 2, and the stored 4 stays.
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val itemData = itemData as? HorizontalImpressionable ?: return
        // Reads the size from the GroupBase field because the cast local only exposes the
        // impression counters.
        val numItems = this.itemData?.entityList?.size ?: 0
        // min caps the count at the number of entities.
        val numScrolledToItems = min(numItems, layoutManager.findLastVisibleItemPosition() + 1)
        if (itemData.numScrolledToItems < numScrolledToItems) {
            itemData.numScrolledToItems = numScrolledToItems
        }
    }

    fun getOnRestorePositionListener(): OnRestorePositionListener? {
        return restorePositionListener
    }

    protected open fun postVisibleItemUpdate() {
        // Posted so it runs after the recycler has laid out the new items.
        recyclerView.post { updateVisibleItemCount(this) }
    }

    fun setBackgroundImage(url: String?) {
        val backgroundImage = backgroundImage ?: return
        // Both null and empty URLs hide the image.
        if (url.isNullOrEmpty()) {
            backgroundImage.visibility = GONE
            return
        }
        backgroundImage.visibility = VISIBLE
        ImageLoader.newRequester().load(url).placeholder(R.color.rds_gray_400).into(backgroundImage)
    }

    fun setFooterText(list: List<TextAttributeVO>?) {
        val footerTextView = footerTextView ?: return
        // Only null hides the footer, and an empty list still shows it with empty text.
        if (list == null) {
            footerTextView.visibility = GONE
            return
        }
        footerTextView.visibility = VISIBLE
        footerTextView.text = SpannedUtil.buildSpannableList(context, list)
    }

    fun setHorizontalListLayoutManager(layoutManager: RecyclerView.LayoutManager) {
        recyclerView.layoutManager = layoutManager
    }

    @SuppressLint("CoupangRestrictedAccessor")
    fun setItemData(itemData: GroupBase?) {
        this.itemData = itemData
        if (itemData != null) {
            visibility = VISIBLE
            // Becomes null when the group is not a ListItemEntity.
            listAdapter.anchorEntity = itemData as? ListItemEntity
            listAdapter.setItemList(itemData.entityList)
            // Requires setupRecyclerView to have run first, since it uses the lateinit keeper.
            if (restorePositionEnabled) {
                scrollPositionKeeper.restorePosition(restorePositionListener)
            }
        } else {
            visibility = GONE
        }
        // Also runs for null data, and the update then returns early because the cast fails.
        postVisibleItemUpdate()
    }

    fun setItemDecoration(itemDecoration: RecyclerView.ItemDecoration) {
        // Removes from the last index down so that the remaining indices do not shift, leaving
        // only the new decoration.
        for (i in recyclerView.itemDecorationCount - 1 downTo 0) {
            recyclerView.removeItemDecorationAt(i)
        }
        recyclerView.addItemDecoration(itemDecoration)
    }

    fun setListFooterVHFactory(viewHolderFactory: CommonViewHolderFactory<CommonListEntity>) {
        listAdapter.setFooterViewFactory(viewHolderFactory)
    }

    fun setNestedScrollEnabled(enabled: Boolean) {
        recyclerView.isNestedScrollingEnabled = enabled
    }

    fun setOnRestorePositionListener(listener: OnRestorePositionListener?) {
        restorePositionListener = listener
    }

    fun setRecyclerViewHeight(height: Int) {
        // Positive values are treated as dp and converted, so 120 becomes 120 dp in pixels. Zero
        // and negative values such as MATCH_PARENT or WRAP_CONTENT are used as they are.
        recyclerView.layoutParams.height =
            if (height > 0) Dp.viewToPixels(this, height) else height
    }

    /**
     * A subclass may return null for the optional views, and the matching setters then do nothing.
     */
    abstract val backgroundImage: ImageView?

    abstract val containerView: ViewGroup

    abstract val footerTextView: TextView?

    abstract val headerContainer: ViewGroup?

    abstract val recyclerView: RecyclerView

    /**
     * Takes the view as a parameter so that posted runnables and subclasses can reach its private
     * itemData.
     */
    protected companion object {
        // Records the largest number of items visible at once, for impression tracking
        fun updateVisibleItemCount(view: BaseFbiHorizontalSectionView) {
            val layoutManager = view.recyclerView.layoutManager as? LinearLayoutManager ?: return
            val itemData = view.itemData as? HorizontalImpressionable ?: return
            val numItems = view.itemData?.entityList?.size ?: 0
            // Example: first visible position 2 and last 5 give 4 visible items, capped at the
            // entity count, so 3 entities give 3.
            val numVisibleItems = min(
                numItems,
                layoutManager.findLastVisibleItemPosition() - layoutManager.findFirstVisibleItemPosition() + 1
            )
            if (itemData.numVisibleItems < numVisibleItems) {
                itemData.numVisibleItems = numVisibleItems
            }
        }
    }
}
