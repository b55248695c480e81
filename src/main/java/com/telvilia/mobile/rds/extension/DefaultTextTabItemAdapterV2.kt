/*
 * Adapts default text tab item data to a TextTab item. Icons and plain text come straight from the
 * data, and the label is rendered as rich text when the data carries a text expression.
 */
package com.telvilia.mobile.rds.extension

import com.telvilia.front.datamodel.common.definition.rds.units.DefaultTextTabItemDataVO
import com.telvilia.mobile.rds.units.TextTab
import com.telvilia.mobile.rds.extension.richtext.buildRichTextWithProcessors

internal class DefaultTextTabItemAdapterV2(
    private val tab: TextTab,
    isSelected: Boolean,
    vo: DefaultTextTabItemDataVO?,
    private val tabIndex: Int
) : TextTabItemAdapter<DefaultTextTabItemDataVO>(isSelected, vo) {

    override val leftIcon: String? get() = vo?.startImage

    override val rightIcon: String? get() = vo?.endImage

    override val badgePadding: Int get() = 0

    /**
     * Prefers the expression rendered as rich text, with a callback that re-lays out this tab's
     * view on refresh. It falls back to the plain text when the expression is null or the build
     * returns null.
     */
    override val name: CharSequence? get() =
        vo?.textExpression?.let { expression ->
            expression.buildRichTextWithProcessors(tab.context,
                DefaultTabItemRichTextAdapter(tab, tabIndex)
            )
        } ?: vo?.text

    override val isSelected: Boolean get() = isCustomized
}
