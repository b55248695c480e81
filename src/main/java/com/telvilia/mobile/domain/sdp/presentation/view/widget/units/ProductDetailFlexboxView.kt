/*
 * Renders a product-detail flexbox list item from either SDUI or RDS data, attaches its click
 * action and sends its exposure log. At construction it registers itself as a scroll widget and
 * subscribes to the bottom-components-ready event, both through LiveDataBus channels whose keys
 * come from findEventLiveData. setData picks a binder and then handles the logging in one of three
 * ways, depending on A/B flags: it sends the log at once, starts a pre-draw visibility watch, or
 * parks the log in pendingExposeLogging. When it is parked, the ready observer later starts the
 * same visibility watch. sendImpressionLog sends the logging that setData last stored.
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
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.Protocol
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.bindFlexLayoutSized
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.abtest.SdpABTestMap
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewFlexboxBinding
import com.telvilia.mobile.domain.sdp.dto.ProductDetailFlexBoxEntity
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.navigation.landing.eventrouter.EventRouter
import com.telvilia.mobile.domain.sdp.presentation.scopedmodule.ProductDetailScopedModuleStore
import com.telvilia.mobile.domain.sdp.presentation.scopedmodule.ProductDetailScopedModuleStoreBinder
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.presentation.view.widget.scrolling.ScrollImpressionLoggable
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.implicitlogging.ImplicitLoggingUtil
import com.telvilia.mobile.rds.extension.dynamiclayout.bindDynamicFlexBox
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.parts.util.setGone
import dagger.hilt.android.EntryPointAccessors
import kotlin.reflect.KCallable

@CommonViewTypeInList(type = "PRODUCT_DETAIL_FLEXBOX")
class ProductDetailFlexboxView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ProductDetailScopedModuleStoreBinder,
    IViewHolder<ProductDetailFlexBoxEntity>, ContextEventHelper, ScrollImpressionLoggable {
    /**
     * Inflated with this view as parent during construction, so productDetailFlexbox exists before
     * adjustStyle or setData run.
     */
    private val binding: ProductDetailViewFlexboxBinding = ProductDetailViewFlexboxBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Last logging object seen by setData. It stays null until an entity carries logging, and
     * sendImpressionLog passes it on even when null.
     */
    private var impressionLogging: LoggingVO? = null

    // 표시 대기 중인 로그와 바텀 컴포넌트 준비 상태
    private var pendingExposeLogging: LoggingVO? = null
    /**
     * Only ever set to true, by the ready observer in init. Once it is set, every later setData
     * starts visibility detection straight away instead of parking the log.
     */
    private var bottomComponentsReady: Boolean = false

    init {

        // Fills the parent's width and wraps the content's height.
        layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Keeps the view at least 1 px tall even when the inner flexbox is gone.
        minimumHeight = MINIMUM_HEIGHT

        // Posted before the ready observer is added, so registration does not depend on the
        // bottom-ready state.
        postEvent(BodyEvent::registerScrollWidget, this)

        // Bottom components ready 이벤트 구독
        observeEvent(BodyEvent::bottomComponentsReady) {
            // 바텀 컴포넌트들이 준비되었음을 체크
            bottomComponentsReady = true

            // 만약 전송하지 않고 대기 중인 노출 로그가 있다면 감지를 시작함
            pendingExposeLogging?.let { logging ->
                val targetView = binding.root
                // A ratio of 0 makes requiredHeight 0 for any measured height (300 * 0f = 0). The
                // height test therefore always passes, and exposure rests on visibleArea > 0.
                val exposureRatioThreshold = 0f // 노출로 판단할 최소 높이 비율

                // Returns true on every call, so it never cancels a draw pass. It removes itself
                // after the first successful send, so each listener sends its log at most once.
                val preDrawListener = object : ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        targetView?.let { view ->
                            val rect = Rect()
                            // Returns false when the view is fully clipped off screen. The rect is
                            // then not usable, which is why isVisible is tested next to the area.
                            val isVisible = view.getGlobalVisibleRect(rect)
                            val visibleArea = rect.width() * rect.height()
                            val requiredHeight = (view.measuredHeight * exposureRatioThreshold).toInt()

                            if (view.isShown && view.visibility == View.VISIBLE && isVisible && visibleArea > 0 && rect.height() >= requiredHeight) {
                                ComponentLogFacade.sendExposureLogs(logging)
                                view.viewTreeObserver?.removeOnPreDrawListener(this)
                            }
                        }
                        return true
                    }
                }

                // The watch starts on the next pre-draw pass of this view tree, not now, so a view
                // that is scrolled off-screen keeps waiting until it becomes visible.
                targetView?.viewTreeObserver?.addOnPreDrawListener(preDrawListener)
                targetView?.viewTreeObserver?.addOnWindowAttachListener(object : ViewTreeObserver.OnWindowAttachListener {
                    override fun onWindowAttached() {}
                    // Drops the pre-draw listener when the view leaves its window, so a log that
                    // was never sent is not sent after detachment.
                    override fun onWindowDetached() {
                        targetView.viewTreeObserver?.removeOnPreDrawListener(preDrawListener)
                    }
                })

                // Cleared after the watch starts, so a repeated ready event finds nothing pending
                // and adds no second listener.
                pendingExposeLogging = null
            }
        }
    }

    companion object {
        private const val MINIMUM_HEIGHT = 1
        /**
         * Log tag used by findEventLiveData for its channel-lookup messages.
         */
        private const val EVENT_TAG = "EventHelper"
    }

    override fun bindScopedModuleStore(scopedModuleStore: ProductDetailScopedModuleStore) {
        this.scopedModuleStore = scopedModuleStore
    }

    /**
     * Set by bindScopedModuleStore. While it is null, or its rdsConfig value is null, setData
     * falls back to RdsExtensionServiceProvider.default().
     */
    private var scopedModuleStore: ProductDetailScopedModuleStore? = null

    /**
     * Converts each padding side from dp to pixels and treats a null side as 0. When the entity
     * has no padding object, the current padding is left unchanged.
     */
    override fun adjustStyle(entity: ProductDetailFlexBoxEntity?) {
        entity?.entity?.style?.padding?.let { padding ->
            setPadding(
                Dp.toPixels(padding.left ?: 0, context),
                Dp.toPixels(padding.top ?: 0, context),
                Dp.toPixels(padding.right ?: 0, context),
                Dp.toPixels(padding.bottom ?: 0, context)
            )
        }
    }

    override fun sendImpressionLog() {
        // With this flag off, sendImpressionLog does nothing, and setData's non-deferred path
        // sends the log itself instead.
        if (CommonABTestMap.isScrollImpressionLogEnabled()) {
            ComponentLogFacade.sendExposureLogs(impressionLogging)
        }
    }

    @Suppress("NestedBlockDepth")
    override fun setData(entity: ProductDetailFlexBoxEntity?) {
        val sduiData = entity?.entity?.sduiFlexBox
        val rdsData = entity?.entity?.flexBox

        // SDUI data wins when both kinds are present. RDS data is used only when sduiFlexBox is
        // null, and with neither the inner flexbox is hidden.
        if (sduiData != null) {
            // SDUI flexBox 데이터를 직접 사용 (RDS flexBox 사용하지 않음)
            binding.productDetailFlexbox.bindFlexLayoutSized(
                sduiData,
                DependenciesProviderImpl(
                    gsonProvider = EntryPointAccessors.fromApplication(context, CommonUiModuleEntryPoint::class.java).commonGsonProvider,
                    protocol = Protocol.UNIFIED_PROTOCOL,
                    serviceExtensionProvider = scopedModuleStore?.rdsConfig?.value?.serviceExtensionProvider
                        ?: RdsExtensionServiceProvider.default()
                ),
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
            )

            // A floating nudge content type registers this view again, as a pair with that type,
            // on the priority scroll-widget channel. The RDS branch below does the same.
            entity?.entity?.let { itemEntity ->
                itemEntity.floatingNudgeContentType?.let { nudgeContentType ->
                    postEvent(BodyEvent::registerScrollWidgetWithPriority, Pair(this, nudgeContentType))
                }
            }
        } else if (rdsData != null) {
            // Binds with a match-parent width and wrap-content height as the root view, the same
            // sizing the SDUI branch passes positionally.
            binding.productDetailFlexbox.bindDynamicFlexBox(
                entity = rdsData,
                serviceExtensionProvider = scopedModuleStore?.rdsConfig?.value?.serviceExtensionProvider
                    ?: RdsExtensionServiceProvider.default(),
                width = ViewGroup.LayoutParams.MATCH_PARENT,
                height = ViewGroup.LayoutParams.WRAP_CONTENT,
                isRootView = true
            )

            entity?.entity?.let { itemEntity ->
                itemEntity.floatingNudgeContentType?.let { nudgeContentType ->
                    postEvent(BodyEvent::registerScrollWidgetWithPriority, Pair(this, nudgeContentType))
                }
            }
        } else {
            // The empty case hides only the inner flexbox. This view keeps its 1 px minimum height
            // and can still take part in the click and logging steps below.
            binding.productDetailFlexbox.setGone()
        }

        // The click listener is attached only when the entity has an action. It routes the action
        // first and then records an implicit click tagged "flexbox".
        entity?.entity?.action?.let { action ->
            ClickHookDispatcher.setOnClickListener(binding.productDetailFlexbox, View.OnClickListener {
                EventRouter.routeAction(context, action)
                ImplicitLoggingUtil.logImplicitClick(it, emptyArray(), "flexbox")
            })
        }

        // With the expose-after-bottom-ready flag on, exposure is tied to actual visibility and
        // waits for the ready event. With it off, the log is sent here only when scroll impression
        // logging is disabled; otherwise it is left for sendImpressionLog.
        entity?.entity?.logging?.let { logging ->
            if (SdpABTestMap.isExposeLogAfterBottomReadyEnabled()) {
                // 화면 준비 여부에 따라 노출 감지 시작 또는 보류
                if (bottomComponentsReady) {
                    // A. 바텀 컴포넌트 준비가 끝났으므로 즉시 화면 감지 시작
                    val targetView = binding.root
                    // Same zero threshold as in init, so any visible area with a positive height
                    // counts as exposed.
                    val exposureRatioThreshold = 0f // 노출로 판단할 최소 높이 비율

                    // OnPreDrawListener를 객체로 할당
                    val preDrawListener = object : ViewTreeObserver.OnPreDrawListener {
                        override fun onPreDraw(): Boolean {
                            targetView?.let { view ->
                                val rect = Rect()
                                val isVisible = view.getGlobalVisibleRect(rect)
                                val visibleArea = rect.width() * rect.height()
                                val requiredHeight = (view.measuredHeight * exposureRatioThreshold).toInt()

                                if (view.isShown && view.visibility == View.VISIBLE && isVisible && visibleArea > 0 && rect.height() >= requiredHeight) {
                                    ComponentLogFacade.sendExposureLogs(logging)
                                    view.viewTreeObserver?.removeOnPreDrawListener(this)
                                }
                            }
                            return true
                        }
                    }

                    targetView?.viewTreeObserver?.addOnPreDrawListener(preDrawListener)
                    targetView?.viewTreeObserver?.addOnWindowAttachListener(object : ViewTreeObserver.OnWindowAttachListener {
                        override fun onWindowAttached() {}
                        override fun onWindowDetached() {
                            // Removes only the pre-draw listener. The attach listener itself stays
                            // registered on the tree.
                            targetView.viewTreeObserver?.removeOnPreDrawListener(preDrawListener)
                        }
                    })
                } else {
                    // B. 바텀 컴포넌트가 준비될 때까지 로그 전송을 보류
                    pendingExposeLogging = logging
                }
            } else {
                // 스크롤 노출 로깅을 쓰지 않으면 즉시 로그 전송
                if (!CommonABTestMap.isScrollImpressionLogEnabled()) {
                    ComponentLogFacade.sendExposureLogs(logging)
                }
            }
            // Stored in every branch, so sendImpressionLog can send this log later whichever path
            // ran here.
            impressionLogging = logging
        }
    }

    // 메인 스레드면 즉시, 아니면 postValue로 이벤트를 전달
    private fun <T> postEvent(event: KCallable<LiveDataBus.BusMutableLiveData<T>>, value: T) {
        // On the main thread the value is set synchronously and observers run before this returns.
        // Elsewhere, postValue delivers it later on the main thread, and the off-thread call is
        // reported as an exception to crash collection.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            findEventLiveData(event, "post")?.value = value
        } else {
            findEventLiveData(event, "post")?.postValue(value)
            ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
        }
    }

    private fun <T> observeEvent(event: KCallable<LiveDataBus.BusMutableLiveData<T>>, onChanged: (T) -> Unit) {
        // When no lifecycle owner is available at call time, the subscription is silently skipped.
        // The observation is tied to that owner's lifecycle.
        val owner = lifecycleOwner ?: return
        findEventLiveData(event, "observe")?.observe(owner, Observer<T> { onChanged(it) })
    }

    // 컨텍스트별 이벤트 키로 LiveDataBus 채널을 찾음
    private fun <T> findEventLiveData(
        event: KCallable<LiveDataBus.BusMutableLiveData<T>>,
        action: String
    ): LiveDataBus.BusMutableLiveData<T>? {
        // A context hash of 0 makes every lookup return null, which turns both postEvent and
        // observeEvent into no-ops.
        if (contextHash == 0) {
            L.d(EVENT_TAG, "Invalid context hash")
            return null
        }
        val instanceId = ProductDetailInstanceManager.getInstanceId(contextHash)
        // For example, the event bottomComponentsReady with instance id 3 gives "<BodyEvent
        // canonical name>/bottomComponentsReady/3". Posters and observers in the same instance
        // therefore share one channel.
        var key = "${BodyEvent::class.java.canonicalName}/${event.name}/$instanceId"
        val annotation = BodyEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
        // When BodyEvent is annotated with fragment scope, contextInfo is appended to the key so
        // that each fragment context gets its own channel.
        if (annotation?.scope == "SCOPE_FRAGMENT") {
            key = "$key/$contextInfo"
        }
        L.info(
            EVENT_TAG,
            "${javaClass.simpleName} $action ${BodyEvent::class.java.simpleName}::${event.name} [$key]"
        )
        // The cast is unchecked for T. The as? still yields null when the channel is not a
        // BusMutableLiveData, and callers then skip it.
        @Suppress("UNCHECKED_CAST")
        return LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<T>
    }
}
