/*
 * Renders a search-result block with an optional header and a vertical list of link rows. Each row
 * can show a pre-title, a title and a button. The outer holder inflates its layout, installs a
 * linear layout manager and a gray divider once, then on each bind sets the header, the link list,
 * the margins and the impression log from a LinkGroupEntity. A nested adapter turns each LinkVO
 * into a row holder. A row's button sends a LANDING view event wrapping the link in a LinkEntity.
 * The view event sender passes from the outer holder through the adapter into every row holder it
 * creates.
 */
package com.telvilia.mobile.domain.search.commonviewtype

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.common.dto.widget.LinkEntity
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender
import com.telvilia.mobile.commonui.widget.commonlist.header.CommonHeaderViewFactory
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.search.R
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.parts.ContainerButton

class VerticalRowLinkGroupVHFactory : CommonViewHolderFactory<CommonListEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CommonListEntity> {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.search_view_vertical_row_link_group, parent, false
        )
        return VH(view)
    }

    private class VH(val view: View) : CommonViewHolder<CommonListEntity>(view) {
        private val headerContainer: FrameLayout = view.findViewById(R.id.headerContainer)
        private val recyclerView: RecyclerView = view.findViewById(R.id.recyclerView)

        /**
         * Runs once per holder, so the divider decoration is added only once. Adding it on each
         * bind would stack several decorations.
         */
        init {
            val linearLayoutManager = LinearLayoutManager(view.context)
            recyclerView.isNestedScrollingEnabled = false
            recyclerView.layoutManager = linearLayoutManager
            recyclerView.addItemDecoration(GrayDividerItemDecoration(view.context))
        }

        /**
         * A new header view is built on each call, and removeAllViews drops the previous one
         * first, so headers never pile up. The width and height are set after addView, since by
         * then the header view has layout params.
         */
        private fun bindHeader(header: HeaderVO) {
            val headerView = CommonHeaderViewFactory().createHeaderView(view.context, header, null)
            if (headerView != null) {
                headerContainer.visibility = View.VISIBLE
                headerContainer.removeAllViews()
                headerContainer.addView(headerView)

                val layoutParams = headerView.layoutParams
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                headerContainer.visibility = View.GONE
            }
        }

        /**
         * Any entry that is not a LinkGroupEntity returns without touching the views.
         */
        override fun onBindItem(viewEntry: CommonListEntity?) {
            val linkGroup =
                (if (viewEntry is LinkGroupEntity) viewEntry else null) ?: return

            val header = linkGroup.header
            if (header != null) {
                bindHeader(header)
                headerContainer.visibility = View.VISIBLE
            } else {
                headerContainer.visibility = View.GONE
            }

            val links = linkGroup.links
            if (links != null) {
                recyclerView.visibility = View.VISIBLE
                // A reused adapter gets the new links and sender, then redraws everything. Row
                // holders it already created keep the sender they were built with, because only
                // new holders read the adapter's field.
                if (recyclerView.adapter is VerticalRowLinkAdapter) {
                    (recyclerView.adapter as VerticalRowLinkAdapter).let {
                        it.setLinks(links)
                        it.setViewEventSender(getEventSender())
                        it.notifyDataSetChanged()
                    }
                } else {
                    recyclerView.adapter = VerticalRowLinkAdapter(links, getEventSender())
                }
            } else {
                recyclerView.visibility = View.GONE
            }

            // The cast expects the parent to give this view margin params. A style with topSpace 8
            // sets an 8 dp top margin converted by Dp.toPx. A null style resets both margins to 0,
            // so a recycled view drops old spacing.
            val layoutParams = this.view.layoutParams as ViewGroup.MarginLayoutParams
            if (linkGroup.style != null) {
                layoutParams.topMargin = Dp.toPx(linkGroup.style!!.topSpace, view.context)
                layoutParams.bottomMargin = Dp.toPx(linkGroup.style!!.bottomSpace, view.context)
            } else {
                layoutParams.topMargin = 0
                layoutParams.bottomMargin = 0
            }

            // The impression log is sent only when the group has a loggingVO.
            linkGroup.loggingVO?.let {
                ViewEventLogHelper.sendImpressionLog(getEventSender(), view, it)
            }
        }
    }

    /**
     * Keeps the link list and sender in mutable fields so the outer holder can swap them without
     * building a new adapter.
     */
    class VerticalRowLinkAdapter(
        private var links: List<LinkVO>,
        private var viewEventSender: ViewEventSender?
    ) : RecyclerView.Adapter<VerticalRowLinkAdapter.VerticalRowLinkGroupItemVHFactory>() {

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): VerticalRowLinkGroupItemVHFactory {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.search_view_item_vertical_row_link_group, parent, false
            )
            // Each row holder gets the adapter's current sender at creation and keeps it from then
            // on.
            return VerticalRowLinkGroupItemVHFactory(view, viewEventSender)
        }

        override fun onBindViewHolder(
            holder: VerticalRowLinkGroupItemVHFactory,
            position: Int
        ) {
            holder.bind(links[position])
        }

        override fun getItemCount(): Int = links.size

        fun setLinks(links: List<LinkVO>) {
            this.links = links
        }

        fun setViewEventSender(viewEventSender: ViewEventSender?) {
            this.viewEventSender = viewEventSender
        }

        /**
         * A plain RecyclerView.ViewHolder for one link row, despite the Factory suffix; it holds
         * the sender it uses for button clicks.
         */
        class VerticalRowLinkGroupItemVHFactory(
            containerView: View,
            private var viewEventSender: ViewEventSender?
        ) : RecyclerView.ViewHolder(containerView) {

            private val preTitleText: TextView = containerView.findViewById(R.id.preTitleText)
            private val titleText: TextView = containerView.findViewById(R.id.titleText)
            private val buttonText: ContainerButton = containerView.findViewById(R.id.buttonText)

            /**
             * Each of the three views is either filled and shown or hidden. This way a recycled
             * row never shows text from an earlier link.
             */
            fun bind(link: LinkVO) {
                val linkText = link.manual
                if (linkText != null && linkText.mainTitle != null) {
                    preTitleText.text = SpannedUtil.fromTextAttribute(linkText.mainTitle)
                    preTitleText.visibility = View.VISIBLE
                } else {
                    preTitleText.visibility = View.GONE
                }
                if (link.nameAttr != null) {
                    titleText.text = SpannedUtil.fromTextAttributes(link.nameAttr)
                    titleText.visibility = View.VISIBLE
                } else {
                    titleText.visibility = View.GONE
                }
                if (link.buttonText != null) {
                    buttonText.text = SpannedUtil.fromTextAttributes(link.buttonText)
                    // The click listener is replaced on each bind, so it always refers to the link
                    // bound last.
                    WidgetUtil.setClickListener(buttonText) {
                        onButtonClick(link, this)
                    }
                    buttonText.visibility = View.VISIBLE
                } else {
                    buttonText.visibility = View.GONE
                }
            }

            private fun onButtonClick(
                link: LinkVO,
                holder: VerticalRowLinkGroupItemVHFactory
            ) {
                // Wraps the link and its loggingVO in a LinkEntity so that the LANDING event
                // carries them. The position is passed as -1. With no sender, the click does
                // nothing.
                val linkEntity = LinkEntity()
                linkEntity.link = link
                linkEntity.loggingVO = link.loggingVO

                val viewEventSender = holder.getViewEventSender()
                viewEventSender?.let {
                    it.send(
                        ViewEvent(
                            ViewEvent.Action.LANDING,
                            holder.itemView,
                            linkEntity,
                            -1
                        )
                    )
                }
            }

            fun getViewEventSender(): ViewEventSender? = viewEventSender

        }
    }

    /**
     * Draws a gray line between adjacent visible rows, inset 16 dp from each side of the
     * RecyclerView's padded area. getItemOffsets is not overridden, so no space is reserved, and
     * the line is drawn over the next row's top edge.
     */
    class GrayDividerItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

        private val divider: Drawable = WidgetUtil.getDrawable(
            context.resources, R.drawable.search_divider_gray_1dp, context.theme
        )
        private val padding: Int = Dp.toPx(16, context)

        override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            val left = parent.paddingLeft
            val right = parent.width - parent.paddingRight

            val childCount = parent.childCount

            // Stops one child early so no line follows the last visible row. With 3 children, i
            // takes 0 and 1, giving two lines; with 0 or 1 children nothing is drawn.
            for (i in 0 until childCount - 1 step 1) {
                val child = parent.getChildAt(i)
                val appLayoutParams = child.layoutParams as RecyclerView.LayoutParams
                // The line starts at the child's bottom plus its bottom margin and is as tall as
                // the drawable's intrinsic height. For a child bottom of 200, a margin of 0 and a
                // height of 3, the bounds run from 200 to 203.
                val top = child.bottom + appLayoutParams.bottomMargin
                val bottom = top + divider.intrinsicHeight

                divider.setBounds(left + padding, top, right - padding, bottom)
                divider.draw(c)
            }
        }
    }
}
