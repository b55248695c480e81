/*
 * Stored language choice and whether the user picked one.
 */
package com.telvilia.mobile.i18n.locale

internal interface ILanguageConfigSharedPref {

    var hasSelectedLang: Boolean

    val language: String?

    fun setLanguage(selectedLang: String)
}
