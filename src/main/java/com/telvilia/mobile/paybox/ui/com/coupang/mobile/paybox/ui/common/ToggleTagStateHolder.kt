/*
 * Works out once, at construction, which tags to show. A tag is dropped if it is marked invisible
 * or if its templateId is in the invisibleTemplateIds of any dropdown's selected option. With the
 * feature flag on, the checked carousel item can hide tags the same way. Because the list is fixed
 * for the holder's lifetime, new selections take effect only through a new instance.
 */
package com.telvilia.mobile.paybox.ui.com.coupang.mobile.paybox.ui.common

import com.telvilia.mobile.paybox.foundation.PayboxClient
import com.telvilia.mobile.paybox.foundation.domain.model.Carousel
import com.telvilia.mobile.paybox.foundation.domain.model.Dropdown
import com.telvilia.mobile.paybox.foundation.domain.model.Tag

class ToggleTagStateHolder(
    tags: List<Tag>,
    dropdowns: List<Dropdown>,
    carousel: Carousel? = null
) {
    /**
     * The flag is read only during construction. Only isVisible == false hides a tag, so null
     * counts as visible.
     */
    val visibleTags: List<Tag> = if (PayboxClient.featureFlags.enableFixCarouselInvisibleTag()) {
        tags.filter { tag ->
            tag.isVisible != false && !isHiddenByDropdownOrCarousel(tag, dropdowns, carousel)
        }
    } else {
        tags.filter { tag ->
            tag.isVisible != false && !isHiddenByDropdown(tag, dropdowns)
        }
    }

    private fun isHiddenByDropdown(tag: Tag, dropdowns: List<Dropdown>): Boolean {
        for (dropdown in dropdowns) {
            val selected = dropdown.selected ?: continue
            if (selected.invisibleTemplateIds?.contains(tag.templateId) == true) {
                return true
            }
        }
        return false
    }

    private fun isHiddenByDropdownOrCarousel(tag: Tag, dropdowns: List<Dropdown>, carousel: Carousel?): Boolean {
        for (dropdown in dropdowns) {
            val selected = dropdown.selected ?: continue
            if (selected.invisibleTemplateIds?.contains(tag.templateId) == true) {
                return true
            }
        }
        if (carousel != null) {
            // find returns only the first checked item, so if items two and three are both
            // checked, only item two's ids apply.
            val checked = carousel.items?.find {
                it.isChecked == true
            }
            if (checked?.invisibleTemplateIds?.contains(tag.templateId) == true) {
                return true
            }
        }
        return false
    }
}
