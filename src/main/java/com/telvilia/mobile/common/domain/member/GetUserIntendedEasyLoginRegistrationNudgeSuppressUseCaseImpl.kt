package com.telvilia.mobile.common.domain.member

/**
 * 사용자가 자유의사로 로그인 화면으로 이동후 등록을 멀티간편로그인을 선택 하지 않는 계정에 대한
 * 등록 시트 노출 제어를 위한 [GetUserIntendedEasyLoginRegistrationNudgeSuppressUseCase] 구현체
 * @property repository [EasyLoginRegistrationUserIntendedSuppressRepository]
 */
class GetUserIntendedEasyLoginRegistrationNudgeSuppressUseCaseImpl(
    private val repository: EasyLoginRegistrationUserIntendedSuppressRepository
) : GetUserIntendedEasyLoginRegistrationNudgeSuppressUseCase {

    /**
     * Passes the stored time through unchanged. It is Long.MIN_VALUE when nothing is saved.
     */
    override fun getSuppressedTime(): Long {
        return repository.getSuppressedTime()
    }
}
