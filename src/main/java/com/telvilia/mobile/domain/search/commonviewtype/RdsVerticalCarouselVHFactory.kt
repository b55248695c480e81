/*
 * Builds and binds a carousel row for common-list entities, adding a "more" footer, dividers
 * between items and link handling. createViewHolder wraps a Carousel in VH together with a logging
 * event handler. On each bind, VH lets its base class bind the item, then sets or removes the
 * footer, installs a VerticalDecoration when the entity has a style, and finally logs an
 * impression. Header and footer clicks log the click and open the link, either through the scheme
 * handler or as a recommendation screen. Only a MixedProductGroupEntity gets a footer, header
 * listener or decoration.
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
import com.telvilia.mobile.common.dto.search.LinkUrlVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.common.referrer.ContributionContext
import com.telvilia.mobile.commonui.rds.CarouselItemLoggingVHEventHandler
import com.telvilia.mobile.commonui.rds.CarouselUtil
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonHorizontalFooterVHFactory
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.RdsCarouselBaseViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.RdsVerticalCarouselBaseViewHolder
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.plp.common.deeplink.RecommendationRemoteIntentBuilder
import com.telvilia.mobile.rds.parts.Divider
import com.telvilia.mobile.rds.parts.util.dpToPx
import com.telvilia.mobile.rds.units.carousel.Carousel

/**
 * CommonListEntity, RdsVerticalCarouselVH 를 만들어주는 Factory
 */
class RdsVerticalCarouselVHFactory :
    CommonViewHolderFactory<CommonListEntity> {

    /**
     * The carousel fills the parent's width and takes its height from its content; the same
     * handler instance is given to the base holder and, in VH's init, may also be registered on
     * the carousel.
     */
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CommonListEntity> {
        val context = parent.context
        val carouselView = Carousel.create(context)
        carouselView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        return VH(
            carouselView,
            CarouselItemLoggingVHEventHandler(carouselView)
        )
    }

    class VH(
        carouselView: Carousel,
        carouselEventHandler: RdsCarouselBaseViewHolder.RdsCarouselBaseViewHolderEventHandler
    ) :
        RdsVerticalCarouselBaseViewHolder(
            carouselView,
            listOf(carouselEventHandler)
        ) {

        init {
            // The handler is registered on the carousel only when it also implements
            // Carousel.CarouselHandler; otherwise it is only passed to the base holder.
            if (carouselEventHandler is Carousel.CarouselHandler) {
                carouselView.setCarouselHandler(carouselEventHandler as Carousel.CarouselHandler?)
            }
        }

        override fun bindView(item: CommonListEntity?) {
            // The base binding runs first, and the impression is logged last, after the footer and
            // decoration are in place.
            super.bindView(item)
            bindFooter(item)
            applyDecoration(item)
            ViewEventLogHelper.logItemImpression(getViewEventSender(), itemView, item)
        }

        override fun bindListContext(
            itemList: MutableList<CommonListEntity>,
            itemPosition: Int,
            categoryType: String?,
            parentEntity: CommonListEntity?
        ) {
            // Fees are shown for every category except DEFAULT and ROCKET_FRESH, compared by enum
            // name; for example, a null or any other name gives true, and "ROCKET_FRESH" gives
            // false.
            val shouldDisplayFee = !(categoryType == CategoryType.DEFAULT.name
                    || categoryType == CategoryType.ROCKET_FRESH.name)
            setDisplayFee(shouldDisplayFee)
        }

        public override fun getFooterClickListener(footer: HeaderVO?): View.OnClickListener? {
            // No listener is produced when there is no footer or its moreLink has no url.
            if (null == footer) return null

            val url = footer.moreLink?.url ?: return null
            return View.OnClickListener {
                onFooterClicked(
                    this,
                    footer,
                    url,
                    it
                )
            }
        }

        public override fun getHeaderClickListener(item: CommonListEntity?, isHeaderClick: Boolean): View.OnClickListener? {
            // Only a MixedProductGroupEntity with a header yields a listener, which is the same
            // more-link listener the footer uses, including the contribution reset.
            if (item !is MixedProductGroupEntity) return null

            val header = item.header
            return if (header == null) null else createMoreListener(header)
        }

        private fun applyDecoration(item: CommonListEntity?) {
            if (item !is MixedProductGroupEntity) return

            val style = item.style
            // Without a style, the carousel's current decoration is left as it is.
            if (style != null)
                getCarousel().setItemDecoration(VerticalDecoration(itemView.context, style))
        }

        private fun bindFooter(item: CommonListEntity?) {
            if (item !is MixedProductGroupEntity) return

            // listFooter takes priority over header, so an entity with only a header still gets a
            // footer built from that header's more link; when both are null, the carousel's footer
            // is not touched.
            val header = item.listFooter ?: item.header
            header?.let {
                val listener = createMoreListener(it)
                // A header whose more link has no url yields no listener, and the footer is
                // removed rather than shown without a click target.
                if (null != listener) {
                    val vhFactory = CommonHorizontalFooterVHFactory(
                        listener, headerVO = it
                    )
                    CarouselUtil.setFooter(getCarousel(), vhFactory)
                } else {
                    CarouselUtil.removeFooter(getCarousel())
                }
            }
        }

        private fun createMoreListener(header: HeaderVO): View.OnClickListener? {
            val loggingVO = header.moreLink?.loggingVO
            val url = header.moreLink?.url ?: return null
            return View.OnClickListener {
                onMoreClicked(this, loggingVO, url, header, it)
            }
        }

        private fun onMoreClicked(
            self: VH,
            loggingVO: LoggingVO?,
            url: String,
            header: HeaderVO,
            view: View
        ) {
            // Unlike onFooterClicked, this path also resets the contribution context and records
            // loggingVO in it before navigating, but only when the carousel's context implements
            // ContributionContext.
            ViewEventLogHelper.logClick(self.getViewEventSender(), view, loggingVO)

            val contributionContext = self.getCarousel().context as? ContributionContext
            contributionContext?.let {
                it.resetContribution()
                it.setContribution(loggingVO)
            }
            self.openUrl(url, header.moreLink)
        }

        private fun onFooterClicked(self: VH, item: HeaderVO, url: String, view: View) {
            // Logs the footer's own more-link logging data and navigates without touching the
            // contribution context.
            ViewEventLogHelper.logClick(self.getViewEventSender(), view, item.moreLink?.loggingVO)
            self.openUrl(url, item.moreLink)
        }

        private fun openUrl(url: String, moreLink: LinkUrlVO?) {
            val schemeHandler =
                ModuleManager.get<SchemeHandler>(CommonModule.SCHEME_HANDLER)
            // Scheme URLs go to the SchemeHandler module; any other url opens a recommendation
            // screen that carries the link's feedId and title.
            if (SchemeUtil.isSchemeUrl(url)) {
                schemeHandler.handleScheme(getCarousel().context, url)
            } else {
                RecommendationRemoteIntentBuilder.create()
                    .setUrl(url)
                    .setFeedId(moreLink?.feedId)
                    .apply {
                        // A non-empty attributedTitle wins over the plain title; reaching the else
                        // branch means moreLink and its attributedTitle are non-null, which the !!
                        // relies on.
                        if (moreLink?.attributedTitle.isNullOrEmpty()) {
                            setTitle(moreLink?.title)
                        } else {
                            setAttributedTitle(SpannedUtil.toSpanned(moreLink!!.attributedTitle))
                        }
                    }
                    .start(getCarousel().context)
            }
        }
    }

    /**
     * Draws a 1dp vertical line at the right edge of each attached item, shifted right by the
     * style's rightSpace, except at the adapter positions listed in columnEnds; the Divider only
     * supplies the colour.
     */
    private class VerticalDecoration internal constructor(
        private val context: Context,
        private val style: StyleVO
    ) :
        RecyclerView.ItemDecoration() {
        private val divider = Divider.create(context, Divider.Style.VERTICAL_SMALL)
        private val dividerDrawable = ColorDrawable()

        /**
         * Running sums of the style's group sizes, minus one, give the last position of each group
         * when groups follow one another from position 0; for example, columns [3, 2, 4] give [2,
         * 4, 8]. With null columns this is null, and every item gets a line.
         */
        private val columnEnds = style.columns?.let {
            val columnEnds = IntArray(it.size)

            columnEnds[0] = it[0] - 1
            for (i in 1 until it.size) {
                columnEnds[i] = columnEnds[i - 1] + it[i]
            }

            columnEnds
        }

        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            super.onDraw(c, parent, state)

            val rightSpace = context.dpToPx(style.rightSpace)

            parent.childCount.takeIf { it > 0 }?.let {
                for (i in 0 until it) {
                    val child = parent.getChildAt(i)
                    val childAdapterPosition = parent.getChildAdapterPosition(child)
                    val columnIndex = columnEnds?.let { cols ->
                        cols.filter { col ->
                            childAdapterPosition == col
                        }
                    }

                    // An empty filter result means the position is not a group end, so the line is
                    // drawn; with [2, 4, 8], positions 2, 4 and 8 get none.
                    if (columnIndex == null || columnIndex.isEmpty()) {
                        // With a rightSpace of 4dp, the line runs from about child.right + 3dp to
                        // child.right + 4dp and spans the child's full height.
                        dividerDrawable.setBounds(
                            child.right - context.dpToPx(1) + rightSpace,
                            child.top,
                            child.right + rightSpace,
                            child.bottom
                        )
                        dividerDrawable.color = divider.dividerColor
                        dividerDrawable.draw(c)
                    }
                }
            }
        }
    }
}
