/*
 * Shows a bottom nudge message box that a CoordinatorLayout behavior slides in and out as the page
 * scrolls. setData binds the given NudgingData into the shadowing message box and keeps the data
 * and its logging object. It uses a login-banner binding when viewType is
 * "RDS_MESSAGE_BOX_WITH_CONTAINER" and a close-button binding otherwise. showBottomNudgingView
 * must follow setData: with no data stored it shows nothing, and otherwise it decides login banner
 * mode, reveals and slides up the view, and sends the held exposure log once. Close requests from
 * the end button or a swipe go to the listener, while banner taps start member login.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.nudge

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.annotation.AttrRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.GestureDetectorCompat
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.parts.MessageBoxVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.dto.search.NudgingData
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.scrollcontrol.HideBottomViewOnScrollBehaviorWithSetter
import com.telvilia.mobile.domain.search.databinding.LayoutContainerBottomNudgesBinding
import com.telvilia.mobile.domain.search.presentation.viewmodel.nudge.BottomNudgingViewListener
import com.telvilia.mobile.platform.member.init.Member
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.Dp
import com.telvilia.mobile.platform.rds.openplatform.component.messagebox.MessageBoxComponentView
import com.telvilia.mobile.platform.rds.openplatform.component.messagebox.MessageBoxState
import com.telvilia.mobile.platform.rds.openplatform.component.messagebox.MessageBoxStyleBuilder
import com.telvilia.mobile.rds.extension.bindMessageBox
import com.telvilia.mobile.rds.extension.getTextView
import com.telvilia.mobile.rds.extension.getTitleView
import com.telvilia.mobile.rds.foundation.nullsafety.NullableSimpleOnGestureListener
import com.telvilia.mobile.rds.openplatform.adapter.toMessageBoxState
import com.telvilia.mobile.rds.parts.ContainerButton
import com.telvilia.mobile.rds.parts.util.dpToPxFloat
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.telvilia.mobile.rds.units.MessageBox
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.abs

@AndroidEntryPoint
class BottomNudgingWithCloseButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : Hilt_BottomNudgingWithCloseButtonView(context, attrs, defStyleAttr, defStyleRes), BaseBottomNudgingView {

    /**
     * The binding is inflated into this view itself on first access, so whichever member first
     * reads layoutContainerBottomNudgesBinding triggers the inflation.
     */
    private val layoutBindingLazy: Lazy<LayoutContainerBottomNudgesBinding> = lazy {
        LayoutContainerBottomNudgesBinding.inflate(LayoutInflater.from(context), this)
    }
    private val layoutContainerBottomNudgesBinding: LayoutContainerBottomNudgesBinding
        get() = this@BottomNudgingWithCloseButtonView.layoutBindingLazy.value
    /**
     * The callback handed to the behavior slides the view back up only while login banner mode is
     * on; in any other mode it does nothing.
     */
    private val hideOnScrollBehavior = HideBottomViewOnScrollBehaviorWithSetter<BottomNudgingWithCloseButtonView> {
        if (loginBannerMode) slideUpView()
    }
    /**
     * Set by setData and cleared by resetData; showBottomNudgingView shows nothing while this is
     * null.
     */
    private var nudgingData: NudgingData? = null
    /**
     * Decided in showBottomNudgingView, not in setData, so it reflects the data of the last show;
     * while it is true, resetData leaves the view on screen.
     */
    private var loginBannerMode = false
    /**
     * Starts as a no-op implementation, so close requests made before setBottomNudgingViewListener
     * need no null check.
     */
    private var listener: BottomNudgingViewListener = BottomNudgingViewListenerNoOpImpl

    private val gestureDetector: GestureDetectorCompat = GestureDetectorCompat(
        /* context = */
        context,
        /* listener = */
        BottomNudgeGestureListener(
            ViewConfiguration.get(context)
                .scaledTouchSlop
        )
    )
    /**
     * Holds the box's logging object from setData until the next showBottomNudgingView sends it as
     * an exposure log and clears it, so a repeated show without new data passes null.
     */
    private var logging: Any? = null

    private fun setComponentMessageBoxData(data: NudgingData) {
        val binding: LayoutContainerBottomNudgesBinding = layoutContainerBottomNudgesBinding
        val currentState: MessageBoxState? = binding.messageBoxComponent.component.state as MessageBoxState?
        val baseStyleBuilder = MessageBoxStyleBuilder(currentState?.styles)
        data.style?.background?.let { baseStyleBuilder.addBackgroundColor(WidgetUtil.parseColor(it)) }
        baseStyleBuilder.setRadius(Dp.identity(4f))
        baseStyleBuilder.setPaddingTop(Dp.identity(10f))
        baseStyleBuilder.setPaddingBottom(Dp.identity(10f))
        baseStyleBuilder.setPaddingStart(Dp.identity(14f))
        baseStyleBuilder.setPaddingEnd(Dp.identity(14f))
        val styles = baseStyleBuilder.build()

        binding.messageBoxComponent.component.state = data.rdsMessageBox
            ?.toMessageBoxState(binding.messageBoxComponent.context)
            ?.copyWithStyles(styles)

        setEventListeners(data)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setEventListeners(data: NudgingData) {
        TouchHookDispatcher.setViewOnTouchListener(layoutContainerBottomNudgesBinding.messageBoxComponent) { _, event ->
            gestureDetector.onTouchEvent(event)
            false
        }
        ClickHookDispatcher.setOnClickListener(layoutContainerBottomNudgesBinding.messageBoxComponent) {
            val context = context
            Member.login(context, null, 103)
            val rdsMessageBox: MessageBoxVO? = data.rdsMessageBox
            ComponentLogFacade.sendClickLogsForObject(rdsMessageBox?.logging)
        }
    }

    private fun setShadowingMessageBoxData(data: NudgingData) {
        val messageBox: MessageBox = layoutContainerBottomNudgesBinding.shadowingMessageBox.messageBox
        // In this mode only the end button reacts, and it reports a close request to the listener
        // with the same data.
        messageBox.bindMessageBox(
            data.rdsMessageBox,
            onEndButtonClick = { _: View, _: ActionVO? ->
                listener.onBottomNudgingCloseViewClick(data)
                false
            },
            applyDefaultAction = false
        )
        messageBox.getTitleView()?.includeFontPadding = false
        // Falls back to TOP when the data gives no end icon position.
        messageBox.endIconPosition = data.endIconPosition ?: MessageBox.EndIconPosition.TOP
        // The fill colour is replaced only when the style supplies a background; otherwise the box
        // keeps its current fill.
        data.style?.background?.let {
            messageBox.setSolidColor(
                ColorStateList.valueOf(
                    WidgetUtil.parseColor(
                        it
                    )
                )
            )
        }
    }

    private fun setShadowingMessageBoxDataForLoginBanner(data: NudgingData) {
        val messageBox: MessageBox = layoutContainerBottomNudgesBinding.shadowingMessageBox.messageBox
        // A tap on the box and a tap on its end button both start member login with the same
        // arguments and send the box's click logs, so neither one closes the banner; closing is
        // left to the swipe listener set below.
        messageBox.bindMessageBox(
            data.rdsMessageBox,
            onClick = { _: View, _: ActionVO? ->
                val context = messageBox.context
                Member.login(context, null, 103)
                val rdsMessageBox: MessageBoxVO? = data.rdsMessageBox
                ComponentLogFacade.sendClickLogsForObject(rdsMessageBox?.logging)
                false
            },
            onEndButtonClick = { _: View, _: ActionVO? ->
                val context = messageBox.context
                Member.login(context, null, 103)
                val rdsMessageBox: MessageBoxVO? = data.rdsMessageBox
                ComponentLogFacade.sendClickLogsForObject(rdsMessageBox?.logging)
                false
            },
            applyDefaultAction = false
        )
        (messageBox.endButton as? ContainerButton)?.setFontScale(true)
        // Swipe-to-dismiss is the banner's only close path and reports to the listener with this
        // data.
        messageBox.setSwipeListener(createSwipeListener(data))
        messageBox.getTitleView()?.includeFontPadding = false
        messageBox.endIconPosition = data.endIconPosition ?: MessageBox.EndIconPosition.TOP
        data.style?.background?.let {
            messageBox.setSolidColor(
                ColorStateList.valueOf(
                    WidgetUtil.parseColor(
                        it
                    )
                )
            )
        }
        // Sets the body text 3 dp higher in pixels, for example -6f on a density-2 screen. The
        // value is absolute rather than added, so binding again does not move the text further.
        messageBox.getTextView()?.translationY = -1 * messageBox.context.dpToPxFloat(3)
    }

    private fun createSwipeListener(data: NudgingData): MessageBox.SwipeListener {
        return object : MessageBox.SwipeListener {
            override fun swipeToDismiss() {
                listener.onBottomNudgingCloseViewClick(data)
            }
        }
    }

    /**
     * The slide-down runs in every case. isGone only adds a second call on the behavior with
     * false, the opposite of the true that showBottomNudgingView passes.
     */
    override fun hideBottomNudgingView(isGone: Boolean) {
        hideOnScrollBehavior.slideDown(this)

        if (isGone) {
            hideOnScrollBehavior.a(false)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The behavior is attached only when the parent gave CoordinatorLayout params; under any
        // other parent the method returns and the view never slides on scroll.
        val viewParams = getLayoutParams() as? CoordinatorLayout.LayoutParams ?: return
        viewParams.setBehavior(hideOnScrollBehavior)
        // Setting the params back through the layoutParams setter requests a new layout, so the
        // parent picks up the behavior.
        layoutParams = viewParams
    }

    override fun pauseBottomNudgingView() {
    }

    /**
     * Without data, a later showBottomNudgingView only sends its log; in login banner mode the
     * view stays visible.
     */
    override fun resetData() {
        nudgingData = null
        if (!loginBannerMode) {
            setGone(this)
        }
    }

    override fun resumeBottomNudgingView() {
    }

    override fun setBottomNudgingViewListener(listener: BottomNudgingViewListener) {
        this.listener = listener
    }

    override fun setData(data: NudgingData) {
        val shadowingMessageBox: ShadowingMessageBox = layoutContainerBottomNudgesBinding.shadowingMessageBox
        // Every call shows the shadowing box and hides the component box, so only the shadowing
        // box is visible after setData.
        setVisible(shadowingMessageBox)

        val messageBoxComponent: MessageBoxComponentView =
            layoutContainerBottomNudgesBinding.messageBoxComponent
        setGone(messageBoxComponent)

        // Example: viewType "RDS_MESSAGE_BOX_WITH_CONTAINER" gets the login binding with swipe and
        // login taps; any other value, null included, gets the close-button binding.
        if (data.viewType == "RDS_MESSAGE_BOX_WITH_CONTAINER") {
            setShadowingMessageBoxDataForLoginBanner(data)
        } else {
            setShadowingMessageBoxData(data)
        }

        // Both are kept for showBottomNudgingView; a second setData before a show replaces the
        // pending exposure log.
        this.nudgingData = data
        val rdsMessageBox: MessageBoxVO? = data.rdsMessageBox
        this.logging = rdsMessageBox?.logging
    }

    override fun showBottomNudgingView() {
        nudgingData?.let { resultData ->
            loginBannerMode = resultData.viewType == "RDS_MESSAGE_BOX_WITH_CONTAINER"
            if (loginBannerMode) {
                // The banner binding is applied again here although setData already applied it for
                // the same viewType.
                setShadowingMessageBoxDataForLoginBanner(resultData)
            }
            setVisible(this)
            // The behavior gets true before the slide-up, the value hideBottomNudgingView(true)
            // resets to false.
            hideOnScrollBehavior.a(true)
            hideOnScrollBehavior.slideUp(this)
        }
        // Runs even when no data is stored. Clearing afterwards means the next show sends no
        // exposure of its own unless setData supplies a new logging object.
        ComponentLogFacade.sendExposureLogsForObject(this.logging)
        this.logging = null
    }

    private fun slideUpView() {
        // Called only from the behavior callback, and only in login banner mode.
        hideOnScrollBehavior.slideUp(this)
    }

    // A mostly vertical downward fling longer than the touch slop is treated as a close request.
    private inner class BottomNudgeGestureListener(private val touchSlop: Int) :
        NullableSimpleOnGestureListener() {
        override fun onDown(e: MotionEvent?): Boolean = true

        override fun onFling(
            downEvent: MotionEvent?,
            upEvent: MotionEvent?,
            velocityX: Float,
            velocityY: Float,
        ): Boolean {
            if (downEvent == null) return false
            if (upEvent == null) return false
            if (abs(velocityX) > abs(velocityY)) return false
            if (upEvent.y - downEvent.y > touchSlop) {
                nudgingData?.let {
                    this@BottomNudgingWithCloseButtonView.listener.onBottomNudgingCloseViewClick(it)
                }
            }
            return true
        }
    }

    companion object
}
