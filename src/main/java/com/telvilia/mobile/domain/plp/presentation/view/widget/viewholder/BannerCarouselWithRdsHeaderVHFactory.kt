/*
 * Builds view holders that show a banner carousel with a header and wires its clicks. Inner item
 * clicks open a category product list for the clicked section. "More" link clicks reuse that path
 * when the link carries a section and otherwise hand the link's URL to a scheme handler. Every
 * more-link click is then logged. The scheme handler and the tracking logger are both resolved
 * lazily from the holder's item context, so nothing is looked up until a click or a bind needs it.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.viewholder

import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.common.dto.search.LinkUrlVO
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity
import com.telvilia.mobile.common.dto.widget.SectionVO
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.module.di.createLazy
import com.telvilia.mobile.common.module.di.findModuleContainer
import com.telvilia.mobile.commonui.widget.PlpType
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.log.logClick
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.plp.presentation.navigation.deeplink.CategoryProductListRemoteIntentBuilderImpl
import com.telvilia.mobile.domain.plp.presentation.view.widget.BannerCarouselWithRdsHeaderView
import com.telvilia.mobile.foundation.util.view.getItemContext
import dagger.hilt.android.EntryPointAccessors

class BannerCarouselWithRdsHeaderVHFactory: CommonViewHolderFactory<LinkGroupEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<LinkGroupEntity> {
        return VH(BannerCarouselWithRdsHeaderView(parent.context))
    }

    class VH(val view: BannerCarouselWithRdsHeaderView): CommonViewHolder<LinkGroupEntity>(view) {

        /**
         * Resolved through the Hilt entry point only on first access, which happens only when a
         * more-link click falls through to URL handling.
         */
        private val schemeHandlerLazy = lazy { resolveSchemeHandler() }
        private val schemeHandler by schemeHandlerLazy
        private fun resolveSchemeHandler(): SchemeHandler =
            EntryPointAccessors.b(getItemContext(), CommonModuleEntryPoint::class.java)
                .schemeHandler
        // The tracking logger is resolved lazily from the holder's module container
        private val trackingLoggerLazy: Lazy<TrackingLogger> by lazy {
            // The outer lazy delays building this Lazy until the first bind or click, so the
            // module container is looked up at that moment rather than at construction.
            createLazy(
                TrackingLogger::class,
                qualifier = null,
                moduleContainerProvider = { findModuleContainer() },
                parameters = null
            )
        }

        init {
            // Each call starts a category product list of type CATEGORY, with a fresh CategoryVO
            // carrying the clicked section, which may be null.
            view.setInnerItemClickListener(object : BannerCarouselWithRdsHeaderView.InnerItemClickListener {
                override fun onClickListener(vo: SectionVO?) {
                    CategoryProductListRemoteIntentBuilderImpl()
                        .plpType(PlpType.CATEGORY)
                        .category(CategoryVO().apply {
                            section = vo })
                        .start(view.context)
                }
            })
            // The view asks this factory for a separate click listener for each LinkUrlVO it
            // shows.
            view.setMoreLinkClickListenerFactory { vo ->
                vo.createMoreLinkClickListener()
            }
        }

        override fun bindItem(item: LinkGroupEntity?) {
            // The Lazy wrapper is passed as is, so resolving the logger is left to whoever calls
            // value.
            view.bind(item, trackingLoggerLazy)
        }

        private fun LinkUrlVO.createMoreLinkClickListener(): View.OnClickListener {
            val moreLink = this
            return View.OnClickListener { v ->
                if (moreLink.section != null && view.innerItemClickListener != null) {
                    view.innerItemClickListener!!.onClickListener(moreLink.section)
                } else {
                    schemeHandler.handleUrl(view.context, url)
                }
                // Logging runs after either branch, using the clicked view and the link's own
                // logging data.
                trackingLoggerLazy.value.logClick(v, moreLink.loggingVO)
            }
        }
    }
}
