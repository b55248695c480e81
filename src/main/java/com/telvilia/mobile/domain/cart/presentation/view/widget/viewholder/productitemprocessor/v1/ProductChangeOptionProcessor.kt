/*
 * Binds the change-option area of a cart product row. It registers a pre-draw check on the action
 * container that sends the item's quantity exposure logs once the container is drawn on screen
 * with a visible area. It then shows and lays out the change-option button from the item's dynamic
 * layout data, or hides the button when there is none. Before the button is laid out, the layout's
 * component logging and single-event click logging are passed to addCartIdFromAny. onPrepare reads
 * the binding, item and listener from the shared CartProductVHData, so its payload must be a
 * CartProductItemBinding.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.productitemprocessor.v1

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO
import com.telvilia.front.datamodel.common.definition.protocol.USingleEventVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.bindFlexLayoutSized
import com.telvilia.mobile.domain.cart.databinding.CartProductItemBinding
import com.telvilia.mobile.domain.cart.dto.CartProductItem
import com.telvilia.mobile.domain.cart.presentation.view.util.CartActionListener
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.productitemprocessor.CartProductVHData
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.productitemprocessor.ProductItemWithoutCheckVisibilityProcessor
import com.telvilia.mobile.domain.cart.util.addCartIdFromAny
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

internal class ProductChangeOptionProcessor(cartProductVHData: CartProductVHData) : ProductItemWithoutCheckVisibilityProcessor<CartProductItemBinding>(data = cartProductVHData) {

    /**
     * Covers both logging sources of the layout. A null component-logging entry is still passed
     * on, as a null argument. Of the events, only USingleEventVO instances with a non-null
     * clickLogging are passed on; other event types are skipped.
     */
    private fun sendLoggingEvents(vo: UDynamicLayoutVO) {
        vo.componentLogging?.values?.forEach { log ->
            addCartIdFromAny(log?.logging)
        }
        vo.event?.values?.forEach { event ->
            (event as? USingleEventVO)?.clickLogging?.let {
                addCartIdFromAny(it)
            }
        }
    }

    private fun bindChangeOptionButton(binding: CartProductItemBinding, item: CartProductItem, listener: CartActionListener?) {
        // The container is nullable in the binding, so when the layout lacks it no exposure
        // tracking is registered at all.
        binding.cartItemActionContainer?.let {
            // Sends the quantity exposure log once, when the view is first visible on screen
            val preDrawListener = object : ViewTreeObserver.OnPreDrawListener {
                // Runs before every draw until the log is sent. Returning true lets each draw go
                // ahead whether or not the view qualified.
                override fun onPreDraw(): Boolean {
                    val rect = Rect()
                    // rect receives the on-screen part of the view, and the call returns false
                    // when none of it is visible. For example, a 300x120 view scrolled half off
                    // screen gives a 300x60 rect, so area is 18000.
                    val isViewVisible: Boolean = it.getGlobalVisibleRect(rect)
                    val area: Int = rect.width() * rect.height()
                    val minViewableHeight: Int = (0f * it.measuredHeight).toInt()

                    // Every condition must hold: the view and its ancestors are shown, the view
                    // itself is VISIBLE, and some positive area is on screen. If any check fails,
                    // nothing is sent and the next pre-draw checks again.
                    if (it.isShown
                        && it.visibility == View.VISIBLE
                        && isViewVisible
                        && area > 0
                        && rect.height() >= minViewableHeight) {
                        ComponentLogFacade.sendExposureLogs(logs = item.quantityGhostLog)

                        // Removing itself right after sending means the exposure log fires at most
                        // once per registered listener.
                        it.viewTreeObserver?.removeOnPreDrawListener(this)
                    }

                    return true
                }
            }
            it.viewTreeObserver?.addOnPreDrawListener(preDrawListener)

            it.viewTreeObserver?.addOnWindowAttachListener(object : ViewTreeObserver.OnWindowAttachListener {
                override fun onWindowAttached() {
                }

                // On detach the pending listener is dropped, so a container taken off the window
                // before it qualified stops being checked.
                override fun onWindowDetached() {
                    it.viewTreeObserver?.removeOnPreDrawListener(preDrawListener)
                }
            })
        }

        // A null changeOptionButton hides the button, so content from an earlier bind of this row
        // does not stay visible.
        item.changeOptionButton?.let {
            binding.changeOptionButton.setVisible()
            sendLoggingEvents(vo = it)
            binding.changeOptionButton.bindFlexLayoutSized(
                it,
                DependenciesProviderImpl.createCommonProvider(context = binding.changeOptionButton.context),
                -2,
                null,
                true
            )
        } ?: run {
            binding.changeOptionButton.setGone()
        }
    }

    override fun onPrepare() {
        // The cast throws if the payload is not a CartProductItemBinding.
        bindChangeOptionButton(binding = productVHData.payload as CartProductItemBinding, item = productVHData.cartItem, listener = productVHData.actionListener)
    }
}
