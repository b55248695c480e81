/*
 * Lays out one free-fruit product row by inflating a fixed layout into this FrameLayout. It keeps
 * nullable references to its child views, and its setters hand text, images and clicks to
 * CartUtil. The holder in the same package calls these setters on each bind.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.domain.cart.R
import com.telvilia.mobile.domain.cart.presentation.view.util.CartUtil

class CartFreeFruitBoughtItemView(
    context: Context
) : FrameLayout(context) {
    private val statusDescriptionView: AppCompatTextView?
    private val removeCartButton: AppCompatImageView?
    private val thumbnailView: AppCompatImageView?
    private val oosBadgeView: View?
    private val productTitleView: AppCompatTextView?
    private val priceDescriptionView: AppCompatTextView?
    private val finalPriceView: AppCompatTextView?
    private val rocketBadgeView: AppCompatImageView?
    private val pddView: AppCompatTextView?

    init {
        // Inflates directly into this view, so the lookups below find the layout's children.
        LayoutInflater.from(context).inflate(R.layout.cart_free_fruit_bought_item, this)
        statusDescriptionView = findViewById(R.id.status_description)
        removeCartButton = findViewById(R.id.button_remove_cart)
        thumbnailView = findViewById(R.id.thumbnail)
        oosBadgeView = findViewById(R.id.product_oos_badge)
        productTitleView = findViewById(R.id.product_title_tv)
        priceDescriptionView = findViewById(R.id.price_description_tv)
        finalPriceView = findViewById(R.id.product_final_price_tv)
        rocketBadgeView = findViewById(R.id.product_rocket_badge)
        pddView = findViewById(R.id.product_pdd)
    }

    fun setStatusDescription(texts: List<TextAttributeVO>?) {
        // Neither flag is set here, so the status text is never greyed out.
        CartUtil.setTextAttributesWithAlpha(statusDescriptionView, texts, false, false)
    }

    fun setRemoveCartButtonClickListener(onRemoveCartClicked: () -> Unit) {
        // Does nothing if the layout lacks the remove button, so no click is wired in that case.
        removeCartButton?.let { CartUtil.bindClick(it) { onRemoveCartClicked() } }
    }

    fun setThumbnailImage(image: ImageVO?) {
        thumbnailView?.let { CartUtil.bindImageWithTintListener(it, image, null) }
    }

    fun setPriceDescription(texts: List<TextAttributeVO>?, greyedOutText: Boolean) {
        CartUtil.setTextAttributesWithAlpha(priceDescriptionView, texts, false, greyedOutText)
    }

    fun setFinalPrice(texts: List<TextAttributeVO>?, greyedOutText: Boolean) {
        CartUtil.setTextAttributesWithAlpha(finalPriceView, texts, false, greyedOutText)
    }

    fun setProductTitle(texts: List<TextAttributeVO>?) {
        CartUtil.setTextAttributesWithAlpha(productTitleView, texts, false, false)
    }

    fun setRocketBadge(image: ImageVO?, greyedOut: Boolean) {
        rocketBadgeView?.let { CartUtil.bindImageWithDim(it, image, greyedOut) }
    }

    fun setWholeProductClickListener(clickListener: () -> Unit) {
        // The click is bound to the whole row rather than to a child view.
        CartUtil.bindClick(this) { clickListener() }
    }

    fun setPddText(texts: List<TextAttributeVO>?, greyedOutText: Boolean) {
        // Unlike the price setters, the grey flag goes in the third argument here, not the fourth.
        CartUtil.setTextAttributesWithAlpha(pddView, texts, greyedOutText, false)
    }

    val thumbnailViewWidth: Int?
        get() = thumbnailView?.measuredWidth

    val thumbnailViewHeight: Int?
        get() = thumbnailView?.measuredHeight

    fun setOOSBadge(visible: Boolean) {
        // GONE removes the badge from layout, so it takes no space when hidden.
        oosBadgeView?.visibility = if (visible) VISIBLE else GONE
    }
}
