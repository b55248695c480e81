/*
 * Displays one row of a simple bundle: an outer prefix icon, an inner product image, a title and a
 * price, spanning the full parent width. The child views are looked up lazily, after the init
 * block has inflated the layout into this view. setData fills them from a CartProductItem, indents
 * the content and dims every child when the item is disabled.
 */
package com.telvilia.mobile.domain.cart.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.cart.R
import com.telvilia.mobile.domain.cart.dto.CartProductItem
import com.telvilia.mobile.domain.cart.util.CartUtil
import com.telvilia.mobile.foundation.util.view.dpToPx
import com.telvilia.mobile.rds.parts.util.applyMargins

class CartSimpleBundleItemView
@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    // Lazy because the layout is inflated in the init block below, which runs after these property
    // initializers; an eager findViewById here would find nothing.
    private val contentLayout: View by lazy {
        findViewById<View>(R.id.cart_simple_content_layout)
    }

    private val outImageView: ImageView by lazy {
        findViewById<ImageView>(R.id.cart_simple_bundle_item_out_image)
    }

    private val innerImageView: ImageView by lazy {
        findViewById<ImageView>(R.id.cart_simple_bundle_item_inner_image)
    }

    private val titleTextView: TextView by lazy {
        findViewById<TextView>(R.id.cart_simple_item_title)
    }

    private val priceTextView: TextView by lazy {
        findViewById<TextView>(R.id.cart_simple_item_price)
    }

    init {
        View.inflate(context, R.layout.cart_simple_bundle_item_layout, this)
        // Full parent width, with the height wrapping the content.
        layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
    }

    fun setData(productItem: CartProductItem) {
        // A contentLeftMargin of 0 means unset and falls back to 85 dp converted to pixels; any
        // other value is used as is, so 40 stays 40.
        contentLayout.layoutParams.applyMargins((if (productItem.contentLeftMargin == 0) dpToPx(85, context) else productItem.contentLeftMargin) , 0)
        CartUtil.setImage(outImageView, productItem.prefixIcon)
        CartUtil.setImage(innerImageView, productItem.image)
        // Title and price are always overwritten, so a row reused for another item does not keep
        // old text.
        titleTextView.text = SpannedUtil.createSpannableString(productItem.name)
        priceTextView.text = SpannedUtil.createSpannableString(productItem.price)

        // Disabled items show each child at 30% opacity; enabled items get full opacity back,
        // which matters when the view is reused.
        outImageView.alpha = if (productItem.isEnabled) 1.0f else 0.3f
        innerImageView.alpha = if (productItem.isEnabled) 1.0f else 0.3f
        titleTextView.alpha = if (productItem.isEnabled) 1.0f else 0.3f
        priceTextView.alpha = if (productItem.isEnabled) 1.0f else 0.3f
    }
}
