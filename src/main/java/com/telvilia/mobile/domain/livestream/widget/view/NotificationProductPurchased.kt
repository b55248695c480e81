/*
 * Inflates the purchase-message layout into itself, then bind() fills it from a
 * ProductPurchasedMessage: the product image, an optional discount badge, the viewer-name line and
 * the product title.
 */
package com.telvilia.mobile.domain.livestream.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.player.model.ProductPurchasedMessage
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.foundation.view.RoundedImageView

class NotificationProductPurchased @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.item_msg_purchased, this)
    }

    fun bind(msg: ProductPurchasedMessage) {
        val productImage: RoundedImageView = findViewById(R.id.iv_product_image)
        // Loads the image through ImageLoader with the requester for this view's context.
        ImageLoader.requesterFromContext(context).load(msg.productImageUrl).into(productImage)

        // The optional views are looked up as nullable, so a layout that lacks them skips those
        // steps instead of failing.
        val discountRateView: TextView? = findViewById(R.id.tv_discount_rate)
        val discountRate = msg.discountRate
        // The badge shows only for rates strictly between the two edge values, so 30 shows the
        // badge while 0 or 100 hides it.
        if (discountRate != 0 && discountRate != 100) {
            discountRateView?.setVisible(true)
            discountRateView?.text =
                context.getString(R.string.player_message_notification_purchased_rate, msg.discountRate)
        } else {
            discountRateView?.setVisible(false)
        }

        val productNameView: TextView? = findViewById(R.id.tv_product_name)
        // The view named for the product name is given the viewer's name in a formatted string.
        productNameView?.text = context.getString(R.string.player_message_notification_purchased_name, msg.viewerName)

        val productPriceView: TextView? = findViewById(R.id.tv_product_price)
        // The view named for the price is given the product title.
        productPriceView?.text = msg.productTitle
    }
}
