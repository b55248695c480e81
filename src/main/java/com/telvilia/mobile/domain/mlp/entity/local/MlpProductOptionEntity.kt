/*
 * A selectable carousel option with its own selected style that stores its selected flag on ui.
 * With no ui, it is never selected.
 */
package com.telvilia.mobile.domain.mlp.entity.local

import com.telvilia.mobile.common.dto.widget.MlpBaseWidgetEntity

data class MlpProductOptionEntity(
    override val selectedStyle: MlpStyleVO? = null,
    val ui: ProductOptionUiVO? = null
) : MlpBaseWidgetEntity(), MlpCarouselSelectableItem {

    override fun isSelected(): Boolean = ui?.selected ?: false

    override fun onSelected(selected: Boolean) {
        ui?.selected = selected
    }
}
