/*
 * Shows a horizontally scrolling section of mixed products in search results, built on
 * CommonHorizontalSectionView. On each bind the holder first lets the base class bind, then sets
 * the container's vertical margins by whether the item has a divider. It then marks the group's
 * logging as sent and sends an item impression log. The base class asks this holder for a
 * horizontal layout manager, fixed layout information and a click listener. That listener exists
 * only when a MixedProductGroupEntity's header has a more-link URL; it logs the click, resets the
 * context's contribution, then routes the URL either to the scheme handler or to a recommendation
 * screen.
 */
package com.telvilia.mobile.domain.search.commonviewtype

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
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

class SrpMerchandisingVHFactory : CommonViewHolderFactory<CommonListEntity> {
    override fun createViewHolder(viewGroup: ViewGroup): CommonViewHolder<CommonListEntity> {
        val horizontalSectionView = CommonHorizontalSectionView(viewGroup.context)
        return VH(horizontalSectionView)
    }

    class VH(private val horizontalSectionView: BaseHorizontalSectionView) :
        CommonHorizontalSectionViewHolder(horizontalSectionView) {

        /**
         * Created once per holder; getLayoutInformation returns this same instance on every call.
         */
        private val layoutInformation =
            LayoutInformation(16, 0, 16, 16, 16)

        override fun onBindItem(item: CommonListEntity?) {
            // The base class binds first, so the margin and logging changes below act on the
            // already bound section.
            super.onBindItem(item)

            // Only MarginLayoutParams can carry margins; any other params type skips the margin
            // step entirely.
            val layoutParams = horizontalSectionView.containerView.layoutParams
            val marginLayoutParams =
                if (layoutParams is ViewGroup.MarginLayoutParams) layoutParams else null

            if (marginLayoutParams != null) {
                // Both branches set both margins, so a recycled container never keeps margins from
                // an earlier item. Without a divider, 3.5 dp on top and 4 dp at the bottom are
                // converted to pixels against this view.
                if (item?.dividerVO != null) {
                    // 구분선 있는 경우
                    marginLayoutParams.topMargin = 0
                    marginLayoutParams.bottomMargin = 0
                } else {
                    marginLayoutParams.topMargin = Dp.viewToPx(horizontalSectionView, 3.5f)
                    marginLayoutParams.bottomMargin = Dp.viewToPx(horizontalSectionView, 4)
                }
            }

            //로그를 한 번 남긴 이후에는 다시 보내지 않음
            markLoggingSent(item)
            ViewEventLogHelper.sendItemImpressionLog(getEventSender(), itemView, item)
        }

        /**
         * Changes only a MixedProductGroupEntity whose loggingVO and loggingBypass are both
         * non-null; every other item is left untouched.
         */
        private fun markLoggingSent(item: CommonListEntity?) {
            val entity = if (item is MixedProductGroupEntity) item else null

            //로그를 한 번 남긴 이후에는 다시 보내지 않음
            if (entity != null) {
                val loggingVO = entity.loggingVO

                if (loggingVO != null && loggingVO.loggingBypass != null) {
                    loggingVO.setLogSent(true)
                }
            }
        }

        /**
         * Builds a new horizontal LinearLayoutManager on every call, bound to the section view's
         * context.
         */
        override fun createLayoutManager(viewEntry: CommonListEntity?): RecyclerView.LayoutManager {
            val layoutManager = LinearLayoutManager(horizontalSectionView.context)
            layoutManager.orientation = LinearLayoutManager.HORIZONTAL
            return layoutManager
        }

        override fun getLayoutInformation(): LayoutInformation = layoutInformation

        /**
         * Returns null, meaning no listener, when the entry is not a MixedProductGroupEntity, has
         * no header, or its more-link has no URL. isHeaderClick is not used here.
         */
        override fun createOnClickListener(
            viewEntry: CommonListEntity?,
            isHeaderClick: Boolean
        ): View.OnClickListener? {
            if (viewEntry !is MixedProductGroupEntity) {
                return null
            }

            val header = viewEntry.header ?: return null

            // Read before the URL check and may be null; the click log and the contribution both
            // receive it as it is.
            val loggingVO = header.moreLink?.loggingVO
            val url = header.moreLink?.url ?: return null

            // The scheme handler is looked up through ModuleManager at click time, not when the
            // listener is built.
            return View.OnClickListener { view ->
                val schemeHandler: SchemeHandler =
                    ModuleManager.get(CommonModule.SCHEME_HANDLER)
                // The click log is sent only when an event sender is attached.
                if (getEventSender() != null) {
                    ViewEventLogHelper.sendClickLog(getEventSender(), view, loggingVO)
                }
                // Only a context that implements ContributionContext has its contribution cleared
                // and replaced with this link's loggingVO; any other context skips this step.
                val context: ContributionContext? =
                    horizontalSectionView.context as? ContributionContext
                context?.let {
                    it.clearContribution()
                    it.setContribution(loggingVO)
                }
                // Scheme URLs go to the scheme handler. Any other URL opens a recommendation
                // screen, with the more-link's feedId passed to the intent builder.
                if (SchemeUtil.isSchemeUrl(url)) {
                    schemeHandler.handle(horizontalSectionView.context, url)
                } else {
                    val builder =
                        RecommendationRemoteIntentBuilder.create().url(url)
                            .feedId(header.moreLink?.feedId)
                    // A non-empty attributedTitle is turned into a styled title and wins over the
                    // plain title.
                    if (header.moreLink?.attributedTitle.isNullOrEmpty()) {
                        builder.title(header.moreLink?.title)
                    } else {
                        builder.spannedTitle(SpannedUtil.fromTextAttributes(header.moreLink?.attributedTitle))
                    }
                    builder.start(horizontalSectionView.context)
                }
            }
        }
    }
}
