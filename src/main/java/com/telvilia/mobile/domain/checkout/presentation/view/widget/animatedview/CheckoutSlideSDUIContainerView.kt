/*
 * Hosts a server-driven flex layout that starts collapsed, by height or by vertical offset, and is
 * then slid or translated open as a target widget's visibility changes. setData binds the content
 * and creates a WidgetLocationObserver with this view as its listener. It also registers a
 * one-shot pre-draw check against the recorded visibility state and posts the initial collapse so
 * that it runs after layout. Visibility changes arrive in onTargetWidgetVisibilityChanged, which
 * picks an animation, shows or hides the optional divider and writes the visible state into
 * ViewVisibilityStateManager under templateLocationObservedWidgetId. Forced animations end by
 * invoking onEndWidgetAnimationCallback and tracking exposure, and detaching stops the observer
 * and cancels heightAnimator.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget.animatedview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.Protocol
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.bindWidgetToFlexLayout
import com.telvilia.mobile.commonui.rds.renderengine.logging.LoggingConfig
import com.telvilia.mobile.domain.checkout.dto.Data
import com.telvilia.mobile.domain.checkout.dto.SlideSDUIContainerVO
import com.telvilia.mobile.domain.checkout.exposurestrategy.CheckoutExposureStrategyConfig
import com.telvilia.mobile.domain.checkout.presentation.view.widget.widgetlocation.WidgetLocationObserver
import com.telvilia.mobile.rds.extension.util.trackExposure
import com.telvilia.mobile.rds.parts.Divider
import com.telvilia.mobile.rds.parts.util.setVisible
import com.google.android.flexbox.FlexboxLayout

import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors

import javax.inject.Inject

/**
 * 애니메이션 기반으로 SDUIContainer를 열고 닫는 컴포넌트입니다.
 */
@AndroidEntryPoint
class CheckoutSlideSDUIContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseAnimatedView(context, attrs, defStyleAttr), WidgetLocationObserver.WidgetVisibilityChangeListener {

    /**
     * Holds the last data passed to setData or setPreloadData; the animation-end and visibility
     * paths read it and do nothing while it is null.
     */
    private var containerData: SlideSDUIContainerVO? = null

    /**
     * Invoked with containerData only when a forced animation ends, and before exposure is
     * tracked.
     */
    var onEndWidgetAnimationCallback: ((Data) -> Unit)? = null

    /**
     * Assigned anew on every setData call, so it stays uninitialized until the first one;
     * onDetachedFromWindow checks for that.
     */
    lateinit var observer: WidgetLocationObserver

    /**
     * Injected by Hilt and keyed by templateLocationObservedWidgetId, so the pre-draw check can
     * read a state that updateVisibilityState wrote earlier.
     */
    @Inject
    lateinit var visibilityManager: ViewVisibilityStateManager

    /**
     * Optional separator that is hidden whenever the container collapses and shown when it expands
     * without a forced animation.
     */
    var divider: Divider? = null

    /**
     * Builds and binds a FlexboxLayout from sduiContent without passing a LoggingConfig, but never
     * attaches it, so the only visible change is containerData; a null sduiContent skips the
     * binding.
     */
    fun setPreloadData(data: SlideSDUIContainerVO) {
        containerData = data

        // 뷰에 추가하지 않고 레이아웃 바인딩만 수행합니다.
        data.sduiContent?.let { sduiData ->
            FlexboxLayout(context).apply {
                layoutParams =
                    FlexboxLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                bindWidgetToFlexLayout(
                    flexLayout = this,
                    sduiContent = sduiData,
                    dependenciesProvider =
                        DependenciesProviderImpl(
                            dtoHelper =
                                EntryPointAccessors
                                    .fromApplication(
                                        context,
                                        CommonUiModuleEntryPoint::class.java
                                    ).commonGsonProvider,
                            protocol = Protocol.UNIFIED_PROTOCOL
                        )
                )
            }
        }
    }

    fun setData(data: SlideSDUIContainerVO, isResetHeight: Boolean = false) {
        containerData = data
        // Clearing first keeps at most one bound layout as a child across repeated calls.
        removeAllViews()

        data.sduiContent?.let { sduiData ->
            FlexboxLayout(context).apply {
                layoutParams =
                    FlexboxLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                bindWidgetToFlexLayout(
                    flexLayout = this,
                    sduiContent = sduiData,
                    dependenciesProvider =
                        DependenciesProviderImpl(
                            dtoHelper =
                                EntryPointAccessors
                                    .fromApplication(
                                        context,
                                        CommonUiModuleEntryPoint::class.java
                                    ).commonGsonProvider,
                            protocol = Protocol.UNIFIED_PROTOCOL,
                            loggingConfig =
                                object : LoggingConfig {
                                    // Component exposure logging is on and general exposure
                                    // logging is off; the container's own exposure is sent through
                                    // trackExposure in this class.
                                    override val sendComponentExposureLogging: Boolean
                                        get() = true

                                    override val sendExposureLogging: Boolean
                                        get() = false
                                }
                        )
                )
            }.also {
                addView(it)
            }
        }

        // Assumes layoutParams is already set; the reset undoes a height of 0 left by an earlier
        // collapse.
        if (isResetHeight) {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }

        // Registers this view as the listener, so visibility changes reach
        // onTargetWidgetVisibilityChanged.
        observer = WidgetLocationObserver(context, data, this)

        setupInitialVisibility(data)

        // Posted so that height reflects the new content after layout rather than the previous
        // measurement.
        post {
            applyInitialCollapse(data)
        }
    }

    /**
     * The listener removes itself on its first pre-draw, so the check runs once per setData call.
     */
    private fun setupInitialVisibility(data: SlideSDUIContainerVO) {
        viewTreeObserver.addOnPreDrawListener(
            object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    viewTreeObserver.removeOnPreDrawListener(this)
                    val targetWidgetVisible =
                        visibilityManager.getVisibility(data.templateLocationObservedWidgetId)
                    // Collapses only when the recorded state is exactly false and the location is
                    // not an animation-exposure one; if getVisibility returns null, or the
                    // location id is null, the comparison fails and the view draws normally.
                    if (targetWidgetVisible == false && data.targetTemplateLocationId?.let { !CheckoutExposureStrategyConfig.isAnimationExposure(it) } == true) {
                        this@CheckoutSlideSDUIContainerView.layoutParams?.let {
                            it.height = 0
                            this@CheckoutSlideSDUIContainerView.layoutParams = it
                        }
                        divider?.visibility = View.GONE
                        // Returning false cancels this frame, so the uncollapsed content is not
                        // drawn before the zero height takes effect.
                        return false
                    }
                    return true
                }
            }
        )
    }

    override fun onTargetWidgetVisibilityChanged(
        isTargetVisible: Boolean,
        isPreviousVisibilityKnown: Boolean,
        isInitialVisibilityUnknown: Boolean,
        forceAnimate: Boolean,
        shouldAnimateContent: Boolean
    ) {
        // Continues only when isTargetVisible and isInitialVisibilityUnknown are both true; every
        // other combination is ignored.
        if (!isTargetVisible || !isInitialVisibilityUnknown) {
            return
        }

        when {
            !forceAnimate -> {
                // When isPreviousVisibilityKnown is true, SLIDE_UP runs, the divider is shown and
                // the state is recorded as true; otherwise SLIDE_DOWN runs, the divider is hidden,
                // exposure is tracked and the state is recorded as false.
                applyAnimation(if (isPreviousVisibilityKnown) BaseAnimatedView.AnimationType.SLIDE_UP else BaseAnimatedView.AnimationType.SLIDE_DOWN, 0)
                if (isPreviousVisibilityKnown) {
                    divider?.visibility = View.VISIBLE
                    updateVisibilityState(true)
                } else {
                    divider?.visibility = View.GONE
                    containerData?.sduiContent?.widgetLogging?.logging.trackExposure()
                    updateVisibilityState(false)
                }
            }
            else -> {
                // Under forceAnimate, a known previous visibility means no animation at all.
                if (isPreviousVisibilityKnown) {
                    return
                } else {
                    // shouldAnimateContent chooses a translation that ends in endSlideUpAnimation,
                    // or a height slide that ends in endSlideDownAnimation; both start as
                    // SLIDE_UP.
                    if (shouldAnimateContent) {
                        applyTranslationAnimation(BaseAnimatedView.AnimationType.SLIDE_UP, 0) {
                            endSlideUpAnimation()
                        }
                    } else {
                        applySlideAnimation(BaseAnimatedView.AnimationType.SLIDE_UP, 0) {
                            endSlideDownAnimation()
                        }
                    }
                }
            }
        }
    }

    /**
     * Differs from endSlideDownAnimation only by calling setVisible after the callback and the
     * exposure tracking.
     */
    private fun endSlideUpAnimation() {
        dispatchAnimationEnd()
        setVisible()
    }

    private fun endSlideDownAnimation() {
        dispatchAnimationEnd()
    }

    /**
     * The callback runs before exposure tracking, and neither happens while containerData is null.
     */
    private fun dispatchAnimationEnd() {
        containerData?.let { data ->
            onEndWidgetAnimationCallback?.invoke(data)
            data.sduiContent?.widgetLogging?.logging.trackExposure()
        }
    }

    private fun updateVisibilityState(isVisible: Boolean) {
        // A GONE container records nothing; the manager also drops null or empty widget ids.
        if (visibility == View.GONE) return
        visibilityManager.setVisibility(containerData?.templateLocationObservedWidgetId, isVisible)
    }

    private fun applyInitialCollapse(data: SlideSDUIContainerVO) {
        // Stores the measured, expanded height in originalHeight before any collapse below.
        originalHeight = height
        // Only animation-exposure locations start collapsed: tooltip style pushes the view down by
        // its own height and keeps its layout size, while other styles set the height to 0.
        if (CheckoutExposureStrategyConfig.isAnimationExposure(data.targetTemplateLocationId)) {
            if (data.isTooltipStyle) {
                translationY = height.toFloat()
            } else {
                layoutParams?.let {
                    it.height = 0
                    layoutParams = it
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        // observer exists only after setData, so detaching before that call would otherwise throw
        // UninitializedPropertyAccessException.
        if (::observer.isInitialized) {
            observer.stopObserving()
        }
        heightAnimator?.cancel()
        super.onDetachedFromWindow()
    }

    companion object
}
