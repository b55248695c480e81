/*
 * Adapts a language-selection view to LanguageSelectionDialog. setLanguages turns language tags
 * into titled items. setOnLanguageSelectListener wraps the callback so the chosen Locale goes back
 * out as a tag string. show builds a new dialog from whatever items and listener are set at that
 * moment, so both setters must be called before show to take effect.
 */
package com.telvilia.mobile.domain.startup.region.view

import android.content.Context
import androidx.fragment.app.Fragment
import com.telvilia.mobile.domain.intro.R
import java.util.Locale

internal class LanguageSelectionViewImpl(
    fragment: Fragment
) : LanguageSelectionView {
    /**
     * The context is read once, at construction. If the fragment is not attached by then, it is
     * null and every title falls back to the locale's own display name.
     */
    private val context = fragment.context
    private val fragmentManager = fragment.childFragmentManager
    private var languageItems: List<LanguageSelectionDialog.LanguageItem> = listOf()
    private var dialog: LanguageSelectionDialog? = null

    private var onSelectLanguageListener: OnSelectLanguageListener? = null
    private var listener: LanguageSelectionDialog.Listener? = null
    override fun getOnLanguageSelectListener(): OnSelectLanguageListener? = onSelectLanguageListener

    override fun hide() {
        dialog?.dismiss()
    }

    /**
     * Only the language part of each tag reaches resolveLanguageName. For example, "zh-TW" becomes
     * Locale zh_TW and is looked up as "zh", so the region is dropped from the title.
     */
    override fun setLanguages(languages: List<String>) {
        languageItems = languages
            .map { Locale.forLanguageTag(it) }
            .map { LanguageSelectionDialog.LanguageItem(it, resolveLanguageName(context, it.language)) }
    }

    private fun resolveLanguageName(context: Context?, tag: String): String =
        when (tag) {
            // Any tag whose language equals Locale.TAIWAN's "zh" takes the language_taiwanese
            // string.
            Locale.TAIWAN.language -> context?.getString(R.string.language_taiwanese)
                ?: Locale.forLanguageTag(tag).getDisplayName(Locale.forLanguageTag(tag))

            Locale.ENGLISH.language -> context?.getString(R.string.language_english)
                ?: Locale.forLanguageTag(tag).getDisplayName(Locale.forLanguageTag(tag))

            else -> Locale.forLanguageTag(tag).getDisplayName(Locale.forLanguageTag(tag))
        }

    override fun setOnLanguageSelectListener(onSelectLanguageListener: OnSelectLanguageListener?) {
        this.onSelectLanguageListener = onSelectLanguageListener
        // A new wrapper is made on every call. If the given listener is null, the wrapper does
        // nothing on selection.
        this.listener = object : LanguageSelectionDialog.Listener {
            override fun onLanguageSelected(locale: Locale) {
                onSelectLanguageListener?.onSelectLanguage(locale.toLanguageTag())
            }
        }
    }

    override fun show() {
        // Each call replaces the stored dialog, so hide only dismisses the most recently shown
        // one.
        dialog = LanguageSelectionDialog.newInstance(
            languageItems,
            listener,
        )
        dialog?.show(fragmentManager)
    }
}
