/*
 * Wires the common UI layer into Hilt's application-wide component and supplies plain helper
 * functions for title bars, intent links and view-holder lookup maps. Each abstract @Binds method
 * tells Dagger which concrete class to hand out when its return type is injected; methods marked
 * @Singleton yield one instance shared by the whole application, unmarked ones a new instance per
 * injection. The companion object carries no Dagger annotations, so its functions are called
 * directly. Title bars are made in two steps: a private creator builds one concrete BaseTitleBar
 * from a Context, and a public function wraps that creator in a TitleBarBuilder.Factory.
 */
package com.telvilia.mobile.commonui

import android.content.Context
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper
import com.telvilia.mobile.common.wrapper.DialogWrapper
import com.telvilia.mobile.commonui.business.easylogin.EasyLoginNudgeLogger
import com.telvilia.mobile.commonui.business.easylogin.EasyLoginNudgeLoggerImpl
import com.telvilia.mobile.commonui.fragment.OptionTableBottomSheetLocalDataSource
import com.telvilia.mobile.commonui.fragment.OptionTableBottomSheetLocalDataSourceImpl
import com.telvilia.mobile.commonui.fragment.OptionTableBottomSheetRemoteDataSource
import com.telvilia.mobile.commonui.fragment.OptionTableBottomSheetRemoteDataSourceImpl
import com.telvilia.mobile.commonui.fragment.ReplaceCartRemoteDataSource
import com.telvilia.mobile.commonui.fragment.ReplaceCartRemoteDataSourceImpl
import com.telvilia.mobile.commonui.fragment.collapsiblebottomsheet.BottomSheetPageDataSource
import com.telvilia.mobile.commonui.fragment.collapsiblebottomsheet.BottomSheetPageRemoteDataSource
import com.telvilia.mobile.commonui.fragment.collapsiblebottomsheet.BottomSheetPageRepository
import com.telvilia.mobile.commonui.fragment.collapsiblebottomsheet.BottomSheetPageRepositoryImpl
import com.telvilia.mobile.commonui.fragment.collapsiblebottomsheet.CollapsibleBottomSheetLogger
import com.telvilia.mobile.commonui.fragment.collapsiblebottomsheet.CollapsibleBottomSheetLoggerImpl
import com.telvilia.mobile.commonui.fragment.collapsiblebottomsheet.LoadBottomSheetPageUseCase
import com.telvilia.mobile.commonui.fragment.collapsiblebottomsheet.LoadBottomSheetPageUseCaseImpl
import com.telvilia.mobile.commonui.fragment.optiontablebottomsheet.GetOptionTableRepository
import com.telvilia.mobile.commonui.fragment.optiontablebottomsheet.GetOptionTableRepositoryImpl
import com.telvilia.mobile.commonui.fragment.optiontablebottomsheet.GetOptionTableUseCase
import com.telvilia.mobile.commonui.fragment.optiontablebottomsheet.GetOptionTableUseCaseImpl
import com.telvilia.mobile.commonui.fragment.optiontablebottomsheet.LoadFirstOptionTableUseCase
import com.telvilia.mobile.commonui.fragment.optiontablebottomsheet.LoadFirstOptionTableUseCaseImpl
import com.telvilia.mobile.commonui.fragment.optiontablebottomsheet.LoadMoreOptionTableUseCase
import com.telvilia.mobile.commonui.fragment.optiontablebottomsheet.LoadMoreOptionTableUseCaseImpl
import com.telvilia.mobile.commonui.fragment.optiontablebottomsheet.ReplaceCartRepository
import com.telvilia.mobile.commonui.fragment.optiontablebottomsheet.ReplaceCartRepositoryImpl
import com.telvilia.mobile.commonui.fragment.optiontablebottomsheet.ReplaceCartUseCase
import com.telvilia.mobile.commonui.fragment.optiontablebottomsheet.ReplaceCartUseCaseImpl
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenuHelper
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenuHelperImpl
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilderImpl
import com.telvilia.mobile.commonui.gnb.titlebar.view.BackButtonBarType
import com.telvilia.mobile.commonui.gnb.titlebar.view.BackButtonLeftTitleCloseButtonType
import com.telvilia.mobile.commonui.gnb.titlebar.view.BackButtonWithCloseBarType
import com.telvilia.mobile.commonui.gnb.titlebar.view.BackCenter2LineDropdownTitleBarType
import com.telvilia.mobile.commonui.gnb.titlebar.view.BackCenter2LineTitleBarType
import com.telvilia.mobile.commonui.gnb.titlebar.view.BackCenter2LineTitleRentalCarBarType
import com.telvilia.mobile.commonui.gnb.titlebar.view.BackCenterAlarmBarType
import com.telvilia.mobile.commonui.gnb.titlebar.view.BackCenterEmptyAlarmBarType
import com.telvilia.mobile.commonui.gnb.titlebar.view.BackCenterSearchAlarmDarkBarType
import com.telvilia.mobile.commonui.gnb.titlebar.view.BackCenterSearchDarkBarType
import com.telvilia.mobile.commonui.gnb.titlebar.view.BackCenterSearchEmptyAlarmDarkBarType
import com.telvilia.mobile.commonui.gnb.titlebar.view.BackCenterTitleBarDarkType
import com.telvilia.mobile.commonui.gnb.titlebar.view.BackCenterTitleBarType
import com.telvilia.mobile.commonui.gnb.titlebar.view.BackCenterTitleCancelType
import com.telvilia.mobile.commonui.gnb.titlebar.view.BackCenterTitleCartBarType
import com.telvilia.mobile.commonui.gnb.titlebar.view.BackCenterTitleConfirmType
import com.telvilia.mobile.commonui.gnb.titlebar.view.BackCenterTitleDeleteDarkType
import com.telvilia.mobile.commonui.gnb.titlebar.view.BackCenterTitleDirectoryType
import com.telvilia.mobile.commonui.gnb.titlebar.view.BackCenterTitleShareBarType
import com.telvilia.mobile.commonui.gnb.titlebar.view.BackCenterTitleSubscribeTypeBar
import com.telvilia.mobile.commonui.gnb.titlebar.view.BackLeftTitleCartBarType
import com.telvilia.mobile.commonui.gnb.titlebar.view.BackLeftTitleClearAllBarType
import com.telvilia.mobile.commonui.gnb.titlebar.view.BackLeftTitleConfirmTextType
import com.telvilia.mobile.commonui.gnb.titlebar.view.BackLeftTitleHomeCartBarType
import com.telvilia.mobile.commonui.gnb.titlebar.view.BackTitleCartBarType
import com.telvilia.mobile.commonui.gnb.titlebar.view.BackTitleHomeCartBarType
import com.telvilia.mobile.commonui.gnb.titlebar.view.BackTitleSearchBarType
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar
import com.telvilia.mobile.commonui.gnb.titlebar.view.BlackCenterTitleCloseTypeBar
import com.telvilia.mobile.commonui.gnb.titlebar.view.CenterTitleWithCancel
import com.telvilia.mobile.commonui.gnb.titlebar.view.CloseBarType
import com.telvilia.mobile.commonui.gnb.titlebar.view.CloseTitleCartBarType
import com.telvilia.mobile.commonui.gnb.titlebar.view.CloseTitleCartDarkBarType
import com.telvilia.mobile.commonui.gnb.titlebar.view.GrayGnbLogoOnlyType
import com.telvilia.mobile.commonui.gnb.titlebar.view.LeftTitleWithCloseBarType
import com.telvilia.mobile.commonui.gnb.titlebar.view.LeftTitleWithRightTextAndCloseBarType
import com.telvilia.mobile.commonui.gnb.titlebar.view.MapBarType
import com.telvilia.mobile.commonui.gnb.titlebar.view.MenuLogoSearchCartBarType
import com.telvilia.mobile.commonui.gnb.titlebar.view.PremiumGnbBackTitleType
import com.telvilia.mobile.commonui.gnb.titlebar.view.RluxBackButtonCenterTitleWithCloseType
import com.telvilia.mobile.commonui.gnb.titlebar.view.RluxCenterTitleWithCloseType
import com.telvilia.mobile.commonui.gnb.titlebar.view.RluxCenterTitleWithDeleteType
import com.telvilia.mobile.commonui.gnb.titlebar.view.TitleWithCloseBarType
import com.telvilia.mobile.commonui.gnb.titlebar.view.WhiteBackWithCenterLogoBarStyle
import com.telvilia.mobile.commonui.gnb.titlebar.view.WhiteCenterLogoCloseType
import com.telvilia.mobile.commonui.gnb.titlebar.view.WhiteGnbBack2LineTitleBarType
import com.telvilia.mobile.commonui.gnb.titlebar.view.WhiteGnbBackButtonWithCloseBarType
import com.telvilia.mobile.commonui.gnb.titlebar.view.WhiteGnbBackCenter2LineDropdownTitleBarType
import com.telvilia.mobile.commonui.gnb.titlebar.view.WhiteGnbBackCenterTitleShareBarType
import com.telvilia.mobile.commonui.gnb.titlebar.view.WhiteGnbBackCenterTitleType
import com.telvilia.mobile.commonui.gnb.titlebar.view.WhiteGnbBackHiddenTitleCloseType
import com.telvilia.mobile.commonui.gnb.titlebar.view.WhiteGnbBackTitleCloseType
import com.telvilia.mobile.commonui.gnb.titlebar.view.WhiteGnbBackTitleConfirmTextType
import com.telvilia.mobile.commonui.gnb.titlebar.view.WhiteGnbBackTitleFontScaleType
import com.telvilia.mobile.commonui.gnb.titlebar.view.WhiteGnbBackTitleRightRDSTextType
import com.telvilia.mobile.commonui.gnb.titlebar.view.WhiteGnbBackTitleSearchCartType
import com.telvilia.mobile.commonui.gnb.titlebar.view.WhiteGnbBackTitleSearchHomeCartType
import com.telvilia.mobile.commonui.gnb.titlebar.view.WhiteGnbBackTitleSearchType
import com.telvilia.mobile.commonui.gnb.titlebar.view.WhiteGnbBackTitleType
import com.telvilia.mobile.commonui.gnb.titlebar.view.WhiteGnbBackTitleWithExtendedTouchAreaType
import com.telvilia.mobile.commonui.gnb.titlebar.view.WhiteGnbLogoOnlyType
import com.telvilia.mobile.commonui.gnb.titlebar.view.WhiteGnbMapBarType
import com.telvilia.mobile.commonui.gnb.titlebar.view.WhiteGnbRDSBackTitleWithExtendedTouchAreaType
import com.telvilia.mobile.commonui.gnb.titlebar.view.WhiteGnbTitleAlarmType
import com.telvilia.mobile.commonui.gnb.titlebar.view.WhiteGnbTitleCancelType
import com.telvilia.mobile.commonui.gnb.titlebar.view.WhiteGnbTitleCloseType
import com.telvilia.mobile.commonui.gnb.titlebar.view.WhiteGnbTitleConfirmType
import com.telvilia.mobile.commonui.gnb.titlebar.view.WhiteGnbTitleDeleteType
import com.telvilia.mobile.commonui.gnb.titlebar.view.WhiteGnbTitleDirectoryType
import com.telvilia.mobile.commonui.gnb.titlebar.view.WhiteGnbTitleOnlyType
import com.telvilia.mobile.commonui.gnb.titlebar.view.WhiteLeftTitleOnlyType
import com.telvilia.mobile.commonui.gnb.titlebar.view.WhiteTitleWithIconType
import com.telvilia.mobile.commonui.gsonbuilder.CommonGsonProviderImpl
import com.telvilia.mobile.commonui.module.CommonUiIntentLinkInfo
import com.telvilia.mobile.commonui.module.DialogWrapperImpl
import com.telvilia.mobile.commonui.module.ResourceWrapperImpl
import com.telvilia.mobile.commonui.module.SharerPickerEventManager
import com.telvilia.mobile.commonui.module.SharerPickerEventManagerImpl
import com.telvilia.mobile.commonui.module.WidgetDataStore
import com.telvilia.mobile.commonui.module.WidgetDataStoreImpl
import com.telvilia.mobile.commonui.module.WishDataStore
import com.telvilia.mobile.commonui.module.WishDataStoreImpl
import com.telvilia.mobile.commonui.promotionheader.datastore.PromotionHeaderLocalDataStore
import com.telvilia.mobile.commonui.promotionheader.interactor.PromotionHeaderRemoteInteractor
import com.telvilia.mobile.commonui.promotionheader.interfaces.PromotionHeaderRepository
import com.telvilia.mobile.commonui.promotionheader.repository.PromotionHeaderDataStore
import com.telvilia.mobile.commonui.promotionheader.repository.PromotionHeaderInteractor
import com.telvilia.mobile.commonui.promotionheader.repository.PromotionHeaderRepositoryImpl
import com.telvilia.mobile.commonui.rds.productunit.RDSGroupTypeManager
import com.telvilia.mobile.commonui.rds.productunit.RDSGroupTypeManagerImpl
import com.telvilia.mobile.commonui.rds.productunit.base.ContextBasedRDSViewPool
import com.telvilia.mobile.commonui.rds.productunit.base.ContextBasedRDSViewPoolImpl
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapterFactory
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapterFactoryImpl
import com.telvilia.mobile.commonui.widget.commonlist.CommonViewTypeManager
import com.telvilia.mobile.commonui.widget.commonlist.CommonViewTypeStore
import com.telvilia.mobile.commonui.widget.commonlist.DynamicCommonVHFactoryFetcherManager
import com.telvilia.mobile.commonui.widget.commonlist.DynamicCommonVHFactoryManager
import com.telvilia.mobile.commonui.widget.commonlist.handler.ImagePreloaderManager
import com.telvilia.mobile.commonui.widget.commonlist.handler.ImagePreloaderManagerImpl
import com.telvilia.mobile.commonui.widget.header.RdsWhiteSearchBarFullType
import com.telvilia.mobile.commonui.widget.header.RdsWhiteSearchHomeCartType
import com.telvilia.mobile.commonui.widget.header.RdsWhiteSearchHomeCartTypeWithRlux
import com.telvilia.mobile.commonui.widget.header.SearchBarType
import com.telvilia.mobile.commonui.widget.header.UnfinishedCategorySearchHomeCartType
import com.telvilia.mobile.commonui.widget.header.WhiteSearchBarType
import com.telvilia.mobile.commonui.widget.recyclerview.MultipleRecyclerViewsScrollSyncManager
import com.telvilia.mobile.commonui.widget.recyclerview.MultipleRecyclerViewsScrollSyncManagerImpl
import com.telvilia.mobile.commonui.widget.tooltip.redesign.TooltipManager
import com.telvilia.mobile.commonui.widget.tooltip.redesign.TooltipManagerImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlin.Pair

/**
 * Installing into SingletonComponent makes these bindings reachable from every Hilt component
 * below the application, so binding any of these interface types again in another module of the
 * same graph makes Dagger fail at compile time with a duplicate binding.
 */
@Module
@InstallIn(SingletonComponent::class)
interface CommonUiSingletonModule {

    @Binds
    @Singleton
    fun bindCommonGsonProvider(commonGsonProviderImpl: CommonGsonProviderImpl): CommonGsonProvider

    @Binds
    @Singleton
    fun bindDialogWrapper(dialogWrapperImpl: DialogWrapperImpl): DialogWrapper

    /**
     * Shared instance: whatever ImagePreloaderManagerImpl keeps between calls is visible to every
     * class that injects ImagePreloaderManager.
     */
    @Binds
    @Singleton
    fun bindImagePreloaderManager(impl: ImagePreloaderManagerImpl): ImagePreloaderManager

    /**
     * One CommonListAdapterFactoryImpl serves every injection of CommonListAdapterFactory across
     * the app.
     */
    @Binds
    @Singleton
    fun bindCommonListAdapterFactory(impl: CommonListAdapterFactoryImpl): CommonListAdapterFactory

    /**
     * Injecting CommonViewTypeStore yields CommonViewTypeManager, a class without the Impl suffix.
     * The scope sits on this binding, so only requests for CommonViewTypeStore are guaranteed the
     * shared instance; a request for CommonViewTypeManager itself is shared only if that class
     * carries its own scope annotation.
     */
    @Binds
    @Singleton
    fun bindCommonViewTypeManager(impl: CommonViewTypeManager): CommonViewTypeStore

    /**
     * Only one ContextBasedRDSViewPoolImpl exists for the application, whichever Context a caller
     * holds when it injects ContextBasedRDSViewPool.
     */
    @Binds
    @Singleton
    fun bindContextBasedRDSViewPool(impl: ContextBasedRDSViewPoolImpl): ContextBasedRDSViewPool

    /**
     * The method name mentions a filter group, but the binding serves every injection of
     * MultipleRecyclerViewsScrollSyncManager, so all of its consumers share one
     * MultipleRecyclerViewsScrollSyncManagerImpl.
     */
    @Binds
    @Singleton
    fun bindFilterGroupScrollSyncManagerImpl(impl: MultipleRecyclerViewsScrollSyncManagerImpl): MultipleRecyclerViewsScrollSyncManager

    /**
     * The promotion header interfaces are split across three bindings: the data store goes to
     * PromotionHeaderLocalDataStore, the interactor to PromotionHeaderRemoteInteractor and the
     * repository to PromotionHeaderRepositoryImpl, each created once for the application.
     */
    @Binds
    @Singleton
    fun bindPromotionHeaderDataStore(impl: PromotionHeaderLocalDataStore): PromotionHeaderDataStore

    /**
     * Swapping the implementation behind PromotionHeaderInteractor needs only a different
     * parameter type here; every consumer keeps asking for the interface and is unaffected.
     */
    @Binds
    @Singleton
    fun bindPromotionHeaderInteractor(impl: PromotionHeaderRemoteInteractor): PromotionHeaderInteractor

    /**
     * Injecting PromotionHeaderRepository anywhere returns this one PromotionHeaderRepositoryImpl.
     */
    @Binds
    @Singleton
    fun bindPromotionHeaderRepository(impl: PromotionHeaderRepositoryImpl): PromotionHeaderRepository

    /**
     * Scoped once per application, unlike ReplaceCartRemoteDataSource and ReplaceCartUseCase
     * further down, which are unscoped and built anew for each injection.
     */
    @Binds
    @Singleton
    fun bindReplaceCartRepository(impl: ReplaceCartRepositoryImpl): ReplaceCartRepository

    /**
     * ResourceWrapper is declared in the common presentation package while its implementation sits
     * in this module, so code that depends only on the interface receives ResourceWrapperImpl
     * through this binding.
     */
    @Binds
    @Singleton
    fun bindResourceWrapper(impl: ResourceWrapperImpl): ResourceWrapper

    /**
     * Any data held by WidgetDataStoreImpl is shared by every consumer, since only one instance is
     * created.
     */
    @Binds
    @Singleton
    fun bindWidgetDataStore(impl: WidgetDataStoreImpl): WidgetDataStore

    /**
     * A change made through one injected WishDataStore is seen through all the others, because
     * every injection point receives the same WishDataStoreImpl object.
     */
    @Binds
    @Singleton
    fun bindWishDataStore(impl: WishDataStoreImpl): WishDataStore

    /**
     * Every class that injects SharerPickerEventManager talks to the same
     * SharerPickerEventManagerImpl, so anything one of them registers on it is visible to the
     * rest.
     */
    @Binds
    @Singleton
    fun bindSharerPickerEventManager(impl: SharerPickerEventManagerImpl): SharerPickerEventManager

    /**
     * EasyLoginNudgeLoggerImpl is created once and reused by every caller of EasyLoginNudgeLogger.
     */
    @Binds
    @Singleton
    fun bindEasyLoginNudgeLogger(impl: EasyLoginNudgeLoggerImpl): EasyLoginNudgeLogger

    /**
     * One RDSGroupTypeManagerImpl is shared, so state it holds is common to every screen using it.
     */
    @Binds
    @Singleton
    fun bindRDSGroupTypeManager(impl: RDSGroupTypeManagerImpl): RDSGroupTypeManager

    /**
     * Scoped, whereas the option table use cases and data sources bound below are not; those are
     * rebuilt per injection while this repository instance is shared.
     */
    @Binds
    @Singleton
    fun bindGetOptionTableRepository(impl: GetOptionTableRepositoryImpl): GetOptionTableRepository

    /**
     * No scope here, so Dagger builds a new BottomSheetPageRepositoryImpl at every injection
     * point; two consumers never receive the same object through this binding.
     */
    @Binds
    fun bindBottomSheetPageRepository(impl: BottomSheetPageRepositoryImpl): BottomSheetPageRepository

    @Singleton
    @Binds
    fun bindTabMenuHelper(impl: TabMenuHelperImpl): TabMenuHelper

    /**
     * TitleBarBuilder is a shared singleton; the companion functions below supply values of its
     * nested Factory type, each of which builds a bar for a given Context.
     */
    @Binds
    @Singleton
    fun bindTitleBarBuilder(impl: TitleBarBuilderImpl): TitleBarBuilder

    /**
     * Unscoped: a new CollapsibleBottomSheetLoggerImpl is made for each injection point.
     */
    @Binds
    fun bindCollapsibleBottomSheetLogger(impl: CollapsibleBottomSheetLoggerImpl): CollapsibleBottomSheetLogger

    /**
     * Requests for BottomSheetPageDataSource get BottomSheetPageRemoteDataSource, a class without
     * the Impl suffix; each injection constructs a new one.
     */
    @Binds
    fun bindBottomSheetPageDataSource(impl: BottomSheetPageRemoteDataSource): BottomSheetPageDataSource

    /**
     * From here to the end of the interface every binding is unscoped, so each use case and data
     * source instance belongs to the object it was injected into.
     */
    @Binds
    fun bindGetOptionTableUseCase(impl: GetOptionTableUseCaseImpl): GetOptionTableUseCase

    /**
     * LoadFirstOptionTableUseCaseImpl and LoadMoreOptionTableUseCaseImpl are bound separately, so
     * a consumer that needs both receives two distinct objects.
     */
    @Binds
    fun bindLoadFirstOptionTableUseCase(impl: LoadFirstOptionTableUseCaseImpl): LoadFirstOptionTableUseCase

    @Binds
    fun bindLoadMoreOptionTableUseCase(impl: LoadMoreOptionTableUseCaseImpl): LoadMoreOptionTableUseCase

    @Binds
    fun bindLoadBottomSheetPageUseCase(impl: LoadBottomSheetPageUseCaseImpl): LoadBottomSheetPageUseCase

    /**
     * A new ReplaceCartRemoteDataSourceImpl is built for each place that asks for
     * ReplaceCartRemoteDataSource, even though ReplaceCartRepository above is shared.
     */
    @Binds
    fun bindReplaceCartRemoteDataSource(impl: ReplaceCartRemoteDataSourceImpl): ReplaceCartRemoteDataSource

    @Binds
    fun bindReplaceCartUseCase(impl: ReplaceCartUseCaseImpl): ReplaceCartUseCase

    /**
     * The option table bottom sheet has a local and a remote data source interface, each mapped to
     * its own Impl; neither is scoped.
     */
    @Binds
    fun bindOptionTableBottomSheetLocalDataSource(impl: OptionTableBottomSheetLocalDataSourceImpl): OptionTableBottomSheetLocalDataSource

    @Binds
    fun bindOptionTableBottomSheetRemoteDataSource(impl: OptionTableBottomSheetRemoteDataSourceImpl): OptionTableBottomSheetRemoteDataSource

    /**
     * Unscoped, so each injection point gets its own TooltipManagerImpl and two screens never
     * share one instance through this binding.
     */
    @Binds
    fun bindTooltipManager(impl: TooltipManagerImpl): TooltipManager

    companion object {
        /**
         * Each call constructs a new DynamicCommonVHFactoryFetcherManager; nothing caches it, so a
         * caller that needs one shared instance must keep the result itself.
         */
        fun createDynamicCommonVHFactoryFetcherManager(): DynamicCommonVHFactoryFetcherManager {
            return DynamicCommonVHFactoryFetcherManager()
        }

        /**
         * Same pattern: a new DynamicCommonVHFactoryManager per call, built with no constructor
         * arguments.
         */
        fun createDynamicCommonVHFactoryManager(): DynamicCommonVHFactoryManager {
            return DynamicCommonVHFactoryManager()
        }

        /**
         * Walks CommonUiIntentLinkInfo.values() in the order it returns them and collects each
         * entry's intentLink into a LinkedHashSet, so iteration follows that order and a link
         * shared by two entries appears once, at the first entry's position. Example: entries A,
         * B, C with links x, y, x give the set [x, y]. If an intentLink is null, the set keeps a
         * single null element.
         */
        fun getIntentLinks(): Set<Any?> {
            return CommonUiIntentLinkInfo.values()
                .mapTo(LinkedHashSet()) { it.intentLink }
        }

        /**
         * Builds a lookup keyed by each pair's first element. If two pairs share a first element,
         * the later put overwrites the earlier, and which one survives depends on the input set's
         * iteration order. Example: {(1, f), (2, g), (1, h)} yields two entries, key 1 holding
         * whichever of f or h came last. An empty set gives an empty map.
         */
        fun toViewHolderFactoryMap(
            commonViewHolderFactorySet: Set<Pair<*, *>>
        ): Map<Any?, Any?> {
            // A HashMap keeps no ordering of the input, and it accepts null keys and values, which
            // matters because both pair elements are star-projected. apply returns the filled map
            // itself as the result, exposed to callers as a read-only Map.
            return HashMap<Any?, Any?>()
                .apply {
                    commonViewHolderFactorySet.forEach {
                        // The value returned by put, the entry it replaced, is discarded, so a
                        // duplicate key is overwritten without any signal.
                        put(
                            it.first,
                            it.second
                        )
                    } // each (type, factory) pair becomes one map entry
                }
        }

        /**
         * Each private creator below builds exactly one concrete title bar from the given Context
         * and widens it to BaseTitleBar, so every such class must extend BaseTitleBar for this
         * file to compile. Every creator is wrapped by exactly one public factory further down, so
         * a factory lambda only has to name a function.
         */
        private fun createRluxCenterTitleWithDeleteBar(context: Context): BaseTitleBar = RluxCenterTitleWithDeleteType(context)

        private fun createRluxCenterTitleWithCloseBar(context: Context): BaseTitleBar = RluxCenterTitleWithCloseType(context)

        private fun createRluxBackButtonCenterTitleWithCloseBar(context: Context): BaseTitleBar = RluxBackButtonCenterTitleWithCloseType(context)

        private fun createLeftTitleWithCloseBar(context: Context): BaseTitleBar = LeftTitleWithCloseBarType(context)

        private fun createTitleWithCloseBar(context: Context): BaseTitleBar = TitleWithCloseBarType(context)

        private fun createCloseBar(context: Context): BaseTitleBar = CloseBarType(context)

        /**
         * The creator name leaves out the left-side and right-text parts of the class it builds,
         * LeftTitleWithRightTextAndCloseBarType; it is the creator behind
         * leftTitleWithRightTextAndCloseFactory.
         */
        private fun createTitleCloseBar(context: Context): BaseTitleBar = LeftTitleWithRightTextAndCloseBarType(context)

        private fun createBackTitleSearchBar(context: Context): BaseTitleBar = BackTitleSearchBarType(context)

        private fun createBackTitleCartBar(context: Context): BaseTitleBar = BackTitleCartBarType(context)

        private fun createBackTitleHomeCartBar(context: Context): BaseTitleBar = BackTitleHomeCartBarType(context)

        private fun createBackCenterTitleBar(context: Context): BaseTitleBar = BackCenterTitleBarType(context)

        /**
         * Builds BackCenterTitleBarDarkType, whose name puts Dark after Bar, unlike the other dark
         * classes in this list.
         */
        private fun createBackCenterTitleDarkBar(context: Context): BaseTitleBar = BackCenterTitleBarDarkType(context)

        private fun createBackLeftTitleHomeCartBar(context: Context): BaseTitleBar = BackLeftTitleHomeCartBarType(context)

        private fun createBackLeftTitleCartBar(context: Context): BaseTitleBar = BackLeftTitleCartBarType(context)

        private fun createBackLeftTitleClearAllBar(context: Context): BaseTitleBar = BackLeftTitleClearAllBarType(context)

        private fun createBackLeftTitleConfirmTextBar(context: Context): BaseTitleBar = BackLeftTitleConfirmTextType(context)

        private fun createPremiumGnbBackTitleBar(context: Context): BaseTitleBar = PremiumGnbBackTitleType(context)

        /**
         * SearchBarType comes from the widget.header package rather than gnb.titlebar.view, yet it
         * is returned as a BaseTitleBar, so it must extend that class as well.
         */
        private fun createSearchBar(context: Context): BaseTitleBar = SearchBarType(context)

        private fun createMenuLogoSearchCartBar(context: Context): BaseTitleBar = MenuLogoSearchCartBarType(context)

        /**
         * CenterTitleWithCancel has no Type suffix; here the creator name and the class name match
         * exactly.
         */
        private fun createCenterTitleWithCancel(context: Context): BaseTitleBar = CenterTitleWithCancel(context)

        /**
         * The class name ends in TypeBar rather than BarType; search for
         * BlackCenterTitleCloseTypeBar when tracing this bar.
         */
        private fun createBlackCenterTitleCloseTypeBar(context: Context): BaseTitleBar = BlackCenterTitleCloseTypeBar(context)

        private fun createBackCenterSearchDarkBar(context: Context): BaseTitleBar = BackCenterSearchDarkBarType(context)

        private fun createBackCenterAlarmBar(context: Context): BaseTitleBar = BackCenterAlarmBarType(context)

        private fun createBackCenterSearchAlarmDarkBar(context: Context): BaseTitleBar = BackCenterSearchAlarmDarkBarType(context)

        private fun createBackCenterEmptyAlarmBar(context: Context): BaseTitleBar = BackCenterEmptyAlarmBarType(context)

        private fun createBackCenterSearchEmptyAlarmDarkBar(context: Context): BaseTitleBar = BackCenterSearchEmptyAlarmDarkBarType(context)

        private fun createBackCenterTitleCartBar(context: Context): BaseTitleBar = BackCenterTitleCartBarType(context)

        private fun createCloseTitleCartBar(context: Context): BaseTitleBar = CloseTitleCartBarType(context)

        private fun createCloseTitleCartDarkBar(context: Context): BaseTitleBar = CloseTitleCartDarkBarType(context)

        private fun createBackCenterTitleCancelBar(context: Context): BaseTitleBar = BackCenterTitleCancelType(context)

        private fun createBackCenterTitleShareBar(context: Context): BaseTitleBar = BackCenterTitleShareBarType(context)

        private fun createBackCenterTitleDirectoryBar(context: Context): BaseTitleBar = BackCenterTitleDirectoryType(context)

        /**
         * BackCenterTitleSubscribeTypeBar uses the same TypeBar ending as the black close bar
         * above.
         */
        private fun createBackCenterTitleSubscribeBar(context: Context): BaseTitleBar = BackCenterTitleSubscribeTypeBar(context)

        private fun createBackCenterTitleDeleteDarkBar(context: Context): BaseTitleBar = BackCenterTitleDeleteDarkType(context)

        private fun createBackCenterTitleConfirmBar(context: Context): BaseTitleBar = BackCenterTitleConfirmType(context)

        /**
         * WhiteSearchBarType, RdsWhiteSearchBarFullType and UnfinishedCategorySearchHomeCartType,
         * built by this and the next two creators, also come from widget.header.
         */
        private fun createWhiteSearchBar(context: Context): BaseTitleBar = WhiteSearchBarType(context)

        private fun createRdsWhiteSearchBarFullBar(context: Context): BaseTitleBar = RdsWhiteSearchBarFullType(context)

        private fun createUnfinishedCategorySearchHomeCartBar(context: Context): BaseTitleBar = UnfinishedCategorySearchHomeCartType(context)

        private fun createMapBar(context: Context): BaseTitleBar = MapBarType(context)

        /**
         * The three back button creators each build a separate class; they share nothing but the
         * Context passed in.
         */
        private fun createBackButtonBar(context: Context): BaseTitleBar = BackButtonBarType(context)

        private fun createBackButtonWithCloseBar(context: Context): BaseTitleBar = BackButtonWithCloseBarType(context)

        private fun createBackButtonLeftTitleCloseButtonBar(context: Context): BaseTitleBar = BackButtonLeftTitleCloseButtonType(context)

        /**
         * The three two-line creators differ only in the class they construct: the plain one, the
         * dropdown one and the rental car one.
         */
        private fun createBackCenter2LineTitleBar(context: Context): BaseTitleBar = BackCenter2LineTitleBarType(context)

        private fun createBackCenter2LineDropdownTitleBar(context: Context): BaseTitleBar = BackCenter2LineDropdownTitleBarType(context)

        private fun createBackCenter2LineTitleRentalCarBar(context: Context): BaseTitleBar = BackCenter2LineTitleRentalCarBarType(context)

        private fun createWhiteGnbBack2LineTitleBar(context: Context): BaseTitleBar = WhiteGnbBack2LineTitleBarType(context)

        private fun createWhiteGnbBackCenterTitleBar(context: Context): BaseTitleBar = WhiteGnbBackCenterTitleType(context)

        private fun createWhiteGnbBackCenterTitleShareBar(context: Context): BaseTitleBar = WhiteGnbBackCenterTitleShareBarType(context)

        /**
         * Builds WhiteGnbBackCenter2LineDropdownTitleBarType; the creator name drops Center and
         * moves Dropdown to the end, while its public factory follows the class's word order.
         */
        private fun createWhiteGnbBack2LineTitleDropdownBar(context: Context): BaseTitleBar = WhiteGnbBackCenter2LineDropdownTitleBarType(context)

        private fun createWhiteGnbLogoOnlyBar(context: Context): BaseTitleBar = WhiteGnbLogoOnlyType(context)

        private fun createWhiteLeftTitleOnlyBar(context: Context): BaseTitleBar = WhiteLeftTitleOnlyType(context)

        private fun createWhiteCenterLogoCloseBar(context: Context): BaseTitleBar = WhiteCenterLogoCloseType(context)

        private fun createGrayGnbLogoOnlyBar(context: Context): BaseTitleBar = GrayGnbLogoOnlyType(context)

        private fun createWhiteGnbTitleDeleteBar(context: Context): BaseTitleBar = WhiteGnbTitleDeleteType(context)

        private fun createWhiteGnbTitleCloseBar(context: Context): BaseTitleBar = WhiteGnbTitleCloseType(context)

        private fun createWhiteGnbTitleCancelBar(context: Context): BaseTitleBar = WhiteGnbTitleCancelType(context)

        private fun createWhiteGnbTitleConfirmBar(context: Context): BaseTitleBar = WhiteGnbTitleConfirmType(context)

        private fun createWhiteGnbTitleDirectoryBar(context: Context): BaseTitleBar = WhiteGnbTitleDirectoryType(context)

        private fun createWhiteGnbTitleAlarmBar(context: Context): BaseTitleBar = WhiteGnbTitleAlarmType(context)

        private fun createWhiteGnbTitleOnlyBar(context: Context): BaseTitleBar = WhiteGnbTitleOnlyType(context)

        private fun createWhiteGnbRdsBackTitleWithExtendedTouchAreaBar(context: Context): BaseTitleBar = WhiteGnbRDSBackTitleWithExtendedTouchAreaType(context)

        /**
         * Despite Logo in the creator name, the class built is WhiteGnbMapBarType;
         * whiteGnbMapBarFactory is the public entry that reaches it.
         */
        private fun createWhiteGnbLogoMapBar(context: Context): BaseTitleBar = WhiteGnbMapBarType(context)

        private fun createWhiteGnbBackHiddenTitleCloseBar(context: Context): BaseTitleBar = WhiteGnbBackHiddenTitleCloseType(context)

        private fun createWhiteGnbBackTitleCloseBar(context: Context): BaseTitleBar = WhiteGnbBackTitleCloseType(context)

        private fun createWhiteGnbBackTitleConfirmTextBar(context: Context): BaseTitleBar = WhiteGnbBackTitleConfirmTextType(context)

        private fun createWhiteGnbBackButtonWithCloseBar(context: Context): BaseTitleBar = WhiteGnbBackButtonWithCloseBarType(context)

        private fun createWhiteGnbBackTitleFontScaleBar(context: Context): BaseTitleBar = WhiteGnbBackTitleFontScaleType(context)

        private fun createWhiteGnbBackTitleRightRdsTextBar(context: Context): BaseTitleBar = WhiteGnbBackTitleRightRDSTextType(context)

        private fun createWhiteGnbBackTitleSearchCartBar(context: Context): BaseTitleBar = WhiteGnbBackTitleSearchCartType(context)

        private fun createWhiteGnbBackTitleSearchHomeCartBar(context: Context): BaseTitleBar = WhiteGnbBackTitleSearchHomeCartType(context)

        private fun createWhiteGnbBackTitleSearchBar(context: Context): BaseTitleBar = WhiteGnbBackTitleSearchType(context)

        private fun createWhiteGnbBackTitleBar(context: Context): BaseTitleBar = WhiteGnbBackTitleType(context)

        private fun createWhiteGnbBackTitleWithExtendedTouchAreaBar(context: Context): BaseTitleBar = WhiteGnbBackTitleWithExtendedTouchAreaType(context)

        /**
         * WhiteBackWithCenterLogoBarStyle ends in Style instead of Type but is constructed from a
         * Context like every other bar here.
         */
        private fun createWhiteBackWithCenterLogoBar(context: Context): BaseTitleBar = WhiteBackWithCenterLogoBarStyle(context)

        private fun createWhiteTitleWithIconBar(context: Context): BaseTitleBar = WhiteTitleWithIconType(context)

        /**
         * The plain and Rlux search home cart bars are two separate classes from widget.header;
         * which one appears depends only on which creator is called.
         */
        private fun createRdsWhiteSearchHomeCartBar(context: Context): BaseTitleBar = RdsWhiteSearchHomeCartType(context)

        private fun createRdsWhiteSearchHomeCartWithRluxBar(context: Context): BaseTitleBar = RdsWhiteSearchHomeCartTypeWithRlux(context)

        /**
         * Each public factory uses Kotlin's SAM-constructor syntax, so TitleBarBuilder.Factory
         * must be a single-method interface taking a Context. The lambda runs only when the
         * factory is invoked, and every invocation constructs a new bar rather than reusing an
         * earlier one.
         */
        fun backTitleSearchFactory(): TitleBarBuilder.Factory = TitleBarBuilder.Factory { context -> createBackTitleSearchBar(context) }

        fun backTitleCartFactory(): TitleBarBuilder.Factory = TitleBarBuilder.Factory { context -> createBackTitleCartBar(context) }

        /**
         * Produces BackTitleHomeCartBarType; the left-title variant comes from
         * backLeftTitleHomeCartFactory further down, a different class.
         */
        fun backTitleHomeCartFactory(): TitleBarBuilder.Factory = TitleBarBuilder.Factory { context -> createBackTitleHomeCartBar(context) }

        fun backCenterTitleFactory(): TitleBarBuilder.Factory = TitleBarBuilder.Factory { context -> createBackCenterTitleBar(context) }

        /**
         * The three Rlux factories lead to the three Rlux creators at the top of the private list;
         * each one only forwards the Context.
         */
        fun rluxCenterTitleWithDeleteFactory(): TitleBarBuilder.Factory = TitleBarBuilder.Factory { context ->
            createRluxCenterTitleWithDeleteBar(context)
        }

        fun rluxCenterTitleWithCloseFactory(): TitleBarBuilder.Factory = TitleBarBuilder.Factory { context ->
            createRluxCenterTitleWithCloseBar(context)
        }

        fun rluxBackButtonCenterTitleWithCloseFactory(): TitleBarBuilder.Factory = TitleBarBuilder.Factory { context ->
            createRluxBackButtonCenterTitleWithCloseBar(context)
        }

        /**
         * Forwards to createWhiteBackWithCenterLogoBar, which yields
         * WhiteBackWithCenterLogoBarStyle.
         */
        fun whiteBackWithCenterLogoFactory(): TitleBarBuilder.Factory = TitleBarBuilder.Factory { context ->
            createWhiteBackWithCenterLogoBar(context)
        }

        fun whiteTitleWithIconFactory(): TitleBarBuilder.Factory = TitleBarBuilder.Factory { context ->
            createWhiteTitleWithIconBar(context)
        }

        /**
         * Builds BackLeftTitleClearAllBarType through its creator; no other input than the Context
         * reaches the constructor.
         */
        fun backLeftTitleClearAllFactory(): TitleBarBuilder.Factory = TitleBarBuilder.Factory { context ->
            createBackLeftTitleClearAllBar(context)
        }

        fun backLeftTitleHomeCartFactory(): TitleBarBuilder.Factory = TitleBarBuilder.Factory { context ->
            createBackLeftTitleHomeCartBar(context)
        }

        fun backLeftTitleCartFactory(): TitleBarBuilder.Factory = TitleBarBuilder.Factory { context ->
            createBackLeftTitleCartBar(context)
        }

        fun premiumGnbBackTitleFactory(): TitleBarBuilder.Factory = TitleBarBuilder.Factory { context ->
            createPremiumGnbBackTitleBar(context)
        }

        fun backLeftTitleConfirmTextFactory(): TitleBarBuilder.Factory = TitleBarBuilder.Factory { context ->
            createBackLeftTitleConfirmTextBar(context)
        }

        /**
         * Produces SearchBarType from the header widget package, not one of the gnb title bar view
         * classes.
         */
        fun searchBarFactory(): TitleBarBuilder.Factory = TitleBarBuilder.Factory { context ->
            createSearchBar(context)
        }

        fun menuLogoSearchCartBarFactory(): TitleBarBuilder.Factory = TitleBarBuilder.Factory { context ->
            createMenuLogoSearchCartBar(context)
        }

        fun centerTitleWithCancelFactory(): TitleBarBuilder.Factory = TitleBarBuilder.Factory { context ->
            createCenterTitleWithCancel(context)
        }

        fun blackCenterTitleCloseFactory(): TitleBarBuilder.Factory = TitleBarBuilder.Factory { context ->
            createBlackCenterTitleCloseTypeBar(context)
        }

        fun backCenterSearchDarkFactory(): TitleBarBuilder.Factory = TitleBarBuilder.Factory { context ->
            createBackCenterSearchDarkBar(context)
        }

        fun leftTitleWithCloseFactory(): TitleBarBuilder.Factory = TitleBarBuilder.Factory { context ->
            createLeftTitleWithCloseBar(context)
        }

        /**
         * closeFactory builds CloseBarType, which differs from titleWithCloseFactory and
         * leftTitleWithCloseFactory below in the class constructed.
         */
        fun closeFactory(): TitleBarBuilder.Factory = TitleBarBuilder.Factory { context ->
            createCloseBar(context)
        }

        /**
         * Routed through createTitleCloseBar, so the bar is LeftTitleWithRightTextAndCloseBarType,
         * matching this factory's name rather than the creator's.
         */
        fun leftTitleWithRightTextAndCloseFactory(): TitleBarBuilder.Factory = TitleBarBuilder.Factory { context ->
            createTitleCloseBar(context)
        }

        fun titleWithCloseFactory(): TitleBarBuilder.Factory = TitleBarBuilder.Factory { context ->
            createTitleWithCloseBar(context)
        }

        /**
         * backCenterAlarmFactory and backCenterEmptyAlarmFactory below build two different
         * classes, BackCenterAlarmBarType and BackCenterEmptyAlarmBarType.
         */
        fun backCenterAlarmFactory(): TitleBarBuilder.Factory = TitleBarBuilder.Factory { context ->
            createBackCenterAlarmBar(context)
        }

        fun backCenterEmptyAlarmFactory(): TitleBarBuilder.Factory = TitleBarBuilder.Factory { context ->
            createBackCenterEmptyAlarmBar(context)
        }

        fun backCenterSearchAlarmDarkFactory(): TitleBarBuilder.Factory = TitleBarBuilder.Factory { context ->
            createBackCenterSearchAlarmDarkBar(context)
        }

        fun backCenterSearchEmptyAlarmDarkFactory(): TitleBarBuilder.Factory = TitleBarBuilder.Factory { context ->
            createBackCenterSearchEmptyAlarmDarkBar(context)
        }

        /**
         * Dark counterpart of backCenterTitleFactory, built from BackCenterTitleBarDarkType.
         */
        fun backCenterTitleDarkFactory(): TitleBarBuilder.Factory = TitleBarBuilder.Factory { context ->
            createBackCenterTitleDarkBar(context)
        }

        fun backCenterTitleCartFactory(): TitleBarBuilder.Factory = TitleBarBuilder.Factory { context ->
            createBackCenterTitleCartBar(context)
        }

        /**
         * closeTitleCartFactory and closeTitleCartDarkFactory below yield CloseTitleCartBarType
         * and CloseTitleCartDarkBarType respectively.
         */
        fun closeTitleCartFactory(): TitleBarBuilder.Factory = TitleBarBuilder.Factory { context ->
            createCloseTitleCartBar(context)
        }

        fun closeTitleCartDarkFactory(): TitleBarBuilder.Factory = TitleBarBuilder.Factory { context ->
            createCloseTitleCartDarkBar(context)
        }

        /**
         * Builds BackCenterTitleCancelType; its white gnb counterpart further down is
         * whiteGnbTitleCancelFactory, a separate class.
         */
        fun backCenterTitleCancelFactory(): TitleBarBuilder.Factory = TitleBarBuilder.Factory { context ->
            createBackCenterTitleCancelBar(context)
        }

        fun backCenterTitleShareFactory(): TitleBarBuilder.Factory = TitleBarBuilder.Factory { context ->
            createBackCenterTitleShareBar(context)
        }

        fun backCenterTitleDirectoryFactory(): TitleBarBuilder.Factory = TitleBarBuilder.Factory { context ->
            createBackCenterTitleDirectoryBar(context)
        }

        fun backCenterTitleSubscribeFactory(): TitleBarBuilder.Factory = TitleBarBuilder.Factory { context ->
            createBackCenterTitleSubscribeBar(context)
        }

        fun backCenterTitleDeleteDarkFactory(): TitleBarBuilder.Factory = TitleBarBuilder.Factory { context ->
            createBackCenterTitleDeleteDarkBar(context)
        }

        fun backCenterTitleConfirmFactory(): TitleBarBuilder.Factory = TitleBarBuilder.Factory { context ->
            createBackCenterTitleConfirmBar(context)
        }

        /**
         * This and the next two factories produce header widget classes: WhiteSearchBarType,
         * RdsWhiteSearchBarFullType and UnfinishedCategorySearchHomeCartType.
         */
        fun whiteSearchBarFactory(): TitleBarBuilder.Factory = TitleBarBuilder.Factory { context ->
            createWhiteSearchBar(context)
        }

        fun rdsWhiteSearchBarFullFactory(): TitleBarBuilder.Factory = TitleBarBuilder.Factory { context ->
            createRdsWhiteSearchBarFullBar(context)
        }

        fun unfinishedCategorySearchHomeCartFactory(): TitleBarBuilder.Factory = TitleBarBuilder.Factory { context ->
            createUnfinishedCategorySearchHomeCartBar(context)
        }

        /**
         * mapBarFactory builds MapBarType, while whiteGnbMapBarFactory further down builds the
         * separate WhiteGnbMapBarType.
         */
        fun mapBarFactory(): TitleBarBuilder.Factory = TitleBarBuilder.Factory { context ->
            createMapBar(context)
        }

        /**
         * backButtonFactory, backButtonWithCloseFactory and backButtonLeftTitleCloseButtonFactory
         * each map to one back button creator above.
         */
        fun backButtonFactory(): TitleBarBuilder.Factory = TitleBarBuilder.Factory { context ->
            createBackButtonBar(context)
        }

        fun backButtonWithCloseFactory(): TitleBarBuilder.Factory = TitleBarBuilder.Factory { context ->
            createBackButtonWithCloseBar(context)
        }

        fun backButtonLeftTitleCloseButtonFactory(): TitleBarBuilder.Factory = TitleBarBuilder.Factory { context ->
            createBackButtonLeftTitleCloseButtonBar(context)
        }

        /**
         * Plain two-line title bar; the dropdown and rental car variants follow.
         */
        fun backCenter2LineTitleFactory(): TitleBarBuilder.Factory = TitleBarBuilder.Factory { context ->
            createBackCenter2LineTitleBar(context)
        }

        fun backCenter2LineDropdownTitleFactory(): TitleBarBuilder.Factory = TitleBarBuilder.Factory { context ->
            createBackCenter2LineDropdownTitleBar(context)
        }

        fun backCenter2LineTitleRentalCarFactory(): TitleBarBuilder.Factory = TitleBarBuilder.Factory { context ->
            createBackCenter2LineTitleRentalCarBar(context)
        }

        /**
         * whiteGnbBack2LineTitleFactory and whiteGnbBackCenter2LineDropdownTitleFactory below are
         * the white gnb two-line factories, each tied to its own class.
         */
        fun whiteGnbBack2LineTitleFactory(): TitleBarBuilder.Factory = TitleBarBuilder.Factory { context ->
            createWhiteGnbBack2LineTitleBar(context)
        }

        /**
         * Builds WhiteCenterLogoCloseType; the gray and white logo-only bars come from
         * grayGnbLogoOnlyFactory and whiteGnbLogoOnlyFactory.
         */
        fun whiteCenterLogoCloseFactory(): TitleBarBuilder.Factory = TitleBarBuilder.Factory { context ->
            createWhiteCenterLogoCloseBar(context)
        }

        fun grayGnbLogoOnlyFactory(): TitleBarBuilder.Factory = TitleBarBuilder.Factory { context ->
            createGrayGnbLogoOnlyBar(context)
        }

        fun whiteLeftTitleOnlyFactory(): TitleBarBuilder.Factory = TitleBarBuilder.Factory { context ->
            createWhiteLeftTitleOnlyBar(context)
        }

        /**
         * Builds WhiteGnbBackCenterTitleType; the share variant right after it constructs
         * WhiteGnbBackCenterTitleShareBarType instead.
         */
        fun whiteGnbBackCenterTitleFactory(): TitleBarBuilder.Factory = TitleBarBuilder.Factory { context ->
            createWhiteGnbBackCenterTitleBar(context)
        }

        fun whiteGnbBackCenterTitleShareFactory(): TitleBarBuilder.Factory = TitleBarBuilder.Factory { context ->
            createWhiteGnbBackCenterTitleShareBar(context)
        }

        /**
         * Calls createWhiteGnbBack2LineTitleDropdownBar, whose name differs from this factory's,
         * yet both end at WhiteGnbBackCenter2LineDropdownTitleBarType.
         */
        fun whiteGnbBackCenter2LineDropdownTitleFactory(): TitleBarBuilder.Factory = TitleBarBuilder.Factory { context ->
            createWhiteGnbBack2LineTitleDropdownBar(context)
        }

        fun whiteGnbLogoOnlyFactory(): TitleBarBuilder.Factory = TitleBarBuilder.Factory { context ->
            createWhiteGnbLogoOnlyBar(context)
        }

        fun whiteGnbBackHiddenTitleCloseFactory(): TitleBarBuilder.Factory = TitleBarBuilder.Factory { context ->
            createWhiteGnbBackHiddenTitleCloseBar(context)
        }

        /**
         * whiteGnbBackHiddenTitleCloseFactory above and this factory build two different classes,
         * WhiteGnbBackHiddenTitleCloseType and WhiteGnbBackTitleCloseType.
         */
        fun whiteGnbBackTitleCloseFactory(): TitleBarBuilder.Factory = TitleBarBuilder.Factory { context ->
            createWhiteGnbBackTitleCloseBar(context)
        }

        fun whiteGnbTitleDeleteFactory(): TitleBarBuilder.Factory = TitleBarBuilder.Factory { context ->
            createWhiteGnbTitleDeleteBar(context)
        }

        fun whiteGnbTitleCloseFactory(): TitleBarBuilder.Factory = TitleBarBuilder.Factory { context ->
            createWhiteGnbTitleCloseBar(context)
        }

        fun whiteGnbTitleCancelFactory(): TitleBarBuilder.Factory = TitleBarBuilder.Factory { context ->
            createWhiteGnbTitleCancelBar(context)
        }

        fun whiteGnbTitleConfirmFactory(): TitleBarBuilder.Factory = TitleBarBuilder.Factory { context ->
            createWhiteGnbTitleConfirmBar(context)
        }

        fun whiteGnbTitleDirectoryFactory(): TitleBarBuilder.Factory = TitleBarBuilder.Factory { context ->
            createWhiteGnbTitleDirectoryBar(context)
        }

        /**
         * Reaches WhiteGnbMapBarType through createWhiteGnbLogoMapBar.
         */
        fun whiteGnbMapBarFactory(): TitleBarBuilder.Factory = TitleBarBuilder.Factory { context ->
            createWhiteGnbLogoMapBar(context)
        }

        fun whiteGnbTitleAlarmFactory(): TitleBarBuilder.Factory = TitleBarBuilder.Factory { context ->
            createWhiteGnbTitleAlarmBar(context)
        }

        fun whiteGnbTitleOnlyFactory(): TitleBarBuilder.Factory = TitleBarBuilder.Factory { context ->
            createWhiteGnbTitleOnlyBar(context)
        }

        /**
         * Builds the plain WhiteGnbBackTitleType; the factories after it build separate classes
         * with confirm text, close button, font scale, right text or search parts.
         */
        fun whiteGnbBackTitleFactory(): TitleBarBuilder.Factory = TitleBarBuilder.Factory { context ->
            createWhiteGnbBackTitleBar(context)
        }

        fun whiteGnbBackTitleConfirmTextFactory(): TitleBarBuilder.Factory = TitleBarBuilder.Factory { context ->
            createWhiteGnbBackTitleConfirmTextBar(context)
        }

        fun whiteGnbBackButtonWithCloseFactory(): TitleBarBuilder.Factory = TitleBarBuilder.Factory { context ->
            createWhiteGnbBackButtonWithCloseBar(context)
        }

        fun whiteGnbBackTitleFontScaleFactory(): TitleBarBuilder.Factory = TitleBarBuilder.Factory { context ->
            createWhiteGnbBackTitleFontScaleBar(context)
        }

        fun whiteGnbBackTitleRightRdsTextFactory(): TitleBarBuilder.Factory = TitleBarBuilder.Factory { context ->
            createWhiteGnbBackTitleRightRdsTextBar(context)
        }

        fun whiteGnbBackTitleSearchCartFactory(): TitleBarBuilder.Factory = TitleBarBuilder.Factory { context ->
            createWhiteGnbBackTitleSearchCartBar(context)
        }

        fun whiteGnbBackTitleSearchHomeCartFactory(): TitleBarBuilder.Factory = TitleBarBuilder.Factory { context ->
            createWhiteGnbBackTitleSearchHomeCartBar(context)
        }

        fun whiteGnbBackTitleSearchFactory(): TitleBarBuilder.Factory = TitleBarBuilder.Factory { context ->
            createWhiteGnbBackTitleSearchBar(context)
        }

        /**
         * The extended-touch-area bars come in two classes: this factory builds
         * WhiteGnbBackTitleWithExtendedTouchAreaType and the next builds
         * WhiteGnbRDSBackTitleWithExtendedTouchAreaType.
         */
        fun whiteGnbBackTitleWithExtendedTouchAreaFactory(): TitleBarBuilder.Factory = TitleBarBuilder.Factory { context ->
            createWhiteGnbBackTitleWithExtendedTouchAreaBar(context)
        }

        fun whiteGnbRdsBackTitleWithExtendedTouchAreaFactory(): TitleBarBuilder.Factory = TitleBarBuilder.Factory { context ->
            createWhiteGnbRdsBackTitleWithExtendedTouchAreaBar(context)
        }

        /**
         * Last pair: the plain and Rlux versions of the RDS white search home cart bar, both from
         * widget.header.
         */
        fun rdsWhiteSearchHomeCartFactory(): TitleBarBuilder.Factory = TitleBarBuilder.Factory { context ->
            createRdsWhiteSearchHomeCartBar(context)
        }

        /**
         * The lambda captures nothing, so the Context given at invocation is the only input to
         * RdsWhiteSearchHomeCartTypeWithRlux.
         */
        fun rdsWhiteSearchHomeCartWithRluxFactory(): TitleBarBuilder.Factory = TitleBarBuilder.Factory { context ->
            createRdsWhiteSearchHomeCartWithRluxBar(context)
        }
    }
}
