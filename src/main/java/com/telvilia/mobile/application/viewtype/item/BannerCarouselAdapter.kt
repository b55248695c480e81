/*
 * Fills the carousel's RecyclerView with one BannerCarouselItemView per LinkVO. setLinks replaces
 * the whole list and refreshes it. Each bind picks the narrow or wide size from the item count,
 * loads the banner image and logs an impression. It also sets a click listener that opens the
 * link's request URI and logs the click to both log facades.
 */
package com.telvilia.mobile.application.viewtype.item

import android.view.ViewGroup
import android.support.v7.widget.RecyclerView

import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.logger.facade.AdzerkTrackingLogFacade
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleLazy

internal class BannerCarouselAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Resolved through the module only when get() is called, which happens on a click.
     */
    private val schemeHandlerLazy: ModuleLazy<SchemeHandler> = ModuleLazy(CommonModule.SCHEME_HANDLER)
    /**
     * Owned by the adapter and changed only through setLinks.
     */
    private val links = mutableListOf<LinkVO>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        createItemViewHolder(parent, viewType)

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) =
        bindItem(viewHolder as BannerCarouselItemViewHolder, position)

    override fun getItemCount(): Int = links.size

    fun setLinks(links: List<LinkVO>?) {
        // Null or empty input is ignored, so the banners already shown stay in place; this method
        // cannot clear the carousel.
        if (!links.isNullOrEmpty()) {
            this.links.clear()
            this.links.addAll(links)

            notifyDataSetChanged()
        }
    }

    private fun createItemViewHolder(parent: ViewGroup, viewType: Int): BannerCarouselItemViewHolder {
        return BannerCarouselItemViewHolder(BannerCarouselItemView(parent.context))
    }

    private fun bindItem(viewHolder: BannerCarouselItemViewHolder, position: Int) {
        val v = viewHolder.itemView as BannerCarouselItemView

        // A single banner gets the narrow layout. Any larger count gives every item the wide
        // layout.
        if (itemCount == 1) v.applyNarrowLayout()
        else v.applyWideLayout()

        val link = links[position]
        v.loadImage(link.image?.url)
        // The listener is replaced on every bind and captures the link for this position.
        v.setOnClickListener {
            schemeHandlerLazy.get().handleScheme(v.context, link.requestUri)
            ComponentLogFacade.logClick(link.loggingVO)
            AdzerkTrackingLogFacade.trackClick(link.loggingVO?.adzerkLog)
        }

        // Runs on every bind, so a position that is bound again after recycling logs another
        // impression.
        ComponentLogFacade.logImpression(link.loggingVO)
    }
}
