/*
 * Builds the RDS horizontal carousel row for a common list and binds its footer, item decorations
 * and impression logging each time a row is bound. createViewHolder makes a full-width Carousel
 * and wraps it in VH with one logging event handler, which VH's init attaches to the carousel if
 * it is also a carousel handler. bindItem runs the base bind, then updateFooter, updateDecoration
 * and finally impression logging. Header, item and footer clicks all get their listeners from
 * createMoreLinkClickListener, which routes to handleMoreLinkClick. VerticalDecoration draws
 * right-edge divider lines for single-row carousels.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.carousel

import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.widget.DividerType
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.common.module.di.createLazy
import com.telvilia.mobile.common.module.di.findModuleContainer
import com.telvilia.mobile.common.mornitoring.referrer.ContributionContext
import com.telvilia.mobile.commonui.rds.CarouselItemLoggingVHEventHandler
import com.telvilia.mobile.commonui.rds.CarouselUtil
import com.telvilia.mobile.commonui.widget.WidgetImpressionStrategy
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonHorizontalFooterVHFactory
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.RdsCarouselBaseViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.RdsHorizontalFooterVHFactory
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.plp.common.PlpSingletonModuleEntryPoint
import com.telvilia.mobile.domain.plp.common.deeplink.RecommendationRemoteIntentBuilder
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.rds.carousel.ProductListLayoutInformation
import com.telvilia.mobile.rds.carousel.ProductListSectionGridVerticalAndHorizontalDividerDecoration
import com.telvilia.mobile.rds.parts.Divider
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.units.carousel.Carousel

import dagger.hilt.android.EntryPointAccessors

/**
 * RDS 캐러셀 ViewHolderFactory
 * Header, Footer 를 처리 하도록 한다.
 */
class RdsCarouselVHFactory : CommonViewHolderFactory<CommonListEntity> {
    /**
     * The carousel takes the parent's full width and wraps its content height; a new VH is built
     * on every call.
     */
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder {
        val context: Context = parent.context
        val carouselView = Carousel.create(context)
        carouselView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // Only handlers that also implement Carousel.CarouselHandler are attached to the carousel,
        // in VH's init block.
        val viewHolder = VH(
            carouselView,
            listOf(CarouselItemLoggingVHEventHandler(carouselView))
        )
        return viewHolder
    }

    class VH(
        carouselView: Carousel,
        eventHandlers: List<RdsCarouselBaseViewHolder.RdsCarouselBaseViewHolderEventHandler>?
    ) : RdsCarouselBaseViewHolder(carouselView, eventHandlers) {
        companion object {
            /**
             * Lives in the companion object so the listener only captures the VH. The click is
             * logged and the contribution is updated before any navigation. App-scheme URLs go to
             * the SchemeHandler; any other URL opens the recommendation screen through an intent
             * builder.
             */
            private fun handleMoreLinkClick(
                vh: VH,
                loggingVo: LoggingVO?,
                moreLinkUrl: String,
                headerVO: HeaderVO,
                view: View
            ) {
                val activity: Activity? = ActivityUtil.findActivity(vh.carousel.context)
                // Without an Activity behind the carousel's context, the click does nothing at
                // all, not even logging.
                val activityContext = activity ?: return

                val entryPoint: CommonModuleEntryPoint =
                    EntryPointAccessors.fromActivity(
                        activityContext,
                        CommonModuleEntryPoint::class.java
                    )
                val schemeHandler: SchemeHandler = entryPoint.schemeHandler

                ViewEventLogHelper.logClickWithOptions(vh.trackingLogger, view, loggingVo)
                val contributionContext = activityContext as? ContributionContext
                // Only applies when the Activity implements ContributionContext; the old
                // contribution is cleared, then this link's loggingVo (possibly null) is set.
                contributionContext?.let { context ->
                    context.clearContribution()
                    context.setContribution(loggingVo)
                }

                if (SchemeUtil.isAppSchemeUrl(moreLinkUrl)) {
                    schemeHandler.handleUrl(activityContext, moreLinkUrl)
                } else {
                    val remoteIntentBuilder: RecommendationRemoteIntentBuilder =
                        EntryPointAccessors.fromActivity(
                            activityContext,
                            PlpSingletonModuleEntryPoint::class.java
                        )
                            .recommendationRemoteIntentBuilder
                            .setRequestUrl(moreLinkUrl)
                            .setFeedId(headerVO.moreLink?.feedId)

                    // A non-null, non-empty attributed title wins; otherwise the plain title is
                    // used, which may itself be null.
                    val attributedTitle = headerVO.moreLink?.attributedTitle
                    if (attributedTitle != null && !attributedTitle.isEmpty()) {
                        remoteIntentBuilder.setAttributedTitle(
                            SpannedUtil.buildSpannableList(
                                vh.itemView.context,
                                attributedTitle
                            )
                        )
                    } else {
                        remoteIntentBuilder.setTitle(headerVO.moreLink?.title)
                    }
                    remoteIntentBuilder.start(activityContext)
                }
            }
        }
        /**
         * Resolved on first use from the module container that findModuleContainer returns.
         */
        private val trackingLogger: TrackingLogger by createLazy(
            TrackingLogger::class,
            containerProvider = { findModuleContainer() }
        )
        /**
         * The outer lazy only creates the inner Lazy holder. Its value is read inside runCatching
         * in bindItem, so a failed lookup degrades to direct impression marking.
         */
        private val impressionStrategyLazy: Lazy<WidgetImpressionStrategy?> by lazy {
            createLazy(
                WidgetImpressionStrategy::class,
                containerProvider = { findModuleContainer() }
            )
        }
        /**
         * Remembers the decoration this holder added, so a single-row rebind can remove it before
         * adding a new one and decorations don't pile up.
         */
        private var decoration: RecyclerView.ItemDecoration? = null

        init {
            if (eventHandlers != null) {
                for (handler in eventHandlers) {
                    if (handler is Carousel.CarouselHandler) {
                        carouselView.addHandler(handler as Carousel.CarouselHandler)
                    }
                }
            }
        }

        /**
         * Does nothing unless the entity is a MixedProductGroupEntity with a non-null style, so
         * otherwise the previous decorations stay. A rowCount of 1 or less swaps in a new
         * VerticalDecoration. Larger counts remove every decoration on the container, including
         * ones this holder did not add, and install a grid divider decoration.
         */
        private fun updateDecoration(entity: CommonListEntity?) {
            val mixedProductGroupVO = entity as? MixedProductGroupEntity

            if (null != mixedProductGroupVO && null != mixedProductGroupVO.style) {
                if (mixedProductGroupVO.style.rowCount <= 1) {
                    decoration?.let { carousel.carouselScrollableContainer.removeItemDecoration(it) }
                    decoration = VerticalDecoration(itemView.context, mixedProductGroupVO.style)
                    this.carousel.addItemDecoration(decoration!!)
                } else {
                    // 기존 ItemDecoration 을 모두 제거한다.
                    for (index in carousel.carouselScrollableContainer.itemDecorationCount - 1 downTo 0) {
                        // Iterating from the highest index down keeps the remaining indices valid
                        // while each removal shifts the list.
                        carousel.carouselScrollableContainer.removeItemDecorationAt(index)
                    }
                    
                    // Style values are in dp and are rounded to px. Each of the four divider gaps
                    // uses half of the divider width.
                    val leftGap = carousel.context.dpToPxRounded(mixedProductGroupVO.style.leftSpace)
                    val rightGap = carousel.context.dpToPxRounded(mixedProductGroupVO.style.rightSpace)
                    val topGap = carousel.context.dpToPxRounded(mixedProductGroupVO.style.topSpace)
                    val bottomGap = carousel.context.dpToPxRounded(mixedProductGroupVO.style.bottomSpace)
                    val verticalDividerTopGap = carousel.context.dpToPxRounded((mixedProductGroupVO.style.dividerWidth / 2))
                    val verticalDividerBottomGap = carousel.context.dpToPxRounded((mixedProductGroupVO.style.dividerWidth / 2))
                    val horizontalDividerLeftGap = carousel.context.dpToPxRounded((mixedProductGroupVO.style.dividerWidth / 2))
                    val horizontalDividerRightGap = carousel.context.dpToPxRounded((mixedProductGroupVO.style.dividerWidth / 2))
                    // Fixed layout values for the grid: one poster column, one extra column, and
                    // horizontal dividers shown on vitamin product items.
                    val posterColumnCount = 1
                    val extraColumnCount = 1
                    val isShowHorizontalDividerOnVitaminProductItem = true

                    val productListLayoutInformation = ProductListLayoutInformation(
                        leftGap,
                        rightGap,
                        topGap,
                        bottomGap,
                        verticalDividerTopGap,
                        verticalDividerBottomGap,
                        horizontalDividerRightGap,
                        horizontalDividerLeftGap,
                        posterColumnCount,
                        extraColumnCount = extraColumnCount,
                        isShowHorizontalDividerOnVitaminProductItem = isShowHorizontalDividerOnVitaminProductItem
                    )

                    // Uses the container's current orientation at bind time.
                    decoration = ProductListSectionGridVerticalAndHorizontalDividerDecoration(
                        productListLayoutInformation,
                        carousel.carouselScrollableContainer.orientation
                    )
                    this.carousel.addItemDecoration(decoration!!)
                }
            }
        }

        private fun updateFooter(entity: CommonListEntity?) {
            // Non-group entities leave the footer factories unchanged.
            val groupVO = entity as? MixedProductGroupEntity? ?: return
            // listFooter is preferred; the header's more link serves as the footer when there is
            // no list footer.
            val footerVO = groupVO.listFooter ?: groupVO.header
            val moreLinkClickListener = createMoreLinkClickListener(footerVO)

            // No usable link (null header, moreLink or url) clears any footer factory left on the
            // recycled carousel from an earlier bind.
            if (moreLinkClickListener == null) {
                CarouselUtil.clearFooterViewFactories(carousel)
            } else {
                val footerVHFactory: CommonViewHolderFactory<*>? =
                    if ("CAROUSEL_MORE_LINK" == footerVO?.viewType) {
                        RdsHorizontalFooterVHFactory(moreLinkClickListener, groupVO.listFooter)
                    } else {
                        CommonHorizontalFooterVHFactory(moreLinkClickListener, headerVO = groupVO.listFooter)
                    }
                CarouselUtil.setViewHolderFactory(carousel, footerVHFactory)
            }
        }

        /**
         * The base bind runs first, so the footer and decoration updates act on the freshly bound
         * carousel. Logging comes last.
         */
        override fun bindItem(entity: CommonListEntity?) {
            super.bindItem(entity)
            updateFooter(entity)
            updateDecoration(entity)

            // Any exception thrown while resolving or calling the strategy yields false.
            val useLoggingManager =
                runCatching { impressionStrategyLazy.value?.useLoggingManager() == true }.getOrDefault(false)
            if (useLoggingManager) {
                // With the logging manager in use, the entity is only flagged and no impression
                // marking happens here.
                entity?.setUsingLoggingManager(true)
            } else {
                ViewEventLogHelper.logImpressionMarking(trackingLogger, itemView, entity)
            }
        }

        /**
         * A payload-only bind updates just the reuse flag; footer, decoration and logging are not
         * redone. The payload "ROCKET_FRESH" turns reuse off, and any other payload, including
         * null, turns it on.
         */
        override fun onBindPayload(itemList: List<*>, position: Int, payload: String?, entity: CommonListEntity?) {
            setReuseFlag("ROCKET_FRESH" != payload)
        }

        override fun createItemClickListener(entity: CommonListEntity?): View.OnClickListener? {
            // Item clicks use the header's more link, not listFooter; non-group entities get no
            // listener.
            val groupVO = entity as? MixedProductGroupEntity? ?: return null
            return createMoreLinkClickListener(groupVO.header)
        }

        override fun createHeaderClickListener(headerVO: HeaderVO?): View.OnClickListener? {
            return createMoreLinkClickListener(headerVO)
        }

        /**
         * Returns null when the header, its moreLink or the link URL is missing. Callers treat
         * null as "not clickable", and for footers as "remove the footer".
         */
        private fun createMoreLinkClickListener(headerVO: HeaderVO?): View.OnClickListener? {
            if (headerVO == null) return null
            val moreLink = headerVO.moreLink ?: return null
            val moreLinkUrl = moreLink.url ?: return null
            val loggingVo = moreLink.loggingVO

            // The URL and logging data are captured now, so a click uses the values from the bind
            // that created this listener.
            return View.OnClickListener {
                handleMoreLinkClick(this, loggingVo, moreLinkUrl, headerVO, it)
            }
        }
    }

    /**
     * Only draws; it adds no item offsets, so the space for the dividers has to come from the item
     * layouts or paddings.
     */
    private class VerticalDecoration(
        private val context: Context,
        private val style: StyleVO
    ) : RecyclerView.ItemDecoration() {
        /**
         * Used only as the source of the divider color.
         */
        private val divider: Divider = Divider.create(context, Divider.Style.VERTICAL_SMALL)
        private val dividerDrawable: ColorDrawable = ColorDrawable()

        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            super.onDraw(c, parent, state)

            // Lines sit half a divider width past each child's right edge and stop bottomSpace
            // above the RecyclerView's bottom.
            val dividerOffset = context.dpToPxRounded(style.dividerWidth) / 2
            val bottomY = parent.height - context.dpToPxRounded(style.bottomSpace)
            val count = parent.childCount
            for (i in 0 until count) {
                val child = parent.getChildAt(i)
                val adapterPosition = parent.getChildAdapterPosition(child)
                var entity: CommonListEntity? = null
                val adapter: RecyclerView.Adapter<*>? = parent.adapter
                // Entities are looked up only through a CommonListAdapter; with any other adapter,
                // no dividers are drawn.
                if (adapter is CommonListAdapter) {
                    entity = adapter.getEntity(adapterPosition)
                }
                // The one drawable is reused for every child, so its bounds are reset to empty
                // first; children without a SMALL right divider then draw nothing.
                dividerDrawable.setBounds(0, 0, 0, 0)

                val productVitaminEntity = entity as? ProductVitaminEntity
                // A vitamin product's resource divider takes precedence over the entity's generic
                // dividerVO.
                val dividerVO = productVitaminEntity?.resource?.divider ?: entity?.dividerVO
                if (DividerType.SMALL == dividerVO?.right) {
                        dividerDrawable.setBounds(
                            child.right - 1 + dividerOffset,
                            child.top,
                            child.right + dividerOffset,
                            bottomY
                        )
                        dividerDrawable.color = divider.dividerColor
                    }
                dividerDrawable.draw(c)
            }
        }
    }
}
