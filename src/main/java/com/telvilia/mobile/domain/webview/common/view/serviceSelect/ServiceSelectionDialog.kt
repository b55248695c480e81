/*
 * A dialog fragment that lets the user pick either a region or a language from radio buttons, and
 * reports the pick when confirm is tapped. newInstance stores the mode in the arguments.
 * onViewCreated reads that mode, gets the region and locale providers from the Hilt application
 * entry point, and fills the container with one button per option. The current choice lives in a
 * local var that both the button lambdas and the confirm lambda capture, so confirm reports the
 * last tapped option. Callers supply the listeners and the theme through setters.
 */
package com.telvilia.mobile.domain.webview.common.view.serviceSelect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.logger.internal.UnusedChecking
import com.telvilia.mobile.domain.webview.common.R
import com.telvilia.mobile.domain.webview.common.databinding.ServiceSelectionViewBinding
import com.telvilia.mobile.i18n.locale.CoupangLanguage
import com.telvilia.mobile.i18n.locale.LocaleBehaviorProvider
import com.telvilia.mobile.i18n.region.RegionBehaviorProvider
import com.telvilia.mobile.i18n.region.RegionCode
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors

@AndroidEntryPoint
class ServiceSelectionDialog : Hilt_ServiceSelectionDialog() {
    /**
     * This is assigned in onCreateView, and reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ServiceSelectionViewBinding
    private var regionListener: RegionSelectListener? = null
    private var languageListener: LanguageSelectListener? = null
    /**
     * getTheme returns this value. setTheme only stores it, so it has to be called before the
     * dialog is created to take effect.
     */
    private var themeResId: Int = R.style.FullWidthDialog

    interface RegionSelectListener {
        fun onRegionSelected(regionCode: RegionCode)
    }

    interface LanguageSelectListener {
        fun onLanguageSelected(coupangLanguage: CoupangLanguage)
    }

    /**
     * Data class equality compares both the code and the title, and addRegionButtons relies on it
     * to find the button to pre-check.
     */
    data class RegionItem(val regionCode: RegionCode, val title: String)

    override fun getTheme(): Int {
        return themeResId
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        UnusedChecking.logCheckingUnused("MPA-9820", TAG)

        binding = ServiceSelectionViewBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val regionBehaviorProvider = EntryPointAccessors.fromApplication(
            view.context,
            CommonModuleEntryPoint::class.java
        ).regionBehaviorProvider
        val localeBehaviorProvider = EntryPointAccessors.fromApplication(
            view.context,
            CommonModuleEntryPoint::class.java
        ).localeBehaviorProvider
        // Back presses and outside taps cannot dismiss the dialog. Only the close button, which
        // reports nothing, or a confirm tap closes it.
        setCancelable(false)

        val type = arguments?.getString(KEY_TYPE)
        // Any type other than TYPE_LANG_INIT, including a missing argument, shows the region list.
        when (type) {
            TYPE_LANG_INIT -> showLanguageList(regionBehaviorProvider, localeBehaviorProvider)
            else -> showRegionList(regionBehaviorProvider)
        }
        ClickHookDispatcher.setOnClickListener(binding.closeButton) {
            dismiss()
        }
    }

    private fun getRegionLabel(regionCode: RegionCode): String {
        // Only TW gets a real label: its string resource, or "Taiwan" when the fragment has no
        // context. Every other code is labelled "NONE".
        return when (regionCode) {
            RegionCode.TW -> context?.getString(R.string.region_TW) ?: "Taiwan"
            else -> "NONE"
        }
    }

    private fun createRadioButton(label: String): RadioButton {
        // The button is inflated with the container as parent so its layout params apply, but it
        // is not attached, and the caller adds it. The cast throws ClassCastException if the
        // layout root is not a RadioButton.
        val radioButton =
            layoutInflater.inflate(
                R.layout.selector_radiobutton,
                binding.serviceSelectionContainer,
                false
            )
        radioButton as RadioButton
        radioButton.text = label
        return radioButton
    }

    private fun showRegionList(regionBehaviorProvider: RegionBehaviorProvider) {
        val regionBehavior = regionBehaviorProvider.getRegionBehavior()

        val items = mutableListOf<RegionItem>().apply {
            addAll(
                regionBehavior.registeredRegions.map { it.regionCode }
                    .map { item ->
                        RegionItem(
                            item,
                            getRegionLabel(item)
                        )
                    }
            )
        }

        // With no registered regions the dialog dismisses at once, and no confirm handler is ever
        // set.
        if(items.isEmpty()){
            dismiss()
            return
        }

        // For example, if TW is both registered and selected, this item is (TW, label) and equals
        // the list entry, so that button starts checked.
        var selectedItem = regionBehavior.selectedRegion.let {
            RegionItem(
                it.regionCode,
                getRegionLabel(it.regionCode)
            )
        }

        addRegionButtons(items, selectedItem) { item ->
            selectedItem = item
        }
        // The lambda reads selectedItem when confirm is tapped, so it picks up later button taps.
        setRegionConfirmClick { selectedItem }
    }

    private fun addRegionButtons(items: List<RegionItem>, current: RegionItem, clickListener: (RegionItem) -> Unit) {
        items.forEach { item ->
            val radioButton = createRadioButton(item.title)
            ClickHookDispatcher.setOnClickListener(radioButton) {
                clickListener.invoke(item)
            }
            binding.serviceSelectionContainer.addView(radioButton)

            if (item == current) {
                radioButton.isChecked = true
            }
        }
    }

    private fun setRegionConfirmClick(getRegionCode: () -> RegionItem) {
        // The dialog dismisses before it notifies the listener. With no listener set, the tap only
        // closes the dialog.
        ClickHookDispatcher.setOnClickListener(binding.confirmButton) {
            dismiss()
            val region = getRegionCode()
            regionListener?.onRegionSelected(region.regionCode)
        }
    }

    private fun showLanguageList(
        regionBehaviorProvider: RegionBehaviorProvider,
        localeBehaviorProvider: LocaleBehaviorProvider
    ) {
        // The options come from the selected region's supported languages, not from every
        // registered region.
        val languages =
            regionBehaviorProvider.getRegionBehavior().selectedRegion.supportLanguages

        if(languages.isEmpty()){
            dismiss()
            return
        }

        // This starts as the app's current language. If that language is not in the list, no
        // button is pre-checked, but confirm still reports it until a button is tapped.
        var selectedLanguage = localeBehaviorProvider.localeBehavior.coupangLanguage

        // The title and description are replaced only in language mode, so region mode keeps the
        // layout's own text.
        binding.title.text = getString(com.telvilia.mobile.commonui.R.string.select_lang_title)
        binding.description.text = getString(com.telvilia.mobile.commonui.R.string.select_service_lang_desc)

        addLanguageButtons(languages, selectedLanguage) { coupangLanguage ->
            selectedLanguage = coupangLanguage
        }

        setLanguageConfirmClick { selectedLanguage }
    }

    private fun addLanguageButtons(langList: List<CoupangLanguage>, currentLanguage: CoupangLanguage, clickListener: (CoupangLanguage) -> Unit) {
        langList.forEach { coupangLanguage ->
            val label = resources.getString(coupangLanguage.languageNameRes)
            val radioButton = createRadioButton(label)
            ClickHookDispatcher.setOnClickListener(radioButton) {
                clickListener.invoke(coupangLanguage)
            }
            binding.serviceSelectionContainer.addView(radioButton)

            if (coupangLanguage == currentLanguage) {
                radioButton.isChecked = true
            }
        }
    }

    private fun setLanguageConfirmClick(getLanguage: () -> CoupangLanguage) {
        // This follows the region path: dismiss first, then report the language captured at tap
        // time to the listener if one is set.
        ClickHookDispatcher.setOnClickListener(binding.confirmButton) {
            dismiss()
            val selectedLanguage = getLanguage()
            this.languageListener?.onLanguageSelected(selectedLanguage)
        }
    }

    /**
     * This does not call super, and it only records the id for getTheme.
     */
    override fun setTheme(themeResId: Int) {
        this.themeResId = themeResId
    }

    fun setRegionListener(listerner: RegionSelectListener?) {
        this.regionListener = listerner
    }

    fun setLanguageListener(listerner: LanguageSelectListener?) {
        this.languageListener = listerner
    }

    companion object {
        const val TAG = "ServiceSelectionDialog"
        const val KEY_TYPE = "KEY_TYPE"
        const val TYPE_REGION_INIT = "REGION_INIT"
        const val TYPE_LANG_INIT = "LANG_INIT"
        /**
         * The type is kept in the arguments, so it survives recreation of the fragment, whereas
         * the listeners are plain fields set by the caller.
         */
        fun newInstance(type: String): ServiceSelectionDialog {
            return ServiceSelectionDialog().apply {
                arguments = Bundle().apply {
                    putString(KEY_TYPE, type)
                }
            }
        }
    }
}
