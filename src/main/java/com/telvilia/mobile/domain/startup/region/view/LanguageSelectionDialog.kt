/*
 * Shows a full-width, non-cancelable dialog that lists the languages passed in through its
 * arguments as radio buttons and reports the chosen locale when the confirm button is pressed.
 * newInstance stores the items in the argument bundle and keeps the listener on the instance.
 * onViewCreated reads the items back and builds the buttons. showLanguages keeps the current
 * choice in one local variable, which the radio-button clicks write and the confirm click reads.
 */
package com.telvilia.mobile.domain.startup.region.view

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.domain.intro.R
import com.telvilia.mobile.domain.intro.databinding.FragmentLanguageSelectionBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.parcelize.Parcelize
import java.util.Locale

@AndroidEntryPoint
class LanguageSelectionDialog : Hilt_LanguageSelectionDialog() {
    interface Listener {
        fun onLanguageSelected(locale: Locale)
    }

    @Parcelize
    data class LanguageItem(val locale: Locale, val title: String) : Parcelable

    companion object {
        /**
         * The items are copied into an ArrayList because putParcelableArrayList only takes that
         * type. The "languages" key must match the one read in onViewCreated.
         */
        fun newInstance(languageItems: List<LanguageItem>, listener: Listener?) = LanguageSelectionDialog().apply {
            this.listener = listener
            val languages = ArrayList<Parcelable>(languageItems)
            arguments = Bundle().apply {
                putParcelableArrayList("languages", languages)
            }
        }
    }

    private lateinit var binding: FragmentLanguageSelectionBinding

    private var listener: Listener? = null
    /**
     * getTheme returns this field, so a setTheme call made before the dialog is shown changes its
     * style.
     */
    private var theme: Int = R.style.FullWidthDialog

    override fun getTheme(): Int = theme
    override fun setTheme(theme: Int) {
        this.theme = theme
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLanguageSelectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside touches do not close the dialog, so the confirm button is the
        // only way out.
        this.isCancelable = false
        val languages = arguments?.getParcelableArrayList<LanguageItem>("languages")
        // A missing or empty list closes the dialog at once, without calling the listener.
        if (languages.isNullOrEmpty()) {
            dismiss()
            return
        }
        showLanguages(languages)
    }

    private fun showLanguages(languages: List<LanguageItem>) {
        // The first item is the default. Both lambdas capture this variable. For items [en, ko],
        // tapping ko sets it to ko, and confirm then reports the ko locale.
        var selectedLanguage: LanguageItem = languages[0]

        addLanguageButtons(languages, selectedLanguage) {
            selectedLanguage = it
        }

        bindConfirmButton {
            selectedLanguage
        }
    }

    private fun bindConfirmButton(getSelectedLanguage: () -> LanguageItem) {
        ClickHookDispatcher.setOnClickListener(binding.btnOk) {
            // The dialog is dismissed before the listener is told, so the listener runs after the
            // dismiss request.
            dismiss()
            listener?.onLanguageSelected(getSelectedLanguage().locale)
        }
    }

    private fun addLanguageButtons(
        languages: List<LanguageItem>,
        selectedLanguage: LanguageItem,
        onSelectLanguage: (LanguageItem) -> Unit,
    ) {
        languages.forEach { language ->
            val button = createRadioButton(language)

            ClickHookDispatcher.setOnClickListener(button) { onSelectLanguage(language) }
            binding.serviceSelectionContainer.addView(button)

            // LanguageItem is a data class, so this compares locale and title. Any later item
            // equal to the first one is also checked.
            if (language == selectedLanguage) {
                button.isChecked = true
            }
        }
    }

    /**
     * The button is inflated against the container with attachToRoot false. It gets the
     * container's layout params and is added by addLanguageButtons.
     */
    private fun createRadioButton(language: LanguageItem): RadioButton =
        (layoutInflater.inflate(
            R.layout.selector_radiobutton,
            binding.serviceSelectionContainer,
            false
        ) as RadioButton)
            .apply { text = language.title }
}
