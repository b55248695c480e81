/*
 * Image inner parameters that add two mutable aspect ratios, each -1.0 unless given. Style and
 * parentHeightWrapRequest go to ImageInnerParamsVO.
 */
package com.telvilia.front.datamodel.common.definition.lego

import java.io.Serializable

open class PortraitImageInnerParamsVO constructor(
  var minAspectRatio: Double = -1.0,
  var maxAspectRatio: Double = -1.0,
  style: ImageStyleParamsVO? = null,
  parentHeightWrapRequest: Boolean = false
) : ImageInnerParamsVO(style, parentHeightWrapRequest), Serializable
