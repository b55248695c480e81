/*
 * Holds a mutable expanded flag plus expand and collapse icons; all three are nullable, and none
 * has a default, so each must be passed.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.common.dto.widget.ImageVO

data class ExpandButton(
  var expanded: Boolean?,
  val expandIcon: ImageVO?,
  val collapseIcon: ImageVO?
) : BaseItemDTO()
