package com.telvilia.mobile.platform.member.biometric.domain.usecase

import com.telvilia.mobile.foundation.arch.CompletableUseCase
import com.telvilia.mobile.foundation.arch.UseCaseContract

interface DeleteBiometricUseCase : CompletableUseCase<DeleteBiometricUseCase.Request> {

  /**
   * The default option removes the local data and also this device's biometric data on the server.
   */
  data class Request(
    val deleteOption: DeleteBiometricOption = DeleteBiometricOption.DELETE_BIOMETRIC_BY_MEMBER_AND_DEVICE,

    /**
     * 값이 있으면 디바이스에 저장된 계정의 memberSrl 과 일치해야 하며, null / 빈값이면 검사하지 않는다.
     * */
    val memberSrl: String? = null,
  ) : UseCaseContract.Request {
    /**
     * 생체인증 서버 삭제 옵션값
     */
    enum class DeleteBiometricOption {
      // 디바이스에 저장된 계정 정보만 삭제
      DELETE_ONLY_LOCAL,

      // 서버와의 통신을 통해 회원에 해당하는 생체인증 데이터를 삭제
      DELETE_BIOMETRIC_BY_MEMBER,

      // 서버와의 통신을 통해 특정 기기에 해당하는 생체인증 데이터를 삭제
      DELETE_BIOMETRIC_BY_MEMBER_AND_DEVICE,
    }
  }
}
