/*
 * Contract for the tracker that records product list events: add-to-cart errors and clicks, popup
 * and snack bar events, category changes and errors, filter payloads and exposed filters, item
 * clicks, page views, refresh buttons and item impressions. It takes plain ids and strings rather
 * than the richer VOs of ProductListLogger, so a caller bridging the two must unpack those values
 * first. A CallBack lets it hand group widgets back to its owner for impression marking.
 */
package com.telvilia.mobile.domain.plp.common.monitoring.logger;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.ContributionVO;
import com.telvilia.mobile.common.dto.DummyEntity;
import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.search.filter.Filter;
import com.telvilia.mobile.common.dto.search.filter.FilterGroup;
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcutBar;
import com.telvilia.mobile.common.dto.widget.SectionVO;
import com.telvilia.mobile.commonui.rds.mvvm.data.model.AddToCartResult;
import com.telvilia.mobile.commonui.rds.mvvm.data.model.CartOperationErrorData;
import com.telvilia.mobile.commonui.widget.PlpType;
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingActionHolder;

import java.util.List;
import java.util.Map;

/**
 * Extending TrackingActionHolder.TrackingAction lets an implementation be used wherever that
 * action type is expected.
 */
public interface IProductListTrackerLogger extends TrackingActionHolder.TrackingAction {
    void flushImpressionLogForUnit();

    void handleByPassLogAsType(@NonNull String type, @Nullable LoggingVO loggingVO);

    /**
     * Three overloads take the three error shapes: a product entity, an add-to-cart result error,
     * or cart operation error data.
     */
    void logAddToCartErrorPageView(@NonNull ProductVitaminEntity entity);

    void logAddToCartErrorPageView(@NonNull AddToCartResult.Error error);

    void logAddToCartErrorPageView(@NonNull CartOperationErrorData errorData);

    void logAdultVerificationPopupClick(boolean confirmed);

    void logAdultVerificationPopupImpression();

    void logAdzerkImpression(@Nullable List<CommonListEntity> entities);

    void logCategoryChanged(String categoryId);

    /**
     * All three arguments are nullable, so implementations must cope with a missing id, list or
     * category.
     */
    void logCategoryFunnelTrack(@Nullable String categoryId, @Nullable List<CommonListEntity> entities, @Nullable CategoryVO categoryVO);

    void logCategoryInfoError(String errorType, String categoryId, String previousPage, String currentPage);

    void logDirectAddCartClick(@NonNull ProductVitaminEntity entity, @Nullable ContributionVO contributionVO, @Nullable String searchId);

    void logExposedFilterClick(SectionVO sectionVO, Filter filter, String filterGroupId, String sectionName);

    /**
     * Takes a single DummyEntity and FilterGroup, where ProductListLogger's version takes an
     * entity list and a SearchFilterVO.
     */
    void logExposedFilterViewImpression(String categoryId, CategoryVO categoryVO, DummyEntity dummyEntity, FilterGroup filterGroup, @Nullable String sectionName);

    void logFilterPayloadError(@Nullable String categoryId);

    void logFilterPayloadTypes(@Nullable String categoryId, @Nullable List<FilterShortcutBar> shortcutBars);

    /**
     * Seven of these nullable arguments are Strings in a fixed order, so swapping two of them,
     * such as sorter and tabId, still compiles and silently logs wrong fields.
     */
    void logForItemClick(@Nullable CommonListEntity entity, @Nullable String searchId, @Nullable String sourceType, @Nullable String sectionName, @Nullable String filterValue, @Nullable String sorter, @Nullable String tabId, @Nullable String rank, @Nullable String requestId, @Nullable CategoryVO categoryVO);

    /**
     * pageType is the one argument marked non-null; tabCategoryId, filterValue and extraParam may
     * be null.
     */
    void logForPageView(CategoryVO categoryVO, List<FilterGroup> filterGroups, PlpType plpType, @Nullable String tabCategoryId, String searchId, @Nullable String filterValue, @NonNull String pageType, @Nullable String extraParam);

    void logQATCUnablePopupClick(@NonNull String reason);

    void logQATCUnablePopupImpression();

    /**
     * productId and vendorItemId are non-null here, while ProductListLogger's matching method
     * accepts null for both, so a delegating caller must resolve nulls before calling.
     */
    void logQuickAddToCartSnackBarGotoCartClick(@NonNull String productId, @Nullable String itemId, @NonNull String vendorItemId, @Nullable String sectionName, @Nullable String searchId);

    void logQuickAddToCartSnackBarImpression(@NonNull String productId, @Nullable String itemId, @NonNull String vendorItemId, @Nullable String sectionName, @Nullable String searchId);

    void logRefreshButtonClick();

    void logRefreshButtonImpression(String categoryId);

    void markImpressedItem(CommonListEntity entity);

    /**
     * Takes a map of string keys to string values.
     */
    void setDomainLogData(@NonNull Map<String, String> domainLogData);

    void setTrackerLoggerCallBack(@NonNull IProductListTrackerLogger.CallBack callBack);

    /**
     * Has the same single method as RluxHomeListLogger.CallBack but is a separate type, so one
     * object satisfies both only by implementing each.
     */
    public interface CallBack {
        void markGroupWidgetForImpression(@NonNull CommonListEntity entity);
    }
}
