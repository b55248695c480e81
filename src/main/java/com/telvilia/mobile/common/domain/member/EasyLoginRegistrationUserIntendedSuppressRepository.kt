package com.telvilia.mobile.common.domain.member

import com.telvilia.mobile.common.data.sharedpref.CoupangSharedPref

/**
 * 사용자가 자유의사로 로그인 화면으로 이동후 등록을 멀티간편로그인을 선택 하지 않는 계정에 대한
 * 공용 등록 시트 노출 제한 시각 관리 Repository
 *
 * @property preference [CoupangSharedPref]
 */
class EasyLoginRegistrationUserIntendedSuppressRepository(private val preference: CoupangSharedPref) {

    /**
     * 노출 제한 시각 조회
     *
     * @return 노출 제한 시각 [Long] 타입의 timestamp
     */
    fun getSuppressedTime(): Long {
        // Returns Long.MIN_VALUE until a time is saved. One key is shared by every source and
        // member.
        return preference.getLong("EASY_LOGIN_REGISTRATION_NUDGE_EXPOSURE_SHARED", Long.MIN_VALUE)
    }

    /**
     * 노출 제한 시각 변경
     *
     * @param suppressedTime 노출 간격 변경한 [Long] 타입의 timestamp
     */
    fun setSuppressedTime(suppressedTime: Long) {
        // Must use the same key as getSuppressedTime.
        preference.setLong("EASY_LOGIN_REGISTRATION_NUDGE_EXPOSURE_SHARED", suppressedTime)
    }

    companion object
}
