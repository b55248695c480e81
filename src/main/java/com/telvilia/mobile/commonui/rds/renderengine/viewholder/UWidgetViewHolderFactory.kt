/*
 * Builds view holders that render one server-defined widget template inside a LegoContainerView,
 * for both normal and preloaded creation. The factory resolves crashlytics, a template provider
 * and shared preferences through Hilt entry points. It loads the template named by its key and
 * inflates the resulting piece into the container before wrapping it in a UWidgetVH. The holder
 * resolves an optional dependency proxy from the module container and builds the rendering
 * dependencies from it on first use, falling back to dummy or bypass implementations when the
 * proxy or a part of it is absent. Binding applies a one-time background, updates the filter cache
 * on a widget's first binding, renders the widget and logs impressions.
 */
package com.telvilia.mobile.commonui.rds.renderengine.viewholder

import android.view.ViewGroup
import android.widget.FrameLayout
import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.mobile.common.data.sharedpref.UISharedPreferences
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.dto.DynamicCommonListKey
import com.telvilia.mobile.common.dto.product.UWidgetDynamicKey
import com.telvilia.mobile.common.dto.uwidget.UWidgetEntity
import com.telvilia.mobile.common.dto.uwidget.getWidgetCreateTimeFromEntity
import com.telvilia.mobile.common.dto.uwidget.getWidgetClientData
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.module.di.createLazy
import com.telvilia.mobile.common.module.di.findModuleContainer
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.domainadapter.livestream.ViewBoundsOwnerAtCommonUi
import com.telvilia.mobile.commonui.preload.PreloadableViewHolder
import com.telvilia.mobile.commonui.preload.PreloadableViewHolderFactory
import com.telvilia.mobile.commonui.rds.mutablePropertyOf
import com.telvilia.mobile.commonui.rds.bussiness.sendfilterrequest.ProcessingOnSelectedTabItem
import com.telvilia.mobile.commonui.rds.chronometer.ElapsedRealtimeChronometer
import com.telvilia.mobile.commonui.rds.renderengine.di.UWidgetActivityEntryPoint
import com.telvilia.mobile.commonui.rds.renderengine.di.UWidgetSingletonEntryPoint
import com.telvilia.mobile.commonui.rds.renderengine.error.UProtocolException
import com.telvilia.mobile.commonui.rds.renderengine.event.UWidgetActionDataProvider
import com.telvilia.mobile.commonui.rds.renderengine.event.UWidgetActionDataProviderImpl
import com.telvilia.mobile.commonui.rds.renderengine.event.UWidgetDependencyFactoryProxy
import com.telvilia.mobile.commonui.rds.renderengine.template.DefaultTemplateProvider
import com.telvilia.mobile.commonui.rds.renderengine.template.UTemplateProvider
import com.telvilia.mobile.commonui.rds.renderengine.view.bindWidgetWithExposure
import com.telvilia.mobile.commonui.rds.renderengine.view.createViewHolder
import com.telvilia.mobile.commonui.template.createLegoDOMConfig
import com.telvilia.mobile.commonui.widget.commonlist.dynamicviewholder.DynamicCommonViewHolderFactory
import com.telvilia.mobile.commonui.widget.commonlist.handler.ImagePreloaderManagerFetcher
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.ProductImageDimensionStorage
import com.telvilia.mobile.commonui.widget.commonlist.handler.product.TooltipStateProxy
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProvider
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.LegoFeatures
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.Protocol
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.ViewHolderTypeManagerImpl
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_ACTION_HANDLE
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_IMAGE_LOADER
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_LOGGING
import com.telvilia.mobile.rds.extension.service.RdsCustomExtensionServiceProvider
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.service.RdsLoggingManipulator
import dagger.hilt.android.EntryPointAccessors
import kotlin.reflect.KMutableProperty0

/**
 * One factory serves one list key; every holder it builds uses the template carried by that key.
 */
internal class UWidgetViewHolderFactory(
    key: DynamicCommonListKey,
) : DynamicCommonViewHolderFactory<UWidgetDynamicKey, UWidgetEntity>(key), PreloadableViewHolderFactory<UWidgetEntity> {

    /**
     * The constructor parameter is not a property, so it is kept here for buildViewHolder to read
     * the template from.
     */
    private val listKey = key

    companion object {
        /**
         * Lives in the companion object, so every holder from every factory instance passes the
         * same LegoFeatures into its DependenciesProviderImpl.
         */
        private val legoFeatures = LegoFeatures()

        /**
         * Reads UISharedPreferences from the application-level CommonModuleEntryPoint, so the
         * result does not depend on which activity hosts the list.
         */
        private fun resolveSharedPreferences(parent: ViewGroup): UISharedPreferences {
            val entryPoint = EntryPointAccessors.fromApplication(
                parent.context,
                CommonModuleEntryPoint::class.java
            )
            return entryPoint.uiSharedPreferences
        }
    }

    class UWidgetVH(
        private val view: LegoContainerView,
        private val piece: LegoPieceVO<*>?,
        private val crashlyticsWrapper: CrashlyticsWrapper,
        private val uTemplateProvider: UTemplateProvider,
        private val uiSharedPreferencesLazy: UISharedPreferences,
        private val preloaded: Boolean,
    ) : CommonViewHolder<UWidgetEntity>(view), PreloadableViewHolder<UWidgetEntity> {

        /**
         * Resolved at most once per holder from the module container found at first access, and
         * may be null; every use below checks for null and falls back.
         */
        private val dependencyFactoryLazy by lazy {
            createLazy<UWidgetDependencyFactoryProxy?>(
                UWidgetDependencyFactoryProxy::class,
                s = null,
                containerProducer = { findModuleContainer() },
                function = null,
            )
        }

        /**
         * Built on first access, which is the useLoggingManager check at the start of the first
         * bindItem. The preload flag and the services are therefore fixed from then on, while the
         * lambdas inside still read the current entity each time they run.
         */
        private val dependenciesProviderLazy = lazy {
            createDependenciesProvider()
        }

        private val injectedImageLoadRequesterLazy by lazy {
            createLazy<InjectedImageLoadRequesterProxy?>(
                InjectedImageLoadRequesterProxy::class,
                s = null,
                containerProducer = { findModuleContainer() },
                function = null,
            )
        }

        private val tooltipStateLazy by lazy {
            createLazy<TooltipStateProxy?>(
                TooltipStateProxy::class,
                s = null,
                containerProducer = { findModuleContainer() },
                function = null,
            )
        }

        /**
         * One instance per holder, handed to every proxy that takes an action data provider, so
         * they all see the same entity and position.
         */
        private val actionDataProviderLazy = lazy {
            createActionDataProvider()
        }

        /**
         * Keeps the default background logic to a single run per holder, however many times it is
         * rebound or recycled.
         */
        private var backgroundApplied = false
        /**
         * Latest bound entity, which the timestamp, storage and action-provider lambdas read at
         * call time instead of capturing it.
         */
        private var entity: UWidgetEntity? = null

        private val dependencyFactory get() = dependencyFactoryLazy.value
        private val dependenciesProvider: DependenciesProvider get() = dependenciesProviderLazy.value
        private val injectedImageLoadRequester get() = injectedImageLoadRequesterLazy.value
        private val tooltipState get() = tooltipStateLazy.value
        private val actionDataProvider: UWidgetActionDataProvider get() = actionDataProviderLazy.value

        private val productImageDimensionStorage = object: ProductImageDimensionStorage {
            // The key comes from whichever entity is bound when the width is saved; before any
            // bind the fallback key is used.
            private fun layoutKey() = entity?.generateLayoutKey ?: ""
            override fun savePortraitProductImageViewWidth(width: Int) {
                uiSharedPreferencesLazy.savePortraitImageViewWidth(layoutKey(), width)
            }
        }

        /**
         * Each optional service comes from the dependency proxy. Where it is absent, the
         * chronometer becomes Dummy, the logging manipulator Bypass and the bounds-owner factory
         * DummyFactory. The tooltip proxy falls back to the container-resolved one. The remaining
         * services stay null.
         */
        private fun createDependenciesProvider() = DependenciesProviderImpl(
            commonGsonProvider = EntryPointAccessors.fromApplication(
                view.context,
                CommonUiModuleEntryPoint::class.java
            ).commonGsonProvider,
            rdsExtensionServiceProvider = createExtensionServiceProvider(),
            cartStateStream = createCartStateStream(),
            getSingleItemCartStateStream = createSingleItemCartStateStream(),
            wishStateStream = createWishStateStream(),
            chronometer = { getChronometer() },
            elapsedRealtimeChronometer = dependencyFactory?.getElapsedRealtimeChronometer() ?: ElapsedRealtimeChronometer.Dummy,
            promotionTimerInfoProvider = { rdsData ->
                rdsData.toCommonPromotionTimerInfo(getProductUnitTimestamp())
            },
            adultImageOptInProxy = dependencyFactory?.createAdultImageOptInProxy(),
            tooltipStateProxy = dependencyFactory?.createTooltipStateProxy(actionDataProvider) ?: tooltipState,
            crashlyticsWrapper = crashlyticsWrapper,
            trackingLoggerProvider = dependencyFactory?.let { it::getTrackingLogger },
            protocol = Protocol.UNIFIED_PROTOCOL.INSTANCE,
            templateProvider = uTemplateProvider,
            productImageDimensionStorage = productImageDimensionStorage,
            legoFeatures = legoFeatures,
            isPreload = preloaded,
            aiSummaryFeedbackProxy = dependencyFactory?.aiSummaryFeedbackProxy(),
            getWidgetCreateTimeInMillis = { getProductUnitTimestamp() },
            loggingManipulator = dependencyFactory?.getLoggingManipulator() ?: RdsLoggingManipulator.Bypass,
            productCompareStateProxy = dependencyFactory?.createProductCompareStateProxy(actionDataProvider),
            useLoggingManager = useLoggingManager(dependencyFactory),
            viewBoundsOwnerAtCommonUiFactory = dependencyFactory?.getViewBoundsOwnerAtCommonUiFactory() ?: ViewBoundsOwnerAtCommonUi.DummyFactory,
            imagePreloaderManagerFetcher = createImagePreloaderFetcher(),
            quantityPickerStateProxy = dependencyFactory?.getQuantityPickerStateProxy(),
        )

        /**
         * True only when the proxy exists, returns a strategy, and that strategy answers true; a
         * null at any step gives false.
         */
        private fun useLoggingManager(dependencyFactory: UWidgetDependencyFactoryProxy?): Boolean =
            dependencyFactory?.getWidgetImpressionStrategy()?.useLoggingManager() == true

        private fun getProductUnitTimestamp() =
            getWidgetCreateTimeFromEntity(entity)

        /**
         * The background is applied first, so it runs even for null data, which is otherwise only
         * logged.
         */
        override fun bindItem(data: UWidgetEntity?) {
            // set default background
            applyDefaultBackground()

            // Example: metadata {"resetLogSentStatusOnExit": true} skips the marking. A value of
            // the string "true" fails the Boolean cast, compares as not-true, and the entity is
            // marked.
            if (dependenciesProvider.useLoggingManager &&
                data?.widget?.metadata?.get("resetLogSentStatusOnExit")?.let { it as? Boolean } != true &&
                data != null
            ) {
                data.setUsingLoggingManager(true)
            }
            // Stored before rendering so that actions, timestamps and refreshes triggered during
            // binding already see the new entity.
            entity = data
            val widget = data?.widget
            if (data != null && widget != null) {
                val clientData = widget.getWidgetClientData()
                val widgetLevelClientData = clientData?.widgetLevelClientData
                // Points at the widget's own client-data flag so that clearing it below persists
                // on the widget. Without client data, a throwaway property starting at false is
                // used, so the filter cache is never updated for that widget.
                val isInitialBinding: KMutableProperty0<Boolean> = if (widgetLevelClientData != null) {
                    widgetLevelClientData::isInitialBinding
                } else {
                    mutablePropertyOf(false)
                }
                // Only the first binding of a given widget updates the send-filter cache; rebinds
                // after a refresh skip it.
                if (isInitialBinding.get()) {
                    ProcessingOnSelectedTabItem.updateSendFilterCache(widget)
                }

                // The view gets the provider before binding so that pieces created during
                // bindWidgetWithExposure can reach it.
                view.dependenciesProvider = dependenciesProvider
                view.bindWidgetWithExposure(widget, dependenciesProvider)

                // 컴포넌트 로깅이 설정된 경우에만 TrackingLogger를 활용해서 로그를 전송한다.
                if (hasComponentLogging(data)) {
                    // Nothing is logged when there is no proxy or it returns no logger, even if
                    // component logging is set.
                    dependencyFactory?.getTrackingLogger()?.let { logger ->
                        ViewEventLogHelper.logImpressionMarking(
                            logger = logger,
                            view = itemView,
                            entity = data,
                        )
                    }
                }

                // Cleared only after a successful render, so a widget that never reaches this
                // point is still treated as initially bound next time.
                isInitialBinding.set(false)
            } else {
                // Reached when either the entity or its widget is null; the view keeps whatever it
                // last showed.
                crashlyticsWrapper.logException(UProtocolException("UWidgetVH.onBindData: data is null"))
            }
        }

        /**
         * Preloading runs the full bind path, including the initial-binding flag update and
         * impression logging.
         */
        override fun preloadData(entity: UWidgetEntity) = bindItem(entity)

        private fun applyDefaultBackground() {
            if (backgroundApplied == false) {
                dependencyFactory?.applyDefaultBackgroundLogic(rootView = view, legoPieceVO = this.piece)
                backgroundApplied = true
            }
        }

        /**
         * Removing tracked views is gated by an A/B flag. Any throwable from it is logged rather
         * than rethrown, so super.recycle always runs.
         */
        override fun recycle() {
            if (CommonABTestMap.i2()) {
                try {
                    view.removeTrackedViews()
                } catch (e: Throwable) {
                    crashlyticsWrapper.logException(e)
                }
            }
            super.recycle()
        }

        private fun hasComponentLogging(entity: UWidgetEntity): Boolean {
            return entity.widget?.componentLogging != null
        }

        /**
         * Each of the three services is registered only when creating it neither throws nor
         * returns null. A failure in one leaves the others in place. The image loader prefers a
         * proxy-created requester over the container-resolved one.
         */
        private fun createExtensionServiceProvider(): RdsExtensionServiceProvider {
            return RdsCustomExtensionServiceProvider().apply {
                runCatching {
                    (dependencyFactory?.createInjectedImageLoadRequesterProxy(actionDataProvider)
                        ?: injectedImageLoadRequester)?.imageLoaderHandleService
                }
                    .onSuccess {
                        it?.let { putService(RDS_SERVICE_IMAGE_LOADER, it) }
                    }

                runCatching { dependencyFactory?.createActionHandler(actionDataProvider) }
                    .onSuccess {
                        it?.let { putService(RDS_SERVICE_ACTION_HANDLE, it) }
                    }

                runCatching { dependencyFactory?.loggingService(actionDataProvider) }
                    .onSuccess {
                        it?.let { putService(RDS_SERVICE_LOGGING, it) }
                    }
            }
        }

        /**
         * Exceptions from the proxy become null here; the single-item cart and wish streams below
         * are passed through without this wrapping.
         */
        private fun createCartStateStream() =
            runCatching { dependencyFactory?.createCartStateStream(actionDataProvider) }.getOrNull()

        private fun createSingleItemCartStateStream() =
            dependencyFactory?.getOrCreateSingleItemCartStateStream(actionDataProvider)

        private fun createWishStateStream() =
            dependencyFactory?.createWishStateStream(actionDataProvider)

        /**
         * The providers read the entity, adapter position and view at call time, so the same
         * instance stays valid across rebinding and recycling.
         */
        private fun createActionDataProvider(): UWidgetActionDataProviderImpl {
            return UWidgetActionDataProviderImpl(
                widgetVOProvider = { entity?.widget },
                itemPositionProvider = { bindingAdapterPosition },
                widgetViewProvider = {
                    view
                },
                refresh = {
                    if (it.requestOrigin == entity?.widget) {
                        // Refresh requests from any widget other than the one currently bound are
                        // ignored. A template refresh regenerates the layout key and delegates to
                        // the proxy's refresh action, while a data-only refresh rebinds the same
                        // entity in place.
                        if (it.needRefreshTemplate) {
                            entity?.refreshLayoutKey()
                            dependencyFactory?.getUWidgetRefreshActionProvider(actionDataProvider)?.invoke()
                        } else {
                            bindItem(entity)
                        }
                    }
                },
            )
        }

        /**
         * Null when there is no proxy or it has no image preloader manager; otherwise the fetcher
         * always returns that same manager.
         */
        private fun createImagePreloaderFetcher(): ImagePreloaderManagerFetcher? {
            return dependencyFactory?.getImagePreloaderManager()?.let { imagePreloaderManager ->
                ImagePreloaderManagerFetcher { imagePreloaderManager }
            }
        }
    }

    /**
     * Normal and preloaded creation differ only in the flag passed through to template loading and
     * the holder.
     */
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<UWidgetEntity> =
        buildViewHolder(parent, false)

    override fun preloadViewHolder(parent: ViewGroup): CommonViewHolder<UWidgetEntity> =
        buildViewHolder(parent, true)

    private fun buildViewHolder(
        parent: ViewGroup,
        preloaded: Boolean,
    ): CommonViewHolder<UWidgetEntity> {
        fun resolveSingletonEntryPoint() = EntryPointAccessors.fromApplication(
            parent.context,
            UWidgetSingletonEntryPoint::class.java
        )

        // Resolved from the application-level singleton entry point, so it is available even when
        // no activity can be found.
        val crashlytics = resolveSingletonEntryPoint().crashlyticsWrapper

        fun resolveUTemplateProvider(): UTemplateProvider? {
            // A context that does not unwrap to an activity yields null, which triggers the
            // default provider below.
            val activity = ActivityUtil.findActivity(parent.context)
            return if (activity != null) {
                val entryPoint = EntryPointAccessors.fromActivity(
                    activity,
                    UWidgetActivityEntryPoint::class.java
                ) as UWidgetActivityEntryPoint
                entryPoint.getUTemplateProvider()
            } else null
        }

        // A missing activity-scoped provider is logged as a protocol exception and replaced by the
        // shared default, so building never fails for this reason.
        val templateProvider: UTemplateProvider = resolveUTemplateProvider()
            ?: run {
                crashlytics.logException(UProtocolException("UWidgetViewHolderFactory.createViewHolder: uTemplateProvider is null"))
                DefaultTemplateProvider.instance
            }

        // The value is read while the holder is constructed, so preferences are resolved on every
        // build despite the lazy wrapper.
        val sharedPreferencesLazy = lazy { resolveSharedPreferences(parent) }
        val containerView = LegoContainerView(parent.context)
        // Passed to the holder below with whatever value it has once loadTemplateContent returns;
        // an assignment made after that does not reach the holder.
        var piece: LegoPieceVO<*>? = null
        // Keys of any other type, or without a template, leave the container empty and only log an
        // exception.
        val uTemplate = (listKey as? UWidgetDynamicKey)?.template
        if (uTemplate != null) {
            // The preloaded flag is forwarded so the provider can treat preload requests
            // differently; the callback both inflates the piece and records it.
            templateProvider.loadTemplateContent(
                uTemplate,
                null,
                preloaded,
            ) {
                containerView.bindPiece(it)
                piece = it
            }
        } else {
            crashlytics.logException(UProtocolException("UWidgetViewHolderFactory.createViewHolder: uTemplateVO is null"))
        }

        // The holder keeps the resolved provider so its dependencies render with the same template
        // source that built the container.
        return UWidgetVH(
            view = containerView,
            piece = piece,
            crashlyticsWrapper = crashlytics,
            uTemplateProvider = templateProvider,
            uiSharedPreferencesLazy = sharedPreferencesLazy.value,
            preloaded = preloaded,
        )
    }

    // Inflates the piece into the container and copies the first child's size onto the container.
    private fun LegoContainerView.bindPiece(piece: LegoPieceVO<*>) {
        // The Lego DOM config is always created with isPreload false here, whichever path built
        // the holder.
        this.createViewHolder(
            data = piece,
            legoDOMConfig = createLegoDOMConfig(ViewHolderTypeManagerImpl(), isPreload = false),
        )
        // Without an inflated child the container's layout params are left untouched.
        val childLayoutParams = getChildAt(0)?.layoutParams ?: return
        // A container with no params gets MATCH_PARENT by WRAP_CONTENT first, then both are
        // overwritten by the child's. Example: a child of width 300 with WRAP_CONTENT height gives
        // the container width 300 and WRAP_CONTENT height.
        if (layoutParams == null) {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
        }
        layoutParams?.height = childLayoutParams.height
        layoutParams?.width = childLayoutParams.width
    }
}
