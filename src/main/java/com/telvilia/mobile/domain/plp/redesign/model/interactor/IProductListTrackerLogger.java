/*
 * Declares the tracking calls a product list screen makes for vitamin entries, banners, filters,
 * categories, search, product clicks and impressions, screens and raw parameter maps. It carries
 * no behavior itself. Callers pass in entities and pre-built tracking strings, and each
 * implementation decides how they are recorded. The only path back to the caller is the nested
 * CallBack, which is handed in through registerCallBack and receives a selected CommonListEntity.
 */
package com.telvilia.mobile.domain.plp.redesign.model.interactor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.DummyEntity;
import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.search.filter.Filter;
import com.telvilia.mobile.common.dto.search.filter.FilterGroup;
import com.telvilia.mobile.common.dto.widget.SectionVO;
import com.telvilia.mobile.common.referrer.ContributionVO;
import com.telvilia.mobile.commonui.widget.PlpType;

import java.util.List;
import java.util.Map;

public interface IProductListTrackerLogger {
    void trackVitaminContribution(ProductVitaminEntity vitaminEntity, ContributionVO contributionVO, String listType);

    void trackVitaminImpression(@NonNull ProductVitaminEntity vitaminEntity);

    void trackBannerClick(String landingId, String templateName, String banners, String listTrackData);

    void trackFilterApplied(String filter, String actionType, String filterState);

    void trackSectionFilter(SectionVO section, Filter filter, String s,  String listTrackData);

    void trackProductClick(CommonListEntity entity);

    /**
     * Takes a whole list of products, whereas trackProductImpression takes one entity together
     * with a landing id.
     */
    void trackProductImpressions(List<CommonListEntity> products);

    void trackKeyword(String landingId);

    void trackSearch(String keyword, String searchId, String listData);

    void trackProductList(List<CommonListEntity> products);

    void trackProductDetailClick(CommonListEntity item, String searchId, String keyword, String sourceType, String listTrackData, String local);

    void trackCategorySelection(String templateName, CategoryVO category, DummyEntity dummyEntity, FilterGroup filterGroup);

    /**
     * Only listTrackData and lpTemplate are marked nullable and filterId is marked non-null; the
     * other parameters carry no nullability annotation.
     */
    void trackCategoryFilter(CategoryVO category, List<FilterGroup> hierarchy, PlpType plpType, @Nullable String listTrackData, String templateName, @Nullable String lpTemplate, @NonNull String filterId);

    void trackScreen(String screenName);

    void onPageExit();

    void flushLogs();

    void trackParameters(@NonNull Map<String, String> parameters);

    void registerCallBack(@NonNull CallBack callBack);

    void trackProductImpression(@NonNull CommonListEntity entity, @NonNull String landingId);

    void trackLogging(@NonNull String name, @Nullable LoggingVO loggingVO);

    /**
     * The caller implements this and hands it in through registerCallBack; onProductSelected
     * receives the chosen entity, which is declared non-null.
     */
    interface CallBack {
        void onProductSelected(@NonNull CommonListEntity entity);
    }
}
