/*
 * A requested cart change: its type plus optional new and previous quantities.
 */
package com.telvilia.mobile.commonui.rds.mvvm.data.model

import com.telvilia.mobile.foundation.dto.VO

data class CartOperation(
    val type: CartOperationType? = null,
    val newQuantity: Int? = null,
    val oldQuantity: Int? = null
): VO
