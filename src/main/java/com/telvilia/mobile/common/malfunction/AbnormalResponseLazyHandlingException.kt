package com.telvilia.mobile.common.malfunction

/**
 * 이후 별도 트랙 완료 시점에, 강제로 처리할 수 있도록 예외를 throw 하지 않고 log 처리할 수 있도록 지원.
 *  - 이를 위한 정보를 담고 있는 셈
 */
class AbnormalResponseLazyHandlingException(val uuid: String) : AbnormalResponseException("", emptyMap())
