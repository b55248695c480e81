/*
 * Network value for one attribute guide page: title, selected attributes, description and a list
 * of categories, all nullable, nested as ProductAttributeCategoryDetailVO.
 */
package com.telvilia.mobile.domain.search.attributeguidedetail.model.network

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

data class ProductAttributeCategoryVO(
    val title: TextAttributeVO?,
    val selectedAttribute: List<TextAttributeVO>?,
    val description: TextAttributeVO?,
    val categories: List<ProductAttributeCategoryDetailVO>?
) : VO
