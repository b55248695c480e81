/*
 * Models bottom sheet content as a list of entries of the sealed ContentVO type, each carrying a
 * type string and an optional margin. Graph content nests rows of columns, and text content holds
 * rich text. The divider and fallback entries are singleton objects.
 */
package com.telvilia.mobile.common.dto.product

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.units.BottomSheetContainerVO
import com.telvilia.mobile.common.dto.widget.MarginVO
import com.telvilia.mobile.foundation.dto.VO

data class BottomSheetContentVO(
    val contents: List<ContentVO>? = null
) : BottomSheetContainerVO(), VO {

    /**
     * The type tags come from the companion constants; FallbackVO passes none, so its type stays
     * null.
     */
    sealed class ContentVO(
        val type: String? = null,
        val margin: MarginVO? = null
    ) : VO {

        object FallbackVO : ContentVO()

        object DividerVO : ContentVO(TYPE_DIVIDER)

        data class GraphContentVO(
            val item: List<RowContentVO>? = null
        ) : ContentVO(TYPE_GRAPH_CONTENT) {

            data class RowContentVO(
                val columns: List<ColumnContentVO>? = null
            ) : VO

            data class ColumnContentVO(
                val text: List<RichTextItemVO<*>>? = null,
                val background: String? = null,
                val padding: MarginVO? = null,
                val weight: Float = 1.0f
            ) : VO
        }

        data class TextContentVO(
            val item: List<RichTextItemVO<*>>? = null
        ) : ContentVO(TYPE_TEXT_CONTENT)

        companion object {
            const val TYPE_TEXT_CONTENT = "textContent"
            const val TYPE_GRAPH_CONTENT = "graphContent"
            const val TYPE_DIVIDER = "divider"
        }
    }
}
