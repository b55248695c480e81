package com.telvilia.front.datamodel.common.definition.business.imagetab

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.front.datamodel.common.definition.rds.misc.BackgroundVO
import com.telvilia.front.datamodel.common.definition.rds.units.DefaultImageTabItemDataVO
import java.io.Serializable

/**
 * 둥근 이미지 탭 아이템 데이터 구조를 선언한다.
 */
class RoundedImageTabItemDataVO(
    /*선택 스타일*/
    var selectedStyle: BackgroundVO? = null,
    /*선택 안할 때 스타일*/
    var unSelectedStyle: BackgroundVO? = null,
    text: String? = null,
    image: ImageVO? = null,
    action: ActionVO<*>? = null,
    logging: Any? = null
) : DefaultImageTabItemDataVO(text, image, action, logging), Serializable
