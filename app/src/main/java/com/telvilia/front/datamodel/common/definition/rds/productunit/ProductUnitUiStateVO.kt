/*
 * Pairs the cart state with a promotion state string; both are nullable and serializable.
 */
package com.telvilia.front.datamodel.common.definition.rds.productunit

import java.io.Serializable

open class  ProductUnitUiStateVO(
    var cartUiState: ProductUnitCartUiStateVO? = null,
    var promotionState: String? = null
): Serializable
