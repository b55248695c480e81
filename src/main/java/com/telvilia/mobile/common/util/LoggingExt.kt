/*
 * Copies list details of a product into the mandatory parameters of a logging event.
 * fillClickSchemaParams picks the first click schema from the log's bypass data and hands it the
 * rank, the cart quantity and the view type.
 */
package com.telvilia.mobile.common.util

import com.telvilia.mobile.common.dto.StateKey
import com.telvilia.mobile.common.dto.cart.ListAddToCartVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel

fun LoggingVO.fillClickSchemaParams(ignoreRank: Int?, entity: ProductBaseEntity?) {
    (entity as? ProductVitaminEntity)?.let { vitaminEntity ->
        loggingBypass?.clickSchemas?.firstOrNull()?.putListMandatoryParams(
            rank = ignoreRank ?: vitaminEntity.rank,
            vo = vitaminEntity.getState<ListAddToCartVO>(StateKey.LIST_ADD_TO_CART),
            viewType = vitaminEntity.commonViewType.value()
        )
    }
}

fun EventModel.putListMandatoryParams(
    rank: Int,
    vo: ListAddToCartVO?,
    viewType: String
) {
    with(mandatory) {
        val realRemainQuantity = vo?.currentQuantity
        put("rank", rank)
        // The quantity key is put only when the cart state and its current quantity are both
        // present.
        realRemainQuantity?.let { put("quantity", it) }
        put("toggleViewType", viewType)
    }
}
