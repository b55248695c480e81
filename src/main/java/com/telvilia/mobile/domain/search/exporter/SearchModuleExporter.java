/*
 * Plugs the search domain into the module system. It registers factories for deep-link scheme
 * handlers, URL parameter builders and a JSON extractor, and hands over lists of A/B test entries,
 * intent links and module instances. Scheme handlers are keyed by the strings map and search,
 * while builders and extractors are keyed by class. getModuleInfos builds a recent-keyword data
 * store backed by the cache file recentKeyword and a factory for the similar-products interactor.
 * setActive forwards to the base class and then resets the shared filter preferences.
 */
package com.telvilia.mobile.domain.search.exporter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.abtest.ABTestInfo;
import com.telvilia.mobile.common.files.CacheFileManager;
import com.telvilia.mobile.common.interactor.IFindSimilarProductsInteractor;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.landing.intentbuilder.IntentLink;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleExporter;
import com.telvilia.mobile.common.module.ModuleInfo;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.module.action.ActionAggregator;
import com.telvilia.mobile.common.network.json.JsonExtractorManager;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;
import com.telvilia.mobile.commonui.filter.FilterSharedPref;
import com.telvilia.mobile.domain.search.SearchSharedPref;
import com.telvilia.mobile.domain.search.common.SearchABTest;
import com.telvilia.mobile.domain.search.common.deeplink.SearchIntentLinkInfo;
import com.telvilia.mobile.domain.search.common.dto.RecentKeywordWithCategoryVO;
import com.telvilia.mobile.domain.search.common.module.SearchDataStore;
import com.telvilia.mobile.domain.search.common.module.SearchModelFactory;
import com.telvilia.mobile.domain.search.common.module.SearchModule;
import com.telvilia.mobile.domain.search.landing.MapSchemeHandler;
import com.telvilia.mobile.domain.search.landing.SearchSchemeHandler;
import com.telvilia.mobile.domain.search.redesign.model.interactor.FindSimilarProductsInteractor;
import com.telvilia.mobile.domain.search.searchhome.dto.JsonSearchHomeBannerVO;
import com.telvilia.mobile.domain.search.searchhome.extractor.SearchHomeBannerExtractor;
import com.telvilia.mobile.domain.search.url.SearchRedesignUrlParamsBuilder;
import com.telvilia.mobile.domain.search.url.SearchUrlParamsBuilder;

import java.util.ArrayList;
import java.util.List;

public class SearchModuleExporter extends ModuleExporter {

    @Override
    public void registerActions(@NonNull final ActionAggregator aggregator) {
        // Each cast gives the constructor reference the functional interface it is compiled
        // against, so what gets registered is a factory that creates a new handler each time it is
        // invoked.
        aggregator.addAction(CommonModule.SCHEME_HANDLER, "map", (SchemeHandler.Factory) MapSchemeHandler::new);
        aggregator.addAction(CommonModule.SCHEME_HANDLER, "search", (SchemeHandler.Factory) SearchSchemeHandler::new);

        // These two entries are keyed by the builder classes themselves, so each class maps to a
        // factory for its own type.
        aggregator.addAction(CommonModule.URL_PARAMS_BUILDER_PROVIDER, SearchRedesignUrlParamsBuilder.class, (UrlParamsBuilderProvider.BuilderFactory) SearchRedesignUrlParamsBuilder::new);
        aggregator.addAction(CommonModule.URL_PARAMS_BUILDER_PROVIDER, SearchUrlParamsBuilder.class, (UrlParamsBuilderProvider.BuilderFactory) SearchUrlParamsBuilder::new);

        aggregator.addAction(CommonModule.JSON_EXTRACTOR_MANAGER, JsonSearchHomeBannerVO.class, (JsonExtractorManager.Factory<?>) SearchHomeBannerExtractor::new);
    }

    @NonNull
    @Override
    public List<ABTestInfo> getAbTestInfos() {
        // A fresh list on each call, filled in enum declaration order with the abTestInfo of every
        // SearchABTest.Info constant.
        final List<ABTestInfo> abTestInfoList = new ArrayList<>();
        for (SearchABTest.Info searchAbTestInfo : SearchABTest.Info.values()) {
            abTestInfoList.add(searchAbTestInfo.abTestInfo);
        }
        return abTestInfoList;
    }

    @NonNull
    @Override
    public List<IntentLink> getIntentLinks() {
        // One IntentLink per SearchIntentLinkInfo constant, in declaration order, collected in a
        // new list on each call.
        final List<IntentLink> intentLinkList = new ArrayList<>();
        for (SearchIntentLinkInfo linkInfo : SearchIntentLinkInfo.values()) {
            intentLinkList.add(linkInfo.intentLink);
        }
        return intentLinkList;
    }

    @NonNull
    @Override
    public List<ModuleInfo<?>> getModuleInfos(@NonNull Context context) {
        List<ModuleInfo<?>> moduleInfos = new ArrayList<>();
        // Each call creates new data store and factory instances, so a second call yields a store
        // with its own in-memory keyword list and flag.
        moduleInfos.add(new ModuleInfo<>(SearchModule.SEARCH_DATA_STORE, new SearchDataStore() {

            private final ModuleLazy<CacheFileManager> cacheFileManager = new ModuleLazy<>(CommonModule.CACHE_FILE_MANAGER);

            // Per-instance flag that starts false and changes only through setRecentKeywordSaved.
            private boolean recentKeywordSaved = false;

            private List<RecentKeywordWithCategoryVO> recentKeywords;

            @Override
            public void setRecentKeywordVisible(final boolean visible) {
                SearchSharedPref.setRecentKeywordSave(visible);
            }

            @Override
            public boolean isRecentKeywordVisible() {
                return recentKeywordSaved;
            }

            @Override
            public synchronized List<RecentKeywordWithCategoryVO> getRecentKeywords() {
                // The first call loads the list from the cache file recentKeyword and copies it
                // into an ArrayList. Later calls return that same list object, so edits to it stay
                // in memory until setRecentKeywords writes.
                if (recentKeywords == null) {
                    recentKeywords = new ArrayList<>(cacheFileManager.get().readList(RecentKeywordWithCategoryVO[].class, "recentKeyword"));
                }
                return recentKeywords;
            }

            @Override
            public void setRecentKeywordSaved(final boolean saved) {
                this.recentKeywordSaved = saved;
            }

            @Override
            public synchronized void setRecentKeywords(final List<RecentKeywordWithCategoryVO> recentKeywords) {
                // Shares the instance monitor with getRecentKeywords, so the lazy load and this
                // replace-and-write cannot interleave. The field keeps the caller's list object
                // itself, and the file key matches the one read above.
                this.recentKeywords = recentKeywords;
                cacheFileManager.get().writeList("recentKeyword", recentKeywords);
            }
        }));

        moduleInfos.add(new ModuleInfo<>(SearchModule.SEARCH_MODEL_FACTORY, new SearchModelFactory() {
            @NonNull
            @Override
            public IFindSimilarProductsInteractor createFindSimilarProductsInteractor() {
                // Returns a new interactor on every call; the factory caches nothing.
                return new FindSimilarProductsInteractor();
            }
        }));

        return moduleInfos;
    }

    @Override
    public void setActive(boolean foreground) {
        super.setActive(foreground);
        // Runs on every call after the base class has updated its state, whatever the value of
        // foreground.
        FilterSharedPref.reset();
    }
}
