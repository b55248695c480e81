/*
 * Models one row of the cart's buy-later popup by adding quantity, discount, badge and
 * move-to-cart fields to a cart product item. Its name and price text lists are built on first
 * request and then reused, so later changes to name, price or quantityText do not reach a list
 * that is already filled.
 */
package com.telvilia.mobile.domain.cart.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper
import com.telvilia.mobile.domain.cart.R
import com.telvilia.mobile.domain.cart.dto.vo.CartAdditionalBadgeItem

class CartBuyLaterPopupItem : CartProductItem() {

    companion object {
        private const val MOVE_TO_CART_COLOR_CODE = "#454f5b"
    }

    var quantityText: List<TextAttributeVO>? = null
    var instantDiscountDescText: List<TextAttributeVO>? = null

    var isMoveToCart: Boolean = false

    var isRdsStyle: Boolean = false

    var badgeImageVO: ImageVO? = null

    private var productNameStr: String? = null

    /**
     *  Property for reuse
     */
    private val nameList: MutableList<TextAttributeVO> = arrayListOf()
    private val priceList: MutableList<TextAttributeVO> = arrayListOf()

    var additionalBadgeList: List<CartAdditionalBadgeItem> = arrayListOf()

    override fun getCommonViewType(): CommonViewType = CommonViewType.CART_BUY_LATER_POP_UP_ITEM

    /**
     * Joins the text of every name part into one string and caches it in productNameStr; it stays
     * null when name is null or empty.
     */
    private val nameString: String?
        get() {
            if (productNameStr.isNullOrBlank() && !name.isNullOrEmpty()) {
                val builder = StringBuilder()
                name?.let { names ->
                    names.forEach { builder.append(it.text) }
                    productNameStr = builder.toString()
                }
            }
            return productNameStr
        }

    fun getNameList(resourceWrapper: ResourceWrapper): List<TextAttributeVO> {
        if (nameList.isNullOrEmpty()) {
            // Filled once: the joined name, then the move-to-cart label, both at size 12 in one
            // color; later calls ignore resourceWrapper.
            nameList.add(TextAttributeVO(nameString, MOVE_TO_CART_COLOR_CODE, true, 12))
            nameList.add(
                TextAttributeVO(
                    resourceWrapper.resources.getString(R.string.cart_item_default_move_cart_product_name),
                    MOVE_TO_CART_COLOR_CODE, false, 12
                )
            )
        }
        return nameList
    }

    fun getPriceList(): List<TextAttributeVO> {
        if (priceList.isNullOrEmpty()) {
            price?.let { priceList.addAll(it) }
            quantityText?.let {
                // The gray separator goes in only when quantityText exists; if price and
                // quantityText are both null, the list stays empty and is retried on each call.
                priceList.add(TextAttributeVO(" \u00B7 ", "#dddddd", true, 14))
                priceList.addAll(it)
            }
        }
        return priceList
    }
}
