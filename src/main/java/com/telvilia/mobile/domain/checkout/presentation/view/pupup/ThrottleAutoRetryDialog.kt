/*
 * Shows a non-cancelable auto-retry popup whose body is a flexbox bound from view-model state.
 * newInstance stores the DTO, listener, dismiss callback, chronometer and size ranges as fields.
 * onCreate then pushes the DTO to the view model as the initial update, and bindContent observes
 * the resulting states. A content state binds the flexbox, sends exposure logs and installs the
 * dismiss callback; a retry state passes the popup action to the listener's onConfirmClick.
 * Between onStart and onStop, chronometer ticks ask the view model to retry once expired, and a
 * layout listener clamps the flexbox to the max sizes and squares it.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.pupup

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.telvilia.mobile.common.dto.ViewSizeRange
import com.telvilia.mobile.common.dto.getMaxRatioSize
import com.telvilia.mobile.common.dto.getMaxSizeOrZero
import com.telvilia.mobile.common.dto.getMinRatioSize
import com.telvilia.mobile.common.dto.getMinSizeOrZero
import com.telvilia.mobile.common.event.time.Chronometer
import com.telvilia.mobile.common.event.time.ChronometerSubscriber
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.countdown.CountdownBottomSheetListener
import com.telvilia.mobile.domain.checkout.databinding.DialogFragmentThrottleAutoRetryBinding
import com.telvilia.mobile.domain.checkout.dto.AutoRetryPopup
import com.telvilia.mobile.domain.checkout.dto.AutoRetryPopupDTO
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.extension.dynamiclayout.bindDataModel
import com.telvilia.mobile.rds.parts.util.getScreenLongSide
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.units.popup.DismissReason
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ThrottleAutoRetryDialog : BaseContentDialogFragment(), ChronometerSubscriber {

    /**
     * Read only in onCreate for the initial update; later DTOs arrive through loadPopup.
     */
    private var popupDto: AutoRetryPopupDTO? = null
    /**
     * Receives the popup action when a retry state is observed.
     */
    private var listener: CountdownBottomSheetListener? = null
    /**
     * Forwarded through handleCloseConfirm once a content state has installed the dismiss
     * callback.
     */
    private var dismissCallback: ((dismissReason: DismissReason, dialogInterface: DialogInterface) -> Unit)? = null
    /**
     * Hilt injects this before onCreate, which already calls updatePopup on it.
     */
    @Inject
    lateinit var viewModel: ThrottleAutoRetryDialogViewModel

    private var retryMillis: Long? = null

    /**
     * Both ranges are copied from the DTO's popup style in newInstance. A null range feeds 0 dp
     * into every size computed from it.
     */
    var widthSizeRange: ViewSizeRange? = null
    var heightSizeRange: ViewSizeRange? = null
    /**
     * Created once, then added in each onStart and removed in each onStop, so it is registered at
     * most once at a time.
     */
    private var layoutChangeListener: View.OnLayoutChangeListener? = null

    lateinit var binding: DialogFragmentThrottleAutoRetryBinding

    /**
     * Subscribed only while the dialog is started, so ticks stop reaching the view model after
     * onStop.
     */
    private var chronometer: Chronometer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.FullWidthDialog)
        viewModel.updatePopup(popupDto, isInitialUpdate = true)
    }

    /**
     * UI 컨트롤 와이어링 작업 담당
     */
    override fun bindContent() { // ui을 viewModel과 bind하는 작업
        // Observing with the view lifecycle drops the observer when the view is destroyed.
        viewModel.state.observe(viewLifecycleOwner) { it.handleViewState() }
    }

    override fun onStart() {
        super.onStart()
        chronometer?.subscribe(this)
        // Runs on every start, so the min sizes are reapplied each time even though the max sizes
        // captured by the listener are not.
        applyPopupSizeRange()
    }

    override fun onStop() {
        super.onStop()
        chronometer?.unsubscribe(this)
        layoutChangeListener?.let {
            binding.flexboxLayout.removeOnLayoutChangeListener(it)
        }
    }

    override fun onTick() {
        // Each tick delegates the expiry check to the view model. A resulting RetryViewState
        // reaches the listener through the state observer.
        viewModel.retryIfExpired()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // The button container from the base layout is hidden because this popup has no buttons.
        // The non-null assertion throws if that id is absent from the view.
        view.findViewById<LinearLayout>(com.telvilia.mobile.domain.checkout.R.id.popup_button_container)!!.setGone()
    }

    override fun createContentView(): View {
        binding = DialogFragmentThrottleAutoRetryBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    /**
     * Later updates go through here without the initial-update flag.
     */
    fun loadPopup(popupDto: AutoRetryPopupDTO?) {
        viewModel.updatePopup(popupDto)
    }

    /**
     * ViewState를 처리하는 함수
     */
    private fun ThrottleAutoRetryDialogViewState.handleViewState() {
        when (this) {
            is ThrottleAutoRetryDialogViewState.ShowContentViewState -> {
                handleShowContentViewState(autoRetryPopup)
            }
            is ThrottleAutoRetryDialogViewState.RetryViewState -> {
                handleRetryViewState(autoRetryPopup)
            }
        }
    }

    /**
     * ShowContentViewState 처리 함수
     */
    private fun handleShowContentViewState(autoRetryPopup: AutoRetryPopup?) {
        binding.flexboxLayout.bindDataModel(autoRetryPopup?.flexbox)
        ComponentLogFacade.sendExposureLogs(autoRetryPopup?.logging)
        // Set on each content state, so closing the dialog reaches the dismissCallback passed to
        // newInstance.
        setDismissCallback { closeReason, dialogInterface ->
            handleCloseConfirm(closeReason, dialogInterface)
        }
    }

    /**
     * RetryViewState 처리 함수
     */
    private fun handleRetryViewState(autoRetryPopup: AutoRetryPopup?) {
        // Nothing happens when the popup, its action or the listener is null.
        autoRetryPopup?.action?.let { action ->
            listener?.onConfirmClick(action)
        }
    }

    private fun applyPopupSizeRange() {
        // For each side, a range with maxRatio uses ratio sizes of the screen's long side, even
        // for the min value; otherwise it uses fixed sizes. A null range gives 0.
        val maxHeight = Dp.fragmentToPixels(
            this,
            heightSizeRange?.let { range ->
                if (range.maxRatio != null) range.getMaxRatioSize(getScreenLongSide(activity)) else range.getMaxSizeOrZero()
            } ?: 0
        )
        val minHeight = Dp.fragmentToPixels(
            this,
            heightSizeRange?.let { range ->
                if (range.maxRatio != null) range.getMinRatioSize(getScreenLongSide(activity)) else range.getMinSizeOrZero()
            } ?: 0
        )
        val maxWidth = Dp.fragmentToPixels(
            this,
            widthSizeRange?.let { range ->
                if (range.maxRatio != null) range.getMaxRatioSize(getScreenLongSide(activity)) else range.getMaxSizeOrZero()
            } ?: 0
        )
        val minWidth = Dp.fragmentToPixels(
            this,
            widthSizeRange?.let { range ->
                if (range.maxRatio != null) range.getMinRatioSize(getScreenLongSide(activity)) else range.getMinSizeOrZero()
            } ?: 0
        )

        // Min sizes are applied directly; the max sizes are enforced only by the layout listener
        // through fitSquare.
        binding.flexboxLayout.minimumHeight = minHeight
        binding.flexboxLayout.minimumWidth = minWidth

        // the listener keeps the sizes from the first start
        if (layoutChangeListener == null) {
            layoutChangeListener = View.OnLayoutChangeListener { view, _, _, _, _, _, _, _, _ ->
                fitSquare(view, maxHeight, maxWidth)
            }
        }
        binding.flexboxLayout.addOnLayoutChangeListener(layoutChangeListener)
    }

    /**
     * Clamps the laid-out size to the max sizes, then squares it on a later message rather than
     * inside the layout pass. Example: a 300x200 px view with maxHeight 250 and maxWidth 400 gives
     * 250 and 200, which becomes 250x250.
     */
    private fun fitSquare(view: View, maxHeight: Int, maxWidth: Int) {
        val contentHeight = view.height
        val contentWidth = view.width

        val fixedContentHeight = contentHeight.coerceAtMost(maxHeight)
        val fixedContentWidth = contentWidth.coerceAtMost(maxWidth)

        view.post {
            setSquareSize(fixedContentHeight, fixedContentWidth, view)
        }
    }

    // makes the view a square with the larger of the two sides
    private fun setSquareSize(constrainedSize: Int, oppositeSide: Int, view: View) {
        // Equal sides change nothing. After one resize, the next layout sees a square and stops,
        // which keeps the layout listener from looping.
        when {
            constrainedSize > oppositeSide -> {
                (view.layoutParams as? ViewGroup.LayoutParams)?.let {
                    it.width = constrainedSize
                    it.height = constrainedSize
                    view.layoutParams = it
                }
            }
            constrainedSize < oppositeSide -> {
                (view.layoutParams as? ViewGroup.LayoutParams)?.let {
                    it.width = oppositeSide
                    it.height = oppositeSide
                    view.layoutParams = it
                }
            }
        }
    }

    companion object {
        /**
         * The dialog is configured as a non-cancelable, transparent popup with a 100 dp minimum
         * height. It also takes its size ranges from the DTO's popup style.
         */
        fun newInstance(
            dto: AutoRetryPopupDTO?,
            listener: CountdownBottomSheetListener?,
            dismissCallback: ((dismissReason: DismissReason, dialogInterface: DialogInterface) -> Unit)?,
            retryMillis: Long,
            chronometer: Chronometer
        ) = com.telvilia.mobile.domain.checkout.presentation.view.pupup.ThrottleAutoRetryDialog().apply {
            updateTheme(Theme.COUPANG)
            popupDto = dto
            this.listener = listener
            this.dismissCallback = dismissCallback
            this.chronometer = chronometer
            this.retryMillis = retryMillis
            isCancelable = false
            setBackgroundColor(Color.TRANSPARENT)
            setMinHeight(Dp.fragmentToPixels(this, 100))
            widthSizeRange = dto?.popup?.style?.widthSizeRange
            heightSizeRange = dto?.popup?.style?.heightSizeRange
        }
    }

    private fun handleCloseConfirm(dismissReason: DismissReason, dialogInterface: DialogInterface) {
        // A null callback makes closing a no-op here.
        dismissCallback?.invoke(dismissReason, dialogInterface)
    }
}
