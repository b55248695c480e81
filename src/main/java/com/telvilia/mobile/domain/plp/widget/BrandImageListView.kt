/*
 * Shows a title and a horizontally scrolling row of link items taken from a LinkGroupEntity, and
 * writes back onto that entity how many items have been shown and scrolled to. The init block
 * inflates the layout and wires the RecyclerView with an inner adapter, a horizontal
 * LinearLayoutManager, a spacing decoration, a touch listener and a scroll listener. bindLinkGroup
 * stores the group, sets the title, replaces the adapter's links and posts a visible-count update.
 * Rightward scrolling then raises numScrolledToItems on the stored group. Item clicks go from each
 * view holder to whatever listener was set through setBrandImageItemClickListener.
 */
package com.telvilia.mobile.domain.plp.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonHorizontalSectionViewHolder
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.commonui.widget.recyclerview.touchlistener.SmoothCrossTouchListener
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.plp.R
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.foundation.util.view.Dp
import kotlin.jvm.JvmOverloads

class BrandImageListView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        ConstraintLayout(context, attrs, defStyleAttr),
        IViewHolder<LinkGroupEntity?> {
    private val titleView: TextView
    private val recyclerView: RecyclerView
    private var linkGroup: LinkGroupEntity? = null
    /**
     * Dp values that the decoration reads as startDp, gapDp, endDp, topDp and bottomDp; they are
     * converted to pixels on every offset call.
     */
    private val layoutInformation = CommonHorizontalSectionViewHolder.LayoutInformation(
            16, 0, 16, 16, 12)
    private var listener: BrandImageItemClickListener? = null
    /**
     * Position 0 gets the start inset plus one gap, the last position gets only the end inset, and
     * every other item gets one gap on its right, so neighbours are one gap apart. With a single
     * item the position 0 branch wins, so no end inset is added. Every item gets the same top and
     * bottom insets.
     */
    private fun createItemDecoration(layoutInformation: CommonHorizontalSectionViewHolder.LayoutInformation): RecyclerView.ItemDecoration {
        return object: RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect,
                                        view: View,
                                        parent: RecyclerView,
                                        state: RecyclerView.State) {
                val position = parent.getChildAdapterPosition(
                        view)

                if (position == 0) {
                    outRect.left = Dp.toPx(
                            context, layoutInformation.startDp)
                    outRect.right = Dp.toPx(
                            context, layoutInformation.gapDp)
                } else if (position == state.itemCount - 1) {
                    outRect.right = Dp.toPx(
                            context, layoutInformation.endDp)
                } else {
                    outRect.right = Dp.toPx(
                            context, layoutInformation.gapDp)
                }

                outRect.top = Dp.toPx(
                        context, layoutInformation.topDp)
                outRect.bottom = Dp.toPx(
                        context, layoutInformation.bottomDp)
            }
        }
    }

    /**
     * Counts items up to the last visible one and only raises the stored count. Example: 10 links
     * with last visible position 3 gives 4, so a stored 2 becomes 4 and a stored 6 stays 6. Before
     * any child is laid out the position is -1, so the count is 0 and nothing changes.
     */
    private fun updateScrolledItemCount(linkGroupEntity: LinkGroupEntity) {
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is LinearLayoutManager) {
            val totalItemCount = linkGroupEntity.links?.size ?: 0
            val visibleItemCount = Math.min(totalItemCount,
                    layoutManager.findLastVisibleItemPosition() + 1)

            if (linkGroupEntity.numScrolledToItems < visibleItemCount) {
                linkGroupEntity.numScrolledToItems = visibleItemCount
            }
        }
    }

    /**
     * Posted so it runs after the RecyclerView has laid out the newly replaced links; run at once,
     * the layout manager would still report the old children or none.
     */
    private fun postVisibleItemUpdate(linkGroupEntity: LinkGroupEntity) {
        recyclerView.post {
            updateVisibleItemCount(linkGroupEntity)
        }
    }

    /**
     * Same calculation as updateScrolledItemCount but records numVisibleItems, the count shown
     * without scrolling, and likewise never lowers it.
     */
    private fun updateVisibleItemCount(linkGroupEntity: LinkGroupEntity) {
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is LinearLayoutManager) {
            val totalItemCount = linkGroupEntity.links?.size ?: 0
            val visibleItemCount = Math.min(totalItemCount,
                    layoutManager.findLastVisibleItemPosition() + 1)

            if (linkGroupEntity.numVisibleItems < visibleItemCount) {
                linkGroupEntity.numVisibleItems = visibleItemCount
            }
        }
    }

    /**
     * A null item is ignored and the current content stays on screen; the event sender is not
     * kept.
     */
    override fun bindView(item: LinkGroupEntity?,
                          viewEventSender: ViewEventSender?) {
        if (null != item) {
            bindLinkGroup(item)
        }
    }

    /**
     * No-op: content changes only through bindView or bindLinkGroup.
     */
    override fun updateView(item: LinkGroupEntity?) {}
    internal fun getBrandImageItemClickListener(): BrandImageItemClickListener? {
        return listener
    }

    internal fun setBrandImageItemClickListener(listener: BrandImageItemClickListener?) {
        this.listener = listener
    }

    /**
     * Receives the clicked item view and the LinkVO bound to it at click time.
     */
    interface BrandImageItemClickListener {
        fun onItemClick(itemView: View, linkVO: LinkVO)
    }

    /**
     * linkGroup is assigned first so the scroll listener updates this entity from now on. If the
     * adapter is not a BrandImageListAdapter, the safe cast skips the replacement while title and
     * counts still update.
     */
    fun bindLinkGroup(linkGroupEntity: LinkGroupEntity) {
        this.linkGroup = linkGroupEntity
        setTitleText(linkGroupEntity.header)
        (recyclerView.adapter as? BrandImageListAdapter)?.replaceLinks(linkGroupEntity.links)
        postVisibleItemUpdate(linkGroupEntity)
    }

    /**
     * A null header leaves the previous title in place; a styled nameAttr takes precedence over
     * the plain name.
     */
    private fun setTitleText(header: HeaderVO?) {
        if (null == header) {
            return
        }

        val nameAttr = header.nameAttr

        if (null == nameAttr) {
            titleView.text = header.name
        } else {
            titleView.text = SpannedUtil.fromTextAttributes(nameAttr)
        }
    }

    /**
     * Inner, so holders can read the outer listener and context. The adapter owns its own list,
     * which is only changed wholesale through replaceLinks.
     */
    inner class BrandImageListAdapter(
            private val links: MutableList<LinkVO> = ArrayList()) :
            RecyclerView.Adapter<BrandImageListAdapter.BrandImageListItemViewHolder>() {

        override fun getItemCount(): Int = links.size

        override fun onCreateViewHolder(parent: ViewGroup,
                                        viewType: Int): BrandImageListItemViewHolder {
            val listItemView = BrandImageListItemView(parent.context)
            return BrandImageListItemViewHolder(listItemView)
        }

        override fun onBindViewHolder(holder: BrandImageListItemViewHolder,
                                      position: Int) {
            holder.bind(links[position])
        }

        /**
         * Copies the given elements into the adapter's own list, so later changes to the caller's
         * list do not reach the adapter; notifyDataSetChanged then rebinds every row.
         */
        fun replaceLinks(linkList: List<LinkVO>) {
            links.clear()
            links.addAll(linkList)
            notifyDataSetChanged()
        }

        inner class BrandImageListItemViewHolder(private val listItemView: BrandImageListItemView) :
                RecyclerView.ViewHolder(listItemView) {
            /**
             * Taken once per holder from the first element of getScreenSize and passed to every
             * bind of that holder.
             */
            private val screenWidth: Int = DeviceInfoUtil.getScreenSize(context)[0]

            private fun onItemClicked(linkVO: LinkVO,
                                      clickedView: View) {
                getBrandImageItemClickListener()?.onItemClick(clickedView, linkVO)
            }

            /**
             * The click listener is replaced on each bind, so a recycled view reports its current
             * link rather than an earlier one. The listener is looked up at click time, so a later
             * setter call takes effect without rebinding.
             */
            fun bind(linkVO: LinkVO) {
                listItemView.bind(linkVO, screenWidth)
                listItemView.setOnClickListener { view: View -> onItemClicked(linkVO, view) }
            }
        }
    }

    /**
     * Runs after the property initializers above it, so layoutInformation already exists when the
     * decoration is created.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.item_brand_image_list_view,
                this, true)

        titleView = findViewById(R.id.brand_list_title)
        recyclerView = findViewById(R.id.brand_list)
        recyclerView.adapter = BrandImageListAdapter()
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.addItemDecoration(
                createItemDecoration(layoutInformation))
        recyclerView.addOnItemTouchListener(SmoothCrossTouchListener())
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView,
                                    dx: Int,
                                    dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val linkGroupEntity = linkGroup
                // Only positive dx counts, and nothing is recorded before the first bind.
                if (null != linkGroupEntity && dx > 0) {
                    updateScrolledItemCount(linkGroupEntity)
                }
            }
        })
    }
}
