/*
 * Declares the contract through which list-template binding code obtains its collaborators: views
 * and data for the root Lego container, boolean switches, logging and tracking hooks, cart and
 * wish state streams, navigators, state proxies and rendering services. Getters marked Nullable
 * may return null, so callers must handle their absence, while NotNull getters are expected to
 * always return a value. Many collaborators are handed over as Kotlin function values, which
 * callers invoke to obtain the real object or stream at the moment they need it. The only
 * behaviour defined here is the widget-age calculation, which is built on the creation-time
 * supplier.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder;

import com.telvilia.front.datamodel.common.definition.rds.business.PromotionTimerInfoVO;
import com.telvilia.mobile.common.dto.cart.ListAddToCartVO;
import com.telvilia.mobile.common.dto.modularwidget.LegoData;
import com.telvilia.mobile.common.dto.widget.dynamicview.WishDynamicViewVO;
import com.telvilia.mobile.common.event.time.Chronometer;
import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidator;
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider;
import com.telvilia.mobile.common.tti.ImageProfileManager;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.commonui.domainadapter.livestream.ViewBoundsOwnerAtCommonUi;
import com.telvilia.mobile.commonui.rds.chronometer.ElapsedRealtimeChronometer;
import com.telvilia.mobile.commonui.rds.productunit.base.LogSupportedGroup;
import com.telvilia.mobile.commonui.rds.renderengine.event.UClickCallback;
import com.telvilia.mobile.commonui.rds.renderengine.expression.ExpressionContextProvider;
import com.telvilia.mobile.commonui.rds.renderengine.expression.UExpressionHandler;
import com.telvilia.mobile.commonui.rds.renderengine.logging.LoggingConfig;
import com.telvilia.mobile.commonui.rds.renderengine.logging.ULoggingSender;
import com.telvilia.mobile.commonui.rds.renderengine.template.UTemplateProvider;
import com.telvilia.mobile.commonui.widget.commonlist.handler.AISummaryFeedbackProxy;
import com.telvilia.mobile.commonui.widget.commonlist.handler.AdultImageOptInProxy;
import com.telvilia.mobile.commonui.widget.commonlist.handler.ImagePreloaderManagerFetcher;
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator;
import com.telvilia.mobile.commonui.widget.commonlist.handler.ProductCompareStateProxy;
import com.telvilia.mobile.commonui.widget.commonlist.handler.ProductImageDimensionStorage;
import com.telvilia.mobile.commonui.widget.commonlist.handler.QuantityPickerStateProxy;
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger;
import com.telvilia.mobile.commonui.widget.commonlist.handler.product.TooltipStateProxy;
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.LeafDynamicViewItemProcessor;
import com.telvilia.mobile.commonui.widget.commonlist.template.monitor.DynamicViewErrorMonitor;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView;
import com.telvilia.mobile.commonui.widgetplatform.EventProcessingService;
import com.telvilia.mobile.rds.extension.service.ActionHandleService;
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider;
import com.telvilia.mobile.rds.extension.service.RdsLoggingManipulator;

import io.reactivex.rxjava3.core.Flowable;

import kotlin.Lazy;
import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Implementations must provide every getter; getWidgetAgeInMillis is the single default method and
 * relies on getGetWidgetCreateTimeInMillis.
 */
public interface DependenciesProvider {
    @Nullable
    LegoContainerView getRootLegoContainerView();

    @Nullable
    LegoData getRootLegoData();

    @Nullable
    Protocol getProtocol();

    /**
     * isPreload and the four boolean getters that follow are plain flags with no parameters; what
     * each changes is decided by the code that reads them.
     */
    boolean isPreload();

    boolean getUseLoggingManager();

    boolean getDisableIncludePaddingFix();

    boolean getEnableLineSpacingFix();

    boolean getStartAnimationAfterBinder();

    @NotNull
    ImageProfileManager getImageProfileManager();

    @Nullable
    LeafDynamicViewItemProcessor getLeafDynamicViewItemProcessor();

    @Nullable
    ULoggingSender getULoggingSender();

    /**
     * Nullable supplier that yields a Chronometer each time it is invoked, unlike the non-null
     * ElapsedRealtimeChronometer returned further down.
     */
    @Nullable
    Function0<Chronometer> getChronometer();

    /**
     * Maps the front datamodel PromotionTimerInfoVO to the common dto type with the same simple
     * name, which is why the result type is written with its full package.
     */
    @Nullable
    Function1<PromotionTimerInfoVO, com.telvilia.mobile.common.dto.product.PromotionTimerInfoVO> getPromotionTimerInfoProvider();

    /**
     * Curried lookup: apply a String key to get a supplier, then invoke that supplier to get a
     * Flowable whose items are kotlin Result values, each holding either a ListAddToCartVO or a
     * failure.
     */
    @Nullable
    Function1<String, Function0<Flowable<Result<ListAddToCartVO>>>> getGetSingleItemCartStateStream();

    /**
     * Unkeyed counterpart of the keyed cart lookup above, with the same Result-wrapped item type.
     */
    @Nullable
    Function0<Flowable<Result<ListAddToCartVO>>> getCartStateStream();

    /**
     * Takes a WishDynamicViewVO and returns a stream of Result values of that same type.
     */
    @Nullable
    Function1<WishDynamicViewVO, Flowable<Result<WishDynamicViewVO>>> getWishStateStream();

    /**
     * kotlin Lazy defers creating the navigator until its value is first read; this getter and the
     * direct one below are separate and may each return null.
     */
    @Nullable
    Lazy<ListItemEntityNavigator> getLazyListItemEntityNavigator();

    @Nullable
    ListItemEntityNavigator getListItemEntityNavigator();

    @Nullable
    Function0<TrackingLogger> getTrackingLoggerProvider();

    /**
     * Three-String callback returning Unit, so it is called only for its side effect.
     */
    @Nullable
    Function3<String, String, String, Unit> getTrackUiAttribute();

    @NotNull
    EventProcessingService getEventProcessingService();

    @Nullable
    ProductImageDimensionStorage getProductImageDimensionStorage();

    @Nullable
    DynamicViewErrorMonitor getErrorMonitor();

    /**
     * Non-null supplier of the creation time as a boxed Long; it is invoked on every age
     * calculation rather than cached here.
     */
    @NotNull
    Function0<Long> getGetWidgetCreateTimeInMillis();

    /**
     * The widget's age at the given elapsed-realtime reading: the reading minus the widget's
     * creation time.
     */
    default long getWidgetAgeInMillis(long elapsedRealtimeMillis) {
        // The supplier is invoked on each call, so the result follows its current value; e.g. a
        // reading of 5000 with creation time 1200 gives 3800, and a reading earlier than the
        // creation time gives a negative age because nothing clamps it.
        return elapsedRealtimeMillis - getGetWidgetCreateTimeInMillis().invoke();
    }

    @NotNull
    ViewBoundsOwnerAtCommonUi.Factory getViewBoundsOwnerAtCommonUiFactory();

    /**
     * Non-null, so callers can use it without a null check, unlike the optional Chronometer
     * supplier.
     */
    @NotNull
    ElapsedRealtimeChronometer getElapsedRealtimeChronometer();

    @Nullable
    RdsExtensionServiceProvider getRdsExtensionServiceProvider();

    @Nullable
    QuantityPickerStateProxy getQuantityPickerStateProxy();

    @Nullable
    TooltipStateProxy getTooltipStateProxy();

    @Nullable
    ProductCompareStateProxy getProductCompareStateProxy();

    @Nullable
    AISummaryFeedbackProxy getAiSummaryFeedbackProxy();

    @Nullable
    AdultImageOptInProxy getAdultImageOptInProxy();

    @Nullable
    ActionHandleService getActionHandlerService();

    @NotNull
    LogSupportedGroup getLogSupportedGroup();

    @NotNull
    UTemplateProvider getTemplateProvider();

    @Nullable
    UExpressionHandler getExpressionHandler();

    @NotNull
    CommonGsonProvider getCommonGsonProvider();

    @NotNull
    RdsLoggingManipulator getLoggingManipulator();

    @Nullable
    UClickCallback getUClickCallback();

    @Nullable
    LegoFeatures getLegoFeatures();

    @Nullable
    LoggingConfig getLoggingConfig();

    @Nullable
    ExpressionContextProvider getExpressionContextProvider();

    @Nullable
    ImagePreloaderManagerFetcher getImagePreloaderManagerFetcher();

    @Nullable
    CrashlyticsWrapper getCrashlyticsWrapper();

    /**
     * Optional validator; a null return means no validator is available to the caller.
     */
    @Nullable
    EcommerceAbnormalApiValidator getApiValidator();
}
