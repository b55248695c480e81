/*
 * Relays edit-list actions on deals to a nested handler interface, with one handler method per
 * proxy method. Arguments, including nulls, are passed through unchanged.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler

import com.telvilia.mobile.common.dto.CommonListEntity

class EditDealListProxyImpl(
        private val editDealListProxyHandler: EditDealListProxyHandler
) : EditDealListProxy {
    /**
     * The implementer receives these calls. Its method names differ from the proxy's: pinHandle
     * maps to onPin, and clickSeeMoreHandle maps to onClickSeeMore.
     */
    interface EditDealListProxyHandler {
        fun onPin(pin: String?)
        fun onDelete(entity: CommonListEntity?)
        fun onAddToCart(entity: CommonListEntity?)
        fun clickShareCheckBox(entity: CommonListEntity?, checked: Boolean)
        fun onClickSeeMore(entity: CommonListEntity?)
    }

    /**
     * The product ID is passed as the pin argument.
     */
    override fun pinHandle(productId: String?) {
        editDealListProxyHandler.onPin(productId)
    }

    override fun deleteHandle(entity: CommonListEntity?) {
        editDealListProxyHandler.onDelete(entity)
    }

    override fun addToCartHandle(entity: CommonListEntity?) {
        editDealListProxyHandler.onAddToCart(entity)
    }

    override fun clickShareCheckBox(entity: CommonListEntity?, checked: Boolean) {
        editDealListProxyHandler.clickShareCheckBox(entity, checked)
    }

    override fun clickSeeMoreHandle(entity: CommonListEntity?) {
        editDealListProxyHandler.onClickSeeMore(entity)
    }

}
