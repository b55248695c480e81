/*
 * Builds the view holder for a horizontally scrolling product section whose items sit in a grid of
 * one or more rows, filled from a MixedProductGroupEntity. The factory wraps a new
 * HorizontalProductTimerListView in VH. VH overrides the CommonHorizontalSectionViewHolder hooks
 * that supply the inner layout manager, item decoration, margins and header click listener. The
 * layout manager and the decoration must agree, because the decoration casts the manager it is
 * given to GridLayoutManager and reads its span count to place margins. Tapping the header opens
 * the entity's more link, either through the scheme handler or through a recommendation screen.
 */
package com.telvilia.mobile.business.ecommerce.view.viewtype

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.telvilia.mobile.business.ecommerce.view.widget.HorizontalProductTimerListView
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.common.mornitoring.referrer.ContributionContext
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonHorizontalSectionViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.plp.common.PlpSingletonModuleEntryPoint
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.Dp
import dagger.hilt.android.EntryPointAccessors

class HorizontalProductTimerListVHFactory : CommonViewHolderFactory<CommonListEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CommonListEntity> {
        return VH(HorizontalProductTimerListView(parent.context))
    }

    class VH(private val listView: HorizontalProductTimerListView) : CommonHorizontalSectionViewHolder(listView) {
        /**
         * Created once per holder, so every getLayoutInformation call returns the same instance.
         */
        private val layoutInformation = LayoutInformation(16, 0, 16, 16, 16)

        private fun bindProducts(entity: MixedProductGroupEntity) {
            listView.setProducts(entity)
        }

        /**
         * Only a MixedProductGroupEntity is bound and logged, and any other entity, including
         * null, leaves the view as it was. Change animations on the inner list are still turned
         * off in every case, so updated items are redrawn in place instead of cross-faded.
         */
        override fun bindItem(entity: CommonListEntity?) {
            if (entity is MixedProductGroupEntity) {
                // Base bind runs first, then the products are set, then the impression is logged
                // against the bound itemView.
                super.bindItem(entity)
                bindProducts(entity)
                ViewEventLogHelper.logImpression(getLazyTrackingLogger().value, itemView, entity)
            }
            (listView.recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        }

        /**
         * Only the payload key decides the divider: it is hidden for the two listed keys and shown
         * for any other key, including null.
         */
        override fun onBindPayload(list: List<Any>, position: Int, key: String?, entity: CommonListEntity?) {
            val showItemDivider = !(key == "DEFAULT" || key == "ROCKET_FRESH")
            listView.showItemDivider(showItemDivider)
        }

        /**
         * Offsets depend on the item's line along the scroll direction. In a horizontal grid,
         * positions 0 until spanCount form the first line, and each later group of spanCount
         * positions forms the next.
         */
        override fun getItemDecoration(itemOffset: LayoutInformation, manager: RecyclerView.LayoutManager?): RecyclerView.ItemDecoration {
            return object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    // Throws unless the manager passed in is a GridLayoutManager, as
                    // getItemLayoutManager creates.
                    val spanCount = (manager as GridLayoutManager).spanCount
                    // Ceiling division gives the number of lines. For example, 7 items over 2
                    // spans gives (7 + 1) / 2 = 4 lines, so the last line starts at (4 - 1) * 2 =
                    // 6.
                    val totalRowCount: Int = (state.itemCount + spanCount - 1) / spanCount
                    val childAdapterPosition = parent.getChildAdapterPosition(view)

                    // The first-line branch is tested first, so when all items fit in one line
                    // they get the left and right margins and never the last-right one.
                    when {
                        childAdapterPosition in 0 until spanCount -> {
                            // 첫줄
                            outRect.left = Dp.toPx(view, itemOffset.leftMargin())
                            outRect.right = Dp.toPx(view, itemOffset.rightMargin())
                        }
                        // With 7 items over 2 spans, only position 6 lands here and gets the
                        // last-right margin instead of the right margin, while its left offset
                        // stays at 0.
                        childAdapterPosition < state.itemCount && (totalRowCount - 1) * spanCount <= childAdapterPosition -> {
                            // 마지막줄
                            outRect.right = Dp.toPx(view, itemOffset.lastRightMargin())
                        }
                        else -> {
                            outRect.right = Dp.toPx(view, itemOffset.rightMargin())
                        }
                    }
                    // Top and bottom margins apply to every item, whatever its line.
                    outRect.top = Dp.toPx(view, itemOffset.topMargin())
                    outRect.bottom = Dp.toPx(view, itemOffset.bottomMargin())
                }
            }
        }

        /**
         * Span count is the entity's rowCount, raised to 1 when rowCount is below 1 or the entity
         * is not a MixedProductGroupEntity. For rowCount 3, each column of the horizontal grid
         * stacks three items.
         */
        override fun getItemLayoutManager(entity: CommonListEntity?): RecyclerView.LayoutManager {
            val rowCount = (entity as? MixedProductGroupEntity)?.rowCount ?: 0

            val spanCount = if (rowCount < 1) 1 else rowCount
            val layoutManager = GridLayoutManager(listView.context, spanCount, GridLayoutManager.HORIZONTAL, false)

            // The footer check runs once, when this layout manager is built, against the adapter
            // attached at that moment, and only a footer count of exactly 1 counts as a footer.
            val hasFooter = (listView.recyclerView.adapter as? CommonListAdapter)?.getFooterCount() == 1
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // When a footer exists, the last position spans all rows so the footer fills a
                    // whole column, and every other item takes one span.
                    if (hasFooter && position == layoutManager.itemCount - 1) {
                        return spanCount
                    }
                    return 1
                }
            }

            return layoutManager
        }

        override fun getLayoutInformation(): LayoutInformation {
            return layoutInformation
        }

        /**
         * Returns no listener when the entity is not a MixedProductGroupEntity, has no header, or
         * its header's more link has no URL.
         */
        override fun getHeaderClickListener(entity: CommonListEntity?, enableClick: Boolean): View.OnClickListener? {
            if (entity !is MixedProductGroupEntity) {
                return null
            }
            return entity.header?.createMoreClickListener()
        }

        /**
         * The logging object is captured when the listener is built, while the activity, entry
         * points, feed id and titles are looked up on each click. A click does nothing when no
         * activity can be found from the view's context.
         */
        private fun HeaderVO.createMoreClickListener(): View.OnClickListener? {
            val loggingVO = moreLink?.loggingVO
            return moreLink?.url?.let { url ->
                View.OnClickListener {
                    ActivityUtil.getActivity(listView.context)?.also { activity ->
                        val commonModuleEntryPoint = EntryPointAccessors.fromActivity(activity, CommonModuleEntryPoint::class.java)
                        val schemeHandler = commonModuleEntryPoint.schemeHandler
                        // The click is logged, and the activity's contribution is cleared and set
                        // to the link's logging object before navigating.
                        ViewEventLogHelper.logClick(getLazyTrackingLogger().value, it, loggingVO)
                        (activity as? ContributionContext)?.apply {
                            clearContribution()
                            setContribution(loggingVO)
                        }
                        // URLs accepted by the SchemeUtil check go to the scheme handler. Any
                        // other URL opens through the recommendation intent builder with the URL,
                        // the feed id and a title.
                        if (SchemeUtil.isCoupangSchemeUrl(url)) {
                            schemeHandler.handleUrl(activity, url)
                        } else {
                            val plpSingletonModuleEntryPoint = EntryPointAccessors.fromActivity(activity, PlpSingletonModuleEntryPoint::class.java)
                            val recommendationRemoteIntent = plpSingletonModuleEntryPoint.recommendationRemoteIntentBuilder.setRequestUrl(url)
                            recommendationRemoteIntent
                                .setFeedId(moreLink?.feedId)
                                .apply {
                                    // A non-empty attributed title is turned into spans and used,
                                    // and when it is null or empty the plain title is set instead.
                                    moreLink?.attributedTitle?.takeIf { it.isNotEmpty() }
                                        ?.let {
                                            setAttributedTitle(SpannedUtil.buildSpannableList(itemView.context, it))
                                        } ?: setTitle(moreLink?.title)
                                }
                                .start(activity)
                        }
                    }
                }
            }
        }
    }
}
