/*
 * Builds view holders that show a CommonListEntity as a grid of three rows scrolling sideways,
 * with spacing around each item and a clickable header link. createViewHolder wraps a fresh
 * CommonHorizontalSectionView in VH, which supplies the CommonHorizontalSectionViewHolder base
 * with margins, a layout manager, an item decoration and a header click listener. Binding lets the
 * base bind first and then settles the impression log. A header click logs, replaces the context's
 * contribution and opens the link URL.
 */
package com.telvilia.mobile.application.commonviewtype

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.HeaderVO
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

class Feed3RowHorizontalListVHFactory : CommonViewHolderFactory<CommonListEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CommonListEntity> {
        return VH(CommonHorizontalSectionView(parent.context))
    }

    inner class VH(private val sectionView: BaseHorizontalSectionView) : CommonHorizontalSectionViewHolder(sectionView) {

        /**
         * Built once per holder and returned unchanged by getLayoutInformation; the decoration
         * treats such fields as dp and converts them with Dp.toPx.
         */
        private val layoutInformation = CommonHorizontalSectionViewHolder.LayoutInformation(16, 0, 16, 16, 8)

        override fun onBindItem(item: CommonListEntity?) {
            super.onBindItem(item)

            // Only a MixedProductGroupEntity is checked for a bypass, and its sent flag is set
            // before the impression call below; other items, null included, go straight to that
            // call.
            if (item is MixedProductGroupEntity) {
                val loggingVO = item.getLoggingVO()
                if (loggingVO != null && loggingVO.getLoggingBypass() != null) {
                    // 이 엔티티에 대한 로깅이 필요 없음
                    loggingVO.setLogSent(true)
                }
            }

            ViewEventLogHelper.sendImpressionLog(getViewEventSender(), itemView, item)
        }

        override fun getLayoutInformation(): CommonHorizontalSectionViewHolder.LayoutInformation {
            return layoutInformation
        }

        // three rows scrolling horizontally
        override fun getLayoutManager(item: CommonListEntity?): RecyclerView.LayoutManager {
            // A new manager is built on each call; with 3 spans laid out horizontally, positions
            // fill each column top to bottom, so positions 0, 1 and 2 form the first column.
            return GridLayoutManager(sectionView.context, 3, RecyclerView.HORIZONTAL, false)
        }

        override fun getItemDecoration(itemOffset: CommonHorizontalSectionViewHolder.LayoutInformation, layoutManager: RecyclerView.LayoutManager?): RecyclerView.ItemDecoration {
            return object : RecyclerView.ItemDecoration() {

                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    // The manager comes from the argument and is cast on every offset pass; all
                    // margins come from itemOffset, not from the layoutInformation field.
                    val gridLayoutManager = layoutManager as GridLayoutManager

                    val spanCount = gridLayoutManager.spanCount
                    val itemCount = state.itemCount
                    // Rounded-up division: 7 items over 3 spans gives (7 + 3 - 1) / 3 = 3 columns.
                    val columnCount = (itemCount + spanCount - 1) / spanCount
                    val position = parent.getChildAdapterPosition(view)

                    // Positions below spanCount make up the first column and get the start margin
                    // on the left. For 7 items, positions 3 to 6 reach the last branch and get
                    // only itemSpacing on the right; a view with no adapter position (-1) also
                    // lands there.
                    if (position in 0..(spanCount - 1)) {
                        outRect.left = Dp.toPx(view, itemOffset.leftMargin)
                        outRect.right = Dp.toPx(view, itemOffset.itemSpacing)
                    } else if (position < state.itemCount && columnCount * spanCount <= position) {
                        outRect.right = Dp.toPx(view, itemOffset.rightMargin)
                    } else {
                        outRect.right = Dp.toPx(view, itemOffset.itemSpacing)
                    }

                    // These are set on every item whatever its row, so stacked rows are parted by
                    // topMargin plus bottomMargin.
                    outRect.top = Dp.toPx(view, itemOffset.topMargin)
                    outRect.bottom = Dp.toPx(view, itemOffset.bottomMargin)
                }
            }
        }

        override fun getHeaderClickListener(item: CommonListEntity?, isHeaderClick: Boolean): View.OnClickListener? {
            // Null is returned unless the header, its more link and the link URL are all non-null;
            // isHeaderClick is ignored, and the logging data and URL are captured when the
            // listener is made.
            if (item is MixedProductGroupEntity && item.getHeader() != null && item.getHeader().getMoreLink() != null && item.getHeader().getMoreLink().getUrl() != null) {
                val header = item.getHeader()
                val loggingVO = header.getMoreLink()?.getLoggingVO()
                val url = header.getMoreLink().getUrl()
                return View.OnClickListener { view -> onMoreLinkClick(loggingVO, url, header, view) }
            }
            return null
        }

        private fun onMoreLinkClick(vo: LoggingVO?, url: String, headerVO: HeaderVO, view: View) {
            val handler = ModuleManager.get<SchemeHandler>(CommonModule.SCHEME_HANDLER)
            // The click log is skipped when no event sender is set.
            if (getViewEventSender() != null) {
                ViewEventLogHelper.sendClickLog(getViewEventSender(), view, vo)
            }

            // Only a context implementing ContributionContext is updated; clearing first leaves
            // this link's logging data as the sole contribution before navigation starts.
            val contributionContext = (sectionView.context as? ContributionContext)
            if (contributionContext != null) {
                contributionContext.clearContribution()
                contributionContext.setContribution(vo)
            }

            // Scheme URLs go to the shared scheme handler; any other URL goes to
            // RecommendationRemoteIntentBuilder with the link's feed id and a title.
            if (SchemeUtil.isSchemeUrl(url)) {
                handler.handleScheme(sectionView.context, url)
            } else {
                RecommendationRemoteIntentBuilder.create()
                        .url(url)
                        .feedId(headerVO.moreLink?.feedId)
                        .apply {
                            // A non-empty attributed title becomes a Spanned and wins; a null or
                            // empty one falls back to the plain title.
                            val attributedTitle = headerVO.moreLink?.attributedTitle
                            if (attributedTitle.isNullOrEmpty())
                                title(headerVO.moreLink?.title)
                            else
                                spannedTitle(SpannedUtil.toSpanned(attributedTitle))
                        }
                        .start(sectionView.context)
            }
        }
    }
}
