package com.telvilia.front.datamodel.common.definition.rds.parts

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.front.datamodel.common.definition.rds.misc.ComponentVO
import com.telvilia.front.datamodel.common.definition.rds.misc.PaddingVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import java.io.Serializable

/**
 * 태그 컴포넌트
 *
 * @property component 공통 컴포넌트 데이터
 * @property text 텍스트
 * @property textExpression 텍스트 리치표현식
 * @property startImage 시작 이미지
 * @property backgroundColor 배경 색상
 * @property borderColor 테두리 색상
 * @property borderWidth 테두리 두께
 * @property cornerRadius 라운드 반경
 * @property padding 패딩
 * @property minWidth 최소 넓이
 * @property isFontScale 폰트 크기에 따른 스케일 적용 여부
 */

open class TagVO(
    var component: ComponentVO? = null,
    var text: String? = null,
    var textExpression: List<RichTextItemVO<*>>? = null,
    var startImage: ImageVO? = null,
    var backgroundColor: String? = null,
    var borderColor: String? = null,
    var borderWidth: Int = -1,
    var cornerRadius: Int = -1,
    var padding: PaddingVO? = null,
    var minWidth: Float = -1f,
    var action: ActionVO<*>? = null,
    var logging: Any? = null,
    var isFontScale: Boolean = false
) : Serializable
