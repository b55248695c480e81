package com.telvilia.front.datamodel.common.definition.rds.misc

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import java.io.Serializable

/**
 * RDS 영역 텍스트뷰
 */
open class RdsTextViewVO(
    var textExpression: List<RichTextItemVO<*>>? = null,
    var maxLines: Int = 0,
    var showEllipsis: Boolean = true,
    var action: ActionVO<*>? = null,
    var textAlignment: String? = null,
    var lineSpacing: Float = 0f,
    var logging: Any? = null,
    var backgroundColor: String? = null,
    var borderColor: String? = null,
    var borderWidth: Float = -1f,
    var cornerRadius: Float = -1f,
    var cornerRadii: CornerRadiiVO? = null,
    var text: String? = null,
    var linearGradientTextColor: LinearGradientBackgroundVO? = null,
    var isRemoveFontPadding: Boolean = false
) : Serializable {
}
