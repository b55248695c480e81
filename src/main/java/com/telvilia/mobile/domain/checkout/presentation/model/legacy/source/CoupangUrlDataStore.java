package com.telvilia.mobile.domain.checkout.presentation.model.legacy.source;

/**
 * Supplies the mobile web, purchase and subscription purchase URLs, plus a subscription result
 * address.
 */
public interface CoupangUrlDataStore {

    String getMobileWebUrl();

    String getPurchaseUrl();

    String getSubscriptionPurchaseUrl();

    String getSubscriptionPurchaseUrlWithOrderResult();

}
