/*
 * Shows a horizontal carousel of brand links with an optional header, and records how far the user
 * has seen into it. bindBrandGroup first drops brands that have no background image.
 * applyBrandGroup then shows or collapses the whole view and passes the group to three places: the
 * click listener (which turns a tapped position back into a brand and hands its request URI to the
 * scheme handler), the impression recorder, and the adapter's item list. The impression recorder
 * and the click listener are shared objects that each hold the most recently bound group. They are
 * updated again on every bind, so they always refer to the filtered copy, not the caller's
 * original group.
 */
package com.telvilia.mobile.domain.plp.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.common.dto.product.HorizontalImpressionable
import com.telvilia.mobile.common.dto.widget.LinkBrandEntity
import com.telvilia.mobile.common.dto.widget.LinkBrandGroupEntity
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender
import com.telvilia.mobile.commonui.widget.commonlist.header.CommonHeaderViewFactory
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.domain.plp.R
import com.telvilia.mobile.foundation.util.view.dpToPx
import com.telvilia.mobile.image.loader.ImageDownLoadBitmapListener
import com.telvilia.mobile.image.loader.ImageLoader
import java.security.InvalidParameterException

/**
 * LinearLayout that inflates its own children in init, so the lazy header and list lookups only
 * work after construction has finished.
 */
class NewBrandCarouselView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val headerLayout by lazy { findViewById<ViewGroup>(R.id.layout_header) }
    private val brandLinkListView by lazy { findViewById<RecyclerView>(R.id.list_brand_links) }
    private val headerViewFactory = CommonHeaderViewFactory()
    private val schemeHandler = ModuleManager.get(CommonModule.SCHEME_HANDLER) as SchemeHandler
    /**
     * Converts each brand entity into an adapter item; bindBrandEntities drops entities for which
     * this returns null.
     */
    private val itemMapper: (LinkBrandEntity) -> BrandLinkItemAdapter.BrandLinkItem? = ::mapperToBrandLinkItem
    /**
     * Holds the currently bound group, so that a click position can be turned back into a brand.
     * Positions are indexes into the filtered brand list, because applyBrandGroup passes the
     * filtered copy here.
     */
    private val onBrandLinkItemClickListener = object : OnBrandLinkItemClickListener {
        private var brandGroup: LinkBrandGroupEntity? = null
        private var linkHandler: SchemeHandler? = null
        private var eventSender: ViewEventSender? = null

        fun setGroup(group: LinkBrandGroupEntity?) {
            brandGroup = group
        }

        fun setSchemeHandler(schemeHandler: SchemeHandler) {
            linkHandler = schemeHandler
        }

        fun setSender(sender: ViewEventSender?) {
            eventSender = sender
        }

        // The position comes from the holder's adapterPosition and can be -1 when the holder is
        // detached. getOrNull turns that, or any position past the end of the list, into a silent
        // return instead of an exception.
        override fun onItemClick(view: View, position: Int) {
            val brandEntity = brandGroup?.brandEntities?.getOrNull(position) ?: return
            linkHandler?.handleScheme(view.context, brandEntity.requestUri)
        }
    }
    /**
     * Belongs to this view and is given each new group as its target, so its counts always belong
     * to the last group bound.
     */
    private val impressionRecorder = HorizontalImpressionRecorder()
    private val onBrandLinkListViewScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Records only once scrolling settles, so a fling updates the count once rather than
            // on every intermediate frame.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                impressionRecorder.updateScrolledItems(brandLinkListView)
            }
        }
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.plp_view_item_brand_links, this)
        brandLinkListView.run {
            adapter = BrandLinkItemAdapter().apply {
                clickListener = onBrandLinkItemClickListener
            }
            addOnScrollListener(onBrandLinkListViewScrollListener)
        }
        // The handler is also set again in applyBrandGroup, so clicks can resolve a URI even
        // before any group has been bound.
        onBrandLinkItemClickListener.run {
            setSchemeHandler(schemeHandler)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Posted so that it runs after the next layout pass. Before that pass the list has laid
        // out no children, and the visible count would be 0.
        post { impressionRecorder.updateVisibleItems(brandLinkListView) }
    }

    fun bindBrandGroup(
        brandGroupEntity: LinkBrandGroupEntity?,
        viewEventSender: ViewEventSender?
    ) {
        // Keeps only brands with at least one background image. A brand whose list is null counts
        // as size 0. For example, 4 brands, one with a null list and one with an empty list, leave
        // 2. A null brand list stays null, and the view is then hidden.
        applyBrandGroup(
            brandGroupEntity = brandGroupEntity?.copy(brandEntities = brandGroupEntity.brandEntities
                ?.filter { (it.backgroundImages?.size ?: 0) > 0 }),
            viewEventSender = viewEventSender
        )
    }

    /**
     * Hides the header container when there is no header, and swaps in a fresh header view that
     * fills the width and wraps its content height.
     */
    private fun bindHeader(header: HeaderVO?) {
        headerLayout.visibility = if (header != null) View.VISIBLE else View.GONE
        val view = headerViewFactory.getHeaderView(context, header, null)
        headerLayout?.removeAllViews()
        headerLayout?.addView(view)
        view?.layoutParams?.run {
            width = LayoutParams.MATCH_PARENT
            height = LayoutParams.WRAP_CONTENT
        }
    }

    private fun bindBrandEntities(entities: List<LinkBrandEntity>?) {
        val isEntitiesNonEmpty = !entities.isNullOrEmpty()
        headerLayout.visibility = if (isEntitiesNonEmpty) View.VISIBLE else View.GONE
        (brandLinkListView?.adapter as? BrandLinkItemAdapter)?.apply {
            // Replaces the adapter's list with the mapped items; null input leaves the adapter
            // with no items.
            items = entities?.mapNotNull(itemMapper)
        }
    }

    /**
     * Visibility and layout size follow only whether the filtered group has brands. All binding,
     * logging and listener updates are skipped for an empty group, so a view that was bound
     * earlier keeps its old data while hidden.
     */
    private fun applyBrandGroup(
        brandGroupEntity: LinkBrandGroupEntity?,
        viewEventSender: ViewEventSender?
    ) {
        val isAdEntityNonEmpty = !brandGroupEntity?.brandEntities.isNullOrEmpty() == true
        if (isAdEntityNonEmpty) {
            visibility = View.VISIBLE
            layoutParams = LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
        } else {
            visibility = View.GONE
            // Besides GONE, the view's layout params are replaced with a zero-by-zero size.
            layoutParams = LinearLayout.LayoutParams(0, 0)
        }
        if (!brandGroupEntity?.brandEntities.isNullOrEmpty()) {
            ViewEventLogHelper.logViewEvent(viewEventSender, this, brandGroupEntity)
            // Swapping the target here means the next scroll or attach updates the new group's
            // counters.
            impressionRecorder.impressionable = brandGroupEntity
            onBrandLinkItemClickListener.setGroup(brandGroupEntity)
            onBrandLinkItemClickListener.setSchemeHandler(schemeHandler)
            onBrandLinkItemClickListener.setSender(viewEventSender)
            bindHeader(brandGroupEntity?.header)
            bindBrandEntities(brandGroupEntity?.brandEntities)
        }
    }

    /**
     * RecyclerView subclass that spaces its items apart. getChildAdapterPosition returns -1 for a
     * view that is being removed, so only items at position 1 or later get the 8 dp left gap, and
     * the first item sits flush with the edge.
     */
    class BrandLinkListView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : RecyclerView(context, attrs, defStyleAttr) {
        init {
            // Spaces the items apart horizontally.
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    if (parent.getChildAdapterPosition(view) > 0) {
                        outRect.left = 8.dpToPx(context).toInt()
                    }
                }
            })
        }
    }

    interface OnBrandLinkItemClickListener {
        fun onItemClick(view: View, position: Int)
    }

    internal class BrandLinkItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * The value doubles as the RecyclerView view type. fromValue maps it back and returns null
         * for any unknown number.
         */
        enum class BrandLinkItemType(val value: Int) {
            SINGLE_IMAGE(0),
            TRIPLE_IMAGE(1);

            companion object {
                fun fromValue(value: Int): BrandLinkItemType? {
                    return values().firstOrNull { it.value == value }
                }
            }
        }

        /**
         * Every item carries an explicit type alongside its subclass. The adapter chooses the
         * holder by type, and each holder checks the subclass. If the two disagree, the holder
         * binds the brand name and icon but skips the product images.
         */
        sealed class BrandLinkItem {
            abstract val type: BrandLinkItemType
            abstract val brandName: String?
            abstract val brandIconUrl: String?

            data class BrandLinkSingleItem(
                override val type: BrandLinkItemType,
                override val brandName: String?,
                override val brandIconUrl: String?,
                val productImageUrl: String?
            ) : BrandLinkItem()

            data class BrandLinkTripleItem(
                override val type: BrandLinkItemType,
                override val brandName: String?,
                override val brandIconUrl: String?,
                val mainProductImageUrl: String?,
                val subProductImageUrl: Pair<String?, String?>?
            ) : BrandLinkItem()
        }

        /**
         * Assigning this list does not notify the adapter.
         */
        var items: List<BrandLinkItem>? = null
        var clickListener: OnBrandLinkItemClickListener? = null

        /**
         * An unknown view type, such as the -1 that getItemViewType returns when there are no
         * items, throws InvalidParameterException.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            return when (BrandLinkItemType.fromValue(viewType)) {
                BrandLinkItemType.SINGLE_IMAGE -> SingleItemViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.plp_view_item_brand_link_single_item, parent, false),
                    clickListener)
                BrandLinkItemType.TRIPLE_IMAGE -> TripleItemViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.plp_view_item_brand_link_triple_item, parent, false),
                    clickListener)
                else -> throw InvalidParameterException("Invalid view type on create view holder.")
            }
        }

        override fun getItemCount(): Int = items?.size ?: 0

        override fun getItemViewType(position: Int): Int {
            // Reads the list at the position directly, so a position beyond the list throws. The
            // fallback -1 applies only when the list is null.
            return items?.get(position)?.type?.value ?: -1
        }

        override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
            // The cast is safe whenever onCreateViewHolder built the holder from the same item's
            // type.
            when (items?.get(position)?.type) {
                BrandLinkItemType.SINGLE_IMAGE -> (viewHolder as SingleItemViewHolder).bind(items?.get(position))
                BrandLinkItemType.TRIPLE_IMAGE -> (viewHolder as TripleItemViewHolder).bind(items?.get(position))
                else -> throw InvalidParameterException("Invalid view type on bind view holder.")
            }
        }

        open class ItemViewHolder(
            itemView: View,
            private val itemClickListener: OnBrandLinkItemClickListener?
        ) : RecyclerView.ViewHolder(itemView) {

            private val brandNameView by lazy { itemView.findViewById<TextView>(R.id.text_brand_name) }
            private val brandIconView by lazy { itemView.findViewById<ImageView>(R.id.image_brand_icon) }

            /**
             * Each bind sets the text, starts an icon download and replaces the click listener.
             * Because the listener reads adapterPosition when the click happens, a recycled or
             * moved holder reports its current position, not the one it had at bind time.
             */
            open fun bind(item: BrandLinkItem?) {
                brandNameView?.text = item?.brandName
                brandNameView?.requestLayout()

                ImageLoader.start()
                    .fromUrl(item?.brandIconUrl)
                    .option()
                    .size(brandIconView?.layoutParams?.width ?: -1, brandIconView?.layoutParams?.height ?: -1)
                    .asBitmap()
                    .download(object : ImageDownLoadBitmapListener {
                        override fun onBitmapDownloaded(bitmap: Bitmap?) {
                            bitmap?.let {
                                val drawable = brandIconView?.resources?.let { resources ->
                                    RoundedBitmapDrawableFactory.create(resources, it)
                                }
                                // A null bitmap leaves the previous icon in place. A downloaded
                                // bitmap is shown with rounded 6 dp corners.
                                drawable?.cornerRadius = 6.dpToPx(itemView.context)
                                brandIconView?.setImageDrawable(drawable)
                            }
                        }
                    })

                itemView.setOnClickListener {
                    itemClickListener?.onItemClick(itemView, adapterPosition)
                }
            }
        }

        class SingleItemViewHolder(view: View, clickListener: OnBrandLinkItemClickListener?) :
            ItemViewHolder(view, clickListener) {

            private val productImageView by lazy { itemView.findViewById<ImageView>(R.id.image_product) }

            override fun bind(item: BrandLinkItem?) {
                super.bind(item)
                // A null item still reaches the loader with a null URL, so the product image is
                // loaded from a null URL instead of keeping the last bound image.
                if (item == null || item is BrandLinkItem.BrandLinkSingleItem) {
                    ImageLoader.start()
                        .fromUrl((item as? BrandLinkItem.BrandLinkSingleItem)?.productImageUrl)
                        .withDefaults()
                        .into(productImageView)
                }
            }
        }

        class TripleItemViewHolder(view: View, clickListener: OnBrandLinkItemClickListener?) :
            ItemViewHolder(view, clickListener) {

            private val mainProductImageView by lazy { itemView.findViewById<ImageView>(R.id.image_product_first) }
            private val subFirstProductImageView by lazy { itemView.findViewById<ImageView>(R.id.image_product_second) }
            private val subSecondProductImageView by lazy { itemView.findViewById<ImageView>(R.id.image_product_third) }

            override fun bind(item: BrandLinkItem?) {
                super.bind(item)
                if (item == null || item is BrandLinkItem.BrandLinkTripleItem) {
                    val tripleItem = item as? BrandLinkItem.BrandLinkTripleItem
                    // Loads the main image and the two sub-images in order. A missing item or a
                    // missing pair gives null URLs for the affected views.
                    listOf(
                        tripleItem?.mainProductImageUrl to mainProductImageView,
                        tripleItem?.subProductImageUrl?.first to subFirstProductImageView,
                        tripleItem?.subProductImageUrl?.second to subSecondProductImageView)
                        .forEach {
                            ImageLoader.start().fromUrl(it.first).withDefaults().into(it.second)
                        }
                }
            }
        }
    }

    /**
     * Keeps two high-water counts on the bound group. numScrolledToItems can only rise after
     * scrolling settles. numVisibleItems is set at most once, when it is still 0.
     */
    private class HorizontalImpressionRecorder {

        var impressionable: HorizontalImpressionable? = null

        // Number of items up to the last visible position, capped by the item count.
        private fun countReachableItems(recyclerView: RecyclerView): Int {
            // Returns the last visible position plus one, capped at the item count. For example,
            // with 10 items and position 2 as the last visible one, the result is 3. With no
            // visible item, findLastVisibleItemPosition gives -1, so the result is 0. A layout
            // manager that is not a LinearLayoutManager also yields 0.
            return Math.min(
                recyclerView.adapter?.itemCount ?: 0,
                (recyclerView.layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition()
                    ?.plus(1)
                    ?: 0
            )
        }

        fun updateScrolledItems(recyclerView: RecyclerView) {
            val numScrolledToItems = countReachableItems(recyclerView)
            // Only raises the stored count. Scrolling back from 6 reachable items to 3 leaves 6.
            if ((impressionable?.numScrolledToItems ?: 0) < numScrolledToItems) {
                impressionable?.let { it.numScrolledToItems = numScrolledToItems }
            }
        }

        fun updateVisibleItems(recyclerView: RecyclerView) {
            val numVisibleItems = countReachableItems(recyclerView)
            // Writes only when the stored value is exactly 0 and the new count is larger. Later
            // attaches cannot change a value that is already recorded, and a null target is never
            // written.
            if ((impressionable?.numVisibleItems ?: 0) < numVisibleItems
                && impressionable?.numVisibleItems == 0) {
                impressionable?.let { it.numVisibleItems = numVisibleItems }
            }
        }
    }
}
