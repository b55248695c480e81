/*
 * Reports the application's current language tag from the resource configuration, or null when no
 * locale is available.
 */
package com.telvilia.mobile.common.i18n.locale

import android.app.Application
import android.content.res.Configuration
import androidx.annotation.RequiresApi
import com.telvilia.mobile.foundation.util.version.VersionUtils
import java.util.Locale

class ApplicationLanguageProviderImpl(private val application: Application): ApplicationLanguageProvider {
    override fun getApplicationLanguage(): String? {
        val configuration = application.applicationContext.resources.configuration
        // When VersionUtils.a() returns true, the first entry of the configuration's locale list
        // is used. Otherwise the single legacy locale field is used.
        return if (VersionUtils.a()) {
            getPrimaryLocale(configuration)
        } else {
            getLegacyLocale(configuration)
        }?.toLanguageTag()
    }

    private fun getLegacyLocale(configuration: Configuration): Locale? = configuration.locale

    /**
     * The locale list accessor is annotated for API level N and up, so this branch is only taken
     * when the check above passes.
     */
    @RequiresApi(android.os.Build.VERSION_CODES.N)
    private fun getPrimaryLocale(configuration: Configuration): Locale? = configuration.locales.get(0)
}
