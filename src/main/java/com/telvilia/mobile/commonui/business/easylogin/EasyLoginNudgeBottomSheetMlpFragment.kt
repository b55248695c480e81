/*
 * Shows a bottom-sheet dialog that nudges the user to set up easy login, with a dismiss checkbox
 * placed in the dialog header. User taps and checkbox changes go to EasyLoginNudgeViewModel as
 * view events. The view model replies with state, which drives the checkbox's checked value, and
 * with one-shot events, which become fragment results under "KEY_REQUEST_EASY_LOGIN_NUDGE". Both
 * view bindings are inflated on first access and cleared on dismiss and in onDestroyView.
 */
package com.telvilia.mobile.commonui.business.easylogin

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.databinding.FragmentEasyLoginNudgeBottomSheetMlpBinding
import com.telvilia.mobile.commonui.databinding.ViewNudgeDismissibleCheckboxBinding
import com.telvilia.mobile.foundation.arch.observeLiveEvent
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.i18n.locale.LocaleBehaviorProvider
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.telvilia.mobile.rds.units.bottomsheet.BaseBottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class EasyLoginNudgeBottomSheetMlpFragment : Hilt_EasyLoginNudgeBottomSheetMlpFragment() {

    @Inject
    lateinit var localeBehaviorProvider: LocaleBehaviorProvider

    private val viewModel by viewModels<EasyLoginNudgeViewModel>()
    /**
     * Both bindings are nullable so that onDismiss and onDestroyView can drop them, and the
     * dialog's views are not kept alive afterwards.
     */
    private var binding: FragmentEasyLoginNudgeBottomSheetMlpBinding? = null
    private var checkboxBinding: ViewNudgeDismissibleCheckboxBinding? = null

    private val dismissCheckbox: CompoundButton
        get() = getCheckboxBinding().checkBox

    /**
     * setContentView calls getBinding, so the main binding exists before the bind and observe
     * steps use it. Observers are registered with the fragment itself as lifecycle owner, not a
     * view lifecycle, which is why onDestroyView removes them explicitly.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BaseBottomSheetDialog(requireContext()).apply {
            setSkipCollapsed(true)
            setShowDivider(false)
            setShowBarIcon(true)
            setShowTitle(false)
            decorateDialogHeader(this)
            setContentView(getBinding().root)
        }

        bindClickListeners()
        bindHighlightContent()
        observeUiState()
        observeUiEvents()

        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment lifecycle outlives the dialog view. Without removal, a rebuilt dialog would
        // add a second observer, and each state or event would be handled twice.
        viewModel.uiState.removeObservers(this)
        viewModel.events.removeObservers(this)
        binding = null
        checkboxBinding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Maps the dialog's dismiss type code to the reported reason
        val dismissReason = when ((dialog as BaseBottomSheetDialog).getDismissType()) {
            3 -> EasyLoginNudgeDismissReason.OUTSIDE
            5 -> EasyLoginNudgeDismissReason.BACK_KEY
            2 -> EasyLoginNudgeDismissReason.CLOSE_BUTTON
            1 -> EasyLoginNudgeDismissReason.SWIPE
            else -> null
        }
        dismissReason?.let { viewModel.handleEvent(EasyLoginNudgeViewEvent.Dismiss(it)) }
        // The bindings are cleared before super.onDismiss so that no callback reaching the
        // fragment afterwards touches the old views.
        binding = null
        checkboxBinding = null
        super.onDismiss(dialog)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the view model gets Impressed again each time the screen
        // returns to the foreground while the sheet is open.
        viewModel.handleEvent(EasyLoginNudgeViewEvent.Impressed)
    }

    private fun observeUiState() {
        viewModel.uiState.observe(this) { state ->
            applyUiState(state)
        }
    }

    private fun observeUiEvents() {
        viewModel.events.observeLiveEvent(this) { handleUiEvent(it) }
    }

    /**
     * Setting isChecked fires the checked-change listener, which sends ToggleDismissOption back to
     * the view model. For example, if the state says true and the box is already checked, the
     * guard skips the assignment, and this stops a state-to-event loop.
     */
    private fun setDismissCheckboxChecked(checked: Boolean) {
        if (dismissCheckbox.isChecked != checked) {
            dismissCheckbox.isChecked = checked
        }
    }

    private fun handleUiEvent(event: EasyLoginNudgeUiEvent) {
        when (event) {
            EasyLoginNudgeUiEvent.SaveEasyLogin -> sendSaveResult()
            is EasyLoginNudgeUiEvent.Dismiss -> sendDismissResult(event.reason)
        }
    }

    /**
     * Turns the default layout into the highlight variant: a different image, a 28sp title with a
     * 40dp top margin, and two rich-text subtitle lines shown in place of the single subtitle.
     */
    private fun bindHighlightContent() {
        getBinding().run {
            mainImage.setImageResource(R.drawable.easy_login_nudge_main_image_highlight)
            title.run {
                setText(R.string.easy_login_nudge_title_highlight)
                setTextSize(28f)
                (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                    it.topMargin = dpToPixels(40, context)
                    layoutParams = it
                }
            }
            subTitleContent1Text.renderRichTextWithFlag(createSubTitleDescription1Items(subTitleContent1Text.context))
            subTitleContent2Text.renderRichTextWithFlag(createSubTitleDescription2Items(subTitleContent2Text.context))
            subTitleLayout.setVisible()
            subTitle.setGone()
        }
    }

    private fun bindClickListeners() {
        ClickHookDispatcher.setOnClickListener(getBinding().ctaButton) {
            viewModel.handleEvent(EasyLoginNudgeViewEvent.Enroll)
        }
        ClickHookDispatcher.setCompoundButtonOnCheckedChangeListener(dismissCheckbox) { _, isChecked ->
            viewModel.handleEvent(EasyLoginNudgeViewEvent.ToggleDismissOption(isChecked))
        }
        // A tap on the message text forwards to performClick, which toggles the checkbox and so
        // also triggers the listener above.
        ClickHookDispatcher.setOnClickListener(getCheckboxBinding().checkBoxMessage) { dismissCheckbox.performClick() }
    }

    private fun applyUiState(state: EasyLoginNudgeUiState) {
        setDismissCheckboxChecked(state.isChecked)
    }

    /**
     * Adjusts the close button's margins and inserts the checkbox view, vertically centered, into
     * the header layout. If either view is missing, that step is skipped.
     */
    private fun decorateDialogHeader(dialog: BaseBottomSheetDialog) {
        dialog.getTitleText()?.setGone()
        dialog.findViewById<ImageView>(R.id.iv_close_in_header)?.let { closeButton ->
            (closeButton.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                it.marginEnd = dpToPixels(18, context)
                it.topMargin = dpToPixels(16, context)
                it.bottomMargin = dpToPixels(16, context)
                closeButton.layoutParams = it
            }
        }
        dialog.findViewById<RelativeLayout>(R.id.titleRl)?.let {
            val checkBoxLayoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply { addRule(RelativeLayout.CENTER_VERTICAL) }
            it.addView(getCheckboxBinding().root, checkBoxLayoutParams)
        }
    }

    /**
     * Inflates only when no binding is held, so repeated calls during setup share one view tree.
     */
    private fun getBinding(): FragmentEasyLoginNudgeBottomSheetMlpBinding {
        return binding ?: FragmentEasyLoginNudgeBottomSheetMlpBinding
            .inflate(layoutInflater)
            .also { binding = it }
    }

    private fun getCheckboxBinding(): ViewNudgeDismissibleCheckboxBinding {
        return checkboxBinding ?: ViewNudgeDismissibleCheckboxBinding
            .inflate(layoutInflater)
            .also { checkboxBinding = it }
    }

    /**
     * Sends the nudge id and the days until the next view. Unlike sendSaveResult, this does not
     * call dismiss.
     */
    private fun sendDismissResult(option: DismissOption) {
        setFragmentResult(
            "KEY_REQUEST_EASY_LOGIN_NUDGE",
            bundleOf(
                "KEY_NUDGE_ID" to option.nudgeId,
                "KEY_DAYS_UNTIL_NEXT_VIEW" to option.daysUntilNextView
            )
        )
    }

    /**
     * The save result uses the same request key as the dismiss result, so the receiver must tell
     * them apart by the bundle keys. The dismiss call runs after the result is set.
     */
    private fun sendSaveResult() {
        setFragmentResult(
            "KEY_REQUEST_EASY_LOGIN_NUDGE",
            bundleOf("KEY_EASY_LOGIN_IS_SAVED" to true)
        )
        dismiss()
    }

    companion object {
        const val TAG_EASY_LOGIN_NUDGE = "TAG_EASY_LOGIN_NUDGE"

        /**
         * Config fields are stored as string arguments. enrollmentSource is stored by its enum
         * name, so a reader needs valueOf to rebuild it.
         */
        fun newInstance(config: EasyLoginNudgeConfig): EasyLoginNudgeBottomSheetMlpFragment =
            EasyLoginNudgeBottomSheetMlpFragment().apply {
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
