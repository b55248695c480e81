/*
 * Shows or hides the cart row's similar-items button each time the row is prepared. onPrepare
 * checks the item's visibility flag and whether a button VO is present, then takes one of two
 * paths. showButton binds the VO, sizes the start icon from dp values, lets the label wrap, logs
 * exposure and sets a click handler that logs and forwards the item to the action listener.
 * hideButton collapses and disables the button and clears its listener. Both paths set visibility,
 * the enabled state and the listener, so nothing from an earlier bind is left over.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.productitemprocessor.v1

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.front.datamodel.common.definition.rds.parts.ContainerButtonVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.cart.databinding.CartProductItemBinding
import com.telvilia.mobile.domain.cart.dto.CartProductItem
import com.telvilia.mobile.domain.cart.dto.vo.SimilarItemsButtonVO
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.productitemprocessor.CartProductVHData
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.productitemprocessor.ProductItemWithoutCheckVisibilityProcessor
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.platform.rds.openplatform.R
import com.telvilia.mobile.rds.extension.ContainerButtonUtil
import com.telvilia.mobile.rds.parts.ContainerButton
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class ProductSimilarItemsButtonProcessor(cartProductVHData: CartProductVHData) :
    ProductItemWithoutCheckVisibilityProcessor<CartProductItemBinding>(cartProductVHData) {
    /**
     * The payload cast is unchecked, so a payload of any other type throws ClassCastException when
     * the processor is built.
     */
    private val similarItemsButton: ContainerButton =
        (cartProductVHData.payload as CartProductItemBinding).cartSimilarItemsButton

    /**
     * Lets the label wrap: its height follows the content, there is no line limit and no ellipsis,
     * and text sits at the start and is vertically centred; reassigning layoutParams makes the
     * changed height apply.
     */
    private fun configureTextView() {
        similarItemsButton.findViewById<TextView>(R.id.text_view)?.apply {
            layoutParams = layoutParams?.apply {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            setSingleLine(false)
            gravity = Gravity.START or Gravity.CENTER_VERTICAL
            maxLines = Int.MAX_VALUE
            ellipsize = null
        }
    }

    private fun showButton(
        containerButtonVO: ContainerButtonVO,
        similarItemsButtonVO: SimilarItemsButtonVO?,
        cartItem: CartProductItem
    ) {
        similarItemsButton.setVisible()
        similarItemsButton.isEnabled = true

        // Icon sizing and text setup run after binding, so they act on the views as bound.
        ContainerButtonUtil.bindContainerButton(similarItemsButton, containerButtonVO)
        applyStartIconSize(containerButtonVO)
        configureTextView()

        // Runs on every prepare that shows the button, so a row bound repeatedly logs exposure
        // repeatedly.
        similarItemsButtonVO?.let { ComponentLogFacade.sendExposureLogs(it.logging) }

        // cartItem is captured from this bind, while actionListener is read at click time, so with
        // a null listener a click only logs.
        ClickHookDispatcher.setOnClickListener(similarItemsButton) {
            similarItemsButtonVO?.let { ComponentLogFacade.sendClickLogs(it.logging) }
            productVHData.actionListener?.onClickSimilarItemsButton(cartItem)
        }
    }

    private fun hideButton() {
        similarItemsButton.setGone()
        similarItemsButton.isEnabled = false
        // Passing null removes the handler installed by an earlier showButton.
        ClickHookDispatcher.setOnClickListener(similarItemsButton, null)
    }

    /**
     * Skipped when there is no start image, when either dimension is zero or negative, when the
     * icon view is missing or when it has no layout params.
     */
    private fun applyStartIconSize(vo: ContainerButtonVO) {
        val startImage: ImageVO = vo.startImage ?: return

        val widthDp = startImage.width
        val heightDp = startImage.height

        if (widthDp <= 0f || heightDp <= 0f) {
            return
        }

        val context = similarItemsButton.context
        val widthPx = Dp.toPixels(widthDp, context)
        val heightPx = Dp.toPixels(heightDp, context)

        similarItemsButton.findViewById<View>(R.id.start_icon_view).also { startIconView ->
            if (startIconView == null) {
                // Because also is inline, this return leaves applyStartIconSize itself.
                return
            }
            startIconView.layoutParams =
                startIconView.layoutParams?.apply {
                    width = widthPx
                    height = heightPx
                }
        }
    }

    /**
     * showButton returns Unit, not null, so the elvis branch runs only when the VO or its
     * similarButton is null.
     */
    override fun onPrepare() {
        val item = productVHData.cartItem
        if (item.isSimilarButtonVisible) {
            val similarItemsButtonVO = item.similarItemsButton
            similarItemsButtonVO?.similarButton?.let { containerButtonVO ->
                showButton(containerButtonVO, similarItemsButtonVO, item)
            } ?: hideButton()
        } else {
            hideButton()
        }
    }
}
