/*
 * A feedback bottom sheet dialog that shows a header, a length-limited free-text field with a live
 * character counter, an optional disclaimer, optional radio or checkbox options and a submit
 * button. All of it is built from the FeedbackBottomSheetVO passed through create and read back in
 * obtainArguments. The submit button's actions go through a local service provider: a
 * SubmitFeedbackActionVO is handled here and any other action is passed to the global handler.
 * Submitting builds a Serializable payload, logs it, publishes it as a fragment result under
 * SUCCESS_RESULT_KEY and dismisses the sheet. Keyboard height is read on every global layout pass
 * through an Rx stream that pads the scroll container, and that subscription is disposed on
 * dismiss.
 */
package com.telvilia.mobile.commonui.widget.feedbacksheet

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.InputFilter
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.children
import androidx.fragment.app.setFragmentResult
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.business.FeedbackBottomSheetVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextViewVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.action.SubmitFeedbackActionVO
import com.telvilia.mobile.common.dto.coupanggpt.FeedbackOptionType
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.commonui.databinding.FragmentAiSummaryFeedbackBottomsheetBinding
import com.telvilia.mobile.commonui.fragment.commonbottomsheet.findBottomSheetLayout
import com.telvilia.mobile.commonui.fragment.commonbottomsheet.findTouchOutsideView
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.elements.R
import com.telvilia.mobile.rds.extension.bindHeader
import com.telvilia.mobile.rds.extension.bindTextView
import com.telvilia.mobile.rds.extension.service.ActionHandleService
import com.telvilia.mobile.rds.extension.service.RdsCustomExtensionServiceProvider
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_ACTION_HANDLE
import com.telvilia.mobile.rds.openplatform.adapter.applyButtonConfig
import com.telvilia.mobile.rds.parts.RdsCheckBoxV2
import com.telvilia.mobile.rds.parts.RdsRadioButtonV2
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.FlowableEmitter
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import java.io.Serializable
import java.util.Locale
import javax.inject.Inject

/**
 * AI 요약 피드백 수집 바텀시트
 * */
@AndroidEntryPoint
class AISummaryFeedbackCollectionBottomSheet : Hilt_AISummaryFeedbackCollectionBottomSheet() {
    /**
     * KEY_FEEDBACK_URL and KEY_FEEDBACK_DATA name the entries of the result bundle sent under
     * SUCCESS_RESULT_KEY, so a listener must register for that key to receive the submission.
     */
    companion object {
        const val KEY_FEEDBACK_URL = "feedbackUrl"
        const val KEY_FEEDBACK_DATA = "payload"
        const val SUCCESS_RESULT_KEY = "ProductSummaryFeedbackCollectionBottomSheet"

        @JvmStatic
        fun create(data: FeedbackBottomSheetVO, addFeedbackToLog: Boolean): AISummaryFeedbackCollectionBottomSheet {
            return AISummaryFeedbackCollectionBottomSheet().apply {
                arguments = Bundle().apply {
                    putSerializable("data", data)
                    putBoolean("addFeedbackToLog", addFeedbackToLog)
                }
            }
        }
    }

    @Inject
    lateinit var aiSummaryLogger: AISummaryLogger

    @Inject
    lateinit var crashlyticsWrapper: CrashlyticsWrapper

    /**
     * Only SubmitFeedbackActionVO is handled locally; every other action is passed to the service
     * registered under RDS_SERVICE_ACTION_HANDLE in the global provider, which is cast to
     * ActionHandleService and so must be one.
     */
    private val actionHandlerService = object : ActionHandleService {
        override fun handleAction(context: Context?, actionVO: ActionVO<*>) {
            if (actionVO is SubmitFeedbackActionVO) {
                submitFeedback(actionVO.data?.feedbackUrl, actionVO.data?.payload)
            } else {
                (RdsExtensionServiceProvider.getInstance()
                    .get(RDS_SERVICE_ACTION_HANDLE) as ActionHandleService).handleAction(context, actionVO)
            }
        }
    }

    /**
     * Built on first access, which happens when onContentReady passes serviceProvider to the
     * submit button config.
     */
    private val serviceProviderLazy by lazy { createServiceProvider() }

    /**
     * Inflated without a parent from the fragment's context, so the first getBinding call needs
     * the fragment attached; every later call returns the same instance.
     */
    private val bindingLazy by lazy { inflateBinding() }

    /**
     * The subscription to the keyboard-height stream; bindListeners replaces it and onDismiss
     * disposes it.
     */
    private var feedbackDisposable: Disposable? = null
    /**
     * Stays null when the arguments hold no VO, and then the content falls back to defaults: a
     * 600-character limit, no disclaimer and no options.
     */
    private var feedbackData: FeedbackBottomSheetVO? = null
    private var addFeedbackToLog = false

    override fun obtainArguments() {
        arguments?.let {
            // On API 33 and above the typed overload is used; below that, the untyped call with a
            // safe cast turns a value of the wrong type into null instead of throwing.
            val data = if (Build.VERSION.SDK_INT >= 33) {
                it.getSerializable("data", FeedbackBottomSheetVO::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getSerializable("data") as? FeedbackBottomSheetVO
            }
            // The header, data and logging flag are set only when the VO was read, so
            // addFeedbackToLog stays false without it. The flag is read from arguments again
            // because the inner it is the VO, not the bundle.
            data?.let {
                setHeader(it.header)
                feedbackData = data
                addFeedbackToLog = arguments?.getBoolean("addFeedbackToLog") ?: false
            }
        }
    }

    /**
     * Runs the setup steps in a fixed order and logs one impression each time the view is created.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        findBottomSheetLayout(this)?.let {
            setBehavior(BottomSheetBehavior.from(it))
        }

        (getBinding().root.parent as FrameLayout).apply {
            outlineProvider = ViewOutlineProvider.BACKGROUND
            clipToOutline = true
        }

        expandAndLock()

        bindListeners()

        onHeaderReady()

        onContentReady()

        aiSummaryLogger.logFeedbackBottomSheetImpression(feedbackData)
    }

    /**
     * Disposing stops adjustBottomPadding from running after the dialog is gone.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        feedbackDisposable?.dispose()
    }

    /**
     * Closing through the header logs a dismissal before dismissing, the same as tapping outside
     * the sheet.
     */
    override fun onHeaderReady() {
        getBinding().header.run {
            bindHeader(
                this,
                getHeader(),
                actionListener = { _, _ ->
                    aiSummaryLogger.logFeedbackBottomSheetDismissed(feedbackData)
                    dismissSheet()
                    true
                })
            // The header is made transparent so the sheet's own background shows through it.
            setBackgroundColor(Color.TRANSPARENT)
        }
    }

    override fun onContentReady() {
        // Initialize submit button
        getBinding().submitButton.applyButtonConfig(
            vo = feedbackData?.submission,
            extensionServiceProvider = serviceProvider,
        )

        // Initialize disclaimer
        val disclaimerVO = feedbackData?.disclaimer?.data as RdsTextViewVO?
        if (disclaimerVO != null) {
            getBinding().disclaimerText.bindTextView(disclaimerVO)
            getBinding().disclaimerText.setLineSpacing(Dp.toFloatPixels(2f, context), 1f)
            getBinding().disclaimerText.setVisible()
            (getBinding().feedbackLengthCounter.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin =
                Dp.toPx(10, context)
        } else {
            getBinding().disclaimerText.setGone()
            (getBinding().feedbackLengthCounter.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin =
                Dp.toPx(15, context)
        }

        // Initialize feedback text field
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // The extra 2dp of line spacing on the input field is applied only on API 28 and
            // above; the counter gets it on every version.
            getBinding().feedbackText.setLineSpacing(Dp.toFloatPixels(2f, context), 1f)
        }
        getBinding().feedbackLengthCounter.setLineSpacing(Dp.toFloatPixels(2f, context), 1f)
        getBinding().feedbackText.hint = feedbackData?.placeholderText
        // The limit falls back to 600 when either the VO or its maxFeedbackLength is null.
        // LengthFilter cuts off input past the limit, so the count cannot go above it.
        val maxFeedbackLength = feedbackData?.maxFeedbackLength ?: 600
        getBinding().feedbackText.filters = arrayOf(InputFilter.LengthFilter(maxFeedbackLength))
        // The counter starts as "0/600" under the default limit.
        updateCharCount(0, maxFeedbackLength)
        getBinding().feedbackText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Typing 42 characters shows "42/600".
                updateCharCount(s?.length ?: 0, maxFeedbackLength)
            }
        })

        // Initialize feedback options
        if (feedbackData?.optionsType == FeedbackOptionType.RADIO.toString()) {
            feedbackData?.options?.takeIf { it.isNotEmpty() }?.filterNotNull()?.let {
                renderRadioOptions(it)
            }
        } else if (feedbackData?.optionsType == FeedbackOptionType.CHECKBOX.toString()) {
            feedbackData?.options?.takeIf { it.isNotEmpty() }?.filterNotNull()?.let {
                renderCheckboxOptions(it)
            }
        }
    }

    override fun getBinding(): FragmentAiSummaryFeedbackBottomsheetBinding {
        return bindingLazy
    }

    private fun inflateBinding(): FragmentAiSummaryFeedbackBottomsheetBinding {
        return FragmentAiSummaryFeedbackBottomsheetBinding.inflate(LayoutInflater.from(context), null, false)
    }

    /**
     * The window neither resizes nor pans for the keyboard; adjustBottomPadding makes room for it
     * instead.
     */
    override fun adjustSoftInputMode() {
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
    }

    private fun bindListeners() {
        // Tapping outside the sheet logs a dismissal and then dismisses.
        ClickHookDispatcher.setOnClickListener(findTouchOutsideView(this)) {
            aiSummaryLogger.logFeedbackBottomSheetDismissed(feedbackData)
            dismissSheet()
        }
        // The earlier subscription is disposed before a new one is made, so creating the view
        // again does not leave two subscribers adjusting the padding. Stream errors are only
        // reported to Crashlytics.
        feedbackDisposable?.dispose()
        feedbackDisposable =
            createImeHeightFlowable()
                .subscribe(
                    Consumer { adjustBottomPadding(it) },
                    Consumer(crashlyticsWrapper::logException),
                )
    }

    private fun createImeHeightFlowable(): Flowable<Int> {
        // Each subscription adds its own global layout listener. LATEST keeps only the newest
        // height when the subscriber falls behind, and distinctUntilChanged drops the repeated
        // equal values that frequent layout passes produce.
        return Flowable.create<Int>({ emitter ->
            registerLayoutListener(emitter)
        }, BackpressureStrategy.LATEST).distinctUntilChanged()
    }

    private fun registerLayoutListener(emitter: FlowableEmitter<Int>) {
        getBinding().root.viewTreeObserver.addOnGlobalLayoutListener {
            emitImeHeight(emitter)
        }
    }

    private fun emitImeHeight(emitter: FlowableEmitter<Int>) {
        // Emits 0 when the root insets are unavailable, for example before the view is attached,
        // and also when the keyboard is hidden.
        emitter.onNext(ViewCompat.getRootWindowInsets(getBinding().disclaimerText)?.getInsets(WindowInsetsCompat.Type.ime())?.bottom ?: 0)
    }

    private fun dismissSheet() {
        // Both steps use requireDialog and requireView, so this must run while the dialog and view
        // still exist, or it throws IllegalStateException.
        hideKeyboard()
        dismiss()
    }

    private fun createServiceProvider(): RdsCustomExtensionServiceProvider {
        return RdsCustomExtensionServiceProvider().apply {
            // Registering under RDS_SERVICE_ACTION_HANDLE is what routes the submit button's
            // actions to actionHandlerService.
            putService(RDS_SERVICE_ACTION_HANDLE, actionHandlerService)
        }
    }

    private val serviceProvider: RdsExtensionServiceProvider
        get() = serviceProviderLazy

    private fun submitFeedback(
        feedbackUrl: String?,
        payload: Map<String, Any>?,
    ) {
        // Other feedback text
        val feedbackSafeText = Html.escapeHtml(getBinding().feedbackText.text.toString())
        // Bundle values must be Serializable. Payload values that are not are stored as their
        // toString(). Html.escapeHtml above turns '<' into "&lt;" and also writes non-ASCII
        // characters as numeric entities.
        val serializablePayload =
            HashMap<String, Serializable>().apply {
                // Payload entries are copied first, so an incoming "text" key is overwritten by
                // the escaped field text and an incoming "options" key by the selected options.
                payload?.forEach { (key, value) ->
                    val serializableValue = value as? Serializable ?: value.toString()
                    put(key, serializableValue)
                }
                put("text", feedbackSafeText)
            }

        // Selected options
        val otherOptions = feedbackData?.optionsType?.let { type ->
            when (type) {
                FeedbackOptionType.RADIO.toString() -> getSelectedRadioText()
                FeedbackOptionType.CHECKBOX.toString() -> getCheckedCheckboxTexts().joinToString(",")
                else -> null
            }
        }
        if (otherOptions != null) {
            serializablePayload["options"] = otherOptions
        }

        // Logging
        val allowedLogKeys = setOf("text", "options")
        val sanitizedPayload = serializablePayload.filterKeys { it in allowedLogKeys }
        val loggingPayload: Map<String, Serializable?> = if (addFeedbackToLog) sanitizedPayload else emptyMap()
        if (aiSummaryLogger.isSmartQnALogging(feedbackData?.logging)) {
            if (CommonABTestMap.isRawFeedbackLoggingEnabled()) {
                logSmartQnaSubmit(getBinding().feedbackText.text.toString(), otherOptions)
            } else {
                logSmartQnaSubmit(feedbackSafeText, otherOptions)
            }
        } else {
            aiSummaryLogger.logFeedbackBottomSheetSubmitClickedWithFeedback(feedbackData, loggingPayload)
        }

        // The URL may be null; the bundle holds the whole merged payload, not just the logged
        // keys.
        val result = Bundle().apply {
            putString(KEY_FEEDBACK_URL, feedbackUrl)
            putSerializable(KEY_FEEDBACK_DATA, serializablePayload)
        }

        // The result is set before dismissing, so it is delivered even though the sheet closes
        // right after.
        setFragmentResult(SUCCESS_RESULT_KEY, result)
        dismissSheet()
    }

    private fun hideKeyboard() {
        requireDialog().window?.let { window ->
            WindowCompat.getInsetsController(window, requireView()).hide(WindowInsetsCompat.Type.ime())
        }
    }

    /**
     * Only RdsCheckBoxV2 children count, taken in view order, so labels join in the order they
     * were rendered.
     */
    private fun getCheckedCheckboxTexts(): List<String> =
        getBinding().feedbackCheckboxGroup.children.filterIsInstance<RdsCheckBoxV2>().filter { it.isChecked }
            .map { it.text.toString() }.toList()

    /**
     * Returns the first checked button's label, or "" when none is checked.
     */
    private fun getSelectedRadioText(): String =
        getBinding().feedbackCategoryRadioGroup.children.filterIsInstance<RdsRadioButtonV2>()
            .firstOrNull { it.isChecked }
            ?.text
            ?.toString()
            .orEmpty()

    private fun renderCheckboxOptions(options: List<String>) {
        // The group is cleared first, so rendering again replaces the options instead of appending
        // to them. The 16dp vertical padding is also used as the gap between box and label.
        getBinding().feedbackCheckboxGroup.removeAllViews()
        val horizontalPadding = Dp.toPx(18, requireContext())
        val verticalPadding = Dp.toPx(16, requireContext())
        options.map { option ->
            RdsCheckBoxV2.create(requireContext(), RdsCheckBoxV2.Style.SMALL).apply {
                text = option
                id = ViewCompat.generateViewId()
                gravity = Gravity.CENTER_VERTICAL
                compoundDrawablePadding = verticalPadding
                setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
            }
        }.forEach { checkboxView ->
            getBinding().feedbackCheckboxGroup.addView(checkboxView)
        }
        getBinding().feedbackCheckboxGroup.visibility = View.VISIBLE
    }

    private fun renderRadioOptions(options: List<String>) {
        val horizontalPadding = Dp.toPx(18, requireContext())
        val verticalPadding = Dp.toPx(16, requireContext())
        getBinding().feedbackCategoryRadioGroup.removeAllViews()
        // create21 builds each button; text size and color are set here on top of the SMALL style.
        val radioButtons = options.map { option ->
            RdsRadioButtonV2.create21(requireContext(), RdsRadioButtonV2.Style.SMALL).apply {
                text = option
                textSize = 16f
                setTextColor(context.getColorSafely(R.color.rds_bluegray_900))
                id = ViewCompat.generateViewId()
                gravity = Gravity.CENTER_VERTICAL
                compoundDrawablePadding = verticalPadding
                setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
            }
        }
        // Exclusive choice comes from this click handler rather than the container: a click checks
        // the clicked button and unchecks every other one in the list.
        radioButtons.forEach { radioView ->
            ClickHookDispatcher.setOnClickListener(radioView) { v ->
                radioButtons.forEach { it.isChecked = it == v }
            }
            getBinding().feedbackCategoryRadioGroup.addView(radioView)
        }
        getBinding().feedbackCategoryRadioGroup.visibility = View.VISIBLE
    }

    private fun logSmartQnaSubmit(textFeedback: String?, otherOptions: String?) {
        val logData = HashMap<String, String>().apply {
            // Options go under "feedback1" and text under "feedback2"; a null value leaves its key
            // out, while an empty string is still included.
            textFeedback?.let { put("feedback2", it) }
            otherOptions?.let { put("feedback1", it) }
        }
        aiSummaryLogger.logFeedbackBottomSheetSubmitClickedForSmartQnA(feedbackData?.logging, logData)
    }

    private fun updateCharCount(length: Int, maxLength: Int) {
        // Formats with the default locale, so the digits follow the user's locale.
        getBinding().feedbackLengthCounter.text = String.format(Locale.getDefault(), "%d/%d", length, maxLength)
    }

    private fun adjustBottomPadding(imeHeight: Int) {
        // With a 900px keyboard and a 120px navigation bar the bottom padding is 780px; when the
        // keyboard is hidden the padding goes back to 0 and no scroll happens.
        val bottomPadding = if (imeHeight > 0) imeHeight - getNavigationBarHeight() else 0
        getBinding().feedbackScrollContainer.setPadding(
            getBinding().feedbackScrollContainer.paddingLeft,
            getBinding().feedbackScrollContainer.paddingTop,
            getBinding().feedbackScrollContainer.paddingRight,
            bottomPadding,
        )
        if (imeHeight > 0) {
            // Scrolls to the left and bottom of the root's first child; first() throws if the root
            // has no children.
            val position = getBinding().root.children.first().left to getBinding().root.children.first().bottom
            getBinding().feedbackScrollContainer.scrollTo(position.first, position.second)
        }
    }

    private fun getNavigationBarHeight(): Int {
        // Returns the bottom inset of the navigation bar, or 0 when insets are unavailable.
        return ViewCompat.getRootWindowInsets(getBinding().feedbackScrollContainer)
            ?.getInsets(WindowInsetsCompat.Type.navigationBars())?.bottom ?: 0
    }
}
