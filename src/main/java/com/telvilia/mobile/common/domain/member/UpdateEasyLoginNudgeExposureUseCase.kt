package com.telvilia.mobile.common.domain.member

import com.telvilia.mobile.foundation.arch.SingleUseCase

/**
 * 등록 시트 [Source], serial 별 노출 제어를 위한 노출일 변경 유스케이스
 *
 */
interface UpdateEasyLoginNudgeExposureUseCase :
    SingleUseCase<UpdateEasyLoginNudgeExposureUseCase.Params, UpdateEasyLoginNudgeExposureUseCase.Result> {

    /**
     * 등록 시트 [Source], serial 별 노출 일 변경 [UpdateEasyLoginNudgeExposureUseCase]
     *
     * @property source [Source]
     * @property days 마지막 노출일 연장 시킬 일자
     */
    data class Params(val source: Source, val days: Int)

    /**
     * [UpdateEasyLoginNudgeExposureUseCase] 을 통한 결과물을 확인하기 위한 dto
     *
     * @property isCompleted 변경이 성공적으로 끝났는지 여부
     */
    data class Result(val isCompleted: Boolean)
}
