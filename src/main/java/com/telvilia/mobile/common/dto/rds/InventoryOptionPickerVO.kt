package com.telvilia.mobile.common.dto.rds

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

/**
 * 옵션 아이템 상세정보 및 동작
 */
data class InventoryOptionPickerVO(
  val listTextExpression: List<RichTextItemVO<*>>?,
  val gridTextExpression: List<RichTextItemVO<*>>?,
  val action: ActionVO<*>?,
  val logging: LoggingVO?
) : Serializable, VO
