/*
 * Builds list view holders for a banner carousel with a header, bound to LinkGroupEntity items.
 * Each holder wires two click paths into its view when it is created. A section click opens the
 * category product list. A more-link click goes through that same section handler or opens the
 * link URL with the shared scheme handler, and then sends a click log. Binding only passes the
 * item and the holder's event sender to the view.
 */
package com.telvilia.mobile.domain.plp.widget.viewholder

import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity
import com.telvilia.mobile.common.dto.widget.SectionVO
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.commonui.widget.PlpType
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.plp.common.deeplink.CategoryProductListRemoteIntentBuilder
import com.telvilia.mobile.domain.plp.widget.BannerCarouselWithRdsHeaderView

class BannerCarouselWithRdsHeaderVHFactory: CommonViewHolderFactory<LinkGroupEntity> {
        override fun createViewHolder(parent: ViewGroup): CommonViewHolder<LinkGroupEntity> {
            return VH(BannerCarouselWithRdsHeaderView(parent.context))
        }

        class VH(val view: BannerCarouselWithRdsHeaderView) : CommonViewHolder<LinkGroupEntity>(view) {
            /**
             * Resolved lazily, so the module lookup runs on the first more-link click that needs
             * the URL fallback, not when the holder is created.
             */
            private val schemeHandler by lazy {
                ModuleManager.get<SchemeHandler>(CommonModule.SCHEME_HANDLER)
            }
            init {
                view.innerItemClickListener = object: BannerCarouselWithRdsHeaderView.InnerItemClickListener {
                    override fun onSectionClick(section: SectionVO?) {
                        // The category screen receives only the section, and a null section is
                        // passed through as it is.
                        val param = CategoryVO().apply { this.section = section }
                        CategoryProductListRemoteIntentBuilder.create()
                            .setPlpType(PlpType.CATEGORY)
                            .setCategoryVO(param)
                            .start(view.context)
                    }
                }

                // Maps each more link to its own click listener, so every listener captures the
                // link it was built for.
                view.moreLinkClickListenerFactory = { moreLink ->
                    View.OnClickListener {  seeMoreButton ->
                        val section = moreLink.section
                        // Falls back to the link URL when there is no section or no section listener
                        section?.let { view.innerItemClickListener?.onSectionClick(it) }
                            ?: schemeHandler.openUrl(view.context, moreLink.url)
                        // Runs after either branch, so a click is logged whether it navigated by
                        // section or by URL.
                        ViewEventLogHelper.sendClickLog(getViewEventSender(), seeMoreButton, moreLink.loggingVO)
                    }
                }
            }

            override fun onBind(item: LinkGroupEntity?) {
                view.bind(item, getViewEventSender())
            }
        }
}
