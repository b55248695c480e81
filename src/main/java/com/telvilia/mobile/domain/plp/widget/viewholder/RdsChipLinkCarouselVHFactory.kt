/*
 * Shows a LinkGroupEntity as a horizontal row of link chips. The factory wraps a new
 * RdsChipCarouselView in a holder. On bind, the holder turns each link into a ChipViewData with
 * its own click listener and passes the header and the style's spacing to the view in one setData
 * call. A chip click sends a LANDING ViewEvent that carries the link and its position through the
 * holder's event sender.
 */
package com.telvilia.mobile.domain.plp.widget.viewholder

import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.common.dto.widget.LinkEntity
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.plp.widget.rdschiplinkcarousel.ChipViewData
import com.telvilia.mobile.domain.plp.widget.rdschiplinkcarousel.RdsChipCarouselView
import com.telvilia.mobile.domain.plp.widget.rdschiplinkcarousel.RdsChipCarouselViewData

class RdsChipLinkCarouselVHFactory : CommonViewHolderFactory<LinkGroupEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<LinkGroupEntity> {
        val carouselView = RdsChipCarouselView(parent.context)
        return VH(carouselView)
    }

    private class VH(
        private val carouselView: RdsChipCarouselView
    ) : CommonViewHolder<LinkGroupEntity>(carouselView) {
        override fun onBindItem(item: LinkGroupEntity?) {
            if (item == null) {
                // A null item clears the view through reset() and skips the rest of the binding.
                carouselView.reset()
                return
            }

            // Missing links give an empty chip list. A missing style falls back to a default
            // StyleVO, so every spacing value still has a value.
            val links = item.links.orEmpty()
            val style = item.style ?: StyleVO()

            // The index is the chip's position in the link list. For example, the third link gets
            // index 2, and its click event reports 2.
            val chipItems = links.mapIndexed { index, link ->
                ChipViewData(
                    linkVO = link,
                    listener = createClickListener(index, link)
                )
            }

            // The style fields are renamed here: leftSpace becomes margin, rightSpace becomes
            // marginEnd, and dividerWidth becomes the spacing between the header and the chips.
            carouselView.setData(
                RdsChipCarouselViewData(
                    header = item.header,
                    chipList = chipItems,
                    margin = style.leftSpace,
                    marginEnd = style.rightSpace,
                    headerLinkSpacing = style.dividerWidth,
                    marginTop = style.topSpace,
                    marginBottom = style.bottomSpace
                )
            )
        }

        private fun createClickListener(index: Int, linkVO: LinkVO): View.OnClickListener {
            return View.OnClickListener {
                // Inside the lambda, this is the enclosing VH and it is the clicked chip view.
                sendLandingEvent(linkVO, this, index, it)
            }
        }

        private fun sendLandingEvent(linkVO: LinkVO, holder: VH, index: Int, view: View) {
            // The link is wrapped in a LinkEntity with null as the second argument, because the
            // event takes an entity rather than a bare LinkVO.
            val item = LinkEntity(linkVO, null)
            // If no event sender is attached to the holder, the safe call sends nothing.
            holder.getViewEventSender()?.send(ViewEvent(ViewEvent.Action.LANDING, view, item, index))
        }
    }
}
