/*
 * Inner parameters holding one mutable QatcStyleParamsVO style, which is null by default.
 */
package com.telvilia.front.datamodel.common.definition.lego

import java.io.Serializable

open class QatcInnerParamsVO constructor(
  var style: QatcStyleParamsVO? = null
) : LegoInnerParamsVO(), Serializable
