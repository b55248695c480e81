/*
 * Routes rich text for the header's top subtitle into HeaderUnit.topSubtitle, building the base
 * adapter on topSubtitleView and passing respectNull through.
 */
package com.telvilia.mobile.rds.extension

import com.telvilia.mobile.rds.extension.richtext.container.RichTextContainerDefaultRespectNullAdapter
import com.telvilia.mobile.rds.units.HeaderUnit

internal class HeaderTopSubTitleAdapter(
    private val headerUnit: HeaderUnit,
    respectNull: Boolean
) : RichTextContainerDefaultRespectNullAdapter(headerUnit.topSubtitleView, respectNull) {
    override fun applyText(text: CharSequence?) {
        headerUnit.topSubtitle = text
    }
}
