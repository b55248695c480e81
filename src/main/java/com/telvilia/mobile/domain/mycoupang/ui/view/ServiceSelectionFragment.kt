/*
 * Shows a language-selection screen: it builds the title bar and tab menu, sets the description
 * texts, and fills a radio group with one button per language supported by the selected region,
 * checking the current one. Tapping a different language logs the click and opens a popup whose
 * strings match the tapped language. Confirming switches the locale, passes the language tag to
 * the view model and restarts the app one second later. The dismiss listener logs a cancel and
 * re-checks the button tagged at setup. initView runs inside onCreateView, so the group is filled
 * before onViewCreated reads the checked button for the page-view log.
 */
package com.telvilia.mobile.domain.mycoupang.ui.view

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.core.view.ViewCompat
import androidx.core.view.children
import androidx.fragment.app.viewModels
import com.telvilia.front.datamodel.common.definition.rds.elements.TextVO
import com.telvilia.front.datamodel.common.definition.rds.misc.ComponentVO
import com.telvilia.front.datamodel.common.definition.rds.misc.SpacingRichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.misc.SpacingVO
import com.telvilia.front.datamodel.common.definition.rds.parts.TagVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.module.provider.ApplicationThemeProvider
import com.telvilia.mobile.common.module.region.DisparityComponentProvider
import com.telvilia.mobile.commonui.gnb.NewGnbUtils
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenuHelper
import com.telvilia.mobile.commonui.gnb.tabmenu.TabType
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar
import com.telvilia.mobile.domain.mycoupang.R
import com.telvilia.mobile.domain.mycoupang.common.module.ServiceSelectionDescProvider
import com.telvilia.mobile.domain.mycoupang.databinding.FragmentServiceSelectionBinding
import com.telvilia.mobile.domain.mycoupang.monitoring.logger.ServiceSelectionLogger
import com.telvilia.mobile.domain.mycoupang.ui.viewmodels.ServiceSelectionViewModel
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.i18n.locale.CoupangLanguage
import com.telvilia.mobile.i18n.locale.LocaleBehaviorProvider
import com.telvilia.mobile.i18n.region.RegionBehaviorProvider
import com.telvilia.mobile.platform.member.biz.core.login.network.LanguageConfigurationProvider
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.extension.richtext.RichTextItemType
import com.telvilia.mobile.rds.extension.richtext.creator.RichTextBuilder
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.Divider
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.units.buttonLayout.NegativeButtonStyle
import com.telvilia.mobile.rds.units.popup.CloseIconType
import com.telvilia.mobile.rds.units.popup.RdsPopup
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ServiceSelectionFragment : Hilt_ServiceSelectionFragment() {
    /**
     * Assigned in onCreateView; every other method reads it, so none may run before the view is
     * created.
     */
    private lateinit var binding: FragmentServiceSelectionBinding

    @Inject
    lateinit var tabMenuHelper: TabMenuHelper

    @Inject
    lateinit var titleBarBuilder: TitleBarBuilder

    @Inject
    lateinit var regionBehaviorProvider: RegionBehaviorProvider

    @Inject
    lateinit var localeBehaviorProvider: LocaleBehaviorProvider

    /**
     * Typed as the generic provider; bindDescriptions looks up the ServiceSelectionDescProvider
     * component from it by class.
     */
    @Inject
    lateinit var serviceSelectionDescProvider: DisparityComponentProvider

    @Inject
    lateinit var serviceSelectionLogger: ServiceSelectionLogger

    @Inject
    lateinit var languageConfigurationProvider: LanguageConfigurationProvider

    @Inject
    lateinit var themeProvider: ApplicationThemeProvider

    /**
     * Stays null when the builder returns no title bar; both title branches use safe calls for
     * that case.
     */
    private var titleBar: BaseTitleBar? = null
    /**
     * Scoped to this fragment; it only receives the chosen language tag after the user confirms.
     */
    private val viewModel: ServiceSelectionViewModel by viewModels()

    companion object {
        // 처음 선택된 언어 버튼을 표시하는 태그 키
        private const val RADIO_BUTTON_TAG_KEY = 493223921

        // The bundle is read under the keys "title", "from" and "isBeta". With a null bundle the
        // builder's title is kept, the tab type is MYCOUPANG and no beta tag is shown.
        fun newInstance(bundle: Bundle?): ServiceSelectionFragment {
            return ServiceSelectionFragment().apply {
                arguments = bundle
            }
        }
    }

    /**
     * Holds the four popup strings for one target language, filled by buildDialogData.
     */
    private data class DialogData(
        val title: String,
        val message: String,
        val negativeButtonText: String,
        val positiveButtonText: String
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        /**
         * Inflated without a parent because the binding root itself is returned as the fragment
         * view.
         */
        binding = FragmentServiceSelectionBinding.inflate(inflater)
        initView()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The checked button is found through the activity's view tree, so this needs the fragment
        // view to be attached. If nothing is checked, or no activity is attached, the logged text
        // is an empty string.
        val checkedRadioBtnText = activity?.findViewById<RadioButton>(binding.serviceSelection.checkedRadioButtonId)?.text?.toString() ?: ""
        serviceSelectionLogger.logOnPageView(checkedRadioBtnText, languageConfigurationProvider.systemLanguageConfiguration)
    }

    /**
     * Runs from onCreateView, so the title bar is built and the radio group filled before
     * onViewCreated reads the checked button.
     */
    private fun initView() {
        setupTitleBar()
        setupTabMenu()
        bindDescriptions()
        setupLanguageOptions()
    }

    private fun bindDescriptions() {
        // Both string resource ids come from the region-specific provider component, not from
        // fixed resources in this module.
        binding.translationMainDesc.text = getString(serviceSelectionDescProvider.get(ServiceSelectionDescProvider::class.java).getMainDescription())
        binding.translationSubDesc.text = getString(serviceSelectionDescProvider.get(ServiceSelectionDescProvider::class.java).getSubDescription())
    }

    private fun setupTitleBar() {
        // A missing or empty title leaves the builder's own title in place in both branches.
        val title = arguments?.getString("title")
        // The RLUX theme gets its own title bar style and the default status bar. Any other theme
        // gets the white title bar, a bold bluegray title and a white status bar.
        if (themeProvider.theme == Theme.RLUX) {
            // RLUX 테마
            titleBar = titleBarBuilder.build(activity, TitleBarStyle.RLUX_BACK_BUTTON_WITH_CENTER_TITLE, binding.root)?.apply {
                title?.takeIf { it.isNotEmpty() }?.let {
                    setTitle(it)
                }
            }
            NewGnbUtils.setDefaultStatusBar(activity)
        } else {
            // 비 RLUX 테마
            titleBar = titleBarBuilder.build(activity, TitleBarStyle.WHITE_GNB_BACK_TITLE, binding.root)?.apply {
                title?.takeIf { it.isNotEmpty() }?.let {
                    // setTitle here resolves to the title bar, but it runs only when textMainTitle
                    // is non-null, so a null text view leaves the title unset.
                    textMainTitle?.apply {
                        setTextColor(requireContext().getColorSafely(R.color.rds_bluegray_900))
                        setTypeface(null, Typeface.BOLD)
                        setTitle(it)
                    }
                }
            }
            NewGnbUtils.setWhiteStatusBar(activity)
        }
    }

    private fun setupTabMenu() {
        // Only the exact value "Home" selects the home tab; any other value, or a missing key,
        // selects MYCOUPANG.
        val tabType = when (arguments?.getString("from")) {
            "Home" -> TabType.HOME
            else -> TabType.MYCOUPANG
        }
        binding.tabMenu.setVisible(true)
        binding.tabMenu.setParentScreen("/service_selection")
        tabMenuHelper.bindData(binding.tabMenu, tabType)
    }

    private fun setupLanguageOptions() {
        // An empty list returns early, so the radio group stays empty and the screen shows no
        // options.
        val languages = regionBehaviorProvider.regionBehavior.selectedRegion.supportLanguages
        if (languages.isEmpty()) return

        // Read once at setup. The click callback compares against this value, not against a later
        // locale change.
        val lang = localeBehaviorProvider.localeBehavior.getCurrentLanguage()

        addLanguageOptions(languages, lang) { language, radioBtnText ->
            onLanguageRadioSelected(lang, language, radioBtnText)
        }
    }

    /**
     * Inflated with the group as parent only to get its layout params. It is not attached;
     * addLanguageOptions adds it.
     */
    private fun createLanguageRadioButton(text: String, language: CoupangLanguage): RadioButton {
        return (layoutInflater.inflate(
            R.layout.selector_service_radiobutton,
            binding.serviceSelection,
            false
        ) as RadioButton).apply {
            // Forces right-to-left layout on every button whatever the current locale.
            ViewCompat.setLayoutDirection(this, ViewCompat.LAYOUT_DIRECTION_RTL)

            // The beta tag needs both the "isBeta" argument set to true and the English option; a
            // missing argument counts as false.
            val isEnglishBeta = arguments?.getBoolean("isBeta") == true &&
                language == CoupangLanguage.ENGLISH

            val richText = RichTextBuilder()
                .addText(TextVO(text))
                .apply {
                    if (isEnglishBeta) {
                        // An 8-unit spacing item sits between the language name and the beta tag.
                        addItem(SpacingRichTextItemVO().apply {
                            setType(RichTextItemType.RDS_SPACING.typeString)
                            data = SpacingVO(8)
                        })
                        addTag(createBetaTag())
                    }
                }

            renderRichTextWithFlag(richText.items)
        }
    }

    /**
     * A small outlined light-blue tag whose label comes from the beta_tag string resource.
     */
    private fun createBetaTag(): TagVO {
        return TagVO(
            ComponentVO(
                "OUTLINE",
                "SMALL",
                "LIGHTBLUE"
            ),
            getString(R.string.beta_tag)
        )
    }

    private fun addLanguageOptions(
        languages: List<CoupangLanguage>,
        lang: CoupangLanguage,
        function: (CoupangLanguage, String) -> Unit
    ) {
        // Buttons are added in list order. The click hook passes the language, and the button's
        // text at click time, to the callback.
        languages.forEachIndexed { index, language ->
            val radioBtnText = getString(language.getLanguageNameRes())
            val newRadioButton = createLanguageRadioButton(radioBtnText, language)
            ClickHookDispatcher.setOnClickListener(newRadioButton) {
                val text = newRadioButton.text?.toString() ?: ""
                function.invoke(language, text)
            }
            binding.serviceSelection.addView(newRadioButton)
            // The tag marks the language checked at setup; the dismiss listener uses it to restore
            // that choice.
            if (language == lang) {
                newRadioButton.isChecked = true
                newRadioButton.setTag(RADIO_BUTTON_TAG_KEY, true)
            }
            // Adds a divider after every button except the last. With 3 languages the range is
            // 0..1, giving 2 dividers; with 1 language the range 0..-1 is empty.
            if (index in 0..languages.size - 2) {
                binding.serviceSelection.addView(Divider.create(requireContext(), Divider.Style.HORIZONTAL_SMALL))
            }
        }
    }

    private fun showLanguageChangeDialog(language: CoupangLanguage, checkedRadioBtnText: String) {
        // With no attached activity the popup is skipped, and the tapped button stays checked.
        val activity = activity ?: return
        // Re-read when the popup is built, so the confirm check uses the locale at that moment.
        val originalLanguage = localeBehaviorProvider.localeBehavior.getCurrentLanguage()
        val dialogData = buildDialogData(language)
        // No popup is shown while the activity is finishing.
        if (!activity.isFinishing) {
            RdsPopup.DefaultBuilder()
                .setTitle(dialogData.title)
                .setMessage(dialogData.message)
                .setCloseIconType(CloseIconType.NONE)
                .setNegativeButtonStyle(NegativeButtonStyle.OUTLINE_GRAY)
                .setNegativeButtonText(dialogData.negativeButtonText)
                .setNegativeButtonClickListener { _, popupFragment -> popupFragment.dismiss() }
                .setPositiveButtonText(dialogData.positiveButtonText)
                .setPositiveButtonClickListener { _, _ ->
                    serviceSelectionLogger.logOnClickConfirmLanguageSetting(
                        checkedRadioBtnText,
                        languageConfigurationProvider.systemLanguageConfiguration,
                        "ok"
                    )
                    // Confirming the current language only logs. Otherwise the locale is changed,
                    // the view model updated and a restart scheduled.
                    if (originalLanguage != language) {
                        localeBehaviorProvider.localeBehavior.changeLanguage(language.getLanguageTag())
                        viewModel.updateLanguage(language.getLanguageTag())
                        context?.let { ctx ->
                            val intent = ctx.packageManager.getLaunchIntentForPackage(ctx.packageName)
                            intent?.let {
                                // Posted through the root view, so the restart runs 1000 ms after
                                // confirming.
                                binding.root.postDelayed({ restartApp(it, ctx) }, 1000L)
                            }
                        }
                    }
                }
                .setDismissListener { _, _ ->
                    serviceSelectionLogger.logOnClickConfirmLanguageSetting(
                        checkedRadioBtnText, languageConfigurationProvider.systemLanguageConfiguration, "cancel"
                    )
                    // Only the button tagged at setup ends up checked. For example, after tapping
                    // English on a Korean screen, English is unchecked and Korean is checked
                    // again.
                    binding.serviceSelection.children.filterIsInstance<RadioButton>().forEach { radioBtn ->
                        radioBtn.isChecked = radioBtn.getTag(RADIO_BUTTON_TAG_KEY) == true
                    }
                }
                .build()
                .show(activity, null)
        }
    }

    private fun buildDialogData(language: CoupangLanguage): DialogData {
        // Korean, English and Traditional Chinese each get their own strings. Any other language
        // falls back to the Korean strings.
        return when (language) {
            CoupangLanguage.KOREAN -> DialogData(
                title = getString(R.string.change_lang_kr_title),
                message = getString(R.string.confirm_restart_app_dialog_kr_desc_for_language),
                negativeButtonText = getString(R.string.cancel_kr),
                positiveButtonText = getString(R.string.confirm_kr)
            )
            CoupangLanguage.ENGLISH -> DialogData(
                title = getString(R.string.change_lang_en_title),
                message = getString(R.string.confirm_restart_app_dialog_en_desc_for_language),
                negativeButtonText = getString(R.string.cancel_en),
                positiveButtonText = getString(R.string.confirm_en)
            )
            CoupangLanguage.CHINESE_TRADITIONAL -> DialogData(
                title = getString(R.string.change_lang_tw_title),
                message = getString(R.string.confirm_restart_app_dialog_tw_desc_for_language),
                negativeButtonText = getString(R.string.cancel_tw),
                positiveButtonText = getString(R.string.confirm_tw)
            )
            else -> DialogData(
                title = getString(R.string.change_lang_kr_title),
                message = getString(R.string.confirm_restart_app_dialog_kr_desc_for_language),
                negativeButtonText = getString(R.string.cancel_kr),
                positiveButtonText = getString(R.string.confirm_kr)
            )
        }
    }

    // 앱을 새 태스크로 다시 실행하고 현재 프로세스를 종료
    private fun restartApp(intent: Intent, ctx: Context) {
        // CLEAR_TASK together with NEW_TASK drops the existing task, so the launch activity starts
        // as the root of a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        ctx.startActivity(intent)
        // The current process ends right after the new activity is started, so the next launch
        // reads the changed locale.
        Runtime.getRuntime().exit(0)
    }

    /**
     * lang is the language read at setup. Tapping that same language only logs the click, without
     * a popup.
     */
    private fun onLanguageRadioSelected(lang: CoupangLanguage, language: CoupangLanguage, radioBtnText: String) {
        serviceSelectionLogger.logOnClickSelectionRadioBtn(radioBtnText, languageConfigurationProvider.systemLanguageConfiguration)
        if (lang != language) {
            showLanguageChangeDialog(language, radioBtnText)
        }
    }
}
