/*
 * Replaces each widget whose viewType has a converter with the converter's output list, keeping
 * all other widgets in their original order.
 */
package com.telvilia.mobile.domain.mlp.main.model

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.widget.CommonViewType

class WidgetConverterProcessor : WidgetListProcessor {

    private val converters: Map<CommonViewType, WidgetConverter> = mapOf(
        CommonViewType.MLP_HORIZONTAL_LIST to ProductListConverter(),
        CommonViewType.CHAMELEON_CAROUSEL to CarouselConverter()
    )

    override fun processWidgetList(widgetList: List<CommonListEntity>): List<CommonListEntity> {
        var list: ArrayList<CommonListEntity>? = null

        widgetList.forEachIndexed { index, entity ->
            val converted = converters[entity.commonViewType]?.run(entity)

            // A null or empty conversion keeps the original entity.
            if (!converted.isNullOrEmpty()) {
                // On the first expansion, the widgets before the current index are copied. For
                // example, [A,B,C] where B converts to [B1,B2] becomes [A,B1,B2,C].
                if (list == null) list = ArrayList(widgetList.subList(0, index))

                list?.addAll(converted)
            } else {
                list?.add(entity)
            }
        }

        // If nothing converted, the input instance is returned.
        return list ?: widgetList
    }

    override fun clear() {}
}
