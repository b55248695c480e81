/*
 * Pairs a footer type with see-more button data, both optional and Java-serializable.
 */
package com.telvilia.mobile.common.dto.category

import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

data class CategoryFooterVO(
        val type: CategoryFooterType? = null,
        val data: CategoryFooterDataSeeMoreButtonVO? = null
) : Serializable, VO
