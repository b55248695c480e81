/*
 * Hands out a new SecureBrowsingWebRequestInterceptor on each newInstance call, all sharing the
 * injected Diagnostic, so each caller can set its own callback.
 */
package com.telvilia.mobile.domain.security

import com.telvilia.mobile.domain.security.common.module.SecureBrowsingInterceptor
import com.telvilia.mobile.domain.security.common.module.SecureBrowsingInterceptorProvider
import com.telvilia.mobile.security.Diagnostic
import javax.inject.Inject

internal class SecureBrowsingInterceptorProviderImpl @Inject constructor(
    private val diagnostic: Diagnostic
) : SecureBrowsingInterceptorProvider {
    override fun newInstance(): SecureBrowsingInterceptor {
        return SecureBrowsingWebRequestInterceptor(diagnostic)
    }
}
