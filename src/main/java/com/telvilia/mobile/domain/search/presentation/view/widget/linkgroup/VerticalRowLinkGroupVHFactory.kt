/*
 * Builds the view holder for a link-group list item. The item has a header in a FrameLayout and a
 * non-scrolling vertical RecyclerView of link rows, with inset gray dividers drawn between the
 * rows. Each bind swaps the header, reuses or creates the inner adapter, sets the item's vertical
 * margins from the style, and logs an impression. Each row shows a pre-title, a title and a
 * button. On a button click, the row wraps its link in a LinkEntity and hands it to the lazily
 * held navigator.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.linkgroup

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.common.dto.widget.LinkEntity
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.common.module.di.inject
import com.telvilia.mobile.common.module.di.lazyInject
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.header.CommonHeaderViewFactory
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.search.R
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.parts.ContainerButton

class VerticalRowLinkGroupVHFactory : CommonViewHolderFactory<CommonListEntity> {

    /**
     * The view is inflated with attachToRoot false because the RecyclerView attaches the view
     * itself.
     */
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CommonListEntity> {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.search_view_vertical_row_link_group, parent, false)
        return VH(view)
    }

    class GrayDividerItemDecoration(context: Context): RecyclerView.ItemDecoration() {
        private val divider: Drawable = WidgetUtil.getDrawableCompat(context.resources, R.drawable.search_divider_gray_1dp, context.theme)
        /**
         * A 16 dp inset is applied to each side of the divider.
         */
        private val padding: Int = Dp.toPixels(16, context)

        override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            val left: Int = parent.paddingLeft
            // The right edge is the list width minus its right padding.
            val right: Int = parent.width - parent.paddingRight

            // no divider is drawn below the last child
            val childCount = parent.childCount -1
            // With 3 children, dividers are drawn under the first 2. With 0 or 1 child, the range
            // is empty and nothing is drawn.
            for (i in 0 until childCount) {
                val child = parent.getChildAt(i)
                // This cast relies on the children holding RecyclerView layout params.
                val params: RecyclerView.LayoutParams = child.layoutParams as RecyclerView.LayoutParams

                // The divider starts just below the child and its bottom margin. For example, a
                // bottom of 200, a margin of 0 and an intrinsic height of 1 give bounds from 200
                // to 201. Because this runs in onDrawOver, the line is painted over the children.
                val top: Int = child.bottom + params.bottomMargin
                val bottom: Int = top + divider.intrinsicHeight

                divider.setBounds(left + padding, top, right - padding, bottom)
                divider.draw(c)
            }
        }
    }

    private class VH(view: View) : CommonViewHolder<CommonListEntity>(view) {

        private val rootView: View = view
        private val trackingLogger: TrackingLogger by inject<TrackingLogger>()
        /**
         * The navigator is kept as a Lazy and passed to the adapter, so its value is read only
         * when a row's button is clicked.
         */
        private val navigatorLazy: Lazy<ListItemEntityNavigator> by lazyInject<ListItemEntityNavigator>()

        private val headerContainer: FrameLayout = view.findViewById(R.id.headerContainer)
        private val recyclerView: RecyclerView = view.findViewById(R.id.recyclerView)

        init {
            val context = view.context

            val lm = LinearLayoutManager(context)

            // Nested scrolling is turned off so the inner list does not scroll on its own inside
            // the outer list.
            recyclerView.isNestedScrollingEnabled = false
            recyclerView.layoutManager = lm
            // The decoration is added once, in init, so repeated binds do not stack duplicate
            // dividers.
            recyclerView.addItemDecoration(GrayDividerItemDecoration(context))
        }

        /**
         * A new header view is created on every call, and the container is cleared first so it
         * holds only one header.
         */
        private fun bindHeader(vo: HeaderVO) {
            val headerViewFactory = CommonHeaderViewFactory()
            val headerView = headerViewFactory.createdHeaderView(rootView.context, vo, null)

            if (headerView != null) {
                headerContainer.isVisible = true
                headerContainer.removeAllViews()
                headerContainer.addView(headerView)
                // addView has already given the header view default params, so they can be
                // adjusted here to full width and content height.
                headerView.layoutParams.apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
            } else {
                // If no header view can be built from the VO, the container is hidden.
                headerContainer.isVisible = false
            }
        }

        override fun bindItem(entity: CommonListEntity) {
            // Any entity that is not a LinkGroupEntity is ignored, and the views keep their
            // previous state.
            val linkGroupEntity = entity as? LinkGroupEntity ?: return

            linkGroupEntity.header?.let {
                bindHeader(it)
                headerContainer.isVisible = true
            } ?: run {
                headerContainer.isVisible = false
            }

            linkGroupEntity.links?.let { linkVOList ->
                recyclerView.isVisible = true

                // A recycled holder keeps its adapter, so only the data and the navigator are
                // replaced.
                val adapter = recyclerView.adapter as? VerticalRowLinkAdapter
                if (adapter != null) {
                    adapter.links = linkVOList
                    adapter.navigatorLazy = navigatorLazy
                    // A full refresh is used because the whole list has been swapped.
                    adapter.notifyDataSetChanged()

                } else {
                    // The adapter is created on the first bind of this holder.
                    recyclerView.adapter = VerticalRowLinkAdapter(linkVOList, navigatorLazy)

                }
            } ?: run {
                // If links is null, the list is hidden, but the existing adapter is kept.
                recyclerView.isVisible = false
            }

            // This cast relies on the parent giving MarginLayoutParams. Style spacing is converted
            // from dp, for example a topSpace of 8 gives an 8 dp top margin. Without a style, the
            // margins are reset to 0 so values from a previous bind do not remain.
            val layoutParams = rootView.layoutParams as ViewGroup.MarginLayoutParams
            linkGroupEntity.style?.let { style ->
                layoutParams.topMargin = Dp.toPixels(style.topSpace, rootView.context)
                layoutParams.bottomMargin = Dp.toPixels(style.bottomSpace, rootView.context)
            } ?: run {
                layoutParams.topMargin = 0
                layoutParams.bottomMargin = 0
            }


            linkGroupEntity.loggingVO?.let {
                // The impression is logged on every bind that has a loggingVO.
                ViewEventLogHelper.logImpressionInstant(trackingLogger, rootView, it)
            }
        }

    }

    class VerticalRowLinkAdapter(links: List<LinkVO>, lazyListItemEntityNavigator: Lazy<ListItemEntityNavigator>) : RecyclerView.Adapter<VerticalRowLinkAdapter.VerticalRowLinkGroupItemVHFactory>()  {
    
        /**
         * links and navigatorLazy are mutable so that the outer holder can update a reused
         * adapter.
         */
        var links: List<LinkVO> = links
        var navigatorLazy: Lazy<ListItemEntityNavigator> = lazyListItemEntityNavigator

        override fun onBindViewHolder(holder: VerticalRowLinkGroupItemVHFactory, position: Int) {
            holder.bind(links[position])
        }
        
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VerticalRowLinkGroupItemVHFactory {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.search_view_item_vertical_row_link_group, parent, false)
            // Each row holder takes the navigatorLazy that is current when the holder is created.
            val viewHolder = VerticalRowLinkGroupItemVHFactory(view, navigatorLazy)
            return viewHolder
        }

        /**
         * The row count follows the current links list.
         */
        override fun getItemCount() = links.size

        class VerticalRowLinkGroupItemVHFactory(view: View, lazyListItemEntityNavigator: Lazy<ListItemEntityNavigator>): RecyclerView.ViewHolder(view) {

            private val navigatorLazy: Lazy<ListItemEntityNavigator> = lazyListItemEntityNavigator
            private val preTitleView: TextView = view.findViewById(R.id.preTitleText)
            private val titleView: TextView = view.findViewById(R.id.titleText)
            private val buttonView: ContainerButton = view.findViewById(R.id.buttonText)

            /**
             * Each part is shown only when its source field is present and hidden otherwise, so a
             * recycled row does not show stale text.
             */
            fun bind(link: LinkVO) {
                link.manual?.mainTitle?.let { mainTitle ->
                    preTitleView.text = SpannedUtil.toSpannableFromAttribute(preTitleView.context, mainTitle)
                    preTitleView.isVisible = true
                } ?: run {
                    preTitleView.isVisible = false
                }

                link.nameAttr?.let { nameAttr ->
                    titleView.text = SpannedUtil.buildSpannableList(itemView.context, nameAttr)
                    titleView.isVisible = true
                } ?: run {
                    titleView.isVisible = false
                }

                link.buttonText?.let { buttonText ->
                    buttonView.text = SpannedUtil.buildSpannableList(itemView.context, buttonText)
                    // The throttled listener is set again on every bind, so it captures the link
                    // bound this time.
                    WidgetUtil.setThrottledClickListener(buttonView) {
                        // A fresh LinkEntity carrying the link and its loggingVO is built on each
                        // click.
                        val linkEntity = LinkEntity()
                        linkEntity.link = link
                        linkEntity.loggingVO = link.loggingVO
                        // The navigator is resolved here, and landing is skipped if the value is
                        // null.
                        navigatorLazy.value?.landing(linkEntity, itemView)
                    }
                    buttonView.isVisible = true
                } ?: run {
                    buttonView.isVisible = false
                }

            }
        }
    }
}
