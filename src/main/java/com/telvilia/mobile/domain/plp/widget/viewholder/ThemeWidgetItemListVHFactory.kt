/*
 * Shared base for the theme item factories; it holds the text attributes that each factory passes
 * to new section views as the empty-list placeholder.
 */
package com.telvilia.mobile.domain.plp.widget.viewholder

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory

/**
 * 텍스트 전달을 위해 만들어둠
 */
abstract class ThemeWidgetItemListVHFactory : CommonViewHolderFactory<CommonListEntity> {
    var textAttributes: List<TextAttributeVO>? = null
}
