/*
 * Builds the view holder for one product video review item and sets up what happens when it is
 * tapped. bind wraps the entity in DisplayItemData and hands it to the view. It then builds a
 * LoggingVO from the "logging" entry of the nested "product" map and installs the click listeners.
 * A tap takes one of two paths: it fires a LANDING view event and sends that log, or it opens the
 * item's "popVideoLink" through the scheme handler and sends the item's own log. The view's
 * isP2Layout flag decides which tap target takes which path.
 */
package com.telvilia.mobile.domain.plp.widget.viewholder

import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent
import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.item.ProductVideoReviewView
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory

class ProductVideoReviewItemVHFactory : CommonViewHolderFactory<ProductBaseEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<ProductBaseEntity> {
        val context = parent.context
        return VH(ProductVideoReviewView(context))
    }

    inner class VH(private val productView: ProductVideoReviewView) :
        CommonViewHolder<ProductBaseEntity>(productView) {

        /**
         * Fires a LANDING event for the bound entity. The log is sent only when the payload is a
         * LoggingVO, so a null or other value sends nothing.
         */
        private fun landingClick(entity: ListItemEntity?, logging: Any?, view: View) {
            sendViewEvent(ViewEvent.Action.LANDING, productView, entity)

            if (logging is LoggingVO) ComponentLogFacade.sendLog(logging)
        }

        private fun itemClick(
            entity: ListItemEntity?,
            logging: Any?,
            displayItemData: DisplayItemData,
            view: View
        ) {
            // In the P2 layout a tap on the whole item acts like a product-link tap. Otherwise the
            // tap opens the video.
            if (productView.isP2Layout) {
                sendViewEvent(ViewEvent.Action.LANDING, productView, entity)

                if (logging is LoggingVO) ComponentLogFacade.sendLog(logging)
            } else {
                val videoLink = displayItemData.asMap()["popVideoLink"]
                // Without a String link nothing opens, but the log on the last line of this branch
                // is still sent.
                if (videoLink is String) {
                    // append the current playback position unless the item is marked as done
                    val url = if (displayItemData.asMap()["done"] != true) {
                        // The link "v?id=1" with position 5000 becomes "v?id=1&playposition=5000".
                        // The separator is always "&", so the link is expected to carry a query
                        // already.
                        videoLink + "&playposition=" + productView.getPlaybackPosition()
                    } else {
                        videoLink
                    }
                    (ModuleManager.get(CommonModule.SCHEME_HANDLER) as SchemeHandler).open(
                        productView.context,
                        url)
                }
                ComponentLogFacade.sendLog(displayItemData.createLoggingVO())
            }
        }

        /**
         * Runs on every bind. setOnClickListener replaces the previous listener, so a recycled
         * holder acts on the newly bound item.
         */
        private fun setVideoListeners(entity: ListItemEntity?, displayItemData: DisplayItemData, productLinkClickLogging: Any?) {
            productView.setProductLinkClickListener { view ->
                landingClick(entity, productLinkClickLogging, view)
            }

            productView.setOnClickListener { view ->
                itemClick(entity, productLinkClickLogging, displayItemData, view)
            }
        }

        /**
         * In the P2 layout the roles swap: a product-link tap opens the video and a review-content
         * tap fires LANDING. Outside P2 these listeners are not set at all.
         */
        private fun setVideoP2Listeners(entity: ListItemEntity?, displayItemData: DisplayItemData, productLinkClickLogging: Any?) {
            if (productView.isP2Layout) {
                productView.setOnProductLinkClickListener(object : ProductVideoReviewView.OnProductLinkClickListener {
                    override fun onProductLinkClick() {
                        val videoLink = displayItemData.asMap()["popVideoLink"]
                        if (videoLink is String) {
                            // append the current playback position unless the item is marked as done
                            val url = if (displayItemData.asMap()["done"] != true) {
                                videoLink + "&playposition=" + productView.getPlaybackPosition()
                            } else {
                                videoLink
                            }
                            (ModuleManager.get(CommonModule.SCHEME_HANDLER) as SchemeHandler).open(productView.context,
                                url)
                        }
                        ComponentLogFacade.sendLog(displayItemData.createLoggingVO())
                    }
                })

                productView.setOnReviewContentClickListener(object : ProductVideoReviewView.OnReviewContentClickListener {
                    override fun onReviewContentClick() {
                        sendViewEvent(ViewEvent.Action.LANDING, productView, entity)

                        if (productLinkClickLogging is LoggingVO) {
                            ComponentLogFacade.sendLog(productLinkClickLogging)
                        }
                    }
                })
            }
        }

        /**
         * The cast throws if "logging" is present but not a Map; a null entry passes through as
         * null.
         */
        @Suppress("UNCHECKED_CAST")
        override fun bind(item: ProductBaseEntity?) {
            val displayItemData = DisplayItemData(item)

            productView.bindDisplayItem(displayItemData)

            val product = displayItemData.asMap()["product"]

            // Stays null when "product" is missing or not a map. Landing clicks then fire the
            // event without sending a log.
            var productLinkClickLogging: LoggingVO? = null
            if (product is Map<*, *>) {
                productLinkClickLogging = displayItemData.toLoggingVO(product["logging"] as Map<String, Any>?)
            }

            setVideoListeners(item, displayItemData, productLinkClickLogging)

            // Runs after setVideoListeners, so a P2 item has both sets of listeners installed.
            setVideoP2Listeners(item, displayItemData, productLinkClickLogging)
        }
    }
}
