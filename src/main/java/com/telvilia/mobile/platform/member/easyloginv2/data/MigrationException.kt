package com.telvilia.mobile.platform.member.easyloginv2.data

/**
 * Easy Login 마이그레이션 도중 발생하는 다양한 예외
 */
sealed class MigrationException(message: String) : Exception(message) {

    /**
     * API 에러
     */
    class ApiError(message: String) : MigrationException(message)

    /**
     * 네트워크 에러
     */
    class NetworkError(message: String) : MigrationException(message)

    /**
     * refreshToken 이 유효하지 않을 경우 발생
     */
    class RefreshTokenInvalid(message: String) : MigrationException(message)

    /**
     * 예상치 못한 에러
     */
    class UnexpectedError(message: String) : MigrationException(message)
}
