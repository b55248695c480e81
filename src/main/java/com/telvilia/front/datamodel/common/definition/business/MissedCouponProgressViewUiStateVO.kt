/*
 * Serializable UI state: a rich text description list and a selected items value that defaults to
 * 0.
 */
package com.telvilia.front.datamodel.common.definition.business

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import java.io.Serializable

open class MissedCouponProgressViewUiStateVO(
  var desc: List<RichTextItemVO<*>>? = null,
  var selectedItemsValue: Long = 0L,
) : Serializable
