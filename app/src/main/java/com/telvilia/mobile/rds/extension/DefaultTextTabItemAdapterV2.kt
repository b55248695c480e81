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

    override fun getLeftIcon(): String? = vo?.startImage

    override fun getRightIcon(): String? = vo?.endImage

    override fun getBadgePadding(): Int = 0

    /**
     * Rich text from textExpression takes priority. Plain text is used only when there is no
     * expression or building it returns null.
     */
    override fun getName(): CharSequence? =
        vo?.textExpression?.let { expression ->
            expression.buildRichTextWithProcessors(tab.context,
                DefaultTabItemRichTextAdapter(tab, tabIndex)
            )
        } ?: vo?.text

    override fun isSelected(): Boolean = isCustomized
}
