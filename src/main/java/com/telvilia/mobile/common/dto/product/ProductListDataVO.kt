/*
 * Pairs a required CommonListEntity list with FspData.
 */
package com.telvilia.mobile.common.dto.product

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.foundation.dto.VO

/**
 * fspData is reassignable and defaults to a new FspData().
 */
data class ProductListDataVO(val entityList: List<CommonListEntity>, var fspData: FspData = FspData()) : VO
