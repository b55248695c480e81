/*
 * Declares impression logging for a product list fragment: one call for a vitamin component entity
 * and one for the listed items.
 */
package com.telvilia.mobile.domain.subscription.plp.model.interactor.logger;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;

import java.util.List;

public interface SubscriptionFragmentLogger {
    void logVitaminImpression(ProductVitaminEntity entity);
    void logListingImpression(List<ListItemEntity> mListItemEntities);
}
