/*
 * Feeds a RecyclerView grid of review images that can hold one inserted advertisement and, when
 * the AI review image test is on, a server-driven header row at position 0. Image URLs are
 * appended to items, while descriptions and tags go into parallel lists indexed by image order,
 * which leaves out the advertisement. So binding converts each adapter position to an items index
 * (skipping the header) and then to an image index (skipping an ad placed earlier). The attached
 * RecyclerView is kept so advertisement holders can receive it when bound, and clearItems resets
 * every list, the header and the ad index together.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.front.datamodel.common.definition.rds.parts.TagVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.common.tti.LatencyManager
import com.telvilia.mobile.common.util.DisplayMetricsProvider
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.commonui.widget.commonlist.CommonViewTypeStore
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.FallbackViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView
import com.telvilia.mobile.domain.advertising.dto.DynamicTemplateEntity
import com.telvilia.mobile.domain.review.R
import com.telvilia.mobile.domain.review.common.model.ReviewViewType
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.extension.TagUtil
import com.telvilia.mobile.rds.extension.dynamiclayout.applyDataModel
import com.telvilia.mobile.rds.parts.Tag
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.google.android.flexbox.FlexboxLayout

/**
 * Each image cell is square, with its side equal to the screen width divided by columnCount; for
 * example, a 1080 px screen with 3 columns gives 360 x 360 cells.
 */
class ImageGridRecyclerViewAdapter(
    context: Context,
    columnCount: Int,
    private val viewTypeManager: CommonViewTypeStore,
    private val crashlyticsWrapper: CrashlyticsWrapper,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds String image URLs plus any DynamicTemplateEntity inserted by addAdvertisement. Its
     * indices do not include the header row.
     */
    private val items: MutableList<Any> = mutableListOf()
    /**
     * Indexed by image position, so entry i describes the i-th image even when an advertisement
     * sits before it in items.
     */
    private val descriptions: MutableList<FlexBoxVO> = mutableListOf()
    /**
     * Indexed like descriptions. When a tag exists for an image, it takes priority over the
     * description.
     */
    private val tags: MutableList<TagVO> = mutableListOf()

    private var recyclerView: RecyclerView? = null
    private var onItemClickListener: OnItemClickListener? = null

    /**
     * -1 means no advertisement. The value is an items index without the header offset, and it is
     * updated on each successful insert.
     */
    private var adIndex = -1 // 광고 위치 index

    private var dynamicLayout: UDynamicLayoutVO? = null
    /**
     * Supplied by the caller. While it is null, the header holder is created but nothing is drawn
     * into it.
     */
    private var sduiBindFunction: ((LegoContainerView, UDynamicLayoutVO) -> Unit)? = null

    fun hasHeader(): Boolean = dynamicLayout != null

    /**
     * The header adds one slot only in the test-enabled branch. Otherwise a set dynamicLayout does
     * not change the count.
     */
    override fun getItemCount(): Int {
        return if (CommonABTest.isAiReviewImageEnabled()) {
            items.size + if (hasHeader()) 1 else 0
        } else {
            items.size
        }
    }

    /**
     * Image cells fall through to the default type from super. In the test branch, getOrNull lets
     * a position that is out of range after shifting also fall through instead of throwing.
     */
    override fun getItemViewType(position: Int): Int {
        return if (CommonABTest.isAiReviewImageEnabled()) {
            when {
                isHeaderPosition(position) -> ReviewViewType.REVIEW_SDUI_HEADER.viewType
                (items.getOrNull(adjustForHeader(position)) is DynamicTemplateEntity) -> ReviewViewType.ADVERTISEMENT.viewType
                else -> super.getItemViewType(position)
            }
        } else {
            when (items[position]) {
                is DynamicTemplateEntity -> ReviewViewType.ADVERTISEMENT.viewType
                else -> super.getItemViewType(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when {
            ReviewViewType.REVIEW_SDUI_HEADER.sameAs(viewType) -> SDUIHeaderViewHolder(
                LegoContainerView(parent.context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }
            )
            // The advertisement holder comes from the shared view type store for DYNAMIC_TEMPLATE.
            // A FallbackViewHolder is used when no factory is registered for that id.
            ReviewViewType.ADVERTISEMENT.sameAs(viewType) -> {
                val viewTypeId = viewTypeManager.getViewTypeId(CommonViewType.DYNAMIC_TEMPLATE)
                viewTypeManager.getViewHolderFactoryById(viewTypeId)?.createViewHolder(parent)
                    ?: FallbackViewHolder.create(parent.context)
            }
            else -> {
                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_image_gallery, parent, false)
                // Every image view gets the same itemLayoutParams instance, so all cells share one
                // square size.
                ImageViewHolder(itemView).apply {
                    imageView.layoutParams = itemLayoutParams
                }
            }
        }
    }

    /**
     * Both branches bind String items as images and CommonListEntity items as advertisements. Only
     * the test-enabled branch accounts for the header row and for tags.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (CommonABTest.isAiReviewImageEnabled()) {
            if (holder is SDUIHeaderViewHolder) {
                // Binds whatever dynamicLayout is current at bind time. If it has been cleared to
                // null, the header is left as it was.
                dynamicLayout?.let { holder.bind(it, sduiBindFunction) }
                return
            }
            val pos = adjustForHeader(position)
            // Guards against positions that land outside items once the header shift is applied.
            if (pos < 0 || pos >= items.size) return
            val item = items[pos]

            if (holder is ImageViewHolder && item is String) {
                // Image index without the advertisement placed before it
                val popPosition = pos.takeIf { adIndex in 0 until pos }?.minus(1) ?: pos
                // The listener receives the image index, not the adapter position, together with
                // the URL.
                ClickHookDispatcher.setOnClickListener(holder.itemView) { onItemClickListener?.onItemClick(popPosition, item) }
                val requester = ImageLoader.requesterFromContext(holder.imageView.context)
                val placeholder = com.telvilia.mobile.rds.elements.R.color.rds_gray_400
                requester.load(item)
                    .placeholder(placeholder)
                    .into(
                        holder.imageView,
                        LatencyManager.create().wrapListenerWithoutPage(item, holder.imageView)
                    )

                // If there is a tag at this image index, the tag is bound and the description
                // container is hidden. Otherwise the tag is hidden and the description is shown
                // only when one exists for this index.
                tags.takeIf { it.getOrNull(popPosition) != null }?.let {
                    TagUtil.bindTagVO(holder.descTag, it[popPosition])
                    holder.descContainer.setGone()
                } ?: let {
                    holder.descTag.setGone()
                    descriptions.takeIf { it.getOrNull(popPosition) != null }?.let {
                        holder.descFlexbox.applyDataModel(it[popPosition])
                        holder.descContainer.setVisible()
                    } ?: let {
                        holder.descContainer.setGone()
                    }
                }
            } else if (holder is CommonViewHolder && item is CommonListEntity) {
                try {
                    // Binds only while the adapter is attached. The lambda hands the holder the
                    // current RecyclerView reference, and the position passed is the adapter
                    // position including the header. Any bind failure is logged instead of being
                    // thrown.
                    recyclerView?.let { holder.bindEntity(item, { recyclerView }, position) }
                } catch (e: Exception) {
                    crashlyticsWrapper.logException(e)
                }
            }
        } else {
            // In this branch, adapter positions map straight to items and the header is ignored.
            when {
                holder is ImageViewHolder && items[position] is String -> {
                    // Same ad-skipping mapping as the test branch, applied to the raw adapter
                    // position.
                    val popPosition = position.takeIf { adIndex in 0 until position }?.minus(1) ?: position
                    ClickHookDispatcher.setOnClickListener(holder.itemView) {
                        onItemClickListener?.onItemClick(
                            popPosition,
                            items[position]
                        )
                    }
                    val requester = ImageLoader.requesterFromContext(holder.imageView.context)
                    requester.load(items[position] as String)
                        .placeholder(com.telvilia.mobile.rds.elements.R.color.rds_gray_400)
                        .into(
                            holder.imageView,
                            LatencyManager.create()
                                .wrapListenerWithoutPage(items[position] as String, holder.imageView)
                        )

                    descriptions.takeIf { it.getOrNull(popPosition) != null }?.let {
                        holder.descFlexbox.applyDataModel(it[popPosition])
                        holder.descContainer.setVisible()
                    } ?: let {
                        holder.descContainer.setGone()
                    }
                }

                holder is CommonViewHolder && items[position] is CommonListEntity -> {
                    try {
                        recyclerView?.let {
                            holder.bindEntity(items[position] as CommonListEntity, { recyclerView }, position)
                        }
                    } catch (e: Exception) {
                        crashlyticsWrapper.logException(e)
                    }
                }
            }
        }
    }

    /**
     * Converts an adapter position to an items index. For example, with a header present, position
     * 0 becomes -1, which callers treat as the header or as out of range.
     */
    private fun adjustForHeader(position: Int): Int {
        return if (hasHeader()) position - 1 else position
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Kept only while attached, so advertisement binding is skipped after detach.
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        onItemClickListener = listener
    }

    fun setSduiBindFunction(bind: ((LegoContainerView, UDynamicLayoutVO) -> Unit)?) {
        sduiBindFunction = bind
    }

    /**
     * Computed once at construction from the constructor arguments, so later screen rotations or
     * size changes do not resize the cells.
     */
    private val itemLayoutParams: FrameLayout.LayoutParams = FrameLayout.LayoutParams(
        DisplayMetricsProvider.getScreenWidth(context) / columnCount,
        DisplayMetricsProvider.getScreenWidth(context) / columnCount
    )

    /**
     * Appends to the existing lists rather than replacing them. descList and the tag list are
     * expected to line up index by index with imageUrlList, and a null tag list adds no tags.
     * Triggers a full refresh.
     */
    fun addImages(imageUrlList: List<String>, descList: List<FlexBoxVO>, list: List<TagVO>?) {
        items.addAll(imageUrlList)
        descriptions.addAll(descList)
        list?.let {
            tags.addAll(it)
        }
        notifyDataSetChanged()
    }

    /**
     * Refreshes only when the header appears or disappears. Replacing one non-null layout with
     * another does not rebind the header row.
     */
    fun setDynamicLayout(layout: UDynamicLayoutVO?) {
        val oldHasHeader = hasHeader()
        dynamicLayout = layout
        val newHasHeader = hasHeader()
        if (oldHasHeader != newHasHeader) {
            notifyDataSetChanged()
        }
    }

    /**
     * Also resets adIndex and removes the header, so the next addAdvertisement starts from an
     * empty list.
     */
    fun clearItems() {
        items.clear()
        descriptions.clear()
        tags.clear()
        dynamicLayout = null
        adIndex = -1
        notifyDataSetChanged()
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, item: Any)
    }

    /**
     * Accepts a rank from 0 to items.size inclusive, where rank equal to the size appends at the
     * end. Any other rank returns false and leaves the state unchanged.
     */
    fun addAdvertisement(data: DynamicTemplateEntity): Boolean {
        if (data.rank < 0 || items.size < data.rank) {
            return false
        }
        adIndex = data.rank
        items.add(adIndex, data)
        notifyItemInserted(adIndex)
        return true
    }

    /**
     * Does nothing when no advertisement has been placed. An index that is no longer valid is
     * caught and logged.
     */
    fun replaceAdvertisement(data: DynamicTemplateEntity) {
        if (adIndex < 0) {
            return
        }
        try {
            items[adIndex] = data
            notifyItemChanged(adIndex)
        } catch (e: Exception) {
            crashlyticsWrapper.logException(e)
        }
    }

    /**
     * In the test branch, converts the adapter position to an items index before comparing it with
     * adIndex.
     */
    fun isAdPosition(position: Int): Boolean {
        return when {
            CommonABTest.isAiReviewImageEnabled() -> adjustForHeader(position) == adIndex
            else -> position == adIndex
        }
    }

    /**
     * Holds the views of item_image_gallery: the image, the description flexbox and its container,
     * and the tag.
     */
    internal inner class ImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: ImageView = view.findViewById(R.id.image_item)

        val descFlexbox: FlexboxLayout = view.findViewById(R.id.desc)
        val descContainer: LinearLayout = view.findViewById(R.id.desc_container)
        val descTag: Tag = view.findViewById(R.id.desc_tag)
    }

    /**
     * Position 0 is the header only while a dynamicLayout is set.
     */
    fun isHeaderPosition(position: Int): Boolean = hasHeader() && position == 0

    /**
     * Rendering of the header is delegated entirely to the bind function passed in from the
     * adapter.
     */
    inner class SDUIHeaderViewHolder(private val legoContainerView: LegoContainerView)
        : RecyclerView.ViewHolder(legoContainerView) {

        fun bind(
            data: UDynamicLayoutVO,
            bind: ((LegoContainerView, UDynamicLayoutVO) -> Unit)?
        ) {
            bind?.invoke(legoContainerView, data)
        }
    }
}
