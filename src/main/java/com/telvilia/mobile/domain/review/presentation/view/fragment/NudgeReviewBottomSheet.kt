/*
 * A dialog bottom sheet asks the user for a star rating and optional feedback text, and its UI is
 * driven entirely by LiveData from NudgeReviewBottomSheetViewModel. obtainArguments hands the
 * serialized config and the injected logger to the view model. onViewCreated then pins the sheet
 * open, registers observers and listeners, and finally calls initialize. Star taps, submit,
 * write-review, close and back-key presses are all forwarded to the view model. When its result,
 * errorResult or feedbackResult emits, the sheet publishes the value under SUCCESS_RESULT_KEY and
 * dismisses itself. A keyboard-height Flowable, disposed in onDismiss, resizes a bottom spacer so
 * the input stays above the soft keyboard.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.view.ContextThemeWrapper
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.commonui.fragment.commonbottomsheet.findBottomSheetLayout
import com.telvilia.mobile.commonui.fragment.commonbottomsheet.findTouchOutsideView
import com.telvilia.mobile.domain.review.R
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSubmitBottomSheetVO
import com.telvilia.mobile.domain.review.databinding.FragmentNudgeReviewBottomsheetBinding
import com.telvilia.mobile.domain.review.dto.ReviewNudgeStarRateData
import com.telvilia.mobile.domain.review.monitoring.logger.ProductReviewListLogger
import com.telvilia.mobile.domain.review.presentation.viewmodels.NudgeReviewBottomSheetViewModel
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.platform.rds.openplatform.component.buttonv2.ButtonState
import com.telvilia.mobile.rds.openplatform.adapter.ButtonUtil
import com.telvilia.mobile.rds.parts.util.getColorStateListSafely
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.telvilia.mobile.rds.units.SnackBar
import com.telvilia.mobile.rds.units.gnbbar.utils.StatusBarCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.FlowableEmitter
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject

@AndroidEntryPoint
class NudgeReviewBottomSheet : Hilt_NudgeReviewBottomSheet() {

    private val viewModelLazy: NudgeReviewBottomSheetViewModel by viewModels()
    /**
     * Inflated lazily with no parent on first access through getBinding, then the same view tree
     * is kept for as long as this fragment object lives.
     */
    private val bindingLazy: FragmentNudgeReviewBottomsheetBinding by lazy { FragmentNudgeReviewBottomsheetBinding.inflate(LayoutInflater.from(context), null, false) }
    /**
     * Overlay container on the dialog's decor view, created by the first showSnackBar call and
     * reused afterwards, so its margins stay as that first call set them.
     */
    private var bottomSheetContainer: ViewGroup? = null
    /**
     * Holds the keyboard-height subscription; bindListeners replaces it and onDismiss disposes it.
     */
    private var keyboardHeightDisposable: Disposable? = null

    @Inject
    lateinit var crashlyticsWrapper: CrashlyticsWrapper

    @Inject
    lateinit var logger: ProductReviewListLogger

    override fun getBinding(): FragmentNudgeReviewBottomsheetBinding {
        return bindingLazy
    }

    private fun getDefaultErrorMessage() = getString(R.string.review_submit_default_error_message)

    /**
     * Falls back to 0 when root window insets are unavailable, for example before the view is
     * attached.
     */
    private val navigationBarInset: Int
        get() {
            ViewCompat.getRootWindowInsets(binding.root.rootView)?.run {
                return getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            }
            return 0
        }

    private fun observeViewModel() {

        viewModelLazy.run {
            bottomSheet.observe(viewLifecycleOwner) { bindSubmitContent(it) }
            errorMessage.observe(viewLifecycleOwner) { showSnackBar(it ?: getDefaultErrorMessage(), true) }
            snackBar.observe(viewLifecycleOwner) {
                it?.let { snackBar ->
                    snackBar.message?.let {
                        showSnackBar(it, false, snackBar.showTopOfBottomSheet)
                    }
                }
            }
            rating.observe(viewLifecycleOwner) { applyStarRate(it) }
            starRate.observe(viewLifecycleOwner) { applyStarRateData(it) }
            result.observe(viewLifecycleOwner) { finishWithResultAndHideIme(it) }
            // An error result without a message is replaced by one carrying the default error
            // text, so the receiver always gets a message to show.
            errorResult.observe(viewLifecycleOwner) { if (it?.errorMessage == null) finishWithResultAndHideIme(NudgeReviewBottomSheetResult(getDefaultErrorMessage())) else finishWithResultAndHideIme(it) }
            // Unlike result and errorResult, a feedback result dismisses without hiding the
            // keyboard first.
            feedbackResult.observe(viewLifecycleOwner) { finishWithResult(it) }
        }
    }

    /**
     * shouldShowCTA is captured in bindSubmitContent from whether the config has a write-review
     * button.
     */
    private fun onStarSelected(shouldShowCTA: Boolean, starRate: Int) {
        viewModelLazy.updateStarRating(ReviewNudgeStarRateData(starRate, shouldShowCTA))
    }

    private fun onWriteReviewClicked(view: View, vo: ActionVO?): Boolean {
        viewModelLazy.navigateToCustomerFeedback()
        return true
    }

    private fun onSubmitClicked(view: View, vo: ActionVO?): Boolean {
        viewModelLazy.submitReview(binding.feedbackText.text.toString())
        return true
    }

    private fun onCloseClicked(view: View) {
        viewModelLazy.onClosePopup()
    }

    private fun onBackgroundClicked(view: View) {
        // Intentionally empty; only consumes touches outside the sheet.
    }

    /**
     * Only ACTION_UP notifies the view model, so one back press triggers onClosePopup once rather
     * than for both key events; returning false leaves default handling, which does not cancel
     * because isCancelable is false.
     */
    private fun onDialogKey(dialogInterface: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            viewModelLazy.onClosePopup()
        }
        return false
    }

    @SuppressWarnings("checkstyle:MagicNumber")
    private fun bindSubmitContent(bottomSheet: ReviewSubmitBottomSheetVO?) {
        // Adds 2dp of extra line spacing on API 28 and newer only; the multiplier 1f keeps the
        // normal line height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            binding.feedbackText.setLineSpacing(Dp.toFloatPixels(2f, context), 1f)
        }

        bottomSheet?.oneClickNudgeReview?.let { binding.oneClickNudgeReviewView.setData(it) }
        bottomSheet?.starRateDescriptionTexts?.let { binding.oneClickNudgeReviewView.setSubDescription(it) }

        // The presence of writeReviewButton picks the mode: the shared button either navigates to
        // customer feedback or submits the typed text.
        val shouldShowCTA = bottomSheet?.writeReviewButton != null

        binding.oneClickNudgeReviewView.setOnStarSelect { starRate -> onStarSelected(shouldShowCTA, starRate) }

        binding.feedbackText.hint = bottomSheet?.reviewHintText

        // Enables submit only while the field is non-empty, so typing one character enables it and
        // deleting it disables it again; if the button has no ButtonState, the state stays null.
        binding.feedbackText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                binding.submitButton.component.state = (binding.submitButton.component.state as ButtonState?)?.withEnabled((s?.length ?: 0) > 0)
            }

        })

        if (bottomSheet?.writeReviewButton != null) {
            binding.bottomDivider.setGone()
            ButtonUtil.applyButtonConfig(binding.submitButton, bottomSheet.writeReviewButton, null, { view, vo -> onWriteReviewClicked(view, vo) })
        } else {
            ButtonUtil.applyButtonConfig(binding.submitButton, bottomSheet?.submitButton, null, { view, vo -> onSubmitClicked(view, vo) })
            // In submit mode the button starts disabled until the watcher sees text.
            binding.submitButton.component.state = (binding.submitButton.component.state as ButtonState?)?.withEnabled(false)
        }

        layoutForWriteReview(bottomSheet)

        ClickHookDispatcher.setOnClickListener(binding.closeButton) { view: View -> onCloseClicked(view) }
        ComponentLogFacade.sendExposureLogs(bottomSheet?.logging)
    }

    /**
     * Snackbars are hosted in a CoordinatorLayout added to the dialog's own decor view, so they
     * draw inside the dialog window rather than behind it in the activity.
     */
    private fun showSnackBar(message: String, isSubmitResult: Boolean = false, showTopOfBottomSheet: Boolean = false) {
        dialog?.window?.decorView?.let { decorView ->

            if (decorView is ViewGroup) {
                if (bottomSheetContainer == null) {
                    CoordinatorLayout(ContextThemeWrapper(context, com.telvilia.mobile.commonui.R.style.Theme_AppCompat)).also { delegateView ->
                        val params = delegateView.layoutParams ?: ViewGroup.MarginLayoutParams(MATCH_PARENT, MATCH_PARENT)

                        // Places the container below the status bar, or ends it above the sheet by
                        // using the sheet height as bottom margin; the root height is read at that
                        // moment and is 0 if the sheet has not been laid out yet.
                        if (showTopOfBottomSheet) {
                            (params as? ViewGroup.MarginLayoutParams)?.topMargin = StatusBarCompat.getStatusBarHeight(delegateView.context)
                        } else {
                            (params as? ViewGroup.MarginLayoutParams)?.bottomMargin = binding.root.height
                        }

                        delegateView.layoutParams = params
                        bottomSheetContainer = delegateView
                        decorView.addView(delegateView)
                    }
                }

                // With showTopOfBottomSheet, the snackbar anchors to the fragment view at the
                // BOTTOM location; otherwise it has no anchor and uses TOP.
                val anchorView = if (showTopOfBottomSheet) view else null
                val position = if (showTopOfBottomSheet) SnackBar.Location.BOTTOM else SnackBar.Location.TOP
                bottomSheetContainer?.let {
                    SnackBar.obtain(
                        it,
                        anchorView,
                        0,
                        position,
                        1005
                    )
                }?.apply {
                    // Submit-result messages get a red info icon, and all other messages a yellow
                    // star.
                    if (isSubmitResult) withIcon(R.drawable.rds_ic_info_fill, this@NudgeReviewBottomSheet.context.getColorStateListSafely(R.color.rds_red_600))
                    else withIcon(R.drawable.rds_ic_star_filled, this@NudgeReviewBottomSheet.context.getColorStateListSafely(R.color.rds_yellow_600))

                    withText(message)
                    show()
                }
            }
        }
    }

    /**
     * Only write-review mode changes margins: it drops the scroll container's bottom margin and
     * puts 8dp under the rating view before switching that view's layout.
     */
    private fun layoutForWriteReview(bottomSheetVO: ReviewSubmitBottomSheetVO?) {
        bottomSheetVO?.run {
            if (writeReviewButton != null) {
                (binding.feedbackScrollContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                    it.bottomMargin = 0
                    binding.feedbackScrollContainer.layoutParams = it
                }
                (binding.oneClickNudgeReviewView.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                    it.bottomMargin = 8.dpToPixels(context)
                    binding.oneClickNudgeReviewView.layoutParams = it
                }
                binding.oneClickNudgeReviewView.applyWriteReviewLayout()
            }
        }
    }

    /**
     * A rating of 0 hides the input and button; any other rating expands the view, shows both,
     * focuses the field and asks the IME to show implicitly.
     */
    private fun applyStarRate(starRate: Int) {
        if (starRate == 0) {
            binding.feedbackText.setGone()
            binding.submitButton.setGone()
        } else {
            binding.oneClickNudgeReviewView.expandForFeedback()
            binding.oneClickNudgeReviewView.setStarRate(starRate)
            binding.feedbackText.setVisible()
            binding.submitButton.setVisible()

            // keyboard 표시
            binding.feedbackText.requestFocus()
            (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.showSoftInput(binding.feedbackText, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    /**
     * Unlike applyStarRate, the text field and divider are always hidden here; the button appears
     * only for a nonzero rating, with the CTA following shouldShowCTA.
     */
    private fun applyStarRateData(starRateData: ReviewNudgeStarRateData) {
        binding.feedbackText.setGone()
        binding.bottomDivider.setGone()

        if (starRateData.starRate == 0) {
            binding.submitButton.setGone()
        } else {
            binding.oneClickNudgeReviewView.setStarRate(starRateData.starRate)
            binding.oneClickNudgeReviewView.updateCta(starRateData.shouldShowCTA, false)
            binding.submitButton.setVisible()
        }

        (binding.oneClickNudgeReviewView.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.bottomMargin = 0
            binding.oneClickNudgeReviewView.layoutParams = it
        }
    }

    /**
     * The pre-draw path emits keyboard height plus navigation inset, so subtracting the inset
     * restores the keyboard height; for example, 800 + 48 emitted gives an 800px spacer.
     * Non-positive input gives a 0 spacer.
     */
    private fun applyContainerHeight(height: Int) {
        val containerHeight: Int = if (height > 0) {
            height - navigationBarInset
        } else {
            0
        }

        binding.feedbackBottomSpace.run {
            layoutParams.let {
                it.height = containerHeight
                layoutParams = it
            }
        }
    }

    /**
     * Every outcome, including errors, is published under SUCCESS_RESULT_KEY with the value at
     * KEY_RESULT.
     */
    private fun finishWithResult(result: NudgeReviewBottomSheetResult?) {
        setFragmentResult(SUCCESS_RESULT_KEY, Bundle().apply { putSerializable(KEY_RESULT, result) })
        dismiss()
    }

    private fun finishWithResultAndHideIme(result: NudgeReviewBottomSheetResult?) {
        setFragmentResult(SUCCESS_RESULT_KEY, Bundle().apply { putSerializable(KEY_RESULT, result) })
        hideSoftInput()
        dismiss()
    }

    /**
     * requireDialog and requireView throw if the dialog or view no longer exists.
     */
    private fun hideSoftInput() {
        requireDialog().window?.let {
            WindowCompat.getInsetsController(it, requireView()).hide(WindowInsetsCompat.Type.ime())
        }
    }

    private fun bindListeners() {
        // Touches outside the sheet are consumed by the empty handler, so they neither reach the
        // screen behind nor dismiss the sheet.
        ClickHookDispatcher.setOnClickListener(findTouchOutsideView(this)) { view -> onBackgroundClicked(view) }

        // The old subscription is disposed before replacement, so repeated binding never leaves
        // two listeners feeding the spacer.
        keyboardHeightDisposable?.dispose()
        keyboardHeightDisposable = createKeyboardHeightFlowable().subscribe(
            { applyContainerHeight(it) },
            crashlyticsWrapper::logException
        )
    }

    /**
     * LATEST keeps only the newest height if the subscriber lags, and distinctUntilChanged drops
     * repeats such as the many zeros from repeated layout passes.
     */
    private fun createKeyboardHeightFlowable(): Flowable<Int> =
        Flowable.create({ subscribeKeyboardHeight(it) }, BackpressureStrategy.LATEST).distinctUntilChanged()

    /**
     * On API 29 and newer, the keyboard is inferred from changes in the visible display frame
     * before each draw; older versions read IME insets on each global layout.
     */
    private fun subscribeKeyboardHeight(emitter: FlowableEmitter<Int>) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Without an activity window, no listener is registered and the Flowable never emits.
            val rootView = activity?.window?.decorView?.rootView ?: return
            val listener = object : ViewTreeObserver.OnPreDrawListener {

                private val visibleDisplayFrame = Rect()
                private var previousVisibleHeight = 0
                private var keyboardHeight = 0

                override fun onPreDraw(): Boolean {
                    rootView.getWindowVisibleDisplayFrame(visibleDisplayFrame)

                    with(visibleDisplayFrame.run { bottom - top }) {
                        // The first frame only records a baseline height, because a change needs a
                        // previous value to compare against.
                        if (previousVisibleHeight != 0) {
                            when {
                                // The visible area shrank, so the keyboard opened or grew; for
                                // example, 2000 to 1200 stores 800 and emits 800 plus the nav
                                // inset, but only when that differs from the stored height.
                                previousVisibleHeight - this > 0 -> {
                                    if (previousVisibleHeight - this != keyboardHeight) {
                                        keyboardHeight = previousVisibleHeight - this
                                        emitter.onNext(keyboardHeight + navigationBarInset)
                                    }
                                }

                                // The visible area grew, which matters only once a keyboard is
                                // known; for example, with 800 stored, 1200 to 2000 adds -800 and
                                // emits 0, while 1200 to 1400 leaves 600 and emits 600 plus the
                                // inset.
                                previousVisibleHeight - this < 0 -> {
                                    if (keyboardHeight > 0) {
                                        keyboardHeight += previousVisibleHeight - this
                                        if (keyboardHeight > 0) {
                                            emitter.onNext(keyboardHeight + navigationBarInset)
                                        } else {
                                            emitter.onNext(0)
                                        }
                                    }
                                }
                            }
                        }

                        previousVisibleHeight = this
                    }

                    // Returning true lets the frame draw normally; the listener only observes.
                    return true
                }
            }

            rootView.viewTreeObserver.addOnPreDrawListener(listener)
            // Disposing the subscription unregisters the listener, so it stops firing after
            // dismiss.
            emitter.setCancellable { rootView.viewTreeObserver.removeOnPreDrawListener(listener) }
        } else {
            val listener = ViewTreeObserver.OnGlobalLayoutListener {
                // Missing insets count as a 0 keyboard height.
                val insets = ViewCompat.getRootWindowInsets(binding.feedbackBottomSpace)?.getInsets(WindowInsetsCompat.Type.ime())
                emitter.onNext(insets?.bottom ?: 0)
            }

            binding.root.viewTreeObserver.addOnGlobalLayoutListener(listener)
            emitter.setCancellable { binding.root.viewTreeObserver.removeOnGlobalLayoutListener(listener) }
        }
    }

    /**
     * Panning instead of resizing leaves room-making to the keyboard-height spacer.
     */
    override fun adjustSoftInputMode() {
        dialog?.window?.setSoftInputMode(SOFT_INPUT_ADJUST_PAN)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialogInstance = super.onCreateDialog(savedInstanceState)
        dialogInstance.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogInstance.setOnKeyListener { dialogInterface, keyCode, event -> onDialogKey(dialogInterface, keyCode, event) }

        return dialogInstance
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        keyboardHeightDisposable?.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        findBottomSheetLayout(this)?.let {
            // The sheet cannot be dragged, and its peek height is the full screen height so it
            // opens fully.
            behavior = BottomSheetBehavior.from(it).apply {
                isDraggable = false
                state = BottomSheetBehavior.STATE_DRAGGING
                peekHeight = DeviceInfoUtil.getScreenHeight(context)
            }
        }

        // With cancel disabled, back and outside touches cannot dismiss the sheet; it closes only
        // through the finish methods.
        isCancelable = false

        observeViewModel()
        bindListeners()

        // initialize runs last, after the observers and keyboard listener are in place.
        viewModelLazy.initialize()
    }

    override fun obtainArguments() {
        // API 33 and newer use the type-checked overload; older versions cast safely, so a missing
        // or mistyped argument yields null.
        val storeData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable("data", NudgeReviewBottomSheetConfig::class.java)
        } else {
            arguments?.getSerializable("data") as? NudgeReviewBottomSheetConfig
        }

        // The logger is handed over before the config is applied.
        viewModelLazy.setReviewListLogger(logger)
        viewModelLazy.applyConfig(storeData)
    }

    companion object {

        fun newInstance(configData: NudgeReviewBottomSheetConfig): NudgeReviewBottomSheet {
            val bottomSheet = NudgeReviewBottomSheet()
            bottomSheet.arguments = Bundle().apply {
                // Stored under "data", the same key obtainArguments reads back.
                putSerializable("data", configData)
            }
            return bottomSheet
        }

        /**
         * Callers listen on this request key and read a serializable NudgeReviewBottomSheetResult
         * from KEY_RESULT.
         */
        const val SUCCESS_RESULT_KEY = "NudgeReviewBottomSheet"
        const val KEY_RESULT = "result"
    }
}
