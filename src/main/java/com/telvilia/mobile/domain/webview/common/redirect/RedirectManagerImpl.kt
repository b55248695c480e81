/*
 * Holds an ordered list of redirect interceptors, seeded with the MLGW one, and returns the first
 * non-null rewrite any of them produces, or null when none matches.
 */
package com.telvilia.mobile.domain.webview.common.redirect

import android.net.Uri

import com.telvilia.mobile.common.util.FontScaleInfoProvider

import java.util.concurrent.CopyOnWriteArrayList

class RedirectManagerImpl(fontScaleInfoProvider: FontScaleInfoProvider) : RedirectManager {
    /**
     * Copy-on-write lets addInterceptor run while interceptUri iterates; a loop in progress sees
     * the list as it was when that loop started.
     */
    private val interceptors: MutableList<RedirectInterceptor> = CopyOnWriteArrayList()
    init {
        addInterceptor(MlgwRedirectInterceptor(fontScaleInfoProvider))
    }

    override fun interceptUri(uri: Uri?): Uri? {
        for (interceptor in interceptors) {
            val interceptedUri: Uri? = interceptor.interceptUri(uri)
            if (interceptedUri != null) {
                return interceptedUri
            }
        }
        return null
    }

    override fun addInterceptor(interceptor: RedirectInterceptor) {
        interceptors.add(interceptor)
    }

}
