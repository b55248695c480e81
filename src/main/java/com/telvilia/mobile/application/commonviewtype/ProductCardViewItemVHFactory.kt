/*
 * Supplies list view holders that render a ProductBaseEntity as a ProductCardView, send LANDING on
 * a card tap, and drive a bottom button whose link depends on product state. chooseLinkUrl picks
 * the selected, sold-out or default link by the ProductVitaminVO flags. bindItem uses it to draw
 * the button, and a tap uses it again to route and log, then flips the selected flag and redraws.
 * A layout listener grows the card to fit its bottom view and refreshes an enclosing section.
 */
package com.telvilia.mobile.application.commonviewtype

import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminVO
import com.telvilia.mobile.common.dto.search.LinkUrlVO
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent
import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.BaseHorizontalSectionView
import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.item.ProductCardView
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.foundation.util.view.requestParentLayout
import com.telvilia.mobile.rds.units.carousel.CarouselItemContainer

/**
 * 상품 카드 뷰를 제공하는 factory
 */
class ProductCardViewItemVHFactory : CommonViewHolderFactory<ProductBaseEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<ProductBaseEntity> {
        return VH(ProductCardView(parent.context))
    }

    /**
     * Selected takes precedence over sold out, so a product with both flags set gets the selected
     * link. If the picked getter returns null, or product is null, the default bottom button link
     * is used, which may itself be null.
     */
    private fun chooseLinkUrl(product: ProductVitaminVO?, displayItemData: DisplayItemData): LinkUrlVO? {
        val url = product?.let {
            when {
                it.isBottomButtonSelected -> displayItemData.getSelectedBottomButtonLink()
                it.isSoldOut -> displayItemData.getSoldOutBottomButtonLink()
                else -> displayItemData.getBottomButtonLink()
            }
        }

        return url ?: displayItemData.getBottomButtonLink()
    }

    inner class VH(private val cardView: ProductCardView) : CommonViewHolder<ProductBaseEntity>(cardView) {

        init {
            // Runs after each layout. For example, a card laid out 300 px tall whose bottomView
            // ends at 340 would clip it, so its height is set to 340.
            cardView.addOnLayoutChangeListener { v, _, top, _, bottom, _, _, _, _ ->
                if (bottom - top < cardView.bottomView.bottom) {
                    // Assigning the height field alone requests no layout, so one of the branches
                    // below is needed to apply it.
                    v.layoutParams.height = cardView.bottomView.bottom

                    // The A/B flag chooses between the shared requestParentLayout helper and the
                    // manual walk to an enclosing section.
                    if (CommonABTest.isWidgetRelayoutEnabled()) {
                        requestParentLayout(cardView)
                    } else {
                        refreshParentSection()
                    }
                }
            }
        }

        private fun refreshParentSection() {
            var parent = cardView.parent

            // Stops at the first BaseHorizontalSectionView or CarouselItemContainer ancestor and
            // refreshes only that one; with neither, the loop ends at the root without a refresh.
            while (parent != null) {
                when (parent) {
                    is BaseHorizontalSectionView -> {
                        parent.refreshHeight()
                        break
                    }
                    is CarouselItemContainer -> {
                        parent.refreshHeight()
                        break
                    }
                    else -> parent = parent.parent
                }
            }
        }

        override fun bindItem(item: ProductBaseEntity?) {
            // Rebuilt on every bind; product is null when the item is not a ProductVitaminEntity,
            // which makes chooseLinkUrl fall back to the default link.
            val displayItemData = DisplayItemData(item)
            val vitaminEntity = item as? ProductVitaminEntity
            val product = vitaminEntity?.getProduct()

            cardView.setDisplayItemData(displayItemData)
            cardView.bindDisplayItemData(displayItemData, eventSender())
            cardView.setOnClickListener { v -> onLandingClick(item, v) }
            cardView.bindExtraInfo(displayItemData, eventSender())
            // The click lambda captures this bind's product and displayItemData, so toggling acts
            // on the same product the button was drawn from.
            cardView.bindBottomButton(chooseLinkUrl(product, displayItemData)) { view -> onBottomButtonClick(product, displayItemData, item, view) }
            cardView.bindEntity(item, eventSender())
        }

        private fun onLandingClick(entity: ProductBaseEntity?, view: View) {
            sendViewEvent(ViewEvent.Action.LANDING, cardView, entity)
        }

        private fun onBottomButtonClick(product: ProductVitaminVO?, displayItemData: DisplayItemData,
                                        entity: ProductBaseEntity?, view: View) {
            // The link is chosen again from the product's current flags at tap time, not taken
            // from what bind drew.
            val linkUrl = chooseLinkUrl(product, displayItemData) ?: return
            // A tap whose link has no link type sends no event and logs nothing.
            if (linkUrl.linkType.isNullOrEmpty()) return

            sendLinkTypeEvent(linkUrl.linkType, cardView.bottomButtonView, entity)
            ViewEventLogHelper.logClickEvent(eventSender(), cardView.bottomButtonView, linkUrl.loggingVO)

            if (displayItemData.getSelectedBottomButtonLink() != null && product != null) {
                // In unselect-only mode an unselected button cannot become selected; the event and
                // log above have already gone out, but the state stays unchanged.
                if (displayItemData.isBottomButtonUnselectOnly() && !product.isBottomButtonSelected) return

                // Flipping the flag changes what chooseLinkUrl returns, so the redrawn button
                // shows the selected link after selecting and the sold-out or default link after
                // unselecting.
                product.isBottomButtonSelected = !product.isBottomButtonSelected
                cardView.bottomButton = chooseLinkUrl(product, displayItemData)
            }
        }
    }

}
