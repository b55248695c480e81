/*
 * Feeds a horizontal banner list. updateItems stores the links, a view type and an event sender.
 * onCreateViewHolder then picks one of three CarouselItemView kinds from the stored type, and
 * onBindViewHolder sizes, fills and wires each item. Binding, click handling and getListItemEntity
 * all read the same item list and sender, so updateItems must run before any banner appears.
 */
package com.telvilia.mobile.domain.advertising.common.viewholder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleLazy
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.domain.advertising.logger.viewable.ListItemEntityProvider

internal class BannerCarouselAdapter : RecyclerView.Adapter<BannerCarouselItemViewHolder>(), ListItemEntityProvider {

    /**
     * Resolved through ModuleLazy; get() is called only inside the click listener.
     */
    private val schemeHandler = ModuleLazy<SchemeHandler>(CommonModule.SCHEME_HANDLER)

    private val items = mutableListOf<LinkVO>()

    /**
     * Shared by every holder and holds one of the companion constants.
     */
    private var viewType: Int = 0

    private var viewEventSender: ViewEventSender?  = null

    override fun onBindViewHolder(viewHolder: BannerCarouselItemViewHolder, position: Int) {
        val itemView = viewHolder.itemView as CarouselItemView

        // A single banner takes the wider onShow size, while two or more each take the narrower
        // onHide size.
        if(itemCount == 1) {
            itemView.onShow()
        } else {
            itemView.onHide()
        }
        val vo = items[position]

        itemView.setImage(vo.image?.url)
        itemView.setOnClickListener {
            // Opens requestUri first, then logs the click against the clicked view.
            schemeHandler.get().handleUri(itemView.context, vo.requestUri)
            ViewEventLogHelper.logClick(viewEventSender, it, vo.loggingVO)
        }

        // An impression is logged on every bind, including rebinds of the same position.
        ViewEventLogHelper.logImpression(viewEventSender, itemView, vo.loggingVO)
    }

    /**
     * Chooses by the stored viewType, not the parameter, so every holder matches the last
     * updateItems call; typeDefault and unknown values fall through to BannerCarouselItemView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerCarouselItemViewHolder = when (this.viewType) {
        typeSquareStroke -> BannerCarouselItemViewHolder(BannerSquareStrokeView(parent.context))
        typeSquareRound -> BannerCarouselItemViewHolder(BannerSquareRoundView(parent.context))
        else -> {
            BannerCarouselItemViewHolder(BannerCarouselItemView(parent.context))
        }
    }


    /**
     * 바뀐 아이템뷰 타입, 리스트 아이템 업데이트
     */
    fun updateItems(viewType: Int, itemList: List<LinkVO>?, eventSender: ViewEventSender?) {
        // The view type is updated even when the list turns out null or empty.
        viewType.run {
            this@BannerCarouselAdapter.viewType = this
        }

        // A null or empty list keeps the old items and sender and skips the refresh.
        itemList?.run {
            if(!isEmpty()) {
                items.clear()
                items.addAll(this)

                viewEventSender = eventSender
                notifyDataSetChanged()
            }
        }
    }

    override fun getListItemEntity(adapterPosition: Int): Any? {
        // Returns null for a position outside the list.
        return items.getOrNull(adapterPosition)
    }

    override fun getItemCount(): Int =  items.size

    companion object {
        const val typeDefault = 0
        const val typeSquareStroke = 1
        const val typeSquareRound = 2
    }
}
