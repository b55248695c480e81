package com.telvilia.mobile.platform.member.sociallogin

import com.telvilia.mobile.platform.member.webview.webviewjs.SocialLoginProvider

/**
 * 회원 기능 작업에서 소셜 로그인을 지원할지 여부를 결정하는 Interceptor 입니다.<p>
 *
 * 해당 클래스를 통해서 공통으로 지원을 제공할 수 있기 때문에 회원 기능 작업에서 소셜 로그인 지원/미지원 여부를 결정할 수 있습니다.
 */
class SocialLoginInterceptor(
    private val socialLoginHandler: SocialLoginHandler,
    private val useUnifiedFlow: Boolean = false
) {
    /**
     * 소셜 로그인 진행하는 인터페이스입니다.<p>
     *
     * 회원 기능에서 소셜 로그인을 제공하지 않는다면 false를 반환합니다.<Br>
     * 회원 기능에서 소셜 로그인을 제공한다면 {@link SocialLoginHandler}를 통해서 소셜 로그인을 진행합니다.
     * @return 소셜 로그인을 정상적으로 호출한 경우라면 true를 반환합니다.
     */
    fun login(provider: SocialLoginProvider): Boolean {
        return if (socialLoginHandler.supportedSocialLoginProviders.contains(provider)) {
            if (!useUnifiedFlow) {
                socialLoginHandler.startSocialLoginInUnifiedFlow(provider)
            } else {
                socialLoginHandler.startSocialLogin(provider)
            }
            true
        } else false
    }
}
