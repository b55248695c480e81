/*
 * Pairs two lists of text attributes, one used by default and one when selected.
 */
package com.telvilia.mobile.domain.search.filter.exposedfilter.datastore.item

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO

data class AttributedTextContent(
    val default: List<TextAttributeVO>,
    val selected: List<TextAttributeVO>,
)
