/*
 * Holds one section split into headers, title and children, and picks which of them to show given
 * the section of the open bottom sheet.
 */
package com.telvilia.mobile.paybox.ui.feature.main.model

import com.telvilia.mobile.paybox.foundation.domain.model.Conditionable
import com.telvilia.mobile.paybox.foundation.domain.model.Section
import com.telvilia.mobile.paybox.foundation.domain.model.shouldShow
import com.telvilia.mobile.paybox.ui.feature.main.TemplateWithKey

data class SectionUiModel(
    val section: Section,
    val headers: List<TemplateWithKey> = emptyList(),
    val title: TemplateWithKey? = null,
    val childs: List<TemplateWithKey> = emptyList(),
) {
    val sectionId = section.sectionId

    fun getVisibleTemplates(bottomSheetSectionId: String?): List<TemplateWithKey> {
        // With bottom sheet s2 open and this section s1, only headers and title remain.
        val shouldIncludeChilds = bottomSheetSectionId == null || bottomSheetSectionId == sectionId

        // Order stays headers, title, children. A null isVisible counts as visible, and templates
        // without a condition pass the second filter.
        return (headers + listOfNotNull(title) + ((if (shouldIncludeChilds) childs else null) ?: emptyList()))
            .filter {
                (it.template.isVisible ?: true)
            }.filter {
                // Drop templates whose display conditions are not met
                (it.template as? Conditionable)?.condition?.let { conditionInfo ->
                    conditionInfo.shouldShow(shouldIncludeChilds)
                } ?: true
            }
    }
}
