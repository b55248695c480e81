/*
 * Builds one free-fruit product card by inflating a layout and keeping nullable references to its
 * thumbnail, title, price texts, add-to-cart button and an animation image. The button area has
 * two states: bindButton hides the animation, lets the button wrap its content and installs a
 * click that first calls resetButton and then the caller's listener. resetButton passes a null
 * listener to ClickHookDispatcher, shows the animation, fixes the button at 82 dp and clears its
 * text. Animation start and stop act only while the animation view is visible, and window attach
 * and detach restart or halt it. The text setters hide their view on null or empty input.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.telvilia.front.datamodel.common.definition.rds.parts.ContainerButtonVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.domain.cart.R
import com.telvilia.mobile.domain.cart.presentation.view.util.CartUtil
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.extension.bindContainerButton
import com.telvilia.mobile.rds.parts.ContainerButton
import com.telvilia.mobile.rds.parts.util.dpToPxRounded

class CartFreeFruitInnerItemView(
    context: Context
) : ConstraintLayout(context)  {

    /**
     * Kotlin runs init blocks and property initializers in declaration order, so this inflate must
     * stay above the findViewById fields; if it moved below them, every reference would be null.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.cart_free_fruit_item, this)
    }

    private val thumbnail: AppCompatImageView? = findViewById(R.id.thumbnail)
    private val productTitleView: AppCompatTextView? = findViewById(R.id.product_title_tv)
    private val priceDescriptionView: AppCompatTextView? = findViewById(R.id.price_description_tv)
    private val finalPriceView: AppCompatTextView? = findViewById(R.id.product_final_price_tv)

    private val addToCartButton: ContainerButton? = findViewById(R.id.product_add_to_cart_btn)
    private val addToCartAnimView: AppCompatImageView? = findViewById(R.id.product_add_to_cart_btn_anim)

    /**
     * Does nothing unless the animation view is VISIBLE and its drawable is an AnimationDrawable.
     */
    private fun startAnimation() {
        if (addToCartAnimView?.visibility != View.VISIBLE) return
        (addToCartAnimView?.drawable as? AnimationDrawable)?.start()
    }

    private fun stopAnimation() {
        if (addToCartAnimView?.visibility != View.VISIBLE) return
        (addToCartAnimView?.drawable as? AnimationDrawable)?.stop()
    }

    /**
     * Puts the button into its animating state, which is used right after a click and when the
     * entity already carries animation state.
     */
    fun resetButton() {
        addToCartButton?.let { ClickHookDispatcher.setOnClickListener(it, null) }
        addToCartAnimView?.visibility = View.VISIBLE
        startAnimation()
        // The params are assigned back rather than only mutated, because View.setLayoutParams
        // requests a new layout for the changed width.
        addToCartButton?.layoutParams = addToCartButton?.layoutParams?.apply {
            width = dpToPxRounded(context, 82)
        }
        addToCartButton?.setText(null)
    }

    fun bindButton(vo: ContainerButtonVO?, clickListener: () -> Unit) {
        // Stop runs before hiding, because stopAnimation returns early once the view is GONE.
        stopAnimation()
        addToCartAnimView?.visibility = View.GONE
        addToCartButton?.layoutParams = addToCartButton?.layoutParams?.apply {
            width = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        addToCartButton?.bindContainerButton(vo)
        addToCartButton?.let { button ->
            CartUtil.bindClick(button) {
                // Swaps the button to the animating state before the caller's listener runs, so
                // the card changes on the same click.
                resetButton()
                clickListener.invoke()
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restarts the animation after the view is reattached, for example when a recycled card
        // scrolls back in.
        startAnimation()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAnimation()
    }

    fun setButtonText(text: String) {
        addToCartButton?.setText(text)
    }

    fun setFinalPriceText(SpannableText: CharSequence?) {
        // Null or empty text hides the price view instead of showing a blank line.
        if (SpannableText.isNullOrEmpty()) {
            finalPriceView?.visibility = View.GONE
            return
        }
        finalPriceView?.visibility = View.VISIBLE
        finalPriceView?.text = SpannableText
    }

    fun setImage(imageUrl: String?) {
        // A null URL returns before loading, so any image already in the thumbnail stays in place.
        imageUrl ?: return
        thumbnail?.let {
            ImageLoader.requesterFromContext(context).load(imageUrl).into(it)
        }
    }

    fun setPriceDescriptionText(SpannableText: CharSequence?) {
        if (SpannableText.isNullOrEmpty()) {
            priceDescriptionView?.visibility = View.GONE
        }
        else {
            priceDescriptionView?.visibility = View.VISIBLE
            priceDescriptionView?.text = SpannableText
        }
    }

    fun setProductTitle(title: String) {
        productTitleView?.text = title
    }
}
