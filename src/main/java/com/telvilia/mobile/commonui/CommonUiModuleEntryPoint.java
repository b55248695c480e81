/*
 * Hilt entry point installed in SingletonComponent, so code that Hilt does not inject can fetch
 * app-wide UI collaborators from the application's component. These include list adapter
 * factories, title bar and tab menu setup, tooltips, badges and widget and wish data stores. Every
 * getter is marked @NotNull, so callers can use the result without null checks. The entry point
 * only exposes these objects, and how long each one lives depends on the scope that its own
 * binding declares.
 */
package com.telvilia.mobile.commonui;

import com.telvilia.mobile.common.domain.compass.CompassDataController;
import com.telvilia.mobile.common.module.region.DisparityComponentProvider;
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider;
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper;
import com.telvilia.mobile.common.wrapper.CartTooltipWrapper;
import com.telvilia.mobile.common.wrapper.DialogWrapper;
import com.telvilia.mobile.common.wrapper.HorizontalChipFilterWrapper;
import com.telvilia.mobile.commonui.gnb.GnbBehavior;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenuConfiguration;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder;
import com.telvilia.mobile.commonui.module.BadgeManager;
import com.telvilia.mobile.commonui.module.KakaoShareLazyInitializer;
import com.telvilia.mobile.commonui.module.ViewInteractorGlue;
import com.telvilia.mobile.commonui.module.WidgetDataStore;
import com.telvilia.mobile.commonui.module.WishDataStore;
import com.telvilia.mobile.commonui.promotionheader.interfaces.PromotionHeaderRepository;
import com.telvilia.mobile.commonui.rds.mvvm.data.source.ProductUnitCartDataSource;
import com.telvilia.mobile.commonui.rds.productunit.RDSGroupTypeManager;
import com.telvilia.mobile.commonui.rds.productunit.base.ContextBasedRDSViewPool;
import com.telvilia.mobile.commonui.template.LegoDOMConfig;
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapterFactory;
import com.telvilia.mobile.commonui.widget.commonlist.CommonViewTypeStore;
import com.telvilia.mobile.commonui.widget.commonlist.DynamicCommonVHFactoryFetcherManager;
import com.telvilia.mobile.commonui.widget.commonlist.DynamicCommonVHFactoryManager;
import com.telvilia.mobile.commonui.widget.recyclerview.MultipleRecyclerViewsScrollSyncManager;
import com.telvilia.mobile.commonui.widget.tooltip.redesign.TooltipManager;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import org.jetbrains.annotations.NotNull;

/**
 * Only bindings visible in SingletonComponent can be returned here, and activity-level objects are
 * reached through ActivityLevelUIModuleEntryPoint.
 */
@EntryPoint
@InstallIn(SingletonComponent.class)
public interface CommonUiModuleEntryPoint {

    /**
     * Hilt resolves each getter by its return type, so a getter added here compiles only if
     * SingletonComponent has a binding for that type.
     */
    @NotNull
    BadgeManager getBadgeManager();

    @NotNull
    CartTooltipWrapper getCartTooltipWrapper();

    @NotNull
    CommonGsonProvider getCommonGsonProvider();

    @NotNull
    CommonListAdapterFactory getCommonListAdapterFactory();

    @NotNull
    CommonViewTypeStore getCommonViewTypeStore();

    @NotNull
    CompassDataController getCompassDataController();

    @NotNull
    DialogWrapper getDialogWrapper();

    @NotNull
    DynamicCommonVHFactoryFetcherManager getDynamicCommonVHFactoryFetcherManager();

    @NotNull
    DynamicCommonVHFactoryManager getDynamicCommonVHFactoryManager();

    @NotNull
    GnbBehavior getGnbBehavior();

    @NotNull
    HorizontalChipFilterWrapper getHorizontalChipFilterWrapper();

    /**
     * Returns the DisparityComponentProvider that wraps KakaoShareLazyInitializer, not the
     * initializer itself, so callers must go through that provider to reach it.
     */
    @NotNull
    DisparityComponentProvider<KakaoShareLazyInitializer> getKakaoShareLazyInitializerProvider();

    @NotNull
    LegoDOMConfig getLegoDOMConfig();

    @NotNull
    MultipleRecyclerViewsScrollSyncManager getMultipleRecyclerViewsScrollSyncManager();

    @NotNull
    ProductUnitCartDataSource getProductUnitCartDataSource();

    @NotNull
    PromotionHeaderRepository getPromotionHeaderRepository();

    @NotNull
    RDSGroupTypeManager getRdsGroupTypeManager();

    /**
     * The getter name mentions a view pool while the type is ContextBasedRDSViewPool, and the
     * binding is chosen by that type, not by the method name.
     */
    @NotNull
    ContextBasedRDSViewPool getRdsViewPool();

    @NotNull
    ResourceWrapper getResourceWrapper();

    @NotNull
    TabMenuConfiguration getTabMenuConfiguration();

    @NotNull
    TitleBarBuilder getTitleBarBuilder();

    @NotNull
    TooltipManager getTooltipManager();

    @NotNull
    ViewInteractorGlue getViewInteractorGlue();

    @NotNull
    WidgetDataStore getWidgetDataStore();

    @NotNull
    WishDataStore getWishDataStore();

}
