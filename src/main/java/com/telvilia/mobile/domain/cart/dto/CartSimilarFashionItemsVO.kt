/*
 * Carries the title, entity list, empty-state message, layout map and logging data of a
 * similar-fashion-items block in the cart, each defaulting to null.
 */
package com.telvilia.mobile.domain.cart.dto

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

data class CartSimilarFashionItemsVO(val title: String? = null,
	val entityList: List<CommonListEntity>? = null,
	val emptyMessage: String? = null,
	val layoutMap: Map<String, LegoPieceVO<*>>? = null,
	val logging: LoggingVO? = null) : VO, Serializable
