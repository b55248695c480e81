/*
 * Shows a group of brand link entities as a horizontal RecyclerView carousel under an optional
 * header, and records click and impression data for that group. bind stores the tracking logger,
 * drops entities without background images, and hands the filtered copy to bindGroup. bindGroup
 * sets visibility and size, points the impression recorder and the shared click listener at the
 * group, then binds the header and maps entities to adapter items. The adapter picks a
 * single-image or triple-image holder from each item's type; a holder's click reports its adapter
 * position, and the listener reads the entity at that position in the group to log the click and
 * pass its link URL to the scheme handler. Scroll-idle events and a post after attach write
 * visible and scrolled-to counts onto the bound group.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget

import android.content.Context
import android.graphics.Bitmap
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
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.common.dto.product.HorizontalImpressionable
import com.telvilia.mobile.common.dto.widget.LinkBrandEntity
import com.telvilia.mobile.common.dto.widget.LinkBrandGroupEntity
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingActionHolder
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.header.CommonHeaderViewFactory
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.domain.plp.R
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.image.loader.ImageDownLoadBitmapListener
import com.telvilia.mobile.image.loader.ImageLoader
import dagger.hilt.android.EntryPointAccessors
import java.security.InvalidParameterException
import kotlin.math.min

/**
 * 브랜드 링크 아이템을 가로 캐러셀로 보여주는 View
 */
class NewBrandCarouselView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Resolved on first use. init only reaches these lazy views after inflating the layout into
     * this view, so the lookup finds the children.
     */
    private val headerLayout: ViewGroup by lazy {
        findViewById(R.id.layout_header)
    }
    private val brandLinkListView: RecyclerView by lazy {
        findViewById(R.id.list_brand_links)
    }
    /**
     * Stays null until bind runs, so logging before then receives a null logger. Reading value
     * forces the Lazy on the first click or impression log.
     */
    private var trackingLoggerLazy: Lazy<TrackingLogger>? = null
    private val commonHeaderViewFactory = CommonHeaderViewFactory()
    /**
     * Fetched from the Hilt application entry point the first time it is read, which happens in
     * init.
     */
    private val schemeHandler: SchemeHandler by lazy {
        EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint::class.java).schemeHandler
    }
    /**
     * Lets bindBrandItems use mapNotNull, so entities whose image count maps to no item type are
     * dropped from the adapter list.
     */
    private val itemMapper: (LinkBrandEntity) -> BrandLinkItemAdapter.BrandLinkItem? = { entity ->
        createBrandLinkItem(entity)
    }

    /**
     * One instance is given to the adapter once. bindGroup rewrites its fields on each bind, so
     * holders created earlier report clicks against the newest group.
     */
    private val clickListener = BrandLinkClickListener()

    /**
     * Turns a holder's position back into the entity from the bound group, logs the click with
     * that entity's logging data, and forwards its link URL.
     */
    private inner class BrandLinkClickListener: OnBrandLinkItemClickListener {
        var groupEntity: LinkBrandGroupEntity? = null
        var schemeHandler: SchemeHandler? = null

        override fun onBrandLinkItemClick(view: View, position: Int) {
            // getOrNull makes a position outside the list, including -1 from a holder with no
            // adapter position, yield a null item. Both calls below then receive null values
            // instead of throwing.
            val item = groupEntity?.brandEntities?.getOrNull(position)
            ViewEventLogHelper.logClickAction(trackingLoggerLazy?.value, view, item?.logging, null, TrackingActionHolder.InnerViewType.CHILD, null)
            schemeHandler?.handleUrl(view.context, item?.brandInfo?.linkUrl)
        }
    }

    /**
     * Counts are taken only when scrolling settles, not on every intermediate scroll offset.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                impressionRecorder.recordScrolled(brandLinkListView)
            }
        }
    }

    /**
     * Writes counts onto whatever group is set as impressionable. While it is null, both record
     * methods compute a count but store nothing.
     */
    private class HorizontalImpressionRecorder {
        var impressionable: HorizontalImpressionable? = null

        /**
         * Counts items from the start of the list up to the last visible one, capped by the
         * adapter size. Example: last visible position 3 gives 4, and with 10 items the result is
         * 4. A missing layout manager gives 0, and NO_POSITION (-1) plus 1 also gives 0.
         */
        private fun countVisibleItems(view: RecyclerView): Int {
            val layoutManager = view.layoutManager as? LinearLayoutManager
            val lastVisibleItemCount = layoutManager?.let { it.findLastVisibleItemPosition() + 1 } ?: 0
            val lastVisibleItemPosition = view.adapter?.itemCount ?: 0
            return min(lastVisibleItemPosition, lastVisibleItemCount)
        }

        /**
         * Keeps the largest count ever seen. Example: stored 2 and now 4 gives 4; scrolling back
         * so only 3 count leaves it at 4.
         */
        fun recordScrolled(recyclerView: RecyclerView) {
            val digit = countVisibleItems(recyclerView)
            if (impressionable?.numScrolledToItems ?: 0 < digit) {
                impressionable?.numScrolledToItems = digit
            }
        }

        // 처음 노출될 때만 노출 개수를 기록
        fun recordVisible(recyclerView: RecyclerView) {
            val digit = countVisibleItems(recyclerView)
            // The == 0 check means a nonzero value is never replaced by later attaches. A null
            // impressionable makes that check false, so nothing is written.
            if (impressionable?.numVisibleItems ?: 0 < digit && impressionable?.numVisibleItems == 0) {
                impressionable?.numVisibleItems = digit
            }
        }
    }

    private val impressionRecorder = HorizontalImpressionRecorder()

    /**
     * Inflating comes first because the lazy view properties look up children of this layout. The
     * scheme handler is also set here so clicks work even before bindGroup assigns it again.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.plp_view_item_brand_links, this)
        brandLinkListView.adapter = BrandLinkItemAdapter().apply {
            listener = clickListener
        }
        brandLinkListView.addOnScrollListener(scrollListener)
        clickListener.schemeHandler = schemeHandler
    }

    /**
     * Chooses the layout from the background image count. 1 or 2 images give a single-image item
     * that shows only the first, so a second image is not displayed. 3 images give a triple item.
     * 0, more than 3, or a null list give null, which mapNotNull drops.
     */
    private fun createBrandLinkItem(entity: LinkBrandEntity): BrandLinkItemAdapter.BrandLinkItem? {
        val itemType = when (entity.backgroundImages?.size) {
            1, 2 -> BrandLinkItemAdapter.BrandLinkItemType.SINGLE_IMAGE
            3 -> BrandLinkItemAdapter.BrandLinkItemType.TRIPLE_IMAGE
            else -> null
        }
        val brandInfo = entity.brandInfo

        return when (itemType) {
            BrandLinkItemAdapter.BrandLinkItemType.SINGLE_IMAGE -> {
                BrandLinkItemAdapter.BrandLinkItem.BrandLinkSingleItem(
                        type = itemType,
                        brandName = brandInfo?.brandName,
                        iconUrl = brandInfo?.logoUrl,
                        productImageUrl = entity.backgroundImages?.firstOrNull()?.url
                )
            }
            // The second and third background images travel together as a Pair, read back as first
            // and second by TripleItemViewHolder.
            BrandLinkItemAdapter.BrandLinkItemType.TRIPLE_IMAGE -> {
                BrandLinkItemAdapter.BrandLinkItem.BrandLinkTripleItem(
                        type = itemType,
                        brandName = brandInfo?.brandName,
                        iconUrl = brandInfo?.logoUrl,
                        mainProductImageUrl = entity.backgroundImages?.firstOrNull()?.url,
                        subProductImages = entity.backgroundImages?.getOrNull(1)?.url to entity.backgroundImages?.getOrNull(2)?.url
                )
            }
            else -> null
        }
    }

    /**
     * Called from the post in onAttachedToWindow.
     */
    private fun recordVisibleItems() {
        impressionRecorder.recordVisible(brandLinkListView)
    }

    /**
     * Implemented by BrandLinkClickListener; the adapter and its holders hold it only through this
     * type.
     */
    private interface OnBrandLinkItemClickListener {
        fun onBrandLinkItemClick(view: View, position: Int)
    }

    /**
     * The header container is shown only when a HeaderVO exists. removeAllViews runs before
     * addView, so rebinding replaces the previous header instead of stacking another one.
     */
    private fun bindHeader(vo: HeaderVO?) {
        headerLayout.visibility = if (vo != null) View.VISIBLE else View.GONE
        val headerView = commonHeaderViewFactory.createdHeaderView(context, vo, null)
        headerLayout.removeAllViews()
        headerLayout.addView(headerView)
        // addView has already attached the layout params the parent generated for the header.
        // Their width and height are then set to full width and content height.
        headerView?.layoutParams?.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }

    /**
     * bindGroup runs this after bindHeader, so the header visibility set here, based on whether
     * the list is non-empty, is the value that stands.
     */
    private fun bindBrandItems(list: List<LinkBrandEntity>?) {
        headerLayout.visibility = if (list?.isNotEmpty() == true) View.VISIBLE else View.GONE
        val adapter = brandLinkListView.adapter
        if (adapter is BrandLinkItemAdapter) {
            // A null list leaves the adapter with null items, which getItemCount reports as 0.
            adapter.items = list?.mapNotNull(itemMapper)
        }
    }

    /**
     * A group without entities hides the view and gives it 0x0 layout params so it takes no space.
     * The adapter, header and listener keep whatever the previous bind set.
     */
    private fun bindGroup(model: LinkBrandGroupEntity?) {
        val shouldVisible = model?.brandEntities?.isNotEmpty() == true
        if (shouldVisible) {
            visibility = View.VISIBLE
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        } else {
            visibility = View.GONE
            layoutParams = LinearLayout.LayoutParams(0, 0)
        }

        // Repeats the visibility condition so the smart cast lets model.header and
        // model.brandEntities be read without null checks.
        if (model?.brandEntities?.isNotEmpty() == true) {
            ViewEventLogHelper.logImpressionMarking(trackingLoggerLazy?.value, this, model)
            impressionRecorder.impressionable = model
            clickListener.groupEntity = model
            clickListener.schemeHandler = schemeHandler

            bindHeader(model.header)
            bindBrandItems(model.brandEntities)
        }
    }

    /**
     * A null model stays null and hides the view. Otherwise bindGroup gets a copy whose
     * brandEntities keep only entries with at least one background image. Example: entities with
     * 0, 1 and 3 images leave two.
     */
    fun bind(model: LinkBrandGroupEntity?, lazyTrackingLogger: Lazy<TrackingLogger>) {
        trackingLoggerLazy = lazyTrackingLogger
        bindGroup(model?.copy(
                brandEntities = model.brandEntities?.filter { (it.backgroundImages?.size ?: 0) > 0 }
        ))
    }

    /**
     * Holds already-mapped items and the shared click listener. getItemViewType,
     * onCreateViewHolder and onBindViewHolder all depend on the same BrandLinkItemType values.
     */
    private class BrandLinkItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var items: List<BrandLinkItem?>? = null
        var listener: OnBrandLinkItemClickListener? = null

        override fun getItemCount(): Int {
            return items?.size ?: 0
        }

        /**
         * A null item returns -1, which fromValue cannot map, so onCreateViewHolder throws for it.
         * Lists built by mapNotNull contain no null entries.
         */
        override fun getItemViewType(position: Int): Int {
            val item = items?.get(position)
            return item?.type?.value ?: -1
        }

        /**
         * Converts the int back to the enum. An unknown value fails fast with
         * InvalidParameterException instead of inflating a wrong layout.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            val itemViewType = BrandLinkItemType.fromValue(viewType)
            return when (itemViewType) {
                BrandLinkItemType.SINGLE_IMAGE -> {
                    val view = LayoutInflater.from(parent.context).inflate(R.layout.plp_view_item_brand_link_single_item, parent, false)
                    SingleItemViewHolder(view, listener)
                }
                BrandLinkItemType.TRIPLE_IMAGE -> {
                    val view = LayoutInflater.from(parent.context).inflate(R.layout.plp_view_item_brand_link_triple_item, parent, false)
                    TripleItemViewHolder(view, listener)
                }
                else -> throw InvalidParameterException("Invalid view type on create view holder.")
            }
        }

        /**
         * The casts hold because getItemViewType gave RecyclerView this position's type, and
         * onCreateViewHolder built the matching holder class for that type.
         */
        override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
            when (items?.get(position)?.type) {
                BrandLinkItemType.SINGLE_IMAGE -> (viewHolder as SingleItemViewHolder).bind(items?.get(position))
                BrandLinkItemType.TRIPLE_IMAGE -> (viewHolder as TripleItemViewHolder).bind(items?.get(position))
                else -> throw InvalidParameterException("Invalid view type on bind view holder.")
            }
        }

        /**
         * Base holder for the brand icon and name that both layouts share. Subclasses find their
         * product images through holderView(), and child lookups are lazy so each runs once per
         * holder.
         */
        open class ItemViewHolder(view: View, val listener: OnBrandLinkItemClickListener?) : RecyclerView.ViewHolder(view) {
            private val rootView: View = view
            private val brandIconView: ImageView? by lazy {
                holderView().findViewById(R.id.image_brand_icon)
            }
            private val brandNameView: TextView? by lazy {
                holderView().findViewById(R.id.text_brand_name)
            }

            open fun holderView(): View {
                return rootView
            }

            /**
             * Runs on every bind, including for recycled holders. It replaces the name, starts a
             * new icon load and sets the click listener again.
             */
            open fun bind(item: BrandLinkItem?) {
                brandNameView?.text = item?.brandName
                brandNameView?.requestLayout()

                // The icon is requested at the icon view's layout size. Without the view or its
                // params, MATCH_PARENT is passed for both sides.
                ImageLoader.newRequester().load(item?.iconUrl).asBitmap().size(
                        brandIconView?.layoutParams?.width ?: ViewGroup.LayoutParams.MATCH_PARENT,
                        brandIconView?.layoutParams?.height ?: ViewGroup.LayoutParams.MATCH_PARENT
                ).fitCenter().into(object: ImageDownLoadBitmapListener {
                    // The bitmap is wrapped in a rounded drawable only when the icon view and its
                    // resources exist. Otherwise nothing is set, and a null bitmap leaves the
                    // previous image in place.
                    override fun onDownloadCompleted(bitmap: Bitmap?) {
                        if (bitmap != null) {
                            val resources = brandIconView?.resources
                            val drawable = when {
                                brandIconView != null && resources != null -> {
                                    RoundedBitmapDrawableFactory.create(resources, bitmap)
                                }
                                else -> null
                            }
                            // The radius is 6dp converted to pixels using this holder's context.
                            drawable?.cornerRadius = dpToPixels(6, holderView().context)
                            brandIconView?.setImageDrawable(drawable)
                        }
                    }
                })
                ClickHookDispatcher.setOnClickListener(holderView()) { view -> onItemClick(view) }
            }

            /**
             * adapterPosition is read when the click happens, not when the holder was bound, so it
             * reflects moves since binding. It can be -1 for a holder that is no longer bound.
             */
            private fun onItemClick(view: View) {
                listener?.onBrandLinkItemClick(holderView(), adapterPosition)
            }
        }

        class SingleItemViewHolder(view: View, listener: OnBrandLinkItemClickListener?) : ItemViewHolder(view, listener) {
            private val productImage: ImageView? by lazy {
                holderView().findViewById(R.id.image_product)
            }
            /**
             * A null item still starts a load with a null URL into the product image. An item of
             * the triple type is skipped here.
             */
            override fun bind(item: BrandLinkItem?) {
                super.bind(item)
                if (item == null || item is BrandLinkItem.BrandLinkSingleItem) {
                    ImageLoader.newRequester()
                            .load((item as? BrandLinkItem.BrandLinkSingleItem)?.productImageUrl)
                            .centerCrop()
                            .into(productImage)
                }
            }
        }

        class TripleItemViewHolder(view: View, listener: OnBrandLinkItemClickListener?) : ItemViewHolder(view, listener) {
            private val mainImage: ImageView? by lazy {
                holderView().findViewById(R.id.image_product_first)
            }
            private val secondImage: ImageView? by lazy {
                holderView().findViewById(R.id.image_product_second)
            }
            private val thirdImage: ImageView? by lazy {
                holderView().findViewById(R.id.image_product_third)
            }

            /**
             * Each of the three URLs is loaded into its own image view. Missing URLs are passed as
             * null instead of being skipped.
             */
            override fun bind(item: BrandLinkItem?) {
                super.bind(item)
                if (item == null || item is BrandLinkItem.BrandLinkTripleItem) {
                    listOf(
                            ((item as? BrandLinkItem.BrandLinkTripleItem)?.mainProductImageUrl) to mainImage,
                            ((item as? BrandLinkItem.BrandLinkTripleItem)?.subProductImages?.first) to secondImage,
                            ((item as? BrandLinkItem.BrandLinkTripleItem)?.subProductImages?.second) to thirdImage
                    ).forEach { (url, target) ->
                        ImageLoader.newRequester().load(url).centerCrop().into(target)
                    }
                }
            }
        }

        /**
         * The ints are the view type values returned by getItemViewType and read back in
         * onCreateViewHolder.
         */
        enum class BrandLinkItemType(val value: Int) {
            SINGLE_IMAGE(0),
            TRIPLE_IMAGE(1);

            companion object {
                /**
                 * Linear scan over the enum values. Example: 1 returns TRIPLE_IMAGE, and -1 or 5
                 * return null.
                 */
                fun fromValue(value: Int): BrandLinkItemType? {
                    for (o in BrandLinkItemType.values()) {
                        if (o.value == value) {
                            return o
                        }
                    }
                    return null
                }
            }
        }

        /**
         * Base for adapter rows. Each subclass re-declares the shared properties and writes its
         * own value-based equals, hashCode and toString.
         */
        sealed class BrandLinkItem(open val type: BrandLinkItemType, open val brandName: String?, open val iconUrl: String?) {

            class BrandLinkSingleItem(
                    override val type: BrandLinkItemType,
                    override val brandName: String?,
                    override val iconUrl: String?,
                    val productImageUrl: String?
            ) : BrandLinkItem(type, brandName, iconUrl) {
                /**
                 * Compares all four fields. The class check means a single item never equals a
                 * triple item, even with the same brand fields.
                 */
                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (other !is BrandLinkSingleItem) return false

                    if (type != other.type) return false
                    if (brandName != other.brandName) return false
                    if (iconUrl != other.iconUrl) return false
                    if (productImageUrl != other.productImageUrl) return false

                    return true
                }

                /**
                 * Combines fields with multiplier 31, and a null field adds 0. Items that are
                 * equal under equals therefore get the same hash.
                 */
                override fun hashCode(): Int {
                    var result = type.hashCode()
                    result = 31 * result + (brandName?.hashCode() ?: 0)
                    result = 31 * result + (iconUrl?.hashCode() ?: 0)
                    result = 31 * result + (productImageUrl?.hashCode() ?: 0)
                    return result
                }

                override fun toString(): String {
                    return "BrandLinkSingleItem(type=$type, brandName=$brandName, brandIconUrl=$iconUrl, productImageUrl=$productImageUrl)"
                }
            }

            class BrandLinkTripleItem(
                    override val type: BrandLinkItemType,
                    override val brandName: String?,
                    override val iconUrl: String?,
                    val mainProductImageUrl: String?,
                    val subProductImages: Pair<String?, String?>?
            ) : BrandLinkItem(type, brandName, iconUrl) {
                /**
                 * Pair is a data class, so subProductImages matches when both URLs in the pair
                 * match.
                 */
                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (other !is BrandLinkTripleItem) return false

                    if (type != other.type) return false
                    if (brandName != other.brandName) return false
                    if (iconUrl != other.iconUrl) return false
                    if (mainProductImageUrl != other.mainProductImageUrl) return false
                    if (subProductImages != other.subProductImages) return false

                    return true
                }

                /**
                 * Same 31-based scheme as the single item, with the Pair's own hash as the last
                 * term.
                 */
                override fun hashCode(): Int {
                    var result = type.hashCode()
                    result = 31 * result + (brandName?.hashCode() ?: 0)
                    result = 31 * result + (iconUrl?.hashCode() ?: 0)
                    result = 31 * result + (mainProductImageUrl?.hashCode() ?: 0)
                    result = 31 * result + (subProductImages?.hashCode() ?: 0)
                    return result
                }

                override fun toString(): String {
                    return "BrandLinkTripleItem(type=$type, brandName=$brandName, brandIconUrl=$iconUrl, " +
                            "mainProductImageUrl=$mainProductImageUrl, subProductImageUrl=$subProductImages)"
                }
            }
        }
    }


    class BrandLinkListView @JvmOverloads constructor(
            context: Context,
            attrs: AttributeSet? = null,
            defStyleAttr: Int = 0
    ) : RecyclerView(context, attrs, defStyleAttr) {
        init {
            addItemDecoration(BrandLinkListItemDecoration(context))
        }
    }

    /**
     * post defers the count to a later main-thread message after attach, so it uses the list's
     * layout at that point instead of one read during attach.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        post {
            recordVisibleItems()
        }
    }
}
