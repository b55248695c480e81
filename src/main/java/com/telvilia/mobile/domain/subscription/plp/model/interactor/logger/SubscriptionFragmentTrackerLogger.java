/*
 * Sends impression logs for a product list. Listing items become a ViewListing funnel event
 * holding at most six product ids. A vitamin entity sends the logging data of its resource through
 * ComponentLogFacade.
 */
package com.telvilia.mobile.domain.subscription.plp.model.interactor.logger;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.ProductEntity;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.common.logger.fluent.funnel.FunnelItem;
import com.telvilia.mobile.common.logger.fluent.funnel.FunnelModel;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class SubscriptionFragmentTrackerLogger implements SubscriptionFragmentLogger {

    @Override
    public void logListingImpression(List<ListItemEntity> productItems) {
        // An empty list sends nothing.
        if (CollectionUtil.isEmpty(productItems)) {
            return;
        }
        List<FunnelItem> item = toFunnelItems(productItems);

        FunnelModel model = new FunnelModel();
        model.setEventName("ViewListing");
        model.setItems(item);
        // The converted list can still be empty when no entry is a ProductEntity, and then no
        // event is sent.
        if (CollectionUtil.isNotEmpty(item)) {
            FluentLogger.funnel().builder().log(model);
        }
    }

    /**
     * Keeps list order. For ten entries where only the third is not a ProductEntity, it returns
     * the ids of entries 1, 2, 4, 5, 6 and 7, and stops before entry 8.
     */
    public List<FunnelItem> toFunnelItems(List<ListItemEntity> productItems) {
        List<FunnelItem> item = new ArrayList<>();
        for (ListItemEntity viewable : productItems) {
            // only the first six products are logged
            if (item.size() >= 6) {
                break;
            }
            // Entries of other types are skipped and do not count toward the six.
            if (viewable instanceof ProductEntity) {
                String productId = ((ProductEntity) viewable).getProduct().getId();
                item.add(new FunnelItem(productId));
            }
        }
        return item;
    }

    @Override
    public void logVitaminImpression(ProductVitaminEntity vitaminEntity) {
        ComponentLogFacade.sendImpressionLog(vitaminEntity.getResource().getLogging());
    }
}
