package com.telvilia.mobile.security

/**
 * 보안 진단을 위한 인터페이스
 * 루팅, 앱 변조 여부 등을 판단할 수 있는 인터페이스
 */
interface Diagnostic {
    /** 시그니처 정합성 결과 */
    val isTampered : Boolean

    /** 디바이스 루팅 결과 */
    val isRooted : Boolean

    /** 설치된 앱 서명의 다이제스트 (Base64) */
    val signatureDigest : String?
}
