/*
 * Routes rich text for the header's bottom subtitle into HeaderUnit.bottomSubtitle, building the
 * base adapter on bottomSubtitleView and passing respectNull through.
 */
package com.telvilia.mobile.rds.extension

import com.telvilia.mobile.rds.extension.richtext.container.RichTextContainerDefaultRespectNullAdapter
import com.telvilia.mobile.rds.units.HeaderUnit

internal class HeaderBottomSubTitleAdapter(
    private val headerUnit: HeaderUnit,
    respectNull: Boolean
) : RichTextContainerDefaultRespectNullAdapter(headerUnit.bottomSubtitleView, respectNull) {
    override fun applyText(text: CharSequence?) {
        headerUnit.bottomSubtitle = text
    }
}
