/*
 * Holds one autocomplete category link: optional images and styled text runs, plus a required URL
 * and category id, and implements Serializable so instances can be written with standard Java
 * serialization.
 */
package com.telvilia.mobile.domain.search.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

data class AutoCompleteCategoryLinkVO(
    var thumbnail: ImageVO?,
    var linkImage: ImageVO?,
    var rightArrowImage: ImageVO?,
    var categoryName: List<TextAttributeVO>?,
    var breadcrumb: List<TextAttributeVO>?,
    var linkText: List<TextAttributeVO>?,
    val linkUrl: String,
    val categoryId: String
) : VO, Serializable {

    /**
     * Returns the text of the first run only, or null when the list is null or empty.
     */
    fun obtainCategoryName(): String? = categoryName?.firstOrNull()?.text
}
