/*
 * Builds the view holder for a single-row horizontal product section, using a horizontal
 * LinearLayoutManager and fixed spacing values supplied through the base holder's overrides.
 * Binding marks bypassed logging as sent and always sends the impression log. The more-link
 * listener logs the click, records the entity's loggingVO as contribution on the host activity,
 * and hands the URL to the scheme handler.
 */
package com.telvilia.mobile.business.ecommerce.view.viewtype

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.mornitoring.referrer.ContributionContext
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.BaseHorizontalSectionView
import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.CommonHorizontalSectionView
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonHorizontalSectionViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import dagger.hilt.android.EntryPointAccessors

class EasyRepurchaseListVHFactory(
) : CommonViewHolderFactory<CommonListEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder {
        return VH(CommonHorizontalSectionView(parent.context))
    }

    inner class VH(
        horizontalSectionView: BaseHorizontalSectionView
    ) : CommonHorizontalSectionViewHolder(horizontalSectionView) {
        private val sectionView = horizontalSectionView
        /**
         * Returned by getLayoutInformation; this holder overrides no item decoration.
         */
        private val layoutInfo = CommonHorizontalSectionViewHolder.LayoutInformation(16, 0, 16, 12, 16)

        override fun getLayoutManager(entity: CommonListEntity?): LinearLayoutManager {
            return LinearLayoutManager(sectionView.context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
        }

        override fun bindItem(item: CommonListEntity?) {
            super.bindItem(item)
            (item as? MixedProductGroupEntity)?.run {
                // This only marks logSent when loggingBypass is set; unlike the grid holder, this
                // bind sends no exposure log.
                loggingVO?.let { loggingVO ->
                    loggingVO.loggingBypass?.run {
                        loggingVO.logSent = true
                    }
                }
            }
            // Sent on every bind, including a null or non-group item, with no impression strategy
            // check.
            ViewEventLogHelper.sendImpressionLog(getTrackingLoggerLazy().value as TrackingLogger, itemView, item)
        }

        override fun getLayoutInformation(): CommonHorizontalSectionViewHolder.LayoutInformation {
            return layoutInfo
        }

        override fun getMoreClickListener(entity: CommonListEntity?, flag: Boolean): View.OnClickListener? {
            return when (entity) {
                is MixedProductGroupEntity -> {
                    val header = entity.header ?: return null
                    // The entity's own loggingVO is required: without it no listener is returned,
                    // and it, not the moreLink's loggingVO, becomes the contribution.
                    val loggingVO = entity.loggingVO ?: return null
                    val moreLinkUrl = header.moreLink?.url ?: return null

                    View.OnClickListener { view ->
                        val schemeHandler =
                            EntryPointAccessors.fromApplication(view.context, CommonModuleEntryPoint::class.java).schemeHandler
                        // The click log uses the moreLink's loggingVO, which may be null, while
                        // the contribution below uses the entity's.
                        ViewEventLogHelper.sendClickLog(getTrackingLoggerLazy().value as TrackingLogger, view, header.moreLink?.loggingVO)

                        ActivityUtil.findActivity(sectionView.context)?.let { activity ->
                            val contributionContext = activity as? ContributionContext
                            if (contributionContext != null) {
                                contributionContext.clearContribution()
                                contributionContext.setContribution(loggingVO)
                            }
                            // Every URL goes to the scheme handler, with no scheme check or
                            // fallback screen, and only when a host activity is found.
                            schemeHandler.handleUrl(activity, moreLinkUrl)
                        }
                    }
                }

                else -> null
            }
        }

    }
}
