package com.telvilia.mobile.domain.address.common.dto.cvs

import com.telvilia.mobile.foundation.dto.VO

/**
 * Only pickUpBranchGroupCode must be given; every other field defaults to null, or 0.0 for
 * coordinates and distance, so 0.0 may mean unset.
 */
data class CvsAddress(
    val customerAddressId: String? = null, //고객 주소 ID
    val receiver: String? = null, //수취인
    val phone: String? = null, //연락처
    val longitude: Double = 0.0, //경도
    val latitude: Double = 0.0, //위도
    val distance: Double = 0.0, //검색위치로부터의 거리
    val distanceKm: String? = null, //검색위치로부터의 거리를 포맷한 값
    val pickUpAddressId: String? = null, //픽업 주소 ID
    val pickUpBranchType: String? = null, //픽업 지점 타입
    val pickUpBranchGroupCode: PickUpBranchGroupCode, //픽업 지점 그룹 코드
    val pickUpBranchId: String? = null, //픽업지점 ID
    val pickUpBranchName: String? = null, //픽업지점명
    val roadAddress: String? = null, //도로명
    val roadAddressDetail: String? = null, //도로명 상세주소
    val addressSnapshotId: String? = null, //주소 스냅샷 ID
) : VO
