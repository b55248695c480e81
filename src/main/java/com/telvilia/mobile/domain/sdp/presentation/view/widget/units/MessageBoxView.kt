/*
 * Renders one product-detail message box cell from a MessageBoxEntity in one of three forms: a
 * flexbox layout, a MessageBoxVO applied to the MessageBox component with its own action handler,
 * or a legacy content/action pair turned into a component state. setData hands off to bindData,
 * which picks the form, sets the top divider, and registers a one-shot pre-draw listener that
 * sends exposure logs once the root is actually on screen. The MessageBoxVO path registers a
 * second listener of the same kind for the VO's own logging. adjustStyle copies one set of margins
 * onto both the component and the flexbox. On construction the view posts itself to a LiveDataBus
 * key built from BodyEvent::registerScrollWidget and the context's instance id.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.units

import android.content.Context
import android.graphics.Rect
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.parts.MessageBoxVO
import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.common.dto.widget.DividerType
import com.telvilia.mobile.common.dto.widget.DividerVO
import com.telvilia.mobile.common.dto.widget.MarginVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.commonui.rds.openplatform.adapter.toMessageBoxState
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewMessageBoxComponentBinding
import com.telvilia.mobile.domain.sdp.dto.MessageBoxEntity
import com.telvilia.mobile.domain.sdp.dto.action.SdpCommonActionVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.navigation.landing.eventrouter.EventRouter
import com.telvilia.mobile.domain.sdp.presentation.scopedmodule.ProductDetailScopedModuleStore
import com.telvilia.mobile.domain.sdp.presentation.scopedmodule.ProductDetailScopedModuleStoreBinder
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.presentation.view.util.getActionServiceProvider
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.implicitlogging.ImplicitLoggingUtil
import com.telvilia.mobile.platform.rds.openplatform.component.messagebox.MessageBoxAction
import com.telvilia.mobile.rds.extension.dynamiclayout.bindFlexBox
import com.telvilia.mobile.rds.extension.service.ActionHandleService
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_ACTION_HANDLE
import com.telvilia.mobile.rds.extension.service.RdsCustomExtensionServiceProvider
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.util.trackExposure
import com.telvilia.mobile.rds.openplatform.adapter.applyToComponent
import com.telvilia.mobile.rds.openplatform.adapter.toMessageBoxState
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.telvilia.mobile.rds.units.MessageBox
import kotlin.reflect.KCallable

@CommonViewTypeInList(type = "PRODUCT_DETAIL_MESSAGE_BOX")
class MessageBoxView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ProductDetailScopedModuleStoreBinder,
    IViewHolder<MessageBoxEntity>, ContextEventHelper {

    /**
     * Set only through bindScopedModuleStore; applyCRDMMessageBoxVO falls back to the global
     * RdsExtensionServiceProvider.serviceProvider when this, its rdsConfig value or that value's
     * provider is null.
     */
    private var scopedModuleStore: ProductDetailScopedModuleStore? = null
    /**
     * Inflating with this as the parent attaches the layout's children to this LinearLayout, and
     * nothing is inflated until binding is first read.
     */
    private val bindingLazy = lazy {
        ProductDetailViewMessageBoxComponentBinding.inflate(LayoutInflater.from(context), this)
    }
    /**
     * The first caller to read this, such as adjustStyle or bindData, triggers the inflation.
     */
    private val binding get() = bindingLazy.value

    override fun bindScopedModuleStore(scopedModuleStore: ProductDetailScopedModuleStore) {
        this.scopedModuleStore = scopedModuleStore
    }

    /**
     * Sets the component state from the VO, installs a click handler that routes SDP actions
     * itself, and registers exposure tracking for the VO's logging and end-button logging.
     */
    private fun applyCRDMMessageBoxVO(vo: MessageBoxVO) {
        val component = binding.messageBoxComponent.component

        val serviceExtensionProvider = scopedModuleStore?.rdsConfig?.value?.serviceExtensionProvider
            ?: RdsExtensionServiceProvider.serviceProvider

        // Apply state
        val state = vo.toMessageBoxState(context, serviceExtensionProvider)
        component.setState(state)

        // Apply ActionHandler
        val customExtensionServiceProvider =
            RdsCustomExtensionServiceProvider().apply {
                // The service is registered under RDS_SERVICE_ACTION_HANDLE and passed to
                // applyToComponent below, so actions raised inside the component reach this
                // handler instead of the global one.
                putService(
                    RDS_SERVICE_ACTION_HANDLE,
                    object : ActionHandleService {
                        // An action that is not an SdpCommonActionVO, or that arrives with a null
                        // context, goes unchanged to the global handler at the end of this method.
                        override fun handleAction(context: Context?, actionVO: ActionVO) {
                            // The cast of data to ActionInfo? accepts null data but throws
                            // ClassCastException for data of any other non-null type.
                            val sdpActionVO = actionVO as? SdpCommonActionVO
                            if (sdpActionVO != null) {
                                // The branch's value is whatever sendClickLogs returns, since that
                                // is its last expression, and EventRouter.routeAction has already
                                // run by then.
                                val clickLogResult = if (context != null) {
                                    EventRouter.routeAction(
                                        context,
                                        sdpActionVO.data as ActionInfo?,
                                    )
                                    // click log
                                    ComponentLogFacade.sendClickLogs(vo.logging)
                                } else {
                                    null
                                }
                                // Control reaches the global handler only when the context is null
                                // or sendClickLogs returned null.
                                if (clickLogResult != null) {
                                    return
                                }
                            }
                            RdsExtensionServiceProvider.serviceProvider.get<ActionHandleService>(
                                RDS_SERVICE_ACTION_HANDLE
                            ).handleAction(context, actionVO)
                        }
                    }
                )
            }
        binding.messageBoxComponent.applyToComponent(
            vo,
            customExtensionServiceProvider
        )

        // With a threshold of 0, requiredVisibleAreaPixels is always 0, so the height test passes
        // and any positive visible area counts; for example, measuredHeight 300 gives 300 * 0.0 =
        // 0.
        val exposureThresold = 0.0F
        val root = binding.root
        // Runs before every frame and returns true so drawing is never cancelled; it removes
        // itself after the first exposure, so the two logs fire once per registration.
        val preDrawListener = object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                root?.let {
                    val scrollBounds: Rect = Rect()
                    // Fills scrollBounds with the root's on-screen part in window coordinates and
                    // returns false when it is fully clipped; a 1080x0 rect gives an area of 0,
                    // which does not count as exposed.
                    val globalVisible = it.getGlobalVisibleRect(scrollBounds)
                    val visibleAreaPixels =
                        (scrollBounds.width()) * (scrollBounds.height())
                    val requiredVisibleAreaPixels =
                        (it.measuredHeight * exposureThresold).toInt()
                    if (it.isShown
                        && it.visibility == View.VISIBLE
                        && globalVisible
                        && visibleAreaPixels > 0
                        && scrollBounds.height() >= requiredVisibleAreaPixels
                    ) {
                        vo.logging.trackExposure()
                        vo.endButtonLogging.trackExposure()
                        it.viewTreeObserver?.removeOnPreDrawListener(this)
                    }
                }
                return true
            }
        }
        // A new listener pair is added on every call to this method, independently of the one
        // bindData registers, which logs entity.loggingVO.
        root?.viewTreeObserver?.let { observer ->
            observer.addOnPreDrawListener(preDrawListener)
        }
        root?.viewTreeObserver?.let { observer ->
            observer.addOnWindowAttachListener(object :
                    ViewTreeObserver.OnWindowAttachListener {
                    override fun onWindowAttached() {
                    }

                    // Drops the pre-draw listener when the root leaves its window, so a listener
                    // that never saw an exposure does not stay on the observer.
                    override fun onWindowDetached() {
                        root.viewTreeObserver?.removeOnPreDrawListener(preDrawListener)
                    }
                })
        }
    }

    /**
     * A null content, or a null state from conversion, hides only the component and returns before
     * any click handler or exposure log is set up.
     */
    private fun applyLegacyMessageBox(
        content: com.telvilia.mobile.common.dto.widget.MessageBoxVO?,
        action: ActionInfo?,
    ) {
        val messageBoxState = content?.toMessageBoxState(context)
        if (messageBoxState == null) {
            binding.messageBoxComponent.setGone()
            return
        }

        binding.messageBoxComponent.setVisible()

        binding.messageBoxComponent.component.setState(messageBoxState)
        // Removing the previous observer first keeps a rebound view from collecting one click
        // handler per bind.
        binding.messageBoxComponent.actionHandler.unobserve(MessageBoxAction.ClickMessageBox)
        binding.messageBoxComponent.actionHandler
            .observe(MessageBoxAction.ClickMessageBox) {
                // Routes the action captured at bind time, which may be null.
                context.let { context ->
                    EventRouter.routeAction(
                        context,
                        action
                    )
                }
                // Sends an implicit click log for this view tagged "MESSAGE_BOX", with no extra
                // arguments.
                ImplicitLoggingUtil.logImplicitClick(
                    this@MessageBoxView,
                    arrayOf(),
                    "MESSAGE_BOX"
                )
            }

        // Sent right away at bind time, not gated on visibility like the pre-draw listeners.
        ComponentLogFacade.sendExposureLogs(action?.logging)
    }

    /**
     * A non-null messageBoxInfo takes precedence over content and action; the legacy path decides
     * its own visibility.
     */
    private fun applyEntity(
        entity: MessageBoxEntity?,
    ) {
        val crdmMessageBoxVO = entity?.entity?.messageBoxInfo
        if (crdmMessageBoxVO != null) {
            binding.messageBoxComponent.setVisible()
            applyCRDMMessageBoxVO(crdmMessageBoxVO)
        } else {
            val content = entity?.entity?.content
            val action = entity?.entity?.action
            applyLegacyMessageBox(
                content,
                action,
            )
        }
    }

    /**
     * Without a style the margins from the previous bind are left as they are. Any non-zero space
     * field wins over styleVO.margin: leftSpace 16 with the rest 0 gives MarginVO(16, 0, 0, 0),
     * while four zeros use margin, and a null margin gives 0 on every side.
     */
    override fun adjustStyle(entity: MessageBoxEntity?) {

        val styleVO = entity?.entity?.style ?: return
        val defaultMarginVO = when {
            !(styleVO.leftSpace == 0 &&
                styleVO.topSpace == 0 &&
                styleVO.rightSpace == 0 &&
                styleVO.bottomSpace == 0) -> {
                MarginVO(
                    styleVO.leftSpace,
                    styleVO.topSpace,
                    styleVO.rightSpace,
                    styleVO.bottomSpace
                )
            }
            else -> {
                styleVO.margin
            }
        }

        (binding.messageBoxComponent.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
            params.leftMargin = context.dpToPxRounded(defaultMarginVO?.left ?: 0)
            params.topMargin = context.dpToPxRounded(defaultMarginVO?.top ?: 0)
            params.rightMargin = context.dpToPxRounded(defaultMarginVO?.right ?: 0)
            params.bottomMargin = context.dpToPxRounded(defaultMarginVO?.bottom ?: 0)
            binding.messageBoxComponent.layoutParams = params
        }
        (binding.messageBoxFlexbox.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
            params.leftMargin = context.dpToPxRounded(defaultMarginVO?.left ?: 0)
            params.topMargin = context.dpToPxRounded(defaultMarginVO?.top ?: 0)
            params.rightMargin = context.dpToPxRounded(defaultMarginVO?.right ?: 0)
            params.bottomMargin = context.dpToPxRounded(defaultMarginVO?.bottom ?: 0)
            binding.messageBoxFlexbox.layoutParams = params
        }
    }

    /**
     * IViewHolder entry point; all binding logic lives in bindData.
     */
    override fun setData(entity: MessageBoxEntity?) {
        bindData(entity)
    }

    /**
     * A null entity or inner entity hides the whole view, yet the exposure listener below is still
     * registered; a gone view reports isShown false, so it logs nothing while hidden.
     */
    fun bindData(entity: MessageBoxEntity?) {
        if (entity?.entity == null) {
            setGone()
        } else {
            setVisible()

            // flexBoxMessage takes precedence over both message box forms, and the component is
            // hidden in that case.
            if (entity.entity?.flexBoxMessage != null) {
                binding.messageBoxFlexbox.bindFlexBox(
                    entity.entity?.flexBoxMessage,
                    serviceExtensionProvider = getActionServiceProvider()
                )
                binding.messageBoxFlexbox.setVisible()
                binding.messageBoxComponent.setGone()
            } else {
                binding.messageBoxFlexbox.setGone()

                applyEntity(entity)
            }

            // Applied on both content paths; a null dividerVO leaves the top divider as the
            // previous bind left it.
            setDivider(entity.dividerVO)
        }

        val exposureThresold = 0.0F
        val root = binding.root
        val preDrawListener = object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                root?.let {
                    val scrollBounds: Rect = Rect()
                    val globalVisible = it.getGlobalVisibleRect(scrollBounds)
                    val visibleAreaPixels =
                        (scrollBounds.width()) * (scrollBounds.height())
                    val requiredVisibleAreaPixels =
                        (it.measuredHeight * exposureThresold).toInt()
                    if (it.isShown
                        && it.visibility == VISIBLE
                        && globalVisible
                        && visibleAreaPixels > 0
                        && scrollBounds.height() >= requiredVisibleAreaPixels
                    ) {
                        // Logs entity.loggingVO, which is separate from the MessageBoxVO logging
                        // tracked in applyCRDMMessageBoxVO.
                        ComponentLogFacade.sendExposureLogs(entity?.loggingVO)
                        it.viewTreeObserver?.removeOnPreDrawListener(this)
                    }
                }
                return true
            }
        }
        root?.viewTreeObserver?.let { observer ->
            observer.addOnPreDrawListener(preDrawListener)
        }
        root?.viewTreeObserver?.let { observer ->
            observer.addOnWindowAttachListener(object :
                    ViewTreeObserver.OnWindowAttachListener {
                    override fun onWindowAttached() {
                    }

                    override fun onWindowDetached() {
                        root.viewTreeObserver?.removeOnPreDrawListener(preDrawListener)
                    }
                })
        }
    }

    /**
     * Only the top divider is handled: any type other than DividerType.NONE shows it, and NONE
     * hides it.
     */
    private fun setDivider(dividerVO: DividerVO?) {
        if (dividerVO == null) {
            return
        }
        if (dividerVO.top != DividerType.NONE) {
            binding.topDivider.setVisible()
        } else {
            binding.topDivider.setGone()
        }
    }

    init {
        // Fills the parent's width and wraps its content height, with children stacked vertically.
        layoutParams = LinearLayout.LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
        )
        orientation = VERTICAL
        // Removes a MessageBox with id message_box if one is already a child when the view is
        // constructed.
        findViewById<MessageBox?>(R.id.message_box)?.let {
            removeView(it)
        }

        // Register this view as a scroll widget on the body event bus of the current product detail
        val callable: KCallable<*> = BodyEvent::registerScrollWidget
        // A context hash of 0 yields no event, and the view is then never registered as a scroll
        // widget.
        val scrollWidgetEvent = if (getContextHash() == 0) {
            L.d("EventHelper", "Invalid context hash")
            null
        } else {
            val instanceId = ProductDetailInstanceManager.getInstanceId(getContextHash())
            // The key reads "<BodyEvent canonical name>/registerScrollWidget/<instanceId>", and
            // "/<contextInfo>" is appended when BodyEvent's ProductDetailEvent scope is
            // "SCOPE_FRAGMENT".
            var eventKey = "${BodyEvent::class.java.canonicalName}/${callable.name}/$instanceId"
            val eventAnnotation = BodyEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
            if (eventAnnotation?.scope == "SCOPE_FRAGMENT") {
                eventKey = "$eventKey/${getContextInfo()}"
            }
            L.info(
                "EventHelper",
                "${javaClass.simpleName} post ${BodyEvent::class.java.simpleName}::${callable.name} [$eventKey]"
            )
            // The safe cast gives null if the bus holds a different type, in which case nothing is
            // posted.
            LiveDataBus.getInstance().with(eventKey) as? LiveDataBus.BusMutableLiveData<View>
        }
        // setValue on the main thread delivers the view at once; from any other thread postValue
        // defers delivery to the main thread, and an exception is reported to the crash collector.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            scrollWidgetEvent?.setValue(this)
        } else {
            scrollWidgetEvent?.postValue(this)
            ErrorCollectorFacadeObject.startActionCrashlyticsCollect(
                Exception("EventHelper.postEvent() not in main Thread!")
            )
        }
    }
}
