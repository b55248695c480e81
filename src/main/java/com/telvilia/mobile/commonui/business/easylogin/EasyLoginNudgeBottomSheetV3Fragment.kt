/*
 * Shows a bottom-sheet dialog that nudges the user to enroll in easy login, with a policy checkbox
 * row placed in the sheet header. onCreateDialog builds the dialog, wires listeners, applies
 * style-specific image and text from the arguments, then observes the view model's state and
 * one-shot events. User actions (CTA tap, checkbox toggle, dismiss gesture, resume) go to the view
 * model as view events. Its events come back as fragment results under
 * "KEY_REQUEST_EASY_LOGIN_NUDGE", either a dismiss option or a saved flag followed by dismiss.
 * Bindings are inflated lazily on first access and cached in nullable backing fields.
 */
package com.telvilia.mobile.commonui.business.easylogin

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.databinding.FragmentEasyLoginNudgeBottomSheetV3Binding
import com.telvilia.mobile.commonui.databinding.ItemEasyLoginCheckboxPolicyBinding
import com.telvilia.mobile.foundation.arch.observeLiveEvent
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.telvilia.mobile.rds.units.bottomsheet.BaseBottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint

/**
 * 간편 로그인 넛지 BottomSheet (v3)
 */
@AndroidEntryPoint
class EasyLoginNudgeBottomSheetV3Fragment : BaseBottomSheetDialogFragment() {

    /**
     * Backing field for the content binding; null until sheetBinding is first read, and reset to
     * null in onDestroyView and onDismiss, so the next read inflates a fresh binding.
     */
    private var _sheetBinding: FragmentEasyLoginNudgeBottomSheetV3Binding? = null

    // viewBinding - Sheet Content (필요 시 inflate)
    private val sheetBinding: FragmentEasyLoginNudgeBottomSheetV3Binding
        get() = _sheetBinding ?: FragmentEasyLoginNudgeBottomSheetV3Binding.inflate(
            layoutInflater
        )
            .also { _sheetBinding = it }

    /**
     * Backing field for the checkbox row binding, set on the first read of checkboxBinding.
     */
    private var _checkboxBinding: ItemEasyLoginCheckboxPolicyBinding? = null

    // viewBinding - Checkbox (필요 시 inflate)
    private val checkboxBinding: ItemEasyLoginCheckboxPolicyBinding
        get() = _checkboxBinding ?: ItemEasyLoginCheckboxPolicyBinding.inflate(
            layoutInflater
        )
            .also { _checkboxBinding = it }

    /**
     * Scoped to this fragment by viewModels(); it holds the checkbox state and turns view events
     * into the UI events handled below.
     */
    private val viewModel: EasyLoginNudgeViewModel by viewModels()

    // checkBox 관련 click event handler
    private fun onCheckboxRowClicked(view: View) {
        // Delegating to performClick makes a tap on the message text toggle the checkbox through
        // the same path as a direct tap, so the checked-change listener fires and
        // ToggleDismissOption reaches the view model.
        checkboxBinding.checkBox.performClick()
    }

    private fun setPolicyChecked(checked: Boolean) {
        // The guard skips re-applying an unchanged value; a real change still fires the
        // checked-change listener, which sends ToggleDismissOption back with the value just
        // applied.
        if (checkboxBinding.checkBox.isChecked != checked) {
            checkboxBinding.checkBox.isChecked = checked
        }
    }
    /**
     * setupViews runs after createDialog so the listeners attach to the same cached bindings that
     * were just placed into the dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = createDialog()

        setupViews()
        observeUiState()
        observeUiEvents()

        return dialog
    }

    private fun createDialog(): Dialog {
        return BaseBottomSheetDialog(requireContext()).apply {
            setSkipCollapsed(true)
            setShowDivider(false)
            setShowTitle(true)
            setShowBarIcon(false)

            // 헤더 (타이틀, 닫기 버튼, 체크박스)
            configureDialogHeader(this)

            // The first read of sheetBinding inflates the content; the checkbox row is already in
            // the header by this point.
            setContentView(sheetBinding.root)
        }
    }

    private fun sendDismissResult(option: DismissOption) {
        // Unlike sendSaveResultAndDismiss, this only reports the option and does not call
        // dismiss().
        val resultBundle = bundleOf(
            "KEY_NUDGE_ID" to option.nudgeId,
            "KEY_DAYS_UNTIL_NEXT_VIEW" to option.daysUntilNextView,
            "KEY_USER_INTENDED_SUPPRESS" to option.userIntendedSuppress,
        )
        setFragmentResult("KEY_REQUEST_EASY_LOGIN_NUDGE", resultBundle)
    }

    private fun sendSaveResultAndDismiss() {
        val resultBundle = bundleOf(
            "KEY_EASY_LOGIN_IS_SAVED" to true,
        )
        // Same request key as the dismiss result, so a receiver tells the two apart by which keys
        // the bundle holds.
        setFragmentResult("KEY_REQUEST_EASY_LOGIN_NUDGE", resultBundle)
        dismiss()
    }

    private fun observeUiEvents() {
        // One-shot events from the view model are routed to handleUiEvent, with this fragment as
        // owner.
        observeLiveEvent(viewModel.events, this) {
            handleUiEvent(it)
        }
    }

    private fun handleUiEvent(event: EasyLoginNudgeUiEvent) {
        // Dismiss reports the option and leaves the sheet open; SaveEasyLogin reports success and
        // closes it.
        when (event) {
            is EasyLoginNudgeUiEvent.Dismiss -> sendDismissResult(event.option)
            EasyLoginNudgeUiEvent.SaveEasyLogin -> sendSaveResultAndDismiss()
        }
    }

    private fun observeUiState() {
        // Observed with the fragment itself as lifecycle owner; onDestroyView removes this
        // observer explicitly.
        viewModel.uiState.observe(this) {
            applyUiState(it)
        }
    }

    private fun applyUiState(state: EasyLoginNudgeUiState) {
        // The checkbox is the only view driven by the UI state.
        setPolicyChecked(state.isChecked)
    }

    private fun setupViews() {
        ClickHookDispatcher.setCompoundButtonOnCheckedChangeListener(checkboxBinding.checkBox) { button, isChecked ->
            onPolicyCheckedChanged(button, isChecked)
        }
        ClickHookDispatcher.setOnClickListener(checkboxBinding.checkBoxMessage) { view -> onCheckboxRowClicked(view) }
        ClickHookDispatcher.setOnClickListener(sheetBinding.ctaButton) { view -> onEnrollClicked(view) }

        // A missing or unknown style type leaves the layout's default image and text untouched.
        val styleType = arguments?.getString("KEY_STYLE_TYPE")

        // 스타일 타입별 이미지/문구 적용
        styleType?.let {
            when (it) {
                "V3_B" -> setImageForStyle("V3_B")
                "V3_C" -> setImageForStyle("V3_C")
                "V4_B" -> {
                    // V4 styles take the image from KEY_IMAGE_STYLE; for example null or "V4_B"
                    // falls to the else branch and shows easy_login_nudge_main_image_b, while
                    // "V3_C" shows the V3_C image.
                    setImageForStyle(arguments?.getString("KEY_IMAGE_STYLE"))

                    sheetBinding.title.setText(R.string.easy_login_nudge_v4_b_title)
                    sheetBinding.subTitle.setText(R.string.easy_login_nudge_v4_b_sub_title)
                }
                "V4_C" -> {
                    setImageForStyle(arguments?.getString("KEY_IMAGE_STYLE"))

                    // title, subtitle 관련 handling
                    sheetBinding.title.layoutParams?.let { lp ->
                        (lp as? ViewGroup.MarginLayoutParams)?.let {
                            // 40dp is converted to pixels for the title's display; the params
                            // object is changed in place without being set again.
                            it.topMargin = dpToPixels(40, sheetBinding.title.context)
                        }
                    }
                    sheetBinding.title.setText(R.string.easy_login_nudge_title_highlight)
                    // The two rich-text lines replace the single subtitle: their layout is shown
                    // and the plain subtitle hidden.
                    sheetBinding.subTitleContent1Text.renderRichTextWithFlag(
                            createSubTitleDescription1Items(sheetBinding.subTitleContent1Text.context)
                    )
                    sheetBinding.subTitleContent2Text.renderRichTextWithFlag(
                            createSubTitleDescription2Items(sheetBinding.subTitleContent2Text.context)
                    )
                    sheetBinding.subTitleLayout.setVisible()
                    sheetBinding.subTitle.setGone()
                }
            }
        }

    }

    private fun onEnrollClicked(view: View) {
        // The view model decides what enrollment does; a SaveEasyLogin event back leads to the
        // saved result and dismiss.
        viewModel.handleEvent(EasyLoginNudgeViewEvent.Enroll)
    }

    private fun onPolicyCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        // Fires for user taps and also for programmatic changes made by setPolicyChecked.
        viewModel.handleEvent(EasyLoginNudgeViewEvent.ToggleDismissOption(isChecked))
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Both observers were registered with the fragment as owner, so they are removed by hand
        // here.
        viewModel.uiState.removeObservers(this)
        viewModel.events.removeObservers(this)

        _sheetBinding = null
    }
    
    override fun onDismiss(dialog: DialogInterface) {
        // The cast expects the dialog built in createDialog. Codes 1, 2, 3 and 5 map to swipe,
        // close button, outside tap and back key; any other code yields null, so no Dismiss event
        // is sent.
        val dismissSource = (dialog as BaseBottomSheetDialog).dismissSource
        val dismissReason = when (dismissSource) {
            1 -> EasyLoginNudgeDismissReason.SWIPE
            2 -> EasyLoginNudgeDismissReason.CLOSE_BUTTON
            3 -> EasyLoginNudgeDismissReason.OUTSIDE
            5 -> EasyLoginNudgeDismissReason.BACK_KEY
            else -> null
        }
        dismissReason?.let {
            viewModel.handleEvent(EasyLoginNudgeViewEvent.Dismiss(it))
        }

        _sheetBinding = null

        super.onDismiss(dialog)
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, so returning to this fragment reports the impression again.
        viewModel.handleEvent(EasyLoginNudgeViewEvent.Impressed)
    }

    private fun setImageForStyle(style: String?) {
        when (style) {
            "V3_B" -> sheetBinding.mainImage.setImageResource(R.drawable.easy_login_nudge_image_v3_b)
            "V3_C" -> sheetBinding.mainImage.setImageResource(R.drawable.easy_login_nudge_image_v3_c)
            else -> sheetBinding.mainImage.setImageResource(R.drawable.easy_login_nudge_main_image_b)
        }
    }

    private fun configureDialogHeader(dialog: BaseBottomSheetDialog) {
        // 1. 시트 기본 타이틀 숨김
        dialog.titleText?.setGone()

        // 2. 닫기 버튼 레이아웃 조정
        val closeButton = dialog.findViewById<ImageView>(R.id.iv_close_in_header)
        closeButton?.let {
            (it.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                // 18dp end and 17dp top and bottom margins; reassigning layoutParams makes the
                // view apply them.
                marginEnd = dpToPixels(18, context)
                topMargin = dpToPixels(17, context)
                bottomMargin = dpToPixels(17, context)
                it.layoutParams = this
            }
        }

        // 3. 체크박스 레이아웃을 헤더 타이틀 영역에 삽입
        dialog.findViewById<RelativeLayout>(R.id.titleRl)?.let { titleRl ->
            val checkboxRoot = checkboxBinding.root
            // The row wraps its content and sits at the start edge, vertically centered in the
            // header's title area.
            val layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                addRule(RelativeLayout.ALIGN_PARENT_START)
                addRule(RelativeLayout.CENTER_VERTICAL)
            }
            // If titleRl is not found, the checkbox row is never attached, though setupViews still
            // sets its listeners.
            titleRl.addView(checkboxRoot, layoutParams)
        }
    }

    companion object {
        /**
         * Config fields become string arguments, with enrollmentSource stored by its enum name.
         * Only the style and image keys are read in this class. imageStyle defaults to null, which
         * setImageForStyle maps to the default main image.
         */
        fun newInstance(config: EasyLoginNudgeConfig, styleType: String, imageStyle: String? = null): EasyLoginNudgeBottomSheetV3Fragment {
            return EasyLoginNudgeBottomSheetV3Fragment().apply {
                arguments = Bundle().apply {
                    putString("KEY_NUDGE_ID", config.nudgeId)
                    putString("KEY_SOURCE_TYPE", config.sourceType)
                    putString("KEY_ENROLLMENT_SOURCE", config.enrollmentSource.name)
                    putString("KEY_DOMAIN", config.domain)
                    putString("KEY_PAGE_NAME", config.pageName)
                    putString("KEY_STYLE_TYPE", styleType)
                    putString("KEY_IMAGE_STYLE", imageStyle)
                }
            }
        }
    }
}
