/*
 * Binds the out-of-stock alternative area and the popular-alternative area of a cart product row.
 * onPrepare binds the alternative button first, then the out-of-stock alternatives, then the
 * popular alternative. The last two share one CartAlternativeView, which is inflated lazily from a
 * ViewStub and kept in alternativeView. Because the popular-alternative step runs last, an item
 * with a popularAlternative gets that step's stub and view visibility even if the out-of-stock
 * step set it first. Each exposure and click log first gets the cart id through
 * loggerHelper.addCartId and is then sent through ComponentLogFacade.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.productitemprocessor.v1

import android.content.Context
import android.view.View
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent
import com.telvilia.mobile.domain.cart.R
import com.telvilia.mobile.domain.cart.abtest.CartFeatureFlag
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartInterstitialDisplayItem
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartInterstitialProductEntity
import com.telvilia.mobile.domain.cart.databinding.CartProductItemBinding
import com.telvilia.mobile.domain.cart.dto.CartProductItem
import com.telvilia.mobile.domain.cart.presentation.view.util.CartActionListener
import com.telvilia.mobile.domain.cart.presentation.view.util.CartUtil
import com.telvilia.mobile.domain.cart.presentation.view.widget.CartAlternativeView
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.productitemprocessor.CartProductVHData
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.productitemprocessor.ProductItemWithoutCheckVisibilityProcessor
import com.telvilia.mobile.rds.extension.bindContainerButton
import com.telvilia.mobile.rds.extension.util.renderRichText
import com.telvilia.mobile.rds.parts.ContainerButton

class ProductAlternativeProcessor(cartProductVHData: CartProductVHData) : ProductItemWithoutCheckVisibilityProcessor<CartProductItemBinding>(cartProductVHData) {
    /**
     * Stays null until the first bind that needs the image strip, then holds that view for later
     * binds of this processor.
     */
    private var alternativeView: CartAlternativeView? = null
    /**
     * The container is chosen once, when the processor is built: V2 when the unify flag is on, V3
     * otherwise. A later flag change does not affect an existing processor.
     */
    private val alternativeContainer: View = if (CartFeatureFlag.isUnifyCartButtonStylesEnabled()) {
        productVHData.payload.cartItemAlternativeBtnV2
    } else {
        productVHData.payload.cartItemAlternativeBtnV3
    }

    private fun bindAlternativeButton(item: CartProductItem) {
        // The smart cast works because alternativeContainer is a val. A non-ContainerButton
        // container, or a null alternativeButton, leaves the container's current content as it is.
        if (alternativeContainer is ContainerButton) {
            item.alternativeButton?.apply {
                alternativeContainer.bindContainerButton(this)
            }
        }
    }

    private fun bindOosAlternative(binding: CartProductItemBinding, item: CartProductItem, listener: CartActionListener?) {
        // All three views are reset to GONE first, so a recycled row never shows the previous
        // item's alternatives when this item's flag is off.
        alternativeContainer.visibility = View.GONE
        alternativeView?.visibility = View.GONE
        binding.miveLioAlternativeViewStub.visibility = View.GONE
        if (item.oosAlternativeFlag) {
            // The exposure log is skipped when firstOos is set.
            if (!item.firstOos) {
                productVHData.loggerHelper.addCartId(item.oosAlternativeLogging)
                ComponentLogFacade.sendExposureLogs(item.oosAlternativeLogging)
            }

            // With fewer than three images only the plain container button is shown. For example,
            // 2 images show the button, and 3 or more show the inflated image strip.
            if (item.alternativeImages.size < 3) {
                binding.miveLioAlternativeViewStub.visibility = View.GONE
                alternativeView?.visibility = View.GONE
                alternativeContainer.visibility = View.VISIBLE
            } else {
                // A ViewStub can be inflated only once, so the inflated view is cached and reused.
                // Inflating again on a later bind would fail because the stub no longer has a
                // parent.
                if (alternativeView == null) {
                    alternativeView = binding.miveLioAlternativeViewStub.inflate().findViewById(R.id.cart_oos_alternative_view)
                }
                binding.miveLioAlternativeViewStub.visibility = View.VISIBLE
                alternativeView?.apply {
                    visibility = View.VISIBLE
                    bindImages(item.alternativeImages, object : CartAlternativeView.Callback {
                        override fun onMoreClick() {
                            if (listener != null) {
                                productVHData.loggerHelper.addCartId(item.oosAlternativeSeeMoreLogging)
                                ComponentLogFacade.sendClickLogs(item.oosAlternativeSeeMoreLogging)
                                listener.requestBottomSheetDealList(item, true)
                            }
                        }
                    })
                    // The see-more exposure log is sent on every bind that shows the strip, not
                    // only when it is clicked.
                    productVHData.loggerHelper.addCartId(item.oosAlternativeSeeMoreLogging)
                    ComponentLogFacade.sendExposureLogs(item.oosAlternativeSeeMoreLogging)
                    setOnPositionImageClickListener(object : CartAlternativeView.OnPositionImageClickListener {
                        override fun onClick(index: Int, context: Context?, view: View) {
                            // This bounds check drops taps on images that have no matching display
                            // item. For example, index 3 with 3 display items does nothing.
                            if (item.alternativeImagesDisplayItems.isNotEmpty() && item.alternativeImagesDisplayItems.size > index) {
                                handleInterstitialItemClick(context, view, listener, item, item.alternativeImagesDisplayItems[index])
                            }
                        }
                    })
                }
            }
        }

        // The click handler is attached whether or not oosAlternativeFlag is set. With a null
        // listener a click neither logs nor opens the deal list.
        CartUtil.bindClick(alternativeContainer) {
            listener?.let {
                productVHData.loggerHelper.addCartId(item.oosAlternativeLogging)
                ComponentLogFacade.sendClickLogs(item.oosAlternativeLogging)
                listener.requestBottomSheetDealList(item, true)
            }
        }

    }

    private fun bindPopularAlternative(binding: CartProductItemBinding, item: CartProductItem, listener: CartActionListener?) {
        // This is reset on every bind so that a recycled row without a popularAlternative keeps
        // the text link hidden.
        binding.cartPopularAlternative.visibility = View.GONE

        item.popularAlternative?.let {
            // The logged previewType depends on firstPopularAlternativePreview, not on the
            // showPreview check below.
            if (item.firstPopularAlternativePreview) {
                logPreviewType(it.logging, "preview")
            } else {
                logPreviewType(it.logging, "text")
            }

            // The text link is used when preview is off or there are fewer than three images.
            // Otherwise the shared strip is inflated or reused.
            if (!it.showPreview || item.alternativeImages.size < 3) {
                binding.miveLioAlternativeViewStub.visibility = View.GONE
                alternativeView?.visibility = View.GONE
                binding.cartPopularAlternative.renderRichText(item.popularAlternative?.linkText)
                ClickHookDispatcher.setOnClickListener(binding.cartPopularAlternative) { _ ->
                    logClickArea(it.logging, "text")
                    listener?.requestPopularAlternative(item, true)
                }
            } else {
                if (alternativeView == null) {
                    alternativeView = binding.miveLioAlternativeViewStub.inflate().findViewById(R.id.cart_oos_alternative_view)
                }
                binding.miveLioAlternativeViewStub.visibility = View.VISIBLE
                alternativeView?.visibility = View.VISIBLE
                // The see-more, thumbnail and text click areas each log their own clickArea value,
                // and all of them call requestPopularAlternative(item, true).
                alternativeView?.bindAlternatives(item.alternativeImages,
                        object : CartAlternativeView.Callback {
                            override fun onMoreClick() {
                                logClickArea(it.logging, "see_more")
                                listener?.requestPopularAlternative(item, true)
                            }
                        }, it.previewTitle, object : CartAlternativeView.OnImageClickListener {
                    override fun onClick() {
                        logClickArea(it.logging, "thumbnail")
                        listener?.requestPopularAlternative(item, true)
                    }
                })
            }
        }

    }

    private fun handleInterstitialItemClick(context: Context?, view: View, listener: CartActionListener?,
                                            item: CartProductItem, vo: CartInterstitialProductEntity?
    ) {
        // Nothing happens unless the entity and context are non-null, the display item's
        // actionType is "SDP" and a listener exists. Only then is the preview-image click logged
        // and the SDP opened.
        if(vo != null && context != null) {
            val displayItem = CartInterstitialDisplayItem.obtain(vo)
            if (displayItem.actionType == "SDP") {
                listener?.apply {
                    val previewImageLogging = displayItem.previewImageClickLogging
                    productVHData.loggerHelper.addCartId(previewImageLogging)
                    ComponentLogFacade.sendClickLogs(previewImageLogging)
                    goToSdp(ViewEvent("event_go_to_sdp", view, null, 0), vo)
                }
            }
        }
    }

    /**
     * The clickArea value is written into the schema's mandatory map before sending. The call does
     * nothing when vo or its exposureSchema is null.
     */
    private fun logClickArea(vo: LoggingVO?, clickArea: String) {
        vo?.exposureSchema?.apply {
            mandatory["clickArea"] = clickArea
            ComponentLogFacade.sendClickLogs(vo)
        }
    }

    /**
     * This mirrors logClickArea, but it sets previewType and sends an exposure log instead of a
     * click log.
     */
    private fun logPreviewType(vo: LoggingVO?, previewType: String) {
        vo?.exposureSchema?.apply {
            mandatory["previewType"] = previewType
            ComponentLogFacade.sendExposureLogs(vo)
        }
    }

    /**
     * The order matters: bindPopularAlternative runs last, so its visibility choices for the
     * shared stub and view are the ones that take effect.
     */
    override fun onPrepare() {
        bindAlternativeButton(productVHData.cartItem)
        bindOosAlternative(productVHData.payload, productVHData.cartItem, productVHData.actionListener)
        bindPopularAlternative(productVHData.payload, productVHData.cartItem, productVHData.actionListener)
    }
}
