/*
 * Immutable comparison state keyed by string, which counts and lists selected entries and reads
 * the first entry's category, with a default cap of three selections.
 */
package com.telvilia.mobile.domain.search.domain.model

data class ComparisonState(
    val items: Map<String, ComparisonProduct> = emptyMap(),
    val mode: ComparisonMode = ComparisonMode.DEFAULT,
    val maxSelections: Int = MAX_SELECTIONS
) {
    /**
     * Filters the values on isSelected on each call, so an empty map gives 0.
     */
    fun countSelected() = items.values.filter { it.isSelected }.size
    fun getSelectedProducts() = items.values.filter { it.isSelected }
    /**
     * Returns null when the map is empty or when the first value has no category, and which value
     * comes first follows the map's iteration order.
     */
    fun getFirstCategoryId() = items.values.firstOrNull()?.categoryId

    companion object {
        const val MAX_SELECTIONS = 3
    }
}
