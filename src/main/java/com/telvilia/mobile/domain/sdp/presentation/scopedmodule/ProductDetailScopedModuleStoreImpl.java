/*
 * Holds the collaborators of ProductDetailScopedModuleStore in plain mutable fields: a Chronometer
 * and an SdpDynamicViewConfig directly, and eleven kotlin.Lazy wrappers for the rest. Each getter
 * returns exactly what its setter last stored, with no defaults, validation or locking. Every slot
 * therefore reads null until it is set, and a later set replaces the earlier value. Getters never
 * call getValue on a Lazy; forcing the wrapped object is left to the reader, as
 * resolveServiceExtensionProvider does with the RDS config.
 */
package com.telvilia.mobile.domain.sdp.presentation.scopedmodule;

import com.telvilia.mobile.common.event.time.Chronometer;
import com.telvilia.mobile.common.logger.video.VideoPerformanceLogger;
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

/**
 * Declared final, so changing how values are stored means writing another
 * ProductDetailScopedModuleStore implementation rather than subclassing this one.
 */
public final class ProductDetailScopedModuleStoreImpl implements ProductDetailScopedModuleStore {

    /**
     * No field has an initializer, so all fields start as null when the store is constructed.
     */
    private Chronometer chronometer;
    /**
     * The Lazy fields use raw types. A setter can store a Lazy<? extends T>, and a getter can
     * return it as Lazy<T> without a cast, through the unchecked conversion Java allows from a raw
     * type.
     */
    private Lazy exposureController;
    private Lazy imageLoadingErrorLogger;
    private Lazy injectedImageLoadRequesterProxy;
    private Lazy lazyToolTipManagerV2;
    private Lazy trackingLogger;
    private Lazy productDetailRecycleViewUIController;
    private Lazy productDetailSummaryProxy;
    private Lazy productDetailSummaryLogger;
    private Lazy rdsConfig;
    private Lazy videoPerformanceLogger;
    private Lazy viewTrackerManager;
    /**
     * Held directly like chronometer; readers receive the config object itself.
     */
    private SdpDynamicViewConfig dynamicViewConfig;

    @Nullable
    @Override
    public Chronometer getChronometer() {
        return chronometer;
    }

    @Nullable
    @Override
    public SdpDynamicViewConfig getDynamicViewConfig() {
        return dynamicViewConfig;
    }

    @Nullable
    @Override
    public Lazy<ExposureController> getExposureController() {
        // Hands back the wrapper unforced; whether and when the controller is created depends on
        // the Lazy the caller supplied.
        return exposureController;
    }

    @Nullable
    @Override
    public Lazy<ProductImageLoadErrorLogger> getImageLoadingErrorLogger() {
        return imageLoadingErrorLogger;
    }

    @Nullable
    @Override
    public Lazy<InjectedImageLoadRequesterProxy> getInjectedImageLoadRequesterProxy() {
        return injectedImageLoadRequesterProxy;
    }

    @Nullable
    @Override
    public Lazy<ToolTipManagerV2> getLazyToolTipManagerV2() {
        return lazyToolTipManagerV2;
    }

    @Nullable
    @Override
    public Lazy<ProductDetailRecycleViewUIController> getProductDetailRecycleViewUIController() {
        return productDetailRecycleViewUIController;
    }

    @Nullable
    @Override
    public Lazy<ProductDetailSummaryLogger> getProductDetailSummaryLogger() {
        return productDetailSummaryLogger;
    }

    @Nullable
    @Override
    public Lazy<ProductDetailSummaryProxy> getProductDetailSummaryProxy() {
        return productDetailSummaryProxy;
    }

    @Nullable
    @Override
    public Lazy<SdpRdsConfig> getRdsConfig() {
        return rdsConfig;
    }

    @Nullable
    @Override
    public Lazy<TrackingLogger> getTrackingLogger() {
        return trackingLogger;
    }

    @Nullable
    @Override
    public Lazy<VideoPerformanceLogger> getVideoPerformanceLogger() {
        return videoPerformanceLogger;
    }

    @Nullable
    @Override
    public Lazy<ViewTrackerManager> getViewTrackerManager() {
        return viewTrackerManager;
    }

    @Override
    public void setChronometer(@Nullable Chronometer chronometer) {
        // Null is accepted and stored, so getChronometer returns null again afterwards.
        this.chronometer = chronometer;
    }

    @Override
    public void setDynamicViewConfig(@Nullable SdpDynamicViewConfig sdpDynamicViewConfig) {
        this.dynamicViewConfig = sdpDynamicViewConfig;
    }

    @Override
    public void setExposureController(@Nullable Lazy<? extends ExposureController> lazy) {
        // Overwrites any earlier wrapper. A component that already read the old Lazy keeps its own
        // reference, so the swap affects only later getter calls.
        this.exposureController = lazy;
    }

    @Override
    public void setImageLoadingErrorLogger(@Nullable Lazy<? extends ProductImageLoadErrorLogger> lazy) {
        // Setters neither notify anyone nor keep the previous value; components that need the new
        // value must read it again through the getter.
        this.imageLoadingErrorLogger = lazy;
    }

    @Override
    public void setInjectedImageLoadRequesterProxy(@Nullable Lazy<? extends InjectedImageLoadRequesterProxy> lazy) {
        this.injectedImageLoadRequesterProxy = lazy;
    }

    @Override
    public void setLazyToolTipManagerV2(@Nullable Lazy<? extends ToolTipManagerV2> lazy) {
        this.lazyToolTipManagerV2 = lazy;
    }

    @Override
    public void setProductDetailRecycleViewUIController(@Nullable Lazy<? extends ProductDetailRecycleViewUIController> lazy) {
        this.productDetailRecycleViewUIController = lazy;
    }

    @Override
    public void setProductDetailSummaryLogger(@Nullable Lazy<? extends ProductDetailSummaryLogger> lazy) {
        this.productDetailSummaryLogger = lazy;
    }

    @Override
    public void setProductDetailSummaryProxy(@Nullable Lazy<? extends ProductDetailSummaryProxy> lazy) {
        this.productDetailSummaryProxy = lazy;
    }

    @Override
    public void setRdsConfig(@Nullable Lazy<? extends SdpRdsConfig> lazy) {
        // resolveServiceExtensionProvider reads this slot; storing null here makes it return
        // RdsExtensionServiceProvider.Companion.getDefault().
        this.rdsConfig = lazy;
    }

    @Override
    public void setTrackingLogger(@Nullable Lazy<? extends TrackingLogger> lazy) {
        this.trackingLogger = lazy;
    }

    @Override
    public void setVideoPerformanceLogger(@Nullable Lazy<? extends VideoPerformanceLogger> lazy) {
        this.videoPerformanceLogger = lazy;
    }

    @Override
    public void setViewTrackerManager(@Nullable Lazy<? extends ViewTrackerManager> lazy) {
        this.viewTrackerManager = lazy;
    }
}
