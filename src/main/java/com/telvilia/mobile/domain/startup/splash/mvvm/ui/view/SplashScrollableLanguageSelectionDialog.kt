/*
 * Shows a non-cancelable dialog that lists languages as radio buttons and reports the user's
 * choice to a listener. newInstance puts the language tags in the arguments bundle and sets a
 * delegate and listener on the instance. onViewCreated turns each tag into a Locale with a title,
 * then setupLanguages builds one button per language, checks the first one and wires the confirm
 * button. Selection state lives in selectedButton, localeChanged and a captured selectedItem
 * variable; a pick updates all three, so confirming reports the latest choice and whether it
 * differs from the activity's current locale. A missing or empty list closes the dialog at once
 * with reason NONE.
 */
package com.telvilia.mobile.domain.startup.splash.mvvm.ui.view

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telvilia.front.datamodel.common.definition.rds.elements.TextVO
import com.telvilia.front.datamodel.common.definition.rds.misc.ComponentVO
import com.telvilia.front.datamodel.common.definition.rds.misc.SpacingRichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.misc.SpacingVO
import com.telvilia.front.datamodel.common.definition.rds.parts.TagVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.domain.intro.R
import com.telvilia.mobile.domain.intro.databinding.FragmentSplashScrollableLanguageSelectionBinding
import com.telvilia.mobile.foundation.dto.VO
import com.telvilia.mobile.foundation.util.version.VersionUtils
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.extension.richtext.RichTextItemType
import com.telvilia.mobile.rds.extension.richtext.creator.RichTextBuilder
import com.telvilia.mobile.rds.extension.util.setRichText
import com.telvilia.mobile.rds.parts.RdsRadioButtonV2
import com.telvilia.mobile.rds.parts.util.getActivity
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.units.popup.RdsFixDialogFragment
import java.util.Locale
import kotlinx.parcelize.Parcelize

class SplashScrollableLanguageSelectionDialog : RdsFixDialogFragment() {
    /**
     * Passed to onDialogDismissed: NONE when there were no languages to show, CONFIRM when the
     * confirm button closed the dialog.
     */
    enum class DismissReason {
        NONE, CONFIRM
    }

    /**
     * onLanguageSelected fires on each new pick; confirming calls onDialogDismissed first, then
     * onLanguageConfirmed.
     */
    interface OnLanguageSelectListener {
        fun onLanguageSelected(title: String)
        fun onLanguageConfirmed(locale: Locale, title: String, langChanged: Boolean)
        fun onDialogDismissed(reason: DismissReason)
    }

    @Parcelize
    data class LanguageSelectionItem(val locale: Locale, val title: String) : VO, Parcelable

    private lateinit var binding: FragmentSplashScrollableLanguageSelectionBinding
    /**
     * The checked button, compared by view id so that tapping it again changes nothing.
     */
    private var selectedButton: RdsRadioButtonV2? = null
    private var delegate: SplashLanguageSelectionDelegate? = null
    private var listener: OnLanguageSelectListener? = null
    /**
     * True when the chosen locale differs from the activity's current locale; set for the
     * preselected item and again on each pick, then sent with the confirmation.
     */
    private var localeChanged = false
    /**
     * Kept in a field so the setTheme and getTheme overrides store and return it.
     */
    private var theme = R.style.FullWidthDialog

    override fun setTheme(theme: Int) {
        this.theme = theme
    }

    override fun getTheme(): Int {
        return theme
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSplashScrollableLanguageSelectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside touches cannot close the dialog, so it closes only here on an
        // empty list or through confirm.
        isCancelable = false
        val languageStringList = arguments?.getStringArrayList(LANGUAGE_KEY)
        // setupLanguages reads languages[0], so an empty list must stop here.
        if (languageStringList.isNullOrEmpty()) {
            dismiss()
            listener?.onDialogDismissed(DismissReason.NONE)
            return
        }
        // For example, "en-US" becomes a Locale with language en and region US.
        val languageTags = languageStringList.map { languageTag -> Locale.forLanguageTag(languageTag) }
        val languageList = arrayListOf<LanguageSelectionItem>()

        languageTags.forEach {
            languageList.add(
                LanguageSelectionItem(
                    it,
                    extractLanguageTitleFromItem(it)
                )
            )
        }
        setupLanguages(languageList)
    }

    private fun setupLanguages(languages: List<LanguageSelectionItem>) {
        // The first language is preselected until the user picks another one
        var selectedItem = languages[0]
        // The lambda overwrites selectedItem, and the confirm lambda reads it at click time, so
        // confirm returns the last pick rather than the first item.
        addLanguageOptions(languages, selectedItem) { item ->
            selectedItem = item
            onLanguageItemSelected(item)
        }
        setConfirmClickListener { selectedItem }
    }

    private fun setConfirmClickListener(currentSelected: () -> LanguageSelectionItem) {
        // The dialog dismisses first, then the listener gets the dismissal, followed by the
        // selected locale, its title and localeChanged.
        ClickHookDispatcher.setOnClickListener(binding.confirmButton) {
            dismiss()
            listener?.onDialogDismissed(DismissReason.CONFIRM)
            listener?.onLanguageConfirmed(currentSelected().locale, currentSelected().title, localeChanged)
        }
    }

    private fun addLanguageOptions(
        languages: List<LanguageSelectionItem>,
        initialLang: LanguageSelectionItem?,
        onItemSelected: (LanguageSelectionItem) -> Unit,
    ) {
        languages.forEach { language ->
            val shouldShowBetaTag = (delegate?.showBetaTag(language.locale) ?: false)
            createLanguageButton(language, shouldShowBetaTag)?.apply {
                ClickHookDispatcher.setOnClickListener(this) {
                    // Only a tap on a different button unchecks the old one and notifies, so
                    // repeated taps do not fire onLanguageSelected twice.
                    if (selectedButton?.id != this.id) {
                        selectedButton?.isChecked = false
                        selectedButton = this
                        onItemSelected(language)
                    }
                }
            }
                .also { button ->
                    binding.serviceSelectionContainer.addView(button)
                    // Data-class equality matches on both locale and title. Checking the initial
                    // item here makes confirm correct even if the user never taps anything.
                    if (initialLang == language) {
                        button?.isChecked = true
                        selectedButton = button
                        localeChanged = context.getActivity()?.getCurrentLocale() != language.locale
                    }
                }
        }
    }

    private fun onLanguageItemSelected(item: LanguageSelectionItem) {
        // If no activity is found, the left side is null and the comparison is true, so
        // localeChanged becomes true.
        localeChanged = context.getActivity()?.getCurrentLocale() != item.locale
        listener?.onLanguageSelected(item.title)
    }

    /**
     * Returns null when the fragment has no context. Otherwise it builds a medium radio button
     * with a 24dp top margin and 16dp drawable padding, and its rich text is the title, optionally
     * followed by 6 of spacing and a beta tag.
     */
    private fun createLanguageButton(languageItem: LanguageSelectionItem, showBetaTag: Boolean): RdsRadioButtonV2? {
        return context?.let { context ->
            RdsRadioButtonV2.create(context, RdsRadioButtonV2.Style.MEDIUM).apply {
                val radioButtonParams =
                    ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                radioButtonParams.topMargin = Dp.dpToPx(this, 24)
                layoutParams = radioButtonParams
                gravity = 18
                isEnabled = true
                compoundDrawablePadding = Dp.dpToPx(this, 16)
                setRichText(RichTextBuilder().addText(createTitleText(languageItem.title)).apply {
                    if (showBetaTag) {
                        addItem(
                            SpacingRichTextItemVO().apply {
                                type = RichTextItemType.RDS_SPACING.typeString
                                data = SpacingVO(6)
                            }
                        )
                        addTag(createBetaTag())
                    }
                }.items)
            }
        }
    }

    private fun extractLanguageTitleFromItem(locale: Locale): String {
        // Falls back to the locale's name in its own language, for example "français" for Locale
        // "fr".
        return delegate?.getLanguageTitle(locale) ?: locale.getDisplayName(locale)
    }

    /**
     * The colour is written as "#" plus the hex of its ARGB int, for example 0xFF112233 gives
     * "#ff112233"; the text size is 14.
     */
    private fun createTitleText(item: String): TextVO {
        return TextVO(
            item,
            "#${Integer.toHexString(context.getColorSafely(R.color.rds_bluegray_900))}",
            14
        )
    }

    private fun createBetaTag(): TagVO {
        return TagVO(
            ComponentVO("OUTLINE", "SMALL", "LIGHTBLUE"),
            getString(R.string.splash_select_language_beta_tag)
        )
    }

    /**
     * Uses the first configured locale on Nougat and later, and the legacy single locale before
     * that; !! throws if the configuration has none.
     */
    private fun Context.getCurrentLocale(): Locale {
        return if (VersionUtils.isNougatOrLater()) {
            resources.configuration.locales.get(0)!!
        } else {
            resources.configuration.locale!!
        }
    }

    companion object {
        private const val LANGUAGE_KEY = "languages"

        /**
         * The tags are copied into an ArrayList because putStringArrayList needs one. The delegate
         * and listener are set on the instance through private extension setters, not stored in
         * the bundle.
         */
        fun newInstance(
            languages: List<String>,
            delegate: SplashLanguageSelectionDelegate,
            listener: OnLanguageSelectListener
        ): SplashScrollableLanguageSelectionDialog {
            val languageList = arrayListOf<String>()
            languageList.addAll(languages)
            return SplashScrollableLanguageSelectionDialog().apply {
                arguments = Bundle().apply { putStringArrayList(LANGUAGE_KEY, languageList) }
                setDelegate(delegate)
                setListener(listener)
            }
        }

        private fun SplashScrollableLanguageSelectionDialog.setDelegate(delegate: SplashLanguageSelectionDelegate) {
            this.delegate = delegate
        }

        private fun SplashScrollableLanguageSelectionDialog.setListener(
            listener: OnLanguageSelectListener
        ) {
            this.listener = listener
        }
    }
}
