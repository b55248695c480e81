/*
 * Renders one product as a fixed-size card in a horizontal list. bind wraps the entity in a
 * DisplayItemData and hands that one object to a series of private binders, each of which fills
 * one part of the inflated layout. The add-to-cart button depends on a lazily resolved
 * ProductVitaminProxy. setProxyProvider has to supply it before bind, because the proxy is read
 * during bind and captured by the click listener. The button stays gone when the entity is not a
 * ProductVitaminEntity or when the proxy is missing or fails to resolve.
 */
package com.telvilia.mobile.commonui.widget.commonlist.horizontallist.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.StateKey
import com.telvilia.mobile.common.dto.cart.ListAddToCartVO
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.widget.SellThroughVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.databinding.ItemProductWithFrameCardViewBinding
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.handler.ProductVitaminProxy
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.extension.bindStarRatingFull
import com.telvilia.mobile.rds.extension.dynamiclayout.bindFlexBoxWithDefaults
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setInvisible
import com.telvilia.mobile.rds.parts.util.setVisible

class ProductWithFrameCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {
    /**
     * Resolved only inside bindCartControls, so the proxy is created on the first bind that needs
     * it. A null provider hides the add-to-cart button.
     */
    private var proxyProvider: Lazy<ProductVitaminProxy>? = null
    /**
     * Inflated with this card as the parent, so the layout's views sit inside the card itself.
     */
    private val binding: ItemProductWithFrameCardViewBinding = ItemProductWithFrameCardViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        // The card has a fixed size of 175 by 280 dp with 6 dp on each side, so two neighbouring
        // cards end up 12 dp apart.
        layoutParams = FrameLayout.LayoutParams(
            Dp.toPixels(175, context),
            Dp.toPixels(280, context)
        ).apply {
            marginStart = Dp.toPixels(6, context)
            marginEnd = marginStart
        }
        radius = Dp.toFloatPixels(8, context)
        elevation = Dp.toFloatPixels(2, context)
    }

    /**
     * Each binder reads the same DisplayItemData. The raw entity, which may be null, goes only to
     * bindCartControls.
     */
    fun bind(entity: ProductBaseEntity?) {
        val data = DisplayItemData(entity)
        bindDeliveryBadge(data)
        bindProductImage(data)
        bindThumbnail(data)
        bindTitle(data)
        bindCartControls(data, entity)
        bindInfoFlexbox(data)
        bindStarRating(data)
        bindSaleProgress(data)
    }

    private fun bindProductImage(data: DisplayItemData) {
        ImageLoader.requesterFromContext(context)
            .load(data.descriptionImage?.url)
            .into(binding.frameImageView)
    }

    /**
     * The badge width and height are given in dp. The load is sized only when both are positive,
     * so a badge of 20 by 0 is loaded without an explicit size.
     */
    private fun bindDeliveryBadge(data: DisplayItemData) {
        val symbol2 = data.symbol2

        if (symbol2 != null) {
            val loader = ImageLoader.newRequester().load(symbol2.url)
            if (symbol2.width > 0 && symbol2.height > 0) {
                loader.size(
                    Dp.toPixels(symbol2.width, context),
                    Dp.toPixels(symbol2.height, context)
                )
            }
            loader.into(binding.productDeliveryBadgeIcon)
            binding.productDeliveryBadgeIcon.setVisible()
        } else {
            // Gone rather than invisible, so a card with no badge reserves no space for it.
            binding.productDeliveryBadgeIcon.setGone()
        }
    }

    private fun bindCartControls(data: DisplayItemData, entity: ProductBaseEntity?) {
        // Only a ProductVitaminEntity carries cart state and can be passed to the proxy. A null
        // entity or any other entity fails the safe cast.
        val vitaminEntity = entity as? ProductVitaminEntity
        if (vitaminEntity != null) {
            // A failure while resolving the proxy is treated like a missing proxy
            val productAddCartProxy = runCatching { proxyProvider?.value }.getOrNull()
            if (productAddCartProxy != null) {
                val listAddToCartVO = vitaminEntity.getState(StateKey.LIST_ADD_TO_CART) as ListAddToCartVO?

                if (listAddToCartVO != null) {
                    // The shown count never exceeds the allowed maximum
                    val count = listAddToCartVO.currentQuantity.coerceAtMost(listAddToCartVO.maxQuantity)
                    // For example, a currentQuantity of 7 with a maxQuantity of 5 shows "5". A
                    // count of 0 or less is set as text but hidden.
                    binding.cartCountTextView.text = count.toString()

                    if (count > 0) {
                        binding.cartCountTextView.setVisible()
                    } else {
                        // Invisible rather than gone, so the count keeps its layout space whether
                        // or not it is shown.
                        binding.cartCountTextView.setInvisible()
                    }
                } else {
                    binding.cartCountTextView.setInvisible()
                }

                data.addToCart?.iconUrl?.let { iconUrl ->
                    ImageLoader.requesterFromContext(context)
                        .load(iconUrl)
                        .into(binding.addToCartButton)
                }

                // The listener captures this bind's data, proxy and entity, so a later bind
                // replaces it. Throttling limits how often repeated taps get through.
                WidgetUtil.setThrottledClickListener(binding.addToCartButton) {
                    onAddToCartClicked(data, productAddCartProxy, vitaminEntity)
                }
                binding.addToCartButton.setVisible()
            } else {
                binding.addToCartButton.setGone()
            }
        } else {
            binding.addToCartButton.setGone()
        }
    }

    /**
     * The click log is sent before the add-to-cart request reaches the proxy.
     */
    private fun onAddToCartClicked(data: DisplayItemData, proxy: ProductVitaminProxy, entity: ProductVitaminEntity) {
        ComponentLogFacade.sendClickLogs(data.addToCart?.logging)
        proxy.addToCart(entity)
    }

    /**
     * The placeholder drawable is shown until the symbol image arrives.
     */
    private fun bindThumbnail(data: DisplayItemData) {
        ImageLoader.requesterFromContext(context)
            .load(data.symbol?.url)
            .placeholder(R.drawable.list_loadingimage_hc)
            .into(binding.productImageView)
    }

    private fun bindTitle(data: DisplayItemData) {
        // The 14.4 dp line height is applied on every bind, before the text is set.
        binding.productTitleView.setLineHeight(Dp.toPixels(14.4, context))
        // Highlight spans take precedence. The plain title is used only when highlightList is
        // null.
        binding.productTitleView.text = data.highlightList?.let { highlightList ->
            SpannedUtil.buildSpannableList(context, highlightList)
        } ?: data.title
    }

    private fun bindInfoFlexbox(data: DisplayItemData) {
        binding.productInfoFlexbox.bindFlexBoxWithDefaults(
            dto = data.flexBoxQuaternary,
        )
    }

    private fun bindStarRating(data: DisplayItemData) {
        binding.productStarRating.bindStarRatingFull(
            data.starRating
        )
    }

    private fun bindSaleProgress(data: DisplayItemData) {
        val sellThrough = data.sellThrough
        // The bar appears only when a non-empty percentage expression exists. A null sellThrough
        // or an empty expression removes the bar from the layout.
        if (sellThrough != null && !sellThrough.percentageExpression.isNullOrEmpty()) {
            // Copies the percentage, expression and both colours into a new SellThroughVO, with
            // its fourth argument left null.
            binding.productSaleProgress.bindSellThrough(
                SellThroughVO(
                    sellThrough.percentage,
                    sellThrough.percentageExpression,
                    sellThrough.filledColor,
                    null,
                    sellThrough.emptyColor
                )
            )
            binding.productSaleProgress.setVisible()
        } else {
            binding.productSaleProgress.setGone()
        }
    }

    /**
     * Must be called before bind to show the button. A new provider affects only later binds,
     * because an existing click listener keeps the proxy it captured.
     */
    fun setProxyProvider(proxyProvider: Lazy<ProductVitaminProxy>?) {
        this.proxyProvider = proxyProvider
    }
}
