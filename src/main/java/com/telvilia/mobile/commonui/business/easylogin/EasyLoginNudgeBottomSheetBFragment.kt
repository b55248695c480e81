/*
 * Shows a bottom sheet that nudges the user toward easy login. It forwards the user's actions to
 * EasyLoginNudgeViewModel and turns the view model's replies into fragment results. onCreateDialog
 * builds the dialog, starts the binding and wires the listeners. It then observes the view model's
 * state, which only syncs the checkbox, and its one-shot events, which post either a dismiss
 * result or a saved result. Each resume reports an impression. The dialog's dismiss code is mapped
 * to a dismiss reason.
 */
package com.telvilia.mobile.commonui.business.easylogin

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.databinding.FragmentEasyLoginNudgeBottomSheetBBinding
import com.telvilia.mobile.foundation.arch.observeLiveEvent
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.units.bottomsheet.BaseBottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint

/**
 * 이지로그인 유도 바텀시트 B안
 */
@AndroidEntryPoint
class EasyLoginNudgeBottomSheetBFragment : Hilt_EasyLoginNudgeBottomSheetBFragment() {

    private val viewModel: EasyLoginNudgeViewModel by viewModels()

    // === UI 상태 ===
    private var _binding: FragmentEasyLoginNudgeBottomSheetBBinding? = null
    /**
     * Inflates on first access and caches the result. After _binding is cleared, the next access
     * inflates a fresh binding instead of failing.
     */
    private val binding: FragmentEasyLoginNudgeBottomSheetBBinding
        get() = _binding ?: FragmentEasyLoginNudgeBottomSheetBBinding.inflate(layoutInflater).also { _binding = it }

    // === Lifecycle ===
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // createDialog must run first, because its first use of binding creates the instance that
        // setupViews and the observers then work on.
        val dialog = createDialog()
        setupViews()
        observeState()
        observeEvents()
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The observers were registered with the fragment, not its view, as owner. Without this
        // removal they would outlive the view, and a later onCreateDialog would add more alongside
        // them.
        viewModel.uiState.removeObservers(this)
        viewModel.events.removeObservers(this)
        _binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Dismiss type codes reported by BaseBottomSheetDialog
        val dismissReason = when ((dialog as BaseBottomSheetDialog).dismissType) {
            1 -> EasyLoginNudgeDismissReason.SWIPE
            2 -> EasyLoginNudgeDismissReason.CLOSE_BUTTON
            3 -> EasyLoginNudgeDismissReason.OUTSIDE
            5 -> EasyLoginNudgeDismissReason.BACK_KEY
            else -> null
        }
        dismissReason?.let { viewModel.handleEvent(EasyLoginNudgeViewEvent.Dismiss(it)) }
        _binding = null
        super.onDismiss(dialog)
    }

    override fun onResume() {
        super.onResume()
        viewModel.handleEvent(EasyLoginNudgeViewEvent.Impressed)
    }

    // === Dialog 생성 ===
    private fun createDialog(): Dialog {
        val dialog = BaseBottomSheetDialog(requireContext())

        // BaseBottomSheetDialog 설정
        dialog.apply {
            setSkipCollapsed(true)
            setShowDivider(false)
            setShowTitle(true)
            setShowBarIcon(false)
        }

        configureHeader(dialog)

        // This is the first access of binding on a fresh dialog, so the layout is inflated here.
        dialog.setContentView(binding.root)
        return dialog
    }

    /**
     * Hides the header title and pads the close icon by 18 dp at the end and 17 dp above and
     * below. Reassigning layoutParams makes the new margins take effect.
     */
    private fun configureHeader(dialog: BaseBottomSheetDialog) {
        dialog.titleText?.setGone()
        dialog.findViewById<ImageView>(R.id.iv_close_in_header)?.let { closeView ->
            (closeView.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                marginEnd = dpToPixels(18, context)
                topMargin = dpToPixels(17, context)
                bottomMargin = dpToPixels(17, context)
                closeView.layoutParams = this
            }
        }
    }

    // === Binding Functions ===
    private fun setupViews() {
        binding.subTitle.renderRichTextWithFlag(items = createSubTitleItems(binding.subTitle.context))

        // The listener also fires when updateCheckbox sets the box from code. The equality check
        // there stops a state that already matches from echoing another ToggleDismissOption.
        binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
            viewModel.handleEvent(
                EasyLoginNudgeViewEvent.ToggleDismissOption(isChecked)
            )
        }

        binding.checkBoxMessage.setOnClickListener {
            // Makes the message text toggle the box through the same listener, so it reports the
            // change just as a direct tap would.
            binding.checkBox.performClick()
        }

        binding.ctaButton.setOnClickListener {
            viewModel.handleEvent(EasyLoginNudgeViewEvent.Enroll)
        }
    }

    // === Observe Functions ===
    private fun observeState() {
        viewModel.uiState.observe(this) { state ->
            renderState(state)
        }
    }

    private fun observeEvents() {
        viewModel.events.observeLiveEvent(this, ::handleUiEvent)
    }

    // === State 렌더링 ===
    private fun renderState(state: EasyLoginNudgeUiState) {
        updateCheckbox(state.checked)
    }

    private fun updateCheckbox(checked: Boolean) {
        if (binding.checkBox.isChecked != checked) {
            binding.checkBox.isChecked = checked
        }
    }

    // === Event 처리 ===
    private fun handleUiEvent(event: EasyLoginNudgeUiEvent) {
        // The when covers both EasyLoginNudgeUiEvent cases, Dismiss and SaveEasyLogin.
        when (event) {
            is EasyLoginNudgeUiEvent.Dismiss -> sendDismissResult(event.option)
            EasyLoginNudgeUiEvent.SaveEasyLogin -> sendSaveEasyLoginResult()
        }
    }

    /**
     * Uses the same request key as the dismiss result. The receiver tells them apart by which
     * bundle keys are present. Only this path closes the sheet itself.
     */
    private fun sendSaveEasyLoginResult() {
        setFragmentResult(
            requestKey = "KEY_REQUEST_EASY_LOGIN_NUDGE",
            result = bundleOf(
                "KEY_EASY_LOGIN_IS_SAVED" to true
            )
        )
        dismiss()
    }

    /**
     * Posts the nudge id and the days until the nudge is shown again. It does not call dismiss().
     */
    private fun sendDismissResult(option: DismissOption) {
        setFragmentResult(
            requestKey = "KEY_REQUEST_EASY_LOGIN_NUDGE",
            result = bundleOf(
                "KEY_NUDGE_ID" to option.nudgeId,
                "KEY_DAYS_UNTIL_NEXT_VIEW" to option.daysUntilNextView
            )
        )
    }

    companion object {
        /**
         * Every field of the config is stored as a string argument, and enrollmentSource is stored
         * by its enum name.
         */
        fun newInstance(config: EasyLoginNudgeConfig) = EasyLoginNudgeBottomSheetBFragment().apply {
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
