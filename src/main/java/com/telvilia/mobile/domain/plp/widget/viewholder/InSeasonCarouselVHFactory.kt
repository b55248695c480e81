/*
 * Builds the list cell for a link-group carousel. The factory wraps a new InSeasonCarouselView in
 * a holder, and each bind turns a LinkGroupEntity into one InSeasonCarouselViewData that is pushed
 * to that view. Every link becomes one carousel item with its own click listener. That listener
 * wraps the link in a LinkEntity and sends a LANDING event through the holder's event sender,
 * carrying the link's index within the group.
 */
package com.telvilia.mobile.domain.plp.widget.viewholder

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.common.dto.widget.LinkEntity
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.plp.widget.inseasoncarousel.InSeasonCarouselView
import com.telvilia.mobile.domain.plp.widget.inseasoncarousel.InSeasonCarouselViewData
import com.telvilia.mobile.domain.plp.widget.inseasoncarousel.InSeasonItemViewData

class InSeasonCarouselVHFactory : CommonViewHolderFactory<LinkGroupEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<LinkGroupEntity> {
        return VH(InSeasonCarouselView(parent.context))
    }

    /**
     * The view goes to the base holder as itemView and is also kept with its concrete type, so
     * binds can call carousel methods without casting.
     */
    private class VH(private val carouselView: InSeasonCarouselView) : CommonViewHolder<LinkGroupEntity>(carouselView) {
        /**
         * The captured position is the link's index in the group's links list, not the adapter
         * position; for example, the third link reports 2.
         */
        private fun createClickListener(position: Int, linkVO: LinkVO):View.OnClickListener{
            return View.OnClickListener {
                sendLandingEvent(linkVO, this, position, it)
            }
        }

        private fun sendLandingEvent(linkVO: LinkVO, holder: VH, position: Int, view: View) {
            // Only the link itself travels with the event, because the second LinkEntity argument
            // is passed as null.
            val data = LinkEntity(linkVO, null)
            // When no event sender is attached, the safe call drops the click without sending
            // anything.
            holder.getEventSender()?.send(ViewEvent(ViewEvent.Action.LANDING, view, data, position))
        }

        override fun onBindItem(item: LinkGroupEntity?) {
            // A recycled holder bound with no item is cleared rather than left showing the
            // previous group.
            if (item == null) {
                carouselView.resetData()
                return
            }

            // Missing links and styles fall back to an empty list and default StyleVO, so the item
            // mapping and spacing reads below never touch null. A group with no links produces a
            // carousel with zero items.
            val links = item.links ?: listOf<LinkVO>()
            val style = item.style ?: StyleVO()
            val header = item.header
            val nameAttr = item.listHeader?.nameAttr
            val headerStyle = item.listHeader?.style ?: StyleVO()

            carouselView.setData(
                InSeasonCarouselViewData(
                    headerImageUrl = header,
                    headerHtmlString = SpannedUtil.toSpannable(nameAttr),
                    items = links.mapIndexed { position, item ->
                        InSeasonItemViewData(
                            imageUrl = item.image?.url ?: "",
                            htmlString = SpannedUtil.toSpannable(item.nameAttr),
                            backgroundColor = WidgetUtil.parseColor(item.image?.background, Color.BLACK),
                            dimAlpha = 0.7f,
                            onClickListener = createClickListener(position, item)
                        )
                    },
                    headerLeftSpace = headerStyle.leftSpace,
                    headerRightSpace = headerStyle.rightSpace,
                    globalLeftSpace = style.leftSpace,
                    globalRightSpace = style.rightSpace,
                    itemSpacing = style.dividerWidth,
                    globalTopSpace = style.topSpace,
                    globalBottomSpace = style.bottomSpace
                )
            )
        }
    }
}
