/*
 * Shows a bottom sheet dialog built from a view binding. User input goes to
 * EasyLoginNudgeViewModel as view events: checkbox toggles, button clicks, impressions and dismiss
 * reasons. The view model's state drives the checkbox and the text weights. Its one-shot events
 * come back as fragment results under "KEY_REQUEST_EASY_LOGIN_NUDGE". The binding is inflated on
 * first use and cleared when the view is destroyed or the dialog is dismissed.
 */
package com.telvilia.mobile.commonui.business.easylogin

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.databinding.FragmentEasyLoginNudgeBottomSheetMclpCBinding
import com.telvilia.mobile.foundation.arch.observeLiveEvent
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.i18n.locale.CoupangLanguage
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.units.bottomsheet.BaseBottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class EasyLoginNudgeBottomSheetMclpCFragment : Hilt_EasyLoginNudgeBottomSheetMclpCFragment() {

    /**
     * Inflated lazily by getBinding and set to null in onDestroyView and onDismiss, so any later
     * getBinding call inflates a new binding that no dialog shows.
     */
    private var binding: FragmentEasyLoginNudgeBottomSheetMclpCBinding? = null
    private val viewModel: EasyLoginNudgeViewModel by viewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The binding inflated inside createDialog is cached, so the listeners and observers wired
        // next act on the same views the dialog displays.
        return createDialog().also {
            setupClickListeners()
            observeUiState()
            observeUiEvents()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The observers use the fragment, not its view, as lifecycle owner, so they are removed
        // here by hand; otherwise they would keep firing and make getBinding inflate a detached
        // binding.
        viewModel.uiState.removeObservers(this)
        viewModel.events.removeObservers(this)
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Assumes the dialog is always the BaseBottomSheetDialog from createDialog. For example,
        // dismissType 2 maps to CLOSE_BUTTON, while 4 or any unlisted code gives null and no
        // Dismiss event is sent.
        val reason = when ((dialog as BaseBottomSheetDialog).dismissType) {
            1 -> EasyLoginNudgeDismissReason.SWIPE
            2 -> EasyLoginNudgeDismissReason.CLOSE_BUTTON
            3 -> EasyLoginNudgeDismissReason.OUTSIDE
            5 -> EasyLoginNudgeDismissReason.BACK_KEY
            else -> null // can just ignore other types
        }

        reason?.let { viewModel.handleEvent(EasyLoginNudgeViewEvent.Dismiss(it)) }
        binding = null
        super.onDismiss(dialog)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so one shown sheet can report more than one impression, for
        // example after the app returns from the background.
        viewModel.handleEvent(EasyLoginNudgeViewEvent.Impressed)
    }

    private fun createDialog(): Dialog {
        return BaseBottomSheetDialog(requireContext()).apply {
            setSkipCollapsed(true)
            setShowDivider(false)
            setShowTitle(true)
            setShowBarIcon(false)
            applyHeaderCloseButtonLayout(this)
            setContentView(getBinding().root)
        }
    }

    private fun getBinding(): FragmentEasyLoginNudgeBottomSheetMclpCBinding {
        // Returns the cached binding if there is one; otherwise it inflates with the fragment's
        // layoutInflater and stores the result before returning it.
        return binding ?: FragmentEasyLoginNudgeBottomSheetMclpCBinding.inflate(layoutInflater).apply {
            binding = this
        }
    }

    private fun setupClickListeners() {
        getBinding().run {
            // The message's performClick below also ends up here, so both views send
            // ToggleDismissOption with the new checked value.
            ClickHookDispatcher.setCompoundButtonOnCheckedChangeListener(checkBox) { _, isChecked ->
                viewModel.handleEvent(EasyLoginNudgeViewEvent.ToggleDismissOption(isChecked))
            }
            ClickHookDispatcher.setOnClickListener(checkBoxMessage) {
                // 텍스트 영역 클릭 시 체크박스를 함께 토글
                checkBox.performClick()
            }
            ClickHookDispatcher.setOnClickListener(ctaButton) {
                viewModel.handleEvent(EasyLoginNudgeViewEvent.Enroll)
            }
        }
    }

    private fun observeUiState() {
        // Each state emission re-applies both the checkbox value and the language-dependent text
        // styles.
        viewModel.uiState.observe(this) { state ->
            setToggleChecked(state.isChecked)
            updateTypefaceForLanguage(state.language)
        }
    }

    private fun observeUiEvents() {
        viewModel.events.observeLiveEvent(this) { event ->
            when (event) {
                is EasyLoginNudgeUiEvent.Dismiss -> sendDismissResult(event.reason)
                // Only SaveEasyLogin calls dismiss; a Dismiss event just posts its result.
                EasyLoginNudgeUiEvent.SaveEasyLogin -> sendSavedResultAndDismiss()
            }
        }
    }

    private fun setToggleChecked(checked: Boolean) {
        // The checkbox changes only when the state differs from it; such a change still fires the
        // listener above and sends ToggleDismissOption again.
        if (getBinding().checkBox.isChecked != checked) {
            getBinding().checkBox.isChecked = checked
        }
    }

    private fun sendSavedResultAndDismiss() {
        // Both result kinds share this request key, so the receiver tells them apart by which
        // bundle keys are present.
        setFragmentResult(
            "KEY_REQUEST_EASY_LOGIN_NUDGE",
            bundleOf(
                "KEY_EASY_LOGIN_IS_SAVED" to true
            )
        )
        dismiss()
    }

    private fun sendDismissResult(option: DismissOption) {
        setFragmentResult(
            "KEY_REQUEST_EASY_LOGIN_NUDGE",
            bundleOf(
                "KEY_NUDGE_ID" to option.nudgeId,
                "KEY_DAYS_UNTIL_NEXT_VIEW" to option.daysUntilNextView
            )
        )
    }

    private fun updateTypefaceForLanguage(language: CoupangLanguage) {
        when (language) {
            // English makes the bottom texts bold and the top texts normal, and every other
            // language does the reverse; each call keeps the current typeface family and changes
            // only its style.
            CoupangLanguage.ENGLISH -> {
                getBinding().text1Bottom.run { setTypeface(typeface, Typeface.BOLD) }
                getBinding().text2Bottom.run { setTypeface(typeface, Typeface.BOLD) }
                getBinding().text3Bottom.run { setTypeface(typeface, Typeface.BOLD) }
                getBinding().text1Top.run { setTypeface(typeface, Typeface.NORMAL) }
                getBinding().text2Top.run { setTypeface(typeface, Typeface.NORMAL) }
                getBinding().text3Top.run { setTypeface(typeface, Typeface.NORMAL) }
            }

            else -> {
                getBinding().text1Top.run { setTypeface(typeface, Typeface.BOLD) }
                getBinding().text2Top.run { setTypeface(typeface, Typeface.BOLD) }
                getBinding().text3Top.run { setTypeface(typeface, Typeface.BOLD) }
                getBinding().text1Bottom.run { setTypeface(typeface, Typeface.NORMAL) }
                getBinding().text2Bottom.run { setTypeface(typeface, Typeface.NORMAL) }
                getBinding().text3Bottom.run { setTypeface(typeface, Typeface.NORMAL) }
            }
        }
    }

    /**
     * 커스텀 헤더의 닫기 버튼은 제목 위치 기준으로 상단 정렬되도록 레이아웃 마진을 재설정한다.
     */
    private fun applyHeaderCloseButtonLayout(dialog: BaseBottomSheetDialog) {
        dialog.titleText?.setGone()

        // The close button gets dp-based margins, for example 36px at end on a density-2 screen,
        // and loses its CENTER_IN_PARENT rule so it aligns to the top.
        dialog.findViewById<ImageView>(R.id.iv_close_in_header)?.let { closeButton ->
            (closeButton.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                marginEnd = 18.dpToPixels(context)
                topMargin = 16.dpToPixels(context)
                bottomMargin = 12.dpToPixels(context)
                // Reassigning the params makes the view apply the new margins.
                closeButton.layoutParams = this
            }
            (closeButton.layoutParams as? RelativeLayout.LayoutParams)?.removeRule(RelativeLayout.CENTER_IN_PARENT)
        }
    }

    companion object {
        /**
         * Packs the config into the arguments bundle, with enrollmentSource stored as its enum
         * name string.
         */
        fun newInstance(config: EasyLoginNudgeConfig): EasyLoginNudgeBottomSheetMclpCFragment =
            EasyLoginNudgeBottomSheetMclpCFragment().apply {
                arguments = Bundle().apply {
                    putString("KEY_NUDGE_ID", config.nudgeId)
                    putString("KEY_SOURCE_TYPE", config.sourceType)
                    putString("KEY_ENROLLMENT_SOURCE", config.enrollmentSource.name)
                    putString("KEY_DOMAIN", config.domain)
                    putString("KEY_PAGE_NAME", config.pageName)
                }
            }
    }
}
