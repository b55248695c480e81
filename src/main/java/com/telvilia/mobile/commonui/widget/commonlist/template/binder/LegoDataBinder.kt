/*
 * Binds a LegoData item onto a view holder: it finds the item VO for the holder and decides
 * whether the item is exposed. It then skips rebinding when the data hash matches the one cached
 * on the view, and otherwise runs the subclass's bindItem and bindViewContent before attaching
 * events, impressions and implicit logs. The event, logging, log and implicit-log interfaces are
 * met by forwarding to private helper instances. Order inside bind matters: visibility and hash
 * checks first, content binding next, then events, impression and a post-bind event dispatch
 * deferred to the view's message queue. A hash stored in a view tag carries state from one bind to
 * the next.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder

import java.io.Serializable
import com.telvilia.front.datamodel.common.definition.protocol.UEventVO
import android.content.Context
import android.view.View
import com.telvilia.front.datamodel.common.definition.protocol.UEventBinderVO
import com.telvilia.front.datamodel.common.definition.rds.business.CommonExposureVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicComponentItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicViewItemVO
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.dto.modularwidget.LegoData
import com.telvilia.mobile.common.dto.uwidget.UImplicitLogData
import com.telvilia.mobile.common.dto.uwidget.UWidgetClientData
import com.telvilia.mobile.common.module.Fallbackable
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.rds.renderengine.debug.SduiDebugInfoKey
import com.telvilia.mobile.commonui.rds.renderengine.debug.putDebugInfo
import com.telvilia.mobile.commonui.rds.renderengine.event.UEventBinder
import com.telvilia.mobile.commonui.rds.renderengine.event.UEventBinderImpl
import com.telvilia.mobile.commonui.rds.renderengine.logging.ULoggingBinder
import com.telvilia.mobile.commonui.rds.renderengine.logging.ULoggingBinderImpl
import com.telvilia.mobile.commonui.template.Binder
import com.telvilia.mobile.commonui.template.ViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.template.bindDirtyViews
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.keyfetcher.TemplateNodeKeyFetcher
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.keyfetcher.TemplateNodeKeyFetcherImpl
import com.telvilia.mobile.foundation.util.view.setVisible
import dagger.hilt.EntryPoints

abstract class LegoDataBinder<VD : DynamicComponentItemVO<*>, VH : ViewHolder<out View>>(
    open val dependenciesProvider: DependenciesProvider? = null,
    open val keyFetcher: TemplateNodeKeyFetcher = TemplateNodeKeyFetcherImpl.getInstance()
) : Binder<LegoData>, UEventBinder, ULoggingBinder, LogBinder, ImplicitLogBinder {

    private val eventBinder = UEventBinderImpl()
    private val loggingBinder = ULoggingBinderImpl()
    /**
     * Lazy so the crashlytics wrapper is read on first use rather than during construction, when
     * an overriding dependenciesProvider in a subclass may not yet be initialized and would read
     * as null.
     */
    private val logBinder = LogBinderImpl(lazy {
        dependenciesProvider?.crashlyticsWrapper
    })
    private val implicitLogBinder = ImplicitLogBinderImpl()

    /**
     * Under the unified protocol the key comes from keyFetcher; otherwise the holder's own dataKey
     * is used. VD is not reified, so the as? cast only checks the erased bound
     * DynamicComponentItemVO. A VO of the wrong concrete subtype therefore passes here and fails
     * later as a ClassCastException in bind.
     */
    protected open fun findItemVO(data: LegoData, vh: ViewHolder<out View>): VD? {
        if (dependenciesProvider?.protocol == Protocol.UNIFIED_PROTOCOL.INSTANCE) {
            val dataKey = keyFetcher.getDataKey(data, vh, dependenciesProvider)
            val vo = data.dataMap[dataKey]
            return vo as? VD
        } else {
            val vo = data.dataMap[vh.dataKey]
            return vo as? VD
        }
    }

    /**
     * Returns false when no item VO is found. When the strategy has no id or the view has no
     * context, it returns true. Otherwise the exposure manager, fetched through a Hilt entry point
     * on the application context, evaluates the strategy.
     */
    protected open fun shouldExpose(data: LegoData, viewHolder: ViewHolder<out View>): Boolean {
        val itemVO: DynamicViewItemVO<*> = findItemVO(data, viewHolder) ?: return false
        val exposureStrategy: CommonExposureVO? = itemVO.exposureStrategy
        val strategyId = exposureStrategy?.id
        val context: Context? = viewHolder.view.context

        // without an exposure strategy the item is always shown
        return if (context != null && strategyId != null) {
            val entryPoint = EntryPoints.get(context.applicationContext, CommonModuleEntryPoint::class.java)
            val exposureManager = entryPoint.legoExposureManager

            exposureManager.evaluate(exposureStrategy)
        } else {
            true
        }
    }

    open fun bindItem(data: VD, viewHolder: VH) {
    }

    abstract fun bindViewContent(data: VD, viewHolder: VH)

    override fun bind(data: LegoData, viewHolder: ViewHolder<out View>) {
        viewHolder ?: run {
            return
        }

        if (!shouldExpose(data, viewHolder)) {
            viewHolder.view.setVisible(false)
            // Resetting the cached hash to 0 means a later exposed bind compares against 0 instead
            // of a stale hash, so the content is bound again unless computeHash itself yields 0.
            setDataHashValue(viewHolder, 0)
            return
        }

        val vd: VD? = findItemVO(data, viewHolder)

        vd?.let {
            viewHolder.view.setVisible(true)

            //데이터를 바인딩하기 전에 현재 뷰에 데이터를 셋팅한다.
            val nodeKey = keyFetcher.getDataKey(data, viewHolder, dependenciesProvider)
            viewHolder.view.putDebugInfo(SduiDebugInfoKey.DATA_KEY, nodeKey)

            viewHolder.view.putDebugInfo(SduiDebugInfoKey.DATA_BINDER_CLASS, this::class.java.simpleName)

            // The first lambda returns true and the fallback returns false, so this chooses
            // whether the hash cache below is used at all.
            val useCommonUiDataViewCacheFlagL0 = Fallbackable.callOrFallback(true, "SPE-9378", { true }, { false })

            if (useCommonUiDataViewCacheFlagL0) {
                // A null hash skips the cache, so the item is fully bound every time.
                val hash = it.computeHash()
                hash?.let { hashValue ->
                    val oldHashValue = getDataHashValue(viewHolder)
                    // Example: on the first bind the tag is absent, so the old value is null. A
                    // hash of 1234 differs, is stored, and binding goes on. A second bind with the
                    // same data computes 1234 again, matches, and returns before any content is
                    // bound.
                    if (hashValue == oldHashValue) {
                        // unchanged data: only rebind events and impression
                        if (dependenciesProvider?.legoFeatures?.isCommonMapFlagL0 == true) {
                            bindEvents(data, viewHolder as VH)
                            bindImpression(data, viewHolder)
                        }
                        return
                    } else {
                        setDataHashValue(viewHolder, hashValue)
                    }
                }
            }

            //이 위로 코드 수정 금지(이벤트, 로깅)
            try {
                // bindItem is skipped when the data style applies, but bindViewContent always
                // runs.
                if (it.style?.applyDataStyle != true) {
                    bindItem(it, viewHolder as VH)
                }
                bindViewContent(it, viewHolder as VH)
            } catch (e: ClassCastException) {
                dependenciesProvider?.errorMonitor?.reportDataLayoutMismatch(it.type, it::class.java.simpleName, e)
                return
            }

            //이 아래로 코드 수정 금지(이벤트, 로깅)
            bindEvents(data, viewHolder as VH)
            bindImpression(data, viewHolder)
            sendImpressionImplicitLogIfEnabled(data, viewHolder)
            // Posting defers dispatch until after the current bind pass. The attachment check
            // drops it if the view was detached before the posted block ran.
            viewHolder.view.post {
                if (viewHolder.view.isAttachedToWindow) {
                    dispatchEvents(data, viewHolder, data.eventMap)
                }
            }
        } ?: run {
            viewHolder.view.setVisible(false)
        }
    }

    /**
     * Skipped entirely in preload mode. Otherwise the client data and key are resolved again from
     * keyFetcher and passed on to the logging binder.
     */
    protected fun bindImpression(
        data: LegoData,
        viewHolder: ViewHolder<out View>
    ) {
        // do not bind impression in preload mode
        dependenciesProvider?.let {
            if (it.isPreload) {
                return
            }
        }

        bindComponentImpression(
            data,
            getComponentClientData(data, viewHolder),
            keyFetcher.getComponentClientDataKey(data, viewHolder, dependenciesProvider),
            viewHolder,
            dependenciesProvider,
        )
    }

    /**
     * Returns null when keyFetcher gives no component key or the LegoData has no client data.
     */
    fun getComponentClientData(legoData: LegoData, viewHolder: ViewHolder<out View>): MutableMap<String, Serializable>? {
        val componentClientDataKey = keyFetcher.getComponentClientDataKey(legoData, viewHolder, dependenciesProvider)
            ?: return null
        val clientData: UWidgetClientData = legoData.clientData ?: return null
        return clientData.getComponentLevelClientData(componentClientDataKey)
    }

    protected fun getEventVO(data: LegoData, viewHolder: ViewHolder<out View>): UEventBinderVO? = viewHolder.getEvent(data)

    /**
     * Does nothing when the LegoData has no event map. The custom click action runs the click
     * implicit log, then rebinds dirty views, then notifies the click callback with the holder id.
     */
    open fun bindEvents(data: LegoData, viewHolder: VH) {
        val eventMap = data.eventMap ?: return
        val vo = getEventVO(data, viewHolder)
        bindEvent(
            viewHolder.view,
            vo,
            eventMap,
            dependenciesProvider
        ) {
            // 클릭한 객체의 impl 로그를 먼저 전송하고, 그 다음에 dirty view들을 bind
            sendClickImplicitLogIfEnabled(data, viewHolder)
            data.bindDirtyViews(viewHolder, dependenciesProvider)
            dependenciesProvider?.uClickCallback?.onClicked(viewHolder.view, viewHolder.id)
        }
    }

    /**
     * Resolves the holder's event VO and hands it with the event map to
     * processOnPostDataBindEvents. Either Fallbackable branch makes the same call.
     */
    open fun dispatchEvents(data: LegoData, viewHolder: ViewHolder<out View>, eventsMap: Map<String, UEventVO>?) {
        val vo = viewHolder.getEvent(data)
        Fallbackable.callOrFallback(true, "SPE-9378",
            {
                processOnPostDataBindEvents(viewHolder.view, vo, eventsMap, dependenciesProvider)
            },
            {
                processOnPostDataBindEvents(viewHolder.view, vo, eventsMap, dependenciesProvider)
            })
    }

    /**
     * Adds nothing beyond the Binder default.
     */
    override fun unbind(holder: ViewHolder<out View>) {
        super.unbind(holder)
    }

    /**
     * Forwards to the private logging binder.
     */
    override fun bindComponentImpression(
        legoData: LegoData,
        componentClientData: Map<String, out Serializable>?,
        compositeClientDataKey: String?,
        viewHolder: ViewHolder<*>,
        dependenciesProvider: DependenciesProvider?
    ) {
        loggingBinder.bindComponentImpression(legoData, componentClientData, compositeClientDataKey, viewHolder, dependenciesProvider)
    }

    /**
     * Forwards to the private event binder, which receives the custom action run on click.
     */
    override fun bindEvent(
        view: View,
        vo: UEventBinderVO?,
        eventMap: Map<String, out UEventVO>?,
        dependenciesProvider: DependenciesProvider?,
        customAction: (() -> Unit)?
    ) {
        eventBinder.bindEvent(view, vo, eventMap, dependenciesProvider, customAction)
    }

    /**
     * Forwards to the same event binder used by bindEvent.
     */
    override fun processOnPostDataBindEvents(
        view: View,
        eventBinderVO: UEventBinderVO?,
        eventMap: Map<String, out UEventVO>?,
        dependenciesProvider: DependenciesProvider?
    ) {
        eventBinder.processOnPostDataBindEvents(view, eventBinderVO, eventMap, dependenciesProvider)
    }

    /**
     * Forwards to the log binder, whose crashlytics wrapper is resolved lazily.
     */
    override fun bindLog(view: View, obj: Any?) {
        logBinder.bindLog(view, obj)
    }

    /**
     * Sends only when exposure logging is enabled, the holder has a logging key, and the component
     * logging provider returns click log data for that key.
     */
    private fun sendClickImplicitLogIfEnabled(
        data: LegoData,
        viewHolder: ViewHolder<out View>
    ) {
        val isLegoExposureLogEnabled = dependenciesProvider?.loggingConfig?.sendExposureLogging ?: false
        if (!isLegoExposureLogEnabled) return
        val componentId = viewHolder.loggingKey ?: return
        data.componentLoggingProvider?.provideClickImplicitLog(componentId)?.let {
            sendComponentClickImplicitLog(viewHolder.view, it)
        }
    }

    /**
     * Returns null when no Int is stored under the hash tag, such as on a view never bound with a
     * hash.
     */
    private fun getDataHashValue(viewHolder: ViewHolder<out View>): Int? {
        return viewHolder.view.getTag(R.id.data_map_value_hash_value) as? Int
    }

    private fun setDataHashValue(viewHolder: ViewHolder<out View>, hashValue: Int) {
        viewHolder.view.setTag(R.id.data_map_value_hash_value, hashValue)
    }

    /**
     * Forwards to the private implicit-log binder.
     */
    override fun onBindComponentImpressionImplicitLog(view: View, data: UImplicitLogData?) {
        implicitLogBinder.onBindComponentImpressionImplicitLog(view, data)
    }

    /**
     * Forwards to the same implicit-log binder.
     */
    override fun sendComponentClickImplicitLog(view: View, data: UImplicitLogData?) {
        implicitLogBinder.sendComponentClickImplicitLog(view, data)
    }

    /**
     * The same gates as the click variant apply: exposure logging must be enabled, a logging key
     * must exist, and the provider must return impression log data.
     */
    private fun sendImpressionImplicitLogIfEnabled(
        data: LegoData,
        viewHolder: ViewHolder<out View>
    ) {
        val isLegoExposureLogEnabled = dependenciesProvider?.loggingConfig?.sendExposureLogging ?: false
        if (!isLegoExposureLogEnabled) return

        val componentId = viewHolder.loggingKey ?: return

        data.componentLoggingProvider?.provideImpressionImplicitLog(componentId)?.let {
            onBindComponentImpressionImplicitLog(viewHolder.view, it)
        }
    }
}
