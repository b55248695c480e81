package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.foundation.dto.DTO

/**
 * 옵션 그룹 접힘 관련 데이터 클래스 Base
 * @property isForceFolded true : hint 메시지가 있을 때 선택상품의 가격 부분에 배송비를 포함한 총금액을 표시 시 배송비 관련 hint 메시지를 보여주면서 무조건 접는 description 때문에 사용</br>
 * true일 경우 hide(): foldImage 처리하지 않음
 * @property clientFoldControl 접고 펴는 UX 관련 속성</br>
 * 접혀 있으면 펼쳐야 하는 모드의 경우, 서버에 펼쳤다고 다시 요청할 필요 없음</br>
 * false : default, 펴졌을 때 콜랩스 이미지 안보여주고 드롭다운 이미지 보여줌</br>
 * true : 접혀있고 콜랩스 이미지 보여줌, 드롭다운 이미지는 숨김. 펴졌을 때 콜랩스 이미지 안보여주고 드롭다운 이미지 보여줌
 * @property hideCollapseImage 접혀있을 때 콜랩스 이미지는 디폴트인 보여주기(false)인데 안보여주려면 hideCollapseImage=true로 세팅
 * @property collapseSpace 펼친 상태에서 content가 있을 때 접혀질 상태 노출시킬 빈 공간의 사이즈
 * @property expandSpace 접혀진 상태에서 하단 여백의 사이즈
 */
data class OptionTabFold(
    val title: List<RichTextItemVO<*>>? = null,
    val description: List<RichTextItemVO<*>>? = null,
    val expandDescription: List<RichTextItemVO<*>>? = null,
    val collapseDescription: List<RichTextItemVO<*>>? = null,
    val foldImage: ProductDetailImage? = null,
    val unfoldImage: ProductDetailImage? = null,
    var folded: Boolean? = null,
    var logging: LoggingVO? = null,
    var expandLogging: LoggingVO? = null,
    val message: List<RichTextItemVO<*>>? = null,
    val isForceFolded: Boolean? = false,
    val clientFoldControl: Boolean? = false,
    val hideCollapseImage: Boolean? = false,
    val collapseSpace: StyleVO? = null,
    val expandSpace: StyleVO? = null
) : DTO
