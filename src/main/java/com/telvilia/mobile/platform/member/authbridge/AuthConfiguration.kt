package com.telvilia.mobile.platform.member.authbridge

/**
 * [AuthConfiguration] 은 AuthBridge 에 전달할 수 있는 Configuration 에 대한 모음이다.
 * @param clientId Auth 영역에서 사용할 clientId
 * @param authorizationUrl Authorization Server(AS) 에 대한 URL
 * @param service service 식별자
 * @param audience audience 식별자
 * @param callbackUrl Authorization callback 에 대한 스키마
 * @param scope service 별 scope 식별자
 * @param retrofitBaseUrl 각종 API 요청과 관련해서 사용할 base URL
 * @param authStrategyEndpoint Auth 설정과 관련된 Endpoint
 * @param memberInfoEndpoint 회원 정보 API 의 경로
 * @param joinUsMainImageEndpoint 회원가입 이벤트 화면에 사용할 API 의 경로
 * @param lumberjackApiVersion 로그잭 API 버전
 * @param isDebug debug 모드인지 여부
 * @param authorizationEndpointPathSet Auth 관련 API 들의 URL Path 모음
 * @param authStrategyConfiguration AuthStrategy 관련해서 사용할 설정 값
 * @param isTrackMissingAuthToken auth token 누락을 추적할지 여부 (기본값 false)
 * @param appName App 이름 (생략 가능)
 * @param appLink App 으로 deep link 를 위한 값 (생략 가능)
 * @param stepUpAuthenticationUrl step-up 인증에 사용할 URL
 */
data class AuthConfiguration(
    val clientId: String,
    val authorizationUrl: String,
    val service: String,
    val audience: String,
    val callbackUrl: String,
    val scope: String,
    val retrofitBaseUrl: String,
    val authStrategyEndpoint: String,
    val memberInfoEndpoint: String,
    val joinUsMainImageEndpoint: () -> String?,
    val lumberjackApiVersion: String,
    val isDebug: Boolean,
    val authorizationEndpointPathSet: AuthEndpointPathSet,
    val authStrategyConfiguration: () -> AuthStrategyConfiguration,
    val isTrackMissingAuthToken: () -> Boolean = { false },
    val appName: String? = null,
    val appLink: String? = null,
    val stepUpAuthenticationUrl: String
)
