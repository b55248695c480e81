/*
 * Builds vertical carousel rows for a common list: the factory creates a full-width, wrap-height
 * Carousel, pairs it with a logging event handler, and wraps both in VH. On each bind, VH lets the
 * base holder bind content first. It then sets or clears the footer factory, adds a
 * VerticalDecoration when the entity has style data, and records an impression. Header, footer and
 * entity clicks all end in openMoreLink. That method either hands a URL that SchemeUtil recognizes
 * to the scheme handler, or starts the recommendation screen with the link's URL, feed id and
 * title.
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
import com.telvilia.mobile.common.dto.search.LinkUrlVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.common.module.di.createLazy
import com.telvilia.mobile.common.module.di.findModuleContainer
import com.telvilia.mobile.common.mornitoring.referrer.ContributionContext
import com.telvilia.mobile.commonui.rds.CarouselItemLoggingVHEventHandler
import com.telvilia.mobile.commonui.rds.CarouselUtil
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonHorizontalFooterVHFactory
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.RdsCarouselBaseViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.RdsVerticalCarouselBaseViewHolder
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.plp.common.PlpSingletonModuleEntryPoint
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.getItemContext
import com.telvilia.mobile.rds.parts.Divider
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.units.carousel.Carousel
import dagger.hilt.android.EntryPointAccessors

class RdsVerticalCarouselVHFactory : CommonViewHolderFactory<CommonListEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder {
        val context = parent.context
        val carouselView = Carousel.create(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        // The handler goes into the base holder's handler list, and VH's init also registers it on
        // the carousel when it implements Carousel.CarouselHandler.
        val carouselEventHandler = CarouselItemLoggingVHEventHandler(carouselView)
        return VH(carouselView, carouselEventHandler)
    }

    class VH(
        carouselView: Carousel,
        carouselEventHandler: RdsCarouselBaseViewHolder.RdsCarouselBaseViewHolderEventHandler
    ) : RdsVerticalCarouselBaseViewHolder(carouselView, listOf(carouselEventHandler)) {
        /**
         * Resolved once, on first access, from the module container found by findModuleContainer,
         * so no lookup happens when the holder is created.
         */
        private val trackingLoggerLazy: Lazy<TrackingLogger> =
            createLazy(TrackingLogger::class, containerProvider = { findModuleContainer() })
        private val trackingLogger: TrackingLogger
            get() = trackingLoggerLazy.value

        init {
            (carouselEventHandler as? Carousel.CarouselHandler)?.let(carouselView::addHandler)
        }

        /**
         * Order matters: the base class binds the carousel content first, footer and decoration
         * are then applied to that bound carousel, and the impression is marked last against the
         * item view and entity.
         */
        override fun bindItem(obj: CommonListEntity?) {
            super.bindItem(obj)
            bindFooter(obj)
            bindDecoration(obj)
            ViewEventLogHelper.logImpressionMarking(trackingLogger, itemView, obj)
        }

        override fun onBindPayload(itemList: List<Any>, position: Int, pl: String?, model: CommonListEntity?) {
            // Only the two listed payload values count as smart scroll and turn position restore
            // off; any other value, null included, turns it back on. The item list, position and
            // model are not used.
            val isSmartScroll = pl == "DEFAULT" || pl == "ROCKET_FRESH"
            setRestorePositionEnabled(!isSmartScroll)
        }

        /**
         * Returns null, so no listener, when the header has no more-link URL; otherwise the click
         * is logged with the link's logging data before the link opens.
         */
        override fun createHeaderClickListener(headerVO: HeaderVO?): View.OnClickListener? {
            val url: String = headerVO?.moreLink?.url ?: return null
            return View.OnClickListener { view ->
                ViewEventLogHelper.logClickAction(trackingLogger, view, headerVO.moreLink?.loggingVO)
                openMoreLink(url, headerVO.moreLink)
            }
        }

        /**
         * Only a MixedProductGroupEntity with a header yields a listener; any other entity, or a
         * null one, gets none.
         */
        override fun createEntityClickListener(obj: CommonListEntity?, isBottomButton: Boolean): View.OnClickListener? {
            val headerVO: HeaderVO = (obj as? MixedProductGroupEntity)?.header ?: return null
            return createMoreClickListener(headerVO)
        }

        /**
         * Does nothing when no Activity can be found from the carousel's context.
         */
        private fun openMoreLink(url: String, linkUrl: LinkUrlVO?) {
            val schemeHandler =
                EntryPointAccessors.fromApplication(getItemContext(), CommonModuleEntryPoint::class.java).schemeHandler
            val activity = ActivityUtil.findActivity(carousel.context)
            activity?.let {
                // URLs that SchemeUtil recognizes go to the shared scheme handler; every other URL
                // opens through the recommendation intent builder.
                if (SchemeUtil.isCoupangSchemeUrl(url)) {
                    schemeHandler.handleUrl(it, url)
                } else {
                    EntryPointAccessors.fromApplication(it, PlpSingletonModuleEntryPoint::class.java)
                        .recommendationRemoteIntentBuilder
                        .setRequestUrl(url)
                        .setFeedId(linkUrl?.feedId)
                        .apply {
                            // A non-empty attributed title is turned into spans and used; when it
                            // is null or empty, the plain title, possibly null, is set instead.
                            linkUrl?.attributedTitle?.takeIf(List<*>::isNotEmpty)?.let { attributedTitle ->
                                setAttributedTitle(SpannedUtil.buildSpannableList(itemView.context, attributedTitle))
                            } ?: setTitle(linkUrl?.title)
                        }
                        .start(it)
                }
            }
        }

        /**
         * Entities without style data, or that are not a MixedProductGroupEntity, get no
         * VerticalDecoration from this call.
         */
        private fun bindDecoration(obj: CommonListEntity?) {
            (obj as? MixedProductGroupEntity)?.style?.let { styleVO ->
                carousel.addItemDecoration(VerticalDecoration(itemView.context, styleVO))
            }
        }

        private fun bindFooter(obj: CommonListEntity?) {
            (obj as? MixedProductGroupEntity)?.let {
                // The list footer wins over the header; with neither, the method returns and
                // leaves any footer factory already on the carousel as it is.
                val footerInfo: HeaderVO = it.listFooter ?: it.header ?: return
                val footerClickListener = createMoreClickListener(footerInfo)

                // Footer info without a more-link URL gives a null listener, which clears the
                // footer factories so a recycled carousel does not keep an earlier row's footer.
                if (footerClickListener != null) {
                    val footerViewHolder = CommonHorizontalFooterVHFactory(footerClickListener, footerInfo = footerInfo)
                    CarouselUtil.setViewHolderFactory(carousel, footerViewHolder)
                } else {
                    CarouselUtil.clearFooterViewFactories(carousel)
                }
            }
        }

        /**
         * Logging data and URL are read when the listener is built; when no Activity is found, a
         * click does nothing at all, not even logging.
         */
        private fun createMoreClickListener(headerVO: HeaderVO): View.OnClickListener? {
            val loggingVO: LoggingVO? = headerVO.moreLink?.loggingVO
            val url = headerVO.moreLink?.url ?: return null
            return View.OnClickListener { view ->
                val activity: Activity? = ActivityUtil.findActivity(carousel.context)

                activity?.let {
                    ViewEventLogHelper.logClickAction(trackingLogger, view, loggingVO)
                    (it as? ContributionContext)?.apply {
                        clearContribution()
                        contribution = loggingVO
                    }

                    openMoreLink(url, headerVO.moreLink)
                }
            }
        }
    }

    /**
     * Draws a one-dp vertical line in the divider color at the right edge of each visible carousel
     * item, shifted by the style's rightSpace, and skips items that end a column group.
     */
    private class VerticalDecoration(
        private val context: Context,
        private val style: StyleVO
    ) : RecyclerView.ItemDecoration() {

        private val divider: Divider = Divider.create(context, Divider.Style.VERTICAL_SMALL)
        private val dividerDrawable: ColorDrawable = ColorDrawable()

        // Adapter position of the last item in each column group; no divider is drawn after these.
        private val columnBoundaries: IntArray? = style.columns?.let { columns ->
            IntArray(columns.size).also { boundaries ->
                boundaries[0] = columns[0] - 1
                // Running sum: for columns [3, 2, 4] the boundaries are [2, 4, 8], the zero-based
                // positions of the last item in each group.
                for (i in 1 until boundaries.size) {
                    boundaries[i] = boundaries[i - 1] + columns[i]
                }
            }
        }

        override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            super.onDraw(canvas, parent, state)

            val offset = context.dpToPxRounded(style.rightSpace)

            parent.let {
                for (i in 0 until it.childCount) {
                    val view = it.getChildAt(i)
                    val position = it.getChildAdapterPosition(view)
                    // Null when the style has no columns, so no child is skipped.
                    val isBoundary = columnBoundaries?.filter { (it == position) }?.isNotEmpty()

                    if (isBoundary == true) continue

                    // Example: view.right 300 px, 1 dp = 3 px and rightSpace 4 dp give offset 12,
                    // left 309 and right 312, a 3 px strip as tall as the item.
                    val left = view.right - context.dpToPxRounded(1) + offset
                    val top = view.top
                    val right = view.right + offset
                    val bottom = view.bottom

                    dividerDrawable.setBounds(left, top, right, bottom)
                    // The color is set on every draw from the Divider part created with the
                    // VERTICAL_SMALL style.
                    dividerDrawable.color = divider.dividerColor
                    dividerDrawable.draw(canvas)
                }
            }
        }
    }
}
