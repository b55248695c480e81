/*
 * Applies a language tag on API 24 and above. It sets a one-locale LocaleList as the process
 * default and on the context's configuration, then returns a context built from that
 * configuration.
 */
package com.telvilia.mobile.startup

import android.content.Context
import android.os.Build
import android.os.LocaleList

import androidx.annotation.RequiresApi

import java.util.Locale

@RequiresApi(api = Build.VERSION_CODES.N)
class LocaleApplierApi24 : LocaleApplier {
    @SuppressWarnings("deprecation")
    override fun apply(context: Context, languageTag: String?): Context {
        // Locale.forLanguageTag throws NullPointerException for a null tag.
        val newLocale = Locale.forLanguageTag(languageTag)
        val configuration = context.resources.configuration
        val newLocaleList = LocaleList(newLocale)
        // Changes the process-wide default, affecting every later locale-sensitive call in the
        // process, not just the returned context.
        LocaleList.setDefault(newLocaleList)
        configuration.setLocales(newLocaleList)
        return context.createConfigurationContext(configuration)
    }
}
