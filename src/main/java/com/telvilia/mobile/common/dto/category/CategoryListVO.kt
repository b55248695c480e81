/*
 * Wraps an optional list of categories, which is null by default rather than empty.
 */
package com.telvilia.mobile.common.dto.category

import com.telvilia.mobile.foundation.dto.VO

data class CategoryListVO(
        val categoryList: List<CategoryVO>? = null
) : VO
