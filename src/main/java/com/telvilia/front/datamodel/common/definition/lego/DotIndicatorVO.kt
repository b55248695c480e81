/*
 * Pairs a dot indicator style with the indicator type passed up to IndicatorVO.
 */
package com.telvilia.front.datamodel.common.definition.lego

import java.io.Serializable

open class DotIndicatorVO(
  var style: DotIndicatorStyleVO? = null,
  indicatorType: String? = null
) : IndicatorVO(indicatorType), Serializable
