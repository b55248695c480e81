/*
 * Creates view holders that bind a ProductBaseEntity into a ProductCardTimerLayout and wire two
 * clicks. A card click notifies the selected tab and sends a landing event. A bottom-button click
 * follows a link that depends on the product's state. selectLinkUrl picks that link, and the
 * button handler can flip the product's isBottomButtonSelected flag, so the link is chosen again
 * after each toggle.
 */
package com.telvilia.mobile.domain.home.main.widget.viewholder

import android.view.ViewGroup

import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminVO
import com.telvilia.mobile.common.dto.search.LinkUrlVO
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.home.main.widget.horizontallist.item.ProductCardTimerLayout

class ProductCardTimerLayoutVHFactory : CommonViewHolderFactory<ProductBaseEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<ProductBaseEntity> {
        val listItemCardView = ProductCardTimerLayout(parent.context)
        return VH(listItemCardView)
    }

    /**
     * Picks the link by state: the selected URL first, then the sold-out URL, else the plain
     * bottom-button URL. The plain URL is also the fallback when the chosen one is null or there
     * is no product.
     */
    private fun selectLinkUrl(
        product: ProductVitaminVO?,
        displayItemData: DisplayItemData
    ): LinkUrlVO? {
        val primaryUrl = when {
            product == null -> null
            product.isBottomButtonSelected -> displayItemData.getSelectedBottomButtonUrl()
            product.isSoldOut -> displayItemData.getSoldOutBottomButtonUrl()
            else -> displayItemData.getBottomButtonUrl()
        }

        return primaryUrl ?: displayItemData.getBottomButtonUrl()
    }

    /**
     * Inner so it can call the factory's selectLinkUrl.
     */
    inner class VH(private val cardLayout: ProductCardTimerLayout) : CommonViewHolder<ProductBaseEntity>(cardLayout) {

        override fun bindItem(item: ProductBaseEntity?) {
            val data = DisplayItemData(item)
            val product: ProductVitaminVO? = (item as? ProductVitaminEntity)?.product

            cardLayout.bindItem(data, item)

            cardLayout.setOnClickListener {
                cardLayout.notifySelectedTab()
                sendEvent(ViewEvent.Action.LANDING, cardLayout, item)
            }

            val bottomButtonUrl: LinkUrlVO? = selectLinkUrl(product, data)
            cardLayout.setBottomButtonAndListener(bottomButtonUrl) {
                // Chosen again at click time, because earlier clicks may have flipped
                // isBottomButtonSelected since binding.
                val action: LinkUrlVO? = selectLinkUrl(product, data)

                action?.run {
                    if (linkType.isNullOrEmpty()) {
                        return@run
                    }
                    handleLinkClick(
                        linkType,
                        cardLayout.bottomButtonView,
                        item
                    )
                    ViewEventLogHelper.sendClickLog(viewEventSender, cardLayout.bottomButtonView, loggingVO)
                    if (data.getSelectedBottomButtonUrl() != null && product != null) {
                        // A sold-out product can be switched off but not on. If it is sold out and
                        // unselected, the flag stays as it is. If it is sold out and selected, the
                        // flag flips to false, so the sold-out link is shown next.
                        if (!product.isSoldOut || product.isBottomButtonSelected) {
                            product.isBottomButtonSelected = !product.isBottomButtonSelected
                            cardLayout.setBottomButton(selectLinkUrl(product, data))
                        }
                    }
                }
            }
        }
    }
}
