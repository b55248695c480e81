/*
 * Mutable holder that pairs a current and a previous ProductVitaminEntity with two offsets and an
 * FSP list; both offsets default to -1.
 */
package com.telvilia.mobile.common.dto.product

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.foundation.dto.VO

data class FspData(
	var productVitaminEntity: ProductVitaminEntity? = null,
	var prevProductVitaminEntity: ProductVitaminEntity? = null,
	var prevOffset: Int = -1,
	var fspOffset: Int = -1,
	var fspList: CommonListEntity? = null
) : VO
