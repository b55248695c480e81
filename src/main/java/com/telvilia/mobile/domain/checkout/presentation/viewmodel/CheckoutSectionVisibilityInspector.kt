/*
 * Maps a range of visible list positions to the distinct section ids shown there.
 */
package com.telvilia.mobile.domain.checkout.presentation.viewmodel

import com.telvilia.mobile.domain.checkout.dto.Data

class CheckoutSectionVisibilityInspector {
    /**
     * Both ends are inclusive and null entries are dropped. A first position above the last yields
     * an empty set, and a section with a null id adds null to the result.
     */
    fun getSectionIds(
        firstVisibleItemPosition: Int,
        lastVisibleItemPosition: Int,
        sections: List<Data?>
    ): Set<String?> {
        // Positions outside the section list are skipped
        return (firstVisibleItemPosition..lastVisibleItemPosition)
                .asSequence()
                .mapNotNull { sections.getOrNull(it) }
                .map { it.sectionId }
                .toSet()
    }
}
