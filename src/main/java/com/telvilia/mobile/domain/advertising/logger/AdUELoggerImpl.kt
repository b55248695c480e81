/*
 * Tracks ad views on a screen and turns what the user sees into exposure, viewable-impression and
 * click logs. Views come in through registerView or by walking view hierarchies; each ad found
 * there becomes a UEItem with a shared exposure context, a heartbeat observer tied to its view
 * and, for some placements, an enriched tracking plus a click tracker. Heartbeat ticks measure
 * each view's visible area, minus the covered views, and send the impression once the viewing time
 * is reached. Lifecycle callbacks start and stop the heartbeat and flush pending contexts, so the
 * instance must be registered as a lifecycle observer. attachRecyclerView should run before
 * onResume for its recorder to be handed to the batch logger on resume.
 */
package com.telvilia.mobile.domain.advertising.logger

import android.content.Context
import android.graphics.Point
import android.net.Uri
import android.os.Build
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.ads.dco.core.model.DcoSharedDataModel
import com.telvilia.mobile.ads.dco.ui.DcoContainer
import com.telvilia.mobile.ads.dco.ui.DcoView
import com.telvilia.mobile.ads.dco.ui.component.DcoRecyclerView
import com.telvilia.mobile.ads.dco.util.findProductModel
import com.telvilia.mobile.ads.dco.util.findSharedDataModel
import com.telvilia.mobile.ads.dco.util.toJsonElement
import com.telvilia.mobile.common.abtest.data.ABTestManagerHolder
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.lego.LegoProductEntity
import com.telvilia.mobile.common.dto.logging.LoggingItemVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.uwidget.UWidgetEntity
import com.telvilia.mobile.common.dto.uwidget.getProductUnitLogging
import com.telvilia.mobile.common.dto.uwidget.getWidgetLoggingData
import com.telvilia.mobile.common.dto.uwidget.isProductUnitEntity
import com.telvilia.mobile.common.dto.uwidget.shouldSendAdzerkImpressionLogging
import com.telvilia.mobile.common.logger.requester.ExternalUrlLogRequester
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.util.AppVersionUtil
import com.telvilia.mobile.common.wrapper.AdBatchLoggerWrapper
import com.telvilia.mobile.common.wrapper.EngModeWrapper
import com.telvilia.mobile.common.wrapper.ViewableImpressionWrapper
import com.telvilia.mobile.commonui.widget.ad.DcoHorizontalScrollContainerView
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.list.adapter.HeaderFooterRecyclerViewAdapter
import com.telvilia.mobile.commonui.widget.list.grid.DoubleGridView
import com.telvilia.mobile.domain.advertising.R
import com.telvilia.mobile.domain.advertising.abtest.AdABTestMapKey
import com.telvilia.mobile.domain.advertising.common.abtest.AdvertisingABTest
import com.telvilia.mobile.domain.advertising.dto.BrandProductAdEntity
import com.telvilia.mobile.domain.advertising.dto.CreativeEntity
import com.telvilia.mobile.domain.advertising.dto.DcoImageInfo
import com.telvilia.mobile.domain.advertising.dto.DynamicTemplateEntity
import com.telvilia.mobile.domain.advertising.dto.SdpProductBannerEntity
import com.telvilia.mobile.domain.advertising.logger.enriched.AdEnrichedEventTracking
import com.telvilia.mobile.domain.advertising.logger.metrics.AdMetrics
import com.telvilia.mobile.domain.advertising.logger.store.UEStore
import com.telvilia.mobile.domain.advertising.logger.tools.MainThreadHeartbeat
import com.telvilia.mobile.domain.advertising.logger.tools.WrapWeakReference
import com.telvilia.mobile.domain.advertising.logger.viewable.ListItemEntityProvider
import com.telvilia.mobile.domain.advertising.util.AdFeatureFlag
import com.telvilia.mobile.domain.advertising.util.AdSize
import com.telvilia.mobile.domain.advertising.util.findFirstDescendant
import com.telvilia.mobile.domain.advertising.util.forEachDescendant
import com.telvilia.mobile.domain.advertising.util.toLoggingVO
import com.telvilia.mobile.domain.advertising.view.widget.DcoDebugView
import com.telvilia.mobile.duplo.ModuleManager
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.view.pxToDp
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.min
import kotlin.random.Random

/**
 * The state below lives per instance and is touched only from main-thread callbacks: view
 * hierarchy listeners, scroll callbacks, posted runnables and heartbeat ticks.
 */
class AdUELoggerImpl(
    private val evnContext               : Context,
    private val advertisingABTest        : AdvertisingABTest,
    private val adFeatureFlag            : AdFeatureFlag,
    val viewableImpressionWrapper        : ViewableImpressionWrapper,
    private val adBatchLogger            : AdBatchLoggerWrapper,
    private val ueStore                  : UEStore,
    private val adMetrics                : AdMetrics,
    val adSdpTracker                     : AdSDPTracker,
    private val deviceUser               : DeviceUser
) : AdUELogger, DefaultLifecycleObserver {

    companion object {
        const val TAG = "AdUELoggerImpl"

        /**
         * Coarse thresholds go into every ViewExposeContext as its first threshold set; the second
         * set depends on the placement.
         */
        private val coarseThresholds = floatArrayOf(0.0f, 0.5f, 1.0f)
        /**
         * Placement "15" uses these quarter steps as its exposure thresholds instead of
         * UEParameter.exposureThresholds.
         */
        private val fineThresholds   = floatArrayOf(0f, 0.25f, 0.5f, 0.75f, 1f)

        /**
         * Shown-element types counted by trackRemovalWaste; how many of them a DCO ad shows
         * decides whether the AB data is tracked.
         */
        private val wasteSpaceTags = setOf(
            "PRODUCT_TITLE", "DISCOUNT_RATE", "DELIVERY_BADGE_AND_PDD",
            "THIRD_PARTY_FREE_BENEFIT", "STAR_RATING"
        )

        // Set once the removal-waste-space AB data has been tracked.
        private val abTestTracked = AtomicBoolean(false)

        /**
         * Factory helpers behind the lazy fields below, so no collection is built until the first
         * view is tracked.
         */
        private fun newLinkedSet(): MutableSet<String>         = LinkedHashSet()
        private fun newHashSet() : HashSet<WrapWeakReference<View>> = HashSet()
        private fun newExposeMap(): HashMap<UEItem, UEExposeContext>  = HashMap()
        private fun newTrackedSet(): MutableSet<String>        = LinkedHashSet()
        private fun newEnrichedMap()                           = HashMap<UEItem, AdEnrichedEventTracking>()
        private fun newObserverMap()                           = HashMap<UEItem, ViewExposeContext>()

        /**
         * Debug overlays are shown only when the eng-mode module is present and has this primary
         * bit set; a missing module means false.
         */
        private fun isEngModeEnabled(): Boolean {
            val m = ModuleManager.findModule(CommonModule.ENG_MODE) as EngModeWrapper?
            return m?.isPrimaryBitSet(16384) ?: false
        }

        /**
         * Seeded from elapsed realtime and used only to sample interval exposure updates.
         */
        private fun createRandom() = Random(SystemClock.elapsedRealtime())
        /**
         * Heartbeat whose listeners are ViewHeartbeatObserver instances, one per view through
         * getOrCreateListener.
         */
        private fun createHeartbeat() = MainThreadHeartbeat<ViewHeartbeatObserver>(10L)

        /**
         * A DCO view counts as the click target only if it carries logging and already has a click
         * listener.
         */
        private fun hasDcoClickListener(v: View) = (v as? DcoView)?.logging != null && v.hasOnClickListeners()
    }

    /**
     * Recorder of the RecyclerView passed to attachRecyclerView; lifecycle callbacks attach it to
     * and detach it from the batch logger.
     */
    private var slidingRecorder: RecyclerViewSlidingRecorder? = null
    /**
     * Counts every hierarchy-listener installation, including repeats on the same group.
     */
    private var observedGroupCount       = 0
    /**
     * Keeps each click tracker created by trackItemView for the life of this logger; nothing here
     * removes them.
     */
    private val clickTrackers            = LinkedList<UEClickTracker>()
    /**
     * Weak references, so views that cover the ads are not kept alive by the logger;
     * updateCoverView replaces the whole set.
     */
    private val coveredViews             by lazy { newHashSet() }
    /**
     * One exposure context per UEItem, shared by every view bound to an equal item, so exposure
     * time adds up across view rebinds.
     */
    private val exposeContexts           by lazy { newExposeMap() }
    /**
     * Event ids whose element event was already sent; sendElementEvent checks this so each id is
     * sent once.
     */
    private val sentElementIds           by lazy { newTrackedSet() }
    /**
     * Event ids already checked by trackRemovalWaste.
     */
    private val processedEventIds        by lazy { newLinkedSet() }
    private val enrichedTrackings        by lazy { newEnrichedMap() }
    /**
     * Latest ViewExposeContext per item; a heartbeat observer whose context is no longer the one
     * stored here stops updating.
     */
    private val observers                by lazy { newObserverMap() }
    private val random                   by lazy { createRandom() }
    private val heartbeat                by lazy { createHeartbeat() }
    private val debugEnabled             by lazy { isEngModeEnabled() }
    private val appVersion               by lazy { AppVersionUtil.getAppVersion(evnContext) }
    /**
     * Falls back to a 0x0 size when the window metrics cannot be read.
     */
    private val screenSize: AdSize       by lazy { calculateScreenSize()?: AdSize(0,0) }
    /**
     * Idle scrolling restarts the heartbeat, dragging stops it, and each scroll step dispatches
     * one beat right away; the settling state changes nothing.
     */
    private val recyclerViewScrollListener by lazy {
        object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE     -> heartbeat.start()
                    RecyclerView.SCROLL_STATE_DRAGGING -> heartbeat.stop()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                heartbeat.dispatchHeartbeat()
            }
        }
    }

    private val isDebugEnabled: Boolean               get() = debugEnabled
    /**
     * A child added under an observed group is walked as newly added, so ads inflated or recycled
     * later are still found.
     */
    private val onHierarchyChangeListener             = object : ViewGroup.OnHierarchyChangeListener {
        override fun onChildViewAdded(parent: View?, child: View?) {
            child?.let { observerViewTree(true, it) }
        }

        override fun onChildViewRemoved(parent: View?, child: View?) {}
    }

    // Real display size of the window, converted through toPx()
    private fun calculateScreenSize(): AdSize?        = runCatching {
        // From API 30 the window bounds are used; older versions read the display's real size. Any
        // failure yields null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val bounds = (evnContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
                .currentWindowMetrics.bounds
            AdSize(bounds.width().toPx(), bounds.height().toPx())
        } else {
            val dp = Point()
            (evnContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
                .defaultDisplay.getRealSize(dp)
            AdSize(dp.x.toPx(), dp.y.toPx())
        }
    }.getOrNull()

    /**
     * Passes the number to pxToDp, so values made with toPx are in dp, not pixels.
     */
    private fun Number.toPx()                         = pxToDp(this, evnContext)

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        adMetrics.lastPageCallback("${owner.pageName()}-onCreate")
    }

    /**
     * Resuming restarts measurement and hands this screen's sliding recorder to the batch logger.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        adMetrics.lastPageCallback("${owner.pageName()}-onResume")
        heartbeat.start()
        (adBatchLogger as? AdBatchLogger)?.recorder = slidingRecorder
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        adMetrics.lastPageCallback("${owner.pageName()}-onStart")
    }

    /**
     * Stopping halts ticks, flushes every pending context and enriched tracking, then detaches the
     * recorder only if it is still the one this logger set, leaving any recorder set since then in
     * place.
     */
    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        adMetrics.lastPageCallback("${owner.pageName()}-onStop")
        heartbeat.stop()
        flushAll()
        if ((adBatchLogger as? AdBatchLogger)?.recorder == slidingRecorder)
            (adBatchLogger as? AdBatchLogger)?.recorder = null
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        adMetrics.lastPageCallback("${owner.pageName()}-onPause")
    }

    /**
     * Destroy only sends impressions for contexts that already qualify; unlike onStop it sends no
     * enriched trackings.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        adMetrics.lastPageCallback("${owner.pageName()}-onDestroy")
        super.onDestroy(owner)
        heartbeat.stop()
        flushCloseCandidates()
    }

    /**
     * Without an entity the whole subtree is scanned for ads; with one, the entity is bound
     * directly and the tree is scanned only as a fallback.
     */
    override fun registerView(view: View, entity: CommonListEntity?) {
        if (entity == null)
            observerViewTree(true, view)
        else
            registerEntity(view, entity)
        L.b(TAG, "registerView complete observer count: ${enrichedTrackings.size}")
    }

    /**
     * Clearing first means passing an empty collection leaves no covered views, so
     * createCoverIterator returns null.
     */
    override fun updateCoverView(viewList: Collection<View>) {
        coveredViews.clear()
        viewList.forEach { coveredViews.add(WrapWeakReference(it)) }
    }

    // region tree & item traversal

    fun observerViewTree(added: Boolean, view: View, entity: CommonListEntity? = null) {
        L.b(TAG, "observerViewTree view: $view")
        // With added=false the root group also gets the hierarchy listener, so later children of
        // the registered view are scanned.
        if (!added && view is ViewGroup) {
            observedGroupCount++
            view.setOnHierarchyChangeListener(onHierarchyChangeListener)
        }
        // The callback returns false once a child has been bound as an ad, and true otherwise.
        view.forEachDescendant(added) { child ->
            if (child is ViewGroup) {
                observedGroupCount++
                child.setOnHierarchyChangeListener(onHierarchyChangeListener)
            }
            !tryDcoView(child, entity)
        }
    }

    /**
     * Returns true when the child was bound as an ad: either a DcoView with ad logging, or a child
     * of a non-DCO RecyclerView whose adapter item carries ad logging.
     */
    private fun tryDcoView(child: View, entity: CommonListEntity?): Boolean {
        val parent = child.parent
        if (child is DcoView) {
            // Template id, placement id and context are read from the DCO shared data model's
            // extra data; a missing key or wrong type gives null.
            val templateId  = child.findSharedDataModel()?.extraData?.get("templateId") as? String
            val placementId = child.findSharedDataModel()?.extraData?.get("placementId") as? String
            val context     = child.findSharedDataModel()?.extraData?.get("context") as? JsonObject
            val item       = buildDcoItem(child, templateId, placementId, context) ?: return false
            // A DcoView with a product view is tracked on that product view's view; otherwise on
            // itself.
            val target      = child.productView ?: child
            val targetView   = target.view()
            trackItemView(targetView, item)
            // The element event runs 500 ms later on the view's queue and goes out at most once
            // per event id.
            targetView.postDelayed({ sendElementEvent(targetView, item, entity) }, 500L)
            return true
        }
        // DCO recycler views are skipped here; their items are DcoViews handled above.
        if (parent is RecyclerView && parent !is DcoRecyclerView) {
            return findListEntity(parent, child)?.let { bindEntityToView(child, it) } ?: false
        }
        return false
    }

    // endregion

    // region entity binding

    private fun bindEntityToView(child: View, entity: CommonListEntity): Boolean {
        var isNeedTrackView = true
        if (child is DoubleGridView && entity is MixedProductGroupEntity) {
            isNeedTrackView = false
            entity.entityList.forEachIndexed { i, e ->
                val chEntity       = e as CommonListEntity
                val dynamicTemplate = chEntity as? DynamicTemplateEntity
                val dco            = dynamicTemplate?.template
                val item           = resolveAdLog(chEntity)?.let {
                    buildUEItem(it, false, dco?.id?.toString(), dco?.placementId, dco?.context)
                } ?: return@forEachIndexed
                when (i) {
                    0 -> child.firstItem?.let  { trackItemView(it, item, resolveLogging(chEntity)) }
                    1 -> child.secondItem?.let { trackItemView(it, item, resolveLogging(chEntity)) }
                }
                isNeedTrackView = true
            }
        } else {
            val dynamicTemplate = entity as? DynamicTemplateEntity
            val isDcoTemplate   = entity is DynamicTemplateEntity
            val dco            = dynamicTemplate?.template
            val item           = resolveAdLog(entity)?.let {
                buildUEItem(it, isDcoTemplate, dco?.id?.toString(), dco?.placementId, dco?.context)
            }
            if (item != null) {
                trackItemView(child, item, resolveLogging(entity))
            } else {
                // An entity without ad logging removes any heartbeat listener and debug overlay
                // left on this view by an earlier binding, which matters for recycled views.
                isNeedTrackView = false
                heartbeat.removeListener(child)
                DcoDebugView.hideDebugView(child)
            }
        }
        return isNeedTrackView
    }

    /**
     * Only when direct binding tracked nothing and the entity still looks like an ad is the
     * subtree walked, with the entity passed down for element events.
     */
    private fun registerEntity(child: View, entity: CommonListEntity) {
        if (bindEntityToView(child, entity)) return
        if ((resolveAdLog(entity) != null) || entity is DynamicTemplateEntity || entity is SdpProductBannerEntity)
            observerViewTree(false, child, entity)
    }

    // endregion

    private fun findListEntity(parent: RecyclerView, child: View): CommonListEntity? {
        // Only these three adapter types can map a position to an entity; any other adapter yields
        // null.
        val adapter = parent.adapter.takeIf { it is CommonListAdapter || it is ListItemEntityProvider || it is HeaderFooterRecyclerViewAdapter } ?: return null

        // The position comes from the layout manager; no layout manager or NO_POSITION gives null.
        val pos = parent.layoutManager?.getPosition(child) ?: return null
        if (pos == RecyclerView.NO_POSITION) return null
        return getAdapterItem(adapter, pos) as? CommonListEntity
    }

    private fun getAdapterItem(adapter: RecyclerView.Adapter<*>, pos: Int) =
        when (adapter) {
            is CommonListAdapter          -> adapter.getEntity(pos)
            is HeaderFooterRecyclerViewAdapter -> adapter.getItemEntity(pos)
            is ListItemEntityProvider     -> adapter.getListItemEntity(pos)
            else                          -> null
        }

    /**
     * The tracking is stored in the map before it is configured, so trackItemView reuses it for
     * later views of an equal item; pageName is filled with the app version and clickId with the
     * device user's pcid.
     */
    private fun createEnrichedTracking(item: UEItem): AdEnrichedEventTracking {
        val tracking = AdEnrichedEventTracking(item)
        enrichedTrackings[item] = tracking
        tracking.pageName = appVersion
        tracking.clickId = deviceUser.getPcid()
        tracking.setContextWithResolution(item.dcoContext, screenSize)
        return tracking
    }

    /**
     * Binds one view to an item: reuses or creates the shared exposure context, adds enriched
     * tracking only for placement "15" or enriched placements, and points the view's heartbeat
     * observer at that context. The observers entry is overwritten, so the most recent view of an
     * item is the one that reports.
     */
    private fun trackItemView(view: View, uIe: UEItem, loggings: LoggingVO? = null) {
        val ctx = exposeContexts.getOrPut(uIe) { UEExposeContext(uIe) }
        val tracking = if (uIe.placementId.isTypeFifteen() || uIe.placementId.isEnrichedLogging())
            enrichedTrackings[uIe] ?: createEnrichedTracking(uIe)
            else null
        val observer = heartbeat.getOrCreateListener(view) {
            // The lambda runs only when the view has no listener yet; an existing observer keeps
            // its thresholds and only gets a new context.
            ViewHeartbeatObserver(ViewExposeContext(coarseThresholds, uIe.placementId.getExposureThresholds()))
        }
        observers[uIe] = observer.viewExposeContext
        observer.setExposeContext(ctx)
        if (tracking != null)
            observer.setTracking(tracking)
        if (isDebugEnabled)
            DcoDebugView.attachDebugView(view, uIe, loggings)
        if (tracking != null) {
            val clickTarget = if (uIe.isDco) view.findFirstDescendant { hasDcoClickListener(it) } else view
            UEClickTracker(view, uIe, tracking).also { tracker ->
                clickTrackers.add(tracker)
                // The tracker is registered with the batch logger under the click URL, and its
                // invoke records click-time exposure.
                uIe.clickUrl?.let { adBatchLogger.addUELoggedTracker(it, tracker, ExternalUrlLogRequester.LogType.CLICK) }
            }
        }
    }

    /**
     * Finds the ad log for each entity type; Lego and UWidget entities go through resolveLogging,
     * and a vitamin entity falls back to its own loggingVO when the display item has no ad log.
     */
    private fun resolveAdLog(entity: CommonListEntity): LoggingItemVO? = when (entity) {
        is CreativeEntity     -> entity.logging?.adzerkLog
        is BrandProductAdEntity -> entity.mainCreative.logging?.adzerkLog
        is LegoProductEntity  -> resolveLogging(entity)?.adLog
        is UWidgetEntity      -> resolveLogging(entity)?.adLog
        is ProductBaseEntity  -> DisplayItemData(entity).logging.adLog
        is ProductVitaminEntity -> DisplayItemData(entity.displayItem).logging.adLog ?: entity.loggingVO?.adLog
        else                  -> entity.loggingVO?.adLog
    }

    /**
     * A UWidget yields product-unit logging, widget logging when Adzerk impressions should be
     * sent, or null otherwise; a vitamin entity uses the display item's logging only if its ad log
     * is set.
     */
    private fun resolveLogging(entity: CommonListEntity): LoggingVO? = when (entity) {
        is CreativeEntity     -> entity.logging
        is BrandProductAdEntity -> entity.mainCreative.logging
        is LegoProductEntity  -> entity.rootLogging
        is UWidgetEntity      -> when {
            entity.isProductUnitEntity()                    -> entity.widget.getProductUnitLogging()
            entity.widget.shouldSendAdzerkImpressionLogging() -> entity.widget.getWidgetLoggingData()
            else                                             -> null
        }
        is ProductBaseEntity  -> DisplayItemData(entity).logging
        is ProductVitaminEntity -> DisplayItemData(entity.displayItem).logging.let {
            if (it.adLog != null) DisplayItemData(entity.displayItem).logging else entity.loggingVO
        }
        else                  -> entity.loggingVO
    }

    /**
     * Placement is taken from the given id first, then from the korePlacement query parameter of
     * the view-impression, impression and click URLs, in that order. An item needs a
     * view-impression URL or an event id; with neither, null is returned.
     */
    private fun buildUEItem(item: LoggingItemVO?, isDco: Boolean, dcoId: String?, placementId: String?, dcoContext: JsonObject?): UEItem? {
        item ?: return null
        val impLog = item.viewImpression
        val impUrl = item.impressionLogUri
        val evtId = item.eventId
        val clkUrl = item.clickLogUri
        val placement = placementId ?: impLog.parseKorePlacement() ?: impUrl.parseKorePlacement() ?: clkUrl.parseKorePlacement()
        if (impLog == null && evtId == null) return null
        return UEItem(evtId, impLog, impUrl, clkUrl, placement, dcoId, isDco, dcoContext)
    }

    /**
     * Null at any step, from view logging to converted LoggingVO to its ad log, means the DcoView
     * is not tracked.
     */
    private fun buildDcoItem(layout: DcoView, templateId: String?, placementId: String?, dcoContext: JsonObject?): UEItem? {
        val dcoLogging = layout.logging ?: return null
        val logging = toLoggingVO(dcoLogging) ?: return null
        val adLog = logging.adLog ?: return null
        return buildUEItem(adLog, true, templateId, placementId, dcoContext)
    }

    /**
     * Returns the korePlacement query parameter; a parse failure returns null.
     */
    private fun String?.parseKorePlacement(): String? = runCatching { Uri.parse(this) }.getOrNull()?.getQueryParameter("korePlacement")
    private fun String?.isTypeFifteen(): Boolean = this == "15"
    /**
     * Parses the placement as an Int and checks it against the event parameter ids, or lets the
     * feature flag extend enriched logging to it.
     */
    private fun String?.isEnrichedLogging(): Boolean = this != null && (this.toInt() in UEParameter.eventParameterIds || adFeatureFlag.extendEnrichedLogging(this))
    
    private fun String?.getExposureThresholds(): FloatArray = if (isTypeFifteen() == true) fineThresholds else UEParameter.exposureThresholds

    /**
     * No covered views means no iterator, so exposure is measured without occlusion.
     */
    private fun createCoverIterator(views: HashSet<WrapWeakReference<View>>): ViewListIterator? =
        if (coveredViews.isEmpty()) null else ViewListIterator(views)

    /**
     * Records zero exposed area with empty sizes, marking that the ad is not visible when the
     * screen stops.
     */
    fun AdEnrichedEventTracking.trackNoExposure() {
        trackExposure(0.0f, AdSize(0, 0), AdSize(0, 0))
    }

    /**
     * Contexts already sent in full are skipped. For the rest: if the view time was reached, a
     * timer impression is sent; otherwise the partial times go out with params if the wrapper says
     * they are loggable. Contexts without a view-impression URL send nothing.
     */
    private fun flushAll() {
        val candidates = exposeContexts.values.filter { !it.isFullyVisible }

        candidates.forEach { ctx ->
            val url = ctx.ueItem.viewableImpression ?: return@forEach
            when {
                ctx.isExposed                                                            -> sendViewImpression(ctx)
                viewableImpressionWrapper.isLoggableTimeUrl(ctx.lastTimeMillis, ctx.firstTimeMillis) -> viewableImpressionWrapper.sendLogWithParams(url, ctx.lastTimeMillis, ctx.firstTimeMillis)
            }
        }

        enrichedTrackings.values.forEach { tracking ->
            tracking.trackNoExposure()
        }

        // All enriched trackings are sent as one batch after each has recorded no exposure.
        viewableImpressionWrapper.send(enrichedTrackings.values.toList())
    }

    /**
     * The visibility flag is set before the URL check, so a context without a URL is still marked
     * done and is not retried. A partial send is labelled shorten_timer, a full one timer.
     */
    private fun sendViewImpression(ctx: UEExposeContext, partial: Boolean = false) {
        if (partial) ctx.isPartiallyVisible = true else ctx.isFullyVisible = true
        val url = ctx.ueItem.viewableImpression ?: return
        L.b(TAG, "ViewableImpressionContext.send url: $url eventId=${ctx.ueItem.eventId}")
        ExternalUrlLogRequester.instance.sendLogByExternalUrl(
            viewableImpressionWrapper.makeLogUrl(url, ctx.lastTimeMillis, ctx.firstTimeMillis, false, if (partial) "shorten_timer" else "timer"),
            ExternalUrlLogRequester.LogType.VIEW_IMPRESSION, url
        )
    }

    /**
     * Sends a one-time render event for a DCO item, listing the available and shown elements and
     * the dynamic model in a copy of the entity's template context; nothing is sent when both
     * element lists are empty.
     */
    private fun sendElementEvent(view: View, uIe: UEItem, entity: CommonListEntity?) {
        if (uIe.eventId in sentElementIds) return
        val model = view.findSharedDataModel() ?: return
        val available = model.getAvailableElements(uIe.eventId)
        val shown = model.getShownElements(uIe.eventId)
        val dynamicModel = model.getDynamicElementsModel(uIe.eventId)
        trackRemovalWaste(uIe.eventId, model)
        if ((available.isNullOrEmpty() && shown.isNullOrEmpty())) return
        // The context is deep-copied so adding element keys does not change the entity's template.
        val dco = (entity as? DynamicTemplateEntity)?.template?.context?.deepCopy() ?: JsonObject()
        if (!available.isNullOrEmpty()) { dco.add("availableElements", available.toJsonElement()) }
        if (!shown.isNullOrEmpty()) { dco.add("shownElements", shown.toJsonElement()) }
        if (!dynamicModel.isNullOrEmpty()) { dco.add("model", dynamicModel.toJsonElement()) }
        val newItem = uIe.copy(dcoContext = dco)
        val tracking = AdEnrichedEventTracking(newItem).apply {
            pageName = appVersion
            clickId = deviceUser.getPcid()
            setContextWithResolution(newItem.dcoContext, screenSize)
            trackRender()
        }
        // A null event id is stored as an empty string here, while the check above compares the
        // raw id.
        sentElementIds.add(uIe.eventId.orEmpty())
        viewableImpressionWrapper.send(listOf(tracking))
    }

    /**
     * Cuts the owner's string at "Fragment", e.g. "HomeFragment{1a2b}" gives "Home"; with no
     * "Fragment" after index 0, at most the first 10 characters are kept, e.g. "MainActivity@1a2b"
     * gives "MainActivi".
     */
    private fun LifecycleOwner.pageName(): String {
        val raw = toString()
        val pos = raw.indexOf("Fragment")
        return raw.substring(0, if (pos > 0) pos else raw.length.coerceAtMost(10))
    }

    /**
     * Replaces any earlier recorder; the batch logger gets it only if it is an AdBatchLogger.
     */
    fun attachRecyclerView(recyclerView: RecyclerView) {
        val recorder = RecyclerViewSlidingRecorder(recyclerView)
        slidingRecorder = recorder
        (adBatchLogger as? AdBatchLogger)?.recorder  = recorder
    }

    /**
     * Sends a full impression for every context not yet fully sent whose view time was reached or
     * whose times are loggable.
     */
    private fun flushCloseCandidates() {
        val closeable = exposeContexts.values.filterTo(mutableListOf()) { ctx ->
            !ctx.isFullyVisible &&
                    (ctx.isExposed || viewableImpressionWrapper.isLoggableTimeUrl(ctx.lastTimeMillis, ctx.firstTimeMillis))
        }

        closeable.forEach { ctx ->
            sendViewImpression(ctx)
        }
    }

    /**
     * Runs once per event id and stops for good once the process-wide flag is set; a
     * shown-elements string that is not a JSON array of objects ends the check without marking the
     * flag.
     */
    private fun trackRemovalWaste(eventId: String?, model: DcoSharedDataModel) {
        if (eventId == null) return
        if (eventId in processedEventIds) return
        if (abTestTracked.get()) return

        val shown = model.getShownElements(eventId) ?: return
        processedEventIds.add(eventId)

        val tags = try {
            JsonParser.parseString(shown).asJsonArray.mapNotNull {
                it.asJsonObject?.get("type")?.asString
            }
        } catch (e: JsonParseException) {
            return
        } catch (e: IllegalStateException) {
            return
        }
        val matchingCount = tags.count { it in wasteSpaceTags } // 5개 중 일치하는 개수
        L.b(TAG, "[RemovalWasteSpace] eventId=$eventId matchingCount=$matchingCount shownTags=$tags")
        // Fewer than 4 of the 5 tags shown, e.g. only PRODUCT_TITLE, DISCOUNT_RATE and
        // STAR_RATING, fires the AB tracking; compareAndSet makes only the first call in the
        // process fire it.
        if (matchingCount < 4) {
            if (abTestTracked.compareAndSet(false, true)) {
                L.b(TAG, "[RemovalWasteSpace] trackABData fired: matchingCount=$matchingCount")
                // Every AB test number mapped to this key is tracked.
                AdABTestMapKey.REMOVAL_WASTE_SPACE.getNumbers().forEach { abTestNumber ->
                    ABTestManagerHolder.requireManager().trackABData(abTestNumber.toInt())
                }
            }
        }
    }

    /**
     * Acts as a (String, Int) -> Unit callback for the batch logger; each call records click-time
     * exposure and passes the enriched tracking to the SDP tracker.
     */
    private inner class UEClickTracker(
        private val view            : View,
        private val ueItem          : UEItem,
        private val enrichedTracking: AdEnrichedEventTracking
    ) : (String, Int) -> Unit {

        fun onClick(url: String, method: Int) {
            // Exposure data is added only if an observer context exists for the item; the SDP
            // tracker is given the tracking either way.
            observers[ueItem]?.let { context ->
                enrichedTracking.trackClick(
                    context.currentState.exposedArea,
                    AdSize(context.currentState.visibleRect.width().toPx(), context.currentState.visibleRect.height().toPx()),
                    AdSize(view.width.toPx(), view.height.toPx())
                )
            }
            adSdpTracker.registerTracking(enrichedTracking)
        }

        override fun invoke(url: String, method: Int) = onClick(url, method)
    }

    /**
     * One per tracked view; holds the shared exposure context and optional enriched tracking that
     * the heartbeat updates.
     */
    private inner class ViewHeartbeatObserver(val viewExposeContext: ViewExposeContext) : MainThreadHeartbeat.HeartbeatListener {
        private var exposeContext: UEExposeContext? = null
        private var tracking: AdEnrichedEventTracking? = null
        private var heartbeatCount = 0

        /**
         * Stays alive while an enriched tracking is set, or until the exposure context has sent
         * both a partial and a full impression.
         */
        override fun isAlive(view: View): Boolean =
            tracking != null || (exposeContext?.let { !it.isFullyVisible || !it.isPartiallyVisible } ?: false)

        /**
         * At 100 ms every beat is a full update. At 10 ms beats 1, 11, 21 and so on are full
         * updates, and the other beats run an interval update only when a random draw is at most
         * the sample rate. Any other interval does nothing.
         */
        override fun onHeartbeat(view: View) {
            heartbeatCount++
            when (heartbeat.intervalMillis) {
                100L -> updateExposure(view, false)
                10L -> {
                    when {
                        heartbeatCount % 10 == 1 -> updateExposure(view, false)
                        random.nextFloat() <= UEParameter.intervalSampleRate -> updateExposure(view, true)
                    }
                }
            }
        }

        private fun updateExposure(view: View, isInterVal: Boolean) {
            val item = exposeContext?.ueItem ?: tracking?.ueItem
            val ctx = exposeContext ?: return
            // Stops when another view has since taken over this item in observers, so a stale or
            // recycled view no longer adds exposure.
            if (item == null || observers[item] !== viewExposeContext) return
            viewExposeContext.updateExposure(view, ctx, createCoverIterator(coveredViews))
            // Enriched exposure is recorded only when the exposure level changed, not on every
            // tick.
            if (viewExposeContext.hasLevelChanged())
                tracking?.applyTrackingData(view, viewExposeContext)
            ctx.updateExposeState(isInterVal)
            view.updateDebugView(ctx, viewExposeContext)
        }

        /**
         * Clamps both timers to the wrapper's maximums; for example, with maxViewedTime 1000 a
         * viewed time of 1200 becomes 1000 and marks the context exposed. An exposed context then
         * sends a partial impression on an interval tick or a full one on a regular tick, each at
         * most once.
         */
        private fun UEExposeContext.updateExposeState(isInterval: Boolean) {
            lastTimeMillis = min(lastTimeMillis, viewableImpressionWrapper.maxExposedTime)
            firstTimeMillis = min(firstTimeMillis, viewableImpressionWrapper.maxViewedTime)
            if (lastTimeMillis > 0) isSent = true
            if (firstTimeMillis >= viewableImpressionWrapper.maxViewedTime) isExposed = true
            if (isExposed) {
                when {
                    isInterval -> if (!isPartiallyVisible) sendViewImpression(this, true)
                    !isFullyVisible -> sendViewImpression(this, false)
                }
            }
        }

        fun setTracking(newTracking: AdEnrichedEventTracking?) { tracking = newTracking }

        fun setExposeContext(newContext: UEExposeContext?) { exposeContext = newContext }

        /**
         * Records the visible area and sizes in dp, then for DCO items copies the product image
         * info once, reading it from the top DcoView of a horizontal scroll container or else from
         * the view itself.
         */
        private fun AdEnrichedEventTracking.applyTrackingData(view: View, viewExposeContext: ViewExposeContext) {
            trackExposure(
                viewExposeContext.currentState.exposedArea,
                AdSize(viewExposeContext.currentState.visibleRect.width().toPx(), viewExposeContext.currentState.visibleRect.height().toPx()),
                AdSize(view.width.toPx(), view.height.toPx())
            )
            if (!ueItem.isDco || imageInfo != null) return
            val dcoProductModel = when (view) {
                is DcoHorizontalScrollContainerView -> view.topDcoView?.findProductModel()
                else -> view.findProductModel()
            }
            (dcoProductModel?.extraData?.get("productImageInfo") as? DcoImageInfo)?.let { imageInfo = it }
        }

        /**
         * The debug overlay is taken from the DcoContainer, then the view's debug tag, then the
         * batch logger's tracker for the impression URL; non-DCO overlays are remeasured to the
         * view's size.
         */
        private fun View.updateDebugView(exposeContext: UEExposeContext, context: ViewExposeContext) {
            val impression = exposeContext.ueItem.viewableImpression.orEmpty()
            val debugView = (this as? DcoContainer)?.debugView
                ?: getTag(R.id.ads_debug_view)
                ?: adBatchLogger.getTracker(impression)
            (debugView as? DcoDebugView)?.apply {
                setExposedDuration(exposeContext.lastTimeMillis)
                setViewedDuration(exposeContext.firstTimeMillis)
                setExposedArea(context.currentState.exposedArea)
                setDebugInfo(context.currentState.visibleRect.toString())
                if (!exposeContext.ueItem.isDco)
                    remeasureIfRequested(this@updateDebugView.width, this@updateDebugView.height)
            }
        }
    }

    /**
     * Yields each covered view through its weak reference, giving null for views already
     * collected.
     */
    private class ViewListIterator(views: HashSet<WrapWeakReference<View>>): Iterator<View?> {
        private val iterator = views.iterator()

        override fun next(): View? {
            if (!iterator.hasNext()) {
                throw NoSuchElementException()
            }
            return iterator.next().get()
        }

        override fun hasNext() = iterator.hasNext()

    }
}
