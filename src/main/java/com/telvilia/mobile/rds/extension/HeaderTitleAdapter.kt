/*
 * Routes rich text for the header title into HeaderUnit.title, building the base adapter on
 * titleView and passing respectNull through.
 */
package com.telvilia.mobile.rds.extension

import com.telvilia.mobile.rds.extension.richtext.container.RichTextContainerDefaultRespectNullAdapter
import com.telvilia.mobile.rds.units.HeaderUnit

internal class HeaderTitleAdapter(
    private val headerUnit: HeaderUnit,
    respectNull: Boolean
) : RichTextContainerDefaultRespectNullAdapter(headerUnit.titleView, respectNull) {
    override fun applyText(text: CharSequence?) {
        headerUnit.title = text
    }
}
