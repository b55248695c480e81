/*
 * Shows cutoff-reminder tooltip content inside one inflated layout: an optional product image, an
 * optional arrow, and rich-text body and product name. bindData fills these views from the
 * reminder info. It also wires a click that records the visit with the exposure presenter and
 * dismisses the owning tooltip. onMeasure caps the width at MAX_WIDTH whenever the parent offers
 * more.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.telvilia.mobile.common.dto.cart.CartToolTipVO
import com.telvilia.mobile.common.exposurestrategy.ExposurePresenter
import com.telvilia.mobile.domain.cart.common.databinding.CartViewCutoffReminderTooltipBinding
import com.telvilia.mobile.domain.cart.presentation.view.widget.tabmenutooltip.CartCutoffTooltip
import com.telvilia.mobile.foundation.util.view.viewToPixels
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.extension.loadImage
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.util.bindClickAction
import com.telvilia.mobile.rds.extension.util.renderRichText
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setInvisible
import com.telvilia.mobile.rds.parts.util.setVisible

@SuppressLint("ViewConstructor")
class ReminderBoundedLinearLayout @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0,
    val cartCutoffTooltip: CartCutoffTooltip,
    val exposurePresenter: ExposurePresenter,
) : LinearLayout(context, attr, defStyleAttr) {

    /**
     * Width cap applied in onMeasure; IMAGE_MARGIN is the gap placed after a visible product
     * image.
     */
    val MAX_WIDTH: Int = viewToPixels(260)
    val IMAGE_MARGIN: Int = viewToPixels(8)
    /**
     * Set on the first bindData call; later calls return at once, so the content reflects only the
     * first tooltip data.
     */
    var binded: Boolean = false

    private var binding = CartViewCutoffReminderTooltipBinding.inflate(LayoutInflater.from(context))

    init {
        addView(binding.root)
    }

    /**
     * width is in view units and is converted here; a width of 0 also drops the end margin so a
     * collapsed image leaves no gap, while any other width adds IMAGE_MARGIN. Nothing changes when
     * the layout params are not margin params.
     */
    private fun setImageWidth(iv: View, width: Int) {
        (iv.layoutParams as? MarginLayoutParams)?.let {
            it.width = viewToPixels(width)
            it.setMargins(0, 0, if (width == 0) width else IMAGE_MARGIN, 0)
            iv.layoutParams = it
        }
    }


    fun bindData(cartCoolTipVO: CartToolTipVO) {
        if (binded) return
        binded = true
        cartCoolTipVO.reminderInfo?.let {
            // Example: a non-blank image url gives 4 units of padding on every side; a null or
            // blank url gives 8.
            val padding = viewToPixels(if (!it.productImage?.url.isNullOrBlank()) 4 else 8)
            // Used when there is no product image: pads the root, collapses the image to zero
            // width and hides it while it keeps its place in the layout.
            val applyPaddingFunc = {
                binding.root.setPadding(padding, padding, padding, padding)
                setImageWidth(binding.productImage, 0)
                binding.productImage.setInvisible()
            }
            it.productImage?.let { productImage ->
                binding.root.setPadding(padding, padding, padding, padding)
                // The width is truncated to an int for the layout, while the load size below uses
                // the unrounded width and height.
                setImageWidth(binding.productImage, productImage.width.toInt())
                binding.productImage.setVisible()
                ImageLoader.newRequester()
                    .load(productImage.url)
                    .size(
                        viewToPixels(productImage.width),
                        viewToPixels(productImage.height)
                    )
                    .fitCenter()
                    .into(binding.productImage)
            } ?: applyPaddingFunc()

            // A missing arrow is set GONE rather than invisible, so it takes no space.
            it.arrowImage?.let { arrow ->
                binding.cutoffArrow.loadImage(arrow)
                binding.cutoffArrow.setVisible()
            } ?: binding.cutoffArrow.setGone()

            binding.content.renderRichText(it.content)
            binding.primaryText.renderRichText(it.productName)

            // The listener records the visit, dismisses the tooltip and returns false; what
            // bindClickAction does with that value is up to it.
            binding.root.bindClickAction(
                action = it.action,
                trackingVO = it.logging,
                onClickEventListener = { _, _ ->
                    exposurePresenter.recordVisit(it.exposureStrategy)
                    cartCutoffTooltip.dismiss()
                    false
                },
                serviceProvider = RdsExtensionServiceProvider.get()
            )
        }
    }

    /**
     * If the offered width exceeds MAX_WIDTH, the spec is rebuilt at MAX_WIDTH with the same mode,
     * so an AT_MOST spec of 1080 px becomes AT_MOST MAX_WIDTH; a smaller offer passes through
     * unchanged. The last super call sets the final measured size.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        var widthSpec = widthMeasureSpec
        val maxHitWidth = MeasureSpec.getSize(widthSpec)
        if (MAX_WIDTH < maxHitWidth) {
            val mode: Int = MeasureSpec.getMode(widthSpec)
            widthSpec = MeasureSpec.makeMeasureSpec(MAX_WIDTH, mode)
        }
        super.onMeasure(widthSpec, heightMeasureSpec)
    }
}
