/*
 * Shows an easy-login enrollment nudge as a bottom-sheet dialog and turns the user's actions into
 * fragment results for the caller. onCreateDialog builds the dialog around a lazily inflated
 * binding, then wires the click listeners and view-model observers. Checkbox toggles, CTA taps,
 * resume impressions and user dismissals go to the view model as view events. The view model's
 * state keeps the checkbox in sync, and its events become a result under one request key: either a
 * saved flag or a nudge id with a days-until-next-view count. The binding is cleared on view
 * destruction and on dismissal, so the next access inflates a fresh layout.
 */
package com.telvilia.mobile.commonui.business.easylogin

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.databinding.FragmentEasyLoginNudgeBottomSheetCBinding
import com.telvilia.mobile.foundation.arch.observeLiveEvent
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.units.bottomsheet.BaseBottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EasyLoginNudgeBottomSheetCFragment : Hilt_EasyLoginNudgeBottomSheetCFragment() {
    /**
     * Backing field for the binding getter; it stays null until first access and is reset in
     * onDestroyView and onDismiss.
     */
    private var _binding: FragmentEasyLoginNudgeBottomSheetCBinding? = null
    private val viewModel: EasyLoginNudgeViewModel by viewModels()

    companion object {
        fun newInstance(config: EasyLoginNudgeConfig): EasyLoginNudgeBottomSheetCFragment =
            EasyLoginNudgeBottomSheetCFragment().apply {
                arguments = Bundle().apply {
                    putString("KEY_NUDGE_ID", config.nudgeId)
                    putString("KEY_SOURCE_TYPE", config.sourceType)
                    // The enrollment source is stored as its enum constant name rather than the
                    // enum value itself.
                    putString("KEY_ENROLLMENT_SOURCE", config.enrollmentSource.name)
                    putString("KEY_DOMAIN", config.domain)
                    putString("KEY_PAGE_NAME", config.pageName)
                }
            }
    }

    /**
     * The dialog is created first so the binding is inflated and set as content before the
     * listeners attach to that same binding.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = createBottomSheetDialog()
        bindListeners()
        observeUiState()
        observeUiEvents()
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Observers are registered with the fragment as lifecycle owner, so they are removed here
        // to avoid duplicate observers when onCreateDialog runs again.
        viewModel.uiState.removeObservers(this)
        viewModel.events.removeObservers(this)
        _binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The cast relies on the dialog always coming from createBottomSheetDialog.
        val baseBottomSheetDialog = dialog as BaseBottomSheetDialog
        // Dismiss reason codes reported by BaseBottomSheetDialog
        val reason = when (baseBottomSheetDialog.dismissReason) {
            1 -> EasyLoginNudgeDismissReason.SWIPE
            2 -> EasyLoginNudgeDismissReason.CLOSE_BUTTON
            3 -> EasyLoginNudgeDismissReason.OUTSIDE
            5 -> EasyLoginNudgeDismissReason.BACK_KEY
            else -> null
        }
        reason?.let { viewModel.handleEvent(EasyLoginNudgeViewEvent.Dismiss(it)) }
        _binding = null
        super.onDismiss(dialog)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so returning to the screen reports another impression.
        viewModel.handleEvent(EasyLoginNudgeViewEvent.Impressed)
    }

    private fun createBottomSheetDialog(): Dialog {
        val context = requireContext()
        return BaseBottomSheetDialog(context).apply {
            setSkipCollapsed(true)
            setShowDivider(false)
            setShowTitle(true)
            setShowBarIcon(false)
            adjustCloseButtonLayout()
            // Reading binding here performs the first inflation.
            setContentView(binding.root)
        }
    }

    private fun bindListeners() {
        populateTooltips(binding.root.context)

        val currentBinding = binding
        ClickHookDispatcher.setCompoundButtonOnCheckedChangeListener(currentBinding.checkBox) { _, isChecked ->
            viewModel.handleEvent(EasyLoginNudgeViewEvent.ToggleDismissOption(isChecked))
        }
        // The message routes through performClick, so tapping it toggles the checkbox and fires
        // the same checked-change listener.
        ClickHookDispatcher.setOnClickListener(currentBinding.checkBoxMessage) { currentBinding.checkBox.performClick() }
        ClickHookDispatcher.setOnClickListener(currentBinding.ctaButton) { viewModel.handleEvent(EasyLoginNudgeViewEvent.Enroll) }
    }

    private fun observeUiState() {
        viewModel.uiState.observe(this) { state ->
            setSaveChecked(state.isChecked)
        }
    }

    private fun observeUiEvents() {
        viewModel.events.observeLiveEvent(this) { event ->
            when (event) {
                is EasyLoginNudgeUiEvent.Dismiss -> sendDismissResult(event.reason)
                EasyLoginNudgeUiEvent.SaveEasyLogin -> sendSaveResult()
            }
        }
    }

    private fun populateTooltips(context: Context) {
        // The container is emptied first so repeated calls do not stack duplicate tooltips.
        val tooltipDataList = createNudgeTooltips(context)
        binding.descriptionContainer.removeAllViews()
        tooltipDataList.forEach { tooltipData ->
            val tooltipView = SimpleElevatedTooltip(context)
            tooltipView.setTooltip(tooltipData)
            binding.descriptionContainer.addView(tooltipView)
        }
    }

    private fun sendSaveResult() {
        setFragmentResult(
            "KEY_REQUEST_EASY_LOGIN_NUDGE",
            bundleOf("KEY_EASY_LOGIN_IS_SAVED" to true)
        )
        // Only the save path dismisses the sheet; sendDismissResult posts its result without
        // calling dismiss.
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

    private fun setSaveChecked(isChecked: Boolean) {
        // Setting isChecked fires the checked-change listener, which sends ToggleDismissOption
        // back to the view model; the equality check keeps an unchanged state from echoing that
        // event.
        if (binding.checkBox.isChecked != isChecked) {
            binding.checkBox.isChecked = isChecked
        }
    }

    /**
     * This inflates on first access after creation or after clearing, so a read after
     * onDestroyView creates a new layout that is not attached to the dialog.
     */
    private val binding: FragmentEasyLoginNudgeBottomSheetCBinding
        get() {
            if (_binding == null) {
                _binding = FragmentEasyLoginNudgeBottomSheetCBinding.inflate(layoutInflater)
            }
            return _binding!!
        }

    /**
     * Hides the title and repositions the header close button: 18, 16 and 12 dp become pixels for
     * the end, top and bottom margins, and the centering rule is dropped so the margins decide its
     * place.
     */
    private fun BaseBottomSheetDialog.adjustCloseButtonLayout() {
        titleText?.setGone()

        findViewById<ImageView>(R.id.iv_close_in_header)?.let { btn ->
            (btn.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                marginEnd = 18.dpToPixels(this@EasyLoginNudgeBottomSheetCFragment.context)
                topMargin = 16.dpToPixels(this@EasyLoginNudgeBottomSheetCFragment.context)
                bottomMargin = 12.dpToPixels(this@EasyLoginNudgeBottomSheetCFragment.context)
                // Assigning layoutParams back makes the button lay out again with the new margins.
                btn.layoutParams = this
            }
            (btn.layoutParams as? RelativeLayout.LayoutParams)
                ?.removeRule(RelativeLayout.CENTER_IN_PARENT)
        }
    }
}
