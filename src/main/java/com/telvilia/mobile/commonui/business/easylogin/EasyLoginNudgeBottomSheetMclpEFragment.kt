/*
 * Shows a bottom sheet that nudges the user toward easy-login enrollment and passes the outcome on
 * as a fragment result under "KEY_REQUEST_EASY_LOGIN_NUDGE". onCreateDialog builds a
 * BaseBottomSheetDialog, wires the checkbox, its label and the CTA button to view events on
 * EasyLoginNudgeViewModel, and observes its uiState and one-shot events. A SaveEasyLogin event
 * sends a saved flag and closes the sheet, while a Dismiss event sends the nudge id and the day
 * count. Every setup method shares one lazily inflated binding, which is cleared on view
 * destruction and on dismissal.
 */
package com.telvilia.mobile.commonui.business.easylogin

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Bundle
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.databinding.FragmentEasyLoginNudgeBottomSheetMclpEBinding
import com.telvilia.mobile.foundation.arch.observeLiveEvent
import com.telvilia.mobile.i18n.locale.CoupangLanguage
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.units.bottomsheet.BaseBottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EasyLoginNudgeBottomSheetMclpEFragment : Hilt_EasyLoginNudgeBottomSheetMclpEFragment() {

    private val viewModel: EasyLoginNudgeViewModel by viewModels()

    /**
     * Filled only through getBinding, so a call made after this is nulled inflates a fresh layout
     * instead of failing.
     */
    private var binding: FragmentEasyLoginNudgeBottomSheetMclpEBinding? = null

    companion object {
        /**
         * enrollmentSource is stored by its enum name, so it travels as a plain string while the
         * other values are copied as they are.
         */
        fun create(config: EasyLoginNudgeConfig): EasyLoginNudgeBottomSheetMclpEFragment {
            return EasyLoginNudgeBottomSheetMclpEFragment().apply {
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

    /**
     * createDialog runs first so its getBinding call inflates the layout, and the listeners and
     * observers that follow reuse that same binding.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = createDialog()
        setupListeners()
        observeUiState()
        observeUiEvents()

        return dialog
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to the sheet from the background sends Impressed
        // again.
        viewModel.handleEvent(EasyLoginNudgeViewEvent.Impressed)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The observers were registered with the fragment, not the view, as owner, and that owner
        // outlives the view. Removing them here stops a later onCreateDialog from stacking
        // duplicate observers.
        viewModel.uiState.removeObservers(this)
        viewModel.events.removeObservers(this)
        binding = null
    }

    /**
     * Dismiss codes with no mapping return null and send no Dismiss event. The binding is dropped
     * before super.onDismiss runs.
     */
    override fun onDismiss(dialog: DialogInterface) {
        // swipe, 닫기 버튼, 바깥 영역, backkey로 인한 dismiss 감지
        (dialog as BaseBottomSheetDialog)
            .dismissReason
            .toEasyLoginNudgeDismissReason()
            ?.let { dismissReason -> viewModel.handleEvent(EasyLoginNudgeViewEvent.Dismiss(dismissReason)) }

        binding = null
        super.onDismiss(dialog)
    }

    private fun setupListeners() {
        val binding = getBinding()

        ClickHookDispatcher.setCompoundButtonOnCheckedChangeListener(binding.checkBox) { _, isChecked ->
            viewModel.handleEvent(EasyLoginNudgeViewEvent.ToggleDismissOption(isChecked))
        }

        ClickHookDispatcher.setOnClickListener(binding.checkBoxMessage) {
            // performClick flips the box, which fires the checked-change listener above, so
            // tapping the label sends the same ToggleDismissOption event.
            binding.checkBox.performClick()
        }

        ClickHookDispatcher.setOnClickListener(binding.ctaButton) {
            viewModel.handleEvent(EasyLoginNudgeViewEvent.Enroll)
        }
    }

    private fun observeUiState() {
        viewModel.uiState.observe(this) { uiState ->
            updateCheckbox(uiState.isChecked)
            applyTypefaces(uiState.language)
        }
    }

    private fun observeUiEvents() {
        viewModel.events.observeLiveEvent(this) { event ->
            when (event) {
                is EasyLoginNudgeUiEvent.SaveEasyLogin -> sendSaveResult()
                is EasyLoginNudgeUiEvent.Dismiss -> sendDismissResult(event.reason)
            }
        }
    }

    private fun sendSaveResult() {
        setFragmentResult(
            "KEY_REQUEST_EASY_LOGIN_NUDGE",
            bundleOf("KEY_EASY_LOGIN_IS_SAVED" to true),
        )

        dismiss()
    }

    private fun sendDismissResult(reason: DismissOption) {
        // Unlike sendSaveResult, this does not call dismiss; it only publishes the DismissOption's
        // nudge id and day count.
        setFragmentResult(
            "KEY_REQUEST_EASY_LOGIN_NUDGE",
            bundleOf(
                "KEY_NUDGE_ID" to reason.nudgeId,
                "KEY_DAYS_UNTIL_NEXT_VIEW" to reason.daysUntilNextView,
            ),
        )
    }

    private fun updateCheckbox(checked: Boolean) {
        val binding = getBinding()
        // Writing isChecked fires the checked-change listener, which sends ToggleDismissOption
        // back to the view model. The comparison skips that write when the state already matches.
        if (binding.checkBox.isChecked != checked) {
            binding.checkBox.isChecked = checked
        }
    }

    private fun createDialog(): Dialog {
        val ctx = requireContext()
        return BaseBottomSheetDialog(ctx).apply {
            setSkipCollapsed(true)
            setShowDivider(false)
            setShowTitle(false)
            setShowBarIcon(false)

            // This runs before setContentView because it looks the header close button up in the
            // dialog's own views. If that button is absent, btnClose gets no listener.
            setupDialogViews(this)
            setContentView(getBinding().root)
        }
    }

    private fun setupDialogViews(dialog: BaseBottomSheetDialog) {
        // header title 제거
        dialog.titleText?.setGone()

        // Close button: 레이아웃의 닫기 버튼이 header의 닫기 버튼 클릭을 대신 수행
        val closeButton = dialog.findViewById<ImageView>(R.id.iv_close_in_header)
        if (closeButton != null) {
            // Delegating to the header button makes the layout's close button go through the same
            // dialog path as a header tap.
            ClickHookDispatcher.setOnClickListener(getBinding().btnClose) {
                closeButton.performClick()
            }
        }
    }

    private fun applyTypefaces(language: CoupangLanguage) {
        // setTypeface with the current typeface keeps the font family and changes only the style.
        // English bolds the bottom lines and sets the top lines to normal, and every other
        // language does the reverse.
        if (language == CoupangLanguage.ENGLISH) {
            getBinding().text1Bottom.setTypeface(getBinding().text1Bottom.typeface, Typeface.BOLD)
            getBinding().text2Bottom.setTypeface(getBinding().text2Bottom.typeface, Typeface.BOLD)
            getBinding().text3Bottom.setTypeface(getBinding().text3Bottom.typeface, Typeface.BOLD)

            getBinding().text1Top.setTypeface(getBinding().text1Top.typeface, Typeface.NORMAL)
            getBinding().text2Top.setTypeface(getBinding().text2Top.typeface, Typeface.NORMAL)
            getBinding().text3Top.setTypeface(getBinding().text3Top.typeface, Typeface.NORMAL)
        } else {
            getBinding().text1Top.setTypeface(getBinding().text1Top.typeface, Typeface.BOLD)
            getBinding().text2Top.setTypeface(getBinding().text2Top.typeface, Typeface.BOLD)
            getBinding().text3Top.setTypeface(getBinding().text3Top.typeface, Typeface.BOLD)

            getBinding().text1Bottom.setTypeface(getBinding().text1Bottom.typeface, Typeface.NORMAL)
            getBinding().text2Bottom.setTypeface(getBinding().text2Bottom.typeface, Typeface.NORMAL)
            getBinding().text3Bottom.setTypeface(getBinding().text3Bottom.typeface, Typeface.NORMAL)
        }
    }

    private fun getBinding(): FragmentEasyLoginNudgeBottomSheetMclpEBinding {
        // The first call inflates with the fragment's layoutInflater and caches the result, and
        // later calls return the cached binding.
        return binding ?: FragmentEasyLoginNudgeBottomSheetMclpEBinding.inflate(layoutInflater).also {
            binding = it
        }
    }
}

/**
 * Converts the dialog's integer dismissReason into a reason enum; for example, 5 maps to BACK_KEY,
 * while 4 or 0 fall to else and yield null.
 */
private fun Int.toEasyLoginNudgeDismissReason(): EasyLoginNudgeDismissReason? {
    return when (this) {
        1 -> EasyLoginNudgeDismissReason.SWIPE
        2 -> EasyLoginNudgeDismissReason.CLOSE_BUTTON
        3 -> EasyLoginNudgeDismissReason.OUTSIDE
        5 -> EasyLoginNudgeDismissReason.BACK_KEY
        else -> null
    }
}
