/*
 * Shows a floating box that slides up from below and holds either a message box, a dynamic flex
 * layout or a rendered unified widget. inflateData or inflateDynamicData builds the content inside
 * a shadowed container, parks it one container-height below its resting place and stores the
 * logging data. Setting showState then slides the container in or out and sends exposure logs.
 * Clicks are forwarded to clickListener, while swipe or close events call dismiss, which hides the
 * box, drops the container and unregisters from the scroll tracker. When attached under a
 * CoordinatorLayout it installs a nudge behavior and follows bottom-margin page events.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.floatingmessagebox

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.view.animation.PathInterpolatorCompat
import androidx.core.view.doOnNextLayout
import androidx.lifecycle.Observer
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO
import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.front.datamodel.common.definition.rds.parts.MessageBoxVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.common.exposurestrategy.ExposureStrategyVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.rds.renderengine.view.renderWidgetTracked
import com.telvilia.mobile.commonui.template.LegoDOMConfig
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.Protocol
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.bindFlexLayoutSized
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.ViewHolderTypeManagerImpl
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.dto.ScrollBehavior
import com.telvilia.mobile.domain.sdp.dto.action.SdpCommonEventVO
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.event.fragment.PageEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.util.BtfScrollTrackerManager
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.domain.sdp.util.ViewTracker
import com.telvilia.mobile.domain.sdp.util.ViewTrackerState
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.view.Px
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.implicitlogging.ImplicitLogDataProvider
import com.telvilia.mobile.implicitlogging.ImplicitManager
import com.telvilia.mobile.implicitlogging.logImplicitClick
import com.telvilia.mobile.rds.extension.bindMessageBox
import com.telvilia.mobile.rds.extension.dynamiclayout.applyDataModel
import com.telvilia.mobile.rds.extension.service.ActionHandleService
import com.telvilia.mobile.rds.extension.service.RdsCustomExtensionServiceProvider
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.foundation.view.ShadowDrawable
import com.telvilia.mobile.rds.foundation.view.ShadowLayerData
import com.telvilia.mobile.rds.parts.util.dpToPxFloat
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.units.MessageBox
import com.google.android.flexbox.FlexboxLayout
import dagger.hilt.android.EntryPointAccessors
import kotlin.jvm.JvmOverloads
import kotlin.reflect.KCallable

/**
 * RdsMessageBoxView 를 화면에 표시되게 해주는 layout
 */
class FloatingMessageBox @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ViewTracker, ContextEventHelper {

    /**
     * Shadowed wrapper that holds the current content and is the view that actually slides. It is
     * null before the first inflate and after dismiss, and while it is null the showState setter
     * ignores every change.
     */
    private var container: FrameLayout? = null
    /**
     * Receives every forwarded click: the message box body, its end button, flex layout clicks and
     * SdpCommonEventVO actions from the unified dynamic layout.
     */
    var clickListener: FloatingMessageBoxOnClickListener? = null
    private var messageBox: MessageBoxVO? = null
    private var exposureStrategy: ExposureStrategyVO? = null
    private var showAnimator: ObjectAnimator? = null
    private var hideAnimator: ObjectAnimator? = null
    private var scrollTrackerManager: BtfScrollTrackerManager? = null
    /**
     * When true, the impression logging is held back until the box is shown instead of being sent
     * during inflation.
     */
    var needDelayToShow = false
    var needHideWhenNoDelay = false
    private var implicitLogProvider: ImplicitLogDataProvider? = null

    /**
     * When true, showing records the state and sends feature flag trackings but skips the slide-in
     * animation and all exposure logs.
     */
    private var stickyFlag: Boolean? = null
    private var logging: LoggingVO? = null
    /**
     * Impression logging kept for a delayed show; the showState setter sends it on each switch to
     * shown.
     */
    private var impression: Any? = null

    /**
     * 보이기, 숨기기 상태
     */
    var showState = false
        set(value) {
            // Setting the same value again is a no-op, so show logs are sent only on a
            // hidden-to-shown change.
            if (field == value) return
            // Without a container nothing is recorded, so a value set before inflation or after
            // dismiss is lost rather than applied later.
            if (container == null) return

            field = value

            if (value) {
                ComponentLogFacade.sendFeatureFlagTrackings(logging)
                // The field is already true here, so a later false still runs the hide path even
                // though no show animation ran.
                if (stickyFlag == true) return
            }

            // Animator.cancel also calls onAnimationEnd, so cancelling a running hide makes the
            // view not visible; the show that follows turns it visible again.
            cancelAnimations()

            if (value) {
                container?.let { startShowAnimation(it) }
                ComponentLogFacade.sendExposureLogsForObject(messageBox?.logging)
                ComponentLogFacade.sendExposureLogsForObject(impression)
                ImplicitManager.getInstance().trackPageView(context, implicitLogProvider)
                implicitLogProvider?.provideImplicitLog()?.logSent = false
            } else {
                container?.let { startHideAnimation(it) }
            }
        }

    interface FloatingMessageBoxOnClickListener {
        fun onClick(actionVO: ActionVO<*>, logging: LoggingVO?)
    }

    companion object

    /**
     * One behavior per view: installed into CoordinatorLayout params on attach, fed tracker states
     * by onVisibleState, scroll settings by setScrollBehavior, and marked as not needing restore
     * on each inflateData.
     */
    private val nudgeBehavior = SdpBottomNudgeActivateBehavior<View>(null, emptyList(), emptyList())

    /**
     * Builds an empty FrameLayout with three stacked shadow layers attached by ShadowDrawable.
     * Callers add the content and inflateData later reads this container's padding when padding
     * the outer view.
     */
    private fun createShadowContainer(): FrameLayout {
        val container = FrameLayout(context)

        val shadowData = mutableListOf<ShadowLayerData>()
        ShadowLayerData(
            color = WidgetUtil.toColor("#33212b36"),
            blurRadiusInDP = 0F,
            offsetYInDP = context.dpToPxFloat(2),
            paddingBottomInDP = context.dpToPxFloat(4),
            paddingTopInDP = context.dpToPxFloat(-2)
        ).let {
            shadowData.add(it)
        }

        ShadowLayerData(
            color = WidgetUtil.toColor("#19212b36"),
            blurRadiusInDP = 0F,
            offsetYInDP = context.dpToPxFloat(1),
            paddingBottomInDP = context.dpToPxFloat(10),
            paddingTopInDP = 0F
        ).let {
            shadowData.add(it)
        }

        ShadowLayerData(
            color = WidgetUtil.toColor("#1e212b36"),
            blurRadiusInDP = 0F,
            offsetYInDP = context.dpToPxFloat(4),
            paddingBottomInDP = context.dpToPxFloat(5),
            paddingTopInDP = context.dpToPxFloat(-2)
        ).let {
            shadowData.add(it)
        }

        ShadowDrawable.attachShadow(container, context.dpToPxRounded(4), shadowData)
        return container
    }

    /**
     * showState must be cleared before container is nulled, because the setter does nothing
     * without a container and the hide animation would never start. Afterward the box stays hidden
     * until an inflate method builds a new container.
     */
    fun dismiss() {
        showState = false
        container = null
        scrollTrackerManager?.unregisterViewTracker(this)
    }

    /**
     * Created on first use, which happens in inflateDynamicData.
     */
    private val dependenciesProvider: DependenciesProviderImpl by lazy { createDependenciesProvider(context, this) }
    private val legoDOMConfig: LegoDOMConfig by lazy { createLegoDOMConfig() }

    /**
     * Rebuilds all content: stores display and logging settings, builds a message box view and a
     * flex layout, wraps the chosen one in a fresh shadow container, pads this view from styleVO
     * and parks the container below its resting place. Content precedence is messageBox, then
     * uDynamicLayoutVO, then flexBoxVO; with all three null the container is empty. Call it before
     * setting showState, which does nothing without a container.
     */
    @Suppress("LongParameterList")
    fun inflateData(
        messageBox: MessageBoxVO?,
        styleVO: StyleVO?,
        endIconPosition: MessageBox.EndIconPosition?,
        exposureStrategyVO: ExposureStrategyVO?,
        needDelayToShow: Boolean,
        needHideWhenNoDelay: Boolean = false,
        scrollTrackerManager: BtfScrollTrackerManager?,
        flexBoxVO: FlexBoxVO? = null,
        uDynamicLayoutVO: UDynamicLayoutVO? = null,
        //implicitLog
        implicitLogProvider: ImplicitLogDataProvider? = null,
        stickyFlag: Boolean? = null,
        logging: LoggingVO? = null,
        impression: LoggingVO? = null
    ) {
        this.messageBox = messageBox
        this.exposureStrategy = exposureStrategyVO
        this.scrollTrackerManager = scrollTrackerManager
        this.needDelayToShow = needDelayToShow
        this.needHideWhenNoDelay = needHideWhenNoDelay
        this.implicitLogProvider = implicitLogProvider
        this.logging = logging
        this.stickyFlag = stickyFlag
        // Example: with needDelayToShow false the impression is sent here, and bindMessageBox also
        // gets sendImpression true; with it true both wait for showState.
        if (needDelayToShow) {
            this.impression = impression
        } else {
            ComponentLogFacade.sendExposureLogs(impression)
        }
        nudgeBehavior.setNeedsRestore(false) // behavior 처음 사용으로 간주

        MessageBox.create(context, MessageBox.Style.TINT_LIGHTBLUE_MEDIUM).apply {
            bindMessageBox(messageBox, sendImpression = !needDelayToShow)
            messageBox?.action?.let { action ->
                WidgetUtil.setThrottledClickListener(this) {
                    this@FloatingMessageBox.clickListener?.onClick(
                        action, ComponentLogFacade.asLoggingVO(messageBox?.logging)
                    )
                }
            }

            // The end button prefers endButtonAction with endButtonLogging and falls back to the
            // main action with the body logging; with neither, a tap does nothing.
            getEndButton()?.let { endButton ->
                val endButtonAction = messageBox?.endButtonAction
                val action = messageBox?.action
                WidgetUtil.setThrottledClickListener(endButton) {
                    if (endButtonAction != null) {
                        this@FloatingMessageBox.clickListener?.onClick(
                            endButtonAction, ComponentLogFacade.asLoggingVO(messageBox?.endButtonLogging)
                        )
                    } else if (action != null) {
                        this@FloatingMessageBox.clickListener?.onClick(
                            action, ComponentLogFacade.asLoggingVO(messageBox?.logging)
                        )
                    }
                }

                // Adds a small icon constrained so its bottom meets the end button's top and its
                // start meets the end button's end, placing it at the button's upper-end corner.
                val imageView = ImageView(context)
                imageView.id = View.generateViewId()
                val imageSize = Px.convertToDp(imageView.context, 12)
                val lp = ConstraintLayout.LayoutParams(imageSize, imageSize)
                imageView.layoutParams = lp
                imageView.setImageResource(R.drawable.ic_ad_icon)
                addView(imageView)

                val constraintSet = ConstraintSet()
                // Copying the message box's current constraints first means applyTo keeps the
                // existing layout and only adds the icon's two connections.
                constraintSet.clone(this)
                constraintSet.connect(imageView.id, ConstraintSet.BOTTOM, endButton.id, ConstraintSet.TOP)
                constraintSet.connect(imageView.id, ConstraintSet.START, endButton.id, ConstraintSet.END)
                constraintSet.applyTo(this)
            }

            // A swipe dismisses the whole floating box, not only the inner message box.
            swipeListener = object : MessageBox.SwipeListener {
                override fun swipeToDismiss() {
                    this@FloatingMessageBox.dismiss()
                }
            }

            minWidth = 0
            endIconPosition?.let {
                this@apply.endIconPosition = it
            }

            styleVO?.let {
                it.background
                    ?.let { background -> setSolidColor(ColorStateList.valueOf(WidgetUtil.toColor(background))) }
            }
        }.let { messageBoxView ->
            removeAllViews()
            // The flex layout is built even when messageBox is set, but it is added to the
            // container only when messageBox is null.
            val flexboxLayout = FlexboxLayout(context).apply {
                // Returns true in every case; a null action is consumed without calling
                // clickListener.
                val dynamicLayoutClickListener = com.telvilia.mobile.rds.extension.OnClickListener { _, actionVO ->
                    actionVO?.let { this@FloatingMessageBox.clickListener?.onClick(it, null) }
                    true
                }

                // Logs an implicit close click, then dismisses the box.
                val dynamicLayoutCloseListener = com.telvilia.mobile.rds.extension.OnClickListener { _, _ ->
                    this@FloatingMessageBox.logImplicitClick(
                        "action" to "close",
                        implicitLogDataProvider = implicitLogProvider
                    )
                    dismiss()
                    true
                }

                // uDynamicLayoutVO wins over flexBoxVO. Its actions go through a dedicated service
                // where SdpCommonEventVO reaches clickListener and every other action goes to the
                // default RDS action service.
                if (uDynamicLayoutVO != null) {
                    val diProvider = DependenciesProviderImpl(
                        imageService = EntryPointAccessors
                            .fromApplication(context, CommonUiModuleEntryPoint::class.java)
                            .getCommonGsonProvider(),
                        protocol = Protocol.UNIFIED_PROTOCOL,
                        actionHandleService = RdsCustomExtensionServiceProvider().apply {
                            this.putService(ActionHandleService::class.java, object : ActionHandleService {
                                override fun handleAction(context: Context?, actionVO: ActionVO<*>) {
                                    when (actionVO) {
                                        is SdpCommonEventVO -> {
                                            this@FloatingMessageBox.clickListener?.let { listener ->
                                                listener.onClick(actionVO, null)
                                            }
                                        }
                                        else -> {
                                            RdsExtensionServiceProvider.createServiceProvider()
                                                .get(ActionHandleService::class.java)
                                                .handleAction(context, actionVO)
                                        }
                                    }
                                }
                            })
                        })

                    this.bindFlexLayoutSized(
                        flexBoxVO = uDynamicLayoutVO,
                        dependenciesProvider = diProvider,
                        width = -1,
                        fitToParent = true
                    )
                } else if (flexBoxVO != null) {
                    // Only two named events are wired: the close button event dismisses, and the
                    // coupon event forwards like a normal click.
                    applyDataModel(
                        flexBoxVO = flexBoxVO,
                        onClickListener = dynamicLayoutClickListener,
                        eventHandlerMap = mutableMapOf("ALMOST_SOLD_OUT_X_BUTTON" to dynamicLayoutCloseListener,
                            "couponButtonClick" to dynamicLayoutClickListener),
                        width = -1
                    )
                }
            }

            // The new container replaces the old reference; the previous one was already removed
            // by removeAllViews.
            container = createShadowContainer().apply {
                if (messageBox != null) {
                    addView(messageBoxView)
                } else if (uDynamicLayoutVO != null) {
                    addView(flexboxLayout)
                } else if (flexBoxVO != null) {
                    addView(flexboxLayout)
                }
            }

            addView(
                container, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).apply {
                    // Inside this apply block setPadding resolves to this FloatingMessageBox,
                    // since layout params have no padding, so the padding lands on the outer view.
                    // Each side is the style space in pixels minus the container's own padding,
                    // and a null space keeps the container padding. Example: leftSpace 16 dp at
                    // density 2 is 32 px; with container paddingLeft 8 the left padding is 24.
                    setPadding(
                        styleVO?.leftSpace?.let { space ->
                                context.dpToPxRounded(space) - (container?.paddingLeft ?: 0)
                            } ?: container?.paddingLeft ?: 0,
                        styleVO?.topSpace?.let { space ->
                            context.dpToPxRounded(space) - (container?.paddingTop ?: 0)
                        } ?: container?.paddingTop ?: 0,
                        styleVO?.rightSpace?.let { space ->
                                context.dpToPxRounded(space) - (container?.paddingRight ?: 0)
                            } ?: container?.paddingRight ?: 0,
                        styleVO?.bottomSpace?.let { space ->
                            context.dpToPxRounded(space) - (container?.paddingBottom ?: 0)
                        } ?: container?.paddingBottom ?: 0
                    )
                }
            )

            // Parks the container one full height below its resting place so startShowAnimation
            // can slide it from there to zero. Before the first layout the height is 0, so the
            // shift waits for the next layout.
            container?.run {
                if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
                    translationY = this.height.toFloat()
                } else {
                    doOnNextLayout { view -> view.translationY = view.height.toFloat() }
                }
            }
        }
    }

    /**
     * A null margin becomes 0, and reassigning layoutParams makes the new margin take effect.
     * Nothing happens when the parent's params carry no margins.
     */
    private fun applyBottomMargin(bottomMargin: Int?) {
        (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.bottomMargin = bottomMargin ?: 0
            layoutParams = it
        }
    }

    /**
     * Makes this view visible first and posts the animation, so the container height is read later
     * rather than during the setter call. The container slides translationY from its height to 0
     * in 260 ms.
     */
    private fun startShowAnimation(container: View) {
        setVisible(true)
        container.post {
            showAnimator = ObjectAnimator.ofFloat(container, "translationY", container.height.toFloat(), 0f)
                .apply {
                    interpolator = PathInterpolatorCompat.create(0.1f, 1.3f, 0.45f, 1f)
                    duration = 260
                    start()
                }
        }
    }

    /**
     * Slides from 0 to the container height in 200 ms and makes this view not visible when it
     * ends, including after a cancel, since cancel also reaches onAnimationEnd.
     */
    private fun startHideAnimation(container: View) {
        hideAnimator = ObjectAnimator.ofFloat(container, "translationY", 0f, container.height.toFloat())
            .apply {
                interpolator = PathInterpolatorCompat.create(0.7f, 0f, 0.84f, 0f)
                duration = 200
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationCancel(animation: Animator) = Unit
                    override fun onAnimationRepeat(animation: Animator) = Unit
                    override fun onAnimationStart(animation: Animator) = Unit
                    override fun onAnimationEnd(animation: Animator) {
                        setVisible(false)
                    }
                })
                start()
            }
    }

    private fun cancelAnimations() {
        showAnimator?.cancel()
        hideAnimator?.cancel()
    }

    /**
     * Installs the shared nudge behavior when the parent is a CoordinatorLayout, then subscribes
     * to the bottomMargin page event on the LiveDataBus. The subscription is skipped without a
     * lifecycle owner or when contextHash is 0.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (layoutParams as? CoordinatorLayout.LayoutParams)?.let {
            it.behavior = nudgeBehavior
            layoutParams = it
        }

        // Observe page events that move the box above other bottom views
        val event: KCallable<*> = PageEvent::bottomMargin
        val owner = lifecycleOwner ?: return
        var liveData: LiveDataBus.BusMutableLiveData<Int?>? = null
        if (contextHash == 0) {
            L.d("EventHelper", "Invalid context hash")
        } else {
            val instanceIndex = ProductDetailInstanceManager.getInstanceIndex(contextHash)
            // Key example: PageEvent's canonical name + "/bottomMargin/2" for instance index 2,
            // with "/" + contextInfo appended when the class is fragment-scoped, so each page
            // instance listens on its own channel.
            var key = PageEvent::class.java.canonicalName + "/" + event.name + "/" + instanceIndex
            val annotation = PageEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
            if (annotation?.scope == "SCOPE_FRAGMENT") {
                key = key + "/" + contextInfo
            }
            L.info(
                "EventHelper",
                javaClass.simpleName + " observe " + PageEvent::class.java.simpleName + "::" +
                    event.name + " [" + key + "]"
            )
            // The safe cast yields null when the channel holds another type, which leaves the box
            // unsubscribed.
            @Suppress("UNCHECKED_CAST")
            liveData = LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<Int?>
        }
        // Each emitted value becomes this view's bottom margin, with null treated as 0.
        liveData?.observe(owner, Observer<Int?> { applyBottomMargin(it) })
    }

    /**
     * Alternative to inflateData for a unified widget: replaces all children with a shadow
     * container holding a LegoContainerView rendered from widgetVo, then parks it below its
     * resting place. A null widgetVo leaves everything unchanged. It keeps the earlier logging,
     * sticky flag and tracker settings and applies no style padding.
     */
    fun inflateDynamicData(widgetVo: UWidgetVO?, needDelayToShow: Boolean, needHideWhenNoDelay: Boolean) {
        widgetVo ?: return

        removeAllViews()

        this.needDelayToShow = needDelayToShow
        this.needHideWhenNoDelay = needHideWhenNoDelay
        // Otherwise impression keeps its earlier value and nothing is sent here.
        if (needDelayToShow) {
            this.impression = widgetVo.impression
        }

        container = createShadowContainer().apply {
            addView(LegoContainerView(context).also { v ->
                v.renderWidgetTracked(widgetVo, dependenciesProvider, legoDOMConfig)
            })
        }

        addView(
            container, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        )

        container?.run {
            if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
                translationY = this.height.toFloat()
            } else {
                doOnNextLayout { view -> view.translationY = view.height.toFloat() }
            }
        }
    }

    /**
     * Forwards to the nudge behavior, which takes effect once this view is attached under a
     * CoordinatorLayout.
     */
    fun setScrollBehavior(scrollBehavior: ScrollBehavior) {
        nudgeBehavior.setScrollBehavior(scrollBehavior)
    }

    /**
     * Uses the application-level Gson provider as the image service and the default RDS action
     * service. Each impression reported by rendered widgets is passed with this box to
     * BtfScrollTrackerManager.putFltAction.
     */
    private fun createDependenciesProvider(context: Context, floatingMessageBox: FloatingMessageBox): DependenciesProviderImpl {
        return DependenciesProviderImpl(
            imageService = EntryPointAccessors
                .fromApplication(context, CommonUiModuleEntryPoint::class.java)
                .getCommonGsonProvider(),
            actionHandleService = RdsExtensionServiceProvider.createServiceProvider(),
            protocol = Protocol.UNIFIED_PROTOCOL,
            impressionCallback = {
                BtfScrollTrackerManager.putFltAction(floatingMessageBox, it)
            }
        )
    }

    override fun onVisibleState(state: ViewTrackerState) {
        // Tracker updates are only applied while the box is shown
        if (!showState) return
        // Passes this view as the child along with the state.
        nudgeBehavior.onTrackerStateChanged(this, state)
    }

    /**
     * Rendering config for inflateDynamicData, set to the same unified protocol as the
     * dependencies provider.
     */
    private fun createLegoDOMConfig(): LegoDOMConfig {
        return LegoDOMConfig(
            ViewHolderTypeManagerImpl()
        ).also {
            it.setProtocol(Protocol.UNIFIED_PROTOCOL)
        }
    }
}
