package com.telvilia.mobile.domain.address.common.dto.cvs

import com.telvilia.mobile.foundation.dto.VO

/**
 * Group code is a nullable String here, not PickUpBranchGroupCode.
 */
data class UpsertCvsAddressRequestVO(
        val pickUpAddressId: String? = null, //픽업 주소 ID
        val pickUpBranchId: String? = null, //픽업지점 ID
        val pickUpBranchGroupCode: String? = null, //픽업 지점 그룹 코드
) : VO
