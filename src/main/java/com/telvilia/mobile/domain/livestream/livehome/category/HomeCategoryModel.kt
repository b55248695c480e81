/*
 * Holds mutable state for one category list page: filters, sort option, page name, loaded entities
 * and next-page cursor.
 */
package com.telvilia.mobile.domain.livestream.livehome.category

import com.telvilia.mobile.common.dto.CommonListEntity

/**
 * 카테고리 모델
 */

class HomeCategoryModel {
    var categoryId: String = ""
    var tagId: String = ""
    var sortOption: Int = 0
    var pageName: String = ""
    var entities: MutableList<CommonListEntity> = mutableListOf()
    var nextPageKey: String? = null
}
