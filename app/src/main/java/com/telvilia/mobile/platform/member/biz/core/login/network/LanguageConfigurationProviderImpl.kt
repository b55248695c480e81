/*
 * Returns the device's system language code on each call, taking the language of the first system
 * locale and falling back to "ko".
 */
package com.telvilia.mobile.platform.member.biz.core.login.network

import android.content.res.Resources
import androidx.core.os.ConfigurationCompat
import javax.inject.Inject

internal class LanguageConfigurationProviderImpl @Inject constructor(): LanguageConfigurationProvider{
    override fun getSystemLanguageConfiguration(): String {
        val appLocales = ConfigurationCompat.getLocales(Resources.getSystem().configuration)
        if (appLocales.size() > 0) {
            // A null first entry or an empty language, as with the root locale, drops through to
            // the fallback.
            appLocales[0]?.takeIf { !it.language.isNullOrEmpty() }?.let { locale ->
                return locale.language
            }
        }
        return "ko"
    }

}
