/*
 * Builds view holders that show a CommonListEntity inside a CommonHorizontalSectionView but stack
 * its items in a vertical list with no margins, and turn the header's more link into a click
 * action. createViewHolder wraps a fresh section view in VH, which hands the
 * CommonHorizontalSectionViewHolder base its zero layout values, a vertical LinearLayoutManager
 * and, when the data allows, a header click listener. A click logs, resets the context's
 * contribution and then opens the link URL.
 */
package com.telvilia.mobile.application.commonviewtype

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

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

class FeedListVHFactory : CommonViewHolderFactory<CommonListEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CommonListEntity> {
        return VH(CommonHorizontalSectionView(parent.context))
    }

    inner class VH(private val sectionView: BaseHorizontalSectionView) : CommonHorizontalSectionViewHolder(sectionView) {

        /**
         * All five values are zero, so this holder's layout information adds no margins or
         * spacing.
         */
        private val layoutInformation = CommonHorizontalSectionViewHolder.LayoutInformation(0, 0, 0, 0, 0)

        override fun getLayoutInformation(): CommonHorizontalSectionViewHolder.LayoutInformation {
            return layoutInformation
        }

        /**
         * A new vertical manager is built on every call, so items run top to bottom even though
         * the container is a horizontal section view.
         */
        override fun getLayoutManager(item: CommonListEntity?): LinearLayoutManager {
            val layoutManager = LinearLayoutManager(sectionView.context)
            layoutManager.orientation = LinearLayoutManager.VERTICAL
            return layoutManager
        }

        override fun getHeaderClickListener(item: CommonListEntity?, isHeaderClick: Boolean): View.OnClickListener? {
            // Null is returned unless the header, its more link and the link URL are all non-null;
            // isHeaderClick is ignored, and the URL and logging data are captured when the
            // listener is made.
            if (item is MixedProductGroupEntity && item.getHeader() != null && item.getHeader().getMoreLink() != null && item.getHeader().getMoreLink().getUrl() != null) {
                val header = item.getHeader()
                val loggingVO = header?.getMoreLink()?.getLoggingVO()
                val url = header.getMoreLink().getUrl()
                return View.OnClickListener { view -> onMoreLinkClick(loggingVO, url, header, view) }
            }
            return null
        }

        private fun onMoreLinkClick(vo: LoggingVO?, url: String, headerVO: HeaderVO, view: View) {
            val handler = ModuleManager.get<SchemeHandler>(CommonModule.SCHEME_HANDLER)
            // The click log is sent on every click, before the contribution changes and before
            // navigation.
            ViewEventLogHelper.sendClickLog(getViewEventSender(), view, vo)

            // Skipped when the context is not a ContributionContext; otherwise the old
            // contribution is cleared so that only this link's logging data remains.
            val contributionContext = sectionView.context as? ContributionContext
            if (contributionContext != null) {
                contributionContext.clearContribution()
                contributionContext.setContribution(vo)
            }

            // Scheme URLs go to the shared scheme handler. Other URLs open through
            // RecommendationRemoteIntentBuilder with the link's feed id and a title: the
            // attributed title converted to a Spanned when it is non-empty, otherwise the plain
            // one.
            if (SchemeUtil.isSchemeUrl(url)) {
                handler.handleScheme(sectionView.context, url)
            } else {
                RecommendationRemoteIntentBuilder.create()
                        .url(url)
                        .feedId(headerVO.moreLink?.feedId)
                        .apply {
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
