/*
 * Builds view holders for product cards inside an alternatives carousel. Each holder registers its
 * click callbacks once, at construction. Product, see-more and cart clicks become `ViewEvent`s
 * sent through the holder's event sender, and the see-more and cart clicks are also logged with
 * their inner view type. The card width is chosen again each time the holder is attached, from how
 * many items the parent list holds. Binding shows the card for a non-null item and hides it for
 * null.
 */
package com.telvilia.mobile.domain.plp.widget.viewholder

import android.view.ViewGroup

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.search.LinkUrlVO
import com.telvilia.mobile.common.dto.widget.LinkEntity
import com.telvilia.mobile.common.dto.widget.LinkProductEntity
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent
import com.telvilia.mobile.commonui.widget.commonlist.eventhandler.TrackingEventHandler
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.plp.widget.FbiOosAlternativesCarouselItemView

class FbiOosAlternativesCarouselItemVHFactory : CommonViewHolderFactory<LinkProductEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<LinkProductEntity> {
        return VH(FbiOosAlternativesCarouselItemView(parent.context))
    }

    class VH(
        private val carouselItemView: FbiOosAlternativesCarouselItemView
    ) : CommonViewHolder<LinkProductEntity>(carouselItemView) {

        init {
            // Set once per holder, but `getViewEventSender()` is read at click time, so each click
            // uses the sender current at that moment. A null sender drops the event silently.
            carouselItemView.setClickListeners(object : FbiOosAlternativesCarouselItemView.OnClickListeners {
                override fun onProductClick(productEntity: ProductVitaminEntity) {
                    // Sent with position -1, and unlike the other two callbacks it writes no click
                    // log here.
                    getViewEventSender()?.send(ViewEvent(ViewEvent.Action.LANDING, carouselItemView, productEntity, -1))
                }

                override fun onSeeMoreClick(link: LinkVO) {
                    // The raw `LinkVO` is wrapped in a `LinkEntity` with a null second argument,
                    // so the receiver of the see-more action gets an entity type.
                    val linkEntity = LinkEntity(link, null)
                    getViewEventSender()?.send(ViewEvent("fbi_also_viewed_event_action", carouselItemView, linkEntity, -1))
                    ViewEventLogHelper.logClick(
                        getViewEventSender(),
                        carouselItemView,
                        link.loggingVO,
                        null,
                        TrackingEventHandler.InnerViewType.MORE_BUTTON
                    )
                }

                override fun onCartClick(productEntity: ProductVitaminEntity, addToCartButtonLink: LinkUrlVO) {
                    // The add-to-cart log uses the button link's own `loggingVO` and passes the
                    // product as well, while the see-more log passes null for the product.
                    getViewEventSender()?.send(ViewEvent("fbi_add_cart_event_action", carouselItemView, productEntity, -1))
                    ViewEventLogHelper.logClick(
                        getViewEventSender(),
                        carouselItemView,
                        addToCartButtonLink.loggingVO,
                        productEntity,
                        TrackingEventHandler.InnerViewType.ADD_TO_CART
                    )
                }
            })
        }

        /**
         * Checked on attach rather than on bind because the parent `RecyclerView` is only
         * reachable once the view is attached. The item count may also have changed since the last
         * bind.
         */
        override fun onViewAttached() {
            super.onViewAttached()
            updateItemCountState()
        }

        // A lone item in the carousel is laid out differently from one among several
        private fun updateItemCountState() {
            // If the parent is not a `RecyclerView`, the method returns early and the current
            // width stays. Otherwise an item count of 1 means match parent, and a count of 3 means
            // fixed width. A null adapter gives a null count, which is not 1, so it also means
            // fixed width.
            val recyclerView = carouselItemView.parent as? RecyclerView ?: return

            if (recyclerView.adapter?.itemCount == 1) {
                carouselItemView.applyMatchParentWidth()
            } else {
                carouselItemView.applyFixedWidth()
            }
        }

        /**
         * Visibility is set to true again on every non-null bind because holders are recycled and
         * may have been hidden by an earlier null item.
         */
        override fun onBindItem(item: LinkProductEntity?) {
            if (item != null) {
                carouselItemView.isVisible = true
                carouselItemView.setData(item)
            } else {
                // `isGone` removes the card from layout, so it takes no space in the carousel.
                carouselItemView.isGone = true
            }
        }
    }
}
