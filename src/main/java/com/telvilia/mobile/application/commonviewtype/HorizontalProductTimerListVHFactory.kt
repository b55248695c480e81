/*
 * Builds the view holder for a horizontal product section with a timer, laid out as a horizontal
 * grid whose number of rows comes from the bound entity. The factory wraps a new
 * HorizontalProductTimerListView in VH, and the shared section holder then asks VH for its layout
 * manager, item decoration, layout spacing and click listener. On bind, VH fills the products,
 * binds the timer and logs a section impression. The timer is hidden for some category types, and
 * a click on the header's more link is routed either to the scheme handler or to a recommendation
 * screen.
 */
package com.telvilia.mobile.application.commonviewtype

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.telvilia.mobile.application.viewtype.item.HorizontalProductTimerListView
import com.telvilia.mobile.common.domainmodel.category.CategoryType
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.common.referrer.ContributionContext
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonHorizontalSectionViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.plp.common.deeplink.RecommendationRemoteIntentBuilder
import com.telvilia.mobile.foundation.util.view.Dp

/**
 * Each createViewHolder call makes a new list view, so no view is shared between holders.
 */
class HorizontalProductTimerListVHFactory : CommonViewHolderFactory<CommonListEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CommonListEntity> {
        val context = parent.context
        val horizontalProductListView = HorizontalProductTimerListView(context)
        return VH(horizontalProductListView)
    }

    /**
     * The holder keeps its list view so that binding, layout-manager setup and the companion click
     * handler can all reach the same inner RecyclerView.
     */
    class VH(
            private val listView: HorizontalProductTimerListView
    ) : CommonHorizontalSectionViewHolder(listView) {

        /**
         * These dp values are read back in getItemDecoration and turned into pixels with Dp.toPx.
         */
        override val layoutInformation: LayoutInformation = LayoutInformation(16, 0, 16, 16, 16)


        /**
         * Only MixedProductGroupEntity items that have a header can produce a listener, and
         * isHeaderClick does not change the result.
         */
        override fun getItemClickListener(item: CommonListEntity?, isHeaderClick: Boolean): View.OnClickListener? {
            if (item is MixedProductGroupEntity) {
                val header = item.header?: return null
                return  createMoreClickListener(header)
            }
            return null
        }

        /**
         * The logging data is read when the listener is built, not when it is clicked.
         */
        private fun createMoreClickListener(header: HeaderVO): View.OnClickListener? {
            val loggingVO = header.moreLink?.getLoggingVO()
            // If the more link or its URL is missing, no listener is returned, so the header gets
            // no click action.
            val url = header.moreLink?.getUrl() ?: return null
            // The lambda captures this holder, which lets the companion handler reach the holder's
            // view event sender and list view.
            return View.OnClickListener { view -> handleMoreClick(this, loggingVO, url, header, view) }
        }

        /**
         * Products are set first, then the timer is bound from the same entity, and then the event
         * sender is passed on so the inner items can log.
         */
        private fun bindProducts(mixedProductGroupEntity: MixedProductGroupEntity) {
            listView.setProducts(mixedProductGroupEntity)
            listView.bindTimer(mixedProductGroupEntity)
            listView.setViewEventSender(viewEventSender)
        }


        /**
         * Any other item type skips binding and logging. Change animations are turned off on every
         * bind either way, so updated items are redrawn in place without the crossfade that
         * RecyclerView's default animator plays.
         */
        override fun onBindItem(item: CommonListEntity?) {
            if (item is MixedProductGroupEntity) {
                super.onBindItem(item)
                bindProducts(item)
                ViewEventLogHelper.logSectionImpression(viewEventSender, itemView, item)
            }

            (listView.recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        }

        /**
         * The timer stays visible for any category other than the DEFAULT and ROCKET_FRESH names,
         * and that includes a null category.
         */
        override fun onBindSection(itemList: List<CommonListEntity>, itemPosition: Int, categoryType: String?, parentEntity: CommonListEntity?) {
            listView.setTimerVisible(!(categoryType == CategoryType.DEFAULT.name || categoryType == CategoryType.ROCKET_FRESH.name))
        }

        /**
         * The layoutManager parameter is cast to GridLayoutManager each time offsets are computed,
         * so it has to be the grid built by getItemLayoutManager.
         */
        override fun getItemDecoration(itemOffset: LayoutInformation, layoutManager: RecyclerView.LayoutManager?): RecyclerView.ItemDecoration {
            return object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    val layoutManager = layoutManager as GridLayoutManager
                    val spanCount = layoutManager.spanCount
                    // This is a ceiling division of items by spans. For example, 7 items with
                    // spanCount 2 gives (7 + 1) / 2 = 4.
                    val rowCount = ((state.itemCount + spanCount - 1) / spanCount)

                    // If the view has no adapter position (-1), none of the earlier checks match,
                    // and the view gets the plain item spacing on its right.
                    val position = parent.getChildAdapterPosition(view)

                    // Items of the first column also get the left margin
                    if (position in 0 until spanCount) {
                        outRect.left = Dp.toPx(view, itemOffset.leftMargin)
                        outRect.right = Dp.toPx(view, itemOffset.itemSpacing)
                    } else if (position < state.itemCount && rowCount * spanCount <= position) {
                        outRect.right = Dp.toPx(view, itemOffset.rightMargin)
                    } else {
                        outRect.right = Dp.toPx(view, itemOffset.itemSpacing)
                    }
                    // Top and bottom offsets are the same for every item, whatever its position.
                    outRect.top = Dp.toPx(view, itemOffset.topMargin)
                    outRect.bottom = Dp.toPx(view, itemOffset.bottomMargin)
                }
            }
        }

        override fun getItemLayoutManager(item: CommonListEntity?): RecyclerView.LayoutManager {
            // A missing, zero or negative rowCount is raised to 1. For example, rowCount 0 gives a
            // single-row horizontal list.
            var rowCount = (item as? MixedProductGroupEntity)?.rowCount ?: 1
            if (rowCount < 1) rowCount = 1
            // The orientation is HORIZONTAL, so spanCount here is the number of rows, not columns.
            val layoutManager = GridLayoutManager(
                    listView.context,
                    rowCount,
                    GridLayoutManager.HORIZONTAL,
                    false
            )
            val adapter = listView.recyclerView.adapter as? CommonListAdapter
            // This is worked out once, when the layout manager is created. Later changes to the
            // adapter's last card count are not seen until a new layout manager is built.
            val isLastCardViewExisted = adapter != null && adapter.getLastCardViewCount() == 1
            // The last card spans all rows
            layoutManager.spanSizeLookup =
                    object : GridLayoutManager.SpanSizeLookup() {
                        // itemCount is read at lookup time. For example, with 3 rows and 10 items,
                        // position 9 spans 3 and every other position spans 1.
                        override fun getSpanSize(position: Int): Int = if (isLastCardViewExisted && position == layoutManager.itemCount - 1) rowCount else 1
                    }
            return layoutManager
        }

        companion object {
            /**
             * Each click logs first and then updates the contribution context, before any
             * navigation starts.
             */
            private fun handleMoreClick(vh: VH, vo: LoggingVO?, url: String, header: HeaderVO, v: View) {
                val schemeHandler: SchemeHandler = ModuleManager.getModule(CommonModule.SCHEME_HANDLER)
                val viewEventSender = vh.viewEventSender
                ViewEventLogHelper.logClick(viewEventSender, v, vo)

                // The contribution is cleared and then set only when the list view's context
                // implements ContributionContext. Otherwise this step is skipped.
                val contributionContext = vh.listView.context as? ContributionContext
                contributionContext?.clearContribution()
                contributionContext?.setContribution(vo)
                // Scheme URLs go to the shared scheme handler. Any other URL opens a
                // recommendation screen built from the more link.
                if (SchemeUtil.isSchemeUrl(url)) {
                    schemeHandler.handleScheme(vh.listView.context, url)
                } else {
                    val builder = RecommendationRemoteIntentBuilder.create().url(url)
                            .feedId(header.moreLink?.feedId)

                    val attributedTitle = header.moreLink?.attributedTitle
                    // A non-empty attributedTitle becomes a spanned title in place of the plain
                    // title, so only one of the two is set.
                    if (attributedTitle.isNullOrEmpty()) {
                        builder.title(header.moreLink?.title)
                    } else {
                        builder.spannedTitle(SpannedUtil.fromTextAttributes(attributedTitle))
                    }
                    builder.start(vh.listView.context)
                }
            }
        }
    }
}
