/*
 * Describes one intended-to-buy item for display and cart actions, and keeps its changeable
 * add-to-cart state in a per-instance map outside the data-class fields. Callers read that state
 * through listAddToCartVO and change it only through updateAddCartCount, which stores a fresh copy
 * in the map.
 */
package com.telvilia.mobile.domain.cart.dto

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO
import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextViewVO
import com.telvilia.front.datamodel.common.definition.rds.parts.ButtonVO
import com.telvilia.mobile.common.dto.EntityState
import com.telvilia.mobile.common.dto.StateKey
import com.telvilia.mobile.common.dto.cart.ListAddToCartVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

data class IntendedToBuyItemVO(
        val vendorItemId: Long = 0,
        val itemId: Long = 0,
        val productId: Long = 0,
        val image: ImageVO? = null,
        val title: RdsTextViewVO? = null,
        val sduiPrice: UWidgetVO? = null,
        val addToCartButton: ButtonVO? = null,
        val addToCartRequest: IntendedToBuyAddToCartRequest? = null,
        val deleteRequest: IntendedToBuyDeleteRequest? = null,
        val deleteButtonLogging: LoggingVO? = null,
        val productClickAction: ActionVO<*>? = null,
        val productClickLogging: LoggingVO? = null
) : VO, EntityState {
    /**
     * Not a constructor property, so copy(), equals and hashCode ignore it and each new instance
     * starts with an empty map.
     */
    override val stateMap: MutableMap<StateKey, Any> = mutableMapOf()

    val listAddToCartVO: ListAddToCartVO?
        get() = stateMap[StateKey.LIST_ADD_TO_CART] as? ListAddToCartVO

    private fun setListAddToCartVO(vo: ListAddToCartVO) {
        stateMap[StateKey.LIST_ADD_TO_CART] = vo
    }

    fun updateAddCartCount(newCount: Int, packQuantity: Int? = null) {
        listAddToCartVO.let {
            // With no stored state, this starts at count 0, changeable, with a cap of packQuantity
            // or Int.MAX_VALUE; for example, updateAddCartCount(3) on a fresh item stores
            // itemCount 3 and maxQuantity Int.MAX_VALUE.
            val oldVo = it ?: ListAddToCartVO(itemCount = 0, maxQuantity = packQuantity ?: Int.MAX_VALUE, countChangeable = true)
            setListAddToCartVO(
                    oldVo.copy(itemCount = newCount, maxQuantity = packQuantity
                            ?: oldVo.maxQuantity)
            )
        }
    }
}
