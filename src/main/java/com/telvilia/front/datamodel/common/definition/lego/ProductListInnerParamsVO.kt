/*
 * Inner parameters holding one mutable ProductListStyleParamsVO style, null by default.
 */
package com.telvilia.front.datamodel.common.definition.lego

import java.io.Serializable

open class ProductListInnerParamsVO constructor(
  var style: ProductListStyleParamsVO? = null
) : LegoInnerParamsVO(), Serializable
