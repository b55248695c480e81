package com.telvilia.mobile.common.malfunction

/**
 * 위젯, 컴포넌트 단위에서의 비정상 응답시 Critical Exception 처리 핸들링
 */
class AbnormalResponseCriticalException(type: String) : AbnormalResponseException("widget", mapOf<String, Any>("errorType" to type))
