/*
 * Shows a bottom sheet that collects feedback on an LLM-generated review and hands the result back
 * to the parent fragment manager. obtainArguments reads the popup data and an insets flag.
 * onViewCreated pins the sheet open, wires the close and keyboard listeners, and then builds the
 * header and the form. Checkbox toggles keep selectedOptions up to date. Submit, the header close
 * and an outside touch all go through dismissWithResult, which posts a payload built from that set
 * and the typed text, hides the keyboard and dismisses. Keyboard height is tracked by one of two
 * Flowables and resizes a bottom spacer; the subscription is disposed in onDismiss.
 */
package com.telvilia.mobile.commonui.fragment

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.misc.ComponentVO
import com.telvilia.front.datamodel.common.definition.rds.parts.ButtonVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.review.LLMReviewPayloadDTO
import com.telvilia.mobile.common.dto.review.LLMReviewPopupVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.databinding.FragmentProductLlmReviewFeedbackBottomsheetBinding
import com.telvilia.mobile.commonui.fragment.commonbottomsheet.findBottomSheetLayout
import com.telvilia.mobile.commonui.fragment.commonbottomsheet.findTouchOutsideView
import com.telvilia.mobile.commonui.logger.LLMReviewFeedBackLogger
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.extension.bindHeader
import com.telvilia.mobile.rds.openplatform.adapter.applyButtonConfig
import com.telvilia.mobile.rds.parts.Divider
import com.telvilia.mobile.rds.parts.RdsCheckBoxV2
import com.telvilia.mobile.rds.parts.controls.RdsCompoundButton
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.Locale
import javax.inject.Inject

/**
 * Hilt injects the two lateinit fields below, so they are only usable after injection and must not
 * be read from the companion.
 */
@AndroidEntryPoint
class ProductLLMReviewFeedbackCollectionBottomSheet : Hilt_ProductLLMReviewFeedbackCollectionBottomSheet() {

    /**
     * The caller listens for SUCCESS_RESULT_KEY and reads the payload under KEY_FEEDBACK_DATA.
     * SUBMIT and CLOSE are the action strings placed in that payload.
     */
    companion object {
        const val KEY_FEEDBACK_DATA = "payload"
        const val SUCCESS_RESULT_KEY = "ProductLLMReviewFeedbackCollectionBottomSheet"
        const val SUBMIT = "submit"
        const val CLOSE = "close"

        /**
         * The literal keys "data" and "useWindowInsetsApi" must match the ones read in
         * obtainArguments.
         */
        fun newInstance(data: LLMReviewPopupVO, useWindowInsetsApi: Boolean = true): ProductLLMReviewFeedbackCollectionBottomSheet {
            return ProductLLMReviewFeedbackCollectionBottomSheet().apply {
                arguments = Bundle().apply {
                    putSerializable("data", data)
                    putBoolean("useWindowInsetsApi", useWindowInsetsApi)
                }
            }
        }
    }

    /**
     * Receives errors from either keyboard-height subscription.
     */
    @Inject
    lateinit var crashlyticsWrapper: CrashlyticsWrapper

    /**
     * Records each checkbox toggle, but only when the popup carries productInfo.
     */
    @Inject
    lateinit var llmReviewFeedBackLogger: LLMReviewFeedBackLogger

    /**
     * Stays null if arguments are missing or "data" is not an LLMReviewPopupVO. Every use is
     * null-safe, so the sheet still renders with defaults.
     */
    private var popup: LLMReviewPopupVO? = null
    /**
     * Holds the single keyboard subscription. It is disposed before re-subscribing and again on
     * dismiss.
     */
    private var keyboardDisposable: Disposable? = null
    /**
     * Holds option ids in tick order, since mutableSetOf keeps insertion order. Duplicate ids
     * collapse into one entry, and options with a null id all share the entry "".
     */
    private val selectedOptions: MutableSet<String> = mutableSetOf()
    /**
     * Chooses the insets-based keyboard flow and keeps the window's soft input mode untouched.
     * When false, the legacy frame-measuring flow is used with SOFT_INPUT_ADJUST_NOTHING.
     */
    private var useWindowInsetsApi = true

    override fun getBinding(): FragmentProductLlmReviewFeedbackBottomsheetBinding = binding
    /**
     * Inflated without a parent on first access, which needs a non-null context at that time.
     */
    private val binding: FragmentProductLlmReviewFeedbackBottomsheetBinding by lazy {
        FragmentProductLlmReviewFeedbackBottomsheetBinding.inflate(LayoutInflater.from(context), null, false)
    }

    /**
     * Sheet setup runs first, then listeners, then header, then content. Content reads popup, so
     * arguments must already be parsed by then.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // If no sheet layout is found, the behavior is left as it is.
        findBottomSheetLayout(this)?.let {
            val behavior = BottomSheetBehavior.from(it)
            behavior.isDraggable = false
            behavior.state = BottomSheetBehavior.STATE_DRAGGING
            // With peek height equal to the screen height and dragging disabled, the sheet cannot
            // be swiped down to a collapsed height.
            behavior.peekHeight = DeviceInfoUtil.getScreenHeight(context)
            setBehavior(behavior)
        }
        bindListeners()
        onHeaderReady()
        onContentReady()
    }

    /**
     * On the legacy path the window is not resized for the keyboard; feedbackBottomSpace is grown
     * instead by setFeedbackBoxHeight.
     */
    override fun adjustSoftInputMode() {
        if (!useWindowInsetsApi) {
            dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        }
    }

    /**
     * Stops delivering keyboard heights once the sheet is gone.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        keyboardDisposable?.dispose()
    }

    /**
     * The close icon posts a false (CLOSE) result before logging, and returns true to mark the
     * click handled.
     */
    override fun onHeaderReady() {
        with(binding.header) {
            bindHeader(
                this, getHeader(),
                listener = { _, _ ->
                    dismissWithResult(false)
                    logClose(popup?.logging)
                    true
                }
            )
            setBackgroundColor(Color.TRANSPARENT)
        }
    }

    /**
     * Line spacing on the input field is applied only on API 28+, while the counter always gets
     * it.
     */
    override fun onContentReady() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            binding.feedbackText.setLineSpacing(Dp.toFloatPixels(2f, context), 1f)
        }
        binding.feedbackLengthCounter.setLineSpacing(Dp.toFloatPixels(2f, context), 1f)
        // With the flag on, items are added to feedbackCheckboxGroup in server order, and unknown
        // types are skipped. Each "textarea" item reconfigures the same feedbackText, so the last
        // one's hint, limit and min height apply.
        if (CommonABTestMap.isLLMReviewFormItemsEnabled()) {
            binding.feedbackCheckboxGroup.removeAllViews()
            popup?.formItems?.forEach { item ->
                when (item.type) {
                    "divider" -> addDivider()
                    "section_title" -> addSectionTitle(item)
                    "textarea" -> addTextArea(item)
                    "checkbox" -> addCheckbox(item)
                }
            }
            // The group is made visible even when formItems is null or empty.
            binding.feedbackCheckboxGroup.visibility = View.VISIBLE

        } else {
            // Defaults to 600; the first textarea item's maxLength overrides it when non-null.
            var maxLength = 600
            popup?.formItems?.firstOrNull { it.type == "textarea" }?.let {
                binding.feedbackText.hint = it.label
                maxLength = it.maxLength ?: maxLength
            }
            // The filter truncates input past maxLength, so the counter tops out at, for example,
            // "600/600".
            binding.feedbackText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
            updateCounter(0, maxLength)
            binding.feedbackText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    updateCounter(s?.length ?: 0, maxLength)
                }
            })
            // Only checkbox items are passed on. When formItems is null, the group is left as the
            // layout defines it.
            popup?.formItems
                ?.filter { it.type == "checkbox" }
                ?.let { showOptionsAsCheckboxes(it) }
        }

        // When no submitButtonInfo is sent, a FILL/XLARGE/BLUE button labelled with submitButton
        // is built instead.
        val buttonInfo = popup?.submitButtonInfo ?: ButtonVO(
            component = ComponentVO(
                type = "FILL",
                size = "XLARGE",
                color = "BLUE"
            ),
            text = popup?.submitButton
        )

        binding.submitButton.applyButtonConfig(
            vo = buttonInfo,
            listener = { view, action ->
                onSubmitClick(view, action)
            }
        )

        // Exposure is logged each time the content is built, using the same logging object later
        // mutated by the click logs.
        ComponentLogFacade.sendExposureLogs(popup?.logging)
    }

    /**
     * Without arguments this returns early, leaving popup null and useWindowInsetsApi true.
     */
    override fun obtainArguments() {
        arguments ?: return
        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getSerializable("data", LLMReviewPopupVO::class.java)
        } else {
            requireArguments().getSerializable("data") as? LLMReviewPopupVO
        })?.let {
            setHeader(it.header)
            popup = it
        }
        useWindowInsetsApi = requireArguments().getBoolean("useWindowInsetsApi", true)
    }

    /**
     * In the legacy layout, the view id is set to the option's list index, and the listener maps
     * it back to the option.
     */
    private fun showOptionsAsCheckboxes(options: List<LLMReviewPopupVO.LLMReviewOption>) {
        binding.feedbackCheckboxGroup.removeAllViews()
        val paddingPx = Dp.toPx(12, requireContext())

        val checkboxViews = options.mapIndexed { index, option ->
            RdsCheckBoxV2.create(requireContext(), RdsCheckBoxV2.Style.SMALL).apply {
                text = option.label
                textSize = 16f
                id = index
                gravity = Gravity.CENTER_VERTICAL
                compoundDrawablePadding = paddingPx
                setPadding(0, paddingPx, 0, paddingPx)
            }
        }

        checkboxViews.forEach { checkbox ->
            binding.feedbackCheckboxGroup.addView(checkbox)
            // the view id is the option's index in the list
            checkbox.mOnCheckedChangeListener = object : RdsCompoundButton.OnCheckedChangeListener {
                override fun onCheckedChanged(button: RdsCompoundButton?, isChecked: Boolean) {
                    // A null button falls back to index 0, and a null option id becomes "". For
                    // example, toggling the second checkbox reads options[1].id.
                    val id = options[button?.id ?: 0].id ?: ""
                    if (isChecked) {
                        selectedOptions.add(id)
                    } else {
                        selectedOptions.remove(id)
                    }
                    // The selection set changes whether or not productInfo exists; only the log is
                    // conditional.
                    popup?.productInfo?.let { productInfo ->
                        llmReviewFeedBackLogger.logLLMReviewFeedBackSelect(productInfo, id, isChecked)
                    }
                }
            }
        }
        binding.feedbackCheckboxGroup.visibility = View.VISIBLE
    }

    /**
     * In the form-item layout the option id is captured directly, so the view id is not used for
     * the lookup.
     */
    private fun addCheckbox(option: LLMReviewPopupVO.LLMReviewOption) {
        val paddingPx = Dp.toPx(12, requireContext())
        val checkbox = RdsCheckBoxV2.create(requireContext(), RdsCheckBoxV2.Style.SMALL).apply {
            text = option.label
            textSize = 16f
            gravity = Gravity.CENTER_VERTICAL
            compoundDrawablePadding = paddingPx
            setPadding(0, paddingPx, 0, paddingPx)
        }
        // A null id becomes "", which makes it share one set entry with any other id-less option.
        val id = option.id.orEmpty()
        checkbox.mOnCheckedChangeListener = object : RdsCompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(button: RdsCompoundButton?, isChecked: Boolean) {
                if (isChecked) {
                    selectedOptions.add(id)
                } else {
                    selectedOptions.remove(id)
                }
                popup?.productInfo?.let { productInfo ->
                    llmReviewFeedBackLogger.logLLMReviewFeedBackSelect(productInfo, id, isChecked)
                }
            }
        }
        binding.feedbackCheckboxGroup.addView(checkbox)
    }

    private fun addTextArea(option: LLMReviewPopupVO.LLMReviewOption) {
        // Falls back to 600 characters when maxLength is null.
        val maxLength = option.maxLength ?: 600
        binding.feedbackText.hint = option.label
        binding.feedbackText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
        updateCounter(0, maxLength)
        // Each call adds another watcher to the same field; earlier watchers stay attached and
        // keep updating the counter with their own limit.
        binding.feedbackText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateCounter(s?.length ?: 0, maxLength)
            }
        })
        // Missing or non-positive minHeight falls back to 160 dp. For example, minHeight 0 gives
        // 160 dp converted to pixels.
        val minHeight = Dp.toPx(option.minHeight?.takeIf { it > 0 } ?: 160, requireContext())
        binding.feedbackText.minHeight = minHeight
    }

    /**
     * Renders a bold 16sp label with 8 dp top and 4 dp bottom padding.
     */
    private fun addSectionTitle(option: LLMReviewPopupVO.LLMReviewOption) {
        val textView = AppCompatTextView(requireContext()).apply {
            text = option.label
            textSize = 16f
            setTextColor(resources.getColor(R.color.rds_bluegray_900, null))
            typeface = Typeface.DEFAULT_BOLD
            val paddingBottom = Dp.toPx(4, requireContext())
            setPadding(0, Dp.toPx(8, requireContext()), 0, paddingBottom)
        }
        // Line spacing is applied only on API 28+, matching the input field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            textView.setLineSpacing(Dp.toFloatPixels(2f, textView.context), 1f)
        }
        binding.feedbackCheckboxGroup.addView(textView)
    }

    private fun addDivider() {
        // Full width, with a 4 dp top and 8 dp bottom margin.
        val divider = Divider.create(requireContext(), Divider.Style.HORIZONTAL_SMALL).apply {
            layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(0, Dp.toPx(4, requireContext()), 0, Dp.toPx(8, requireContext()))
            }
        }
        binding.feedbackCheckboxGroup.addView(divider)
    }

    private fun updateCounter(length: Int, maxLength: Int) {
        // Uses the default locale's digits, for example "12/600".
        binding.feedbackLengthCounter.text = String.format(Locale.getDefault(), "%d/%d", length, maxLength)
    }

    /**
     * Always returns true to consume the click. The view and action are not used.
     */
    private fun onSubmitClick(view: View?, action: ActionVO<*>?): Boolean {
        dismissWithResult(true)
        logSubmit(popup?.logging)
        return true
    }

    private fun logClose(logging: LoggingVO?) {
        // Writes clickArea into the first click schema's mandatory map in place, so the value
        // stays on popup.logging for later sends.
        logging?.loggingBypass?.clickSchemas?.getOrNull(0)?.mandatory
            ?.let { (it as MutableMap<String, Any>)["clickArea"] = "close" }
        ComponentLogFacade.sendClickLogs(logging)
    }

    /**
     * Sets clickArea to "submit", then adds selections and text only when present, before sending.
     */
    private fun logSubmit(logging: LoggingVO?) {
        logging?.loggingBypass?.clickSchemas?.getOrNull(0)?.mandatory
            ?.let {
                (it as MutableMap<String, Any>)["clickArea"] = "submit"
            }
        if (selectedOptions.isNotEmpty()) {
            // Ids are joined in tick order; for example, ticking "b" then "a" gives "b,a".
            logging?.loggingBypass?.clickSchemas?.getOrNull(0)?.mandatory
                ?.let {
                    (it as MutableMap<String, Any>)["selectedOptions"] = selectedOptions.joinToString(",")
                }
        }
        // Whitespace-only text is not logged, although buildPayload still passes it on.
        if (binding.feedbackText.text.toString().isNotBlank()) {
            logging?.loggingBypass?.clickSchemas?.getOrNull(0)?.mandatory
                ?.let {
                    (it as MutableMap<String, Any>)["feedbackText"] = binding.feedbackText.text.toString()
                }
        }
        ComponentLogFacade.sendClickLogs(logging)
    }

    private fun dismissWithResult(isSubmitted: Boolean) {
        // The result is posted before dismiss(), so a listener on parentFragmentManager receives
        // the payload for every close path.
        parentFragmentManager.setFragmentResult(
            SUCCESS_RESULT_KEY,
            Bundle().apply { putSerializable(KEY_FEEDBACK_DATA, buildPayload(isSubmitted)) }
        )
        hideSoftInput()
        dismiss()
    }

    private fun buildPayload(isSubmitted: Boolean): LLMReviewPayloadDTO {
        val text = binding.feedbackText.text.toString()
        // An empty selection set and empty text both become null in the payload. Blank but
        // non-empty text is kept.
        val action = if (isSubmitted) SUBMIT else CLOSE
        val selectedList = if (selectedOptions.isEmpty()) null else selectedOptions.toList()
        return LLMReviewPayloadDTO(
            action,
            selectedList,
            if (text.isEmpty()) null else text
        )
    }

    private fun hideSoftInput() {
        // requireDialog throws if no dialog exists; the keyboard is hidden through the window's
        // insets controller.
        requireDialog().window?.let { dialogWindow ->
            WindowCompat.getInsetsController(dialogWindow, requireView())
                .hide(WindowInsetsCompat.Type.ime())
        }
    }

    /**
     * Returns 0 when root insets are unavailable, for example before the view is attached.
     */
    private fun navigationBarInset(): Int =
        ViewCompat.getRootWindowInsets(binding.root.rootView)
            ?.getInsets(WindowInsetsCompat.Type.navigationBars())?.bottom ?: 0

    /**
     * On API 29+ the keyboard height is inferred from frame-to-frame changes in the activity's
     * visible display frame, and the nav bar inset is added to each positive value. Below that,
     * the IME bottom inset is read on each global layout. LATEST keeps only the newest value under
     * backpressure, and distinctUntilChanged drops repeats.
     */
    private fun observeChangesInKeyboardHeight(): Flowable<Int> =
        Flowable.create({ emitter ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Without an activity window nothing is emitted; the Flowable never completes.
                val rootView = activity?.window?.decorView?.rootView ?: return@create
                // estimates the keyboard height from changes of the visible display frame height
                rootView.viewTreeObserver
                    .addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                        private var latestScreenHeight = 0
                        private var latestKeyboardHeight = 0
                        private val rect = Rect()
                        override fun onPreDraw(): Boolean {
                            rootView.getWindowVisibleDisplayFrame(rect)
                            val screenHeight = rect.bottom - rect.top
                            when {
                                // The first frame only records a baseline height.
                                latestScreenHeight == 0 -> {
                                    latestScreenHeight = screenHeight
                                }

                                // A shrink of the frame is taken as the keyboard height. For
                                // example, 2000 → 1200 stores 800 and emits 800 plus the nav
                                // inset.
                                latestScreenHeight - screenHeight > 0 && latestScreenHeight - screenHeight != latestKeyboardHeight -> {
                                    latestKeyboardHeight = latestScreenHeight - screenHeight
                                    emitter.onNext(latestKeyboardHeight + navigationBarInset())
                                }

                                else -> {
                                    // Growth while a keyboard is recorded reduces it. For example,
                                    // 1200 → 2000 with 800 stored gives 0, which emits 0; 1200 →
                                    // 1400 gives 600, which emits 600 plus the nav inset.
                                    if (latestScreenHeight - screenHeight < 0 && latestKeyboardHeight > 0) {
                                        latestKeyboardHeight += latestScreenHeight - screenHeight
                                        emitter.onNext(if (latestKeyboardHeight > 0) latestKeyboardHeight + navigationBarInset() else 0)
                                    }
                                }
                            }
                            // The baseline moves every frame, so each comparison is against the
                            // previous frame rather than the full screen.
                            latestScreenHeight = screenHeight
                            // Returning true lets the frame draw.
                            return true
                        }
                    })
            } else {
                // Emits the raw IME bottom inset, which can include the nav bar area that
                // setFeedbackBoxHeight later subtracts.
                binding.root.viewTreeObserver.addOnGlobalLayoutListener {
                    val imeInsets = ViewCompat.getRootWindowInsets(binding.feedbackBottomSpace)
                        ?.getInsets(WindowInsetsCompat.Type.ime())
                    val height = imeInsets?.bottom ?: 0
                    emitter.onNext(height)
                }
            }
        }, BackpressureStrategy.LATEST).distinctUntilChanged()

    /**
     * Listens on the dialog decor view and emits the IME bottom minus the nav bar bottom, clamped
     * at 0. For example, 900 and 48 give 852, and a hidden keyboard gives 0. Insets are returned
     * unconsumed.
     */
    private fun insetsFlowable(): Flowable<Int> =
        Flowable.create({ emitter ->
            val dialog = dialog ?: return@create
            val dialogWindow = dialog.window ?: return@create
            val decorView = dialogWindow.decorView ?: return@create
            ViewCompat.setOnApplyWindowInsetsListener(decorView) { _, windowInsets ->
                val ime = windowInsets.getInsets(WindowInsetsCompat.Type.ime())
                val nav = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars())
                val delta = (ime.bottom - nav.bottom).coerceAtLeast(0)
                emitter.onNext(delta)
                windowInsets
            }
        }, BackpressureStrategy.LATEST).distinctUntilChanged()

    /**
     * Removes the nav inset that the legacy flow added when it is positive. For example, 848 with
     * a nav inset of 48 gives an 800 px spacer. Reassigning layoutParams triggers a relayout.
     */
    private fun setFeedbackBoxHeight(keyboardHeight: Int) {
        val height = if (keyboardHeight > 0) {
            keyboardHeight - navigationBarInset()
        } else 0
        binding.feedbackBottomSpace.run {
            layoutParams = layoutParams.apply { this.height = height }
        }
        updateDividerVisibility()
    }

    /**
     * The value already excludes the nav bar, so it is applied as-is, followed by an explicit
     * requestLayout.
     */
    private fun applyFeedbackHeight(keyboardHeight: Int) {
        binding.feedbackBottomSpace.run {
            layoutParams.height = keyboardHeight
            requestLayout()
        }
        updateDividerVisibility()
    }

    private fun bindListeners() {
        // closes the sheet without submitting
        ClickHookDispatcher.setOnClickListener(findTouchOutsideView(this)) {
            dismissWithResult(false)
        }

        // Prevents a second live subscription if this runs again.
        keyboardDisposable?.dispose()
        // Depends on useWindowInsetsApi having been read from the arguments first. An error goes
        // to Crashlytics and ends that subscription.
        keyboardDisposable = if (useWindowInsetsApi)
            insetsFlowable().subscribe({ applyFeedbackHeight(it) }, crashlyticsWrapper::logException)
        else observeChangesInKeyboardHeight().subscribe({ setFeedbackBoxHeight(it) }, crashlyticsWrapper::logException)
    }

    private fun updateDividerVisibility() {
        binding.feedbackScrollContainer.run {
            // Posting defers the check until after the spacer's relayout, so the scroll state
            // reflects the new height.
            post {
                updateDividerFor()
            }
        }
    }

    private fun updateDividerFor() {
        // The header divider shows when the content can scroll in either direction.
        binding.header.hasDivider = binding.feedbackScrollContainer.canScrollVertically(1)
                || binding.feedbackScrollContainer.canScrollVertically(-1)
    }

}
