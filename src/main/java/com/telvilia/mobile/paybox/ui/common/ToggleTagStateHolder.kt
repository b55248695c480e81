/*
 * Filters tags once, at construction, into visibleTags: a tag stays unless its isVisible is false
 * or its templateId appears in the invisibleTemplateIds of a dropdown's selected option or of the
 * checked carousel item.
 */
package com.telvilia.mobile.paybox.ui.common

import com.telvilia.mobile.paybox.foundation.domain.model.Carousel
import com.telvilia.mobile.paybox.foundation.domain.model.Dropdown
import com.telvilia.mobile.paybox.foundation.domain.model.Tag

class ToggleTagStateHolder(
    tags: List<Tag>,
    dropdowns: List<Dropdown>,
    carousel: Carousel?,
) {
    val visibleTags = tags.filter { tag ->
        tag.isVisible != false && !isTagHidden(tag, dropdowns, carousel)
    }

    private fun isTagHidden(
        tag: Tag,
        dropdowns: List<Dropdown>,
        carousel: Carousel?
    ): Boolean {
        for (dropdown in dropdowns) {
            if (dropdown.selected?.invisibleTemplateIds?.contains(tag.templateId) == true) {
                return true
            }
        }
        // Only the first checked item counts; with none, or no carousel, the carousel hides
        // nothing.
        val checkedItem = carousel?.items?.find { it.isChecked == true }
        return checkedItem?.invisibleTemplateIds?.contains(tag.templateId) ?: false
    }
}
