package com.telvilia.mobile.common.domain.member

import com.telvilia.mobile.common.module.CommonABTest

/**
 * 사용자가 자유의사로 로그인 화면으로 이동후 등록을 멀티간편로그인을 선택 하지 않는 계정에 대한
 * 등록 시트 노출일 변경하기위한 [UpdateUserIntendedEasyLoginRegistrationNudgeSuppressUseCase] 구현체
 *
 * @property repository [EasyLoginRegistrationUserIntendedSuppressRepository]
 */
class UpdateUserIntendedEasyLoginRegistrationNudgeSuppressUseCaseImpl(
    private val repository: EasyLoginRegistrationUserIntendedSuppressRepository
) : UpdateUserIntendedEasyLoginRegistrationNudgeSuppressUseCase {

    override fun updateIfNeeded(update: Boolean, suppressTime: Long) {
        // With the shared-suppression test off, nothing is written, even when update is true.
        if (!CommonABTest.isEasyLoginSharedSuppressed()) return
        // With update false, the stored time stays as it was.
        if (update) {
            repository.setSuppressedTime(suppressTime)
        }
    }
}
