/*
 * Supplies labels for the splash language list. English and Korean use app string resources, and
 * any other language uses the locale's own display name. Only English gets a beta tag.
 */
package com.telvilia.mobile.domain.startup.splash.mvvm.ui.view

import android.content.Context
import com.telvilia.mobile.domain.intro.R
import java.util.Locale

class SplashLanguageSelectionDelegateImpl(
    private val context: Context?,
) : SplashLanguageSelectionDelegate {
    override fun getLanguageTitle(locale: Locale): String {
        // Only the language part is compared, so en-US and en-GB both take the English branch. A
        // null context falls back to the display name.
        return if (locale.language == Locale.ENGLISH.language) {
            this.context?.getString(
                R.string.language_english,
            ) ?: locale.getDisplayName(locale)
        } else if (locale.language == Locale.KOREA.language) {
            this.context?.getString(
                R.string.language_ko,
            ) ?: locale.getDisplayName(locale)
        } else {
            locale.getDisplayName(locale)
        }
    }

    override fun showBetaTag(locale: Locale): Boolean = locale.language == Locale.ENGLISH.language
}
