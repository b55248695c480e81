/*
 * A bottom-sheet dialog offers easy-login enrollment and a toggle for how soon the prompt may
 * reappear. View actions become EasyLoginNudgeViewEvent calls on the view model. The view model
 * sends back a checked state and one-off events. Those events become fragment results under one
 * request key. The layout binding is built inside onCreateDialog and is cleared again on
 * destroy-view and on dismiss.
 */
package com.telvilia.mobile.commonui.business.easylogin

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.databinding.FragmentEasyLoginNudgeBottomSheetEBinding
import com.telvilia.mobile.foundation.arch.observeLiveEvent
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.units.bottomsheet.BaseBottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EasyLoginNudgeBottomSheetEFragment : Hilt_EasyLoginNudgeBottomSheetEFragment() {

    /**
     * Set to null in both onDestroyView and onDismiss. A later read of binding inflates a fresh
     * layout that no dialog shows.
     */
    private var _binding: FragmentEasyLoginNudgeBottomSheetEBinding? = null

    // Inflated lazily and kept until the view or dialog goes away
    private val binding: FragmentEasyLoginNudgeBottomSheetEBinding
        get() = _binding ?: FragmentEasyLoginNudgeBottomSheetEBinding.inflate(layoutInflater).also { _binding = it }

    private val viewModel by viewModels<EasyLoginNudgeViewModel>()

    /**
     * createDialog inflates the binding through setContentView before setupListeners wires that
     * same instance. Observers use the fragment as owner, not a view lifecycle.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return createDialog().apply { setupListeners() }
            .also { observeUiState(); observeUiEvents() }
    }
    private fun performToggleClick(
        binding: FragmentEasyLoginNudgeBottomSheetEBinding,
        it: View
    ) {
        binding.checkBox.performClick()
    }

    private fun onEnrollClick(it: View) {
        viewModel.handleEvent(EasyLoginNudgeViewEvent.Enroll)
    }

    private fun setToggleChecked(isChecked: Boolean) {
        // Writes only on a real change. A change still fires the listener set in setupListeners,
        // so the view model gets a ToggleDismissOption carrying the value it just published.
        if (binding.checkBox.isChecked != isChecked) {
            binding.checkBox.isChecked = isChecked
        }
    }

    private fun createDialog(): Dialog {
        return BaseBottomSheetDialog(requireContext()).apply {
            // 부분 노출 제거
            setSkipCollapsed(true)

            setShowDivider(false)
            setShowTitle(false)
            setShowBarIcon(false)
            // Runs before setContentView and reads binding, so the layout is inflated at this
            // point.
            setupHeader(this)
            setContentView(
                binding.root,
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // These observers were registered with the fragment as owner, so they are removed by hand
        // here.
        viewModel.uiState.removeObservers(this)
        viewModel.events.removeObservers(this)
        _binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Maps the dialog's dismiss source code to a tracked reason
        val dismissReason = when ((dialog as BaseBottomSheetDialog).dismissSource) {
            1 -> EasyLoginNudgeDismissReason.SWIPE
            2 -> EasyLoginNudgeDismissReason.CLOSE_BUTTON
            3 -> EasyLoginNudgeDismissReason.OUTSIDE
            5 -> EasyLoginNudgeDismissReason.BACK_KEY
            else -> null
        }
        // With a null reason, as after sendSaveResult dismisses with an unmapped code, no Dismiss
        // event is sent.
        dismissReason?.let { reason ->
            viewModel.handleEvent(EasyLoginNudgeViewEvent.Dismiss(reason))
        }

        _binding = null
        super.onDismiss(dialog)
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, so coming back to a dialog still on screen reports another
        // impression.
        viewModel.handleEvent(EasyLoginNudgeViewEvent.Impressed)
    }

    private fun sendDismissResult(reason: DismissOption) {
        // Uses the same request key as sendSaveResult, so a listener tells the two apart by which
        // bundle keys are present.
        setFragmentResult(
            "KEY_REQUEST_EASY_LOGIN_NUDGE",
            bundleOf(
                "KEY_NUDGE_ID" to reason.nudgeId,
                "KEY_DAYS_UNTIL_NEXT_VIEW" to reason.daysUntilNextView
            )
        )
    }

    private fun sendSaveResult() {
        setFragmentResult(
            "KEY_REQUEST_EASY_LOGIN_NUDGE", bundleOf(
                "KEY_EASY_LOGIN_IS_SAVED" to true
            )
        )
        // Dismissing after the result triggers onDismiss, where dismissSource decides whether a
        // Dismiss event also goes out.
        dismiss()
    }

    private fun observeUiEvents() {
        // Each event from viewModel.events is passed to handleUiEvent.
        observeLiveEvent(viewModel.events, this, ::handleUiEvent)
    }

    private fun handleUiEvent(event: EasyLoginNudgeUiEvent) {
        when (event) {
            is EasyLoginNudgeUiEvent.Dismiss -> sendDismissResult(event.reason)
            EasyLoginNudgeUiEvent.SaveEasyLogin -> sendSaveResult()
        }
    }

    private fun observeUiState() {
        viewModel.uiState.observe(this, ::applyUiState)
    }

    private fun applyUiState(state: EasyLoginNudgeUiState) {
        setToggleChecked(state.isChecked)
    }

    private fun populateTooltips(context: Context) {
        val tooltips = context.createNudgeTooltips()

        // Clearing first keeps repeated calls from stacking duplicate tooltips.
        binding.descriptionContainer.removeAllViews()
        tooltips.forEach { tooltipData ->
            val tooltipView = SimpleElevatedTooltip(context).apply {
                setTooltip(tooltipData)
            }
            binding.descriptionContainer.addView(tooltipView)
        }
    }

    private fun setupHeader(dialog: BaseBottomSheetDialog) {
        dialog.titleText?.setGone()
        val closeImageView: ImageView? = dialog.findViewById(R.id.iv_close_in_header)
        // If the header has no close icon, closeButton gets no listener. Otherwise a tap is
        // forwarded to the header icon, so the dialog's own close path runs.
        closeImageView?.let { iv ->
            ClickHookDispatcher.setOnClickListener(binding.closeButton) {
                iv.performClick()
            }
        }
    }

    private fun setupListeners() {
        val context = binding.root.context
        populateTooltips(context)
        val viewBinding = binding

        // 재노출 기간 토글
        ClickHookDispatcher.setCompoundButtonOnCheckedChangeListener(viewBinding.checkBox) { _, isChecked -> onToggleChanged(isChecked) }
        // Tapping the label clicks the checkbox, which toggles it and runs onToggleChanged.
        ClickHookDispatcher.setOnClickListener(viewBinding.checkBoxMessage) { performToggleClick(viewBinding, it) }

        // CTA
        ClickHookDispatcher.setOnClickListener(viewBinding.ctaButton, ::onEnrollClick)
    }

    private fun onToggleChanged(isChecked: Boolean) {
        viewModel.handleEvent(EasyLoginNudgeViewEvent.ToggleDismissOption(isChecked))
    }

    companion object {
        /**
         * enrollmentSource is stored by its name string, while the other config values go into the
         * arguments as they are.
         */
        fun newInstance(config: EasyLoginNudgeConfig) =
            EasyLoginNudgeBottomSheetEFragment().apply {
                arguments = bundleOf(
                    "KEY_NUDGE_ID" to config.nudgeId,
                    "KEY_SOURCE_TYPE" to config.sourceType,
                    "KEY_ENROLLMENT_SOURCE" to config.enrollmentSource.name,
                    "KEY_DOMAIN" to config.domain,
                    "KEY_PAGE_NAME" to config.pageName,
                )
            }
    }
}
