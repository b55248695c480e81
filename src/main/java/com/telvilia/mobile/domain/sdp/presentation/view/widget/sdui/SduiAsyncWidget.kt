/*
 * Renders a server-driven widget as one item of a product detail list and holds back its exposure
 * logs until the list has scrolled far enough to reach it. setData clears the view, then either
 * builds a LegoContainerView from the entity's template and binds the widget into it, or hides
 * itself. Two inputs drive exposure logging through the shared bottomReached and pendingLogObject
 * fields: the bus observer registered in init reports the scrolled bottom Y, and the logging
 * sender stores the dumped log object. Whichever input arrives second triggers the send. Bind the
 * scoped module store before setData, because setData reads its rdsConfig and tracking logger.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.sdui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.lifecycle.Observer
import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.common.dto.DynamicCommonListKey
import com.telvilia.mobile.common.dto.product.UWidgetDynamicKey
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.commonui.rds.renderengine.di.UWidgetActivityEntryPoint
import com.telvilia.mobile.commonui.rds.renderengine.error.UProtocolException
import com.telvilia.mobile.commonui.rds.renderengine.logging.DefaultULoggingSender
import com.telvilia.mobile.commonui.rds.renderengine.template.DefaultTemplateProvider
import com.telvilia.mobile.commonui.rds.renderengine.view.bindWidgetWithExposure
import com.telvilia.mobile.commonui.rds.renderengine.view.createViewHolder
import com.telvilia.mobile.commonui.template.createLegoDOMConfig
import com.telvilia.mobile.commonui.widget.commonlist.ObtainRecyclerViewListener
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProvider
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.Protocol
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.ViewHolderTypeManagerImpl
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.dto.SduiAsyncWidgetDTO
import com.telvilia.mobile.domain.sdp.dto.SduiAsyncWidgetEntity
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.scopedmodule.ProductDetailScopedModuleStore
import com.telvilia.mobile.domain.sdp.presentation.scopedmodule.ProductDetailScopedModuleStoreBinder
import com.telvilia.mobile.domain.sdp.presentation.scopedmodule.ScopeInfoView
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors
import javax.inject.Inject

/**
 * SDUI 비동기 위젯
 */
@AndroidEntryPoint
@CommonViewTypeInList(type = "PRODUCT_DETAIL_SDUI_ASYNC_WIDGET")
class SduiAsyncWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : Hilt_SduiAsyncWidget(context, attrs),
    IViewHolder<SduiAsyncWidgetEntity>,
    ProductDetailScopedModuleStoreBinder,
    ContextEventHelper,
    ScopeInfoView {

    @Inject
    lateinit var commonGsonProvider: CommonGsonProvider

    @Inject
    lateinit var crashlyticsWrapper: CrashlyticsWrapper

    private var entity: SduiAsyncWidgetEntity? = null
    private var scopedModuleStore: ProductDetailScopedModuleStore? = null
    private var recyclerViewListener: ObtainRecyclerViewListener? = null

    // Exposure logging state: logs are sent once the scrolled bottom passes this widget's top
    private var widgetDto: SduiAsyncWidgetDTO? = null
    /**
     * Set to true once a scroll report places the list bottom below this widget's top. It is never
     * reset to false, including when setData binds new data.
     */
    private var bottomReached = false
    /**
     * Log object from the most recent list dump. It is kept so that it can be sent later, once
     * bottomReached becomes true.
     */
    private var pendingLogObject: Any? = null

    /**
     * Created on first use, when createDependenciesProvider reads sduiLoggingSender. The sender
     * keeps a reference to this widget so it can write pendingLogObject.
     */
    private val loggingSenderLazy = lazy { SDPUSduiLoggingSender(this) }

    private val sduiLoggingSender get() = loggingSenderLazy.value

    override fun bindScopedModuleStore(scopedModuleStore: ProductDetailScopedModuleStore) {
        this.scopedModuleStore = scopedModuleStore
    }

    init {
        layoutParams = LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        orientation = VERTICAL

        // Observe BodyEvent::onScrolledBottomY on the event bus
        val event = BodyEvent::onScrolledBottomY
        // If there is no lifecycle owner, nothing is observed, and exposure logs for this widget
        // are never flushed by scrolling.
        getLifecycleOwner()?.let { owner ->
            var liveData: LiveDataBus.BusMutableLiveData<Int>? = null
            // A zero context hash cannot be mapped to a product detail instance, so no channel is
            // looked up.
            if (getContextHash() == 0) {
                L.d("EventHelper", "Invalid context hash")
            } else {
                val instanceId = ProductDetailInstanceManager.getInstanceId(getContextHash())
                // The channel key has the form "<BodyEvent canonical
                // name>/onScrolledBottomY/<instanceId>". Each product detail instance therefore
                // gets its own scroll channel.
                var key = BodyEvent::class.java.canonicalName + "/" + event.name + "/" + instanceId
                val annotation = BodyEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                // Fragment-scoped events add the context info to the key, which narrows the
                // channel to one fragment.
                if (annotation?.scope == "SCOPE_FRAGMENT") {
                    key = key + "/" + getContextInfo()
                }
                L.info(
                    "EventHelper",
                    javaClass.simpleName + " observe " + BodyEvent::class.java.simpleName + "::" +
                        event.name + " [" + key + "]"
                )
                // If the channel is not a BusMutableLiveData, the safe cast yields null and no
                // observer is attached.
                @Suppress("UNCHECKED_CAST")
                liveData = LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<Int>
            }
            // The observation is tied to the owner's lifecycle, so updates stop when the owner is
            // destroyed.
            liveData?.observe(owner, Observer { onBottomYChanged(it) })
        }
    }

    /**
     * Sends only after the scroll condition has been met. While bottomReached is false, the object
     * stays pending until onBottomYChanged calls this method again.
     */
    private fun flushPendingLog() {
        if (!bottomReached) return
        ComponentLogFacade.sendExposureLogsForObject(pendingLogObject)
    }

    /**
     * Ignores reports that arrive before setData has stored a DTO.
     */
    private fun onBottomYChanged(yPos: Int?) {
        if (yPos == null || widgetDto == null) return
        // With top = 1200 and yPos = 1500, the check passes and the pending log is flushed. With
        // yPos = 1000 it does not. The section check lets the widget react only to data whose
        // section matches the stored section, and two null sections count as equal.
        if (top < yPos && widgetDto?.section.equals(section)) {
            bottomReached = true
            flushPendingLog()
        }
    }

    override fun adjustStyle(entity: SduiAsyncWidgetEntity) {
        // no-op
    }

    override fun setRootViewScopeInfo(
            rootViewScopeHash: Int,
            recyclerViewListener: ObtainRecyclerViewListener?
    ) {
        this.rootViewScopeHash = rootViewScopeHash
        this.recyclerViewListener = recyclerViewListener
    }

    /**
     * This initializer runs after the init block, so code in init must not rely on this field or
     * on section.
     */
    private var rootViewScopeHash = -1
    private var section: String? = null

    override fun setData(entity: SduiAsyncWidgetEntity?) {
        // Views from the previous bind are removed before any early return below. A rejected bind
        // therefore leaves the view empty.
        removeAllViews()
        this.entity = entity
        // When this flag is on, section comes from the new data on every bind. When it is off,
        // section changes only in the no-content branch.
        if (CommonABTestMap.isSduiAsyncWidgetSectionEnabled()) {
            section = entity?.entity?.section
        }
        val containerEntity = entity?.entity?.data?.entity
        if (entity != null && containerEntity != null) {
            // A section mismatch returns before widgetDto and impression marking are updated, so
            // both keep their values from the previous bind.
            if (entity.section != section) return
            val widget = containerEntity.widget
            // A missing widget is reported as a protocol error, and the view keeps its previous
            // visibility.
            if (widget == null) {
                crashlyticsWrapper.logException(
                    UProtocolException("UWidgetVH.onBindData: data is null")
                )
                return
            }
            this.visibility = View.VISIBLE
            val containerView = createContainerView(containerEntity.dynamicCommonListKey)
            val serviceExtensionProvider = scopedModuleStore?.rdsConfig?.value?.serviceExtensionProvider
            // The delegate is read when it is passed to bindWidgetWithExposure, so the provider is
            // created during that call.
            val dependenciesProvider: DependenciesProvider by lazy {
                createDependenciesProvider(this, serviceExtensionProvider)
            }
            bindWidgetWithExposure(
                containerView,
                widget,
                dependenciesProvider,
            )
            addView(containerView)
        } else {
            if (!CommonABTestMap.isSduiAsyncWidgetSectionEnabled())
                section = entity?.entity?.section
            // Data that carries logging but no content still gets a 1dp placeholder child, even
            // though the container is then set to GONE.
            entity?.entity?.logging?.let {
                // 1dp placeholder view for items that carry logging data
                View(context).apply {
                    val lp = MarginLayoutParams(WRAP_CONTENT, WRAP_CONTENT)
                    lp.height = 1.dpToPixels(context)
                    layoutParams = lp
                    addView(this)
                }
            }
            this.visibility = View.GONE
        }
        // This is reached only when neither early return fired, so exposure checks use the data
        // from the latest completed bind.
        widgetDto = entity?.entity
        // The container entity may be null here, for example on the placeholder path. It is passed
        // to the helper as is.
        scopedModuleStore?.trackingLogger?.value?.let { logger ->
            ViewEventLogHelper.logImpressionMarking(
                    logger,
                    this@SduiAsyncWidget,
                    entity?.entity?.data?.entity,
            )
        }
    }

    companion object {
        /**
         * The tooltip manager is read once, at creation. The chronometer and tracking logger are
         * wrapped in lambdas, so they are read from the store each time they are needed.
         */
        private fun createDependenciesProvider(
                view: SduiAsyncWidget,
                rdsExtensionServiceProvider: RdsExtensionServiceProvider?,
        ): DependenciesProviderImpl {
            return DependenciesProviderImpl(
                commonGsonProvider = view.commonGsonProvider,
                rdsExtensionServiceProvider = rdsExtensionServiceProvider,
                protocol = Protocol.UNIFIED_PROTOCOL,
                crashlyticsWrapper = view.crashlyticsWrapper,
                loggingSender = view.sduiLoggingSender,
                toolTipManager = view.scopedModuleStore?.lazyToolTipManagerV2?.value,
                chronometerProvider = { view.scopedModuleStore?.chronometer },
                trackingLoggerProvider = { view.scopedModuleStore?.trackingLogger?.value },
                componentParentsEnabled = true,
            )
        }

        /**
         * Called from the template load callback. It builds the piece's view holder inside the
         * given container, using a fresh type manager and a non-decomposed DOM config.
         */
        private fun renderPiece(legoContainerView: LegoContainerView, legoPieceVO: LegoPieceVO) {
            createViewHolder(
                legoContainerView,
                legoPieceVO,
                createLegoDOMConfig(ViewHolderTypeManagerImpl(), isRocketDecomposed = false),
            )
        }
    }

    private fun createContainerView(key: DynamicCommonListKey): LegoContainerView {
        // The template provider comes from the hosting activity's Hilt entry point. If no activity
        // is found, the error is logged and the shared default provider is used instead.
        val uTemplateProvider = ActivityUtil.findActivity(context)?.let {
            EntryPointAccessors.fromActivity(it, UWidgetActivityEntryPoint::class.java).uTemplateProvider
        } ?: run {
            crashlyticsWrapper.logException(
                UProtocolException(
                    "UWidgetViewHolderFactory.createViewHolder: uTemplateProvider is null",
                ),
            )
            DefaultTemplateProvider.getInstance()
        }
        return LegoContainerView(context).apply {
            layoutParams = MarginLayoutParams(MATCH_PARENT, WRAP_CONTENT)
            // takeIf always returns true after starting the load. The template is therefore
            // non-null exactly when the key is a UWidgetDynamicKey that carries a template.
            val template =
                (key as? UWidgetDynamicKey)?.template?.takeIf {
                    // Rendering happens in the callback, so the pieces may be added to this
                    // container after the method returns.
                    uTemplateProvider.loadTemplateContent(it) {
                        renderPiece(this@apply, it)
                    }
                    true
                }
            // An error is logged only when the key is not a UWidgetDynamicKey or has no template.
            // In that case the container is returned empty.
            template ?: crashlyticsWrapper.logException(
                UProtocolException(
                    "UWidgetViewHolderFactory.createViewHolder: uTemplateVO is null",
                ),
            )
        }
    }

    private class SDPUSduiLoggingSender(
        private val widget: SduiAsyncWidget
    ) : DefaultULoggingSender() {
        /**
         * Each dump replaces the pending object and then tries to flush it. If the scroll
         * condition is already met, the logs are sent right away.
         */
        override fun afterListDump(obj: Any?) {
            widget.pendingLogObject = obj
            widget.flushPendingLog()
        }
    }
}
