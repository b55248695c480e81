/*
 * Feeds a horizontal list of brand cards, each pairing a brand link with the first of its
 * products. setItems replaces the backing list and keeps the first non-null event sender.
 * onBindViewHolder sizes the brand image by item count, binds product and brand data, and wires
 * clicks. Product clicks go to the GlobalDispatcher and brand clicks to the SchemeHandler, each
 * followed by a click log. Both handlers are resolved from CommonModule through ModuleLazy.
 */
package com.telvilia.mobile.application.viewtype.item

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.widget.LinkProductVO
import com.telvilia.mobile.common.landing.GlobalDispatcher
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleLazy
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper

/**
 * 브랜드 캐러셀 아이템 어댑터
 */
internal class BrandCarouselAdapter : RecyclerView.Adapter<BrandCarouselItemViewHolder>() {


    /**
     * Only setItems changes this list, and it replaces the contents as a whole.
     */
    private val items = mutableListOf<LinkProductVO>()

    private val schemeHandlerLazy = ModuleLazy<SchemeHandler>(CommonModule.SCHEME_HANDLER)
    private val globalDispatcherLazy = ModuleLazy<GlobalDispatcher>(CommonModule.GLOBAL_DISPATCHER)
    private var eventSender: ViewEventSender? = null

    fun setItems(itemList: List<LinkProductVO>?, viewEventSender: ViewEventSender?) {
        // Null or empty input returns early, so the previous items stay in place instead of being
        // cleared.
        if (itemList.isNullOrEmpty()) {
            return
        }
        items.clear()
        items.addAll(itemList)
        // Once a sender is stored, later calls cannot replace it, even with a different non-null
        // sender.
        if (eventSender == null) {
            eventSender = viewEventSender
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrandCarouselItemViewHolder {
        val view = BrandCarouselItemView(parent.context)
        return BrandCarouselItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: BrandCarouselItemViewHolder, position: Int) {
        val itemView = holder.itemView as BrandCarouselItemView

        // 아이템이 하나뿐이면 더 넓은 이미지 크기 적용
        if (itemCount == 1) {
            // With one item the card spans the screen width minus 32dp; with more items it uses
            // the screen width minus 88dp.
            itemView.applyImageHeight()
        } else {
            itemView.applyImageHeightCompact()
        }

        val item = items[position]

        // Product 바인딩
        if (item.productEntities.isNotEmpty()) {
            // Only the first product is shown. It is cast to ProductVitaminEntity, so any other
            // entity type throws here.
            val productEntity = item.productEntities[0] as ProductVitaminEntity
            val data = DisplayItemData(productEntity)
            val imageUrl = data.imageUrl
            val title = data.title
            val price = data.salesPriceNumber
            val unit = data.salesPriceUnit
            val deliveryBadge = data.deliveryBadgeIconUrl
            itemView.bindProduct(imageUrl, title, price, unit, deliveryBadge)
            // The listener captures this position's data and entity; rebinding the holder replaces
            // it with one for the new item.
            itemView.setOnProductClickListener {
                val loggingVO = data.logging
                dispatchToLazy(globalDispatcherLazy, it, loggingVO.sourceType, productEntity)
                ViewEventLogHelper.logClick(eventSender, it, loggingVO)
            }
        }

        // Brand 바인딩
        itemView.bindBrandInfo(
            item.link?.image?.url,
            item.link?.manual?.mainTitle
        )
        itemView.setOnBrandClickListener {
            // requestUri is passed as-is, even when the link or its URI is null.
            schemeHandlerLazy.get().handleScheme(it.context, item.link?.requestUri)
            ViewEventLogHelper.logClick(eventSender, it, item.link?.loggingVO)
        }

        // Logged on every bind that has link logging data, so rebinding the same position logs the
        // impression again.
        item.link?.loggingVO?.let { ViewEventLogHelper.logImpression(eventSender, itemView, it) }
    }

    /**
     * Resolves the dispatcher at click time and hands it the product, the clicked view and the
     * source type.
     */
    private fun dispatchToLazy(dispatcherLazy: ModuleLazy<GlobalDispatcher>, view: View, sourceType: String?, productVitaminEntity: ProductVitaminEntity) {
        dispatcherLazy.get().dispatch(view.context, productVitaminEntity, view, sourceType)
    }
}
