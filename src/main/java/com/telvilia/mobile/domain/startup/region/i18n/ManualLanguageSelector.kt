/*
 * Asks the user to choose a language through a selection view and suspends until a choice arrives.
 * Inside a cancellable coroutine on the default dispatcher, it fills the view with the current
 * region's language tags. It then registers a listener that logs the pick and resumes with that
 * tag, shows the view, and sends an impression log. If the wait is cancelled, the view is hidden.
 */
package com.telvilia.mobile.domain.startup.region.i18n

import com.telvilia.mobile.common.i18n.I18nBehavior
import com.telvilia.mobile.domain.intro.common.logger.IntroLogger
import com.telvilia.mobile.domain.intro.schema.IntroSelectLanguageOkClick
import com.telvilia.mobile.domain.startup.region.view.LanguageSelectionView

import java.util.Locale

import kotlin.coroutines.resume

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class ManualLanguageSelector(
    private val languageSelectionView: LanguageSelectionView,
    private val introLogger: IntroLogger,
    private val i18nBehavior: I18nBehavior
) : LanguageSelector {

    override suspend fun select(): String? {
        return withContext(Dispatchers.Default) {
            suspendCancellableCoroutine { cont ->
                cont.invokeOnCancellation {
                    languageSelectionView.hide()
                }
                i18nBehavior.getRegion().supportLanguages.run {
                    val languages = mutableListOf<String>().apply {
                        this@run.forEach { add(it.languageTag) }
                    }

                    // With no supported languages the view is never shown, and the caller gets
                    // null at once.
                    if (languages.isNotEmpty()) {
                        languageSelectionView.setLanguages(languages)
                        languageSelectionView.setOnLanguageSelectListener(object: LanguageSelectionView.OnSelectLanguageListener {
                            override fun onSelectLanguage(language: String) {
                                // The pending log stores the tag upper-cased with the root locale,
                                // so "en" is logged as "EN". The caller still receives the tag
                                // exactly as chosen.
                                introLogger.addPendingLog(IntroSelectLanguageOkClick.Builder().setSelectedLanguage(language.uppercase(Locale.ROOT)).build())
                                cont.resume(language)
                            }
                        })
                        languageSelectionView.show()
                        introLogger.sendSelectLanguageImpressionLog()
                    } else {
                        cont.resume(null)
                    }
                }
            }
        }
    }
}
