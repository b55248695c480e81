/*
 * Builds the view holder for a horizontally scrolling product-group section whose header can open
 * a "more" link. createViewHolder wraps a new CommonHorizontalSectionView in VH. On each bind, VH
 * first copies the divider width from a MixedProductGroupEntity's style into its own
 * LayoutInformation, then runs the base binding, then logs an impression. Header clicks send the
 * link either to the SchemeHandler module or to a recommendation screen built by
 * RecommendationRemoteIntentBuilder.
 */
package com.telvilia.mobile.domain.search.commonviewtype

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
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

class ProductFBIWidgetVHFactory : CommonViewHolderFactory<CommonListEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CommonListEntity> {
        return VH(CommonHorizontalSectionView(parent.context))
    }

    inner class VH(horizontalSectionView: BaseHorizontalSectionView) : CommonHorizontalSectionViewHolder(horizontalSectionView) {
        private val sectionView: BaseHorizontalSectionView = horizontalSectionView
        /**
         * One instance per holder, reused across recycles and changed only by applyDividerWidth,
         * so an item without a style keeps the divider width left by the previous item.
         */
        private val layoutInformation: LayoutInformation = LayoutInformation(
            16,
            LinearLayout.VERTICAL,
            16,
            16,
            16
        )

        override fun bind(item: CommonListEntity?) {
            // Runs before super.bind so that any read of getLayoutInformation during base binding
            // already sees this item's divider width.
            applyDividerWidth(item)
            super.bind(item)

            // Logged after binding; the item passed may be null.
            ViewEventLogHelper.logImpression(
                getViewEventSender(),
                itemView,
                item
            )
        }

        /**
         * Items that are not MixedProductGroupEntity, or have a null style, leave the current
         * width untouched.
         */
        private fun applyDividerWidth(item: CommonListEntity?) {
            (item as? MixedProductGroupEntity)?.style?.let {
                // Non-positive widths fall back to 12, e.g. 0 becomes 12 while 8 stays 8.
                if (it.dividerWidth > 0) {
                    layoutInformation.setDividerWidth(it.dividerWidth)
                } else {
                    layoutInformation.setDividerWidth(12)
                }
            }
        }

        override fun createLayoutManager(item: CommonListEntity?): RecyclerView.LayoutManager {
            return LinearLayoutManager(sectionView.context).apply { orientation = LinearLayoutManager.HORIZONTAL }
        }

        override fun getLayoutInformation(): LayoutInformation = layoutInformation

        /**
         * Returns no listener when the item is not a MixedProductGroupEntity or has no header;
         * isHeaderClick is not used.
         */
        override fun createHeaderClickListener(item: CommonListEntity?, isHeaderClick: Boolean): View.OnClickListener? {
            val entity: MixedProductGroupEntity = (item as? MixedProductGroupEntity) ?: return null
            val header: HeaderVO = entity.header ?: return null
            return createMoreClickListener(header)
        }

        private fun createMoreClickListener(header: HeaderVO): View.OnClickListener? {
            val loggingVO: LoggingVO? = header.moreLink?.loggingVO
            // Without a moreLink url no listener is created; the logging value is read once here
            // and reused on every click.
            val url: String = header.moreLink?.url ?: return null
            return View.OnClickListener {
                // The handler is looked up at click time, not when the listener is built.
                val handler: SchemeHandler =
                    ModuleManager.get<SchemeHandler>(CommonModule.SCHEME_HANDLER)
                // The click is logged first, then any previous contribution is replaced with this
                // link's logging value, before navigation starts.
                ViewEventLogHelper.logClick(getViewEventSender(), it, loggingVO)
                (sectionView.context as? ContributionContext)?.let { context ->
                    context.clearContribution()
                    context.setContribution(loggingVO)
                }
                // Scheme URLs go to the handler; any other URL opens a recommendation screen
                // carrying the url and feedId.
                if (SchemeUtil.isSchemeUrl(url)) {
                    handler.handleScheme(sectionView.context, url)
                } else {
                    RecommendationRemoteIntentBuilder.create()
                        .setUrl(url)
                        .setFeedId(header.moreLink?.feedId)
                        .apply {
                            // A non-empty attributed title wins and is converted to a Spanned;
                            // otherwise the plain title is passed, possibly null.
                            if (header.moreLink?.attributedTitle.isNullOrEmpty()) {
                                setTitle(header.moreLink?.title)
                            } else {
                                setAttributedTitle(SpannedUtil.toSpanned(header.moreLink?.attributedTitle.orEmpty()))
                            }
                        }
                        .start(sectionView.context)
                }
            }
        }
    }
}
