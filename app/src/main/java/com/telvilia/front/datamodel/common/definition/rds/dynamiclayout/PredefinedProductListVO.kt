/*
 * Serializable wrapper holding only an optional product list style.
 */
package com.telvilia.front.datamodel.common.definition.rds.dynamiclayout

import java.io.Serializable

open class PredefinedProductListVO(
    var style: ProductListStyleVO? = null
) : Serializable
