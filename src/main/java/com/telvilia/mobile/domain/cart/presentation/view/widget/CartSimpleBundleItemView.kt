/*
 * Shows one bundle item row in the cart: an optional prefix icon, the product image, a title, a
 * price, and a delete button wired to the proxy. The constructor inflates the layout and, for
 * large font scales, re-anchors the product image and title around an invisible placeholder view.
 * bind applies the content margin and dims disabled items. It then shows either the server-driven
 * pricing widget or the plain price text, choosing by the widget's visibility after it is bound.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.commonui.nova.bindWidget
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.cart.R
import com.telvilia.mobile.domain.cart.dto.CartProductItem
import com.telvilia.mobile.domain.cart.presentation.scopedmodule.CartBundleItemProxy
import com.telvilia.mobile.domain.cart.presentation.view.util.CartUtil
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.setInvisible
import com.telvilia.mobile.rds.parts.util.setStartEndMargins

class CartSimpleBundleItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * These lazy lookups resolve on first use, which comes after the init block has inflated the
     * layout.
     */
    private val contentLayout: View by lazy { findViewById(R.id.cart_simple_content_layout) }
    private val outImageView: ImageView by lazy { findViewById(R.id.cart_simple_bundle_item_out_image) }
    private val innerImageView: ImageView by lazy { findViewById(R.id.cart_simple_bundle_item_inner_image) }
    private val titleTextView: TextView by lazy { findViewById(R.id.cart_simple_item_title) }
    private val priceTextView: TextView by lazy { findViewById(R.id.cart_simple_item_price) }
    private val dummyView: TextView by lazy { findViewById(R.id.dummy_view) }
    private val sduiPricingUnit: LegoContainerView by lazy { findViewById(R.id.sdui_pricing_unit) }
    private val closeBtn: ImageView by lazy { findViewById(R.id.close_btn) }

    /**
     * Read once at construction; it is declared before init, so its value is ready when init
     * checks it.
     */
    private val isLargeFontScale = FontScaleInfoProvider.get(context)

    init {
        inflate(context, R.layout.cart_simple_bundle_item_layout, this)
        // Fills the parent's width and wraps the content height.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        if (isLargeFontScale) {
            (innerImageView.layoutParams as? LayoutParams)?.apply {
                // The top margin is dropped because the image is now vertically aligned with the
                // placeholder instead.
                setMargins(leftMargin, 0, rightMargin, bottomMargin)
                topToTop = dummyView.id
                bottomToBottom = dummyView.id
                rightToLeft = dummyView.id
                innerImageView.layoutParams = this
            }

            // INVISIBLE rather than GONE, so the placeholder keeps the space that the image and
            // title are anchored to.
            dummyView.setInvisible()

            (titleTextView.layoutParams as? LayoutParams)?.apply {
                leftToRight = dummyView.id
                titleTextView.layoutParams = this
            }
        }
    }

    fun bind(productItem: CartProductItem, proxy: CartBundleItemProxy?) {
        // A left margin of 0 means unset and becomes 85 dp in pixels; any other value is passed as
        // is, and the end margin is always 0.
        contentLayout.layoutParams.setStartEndMargins(if (productItem.contentLeftMargin == 0) 85.dpToPixels(context) else productItem.contentLeftMargin, 0)

        CartUtil.bindImage(outImageView, productItem.prefixIcon)
        CartUtil.bindImage(innerImageView, productItem.image)

        titleTextView.text = SpannedUtil.buildSpannableList(context, productItem.name)

        // Disabled items draw their images, title and plain price at 30% opacity.
        outImageView.alpha = if (productItem.isEnabled) 1F else 0.3F
        innerImageView.alpha = if (productItem.isEnabled) 1F else 0.3F
        titleTextView.alpha = if (productItem.isEnabled) 1F else 0.3F

        // SDUI 영역 매핑 분기 처리
        sduiPricingUnit.bindWidget(ActivityUtil.findActivity(context), productItem.sduiPrice)

        // Visibility is read after bindWidget, so it reflects whether the server-driven price
        // widget was shown for this item.
        if (sduiPricingUnit.isVisible) {
            priceTextView.visibility = View.GONE
        } else {
            priceTextView.visibility = View.VISIBLE
            // 최종 금액 > 구매가
            productItem.totalFinalPriceRichText?.let {
                priceTextView.renderRichTextWithFlag(it)
            } ?: kotlin.run {
                priceTextView.text = SpannedUtil.buildSpannableList(context, productItem.price)
            }
            priceTextView.alpha = if (productItem.isEnabled) 1F else 0.3F
        }
        bindCloseButton(productItem, proxy)
    }

    private fun bindCloseButton(item: CartProductItem, proxy: CartBundleItemProxy?) {
        // The button shows only when the item has a delete button model, but the click is bound
        // either way; with a null proxy the click does nothing.
        closeBtn.visibility = if (item.deleteButton != null) View.VISIBLE else View.GONE
        CartUtil.bindClick(closeBtn) {
            proxy?.actionDeleteBundleItem(item)
        }
    }
}
