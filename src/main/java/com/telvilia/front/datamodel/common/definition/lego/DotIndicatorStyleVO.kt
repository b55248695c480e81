/*
 * Describes dot indicator appearance: dot size, gap, corner radius, border, and normal and
 * selected background colors.
 */
package com.telvilia.front.datamodel.common.definition.lego

import java.io.Serializable

/**
 * gap, cornerRadius and borderWidth default to -1 when not supplied.
 */
open class DotIndicatorStyleVO(
  var size: LegoSizeVO? = null,
  var gap: Int = -1,
  var cornerRadius: Float = -1f,
  var borderWidth: Float = -1f,
  var borderColor: String? = null,
  var backgroundColor: String? = null,
  var selectedBackgroundColor: String? = null
) : Serializable
