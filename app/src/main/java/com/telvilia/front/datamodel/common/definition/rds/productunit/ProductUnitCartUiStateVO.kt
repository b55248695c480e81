/*
 * Holds the cart state of a product unit as mutable, serializable fields, all defaulted so that
 * construction with no arguments works.
 */
package com.telvilia.front.datamodel.common.definition.rds.productunit

import java.io.Serializable

open class  ProductUnitCartUiStateVO(
    var currentQuantity: Int = 0,
    var maxQuantity: Int = -1,
    var disabled: Boolean = false,
    var cartItemId: Long = 0L
): Serializable
