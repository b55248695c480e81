/*
 * Builds view holders that show a CommonListEntity as a sideways-scrolling grid of three rows
 * inside a CommonHorizontalSectionView. On each bind the holder may swap in a fresh grid layout
 * manager, depending on an optional CarouselLayoutManagerRetainer and the entity bound before. It
 * then lets the base holder bind and logs an impression. Item spacing comes from a custom
 * decoration that pads the first column differently from the rest. When the entity is a
 * MixedProductGroupEntity whose header has a more-link URL, a more click logs the click, records
 * the contribution on the hosting activity and opens the URL, either through the scheme handler or
 * as a recommendation screen.
 */
package com.telvilia.mobile.business.ecommerce.view.viewtype

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.common.module.di.createLazy
import com.telvilia.mobile.common.module.di.findModuleContainer
import com.telvilia.mobile.common.mornitoring.referrer.ContributionContext
import com.telvilia.mobile.commonui.widget.commonlist.handler.CarouselLayoutManagerRetainer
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

class Feed3RowHorizontalListVHFactory : CommonViewHolderFactory<CommonListEntity> {

    inner class VH(private val horizontalSectionView: BaseHorizontalSectionView) :
        CommonHorizontalSectionViewHolder(horizontalSectionView) {

        /**
         * Entity from the previous bind, which the retainer compares with the next one to decide
         * whether the current layout manager can be kept; it is updated on every bind, even when
         * retaining is off.
         */
        private var previousEntity: CommonListEntity? = null
        /**
         * Resolved lazily from the module container and may be null, in which case retaining
         * counts as disabled and bindItem never swaps the manager.
         */
        private val layoutManagerRetainer: CarouselLayoutManagerRetainer? by createLazy(
            CarouselLayoutManagerRetainer::class, null, null, { findModuleContainer() }, null
        )
        /**
         * Fixed dp spacing returned by getLayoutInformation; the decoration reads its edge values
         * and converts them to pixels per view.
         */
        private val itemLayoutInformation = CommonHorizontalSectionViewHolder.LayoutInformation(16, 0, 16, 16, 8)

        /**
         * Runs on a more-link click: the click is always logged first, and nothing else happens if
         * no activity can be found from the section view's context.
         */
        private fun onMoreLinkClick(loggingVO: LoggingVO?, url: String, headerVO: HeaderVO, view: View) {
            val schemeHandler = EntryPointAccessors.fromApplication(
                view.context,
                CommonModuleEntryPoint::class.java
            ).getSchemeHandler()
            ViewEventLogHelper.logClickAction(getTrackingLoggerLazy().value, view, loggingVO)
            val activity = ActivityUtil.findActivity(horizontalSectionView.context)
            if (activity != null) {
                // Only activities implementing ContributionContext get their contribution reset to
                // this link's logging data, which may be null.
                val contributionContext = activity as? ContributionContext
                if (contributionContext != null) {
                    contributionContext.clearContribution()
                    contributionContext.setContribution(loggingVO)
                }
                // App-scheme URLs go to the scheme handler; any other URL opens a recommendation
                // screen built from the URL, the more-link feed id and a title.
                if (SchemeUtil.isAppSchemeUrl(url)) {
                    schemeHandler.handleUrl(activity, url)
                } else {
                    val builder = EntryPointAccessors.fromApplication(
                        activity,
                        PlpSingletonModuleEntryPoint::class.java
                    ).getRecommendationRemoteIntentBuilder()
                        .setRequestUrl(url)
                        .setFeedId(headerVO.moreLink?.feedId)
                    // A non-empty attributed title wins and is turned into spans; otherwise the
                    // plain title is used, which may be null.
                    val attributedTitle = headerVO.moreLink?.attributedTitle
                    if (!attributedTitle.isNullOrEmpty()) {
                        builder.setAttributedTitle(SpannedUtil.buildSpannableList(itemView.context, attributedTitle))
                    } else {
                        builder.setTitle(headerVO.moreLink?.title)
                    }
                    builder.start(activity)
                }
            }
        }

        override fun isLayoutManagerRetainEnabled(): Boolean {
            val retainer = layoutManagerRetainer
            return retainer != null && retainer.isEnable()
        }

        /**
         * The layout manager is replaced before super.bindItem runs, and only when the retainer is
         * present, enabled and reports that the manager cannot be kept when going from
         * previousEntity to this entity.
         */
        override fun bindItem(entity: CommonListEntity?) {
            val retainer = layoutManagerRetainer
            if (retainer != null && retainer.isEnable()) {
                val currentRetainer = layoutManagerRetainer
                if (currentRetainer != null && !currentRetainer.shouldRetainLayoutManager(previousEntity, entity)) {
                    horizontalSectionView.setHorizontalListLayoutManager(createLayoutManager(entity))
                }
            }
            previousEntity = entity
            super.bindItem(entity)
            val loggingVO = (entity as? MixedProductGroupEntity)?.loggingVO
            // entities logged through the bypass are marked as already sent
            if (loggingVO != null && loggingVO.loggingBypass != null) {
                loggingVO.setLogSent(true)
            }
            // Impression marking is logged on every bind, after the bypass check above.
            ViewEventLogHelper.logImpressionMarking(getTrackingLoggerLazy().value, itemView, entity)
        }

        override fun getItemDecoration(
            itemOffset: CommonHorizontalSectionViewHolder.LayoutInformation,
            manager: RecyclerView.LayoutManager?
        ): RecyclerView.ItemDecoration {
            return object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    // The cast relies on the manager being the GridLayoutManager from
                    // createLayoutManager; any other type throws ClassCastException.
                    val spanCount = (manager as GridLayoutManager).spanCount
                    // number of columns, rounded up
                    val columnCount = (state.itemCount + spanCount - 1) / spanCount
                    // In this horizontal grid, positions 0 until spanCount form the first column.
                    // For example, with 3 spans and 7 items, positions 0, 1 and 2 get both start
                    // and end edges, while position 5 gets only endEdge on the right. A view with
                    // no adapter position (-1) reaches the last branch.
                    val childAdapterPosition = parent.getChildAdapterPosition(view)
                    if (childAdapterPosition >= 0 && childAdapterPosition < spanCount) {
                        outRect.left = Dp.viewToPixels(view, itemOffset.startEdge)
                        outRect.right = Dp.viewToPixels(view, itemOffset.endEdge)
                    } else if (childAdapterPosition < state.itemCount && columnCount * spanCount <= childAdapterPosition) {
                        outRect.right = Dp.viewToPixels(view, itemOffset.innerEndEdge)
                    } else {
                        outRect.right = Dp.viewToPixels(view, itemOffset.endEdge)
                    }
                    // Top and bottom spacing is the same for every item, whichever branch set the
                    // horizontal offsets.
                    outRect.top = Dp.viewToPixels(view, itemOffset.topEdge)
                    outRect.bottom = Dp.viewToPixels(view, itemOffset.bottomEdge)
                }
            }
        }

        /**
         * The entity is ignored. Every manager is a 3-span grid with orientation 0, which is
         * RecyclerView.HORIZONTAL, not reversed, so items fill three rows and the grid scrolls
         * sideways.
         */
        override fun createLayoutManager(entity: CommonListEntity?): RecyclerView.LayoutManager {
            return GridLayoutManager(horizontalSectionView.context, 3, 0, false)
        }

        override fun getLayoutInformation(): CommonHorizontalSectionViewHolder.LayoutInformation {
            return itemLayoutInformation
        }

        /**
         * Returns no listener unless the entity is a MixedProductGroupEntity whose header has a
         * more-link URL. The logging data is read now and captured with the URL and header for the
         * click.
         */
        override fun getMoreClickListener(entity: CommonListEntity?, flag: Boolean): View.OnClickListener? {
            if (entity !is MixedProductGroupEntity) {
                return null
            }
            val header = entity.header ?: return null
            val loggingVO = header.moreLink?.loggingVO
            val url = header.moreLink?.url ?: return null
            return View.OnClickListener { view -> onMoreLinkClick(loggingVO, url, header, view) }
        }
    }

    /**
     * Each holder gets its own new CommonHorizontalSectionView built from the parent's context.
     */
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CommonListEntity> {
        return VH(CommonHorizontalSectionView(parent.context))
    }
}
