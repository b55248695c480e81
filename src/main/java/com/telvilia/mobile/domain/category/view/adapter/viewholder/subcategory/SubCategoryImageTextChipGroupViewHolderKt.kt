/*
 * Maps a CategoryVO onto the shared Chip component: a fixed OUTLINE, MEDIUM, BLUEGRAY style, the
 * category name as text, and the resource icon URL as a round leading image. A click forwards the
 * same vo to the caller's action.
 */
package com.telvilia.mobile.domain.category.view.adapter.viewholder.subcategory

import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.front.datamodel.common.definition.rds.misc.ComponentVO
import com.telvilia.front.datamodel.common.definition.rds.parts.ChipVO
import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.rds.extension.bindContent
import com.telvilia.mobile.rds.parts.Chip

/**
 * The public entry point; it delegates to the private applyChip.
 */
fun Chip.bindChip(
    vo: CategoryVO,
    onClickAction: (CategoryVO?) -> Unit
) {
    applyChip(
        vo,
        onClickAction
    )
}

private fun Chip.applyChip(
    vo: CategoryVO,
    onClickAction: (CategoryVO?) -> Unit
) {
    // The click handler ignores both of its arguments, calls onClickAction with the captured vo,
    // and returns true.
    bindContent(
        ChipVO(
            component = ComponentVO("OUTLINE", "MEDIUM", "BLUEGRAY"),
            text = vo.name,
            leadingImage = ImageVO(vo.resource?.iconUrl),
            shape = "ROUND_IMAGE"
        ),
        onClickAction = { _, _ ->
            onClickAction(vo)
            true
        },
    )
}
