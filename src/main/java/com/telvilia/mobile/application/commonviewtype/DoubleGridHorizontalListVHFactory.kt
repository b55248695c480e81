/*
 * Supplies view holders for a product section that scrolls sideways as a two-row grid. The factory
 * wraps a new CommonHorizontalSectionView in VH. VH's overrides give the base
 * CommonHorizontalSectionViewHolder a two-span horizontal GridLayoutManager, its margin values, an
 * item decoration that turns those margins into per-item offsets, and a header click listener.
 * Binding marks the group's logging object before the impression log is sent. A click logs, resets
 * the context's contribution, then opens the more link through the scheme handler or as a
 * recommendation screen.
 */
package com.telvilia.mobile.application.commonviewtype

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.common.referrer.ContributionContext
import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.BaseHorizontalSectionView
import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.CommonHorizontalSectionView
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonHorizontalSectionViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.plp.common.deeplink.RecommendationRemoteIntentBuilder
import com.telvilia.mobile.foundation.util.view.Dp

class DoubleGridHorizontalListVHFactory : CommonViewHolderFactory<CommonListEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CommonListEntity> {
        return VH(CommonHorizontalSectionView(parent.context))
    }

    inner class VH(private val sectionView: BaseHorizontalSectionView) :
        CommonHorizontalSectionViewHolder(sectionView) {

        /**
         * The decoration converts these margins with Dp.toPx, so they are in dp;
         * getLayoutInformation returns this same instance on every call.
         */
        private val sectionLayoutInformation =
            CommonHorizontalSectionViewHolder.LayoutInformation(16, 0, 16, 16, 16)

        override fun bindItem(item: CommonListEntity?) {
            super.bindItem(item)
            // When the group's logging object carries a bypass value, logSent is set before the
            // impression call below, so the flag is already true when logImpression receives the
            // item; groups without a logging object or without a bypass are left as they are.
            if (item is MixedProductGroupEntity) {
                item.loggingVO?.let {
                    if (it.loggingBypass != null) {
                        it.logSent = true
                    }
                }
            }
            ViewEventLogHelper.logImpression(getViewEventSender(), itemView, item)
        }

        override fun getItemDecoration(
            itemOffset: CommonHorizontalSectionViewHolder.LayoutInformation,
            layoutManager: RecyclerView.LayoutManager?,
        ): RecyclerView.ItemDecoration {

            return object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State,
                ) {
                    // The cast assumes the manager built by createLayoutManager; a null or
                    // non-grid manager throws here. Because the grid is horizontal, spans are rows
                    // and each grid line is a column.
                    val spanCount = (layoutManager as GridLayoutManager).spanCount
                    // Ceiling division gives the column count: with 7 items over 2 spans, (7 + 2 -
                    // 1) / 2 = 4 columns, so the last column starts at position (4 - 1) * 2 = 6.
                    val gridLine = (state.itemCount + spanCount - 1) / spanCount
                    // A view with no adapter position yields -1, which fails both range checks
                    // once there is at least one item, so it gets the plain item margin.
                    val childPos = parent.getChildAdapterPosition(view)

                    // first column gets the start margin, last column the end margin
                    if (childPos in 0..<spanCount) {
                        // Only first-column items get a left offset; all others keep left at 0.
                        // With spanCount or fewer items, gridLine is 1, every item lands here, and
                        // the end margin is never applied.
                        outRect.left = Dp.toPx(view, itemOffset.startMargin)
                        outRect.right = Dp.toPx(view, itemOffset.itemMargin)
                    } else if (childPos < state.itemCount && (gridLine - 1) * spanCount <= childPos) {
                        // Reached only for positions in the final column, for example position 6
                        // of 7 items; the childPos < itemCount check keeps stale positions past
                        // the end out of this branch.
                        outRect.right = Dp.toPx(view, itemOffset.endMargin)
                    } else {
                        outRect.right = Dp.toPx(view, itemOffset.itemMargin)
                    }

                    // Top and bottom offsets apply to every item in both rows.
                    outRect.top = Dp.toPx(view, itemOffset.topMargin)
                    outRect.bottom = Dp.toPx(view, itemOffset.bottomMargin)
                }
            }
        }

        override fun createLayoutManager(item: CommonListEntity?): RecyclerView.LayoutManager {
            // Two spans laid out horizontally give two rows; getItemDecoration casts to
            // GridLayoutManager, so this must stay a grid.
            return GridLayoutManager(sectionView.context, 2, RecyclerView.HORIZONTAL, false)
        }

        override fun getLayoutInformation(): CommonHorizontalSectionViewHolder.LayoutInformation {
            return sectionLayoutInformation
        }

        override fun getClickListener(item: CommonListEntity?, isHeaderClick: Boolean): View.OnClickListener? {
            // No listener is returned unless the item is a MixedProductGroupEntity with a header
            // and a more link URL; the more link's logging object may be null and is still used
            // below.
            if (item !is MixedProductGroupEntity) {
                return null
            }

            val header = item.header ?: return null
            val loggingVO = header.moreLink?.loggingVO
            val url = header.moreLink?.url ?: return null

            // The URL is captured now, while feedId and the titles are read from header.moreLink
            // again when the click happens.
            return View.OnClickListener { v ->
                val schemeHandler =
                    ModuleManager.get(CommonModule.SCHEME_HANDLER) as SchemeHandler
                val sender = getViewEventSender()
                // Click logging is skipped when there is no event sender.
                if (sender != null) {
                    ViewEventLogHelper.logClick(sender, v, loggingVO)
                }
                // Diff logging 으로 클릭 시 referer 를 변경해준다.
                val contributionContext = sectionView.context as? ContributionContext
                // Contexts that are not a ContributionContext skip this step; the old contribution
                // is cleared before the more link's logging object is set.
                contributionContext?.let {
                    it.clearContribution()
                    it.setContribution(loggingVO)
                }

                // Scheme URLs go to the handler fetched from ModuleManager; any other URL opens
                // through RecommendationRemoteIntentBuilder.
                if (SchemeUtil.isSchemeUrl(url)) {
                    schemeHandler.handle(sectionView.context, url)
                } else {
                    val builder = RecommendationRemoteIntentBuilder.create()
                        .url(url)
                        .feedId(header.moreLink?.feedId)
                    val attributedTitle = header.moreLink?.attributedTitle
                    // A non-empty attributed title takes precedence and is converted to a spanned
                    // title; otherwise the plain title is passed, possibly null.
                    if (attributedTitle.isNullOrEmpty()) {
                        builder.title(header.moreLink?.title)
                    } else {
                        builder.spannedTitle(SpannedUtil.fromTextAttributes(attributedTitle))
                    }
                    builder.start(sectionView.context)
                }
            }
        }
    }
}
