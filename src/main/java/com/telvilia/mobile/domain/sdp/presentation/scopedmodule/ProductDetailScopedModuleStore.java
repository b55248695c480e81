/*
 * Defines a ScopedModuleStore made of nullable get/set pairs for product-detail collaborators. A
 * Chronometer and an SdpDynamicViewConfig are held directly, and the eleven other dependencies are
 * held as kotlin.Lazy wrappers, so the reader decides when to call getValue. Setters accept Lazy<?
 * extends T> while getters return Lazy<T>, which lets a caller store a Lazy of a subtype. Every
 * getter may return null, so readers must handle an unset slot, as resolveServiceExtensionProvider
 * does for the RDS config.
 */
package com.telvilia.mobile.domain.sdp.presentation.scopedmodule;

import com.telvilia.mobile.common.event.time.Chronometer;
import com.telvilia.mobile.common.logger.video.VideoPerformanceLogger;
import com.telvilia.mobile.common.module.di.ScopedModuleStore;
import com.telvilia.mobile.commonui.logger.ProductImageLoadErrorLogger;
import com.telvilia.mobile.commonui.widget.commonlist.handler.ExposureController;
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxy;
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger;
import com.telvilia.mobile.domain.sdp.monitoring.log.logger.ProductDetailSummaryLogger;
import com.telvilia.mobile.domain.sdp.presentation.view.widget.category.ProductDetailRecycleViewUIController;
import com.telvilia.mobile.domain.sdp.presentation.view.widget.dynamic.SdpDynamicViewConfig;
import com.telvilia.mobile.domain.sdp.presentation.view.widget.productsummary.ProductDetailSummaryProxy;
import com.telvilia.mobile.domain.sdp.presentation.view.widget.tooltipmanager.ToolTipManagerV2;
import com.telvilia.mobile.domain.sdp.util.SdpRdsConfig;
import com.telvilia.mobile.domain.sdp.util.ViewTrackerManager;

import kotlin.Lazy;

import org.jetbrains.annotations.Nullable;

public interface ProductDetailScopedModuleStore extends ScopedModuleStore {
    /**
     * These two getters return the objects themselves, not wrappers, so no getValue call is
     * needed.
     */
    @Nullable
    Chronometer getChronometer();

    @Nullable
    SdpDynamicViewConfig getDynamicViewConfig();

    /**
     * Returns the wrapper only; the controller is reached through getValue, and this getter or
     * that value may be null.
     */
    @Nullable
    Lazy<ExposureController> getExposureController();

    @Nullable
    Lazy<ProductImageLoadErrorLogger> getImageLoadingErrorLogger();

    @Nullable
    Lazy<InjectedImageLoadRequesterProxy> getInjectedImageLoadRequesterProxy();

    @Nullable
    Lazy<ToolTipManagerV2> getLazyToolTipManagerV2();

    @Nullable
    Lazy<ProductDetailRecycleViewUIController> getProductDetailRecycleViewUIController();

    @Nullable
    Lazy<ProductDetailSummaryLogger> getProductDetailSummaryLogger();

    @Nullable
    Lazy<ProductDetailSummaryProxy> getProductDetailSummaryProxy();

    /**
     * resolveServiceExtensionProvider falls back to
     * RdsExtensionServiceProvider.Companion.getDefault() when this returns null, when the Lazy
     * yields null or when the config has no provider.
     */
    @Nullable
    Lazy<SdpRdsConfig> getRdsConfig();

    @Nullable
    Lazy<TrackingLogger> getTrackingLogger();

    @Nullable
    Lazy<VideoPerformanceLogger> getVideoPerformanceLogger();

    @Nullable
    Lazy<ViewTrackerManager> getViewTrackerManager();

    /**
     * Every setter takes a nullable argument, so passing null returns a slot to its unset state in
     * an implementation that stores the argument as it is.
     */
    void setChronometer(@Nullable Chronometer chronometer);

    void setDynamicViewConfig(@Nullable SdpDynamicViewConfig sdpDynamicViewConfig);

    /**
     * The wildcard lets a caller pass, for example, a Lazy of an ExposureController subclass,
     * which the getter then exposes as Lazy<ExposureController>.
     */
    void setExposureController(@Nullable Lazy<? extends ExposureController> lazy);

    void setImageLoadingErrorLogger(@Nullable Lazy<? extends ProductImageLoadErrorLogger> lazy);

    void setInjectedImageLoadRequesterProxy(@Nullable Lazy<? extends InjectedImageLoadRequesterProxy> lazy);

    void setLazyToolTipManagerV2(@Nullable Lazy<? extends ToolTipManagerV2> lazy);

    void setProductDetailRecycleViewUIController(@Nullable Lazy<? extends ProductDetailRecycleViewUIController> lazy);

    void setProductDetailSummaryLogger(@Nullable Lazy<? extends ProductDetailSummaryLogger> lazy);

    void setProductDetailSummaryProxy(@Nullable Lazy<? extends ProductDetailSummaryProxy> lazy);

    void setRdsConfig(@Nullable Lazy<? extends SdpRdsConfig> lazy);

    void setTrackingLogger(@Nullable Lazy<? extends TrackingLogger> lazy);

    void setVideoPerformanceLogger(@Nullable Lazy<? extends VideoPerformanceLogger> lazy);

    void setViewTrackerManager(@Nullable Lazy<? extends ViewTrackerManager> lazy);
}
