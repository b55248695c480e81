/*
 * Reports search result impressions to the Facebook log requester. logSearchResults drops null
 * searches and the filter channel, runs the result list through a reactive chain whose predicate
 * keeps product entries, and a consumer then gathers each kept entry's display id. The keyword and
 * a JSON-style array of those ids go out in one logSearch call. The legacy A/B flag decides
 * whether the chain also gets the v(Schedulers.b()) call before s.
 */
package com.telvilia.mobile.domain.search.log;

import com.telvilia.mobile.common.domainmodel.product.DisplayItemData;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.product.ProductBaseEntity;
import com.telvilia.mobile.common.dto.product.ProductEntity;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.logger.fluent.funnel.FunnelItem;
import com.telvilia.mobile.common.logger.requester.FacebookLogRequester;
import com.telvilia.mobile.domain.search.common.SearchABTest;
import com.telvilia.mobile.domain.search.dto.Search;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MarketingSupportLoggerForSearch {

    public static void logSearchResults(final Search search, final List<CommonListEntity> commonListEntities) {
        // equals is called on the literal, so a null channel does not match "filter" and is still
        // logged.
        if (search == null || "filter".equals(search.getChannel())) {
            return;
        }

        // The chain and the consumer are built once so both A/B branches below use the same pair.
        Single<List<CommonListEntity>> top6CommonListEntities = filterProductEntities(commonListEntities);
        Consumer<List<CommonListEntity>> consumer = createLogConsumer(search);

        if (SearchABTest.isLegacyEnabled()) {
            top6CommonListEntities.v(Schedulers.b())
                    .s(consumer);
        } else {
            top6CommonListEntities.s(consumer);
        }
    }

    /**
     * The predicate keeps only ProductEntity and ProductVitaminEntity instances; banners and other
     * entry types never reach the logger.
     */
    private static Single<List<CommonListEntity>> filterProductEntities(List<CommonListEntity> commonListEntities) {
        return Flowable.fromIterable(commonListEntities)
                .k(new Predicate<CommonListEntity>() {
                    @Override
                    public boolean test(CommonListEntity commonListEntity) {
                        return commonListEntity instanceof ProductEntity
                                || commonListEntity instanceof ProductVitaminEntity;
                    }
                })
                .p(6L)
                .M();
    }

    /**
     * search is captured, and its keyword is read only when the consumer runs.
     */
    private static Consumer<List<CommonListEntity>> createLogConsumer(final Search search) {
        return new Consumer<List<CommonListEntity>>() {
            @Override
            public void accept(List<CommonListEntity> commonListEntities) {
                logProductImpressions(search.getKeyword(), commonListEntities);
            }
        };
    }

    private static void logProductImpressions(String keyword, List<CommonListEntity> commonListEntities) {
        // An empty list sends no log, so an empty array is never reported.
        if (CollectionUtil.isEmpty(commonListEntities)) {
            return;
        }

        List<String> uniqueIds = new ArrayList<>();
        List<FunnelItem> funnelItems = new ArrayList<>();
        int size = commonListEntities.size();

        DisplayItemData displayItemData;

        for (int i = 0; i < size; i++) {
            CommonListEntity commonListEntity = commonListEntities.get(i);

            // An entry that is not a ProductBaseEntity gets a DisplayItemData built from an empty
            // map, so every entry still adds one id and the id order matches the list order.
            if (commonListEntity instanceof ProductBaseEntity) {
                displayItemData = new DisplayItemData((ProductBaseEntity) commonListEntity);
            } else {
                displayItemData = new DisplayItemData(new HashMap<>());
            }

            uniqueIds.add(displayItemData.getId());
            funnelItems.add(new FunnelItem(displayItemData.getId()));
        }

        sendFacebookLog(keyword, uniqueIds);
    }

    /**
     * Wraps each id in double quotes, separates them with commas and encloses them in brackets;
     * for ids a and b the result is ["a","b"], and a null id is written as "null" in quotes by
     * StringBuilder.
     */
    private static void sendFacebookLog(String keyword, List<String> ids) {
        StringBuilder idBuilder = new StringBuilder();
        idBuilder.append("[");
        for (int i = 0; i < ids.size(); i++) {
            idBuilder.append("\"").append(ids.get(i)).append("\"");
            // Skipping the comma after the last index avoids a trailing separator; with one id the
            // output is ["a"].
            if (i < ids.size() - 1) {
                idBuilder.append(",");
            }
        }
        idBuilder.append("]");

        FacebookLogRequester.getInstance().logSearch(keyword, idBuilder.toString());
    }
}
