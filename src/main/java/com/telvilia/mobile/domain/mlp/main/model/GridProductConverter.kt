/*
 * Expands a double-grid product group into an optional header, its styled products and, when the
 * product count is odd, a trailing bottom-divider entity. run accepts only MLP_DOUBLE_GRID groups.
 * assembleDoubleGrid copies the group's margins, background and dividers onto each product through
 * applyGroupStyle before any divider is moved. Because of that order, the trailing divider carries
 * the group's bottom divider whenever the group defines one and the product has a divider object.
 */
package com.telvilia.mobile.domain.mlp.main.model

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.DividerType
import com.telvilia.mobile.common.dto.widget.DividerVO
import com.telvilia.mobile.common.dto.widget.HeaderWrapperEntity
import com.telvilia.mobile.common.dto.widget.MarginVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.domain.mlp.entity.MlpBottomDividerEntity
import com.telvilia.mobile.domain.mlp.extension.getEntityType
import com.telvilia.mobile.domain.mlp.extension.getMargin
import com.telvilia.mobile.foundation.util.L

class GridProductConverter : WidgetConverter {
    companion object {
        private val TAG: String = GridProductConverter::class.java.simpleName
    }

    private fun assembleDoubleGrid(doubleGrid: MixedProductGroupEntity): List<CommonListEntity> {
        L.d(TAG, "assembleDoubleGridWidget ${doubleGrid.getEntityType()}")
        val widgets = mutableListOf<CommonListEntity>()

        // A header entry is added only if at least one of headerSection, header or loggingVO is
        // present.
        if (doubleGrid.headerSection != null || doubleGrid.header != null || doubleGrid.loggingVO != null) {
            widgets.add(
                HeaderWrapperEntity(
                    doubleGrid.getEntityType(),
                    CommonViewType.MLP_WIDGET_HEADER.toString(),
                    doubleGrid.headerSection,
                    doubleGrid.header,
                    doubleGrid.loggingVO
                )
            )
        }

        doubleGrid.productEntities?.apply {
            forEachIndexed { index, entity ->
                (entity as? ProductVitaminEntity)?.applyGroupStyle(doubleGrid, index)
            }
        }

        widgets.addAll(doubleGrid.productEntities)

        // With an odd count the last product sits alone in its row. Its bottom divider moves into
        // a separate entity indented by the product's left margin (0 when none) and is cleared on
        // the product. Example: with five products, the fifth (index 4) gets the left-column
        // margin and the list ends with the divider entity. If that product has no divider object,
        // the entity gets NONE.
        if (doubleGrid.productEntities.size % 2 == 1) {
            (doubleGrid.productEntities.lastOrNull() as? ProductVitaminEntity)?.let {
                val left = it.getMargin()?.left ?: 0
                val bottomDivider = MlpBottomDividerEntity(
                    left,
                    DividerVO(
                        bottom = (it.dividerVO?.bottom ?: DividerType.NONE)
                    )
                )
                widgets.add(bottomDivider)
                it.dividerVO?.bottom = DividerType.NONE
            }
        }

        return widgets
    }

    //그룹의 스타일을 개별 아이템에 적용한다.
    private fun ProductVitaminEntity.applyGroupStyle(
        parent: MixedProductGroupEntity,
        index: Int
    ): ProductVitaminEntity {
        //마진, background style, divider 순서로 덮어씌운다.
        this.resource?.apply {
            groupId = parent.getEntityType()
            groupType = parent.commonViewType.value()
            // Margins come from the group only when the group has a style and the item has no
            // margin of its own. Top and bottom are always copied, and the side depends on the
            // column.
            if (parent.style != null && margin == null) {
                margin = MarginVO().apply {
                    top = parent.style?.topSpace
                    bottom = parent.style?.bottomSpace
                    // Even indexes are the left column and odd indexes the right: index 0 gets
                    // leftSpace, index 1 rightSpace, index 2 leftSpace again.
                    if (index % 2 == 0) {
                        left = parent.style?.leftSpace
                    } else {
                        right = parent.style?.rightSpace
                    }
                }
            }
        }
        // The background is always replaced with the group's, and it becomes null when the group
        // has no style.
        style = (style ?: StyleVO()).apply {
            background = parent.style?.background
        }
        // Divider sides are copied only when the group has a divider object and the item already
        // has one too.
        parent.dividerVO?.let { dividerVO ->
            this.dividerVO?.top = dividerVO.top
            this.dividerVO?.bottom = dividerVO.bottom
        }

        return this
    }

    /**
     * Anything other than a MixedProductGroupEntity with MLP_DOUBLE_GRID returns null, so other
     * widgets are left for other converters.
     */
    override fun run(widget: CommonListEntity): List<CommonListEntity>? {
        return (widget as? MixedProductGroupEntity)
            ?.let { if (it.commonViewType == CommonViewType.MLP_DOUBLE_GRID) it else null }
            ?.let { assembleDoubleGrid(it) }
    }
}
