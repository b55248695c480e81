/*
 * Shows an easy-login nudge as a bottom sheet dialog. It turns checkbox, message, close and
 * call-to-action clicks into EasyLoginNudgeViewModel events. The view model answers in two ways:
 * uiState keeps the checkbox in sync, and one-shot events become fragment results under
 * "KEY_REQUEST_EASY_LOGIN_NUDGE". All view work goes through one lazily inflated binding, so
 * onCreateDialog builds the dialog first and only then sets up views and observers. Closing the
 * sheet reports how it was closed, and each resume reports an impression.
 */
package com.telvilia.mobile.commonui.business.easylogin

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.databinding.FragmentEasyLoginNudgeBottomSheetDBinding
import com.telvilia.mobile.foundation.arch.observeLiveEvent
import com.telvilia.mobile.rds.extension.util.renderRichText
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.units.bottomsheet.BaseBottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EasyLoginNudgeBottomSheetDFragment : Hilt_EasyLoginNudgeBottomSheetDFragment() {

    /**
     * Nullable so onDestroyView and onDismiss can drop it; getBinding then inflates a fresh one on
     * the next access.
     */
    private var binding: FragmentEasyLoginNudgeBottomSheetDBinding? = null
    private val viewModel: EasyLoginNudgeViewModel by viewModels()

    companion object {

        // Stores the config as string arguments; enrollmentSource is saved as its enum name rather
        // than as the enum value itself.
        fun newInstance(config: EasyLoginNudgeConfig): EasyLoginNudgeBottomSheetDFragment {
            return EasyLoginNudgeBottomSheetDFragment().apply {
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
     * Order matters: createDialog inflates the binding and sets it as the dialog content, so
     * setupViews and both observers work on the same views that are shown.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = createDialog()
        setupViews()
        observeUiState()
        observeUiEvents()
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.uiState.removeObservers(this)
        viewModel.events.removeObservers(this)
        binding = null
    }


    /**
     * A closedBy code other than 1, 2, 3 or 5, for example 0 or 4, sends no Dismiss event, but the
     * binding is still cleared before the superclass dismiss runs.
     */
    override fun onDismiss(dialog: DialogInterface) {
        // Maps the way the bottom sheet was closed to a dismiss reason
        val dismissReason = when ((dialog as BaseBottomSheetDialog).closedBy) {
            3 -> EasyLoginNudgeDismissReason.OUTSIDE
            5 -> EasyLoginNudgeDismissReason.BACK_KEY
            2 -> EasyLoginNudgeDismissReason.CLOSE_BUTTON
            1 -> EasyLoginNudgeDismissReason.SWIPE
            else -> null
        }
        dismissReason?.let {
            viewModel.handleEvent(EasyLoginNudgeViewEvent.Dismiss(it))
        }
        binding = null
        super.onDismiss(dialog)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to the screen reports another impression.
        viewModel.handleEvent(EasyLoginNudgeViewEvent.Impressed)
    }

    private fun createDialog(): Dialog {
        val dialog = BaseBottomSheetDialog(requireContext()).apply {
            setSkipCollapsed(true)
            setShowDivider(false)
            setShowTitle(false)
            setShowBarIcon(false)
            setupDialogHeader(this)
            setContentView(getBinding().root)
        }
        return dialog
    }

    /**
     * The layout's own close button forwards its click to the header's close icon, so closing goes
     * through the dialog's built-in close path; if the header has no iv_close_in_header, the close
     * button gets no listener at all.
     */
    private fun setupDialogHeader(dialog: BaseBottomSheetDialog) {
        dialog.titleTextView
            ?.setGone()

        dialog.findViewById<ImageView>(R.id.iv_close_in_header)?.let { closeImageView ->
            ClickHookDispatcher.setOnClickListener(getBinding().closeButton) {
                closeImageView.performClick()
            }
        }
    }

    private fun setupViews() {
        with(getBinding()) {
            subTitle.renderRichText(
                createSubTitleItems(subTitle.context)
            )

            ClickHookDispatcher.setCompoundButtonOnCheckedChangeListener(checkBox) { _, isChecked ->
                viewModel.handleEvent(EasyLoginNudgeViewEvent.ToggleDismissOption(isChecked))
            }

            // Tapping the message performs a click on the checkbox, which toggles it and fires the
            // checked-change listener set just above.
            ClickHookDispatcher.setOnClickListener(checkBoxMessage) {
                checkBox.performClick()
            }

            ClickHookDispatcher.setOnClickListener(ctaButton) {
                viewModel.handleEvent(EasyLoginNudgeViewEvent.Enroll)
            }
        }
    }

    private fun observeUiState() {
        // Observes with the fragment itself as owner rather than a view lifecycle owner, so the
        // observers are removed explicitly in onDestroyView.
        viewModel.uiState.observe(this) { uiState ->
            setCheckedState(uiState.isChecked)
        }
    }

    private fun observeUiEvents() {
        viewModel.events.observeLiveEvent(this) { event ->
            when (event) {
                EasyLoginNudgeUiEvent.SaveEasyLogin -> {
                    sendSaveResult()
                }

                is EasyLoginNudgeUiEvent.Dismiss -> {
                    sendDismissResult(event.dismissOption)
                }
            }
        }
    }

    /**
     * The result carries only the saved flag, and then the sheet dismisses itself.
     */
    private fun sendSaveResult() {
        setFragmentResult(
            "KEY_REQUEST_EASY_LOGIN_NUDGE",
            bundleOf("KEY_EASY_LOGIN_IS_SAVED" to true)
        )
        dismiss()
    }

    /**
     * Unlike sendSaveResult, this leaves the dialog open; the result carries the nudge id and the
     * number of days until the nudge may show again.
     */
    private fun sendDismissResult(dismissOption: DismissOption) {
        setFragmentResult(
            "KEY_REQUEST_EASY_LOGIN_NUDGE",
            bundleOf(
                "KEY_NUDGE_ID" to dismissOption.nudgeId,
                "KEY_DAYS_UNTIL_NEXT_VIEW" to dismissOption.daysUntilNextView
            )
        )
    }

    private fun setCheckedState(isChecked: Boolean) {
        // Writes only when the value differs, so a state update that echoes the user's own toggle
        // leaves the checkbox untouched.
        if (getBinding().checkBox.isChecked != isChecked) getBinding().checkBox.isChecked = isChecked
    }

    /**
     * Inflates on first use and caches the result; once binding has been cleared, the next call
     * inflates a new layout that no dialog is showing.
     */
    private fun getBinding(): FragmentEasyLoginNudgeBottomSheetDBinding {
        return binding ?: run {
            val inflatedBinding = FragmentEasyLoginNudgeBottomSheetDBinding.inflate(layoutInflater)
            binding = inflatedBinding
            inflatedBinding
        }
    }
}
