package com.telvilia.mobile.common.domain.member

import com.telvilia.mobile.common.data.sharedpref.CoupangSharedPref

/**
 * [Source], serial 별 노출 제한 시각 관리 Repository
 *
 * @property preference [CoupangSharedPref]
 */
class EasyLoginNudgeExposureRepositoryImpl(
    private val preference: CoupangSharedPref,
) : EasyLoginNudgeExposureRepository {

    /**
     * [Source], serial 별 노출 제한 시각 조회
     *
     * @param source [Source]
     * @param serial serial
     * @return 노출 제한 시각 [Long] 타입의 timestamp
     */
    override fun getSuppressedTime(source: Source, serial: String): Long =
        preference.getLong(exposureKey(source, serial), Long.MIN_VALUE)

    /**
     * [Source], serial 별 노출 제한 시각 변경
     *
     * @param source [Source]
     * @param serial serial
     * @param suppressedTime 노출 간격 변경한 [Long] 타입의 timestamp
     */
    override fun setSuppressedTime(source: Source, serial: String, suppressedTime: Long) {
        preference.setLong(exposureKey(source, serial), suppressedTime)
    }

    /**
     * The key joins source and serial, so each pair keeps its own time. Renaming the key orphans
     * stored values, which then read back as Long.MIN_VALUE (never suppressed).
     */
    private fun exposureKey(source: Source, serial: String) =
        "EASY_LOGIN_NUDGE_EXPOSURE_${source}_$serial"
}
