/*
 * Serializable payload: a nullable colour list and a millisecond duration defaulting to 0.
 */
package com.telvilia.front.datamodel.common.definition.business

import java.io.Serializable

open class GradientContentLoadingVO(
  var colors: List<String>? = null,
  var durationInMillis: Long = 0L,
) : Serializable
