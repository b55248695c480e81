/*
 * Builds carousel view holders for mixed product groups. Each holder is given an item-logging
 * event handler. On bind, the holder toggles the next-arrow by category, installs or removes a
 * "more" footer, adds a vertical divider decoration when the group has a style, and logs an
 * impression. Header and footer clicks share one path through createMoreLinkClickListener and
 * handleMoreLinkClick. That path logs the click, resets the contribution on the carousel's
 * context, and then either passes a scheme URL to the SchemeHandler module or opens a
 * recommendation screen for the URL.
 */
package com.telvilia.mobile.domain.search.commonviewtype

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.domainmodel.category.CategoryType
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.widget.DividerType
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.common.referrer.ContributionContext
import com.telvilia.mobile.commonui.rds.CarouselItemLoggingVHEventHandler
import com.telvilia.mobile.commonui.rds.CarouselUtil
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonHorizontalFooterVHFactory
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.RdsCarouselBaseViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.RdsHorizontalFooterVHFactory
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.plp.common.deeplink.RecommendationRemoteIntentBuilder
import com.telvilia.mobile.rds.parts.Divider
import com.telvilia.mobile.rds.parts.util.dpToPx
import com.telvilia.mobile.rds.units.carousel.Carousel

class RdsCarouselVHFactory : CommonViewHolderFactory<CommonListEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CommonListEntity> {
        val carouselView = Carousel.create(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
        }
        // The logging handler is passed to the base holder. The holder's init also registers it
        // with the carousel when it implements Carousel.CarouselHandler.
        return VH(
            carouselView = carouselView,
            carouselEventHandler = listOf(
                CarouselItemLoggingVHEventHandler(carouselView),
            ),
        )
    }

    class VH(
        carouselView: Carousel,
        carouselEventHandler: List<RdsCarouselBaseViewHolder.RdsCarouselBaseViewHolderEventHandler>?,
    ) : RdsCarouselBaseViewHolder(carouselView, carouselEventHandler) {
        init {
            // Only handlers that are also Carousel.CarouselHandler are attached to the carousel.
            // Other handlers reach only the base holder.
            carouselEventHandler?.forEach { item ->
                if (item is Carousel.CarouselHandler) {
                    carouselView.addCarouselHandler(item)
                }
            }
        }

        override fun onBindItemList(
            itemList: List<CommonListEntity>,
            itemPosition: Int,
            categoryType: String?,
            parentEntity: CommonListEntity?,
        ) {
            // 아래 예외인 경우 arrow(next navigation button) 표시하지 않음
            // 1. CategoryType.DEFAULT
            // 2. CategoryType.ROCKET_FRESH
            val arrowEnabled = categoryType != CategoryType.DEFAULT.name && categoryType != CategoryType.ROCKET_FRESH.name
            // A null categoryType differs from both names, so the arrow is enabled in that case.
            setArrowEnabled(arrowEnabled)
        }

        override fun createFooterClickListener(footer: HeaderVO?): View.OnClickListener? {
            return createMoreLinkClickListener(footer)
        }

        override fun createHeaderClickListener(item: CommonListEntity?): View.OnClickListener? {
            // Only MixedProductGroupEntity carries a header with a more link here; any other
            // entity gets no header click.
            if (item !is MixedProductGroupEntity) {
                return null
            }
            return createMoreLinkClickListener(item.header)
        }

        /**
         * Order: the base bind runs first, then the footer and decoration are applied to the
         * carousel, and the impression is logged last.
         */
        override fun onBindItem(item: CommonListEntity?) {
            super.onBindItem(item)
            bindFooter(item)
            applyVerticalDecoration(item)

            ViewEventLogHelper.logItemImpression(getViewEventSender(), itemView, item)
        }

        private fun bindFooter(item: CommonListEntity?) {
            if (item is MixedProductGroupEntity) {
                var ret = false
                // The click target and the footer type come from listFooter, falling back to
                // header, but only listFooter is handed to the footer factory. For example, with
                // listFooter null and a header holding a more-link URL, the footer is clickable
                // but receives a null header.
                val footerEntity = item.listFooter ?: item.header
                val header = item.listFooter
                val clickListener = createMoreLinkClickListener(footerEntity)
                if (clickListener != null) {
                    val footerVHFactory =
                        if (footerEntity?.viewType == "CAROUSEL_MORE_LINK") {
                            RdsHorizontalFooterVHFactory(clickListener, header)
                        } else {
                            CommonHorizontalFooterVHFactory(clickListener, header = header)
                        }
                    CarouselUtil.setFooter(getCarousel(), footerVHFactory)
                    ret = true
                }

                // The footer is removed when there is no more link or URL. Entities that are not
                // MixedProductGroupEntity leave the footer as it was.
                if (!ret) {
                    CarouselUtil.removeFooter(getCarousel())
                }
            }
        }

        private fun createMoreLinkClickListener(header: HeaderVO?): View.OnClickListener? {
            // Returns null when the header, its more link or the link's URL is null. The URL and
            // loggingVO are captured when the listener is created.
            val moreLink = header?.moreLink ?: return null
            val moreUrl = moreLink.url ?: return null
            val loggingVO = moreLink.loggingVO
            return View.OnClickListener {
                handleMoreLinkClick(loggingVO, moreUrl, header, it)
            }
        }

        private fun handleMoreLinkClick(loggingVO: LoggingVO?, moreUrl: String, header: HeaderVO?, view: View) {
            val schemeHandler: SchemeHandler = ModuleManager.get<SchemeHandler>(CommonModule.SCHEME_HANDLER)
            val eventSender = getViewEventSender()
            ViewEventLogHelper.logClick(eventSender, view, loggingVO)
            (getCarousel().context as? ContributionContext)?.apply {
                clearContribution()
                setContribution(loggingVO)
            }

            if (SchemeUtil.isSchemeUrl(moreUrl)) {
                schemeHandler.handleScheme(getCarousel().context, moreUrl)
            } else {
                // For non-scheme URLs, feedId and the title are read from header.moreLink again at
                // click time, not from the values captured when the listener was built.
                RecommendationRemoteIntentBuilder.create()
                    .setUrl(moreUrl)
                    .setFeedId(header?.moreLink?.feedId)
                    .also {
                        val attributedTitle = header?.moreLink?.attributedTitle
                        // A non-empty attributedTitle is converted to a Spanned and used.
                        // Otherwise the plain title, possibly null, is set.
                        if (attributedTitle.isNullOrEmpty()) {
                            it.setTitle(header?.moreLink?.title)
                        } else {
                            val title = SpannedUtil.toSpanned(attributedTitle)
                            it.setAttributedTitle(title)
                        }
                    }.start(getCarousel().context)
            }
        }

        private fun applyVerticalDecoration(item: CommonListEntity?) {
            (item as? MixedProductGroupEntity)?.style?.let { style ->
                getCarousel().addItemDecoration(VerticalDecoration(itemView.context, style))
            }
        }
    }

    private class VerticalDecoration(
        private val context: Context,
        private val style: StyleVO,
    ) : RecyclerView.ItemDecoration() {
        private val divider = Divider.create(context, Divider.Style.VERTICAL_SMALL)
        private val backgroundDrawable = ColorDrawable()

        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            super.onDraw(c, parent, state)
            // The divider is offset by half of the style's dividerWidth in pixels, and it stops
            // bottomSpace pixels above the parent's bottom edge.
            val width = context.dpToPx(style.dividerWidth) / 2
            val bottom = parent.height - context.dpToPx(style.bottomSpace)
            val childCount = parent.childCount
            if (childCount > 0) {
                for (i in 0 until childCount) {
                    val child = parent.getChildAt(i)
                    val pos = parent.getChildAdapterPosition(child)
                    // The entity is null when the adapter is not a CommonListAdapter. In that case
                    // no divider type is found.
                    val item = (parent.adapter as? CommonListAdapter)?.getEntity(pos)
                    // Bounds are reset for each child, so a child without a SMALL right divider
                    // draws an empty rectangle instead of the previous child's line.
                    backgroundDrawable.setBounds(0, 0, 0, 0)
                    ((item as? ProductVitaminEntity)?.resource?.divider ?: item?.dividerVO)
                        ?.right
                        ?.let { divider ->
                            if (divider == DividerType.SMALL) {
                                // The line is one pixel wide, just left of child.right + width.
                                // Example: child.right 300 and width 4 give x from 303 to 304,
                                // spanning from the child's top to the computed bottom.
                                backgroundDrawable.setBounds(child.right - 1 + width, child.top, child.right + width, bottom)
                                backgroundDrawable.color = this.divider.dividerColor
                            }
                        }

                    backgroundDrawable.draw(c)
                }
            }
        }
    }
}
