/*
 * Returns the system language code with the same lookup as the uncached provider, but resolves it
 * only on the first request and reuses that value for this object's lifetime.
 */
package com.telvilia.mobile.platform.member.biz.core.login.network

import android.content.res.Resources
import androidx.core.os.ConfigurationCompat

internal class CacheLanguageConfigurationProviderImpl: CacheLanguageConfigurationProvider{

    /**
     * Kotlin's default lazy mode is synchronized, so concurrent first calls resolve the language
     * once; a later change to the system locale is not seen.
     */
    val cachedSystemLanguage by lazy {
        resolveSystemLanguage()
    }

    private fun resolveSystemLanguage(): String {
        val appLocales = ConfigurationCompat.getLocales(Resources.getSystem().configuration)
        if (appLocales.size() > 0) {
            appLocales[0]?.takeIf { !it.language.isNullOrEmpty() }?.let { locale ->
                return locale.language
            }
        }
        return "ko"
    }

    override fun getSystemLanguageConfiguration(): String {
        return cachedSystemLanguage
    }

}
