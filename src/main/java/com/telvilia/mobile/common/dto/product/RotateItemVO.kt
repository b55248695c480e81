package com.telvilia.mobile.common.dto.product

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * @param title 회전 롤링배너 아이템의 타이틀
 * @param content 회전 롤링배너 아이템의 컨텐츠 본문
 */
class RotateItemVO(
    val title: List<RichTextItemVO<*>>? = null,
    val content: List<RichTextItemVO<*>>? = null
) : VO
