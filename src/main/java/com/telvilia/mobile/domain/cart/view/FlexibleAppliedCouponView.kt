/*
 * Renders an applied-coupon badge as a wrapping flex row of a leading icon, one styled text per
 * content entry and an optional info button. bind removes all children and adds them again in that
 * fixed order, so each call replaces the earlier content. Sizes and margins are given in dp and
 * pass through createLayoutParams.
 */
package com.telvilia.mobile.domain.cart.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.cart.dto.CartProductItem
import com.telvilia.mobile.domain.cart.util.CartUtil
import com.telvilia.mobile.domain.cart.vo.CartAdditionalBadgeItem
import com.telvilia.mobile.domain.cart.vo.CartCouponPopupVO
import com.telvilia.mobile.domain.cart.widget.CartActionListener
import com.telvilia.mobile.foundation.util.view.dpToPx
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.google.android.flexbox.JustifyContent

class FlexibleAppliedCouponView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FlexboxLayout(context, attrs, defStyleAttr) {

    init {
        // Long coupon texts continue onto further lines instead of being clipped, and children are
        // centered vertically within each line.
        flexWrap = FlexWrap.WRAP
        alignItems = AlignItems.CENTER
        justifyContent = JustifyContent.FLEX_START
    }

    fun bind(cartItem: CartProductItem, appliedCouponInfo: CartAdditionalBadgeItem, cartActionListener: CartActionListener?) {
        removeAllViews()

        setPreImage(appliedCouponInfo.preImage)
        setTexts(appliedCouponInfo.content)
        addPopupInfoButton(cartItem, appliedCouponInfo.couponPopupInfo, cartActionListener)
    }

    /**
     * Width and height are in dp, and zero or negative means WRAP_CONTENT, so width 14 becomes
     * 14dp in pixels while 0 wraps content. Each margin is a style space in dp, or 0 when the
     * style or that space is null.
     */
    private fun createLayoutParams(style: StyleVO? = null, width: Int = 0, height: Int = 0): LayoutParams {
        return LayoutParams(
                if (width <= 0) LayoutParams.WRAP_CONTENT else width.dpToPx(context),
                if (height <= 0) LayoutParams.WRAP_CONTENT else height.dpToPx(context))
                .apply {
                    this.marginStart = style?.leftSpace?.dpToPx(context) ?: 0
                    this.marginEnd = style?.rightSpace?.dpToPx(context) ?: 0
                    this.topMargin = style?.topSpace?.dpToPx(context) ?: 0
                    this.bottomMargin = style?.bottomSpace?.dpToPx(context) ?: 0
                }
    }

    /**
     * Each visited entry is removed from the list. The first one without a parent is returned for
     * reuse, and null tells the caller to create a new view.
     */
    private fun <T : View> takeCachedView(cachedViews: MutableList<T>) : T? {
        for (view in cachedViews) {
            cachedViews.remove(view)
            if (view.parent == null) {
                return view
            }
        }
        return null
    }

    private val textViews  : MutableList<TextView> = mutableListOf()
    private fun getTextView() = takeCachedView(textViews) ?: TextView(context)

    private val imageViews : MutableList<ImageView> = mutableListOf()
    private fun getImageView() = takeCachedView(imageViews) ?: ImageView(context)

    private fun setPreImage(image: ImageVO?) {
        val imageView = getImageView()
        // Without image data the icon is 14x14 dp with a 4dp gap after it. A supplied image may
        // override either size and the right margin.
        val width = image?.width ?: 14
        val height = image?.height ?: 14
        val style = StyleVO().apply { rightSpace = image?.imageMargin?.right ?: 4 }
        imageView.layoutParams = createLayoutParams(style, width, height)

        if (image != null) {
            // setImage hides the view when the url is null or empty, so an image without a url
            // shows nothing rather than the default icon.
            imageView.setImage(image)
        } else {
            imageView.setImageDrawable(WidgetUtil.getDrawable(context.resources, R.drawable.rds_ic_check_outline, null))
        }

        addView(imageView)
    }

    private fun setTexts(texts: List<TextAttributeVO>?) {
        texts?.let {
            it.forEach { text ->
                val textView = getTextView()
                // A newly created TextView reports width and height 0, so both fall back to
                // WRAP_CONTENT.
                textView.layoutParams = createLayoutParams(width = textView.width, height = textView.height)
                textView.text = SpannedUtil.getSpannableString(text)
                addView(textView)
            }
        }
    }

    private fun addPopupInfoButton(cartItem: CartProductItem, popupInfo: CartCouponPopupVO?, listener: CartActionListener?) {
        if (popupInfo == null) return
        val imageView = getImageView()
        // The tag separates this button from the leading icon, since both are ImageViews.
        imageView.tag = POPUP_INFO_BUTTON
        imageView.layoutParams = createLayoutParams(
                StyleVO().apply {
                    leftSpace = 4
                },
                14,
                14
        )
        imageView.alpha = 0.4f
        imageView.setImageDrawable(WidgetUtil.getDrawable(imageView.context.resources, R.drawable.dc_btn_info_outline_black, null))
        // With no listener the button is still shown but has no click handler. On click, the
        // listener gets this cart item first, and then the popup's logging is sent.
        listener?.let {
            CartUtil.bindThrottledClick(imageView) {
                listener.onProductRemove(cartItem)
                ComponentLogFacade.sendLog(popupInfo.logging)
            }
        }
        addView(imageView)
    }

    companion object {
        const val POPUP_INFO_BUTTON = "POPUP_INFO_BUTTON"
    }
}
