package com.telvilia.mobile.logger

/**
 * 세션 관련 로케일 및 식별자 데이터 관리
 */
class SessionLocaleManager(
    private var identifierProvider: IdentifierProvider?,
    private var fallbackIdentifierProvider: IdentifierProvider?,
    private var languageProvider: SystemLanguageProvider?
) {
    /**
     * 현재 유효한 세션 식별자 반환
     */
    val identifier: String? get() = identifierProvider?.provide()

    /**
     * 폴백 식별자 반환
     */
    val fallbackIdentifier: String get() =
        fallbackIdentifierProvider?.provide() ?: "UNKNOWN"

    /**
     * 현재 시스템 언어 반환
     */
    val systemLanguage: String? get() = languageProvider?.getSystemLanguage()

    /**
     * IdentifierProvider 재설정
     */
    fun setIdentifierProvider(provider: IdentifierProvider?) {
        // Passing null makes getIdentifier return null until another provider is set.
        identifierProvider = provider
    }

    /**
     * Passing null does not produce null; getFallbackIdentifier then returns "UNKNOWN".
     */
    fun setFallbackIdentifierProvider(provider: IdentifierProvider?) {
        fallbackIdentifierProvider = provider
    }

    fun setLanguageProvider(provider: SystemLanguageProvider?) {
        languageProvider = provider
    }

    companion object {
        /**
         * 기본 구현으로 SessionLocaleManager 생성
         */
        fun createDefault(): SessionLocaleManager {
            // Identifier and language default to an empty string rather than null, so callers see
            // "" until real providers are set.
            return SessionLocaleManager(
                identifierProvider = { "" },  // 기본 구현
                fallbackIdentifierProvider = { "UNKNOWN" },
                languageProvider = { "" }
            )
        }
    }
}
