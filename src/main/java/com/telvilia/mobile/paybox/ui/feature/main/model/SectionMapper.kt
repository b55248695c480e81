/*
 * Turns a domain section into its UI model, keying every template and splitting the content around
 * the section title.
 */
package com.telvilia.mobile.paybox.ui.feature.main.model

import com.telvilia.mobile.paybox.foundation.domain.model.Section
import com.telvilia.mobile.paybox.foundation.domain.model.SectionTitle
import com.telvilia.mobile.paybox.ui.feature.main.UniqueTemplateKeyGenerator

fun Section.toSectionUiModel(keyGenerator: UniqueTemplateKeyGenerator): SectionUiModel {
    return content.fold(SectionUiModel(section = this)) { sectionUiModel, template ->
        val templateWithKey = keyGenerator.generateKey(template)

        // Templates before the first SectionTitle become headers and later ones become childs. For
        // example, content [A, T, B] gives headers [A], title T and childs [B]. A second title
        // replaces the first one.
        when {
            template is SectionTitle -> sectionUiModel.copy(title = templateWithKey)
            sectionUiModel.title == null -> sectionUiModel.copy(headers = sectionUiModel.headers + templateWithKey)
            else -> sectionUiModel.copy(childs = sectionUiModel.childs + templateWithKey)
        }
    }
}
