/*
 * A FrameLayout that turns server-driven UI JSON into one bound LegoContainerView and reports the
 * rendered size in dp. setSduiData parses the string off the main thread, then renderInfo picks a
 * widget, getOrCreateContainer selects or replaces the container by its DynamicCommonListKey, and
 * bindUWidgetView binds it and posts a remeasure. uWidgetActionDataProvider is shared state:
 * bindUWidgetView assigns it before the factory calls that read it. After each render, a global
 * layout listener calls reportSize, which sends the first child's size through SDUIEventHelper.
 */
package react.component.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO
import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO
import com.telvilia.mobile.common.dto.DynamicCommonListKey
import com.telvilia.mobile.common.dto.cart.ListAddToCartVO
import com.telvilia.mobile.common.dto.product.UWidgetDynamicKey
import com.telvilia.mobile.common.dto.uwidget.UWidgetEntityDelegateImpl
import com.telvilia.mobile.common.dto.uwidget.UWidgetEntityForProductUnitExtension
import com.telvilia.mobile.common.dto.uwidget.toUWidgetVO
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.module.di.inject
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider
import com.telvilia.mobile.common.util.SystemClockProvider
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.rds.chronometer.ElapsedRealtimeChronometer
import com.telvilia.mobile.commonui.rds.renderengine.di.UWidgetActivityEntryPoint
import com.telvilia.mobile.commonui.rds.renderengine.event.UWidgetActionDataProvider
import com.telvilia.mobile.commonui.rds.renderengine.event.UWidgetActionDataProviderImpl
import com.telvilia.mobile.commonui.rds.renderengine.event.UWidgetDependencyFactoryProxy
import com.telvilia.mobile.commonui.rds.renderengine.event.UWidgetRefreshData
import com.telvilia.mobile.commonui.rds.renderengine.template.DefaultTemplateProvider
import com.telvilia.mobile.commonui.rds.renderengine.view.bindLegoPiece
import com.telvilia.mobile.commonui.rds.renderengine.view.bindUWidget
import com.telvilia.mobile.commonui.rds.renderengine.viewholder.toPromotionTimerInfoVO
import com.telvilia.mobile.commonui.template.legoDOMConfig
import com.telvilia.mobile.commonui.widget.commonlist.handler.product.TooltipStateProxy
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.LegoFeatures
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.Protocol
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.ViewHolderTypeManagerImpl
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView
import com.telvilia.mobile.foundation.dto.VO
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_ACTION_HANDLE
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_LOGGING
import com.telvilia.mobile.rds.extension.service.RdsCustomExtensionServiceProvider
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.service.RdsLoggingManipulator
import com.telvilia.mobile.schema.RnPageOpenFail
import com.google.gson.Gson

import dagger.hilt.android.EntryPointAccessors

import io.reactivex.rxjava3.core.Flowable

import kotlin.Lazy
import kotlin.math.max

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Sizes itself to its width and wraps its height, and measures children with unbounded height so
 * server content is never clipped vertically.
 */
class SDUIView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    // DynamicCommonListKey 별 컨테이너 뷰 참조 유지
    private val containerViews =
        mutableMapOf<DynamicCommonListKey, LegoContainerView>()

    // 각 자식 뷰별 상태스트림 전달용 프로바이더(공용 전달자)
    private lateinit var uWidgetActionDataProvider: UWidgetActionDataProvider

    /**
     * Receives each rendered widget so it can yield the DynamicCommonListKey that selects the
     * container.
     */
    private val entityDelegate = UWidgetEntityDelegateImpl()

    /**
     * Captured once at construction and used as the base time for every promotion timer
     * conversion, so rebinding does not reset it.
     */
    private val createdTime = SystemClockProvider.now()

    /**
     * The proxy may resolve to null, so every use goes through a safe call and falls back to a
     * local default or to null.
     */
    private val dependencyFactoryLazy: Lazy<UWidgetDependencyFactoryProxy?> =
        inject<UWidgetDependencyFactoryProxy>()

    private val tooltipStateLazy: Lazy<TooltipStateProxy> =
        inject<TooltipStateProxy>()

    /**
     * Runs on the main thread, and SupervisorJob keeps one failed launch from cancelling the
     * others; it is cancelled in onDetachedFromWindow.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /**
     * Lazy because commonGsonProvider is assigned only in the later init block; the provider is
     * read on first use, not during construction.
     */
    private val gsonLazy: Lazy<Gson> = lazy(::defaultGsonOf)

    private val uWidgetDependencyFactoryProxy: UWidgetDependencyFactoryProxy?
        get() = dependencyFactoryLazy.value

    private val tooltipStateProxy get() = tooltipStateLazy.value

    private val gson get() = gsonLazy.value

    private fun consumeRefresh(refreshData: UWidgetRefreshData) {
        // refresh 이벤트를 처리해야 하는 경우 여기에 추가
    }

    /**
     * Any exception from the factory is swallowed and yields null, so binding goes on without a
     * cart stream.
     */
    private fun getCartStateStreamProvider(): (() -> Flowable<Result<ListAddToCartVO?>>)? {
        return runCatching {
            uWidgetDependencyFactoryProxy?.createCartStateStream(uWidgetActionDataProvider)
        }.getOrNull()
    }

    /**
     * Builds a new registry on each bind, and registers each service only when the factory returns
     * it without throwing.
     */
    private fun getRdsExtensionServiceProvider(): RdsExtensionServiceProvider {
        val proxy = RdsCustomExtensionServiceProvider()
        runCatching {
            uWidgetDependencyFactoryProxy?.createActionHandler(uWidgetActionDataProvider)
        }.getOrNull()?.let { actionHandler ->
            proxy.registerService(RDS_SERVICE_ACTION_HANDLE, actionHandler)
        }
        runCatching {
            uWidgetDependencyFactoryProxy?.loggingService(uWidgetActionDataProvider)
        }.getOrNull()?.let { loggingService ->
            proxy.registerService(RDS_SERVICE_LOGGING, loggingService)
        }
        return proxy
    }

    /**
     * 클라이언트가 감싸서 제공하는 단일 상품장바구니 상태스트림 프로바이더가 제공되는 경우 사용..
     */
    private fun getSingleCartStateStreamProvider(): ((String) -> (() -> Flowable<Result<ListAddToCartVO?>>))? {
        // Unlike the other factory lookups, this call has no runCatching, so its exceptions reach
        // renderInfo's caller; setSduiData catches and logs them.
        return uWidgetDependencyFactoryProxy?.getOrCreateSingleItemCartStateStream(uWidgetActionDataProvider)
    }

    /**
     * A null container means nothing can be bound, so the call does nothing.
     */
    private fun bindUWidgetView(view: LegoContainerView?, vo: UWidgetVO) {
        if (view == null) return

        // Provider 업데이트
        uWidgetActionDataProvider = UWidgetActionDataProviderImpl(
            uWidgetProvider = { vo },
            codeProvider = { -1 },
            uWidgetViewProvider = { view },
            consumeRefresh = ::consumeRefresh
        )

        // The dependencies are rebuilt on every bind, and the fallbacks (Dummy chronometer, Bypass
        // manipulator, injected tooltip proxy) apply whenever the factory proxy or its result is
        // absent. Logging manager use is true only when the impression strategy exists and returns
        // true.
        view.bindUWidget(
            uWidgetVO = vo,
            dependenciesProvider = DependenciesProviderImpl(
                gsonProvider = commonGsonProvider,
                actionHandlerProvider = getRdsExtensionServiceProvider(),
                protocol = Protocol.UNIFIED_PROTOCOL,
                elapsedRealtimeChronometer =
                    uWidgetDependencyFactoryProxy?.getElapsedRealtimeChronometer() ?: ElapsedRealtimeChronometer.Dummy,
                cartStateStream = getCartStateStreamProvider(),
                singleCartStateStream = getSingleCartStateStreamProvider(),
                cronometerProvider = { uWidgetDependencyFactoryProxy?.getChronometer() },
                convertPromotionTimerInfo = {
                    it.toPromotionTimerInfoVO(createdTime)
                },
                tooltipProxy = uWidgetDependencyFactoryProxy?.createTooltipStateProxy(
                    uWidgetActionDataProvider
                ) ?: tooltipStateProxy,
                adultOptInProxyProvider = uWidgetDependencyFactoryProxy?.createAdultImageOptInProxy(),
                legoFeatures = legoFeatures,
                trackingLoggerProvider = uWidgetDependencyFactoryProxy?.let {
                    // A bound method reference is passed only when the proxy exists; otherwise the
                    // tracking logger provider is null.
                    it::getTrackingLogger
                },
                aiSummaryFeedbackProxyProvider = uWidgetDependencyFactoryProxy?.aiSummaryFeedbackProxy(),
                rdsLoggingEntityIdProvider = { UWidgetEntityForProductUnitExtension.getEntityId(vo) },
                loggingManipulator = uWidgetDependencyFactoryProxy?.getLoggingManipulator() ?: RdsLoggingManipulator.Bypass,
                isLoggingManagerEnabled = uWidgetDependencyFactoryProxy?.getWidgetImpressionStrategy()?.useLoggingManager() == true,
            ),
        )

        // Posted so the remeasure runs after the bind has changed the child tree, on a later turn
        // of the main looper.
        view.post {
            remeasureAndLayout(view)
        }
    }

    /**
     * Default layout params; a parent that adds this view with its own params replaces them.
     */
    init {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Kept as a field so renderInfo can remove and re-add the same instance.
     */
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener { reportSize() }

    private lateinit var commonGsonProvider: CommonGsonProvider

    /**
     * Runs after the earlier property initializers; defaultGsonOf depends on this assignment.
     */
    init {
        commonGsonProvider =
            EntryPointAccessors.fromApplication(
                context,
                CommonUiModuleEntryPoint::class.java
            ).commonGsonProvider
    }

    /**
     * The JSON shape accepted by setSduiData; when both fields are present, widget takes
     * precedence over layout.
     */
    class CommonSDUIInfo(
        val widget: UWidgetVO? = null,
        val layout: UDynamicLayoutVO? = null,
    ) : VO

    /**
     * The first call triggers the lazy Gson lookup from commonGsonProvider.
     */
    fun parseCommonSduiInfo(sduiData: String): CommonSDUIInfo? {
        return gson.fromJson(sduiData, CommonSDUIInfo::class.java)
    }

    fun renderInfo(info: CommonSDUIInfo?) {
        // Falls back to converting the layout when there is no widget, and returns early when
        // neither gives a UWidgetVO.
        val widget = info?.widget ?: info?.layout.toUWidgetVO() ?: return
        val view = getOrCreateContainer(widget)

        // Removing before adding keeps exactly one registration of the listener across repeated
        // renders.
        viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        viewTreeObserver.addOnGlobalLayoutListener(layoutListener)

        bindUWidgetView(view, widget)
    }

    /**
     * Cancelling the scope stops any parse or render still pending from setSduiData.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        scope.cancel()
    }

    // 자식 뷰의 높이는 제한 없이 측정하고, 가장 큰 자식 크기로 자신의 크기를 정함
    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int,
    ) {
        // With no children, FrameLayout's own measuring applies.
        if (childCount == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else {
            val widthMode = MeasureSpec.getMode(widthMeasureSpec)
            val widthSize = MeasureSpec.getSize(widthMeasureSpec)
            var maxWidth = 0
            var maxHeight = 0

            for (index in 0 until childCount) {
                val child = getChildAt(index)
                if (child.visibility != View.GONE) {
                    // A bounded width spec (EXACTLY or AT_MOST) is passed to the child as EXACTLY
                    // widthSize, and an UNSPECIFIED one stays unspecified. Height is always
                    // unspecified, so the child reports its full content height.
                    child.measure(
                        MeasureSpec.makeMeasureSpec(
                            if (widthMode != MeasureSpec.UNSPECIFIED) widthSize else 0,
                            if (widthMode == MeasureSpec.UNSPECIFIED) MeasureSpec.UNSPECIFIED else MeasureSpec.EXACTLY
                        ),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                    )
                    maxHeight = max(
                        maxHeight,
                        child.measuredHeight
                    )
                    maxWidth = max(
                        maxWidth,
                        child.measuredWidth
                    )
                }
            }
            // Example: EXACTLY 1080 with children 300 and 500 tall gives 1080x500. AT_MOST 1080
            // measures the children at exactly 1080, so minOf also gives 1080.
            val finalWidth = when (widthMode) {
                MeasureSpec.EXACTLY -> widthSize

                MeasureSpec.AT_MOST -> minOf(
                    maxWidth,
                    widthSize
                )

                else -> maxWidth
            }
            // heightMeasureSpec is ignored, so the height is the tallest visible child's even
            // beyond the parent's bound; padding is not added.
            setMeasuredDimension(finalWidth, maxHeight)
        }
    }

    /**
     * Null input is ignored without touching the current content.
     */
    fun setSduiData(sduiData: String?) {
        if (sduiData == null) {
            return
        }
        scope.launch(Dispatchers.Main) {
            // Parsing runs on the dispatcher from Dispatchers.b(), and rendering resumes on the
            // main thread because it touches views.
            val parsed = withContext(Dispatchers.b()) {
                parseCommonSduiInfo(sduiData)
            }
            parsed?.let {
                // Only rendering is guarded, so binding errors are logged as a page-open failure
                // instead of propagating out of the coroutine.
                try {
                    renderInfo(it)
                } catch (throwable: Throwable) {
                    // Sends fixed error type, page and feature values, with the full stack trace
                    // as the error_info extra.
                    FluentLogger.builder().log(
                        RnPageOpenFail.Builder()
                            .setErrorType("START_RN_APP_FAIL")
                            .setPage("PLP")
                            .setFeature("Rocket Delivery")
                            .putExtra("error_info", Log.getStackTraceString(throwable))
                            .build()
                    ).send()
                }
            }
        }
    }

    private fun defaultGsonOf() = commonGsonProvider.defaultGson

    private fun createContainerView(
        configKey: DynamicCommonListKey
    ): LegoContainerView {
        // Uses the activity's template provider when the context resolves to an activity, and
        // otherwise a default provider.
        val templateProvider = ActivityUtil.findActivity(context)?.let {
            EntryPointAccessors.fromActivity(it, UWidgetActivityEntryPoint::class.java)
        }?.uTemplateProvider ?: DefaultTemplateProvider.create()
        return LegoContainerView(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
            (configKey as? UWidgetDynamicKey)?.getTemplate()?.let { template ->
                templateProvider.loadTemplate(
                    vo = template,
                    inflated = { piece -> bindPiece(this, piece) },
                )
            }
        }
    }

    private fun bindPiece(
        containerView: LegoContainerView,
        pieceVO: LegoPieceVO,
    ) {
        containerView.bindLegoPiece(
            pieceVO,
            legoDOMConfig(
                ViewHolderTypeManagerImpl(),
                null,
                null,
                false
            )
        )
    }

    /**
     * Returns the stored container when the key is already in the map, and changes no views in
     * that case. A new key clears all children first, so only one container is attached at a time.
     */
    private fun getOrCreateContainer(vo: UWidgetVO): LegoContainerView? {
        // 해당 키에 해당하는 뷰가 이미 있으면 반환, 없으면 기존 뷰를 모두 제거한 뒤 생성 및 반환
        entityDelegate.updateWidget(vo)
        // Read after updateWidget so the key reflects the widget being rendered.
        val key = entityDelegate.getDynamicCommonListKey()
        if (containerViews[key] == null) {
            removeAllViews()
            containerViews[key] = createContainerView(key)
            addView(containerViews[key])
        }
        return containerViews[key]
    }

    private fun reportSize() {
        // Only the first child is measured for the report, and only when it is a
        // LegoContainerView.
        val childView = this.getChildAt(0)
        if (childView is LegoContainerView) {
            val widthPx = childView.width
            val heightPx = childView.height
            // Zero sizes are skipped, so no event is sent before the first real layout.
            if (widthPx > 0 && heightPx > 0) {
                // px → dp 변환
                val density = this.resources.displayMetrics.density
                // Example: 1080x720 px at density 3.0 gives 360.0x240.0 dp. The division is done
                // in Float before widening to Double.
                val widthDp = (widthPx / density).toDouble()
                val heightDp = (heightPx / density).toDouble()
                SDUIEventHelper.sendLayoutEvent(this, widthDp, heightDp)
            }
        }
    }

    /**
     * Measures at the current width exactly with unbounded height, so the result follows the newly
     * bound content.
     */
    private fun remeasureAndLayout(view: LegoContainerView) {
        measure(
            MeasureSpec.makeMeasureSpec(this.width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )
        // Lays out in place only when the measure gave a height and the container has children, so
        // an empty container does not collapse the view.
        if (this.measuredHeight > 0 && view.childCount != 0) {
            layout(
                left,
                top,
                left + this.measuredWidth,
                top + this.measuredHeight
            )
        }
        // Also asks the parent for a full layout pass, so surrounding views account for the new
        // height.
        requestLayout()
    }

    companion object {
        /**
         * One LegoFeatures instance is shared by every SDUIView.
         */
        private val legoFeatures = LegoFeatures()
    }
}
