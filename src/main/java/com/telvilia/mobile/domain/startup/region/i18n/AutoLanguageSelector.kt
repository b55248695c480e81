/*
 * Picks a language automatically, without asking the user, by checking the system language string
 * against the current region's supported language tags on the default dispatcher.
 */
package com.telvilia.mobile.domain.startup.region.i18n

import com.telvilia.mobile.common.i18n.I18nBehavior
import com.telvilia.mobile.common.i18n.locale.SystemLanguageProvider

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AutoLanguageSelector(private val i18nBehavior: I18nBehavior, private val systemLanguageProvider: SystemLanguageProvider) : LanguageSelector {

    override suspend fun select(): String? {
        return withContext(Dispatchers.Default) {
            val systemLanguage: String? = systemLanguageProvider.getSystemLanguage()

            val languages: List<String> = mutableListOf<String>().apply {
                i18nBehavior.getRegion().supportLanguages.forEach {
                    add(it.languageTag)
                }
            }

            // The match is a substring check, so the first tag in region order that appears inside
            // the system value wins. For example, "en-US" matches the tag "en". A null system
            // language gives null.
            languages.firstOrNull { (systemLanguage?.contains(it) == true) }
        }
    }

}
