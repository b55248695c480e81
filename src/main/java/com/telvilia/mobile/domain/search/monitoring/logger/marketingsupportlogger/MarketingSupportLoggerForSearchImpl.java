/*
 * Sends a search event to the Facebook logger for a search result page. doLogging drops calls with
 * no search, a "filter" channel or a null list. subscribeAndLog then keeps at most six product or
 * vitamin entities and maps each to its category label. If any labels remain, they are joined into
 * a bracketed string and sent with the keyword. The scheduler is used only when the A/B test flag
 * is on.
 */
package com.telvilia.mobile.domain.search.monitoring.logger.marketingsupportlogger;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.domainmodel.product.DisplayItemData;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.product.ProductBaseEntity;
import com.telvilia.mobile.common.dto.product.ProductEntity;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.logger.FacebookLogger;
import com.telvilia.mobile.domain.search.abtest.SearchABTest;
import com.telvilia.mobile.domain.search.dto.Search;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Predicate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MarketingSupportLoggerForSearchImpl implements MarketingSupportLoggerForSearch {

    private final Scheduler scheduler;
    private final FacebookLogger facebookLogger;

    public MarketingSupportLoggerForSearchImpl(Scheduler scheduler, FacebookLogger facebookLogger) {
        this.scheduler = scheduler;
        this.facebookLogger = facebookLogger;
    }

    /**
     * Returns a raw Consumer that closes over the search; an empty label list sends nothing, so
     * pages without product or vitamin entities log no event.
     */
    private Consumer createLoggingConsumer(final Search search) {
        return new Consumer<List<CommonListEntity>>() {
            @Override
            public void accept(List<CommonListEntity> commonListEntities) {
                List<String> items = convertToDisplayItems(commonListEntities);
                if (!items.isEmpty()) {
                    sendSearchEvent(search.getKeyword(), items);
                }
            }
        };
    }

    /**
     * Produces one label per entity, in order, so the output size equals the input size; an entity
     * that is not a ProductBaseEntity still adds a label built from an empty map instead of being
     * skipped.
     */
    public List<String> convertToDisplayItems(List<CommonListEntity> products) {
        List<String> targetItems = new ArrayList<>();
        DisplayItemData displayItem;
        for (int i = 0; i < products.size(); i++) {
            CommonListEntity entity = products.get(i);

            if (entity instanceof ProductBaseEntity) {
                displayItem = new DisplayItemData((ProductBaseEntity) entity);
            } else {
                displayItem = new DisplayItemData(new HashMap<>());
            }
            targetItems.add(displayItem.getCategoryLabel());
        }

        return targetItems;
    }

    //다수의 상품 타입과 광고 상품 타입을 포함한 상품리스트 중 상품 및 비타민 타입만 추출
    public Single<List<CommonListEntity>> filterProducts(List<CommonListEntity> products) {
        // take(6L) keeps the first six matches in list order; ten entities with non-product
        // entries among them yield the first six matching ones, and fewer matches give a shorter
        // or empty list.
        return Flowable.fromIterable(products)
                       .filter(new Predicate<CommonListEntity>() {
                           @Override
                           public boolean test(CommonListEntity entity) {
                               return entity instanceof ProductEntity || entity instanceof ProductVitaminEntity;
                           }
                       }).take(6L)
                       .toList();
    }

    public void sendSearchEvent(String keyWord, List<String> items) {
        StringBuilder productInfoBuilder = new StringBuilder();
        productInfoBuilder.append("[");
        // Wraps each label in double quotes with commas only between entries: labels A and B give
        // ["A","B"], a single label gives ["A"].
        for (int i = 0; i < items.size(); i++) {
            productInfoBuilder.append("\"");
            productInfoBuilder.append(items.get(i));
            productInfoBuilder.append("\"");
            if (i < items.size() - 1) {
                productInfoBuilder.append(",");
            }
        }
        productInfoBuilder.append("]");
        facebookLogger.newLogger().sendEventSearch(keyWord, productInfoBuilder.toString());
    }

    @Override
    public void doLogging(@Nullable Search search, @Nullable List<CommonListEntity> products) {
        // Both null checks run first, so subscribeAndLog can treat its arguments as non-null.
        if(search == null || "filter".equals(search.getChannel())) {
            return;
        }

        if (products == null) {
            return;
        }
        subscribeAndLog(search, products);
    }

    public void subscribeAndLog(Search search, List<CommonListEntity> products) {

        Single<List<CommonListEntity>> single = filterProducts(products);
        Consumer<List<CommonListEntity>> loggingConsumer = createLoggingConsumer(search);

        // With the flag on, the chain goes through S with the injected scheduler; otherwise it is
        // subscribed directly, and because the source is an in-memory list, filtering and logging
        // finish inside the subscribe call on the calling thread.
        if (SearchABTest.isAlwaysEnabled()) {
            single.S(scheduler)
            .subscribe(loggingConsumer);
        } else {
            single.subscribe(loggingConsumer);
        }

    }
}
