/*
 * Serializable data for one item: an image, a title and a price as rich text lists, an action and
 * untyped logging data.
 */
package com.telvilia.front.datamodel.common.definition.business

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import java.io.Serializable

/**
 * The star projections on RichTextItemVO and ActionVO accept any type argument, so one list may
 * mix item kinds.
 */
open class InfiniteGravityItemVO(
  var image: ImageVO? = null,
  var title: List<RichTextItemVO<*>>? = null,
  var price: List<RichTextItemVO<*>>? = null,
  var action: ActionVO<*>? = null,
  var logging: Any? = null,
) : Serializable
