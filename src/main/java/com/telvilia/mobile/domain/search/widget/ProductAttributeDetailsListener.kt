/*
 * Reports a chosen attribute value together with the index of a category to highlight.
 */
package com.telvilia.mobile.domain.search.widget

interface ProductAttributeDetailsListener {
    fun onAttributeDetailSelected(attributeType: String, selectedValue: String, indexOfHighlightCategory: Int)
}
