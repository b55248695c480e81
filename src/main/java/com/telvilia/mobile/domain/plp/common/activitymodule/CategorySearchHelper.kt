/*
 * Contract for a callback that is told which category was chosen.
 */
package com.telvilia.mobile.domain.plp.common.activitymodule

import com.telvilia.mobile.common.dto.category.CategoryVO

interface CategorySearchHelper {
    fun selectCategory(category: CategoryVO)
}
