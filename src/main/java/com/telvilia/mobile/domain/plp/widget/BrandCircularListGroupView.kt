/*
 * Shows a titled horizontal row of brand items built from a LinkGroupEntity and records on that
 * entity how far into the row the user has seen. bind sets the title, hands the links to the inner
 * adapter and posts an update of numVisibleItems, while the scroll listener raises
 * numScrolledToItems on rightward scrolls. Both counters only ever grow, so rebinding or scrolling
 * back never lowers them. A tap on an item goes to brandItemClickListener when one is set;
 * otherwise it may log the click and then passes the link's requestUri to the scheme handler.
 */
package com.telvilia.mobile.domain.plp.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.common.dto.widget.LinkGroupEntity
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleLazy
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.commonui.widget.recyclerview.touchlistener.SmoothCrossTouchListener
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.plp.R
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.foundation.util.view.Dp

class BrandCircularListGroupView @JvmOverloads constructor(context: Context,
                                                           attrs: AttributeSet? = null,
                                                           defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr), IViewHolder<LinkGroupEntity> {
    private lateinit var titleText: TextView
    private lateinit var recyclerView: RecyclerView
    /**
     * Set by every non-null bind and never cleared. The scroll listener reads it and writes its
     * counters, so scrolls before the first non-null bind record nothing.
     */
    private var linkGroupEntity: LinkGroupEntity? = null
    /**
     * When non-null, this replaces the default click handling (logging and scheme handling) for
     * every item in the row.
     */
    internal var brandItemClickListener: BrandItemClickListener? = null

    init {
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)

        inflate(context, R.layout.brand_circular_list_group, this)

        titleText = findViewById(R.id.title_text)
        recyclerView = findViewById(R.id.recycler_view)
        recyclerView.addItemDecoration(SpacesItemDecoration())
        recyclerView.setHasFixedSize(true)
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        recyclerView.layoutManager = layoutManager

        recyclerView.adapter = BrandListAdapter()
        recyclerView.addOnItemTouchListener(SmoothCrossTouchListener())

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                linkGroupEntity?.let {
                    // Only rightward scrolls (dx > 0) can reveal new items, so leftward scrolls
                    // and zero-dx callbacks are ignored.
                    if (dx > 0) {
                        updateNumScrolledToItems(it)
                    }
                }
            }
        })
    }

    private fun bindLinks(links: List<LinkVO>, viewEventSender: ViewEventSender?) {
        if (links.isNullOrEmpty()) {
            recyclerView.visibility = View.GONE
        } else {
            recyclerView.visibility = View.VISIBLE
            val adapter = recyclerView.adapter
            if (adapter is BrandListAdapter) {
                adapter.updateItems(links, viewEventSender)
            }
        }
    }

    private fun updateNumScrolledToItems(linkGroupEntity: LinkGroupEntity) {
        (recyclerView.layoutManager as? LinearLayoutManager)?.let {
            // If links has 10 entries and index 3 is the last visible, length is min(10, 4) = 4.
            // If no item is visible, findLastVisibleItemPosition returns -1 and length becomes 0,
            // which the check below never writes.
            val length = Math.min(linkGroupEntity.links?.size ?: 0, it.findLastVisibleItemPosition() + 1)

            // The value acts as a high-water mark. It is only raised, so scrolling back to the
            // start keeps the furthest count reached.
            if (linkGroupEntity.numScrolledToItems < length) {
                linkGroupEntity.numScrolledToItems = length
            }
        }
    }

    private fun postUpdateNumVisibleItems(linkGroupEntity: LinkGroupEntity) {
        // Posting defers the count until after the layout pass that follows notifyDataSetChanged;
        // measured right away, the layout manager could still report the previous items.
        recyclerView.post {
            updateNumVisibleItems(linkGroupEntity)
        }
    }

    private fun updateNumVisibleItems(linkGroupEntity: LinkGroupEntity) {
        (recyclerView.layoutManager as? LinearLayoutManager)?.let {
            // Uses the same min-and-raise rule as updateNumScrolledToItems, but records what was
            // visible right after binding rather than after scrolling.
            val length = Math.min(linkGroupEntity.links?.size ?: 0, it.findLastVisibleItemPosition() + 1)

            if (linkGroupEntity.numVisibleItems < length) {
                linkGroupEntity.numVisibleItems = length
            }
        }
    }

    private fun setItemTitle(item: LinkGroupEntity) {
        val nameAttr = item.header?.nameAttr
        if (nameAttr != null) {
            // A styled nameAttr wins over the plain name. If both are absent, the title text is
            // set to null.
            titleText.text = SpannedUtil.z(nameAttr)
        } else {
            titleText.text = item.header?.name
        }
    }

    override fun bind(item: LinkGroupEntity?, viewEventSender: ViewEventSender?) {
        // A null item hides the whole group and leaves linkGroupEntity and the adapter as they
        // were.
        if (item == null) {
            visibility = View.GONE
            return
        }

        linkGroupEntity = item

        setItemTitle(item)
        bindLinks(item.links, viewEventSender)
        postUpdateNumVisibleItems(item)
    }

    override fun onViewRecycled(item: LinkGroupEntity) {
    }

    interface BrandItemClickListener {
        fun onItemClick(itemView: View, linkVO: LinkVO)
    }

    // 첫번째 아이템 왼쪽 여백 16
    // 마지막 아이템 왼쪽 12 , 오른쪽 16
    // 이외의 아이템은 왼쪽 12
    private inner class SpacesItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            when {
                parent.getChildAdapterPosition(view) == 0 -> outRect.left = Dp.d(view, 16)
                // The first-position branch is checked first. With a single item, that item gets
                // only the left offset of the first case and no right offset.
                parent.getChildAdapterPosition(view) == (recyclerView.adapter?.itemCount ?: 0) - 1 -> {
                    outRect.left = Dp.d(view, 12)
                    outRect.right = Dp.d(view, 16)
                }
                else -> outRect.left = Dp.d(view, 12)
            }
        }
    }

    private inner class BrandListAdapter : RecyclerView.Adapter<BrandListAdapter.BrandCircularListGroupItemViewHolder>() {
        private val items = ArrayList<LinkVO>()
        private var eventSender: ViewEventSender? = null

        override fun onCreateViewHolder(parent: ViewGroup, position: Int): BrandCircularListGroupItemViewHolder {
            val view = BrandCircularListGroupItemView(parent.context)
            return BrandCircularListGroupItemViewHolder(view)
        }

        override fun onBindViewHolder(viewHolder: BrandCircularListGroupItemViewHolder, position: Int) {
            viewHolder.bind(items[position])
        }

        override fun getItemCount(): Int {
            return items.size
        }

        fun updateItems(links: List<LinkVO>, viewEventSender: ViewEventSender?) {
            items.clear()
            items.addAll(links)
            // A null sender keeps whatever sender an earlier call stored, rather than clearing it.
            viewEventSender?.run { eventSender = this }
            notifyDataSetChanged()
        }

        inner class BrandCircularListGroupItemViewHolder(val view: BrandCircularListGroupItemView) : RecyclerView.ViewHolder(view) {
            private val schemeHandler: ModuleLazy<SchemeHandler> = ModuleLazy(CommonModule.SCHEME_HANDLER)
            /**
             * Read once per view holder and passed to view.bind for each link this holder shows.
             */
            private val width = DeviceInfoUtil.g(view.context)[0]

            fun bind(link: LinkVO) {
                view.bind(link, width)
                view.setOnClickListener {
                    // onItemClick returns Unit, so the elvis fallback runs only when no listener
                    // is set.
                    brandItemClickListener?.onItemClick(view, link) ?: run {
                        // Logging happens only when the link carries clickSchemas. Navigation
                        // below does not depend on it.
                        link.loggingVO?.loggingBypass?.clickSchemas?.let {
                            ViewEventLogHelper.d(eventSender, view, link.loggingVO)
                        }
                        // A link without requestUri is logged, if eligible, but opens nothing.
                        link.requestUri?.run { schemeHandler.get().j(view.context, this) }
                    }
                }
            }
        }
    }
}
