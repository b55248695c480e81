package com.telvilia.mobile.commonui.widget

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.DialogFragment
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.coupanggpt.FeedbackBottomSheet
import com.telvilia.mobile.common.dto.coupanggpt.FeedbackOptionType
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel
import com.telvilia.mobile.commonui.databinding.FragmentAiSummaryFeedbackBottomsheetBinding
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.elements.R
import com.telvilia.mobile.rds.extension.HeaderUtil
import com.telvilia.mobile.rds.extension.OnClickListener
import com.telvilia.mobile.rds.openplatform.adapter.ButtonUtil
import com.telvilia.mobile.rds.parts.RdsCheckBoxV2
import com.telvilia.mobile.rds.parts.RdsRadioButtonV2
import com.telvilia.mobile.rds.parts.util.getColorSafely

class AiChatFeedbackDialogFragment : DialogFragment() {

    private var binding: FragmentAiSummaryFeedbackBottomsheetBinding? = null
    /**
     * Holds option labels. A set, so repeated adds of one label keep a single entry.
     */
    private val selectedOptions : MutableSet<String> = mutableSetOf()
    /**
     * Stays null until the first text change.
     */
    private var feedbackText: String? = null
    private var maxFeedbackLength: Int = 600

    private fun getNavigationBarInset(): Int {
        val view = binding?.feedbackScrollContainer
        val insets = view?.let { ViewCompat.getRootWindowInsets(it) }
        // Returns 0 when the binding or view is gone, or when no root insets are available yet.
        return insets?.getInsets(WindowInsetsCompat.Type.navigationBars())?.bottom ?: 0
    }

    private fun applyImeInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val (_, _, basePadding, finalBottom) = computeInsets(view, insets)

        view.setPadding(basePadding, basePadding, basePadding, finalBottom)
        // Scroll to the bottom only when the padding grew past the base, meaning the keyboard is
        // showing, so the input stays in view.
        if (finalBottom > basePadding) {
            binding?.feedbackScrollContainer?.fullScroll(View.FOCUS_DOWN)
        }
        return insets
    }

    private data class InsetsResult(
        val imeVisible: Boolean,
        val imeBottom: Int,
        val basePadding: Int,
        val finalBottom: Int
    )

    private fun computeInsets(
        view: View,
        insets: WindowInsetsCompat
    ): InsetsResult {
        val imeVisible = insets.isVisible(WindowInsetsCompat.Type.ime())
        val imeBottom = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
        val basePadding = Dp.toPixels(20, context)
        val finalBottom =
            if (imeVisible && imeBottom > 0) imeBottom - getNavigationBarInset() else basePadding
        return InsetsResult(imeVisible, imeBottom, basePadding, finalBottom)
    }

    companion object {
        const val REQUEST_KEY = "AiChatFeedbackResult"
        const val SELECTED_FEEDBACK_OPTION = "selectionOption"
        const val FEEDBACK_TEXT_INPUT = "feedbackTextInput"

        /**
         * Factory method to create a new instance of [AiChatFeedbackDialogFragment]
         *
         * @param feedbackCollectionData The data required to populate the feedback UI.
         * @param sessionId The client session ID for logging.
         * @param useLoggingForSubmit If true, logs feedback via [FluentLogger] instead of using fragment result bundles.
         * @return A new instance of [AiChatFeedbackDialogFragment].
         */
        fun newInstance(
            feedbackCollectionData: FeedbackBottomSheet,
            sessionId: String?,
            useLoggingForSubmit: Boolean
        ): AiChatFeedbackDialogFragment {
            val fragment = AiChatFeedbackDialogFragment()

            val bundle = Bundle()
            // These keys must match the reads in onViewCreated, logDismissEvents and the submit
            // listener.
            bundle.putSerializable("feedback_data", feedbackCollectionData)
            bundle.putString("client_chat_session_id", sessionId)
            bundle.putBoolean("use_logging_for_feedback_submission", useLoggingForSubmit)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * logValue is the exact string written to the dismissalType log field.
         */
        enum class DismissType(val logValue: String) {
            OVERLAP_TAP("overlayTap"),
            EXIT_BUTTON("exitButton"),
            SUBMIT("submit"),
            BACK_PRESS("backPress")
        }
    }

    private fun logDismissEvents(logging: LoggingVO?, dismissType: DismissType, isFeedbackFlow: Boolean) {
        logging?.exposureSchemas?.forEach { schema: EventModel ->
            if (schema.mandatory.containsKey("dismissalType")) {
                schema.mandatory["dismissalType"] =
                    dismissType.logValue
                schema.mandatory["clientSessionId"] =
                    arguments?.getString("client_chat_session_id")

                // Submit passes false here when the result goes out as a fragment result bundle,
                // so the selection and text are not logged on that path. Both dismiss paths always
                // pass true.
                if (isFeedbackFlow) {
                    schema.mandatory["selectedOption"] =
                        selectedOptions.joinToString(separator = ",")
                    schema.mandatory["feedbackInputText"] = feedbackText
                }
            }
            FluentLogger.createEventBuilder()
                .withModel(schema)
                .send()
        }
    }

    /**
     * Sets up a [TextWatcher] on the feedback input `EditText` to update the character counter
     * and store the input text whenever it changes.
     */
    private fun setupFeedbackTextWatcher() {
        binding?.feedbackText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateCharCountText(s?.length ?: 0)
                feedbackText = s?.toString()
            }
        })
    }

    /**
     * Sets up the UI elements of the bottom sheet based on the provided [FeedbackBottomSheet] data.
     * This includes setting up the header, disclaimer, feedback type (radio or checkbox),
     * input field properties, and the submit button.
     *
     * @param feedbackCollectionData The data containing all necessary information for the UI.
     */
    private fun setupUI(feedbackCollectionData: FeedbackBottomSheet?) {
        var dismissType: DismissType? = null
        dialog?.setCancelable(true)
        dialog?.setOnCancelListener {
            // A back press cancels the dialog, so this listener also fires after one. The null
            // check stops that cancel from being logged a second time as an overlay tap. The exit
            // and submit buttons dismiss the dialog rather than cancel it, so they never reach
            // this listener.
            if (dismissType == null) {
                logDismissEvents(
                    feedbackCollectionData?.logging,
                    DismissType.OVERLAP_TAP,
                    true
                )
            }
        }
        dialog?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                dismissType = DismissType.BACK_PRESS
                logDismissEvents(feedbackCollectionData?.logging, DismissType.BACK_PRESS, true)
            }
            // Returning false leaves the back key to the dialog's default handling, which cancels
            // the dialog.
            return@setOnKeyListener false
        }

        HeaderUtil.bindHeader(
            binding?.header,
            feedbackCollectionData?.header,
            onClickListener = object : OnClickListener {
                override fun onClick(view: View, vo: ActionVO?): Boolean {
                    dismissType = DismissType.EXIT_BUTTON
                    logDismissEvents(
                        feedbackCollectionData?.logging,
                        DismissType.EXIT_BUTTON,
                        true
                    )
                    // dismissAllowingStateLoss lets the tap close the dialog even after the host's
                    // state has been saved.
                    dismissAllowingStateLoss()
                    return true
                }
            }
        )

        binding?.disclaimerText?.visibility = View.GONE

        // A null optionsType falls back to radio buttons. Any other type hides both groups.
        val feedbackSelectionType = feedbackCollectionData?.optionsType ?: FeedbackOptionType.RADIO
        binding?.feedbackCategoryRadioGroup?.visibility =
            if (feedbackSelectionType == FeedbackOptionType.RADIO) {
                View.VISIBLE
            } else {
                View.GONE
            }
        binding?.feedbackCheckboxGroup?.visibility =
            if (feedbackSelectionType == FeedbackOptionType.CHECKBOX) {
                View.VISIBLE
            } else {
                View.GONE
            }

        binding?.feedbackText?.hint = feedbackCollectionData?.placeholderText
        // A missing maxFeedbackLength falls back to the same 600 as the field's initial value.
        maxFeedbackLength = feedbackCollectionData?.maxFeedbackLength ?: 600
        // The length filter caps input at maxFeedbackLength, so the counter never exceeds its
        // maximum. It also replaces any filters set in the layout.
        binding?.feedbackText?.filters = arrayOf<InputFilter>(
            InputFilter.LengthFilter(
                maxFeedbackLength
            )
        )

        when (feedbackSelectionType) {
            FeedbackOptionType.RADIO -> {
                setupRadioButtons(feedbackCollectionData?.options)
            }

            FeedbackOptionType.CHECKBOX -> {
                setupCheckboxes(feedbackCollectionData?.options)
            }

            else -> {
                binding?.feedbackCheckboxGroup?.visibility = View.GONE
                binding?.feedbackCategoryRadioGroup?.visibility = View.GONE
            }
        }

        // This must run after maxFeedbackLength is assigned so the counter's denominator is right,
        // for example "0/600".
        updateCharCountText(0)

        binding?.disclaimerText?.text = "Your feedback helps us improve our AI responses"

        ButtonUtil.applyButtonConfig(
            binding?.submitButton,
            feedbackCollectionData?.submission,
            onClickListener = object : OnClickListener {
                override fun onClick(view: View, vo: ActionVO?): Boolean {
                    val useLoggingForSubmit = arguments?.getBoolean(
                        "use_logging_for_feedback_submission"
                    ) == true

                    // The dismissal is logged before the result is delivered and before the dialog
                    // closes.
                    logDismissEvents(feedbackCollectionData?.logging, DismissType.SUBMIT, useLoggingForSubmit)
                    if (!useLoggingForSubmit) {
                        val result = Bundle().apply {
                            putString(
                                SELECTED_FEEDBACK_OPTION,
                                selectedOptions.joinToString(",")
                            )
                            putString(FEEDBACK_TEXT_INPUT, feedbackText)
                        }
                        // The caller reads this under REQUEST_KEY. Options are comma-joined, for
                        // example "A,B", and the string is empty when nothing is selected. The
                        // text is null if the field was never edited.
                        parentFragmentManager.setFragmentResult(REQUEST_KEY, result)
                    }
                    dismissAllowingStateLoss()
                    return true
                }
            }
        )
    }

    /**
     * Dynamically creates and adds [RdsCheckBoxV2] views to the [feedbackCheckboxGroup]
     * based on the provided list of options. Each checkbox is configured with
     * styling, padding, and a click listener to track selections.
     * It also handles scenarios where [options] is null.
     *
     * @param options A nullable [List] of strings, where each string represents the text label for a checkbox.
     */
    private fun setupCheckboxes(options: List<String?>?) {
        // Existing views are cleared first so that rebuilding the group does not duplicate
        // options.
        binding?.feedbackCheckboxGroup?.removeAllViews()

        val checkBoxItemMargin = Dp.toPixels(16, requireContext())
        val checkBoxHorizontalPadding = Dp.toPixels(18, requireContext())

        val list : MutableList<RdsCheckBoxV2>? = if (options != null) {
            val list = ArrayList<RdsCheckBoxV2>(options.size)
            options.forEach { option ->
                val checkbox = RdsCheckBoxV2.create(requireContext(), RdsCheckBoxV2.Style.SMALL)
                checkbox.text = option

                // Each dynamically created view gets its own id, so no two options in the group
                // share one.
                checkbox.id = ViewCompat.generateViewId()
                checkbox.gravity = Gravity.CENTER_VERTICAL
                checkbox.compoundDrawablePadding = checkBoxItemMargin

                checkbox.setPadding(
                    checkBoxHorizontalPadding,
                    checkBoxItemMargin,
                    checkBoxHorizontalPadding,
                    checkBoxItemMargin
                )

                list.add(checkbox)
            }
            list
        } else null

        val safeCheckBoxes = list?.let { safeList -> safeList }
        safeCheckBoxes?.forEach { checkbox ->
            binding?.feedbackCheckboxGroup?.addView(checkbox)
            ClickHookDispatcher.setOnClickListener(checkbox) { _ ->
                toggleCheckbox(checkbox)
            }
        }
    }

    /**
     * Toggles the selection state of a [RdsCheckBoxV2] and updates the
     * internal 'selectedOptions' set. If the checkbox's text is not currently in
     * 'selectedOptions', it's added; otherwise, it's removed.
     *
     * @param checkbox The [RdsCheckBoxV2] whose selection state is to be toggled.
     */
    private fun toggleCheckbox(checkbox: RdsCheckBoxV2) {
        // Selections are keyed by label text, so two options with the same label share one entry.
        if (!selectedOptions.contains(checkbox.text.toString())) {
            selectedOptions.add(checkbox.text.toString())
        } else {
            selectedOptions.remove(checkbox.text.toString())
        }
    }

    /**
     * Creates and adds a list of [RdsRadioButtonV2] views to the feedback category radio group.
     * It clears existing radio buttons, then iterates through the provided [options].
     * For each option, it creates a new [RdsRadioButtonV2], sets its text and style,
     * and adds it to the radio group. A click listener is attached to each
     * radio button to handle selection.
     *
     * @param options A list of strings, each representing the text for a radio button.
     */
    private fun setupRadioButtons(options: List<String?>?) {
        val checkBoxItemMargin = Dp.toPixels(16, requireContext())
        val checkBoxHorizontalPadding = Dp.toPixels(18, requireContext())
        // Existing views are cleared first so that rebuilding the group does not duplicate
        // options.
        binding?.feedbackCategoryRadioGroup?.removeAllViews()

        val list : MutableList<RdsRadioButtonV2>? = if (options != null) {
            val list = ArrayList<RdsRadioButtonV2>(options.size)
            for (option in options) {
                val checkBox = RdsRadioButtonV2.create21(requireContext(), RdsRadioButtonV2.Style.SMALL)
                checkBox.text = option
                checkBox.textSize = 16f
                checkBox.setTextColor(getColorSafely(context, R.color.rds_bluegray_900))
                // Each dynamically created view gets its own id, so no two options in the group
                // share one.
                checkBox.id = ViewCompat.generateViewId()

                checkBox.gravity = Gravity.CENTER_VERTICAL
                checkBox.compoundDrawablePadding = checkBoxItemMargin

                checkBox.setPadding(
                    checkBoxHorizontalPadding,
                    checkBoxItemMargin,
                    checkBoxHorizontalPadding,
                    checkBoxItemMargin
                )

                list.add(checkBox)
            }
            list
        } else null

        val safeList = list
        if (safeList != null) {
            for(checkBox in safeList) {
                ClickHookDispatcher.setOnClickListener(checkBox
                ) { view: View ->
                    selectRadioOption(safeList, view)
                }

                binding?.feedbackCategoryRadioGroup?.addView(checkBox)

            }

        }

    }

    /**
     * Manages the selection state of the radio buttons.
     * When a radio button is tapped, it is set to checked, and its text is added to the
     * [selectedOptions] set. All other radio buttons are unchecked, and their text is removed
     * from the [selectedOptions] set.
     *
     * @param radioButtons The complete list of [RdsRadioButtonV2] radio buttons in the group.
     * @param tappedView The [View] that was clicked, used to identify which radio button was selected.
     */
    private fun selectRadioOption(radioButtons: List<RdsRadioButtonV2?>, tappedView: View) {
        // Exactly one button ends up checked. Every other label is removed from selectedOptions,
        // so the set holds only the tapped option.
        radioButtons.forEach { radioButton ->
            radioButton?.isChecked = (radioButton == tappedView)
            if (radioButton?.isChecked == true) {
                selectedOptions.add(radioButton.text.toString())
            } else {
                selectedOptions.remove(radioButton?.text.toString())
            }
        }
    }

    /**
     * Updates the text of the character counter to show the current input length
     * versus the maximum allowed length (e.g., "25/200").
     *
     * @param length The current number of characters typed by the user.
     */
    private fun updateCharCountText(length: Int) {
        binding?.feedbackLengthCounter?.text = "$length/${maxFeedbackLength}"
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A window feature must be requested before content is added. onCreateDialog runs before
        // the view is attached.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAiSummaryFeedbackBottomsheetBinding.inflate(
            inflater,
            container,
            false
        )
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is dropped so views are not held after destruction. Every access goes
        // through binding?, so late callbacks do nothing.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        val widthPercentage = 0.90

        // Set the dialog to 90% of the screen's width.
        val displayMetrics = resources.displayMetrics
        // For example, a 1080px-wide screen gives a 972px dialog. Height wraps the content.
        val width = (displayMetrics.widthPixels * widthPercentage).toInt()

        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)

        // Insets are handled on the decor view, so IME padding is applied around the whole dialog
        // content.
        dialog?.window?.let { window ->
            ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { v, insets ->
                applyImeInsets(v, insets)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val feedbackCollectionData = arguments?.getSerializable(
            "feedback_data"
        ) as? FeedbackBottomSheet

        // setupUI runs first, so the length filter and counter are in place before the watcher
        // starts updating them.
        setupUI(feedbackCollectionData)
        setupFeedbackTextWatcher()
    }
}
