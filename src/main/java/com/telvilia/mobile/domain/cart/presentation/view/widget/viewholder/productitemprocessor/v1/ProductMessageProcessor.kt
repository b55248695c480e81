/*
 * Fills the message areas of a cart product row from the shared view-holder data. onPrepare runs a
 * fixed sequence of binders: error rows, merged warning rows, the over-limit warning, the section
 * message box, the notice flexbox and the rocket market message. Each binder writes only its own
 * view in the binding. The section message box is also gated by the row's quantity. The rocket
 * market message routes its undo button clicks to the cart action listener and adds the cart id to
 * flexbox logging.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.productitemprocessor.v1

import android.view.View
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.FlexBoxDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.parts.MessageBoxVO
import com.telvilia.mobile.common.dto.cart.SwitchRocketMarketItemActionVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.bindFlexLayoutSized
import com.telvilia.mobile.domain.cart.databinding.CartProductItemBinding
import com.telvilia.mobile.domain.cart.dto.CartMessageBoxRow
import com.telvilia.mobile.domain.cart.dto.CartMsgBoxRow
import com.telvilia.mobile.domain.cart.dto.CartProductItem
import com.telvilia.mobile.domain.cart.dto.ProductSection
import com.telvilia.mobile.domain.cart.presentation.view.util.CartActionListener
import com.telvilia.mobile.domain.cart.presentation.view.util.CartUtil
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.productitemprocessor.CartProductVHData
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.productitemprocessor.ProductItemWithoutCheckVisibilityProcessor
import com.telvilia.mobile.domain.cart.util.addCartIdFromAny
import com.telvilia.mobile.rds.extension.OnClickListener
import com.telvilia.mobile.rds.extension.bindMessageBox
import com.telvilia.mobile.rds.extension.dynamiclayout.bindFlexBox

class ProductMessageProcessor(cartProductVHData: CartProductVHData) : ProductItemWithoutCheckVisibilityProcessor<CartProductItemBinding>(cartProductVHData) {

    /**
     * Scans every content row of the section header, and a later match overwrites an earlier one.
     * For example, contents [CartMsgBoxRow A, CartMessageBoxRow B] leave messageBoxVO set to B's
     * messageBox. A null header or null contents leaves it null.
     */
    private fun bindSectionMessageBox(binding: CartProductItemBinding, section: ProductSection, quantity: Int) {
        var messageBoxVO: MessageBoxVO? = null
        if (section.sectionHeaderV2 != null && section.sectionHeaderV2!!.contents != null) {
            for (content in section.sectionHeaderV2!!.contents!!) {
                if (content is CartMsgBoxRow) {
                    messageBoxVO = (content as CartMsgBoxRow).freeRetailDeliveryMessage
                } else if (content is CartMessageBoxRow) {
                    messageBoxVO = (content as CartMessageBoxRow).messageBox
                }
            }
        }

        // The box shows only when a message was found and quantity is exactly 0. With quantity 2
        // it stays hidden even if a message exists.
        if (messageBoxVO == null || quantity != 0) {
            binding.freeShippingCoupon.visibility = View.GONE
        } else {
            binding.freeShippingCoupon.visibility = View.VISIBLE
            binding.freeShippingCoupon.bindMessageBox(messageBoxVO)
        }
    }

    private fun bindOverLimitWarning(binding: CartProductItemBinding, item: CartProductItem) {
        // The exposure log is sent on every bind of this row, not only the first.
        CartUtil.setTextAttributes(binding.overLimitWarningMessage, item.overLimitWarningMessage)
        ComponentLogFacade.sendExposureLogs(item.overLimitWarningLogging)
    }

    /**
     * Prefers the server-driven layout over the older flexbox data. The view is hidden only when
     * both are null.
     */
    private fun bindNoticeFlexbox(binding: CartProductItemBinding, item: CartProductItem, quantity: Int) {
        val uDynamicLayoutVO = item.sduiNoticeMsgFlexbox
        if (uDynamicLayoutVO != null) {
            val context = binding.noticeFlexbox.context
            binding.noticeFlexbox.bindFlexLayoutSized(uDynamicLayoutVO, DependenciesProviderImpl.createCommonProvider(context), -1, null, true)
        } else {
            val flexBoxVO = item.noticeMsgFlexbox

            if (flexBoxVO != null) {
                binding.noticeFlexbox.bindFlexBox(flexBoxVO)
            } else {
                binding.noticeFlexbox.visibility = View.GONE
            }
        }
    }

    private fun bindRocketMarketMessage(binding: CartProductItemBinding, item: CartProductItem,
                                        actionListener: CartActionListener?) {
        // The map binds a click handler to the "undoButton" key, and the trailing lambda receives
        // the flexbox's log events.
        binding.cartItemRocketMarketMessage.bindFlexBox(item.rocketMarketMessage, false,
                null, mapOf(
                "undoButton" to OnClickListener { view, vo -> onRocketMarketMessageClick(actionListener, view, vo) }),
                { eventType, vo, view -> logRocketMarketMessage(eventType, vo, view) })
    }

    override fun onPrepare() {
        val binding = productVHData.payload
        CartUtil.bindMessageRows(binding.cartItemErrorMsg, "error", productVHData.cartItem.errorMessageList)
        // The repository merges the item's own warnings with the delivery notice from pddItem into
        // one list before binding.
        CartUtil.bindMessageRows(binding.cartItemWarningMsg, "info", productVHData.repository.getMergedWarningMessageList(productVHData.cartItem.warningMessageList, productVHData.pddItem.deliveryNoticeMessage))
        bindOverLimitWarning(binding, productVHData.cartItem)
        bindSectionMessageBox(binding, productVHData.section, productVHData.quantity)
        bindNoticeFlexbox(binding, productVHData.cartItem, productVHData.quantity)
        bindRocketMarketMessage(binding, productVHData.cartItem, productVHData.actionListener)
    }

    private companion object {
        /**
         * Returns true only for a SwitchRocketMarketItemActionVO, which is passed to the listener;
         * a null listener makes that call a no-op. Any other action type returns false.
         */
        fun onRocketMarketMessageClick(listener: CartActionListener?, view: View, vo: ActionVO?): Boolean {
            if (vo is SwitchRocketMarketItemActionVO) {
                listener?.onClickRocketMarketMessage((vo as SwitchRocketMarketItemActionVO?)!!)
                return true
            }
            return false
        }

        /**
         * Only flexbox items get the cart id added to their logging data. Other item types are
         * left unchanged.
         */
        fun logRocketMarketMessage(s: String?, vo: DynamicViewItemVO?, view: View?) {
            if (vo is FlexBoxDynamicViewItemVO) {
                addCartIdFromAny(vo.data?.logging)
            }
        }
    }
}
