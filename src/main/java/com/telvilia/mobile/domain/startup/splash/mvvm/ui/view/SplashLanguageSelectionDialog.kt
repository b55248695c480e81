/*
 * Shows a non-cancelable dialog that lists the language tags passed in the "languages" argument as
 * radio buttons and reports the user's choice through a listener. The flow runs onViewCreated,
 * which builds the items, then setupLanguages, which adds one button per item and wires the
 * confirm button. A local selected item is shared by the radio callback and the confirm lambda.
 * The languageChanged flag is shared too and is recomputed on each selection. An optional delegate
 * supplies titles and decides which languages carry a beta tag.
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
import com.telvilia.mobile.domain.intro.databinding.FragmentSplashLanguageSelectionBinding
import com.telvilia.mobile.foundation.dto.VO
import com.telvilia.mobile.foundation.util.version.VersionUtils
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.extension.richtext.RichTextItemType
import com.telvilia.mobile.rds.extension.richtext.creator.RichTextBuilder
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.RdsRadioButtonV2
import com.telvilia.mobile.rds.parts.util.getActivity
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.units.popup.RdsFixDialogFragment
import kotlinx.parcelize.Parcelize
import java.util.Locale

class SplashLanguageSelectionDialog : RdsFixDialogFragment() {
    private lateinit var binding: FragmentSplashLanguageSelectionBinding
    private var selectedRadioButton: RdsRadioButtonV2? = null
    /**
     * True when the selected locale differs from the activity's current locale; it is also true
     * when no activity can be reached, because null never equals a Locale.
     */
    private var languageChanged = false
    private var listener: OnLanguageSelectListener? = null

    /**
     * Held here and returned by getTheme, so a value given to setTheme before the dialog is
     * created replaces the full-width default.
     */
    private var theme = R.style.FullWidthDialog
    private var languageDelegate: SplashLanguageSelectionDelegate? = null

    enum class DismissReason {
        NONE,
        CONFIRM
    }

    @Parcelize
    data class LanguageSelectionItem(
        val locale: Locale,
        val title: String,
    ) : VO, Parcelable

    /**
     * On confirm, onDialogDismissed(CONFIRM) is called before onLanguageConfirmed;
     * onLanguageSelected fires only when the user picks a different button.
     */
    interface OnLanguageSelectListener {
        fun onLanguageSelected(titleName: String)
        fun onLanguageConfirmed(locale: Locale, titleName: String, languageChanged: Boolean)
        fun onDialogDismissed(reason: DismissReason)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding =
            FragmentSplashLanguageSelectionBinding.inflate(
                inflater,
                container,
                false,
            ).also { this.binding = it }
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The dialog can only close through the confirm button or the empty-list check below.
        setCancelable(false)

        val languages = this.arguments?.getStringArrayList("languages")
        // A missing or empty list closes the dialog at once and reports NONE, so setupLanguages
        // never sees an empty list.
        if (languages.isNullOrEmpty()) {
            dismiss()
            this.listener?.onDialogDismissed(DismissReason.NONE)
            return
        }

        languages
            .map {
                // Each entry is parsed as a BCP 47 tag, so "en-US" becomes English with region US.
                Locale.forLanguageTag(it)
            }
            .map {
                // Without a delegate title, the locale names itself in its own language, e.g.
                // "en-US" gives "English (United States)".
                val languageTitle =
                    this.languageDelegate?.getLanguageTitle(locale = it)
                        ?: it.getDisplayName(it)

                LanguageSelectionItem(
                    locale = it,
                    title = languageTitle
                )
            }
            .apply {
                this@SplashLanguageSelectionDialog.setupLanguages(
                    languageList = this,
                )
            }
    }

    override fun setTheme(theme: Int) {
        this@SplashLanguageSelectionDialog.theme = theme
    }

    override fun getTheme(): Int = this.theme

    /**
     * 언어 선택 UI를 구성합니다.
     *
     * @param languageList 저장된 언어 목록
     */
    private fun setupLanguages(languageList: List<LanguageSelectionItem>) {
        // The first item is the default selection; this index is safe only because empty lists are
        // rejected in onViewCreated.
        languageList[0].also { defaultSelectItem ->
            var selectItem = defaultSelectItem
            addLanguageOptions(
                languageList = languageList,
                selectItem = defaultSelectItem,
                onRadioSelected = {
                    selectItem = it
                    languageChanged =
                        context.getActivity()?.getCurrentLocale() != selectItem.locale
                    listener?.onLanguageSelected(selectItem.title)
                }
            )

            this.bindConfirmClick {
                selectItem
            }
        }
    }

    /**
     * 언어 선택 옵션을 화면에 동적으로 추가하고, 사용자 선택 시 콜백을 설정합니다.
     *
     * 선택된 버튼은 [selectedRadioButton]에 저장되며, 사용자가 다른 항목을 선택하면 이전 선택은 해제됩니다.
     * @param languageList 저장된 언어 목록
     * @param selectItem 기본 선택 아이템
     * @param onRadioSelected 라디오 버튼 선택 시 호출될 callback
     */
    private fun addLanguageOptions(
        languageList: List<LanguageSelectionItem>,
        selectItem: LanguageSelectionItem,
        onRadioSelected: (LanguageSelectionItem) -> Unit,
    ) {
        for (item in languageList) {
            val languageButton = createLanguageButton(
                languageItem = item,
                hasTag = this.languageDelegate?.showBetaTag(
                    locale = item.locale
                ) == true
            )

            if (languageButton != null) {
                ClickHookDispatcher.setOnClickListener(languageButton) {
                    val previouslySelectedId = selectedRadioButton?.id

                    // Clicking the button that is already selected does nothing; otherwise the
                    // previous button is unchecked by hand before the new one is stored and the
                    // callback runs.
                    if (previouslySelectedId != languageButton.id) {
                        selectedRadioButton?.isChecked = false
                        selectedRadioButton = languageButton

                        onRadioSelected.invoke(
                            item,
                        )
                    }
                }
            }

            this.binding.serviceSelectionContainer.addView(languageButton)

            // Data-class equality compares both locale and title, so any later entry equal to the
            // first item is checked too, and selectedRadioButton ends up as the last such button.
            if (item == selectItem) {
                languageButton?.isChecked = true
                selectedRadioButton = languageButton
                // Sets the initial flag so that confirming without touching any button still
                // reports whether the default differs from the current locale.
                languageChanged = context.getActivity()?.getCurrentLocale() != selectItem.locale
            }
        }
    }

    /**
     * 확인 버튼 클릭 시 호출될 콜백 설정.
     */
    private fun bindConfirmClick(
        lastSelectedAction: () -> LanguageSelectionItem,
    ) {
        ClickHookDispatcher.setOnClickListener(this.binding.confirmButton) {
            // The lambda is invoked twice, but both calls return the same captured item, so locale
            // and title always match.
            dismiss()
            this@SplashLanguageSelectionDialog.listener?.onDialogDismissed(DismissReason.CONFIRM)
            this@SplashLanguageSelectionDialog.listener?.onLanguageConfirmed(
                locale = lastSelectedAction.invoke().locale,
                titleName = lastSelectedAction.invoke().title,
                languageChanged = languageChanged
            )
        }
    }

    /**
     * 선택 가능한 언어 항목을 생성하여 반환합니다.
     *
     * @param languageItem 언어 선택 옵션 정보
     * @param hasTag true시 tag를 붙입니다.
     */
    private fun createLanguageButton(
        languageItem: LanguageSelectionItem,
        hasTag: Boolean,
    ): RdsRadioButtonV2? {
        // Returns null when the fragment has no context, so no button is built.
        return context?.let { ctx ->
            RdsRadioButtonV2.create21(ctx, RdsRadioButtonV2.Style.MEDIUM).apply {
                val layoutParams = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                )
                // Each row gets a 24dp top margin, which spaces the rows apart.
                layoutParams.topMargin = Dp.dpToPx(this, 24)
                this.layoutParams = layoutParams
                this.gravity = 18
                this.isEnabled = true
                this.compoundDrawablePadding = Dp.dpToPx(this, 16)

                val richTextBuilder = RichTextBuilder()
                    .addText(createTitleText(languageItem.title))

                // A tagged row renders as the title, a 6-unit spacing item, then the beta tag.
                if (hasTag) {
                    richTextBuilder.addItem(
                        SpacingRichTextItemVO().apply {
                            this.type = RichTextItemType.RDS_SPACING.getTypeString()
                            this.data = SpacingVO(6)
                        }
                    )
                    richTextBuilder.addTag(
                        createBetaTag(),
                    )
                }

                this.renderRichTextWithFlag(richTextBuilder.getItems())
            }
        }
    }

    private fun createTitleText(
        title: String,
    ): TextVO {
        return TextVO(
            text = title,
            color = "#${
                Integer.toHexString(context.getColorSafely(R.color.rds_bluegray_900))
            }",
            fontSizeInDp = 14
        )
    }

    private fun createBetaTag(
    ): TagVO {
        // An outlined, small, light-blue tag whose text comes from a string resource.
        return TagVO(
            component = ComponentVO(
                "OUTLINE",
                "SMALL",
                "LIGHTBLUE",
            ),
            title = getString(
                R.string.splash_select_language_beta_tag,
            ),
        )
    }

    /**
     * 현재 로케일을 안드로이드 버전에 맞게 반환합니다.
     *
     * @receiver 컨텍스트
     */
    private fun Context.getCurrentLocale(): Locale =
        if (VersionUtils.isNougatOrHigher()) {
            // From Nougat on, the configuration holds a locale list, and its first entry is the
            // primary locale; earlier versions expose a single locale.
            resources.configuration.locales[0]
        } else {
            resources.configuration.locale
        }

    companion object
}
