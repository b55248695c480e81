/*
 * An image button widget that can be selected in a carousel, keeping its selected flag on the ui
 * value. Without a ui, it reads as unselected and ignores onSelected.
 */
package com.telvilia.mobile.domain.mlp.entity.local

import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.domain.mlp.interfaces.entity.ImageButtonUIVO

class MlpImageWidgetEntity : MlpGenericLocalWidgetEntity<ImageButtonUIVO>(), MlpCarouselSelectableItem {

    override val selectedStyle: StyleVO?
        get() = super.selectedStyle

    override fun isSelected(): Boolean = ui?.selected ?: false

    override fun onSelected(selected: Boolean) {
        ui?.selected = selected
    }
}
