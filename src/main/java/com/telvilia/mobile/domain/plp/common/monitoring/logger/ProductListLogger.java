/*
 * Contract for the facade a product list uses for its logging: page views, item clicks,
 * impressions, add-to-cart results, filter events, refresh and floating nudge events, page
 * changes, and timing through latency and TTI trackers. It extends LogLifeCycle and exposes its
 * collaborators (the tracker logger, latency tracker and its interceptors, the TTI logger) through
 * getters, so callers can reach them directly. Many methods mirror IProductListTrackerLogger but
 * take whole VOs where the tracker takes ids or strings. The nested DefaultImpls fills omitted
 * arguments for four methods and then calls the real method.
 */
package com.telvilia.mobile.domain.plp.common.monitoring.logger;

import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyTrackerInteractor;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.ContributionVO;
import com.telvilia.mobile.common.dto.category.CategoryTabVO;
import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.search.FilterData;
import com.telvilia.mobile.common.dto.search.filter.Filter;
import com.telvilia.mobile.common.dto.search.filter.FilterGroup;
import com.telvilia.mobile.common.dto.search.filter.SearchFilterVO;
import com.telvilia.mobile.common.dto.widget.SectionVO;
import com.telvilia.mobile.common.logger.event.AddToCartEvent;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.commonui.architecture.mvp.LogLifeCycle;
import com.telvilia.mobile.commonui.rds.mvvm.data.model.AddToCartResult;
import com.telvilia.mobile.commonui.rds.mvvm.data.model.CartOperationErrorData;
import com.telvilia.mobile.commonui.widget.PlpType;
import com.telvilia.mobile.commonui.widget.list.GridListItemTopInformer;
import com.telvilia.mobile.domain.plp.common.dto.FloatingNudgeVO;
import com.telvilia.mobile.domain.plp.common.dto.customheaderfilter.OOSFilterVO;
import com.telvilia.mobile.network.core.callback.Interceptor;
import com.telvilia.mobile.tti.TtiLogger;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ProductListLogger extends LogLifeCycle {
    void clear();

    void doClickTracking(@Nullable LoggingVO loggingVO);

    /**
     * Returns Interceptor<?> elements, which do not match the Interceptor<Object> list that
     * CategoryListInteractor.setLogInterceptorList accepts, so passing this list there needs a
     * cast or a new list.
     */
    @NotNull
    List<Interceptor<?>> getLatencyInterceptors();

    /**
     * Paired with setLatencyTracker, so the tracker can be replaced after construction and later
     * getter calls see the new one.
     */
    @NotNull
    LatencyTrackerInteractor getLatencyTracker();

    @NotNull
    IProductListTrackerLogger getProductListTracker();

    @NotNull
    TtiLogger getTtiLogger();

    void handleByPassLogAsType(@NotNull String type, @Nullable LoggingVO loggingVO);

    /**
     * Every argument except plpType is nullable; resetLogger becomes true when omitted through
     * DefaultImpls.
     */
    void initialize(@Nullable CategoryVO categoryVO, @Nullable SectionVO sectionVO, @NotNull PlpType plpType, boolean resetLogger);

    void logAddToCartErrorPageView(@NotNull AddToCartResult.Error error);

    /**
     * The boolean overloads add a quickAdd flag that the error-only overload and the tracker's
     * versions do not carry.
     */
    void logAddToCartErrorPageView(boolean quickAdd, @NotNull ProductVitaminEntity entity);

    void logAddToCartErrorPageView(boolean quickAdd, @NotNull CartOperationErrorData errorData);

    void logAddToCartV2(@NotNull AddToCartEvent event);

    void logAdultVerificationPopupClick(boolean confirmed);

    void logAdultVerificationPopupImpression();

    void logCategoryChanged(@Nullable String categoryId);

    void logCategoryInfoError(@NotNull ReferrerStore referrerStore);

    void logClickEndButtonOnBottomFloatingNudge(@NotNull FloatingNudgeVO floatingNudgeVO);

    /**
     * The meaning of boolVal is not described by its name.
     */
    void logClickOosFilter(@Nullable OOSFilterVO oosFilterVO,boolean boolVal);

    void logDirectAddCartClick(@NotNull ProductVitaminEntity entity, @Nullable ContributionVO contributionVO, @Nullable String searchId);

    /**
     * Takes the whole FilterGroup where the tracker's version takes a String group id.
     */
    void logExposedFilterClick(@Nullable SectionVO sectionVO, @Nullable Filter filter, @NotNull FilterGroup filterGroup, @Nullable String sectionName);

    /**
     * Takes a list of entities and a SearchFilterVO, where the tracker's version takes one
     * DummyEntity and one FilterGroup.
     */
    void logExposedFilterViewImpression(@Nullable CategoryVO categoryVO, @Nullable List<? extends CommonListEntity> entities, @NotNull SearchFilterVO searchFilterVO, @Nullable String sectionName);

    void logFacebookAddToCart(@Nullable Long productId, @Nullable Double price, @Nullable Long quantity);

    /**
     * Takes no category id, unlike the tracker's logFilterPayloadError, which accepts a nullable
     * one.
     */
    void logFilterPayloadError();

    void logFilterPayloadTypes(@NotNull SearchFilterVO searchFilterVO);

    void logForItemClick(@Nullable CommonListEntity entity, @Nullable String searchId, @Nullable String sourceType, @Nullable String sectionName, @Nullable String filterValue, @Nullable String sorter, @Nullable String tabId, @Nullable String rank, @Nullable String requestId, @Nullable CategoryVO categoryVO);

    void logForPageView(@Nullable CategoryVO categoryVO, @Nullable SectionVO sectionVO, @Nullable FilterData filterData, @NotNull PlpType plpType, @Nullable CategoryTabVO categoryTabVO, @Nullable String searchId, @Nullable String filterValue, @NotNull String pageType, @Nullable String extraParam);

    void logImpressionBottomFloatingNudge(@NotNull FloatingNudgeVO floatingNudgeVO);

    /**
     * The two overloads differ only by a nullable leading category id.
     */
    void logLoadNextProducts(@NotNull DealListVO dealListVO);

    void logLoadNextProducts(@Nullable String categoryId, @NotNull DealListVO dealListVO);

    void logLoadProducts(@Nullable CategoryTabVO categoryTabVO, @NotNull PlpType plpType, @Nullable String categoryId, @Nullable String searchId, @NotNull DealListVO dealListVO, @Nullable CategoryVO categoryVO);

    void logOnPageChanged();

    void logOnRefresh();

    void logQATCUnablePopupClick(@NotNull String reason);

    /**
     * All three ids are nullable here, and there is no section name or search id as in the
     * tracker's version.
     */
    void logQuickAddToCartSnackBarGotoCartClick(@Nullable String productId, @Nullable String itemId, @Nullable String vendorItemId);

    void logQuickAddToCartSnackBarImpression(@Nullable String productId, @Nullable String itemId, @Nullable String vendorItemId);

    void logRefreshButtonClick();

    void logRefreshButtonImpression();

    void logSummitTTILogger();

    void logTTISnapshot(@Nullable String snapshotName, long timestamp);

    void logUpdateCategoryVO(@NotNull CategoryVO categoryVO);

    void logUpdateCategoryVOSectionName(@Nullable String sectionName);

    /**
     * The item is an untyped, nullable Object.
     */
    void markGridListTopForLogging(@NotNull GridListItemTopInformer informer, @Nullable Object item);

    void markImpressionLog(@Nullable CommonListEntity entity);

    void setLatencyTracker(@NotNull LatencyTrackerInteractor latencyTracker);

    void setParamsTTILogger(@Nullable String pageName, @Nullable String categoryId);

    // Helpers that fill in default argument values; bits in the mask mark omitted arguments.
    public static final class DefaultImpls {
        /**
         * A non-null handler always throws. Otherwise only bit value 8 is read: it marks the
         * fourth argument, resetLogger, as omitted and forces it to true. Example: mask 8 with
         * resetLogger false calls initialize with true; mask 0 passes false through unchanged.
         */
        public static void initializeWithDefaults(ProductListLogger logger, CategoryVO categoryVO, SectionVO sectionVO, PlpType plpType, boolean resetLogger, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: " + "initialize");
            } else {
                if ((mask & 8) != 0) {
                    resetLogger = true;
                }

                logger.initialize(categoryVO, sectionVO, plpType, resetLogger);
            }
        }

        /**
         * Only bit value 256, which is 1 shifted left by 8, is read; it marks the ninth argument,
         * extraParam, as omitted. Every other argument, including a non-null pageType, goes to
         * logForPageView as given.
         */
        public static void logForPageViewWithDefaults(ProductListLogger logger, CategoryVO categoryVO, SectionVO sectionVO, FilterData filterData, PlpType plpType, CategoryTabVO categoryTabVO, String searchId, String filterValue, String pageType, String extraParam, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: " + "logForPageView");
            } else {
                // Example: mask 256 with extraParam set to any string still logs with extraParam
                // null.
                if ((mask & 256) != 0) {
                    extraParam = null;
                }

                logger.logForPageView(categoryVO, sectionVO, filterData, plpType, categoryTabVO, searchId, filterValue, pageType, extraParam);
            }
        }

        /**
         * Bit value 2 marks itemId, the second id argument, and bit value 4 marks vendorItemId,
         * the third; productId has no default. Example: mask 6 clears both, leaving only
         * productId.
         */
        public static void logQuickAddToCartSnackBarGotoCartClickWithDefaults(ProductListLogger logger, String productId, String itemId, String vendorItemId, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: " + "logQuickAddToCartSnackBarGotoCartClick");
            } else {
                if ((mask & 2) != 0) {
                    itemId = null;
                }

                if ((mask & 4) != 0) {
                    vendorItemId = null;
                }

                logger.logQuickAddToCartSnackBarGotoCartClick(productId, itemId, vendorItemId);
            }
        }

        /**
         * Same bits as the go-to-cart helper: 2 clears itemId and 4 clears vendorItemId before the
         * impression call.
         */
        public static void logQuickAddToCartSnackBarImpressionWithDefaults(ProductListLogger logger, String productId, String itemId, String vendorItemId, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: " + "logQuickAddToCartSnackBarImpression");
            } else {
                if ((mask & 2) != 0) {
                    itemId = null;
                }

                if ((mask & 4) != 0) {
                    vendorItemId = null;
                }

                logger.logQuickAddToCartSnackBarImpression(productId, itemId, vendorItemId);
            }
        }
    }
}
