/*
 * Renders a link group as a horizontal chip carousel. Each link becomes a chip whose click
 * listener sends it to an injected navigator. The group's style spacing is copied into the view
 * data. A null item clears the carousel instead of binding data.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.viewholder

import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.common.dto.widget.LinkEntity
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.common.module.di.inject
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.plp.presentation.view.widget.rdschiplinkcarousel.ChipViewData
import com.telvilia.mobile.domain.plp.presentation.view.widget.rdschiplinkcarousel.RdsChipCarouselView
import com.telvilia.mobile.domain.plp.presentation.view.widget.rdschiplinkcarousel.RdsChipCarouselViewData

class RdsChipLinkCarouselVHFactory : CommonViewHolderFactory<LinkGroupEntity> {
    /**
     * The carousel view is constructed in code from the parent's context rather than inflated from
     * a layout.
     */
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<LinkGroupEntity> =
        VH(RdsChipCarouselView(parent.context))

    private class VH(private val carouselView: RdsChipCarouselView) : CommonViewHolder<LinkGroupEntity>(carouselView) {
        private val navigator: ListItemEntityNavigator? by inject()

        override fun bindItem(item: LinkGroupEntity?) {
            // Clearing the view stops a recycled holder from showing the previous group's chips.
            if (item == null) {
                carouselView.clear()
                return
            }

            // Missing links produce an empty chip list, and a missing style falls back to
            // StyleVO's default spacing values.
            val links = item.links ?: arrayListOf()
            val style = item.style ?: StyleVO()
            val data = RdsChipCarouselViewData(
                header = item.header,
                items = links.map {
                    ChipViewData(
                        linkVO = it,
                        clickListener = createClickListener(it)
                    )
                },
                leftSpace = style.leftSpace,
                rightSpace = style.rightSpace,
                dividerWidth = style.dividerWidth,
                topSpace = style.topSpace,
                bottomSpace = style.bottomSpace
            )

            // All view data is assembled first and passed in one call, so the carousel receives
            // the header, chips and spacing together.
            carouselView.setData(data)
        }

        // Each listener captures its own LinkVO. On click it wraps that link in a LinkEntity with
        // a null second argument and passes the clicked view along; nothing happens when no
        // navigator is injected.
        private fun createClickListener(vo: LinkVO) = View.OnClickListener { v ->
            val landingTarget = LinkEntity(vo, null)
            navigator?.landing(landingTarget, v)
        }
    }
}
