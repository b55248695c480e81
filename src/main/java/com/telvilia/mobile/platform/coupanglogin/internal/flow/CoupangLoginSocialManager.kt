/*
 * Process-wide holder for one SocialOAuthCompositeFlow, so code that gets a social login result
 * later can find the flow in progress. Storing null clears it and logs a debug line.
 */
package com.telvilia.mobile.platform.coupanglogin.internal.flow

import com.telvilia.mobile.platform.coupanglogin.internal.Logger

/**
 * 현재 진행 중인 SNS 로그인 Flow 인스턴스를 관리하는 매니저
 */
object CoupangLoginSocialManager {

    private var currentSocialFlow: SocialOAuthCompositeFlow? = null

    fun setCurrentSocialFlow(flow: SocialOAuthCompositeFlow?) {
        if (flow == null) Logger.debug("setCurrentSocialFlow: flow is null")
        currentSocialFlow = flow
    }

    fun getCurrentSocialFlow(): SocialOAuthCompositeFlow? = currentSocialFlow
}
