/*
 * Builds the view holder for a horizontally scrolling product section laid out as a two-row grid.
 * VH's overrides give the base holder three things: a horizontal GridLayoutManager with span 2,
 * fixed spacing values, and an item decoration that uses that manager's span count to place edge
 * spacing. Binding sends exposure and impression logs. The more-link listener logs the click, sets
 * contribution on the host activity, then opens the link through either the scheme handler or a
 * recommendation screen.
 */
package com.telvilia.mobile.business.ecommerce.view.viewtype

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.mornitoring.referrer.ContributionContext
import com.telvilia.mobile.commonui.widget.WidgetImpressionStrategy
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.BaseHorizontalSectionView
import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.CommonHorizontalSectionView
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonHorizontalSectionViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.plp.common.PlpSingletonModuleEntryPoint
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.Dp
import dagger.hilt.android.EntryPointAccessors

class DoubleGridHorizontalListVHFactory(

) : CommonViewHolderFactory<CommonListEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder {
        return VH(CommonHorizontalSectionView(parent.context))
    }

    inner class VH(
        horizontalSectionView: BaseHorizontalSectionView
    ) : CommonHorizontalSectionViewHolder(horizontalSectionView) {
        private val sectionView = horizontalSectionView
        /**
         * The decoration reads these values by the field names leadingSpace, itemSpace,
         * trailingSpace, topSpace and bottomSpace, not by argument position.
         */
        private val layoutInfo = CommonHorizontalSectionViewHolder.LayoutInformation(16, 0, 16, 16, 16)

        override fun getItemDecoration(
            itemOffset: CommonHorizontalSectionViewHolder.LayoutInformation,
            manager: RecyclerView.LayoutManager?
        ): RecyclerView.ItemDecoration {
            return object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // The manager must be the GridLayoutManager from getLayoutManager, or this
                    // cast throws.
                    val layoutManager = manager as GridLayoutManager
                    val margin = layoutManager.spanCount
                    // Column count, rounded up: 7 items with span 2 give (7 + 1) / 2 = 4 columns,
                    // and the last column holds only position 6.
                    val line = (state.itemCount + margin - 1) / margin
                    val position = parent.getChildAdapterPosition(view)

                    // first column gets the leading space, last column the trailing space
                    if (position >= 0 && position < margin) {
                        outRect.left = Dp.toPx(view, itemOffset.leadingSpace)
                        outRect.right = Dp.toPx(view, itemOffset.itemSpace)
                    } else if (position < state.itemCount && (line - 1) * margin <= position) {
                        outRect.right = Dp.toPx(view, itemOffset.trailingSpace)
                    } else {
                        outRect.right = Dp.toPx(view, itemOffset.itemSpace)
                    }
                    // Every item gets both values, so the gap between the two rows is topSpace
                    // plus bottomSpace.
                    outRect.top = Dp.toPx(view, itemOffset.topSpace)
                    outRect.bottom = Dp.toPx(view, itemOffset.bottomSpace)
                }
            }
        }

        override fun getLayoutManager(entity: CommonListEntity?): RecyclerView.LayoutManager {
            // With span 2 and horizontal orientation, each column fills top to bottom, so
            // positions 0 and 1 share the first column; the decoration's column arithmetic depends
            // on this.
            return GridLayoutManager(sectionView.context, 2, RecyclerView.HORIZONTAL, false)
        }

        override fun getLayoutInformation(): CommonHorizontalSectionViewHolder.LayoutInformation {
            return layoutInfo
        }

        override fun getMoreClickListener(entity: CommonListEntity?, flag: Boolean): View.OnClickListener? {
            // No listener is returned unless the entity is a MixedProductGroupEntity with a header
            // and a moreLink url; a null loggingVO does not block it.
            return when (entity) {
                is MixedProductGroupEntity -> {
                    val header = entity.header ?: return null
                    val loggingVO = header.moreLink?.loggingVO
                    val moreLinkUrl = header.moreLink?.url ?: return null

                    View.OnClickListener { view ->
                        val schemeHandler =
                            EntryPointAccessors.fromApplication(view.context, CommonModuleEntryPoint::class.java).schemeHandler
                        // The click log is sent before any navigation, even when no host activity
                        // is found below.
                        ViewEventLogHelper.sendClickLog(getTrackingLoggerLazy().value as TrackingLogger, view, loggingVO)

                        ActivityUtil.findActivity(sectionView.context)?.let { activity ->
                            val contributionContext = activity as? ContributionContext
                            if (contributionContext != null) {
                                // The contribution is cleared, then set to the moreLink's
                                // loggingVO, which may be null.
                                contributionContext.clearContribution()
                                contributionContext.setContribution(loggingVO)
                            }

                            // URLs that pass SchemeUtil's scheme check go to the scheme handler;
                            // all others open the recommendation screen with the URL, the feed id
                            // and a title.
                            if (SchemeUtil.isCoupangSchemeUrl(moreLinkUrl)) {
                                schemeHandler.handleUrl(activity, moreLinkUrl)
                            } else {
                                EntryPointAccessors.fromApplication(
                                    activity,
                                    PlpSingletonModuleEntryPoint::class.java
                                ).getRecommendationRemoteIntentBuilder().setRequestUrl(moreLinkUrl)
                                    .setFeedId(header.moreLink?.feedId)
                                    .apply {
                                        val attributedTitle = header.moreLink?.attributedTitle
                                        // A non-empty attributed title, turned into spans with the
                                        // item view's context, takes priority; otherwise setTitle
                                        // gets the plain title, which may be null.
                                        if (attributedTitle?.isNotEmpty() == true) {
                                            setAttributedTitle(
                                                SpannedUtil.buildSpannableList(
                                                    itemView.context,
                                                    attributedTitle
                                                )
                                            )
                                        } else {
                                            setTitle(header.moreLink?.title)
                                        }
                                    }.start(activity)
                            }
                        }
                    }
                }

                else -> null
            }
        }

        override fun bindItem(item: CommonListEntity?) {
            super.bindItem(item)

            if (item is MixedProductGroupEntity) {
                // Exposure logs are sent on every bind that has a loggingVO; a non-null
                // loggingBypass also marks logSent.
                item.loggingVO?.let { loggingVO ->
                    ComponentLogFacade.sendExposureLogs(loggingVO)
                    if (loggingVO.loggingBypass != null) {
                        loggingVO.logSent = true
                    }
                }
            }

            // Any exception here becomes null. Only a true result flags the item for the logging
            // manager and skips the direct impression log; false, null, a strategy of another type
            // or an exception all send it.
            kotlin.runCatching {
                (getImpressionStrategyLazy().value as? WidgetImpressionStrategy)?.useLoggingManager()
            }.getOrNull().let {
                if (it == true) {
                    if (item != null) {
                        item.usingLoggingManager = true
                    }
                } else {
                    ViewEventLogHelper.sendImpressionLog(getTrackingLoggerLazy().value as TrackingLogger, itemView, item)
                }
            }
        }
    }
}
